/*
 * Shows one type of questionnaire in tabs for the logged-in user and loads the list through a view
 * model. onCreate reads the intent extras, picks the tab fragments by user role and subscribes to
 * the view model's loading and questionnaire LiveData. onStart then starts a load each time the
 * screen comes to the front, and the questionnaire observer hands the result to the fragments. The
 * options menu opens another instance of this activity with "submitted" set, and that instance
 * shows no menu. attachBaseContext runs before onCreate, so the stored language already applies to
 * the resources read there.
 */
package com.rennonor.SchoolDiary.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.rey.material.widget.FloatingActionButton
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.v3.SelectGradeOrContactActivity.ViewPagerAdapter
import com.rennonor.SchoolDiary.databinding.ActivityQuizQuestionnaireBinding
import com.rennonor.SchoolDiary.fragments.CreateQuestionnaireFragment
import com.rennonor.SchoolDiary.fragments.ExpiredQuestionnaireFrag
import com.rennonor.SchoolDiary.fragments.QuestionnairesFrag
import com.rennonor.SchoolDiary.PreferenceManagerKt.getLanguage
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.viewmodels.QuestionnairesActivityViewModel

import java.util.Locale

class QuestionnairesActivity : AppCompatActivity() {
    /**
     * True when this instance was opened from the submitted-questionnaires menu item; it changes
     * the title, hides the menu and is passed to the load call.
     */
    private var submittedScreen = false
    /**
     * The initial 1 is always replaced in onCreate, with 0 when the intent has no "childId" extra.
     */
    private var childId: Long = 1
    private var type: String = ""
    private var isWizzards = false
    private lateinit var viewModel: QuestionnairesActivityViewModel
    private lateinit var binding: ActivityQuizQuestionnaireBinding
    private var viewpager: ViewPager? = null
    private lateinit var viewPagerAdapter:ViewPagerAdapter
private lateinit var questionnairesViewManager :RecyclerView.LayoutManager
private lateinit var createQuestionnaireButton:FloatingActionButton
private lateinit var progressView:ProgressView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizQuestionnaireBinding.inflate(layoutInflater)
        setContentView(binding.root)


        submittedScreen = intent.getBooleanExtra("submitted",false)
        childId = intent.getLongExtra("childId", 0)
        // The "type" extra is required: `!!` throws if it is missing. Its value picks the title
        // and the load call, and it is passed to every fragment.
        type = intent.getStringExtra("type")!!
        isWizzards = intent.getBooleanExtra("isWizzards",false)

        viewpager = findViewById(R.id.viewPager)
        // The tabs follow whatever adapter the pager has, so they fill in once the adapter is
        // assigned below.
        binding.tabs?.setupWithViewPager(binding.viewPager)

        // For example, with type "Quiz", isWizzards false and submitted true, the title is the
        // submitted string, a space and the e_assessment string.
        val toolbar: Toolbar? = findViewById(R.id.toolbar) as Toolbar?
        if (submittedScreen)
            // A list with isWizzards set gets the wizzards label. Any other Quiz gets
            // e-assessment. Non-quiz types show the raw type when submitted and the survey label
            // otherwise.
            toolbar?.title = if(type=="Quiz"&&!isWizzards) resources.getString(R.string.submitted)+" "+resources.getString(R.string.e_assessment)
            else if(isWizzards) resources.getString(R.string.submitted)+" "+resources.getString(R.string.wizzards)
            else resources.getString(R.string.submitted)+" "+type
        else
            toolbar?.title = if(type=="Quiz"&&!isWizzards) resources.getString(R.string.e_assessment)
            else if(isWizzards) resources.getString(R.string.wizzards)
            else  resources.getString(R.string.survey)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
        progressView = findViewById(R.id.progressView)
        createQuestionnaireButton = findViewById(R.id.createButton)
        viewModel = ViewModelProviders.of(this)[QuestionnairesActivityViewModel::class.java]
        val prefs = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), this@QuestionnairesActivity)
        // All fragments start with empty lists and get their data only through loadData from the
        // questionnaire observer. Each role uses only two of the three.
        val newChildQuestionnairesFragment = QuestionnairesFrag(ArrayList(), childId, type,isWizzards)
        val newExpiredQuestionnaireFrag = ExpiredQuestionnaireFrag(ArrayList(), childId, type,isWizzards)
        val questionnairesFrag = QuestionnairesFrag(ArrayList(), childId, type,isWizzards)


//        Adding fragments to respective tabLayouts
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        // The role check ignores case here. Users get an Active tab (submittable) and a Closed
        // tab, with both pages kept alive. Other roles get one "all" tab.
        if (prefs.userRole!!.equals("user",true)) {
            viewpager?.offscreenPageLimit = 2
            viewPagerAdapter.addFragment(questionnairesFrag, "Active")
            viewPagerAdapter.addFragment(newExpiredQuestionnaireFrag, getString(R.string.closed))
        } else{
            viewpager?.offscreenPageLimit = 1
            viewPagerAdapter.addFragment(newChildQuestionnairesFragment, getString(R.string.all))
        }
        viewpager?.adapter = viewPagerAdapter

        viewModel.loading.observe(this, Observer { loading: Boolean? ->
            if (loading == true) {
                progressView.start()
                progressView.visibility = View.VISIBLE
            } else {
                progressView.visibility = View.GONE
                progressView.stop()
            }
        })
        // A null list is ignored. For users the list is split on canSubmit: with three items
        // flagged true, false, true, two go to Active and one goes to Closed. Other roles get the
        // whole list unchanged.
        viewModel.questionnaires.observe(this, Observer { responseList: List<QuestionnaireResponse>? ->
            if (responseList == null) return@Observer
            if (prefs.userRole!!.equals("user",true)) {
                newExpiredQuestionnaireFrag.loadData(ArrayList(responseList.filter {
                    it.canSubmit.not() }))
                questionnairesFrag.loadData(ArrayList(responseList.filter { it.canSubmit }))
            } else newChildQuestionnairesFragment.loadData(responseList)
        })

        questionnairesViewManager = LinearLayoutManager(this)
        // Only roles other than "user" make the create button visible here.
        if (!prefs.userRole!!.equals("user",true)) {
            createQuestionnaireButton.visibility = View.VISIBLE
        }

    }



    /**
     * Wraps the base context in a configuration for the stored language before the activity uses
     * it. Locale.setDefault also changes the process-wide default locale, not just this screen.
     */
    override fun attachBaseContext(base: Context) {
        val language = getLanguage(base)
        val config = Configuration(base.resources.configuration)
        val locale = Locale(language)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(config,locale )
        val context = base.createConfigurationContext(config)
        Log.d("attach", "attachBaseContext$language")
        super.attachBaseContext(context)

    }

    /**
     * The menu is inflated only on the non-submitted screen and only when the role equals "user"
     * exactly. Returning true still shows the (possibly empty) menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!submittedScreen) {
            val userRole = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), this).userRole
            if (userRole == "user") {
                val inflater = menuInflater
                inflater.inflate(R.menu.menu_questionnaires, menu)
                val submittedQuestionnaireMenuItem = menu?.findItem(R.id.submittedQuestionnaires)
                // Uses the same label rules as the toolbar title, prefixed with the submitted
                // string.
                submittedQuestionnaireMenuItem?.title = if(type=="Quiz"&&!isWizzards) resources.getString(R.string.submitted)+" "+resources.getString(R.string.e_assessment)
                else if(isWizzards) resources.getString(R.string.submitted)+" "+resources.getString(R.string.wizzards)
                else  resources.getString(R.string.submitted)+" "+type
            }
        }
        return true
    }

    /**
     * Every item is reported as handled, including ones not matched below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.submittedQuestionnaires) {
            // Opens a new copy of this activity with the same type, childId and isWizzards and
            // with submitted=true. That copy loads submitted data and shows no menu.
            val intent = Intent(this, QuestionnairesActivity::class.java)
            intent.putExtra("submitted",true)
            intent.putExtra("type",type)
            intent.putExtra("childId",childId)
            intent.putExtra("isWizzards",isWizzards)
            startActivity(intent)
        } else if (id == android.R.id.home) finish()
        return true
    }

    /**
     * Reloads on every start, so the list refreshes when the user returns from another screen.
     * Users load by child, with the submitted flag. Other roles load all questionnaires of the
     * type.
     */
    override fun onStart() {
        super.onStart()
        val userRole = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), this).userRole
        if (userRole == "user") {
            viewModel.loadQuestionnairesForChild(AppRennonor.getLoggedInUserId(), type, childId,submittedScreen)
        } else viewModel.loadQuestionnaires(AppRennonor.getLoggedInUserId(), type)
    }

    /**
     * A one-argument overload taking a View, not the lifecycle onCreate. It shows the create
     * dialog for the current type, and the dialog cannot be dismissed by back or an outside touch.
     */
    fun onCreate(view: View) {
       val fragment = CreateQuestionnaireFragment.newInstanceForCreate(type)
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Only resultCode 1 shows the success toast. Other result codes do nothing, and requestCode is
     * not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            1 -> {
                Toast.makeText(
                    this,
                    resources.getString(R.string.successfully_submitted),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
