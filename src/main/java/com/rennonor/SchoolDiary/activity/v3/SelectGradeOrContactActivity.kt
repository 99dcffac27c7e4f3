/*
 * Lets the user pick grades or contacts as recipients of a new event, then passes the chosen ids
 * and date range to CreateEventActivity. A ViewPager shows one SelectGradeOrContactFragment per
 * tab. The teacher role gets grade, parent and staff tabs; any other role gets an extra leading
 * school tab that holds a single everyone entry. Fragments report their picks through
 * onOptionSelected into selectedIds, which is cleared whenever the page changes or the activity
 * restarts. The toolbar action turns the current page index into an event type and calls goNext,
 * and a RESULT_OK from CreateEventActivity closes this screen with RESULT_OK as well.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.databinding.ActivitySelectGradeOrContactBinding
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.fragments.SelectGradeOrContactFragment
import com.rennonor.SchoolDiary.PreferenceManagerKt.getLanguage
import com.rennonor.SchoolDiary.pojo.MyContact
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import java.util.Locale
import androidx.appcompat.app.AppCompatActivity

class SelectGradeOrContactActivity : AppCompatActivity(),
    SelectGradeOrContactFragment.Listener {
    /**
     * Read once when the activity is constructed, and used for every role and current-user lookup
     * below.
     */
    private val loggedInUserId: Long = AppRennonor.getLoggedInUserId()
    lateinit var adapter: ViewPagerAdapter
    lateinit var db: SqliteHelper.DatabaseHandler
    /**
     * Invoked with true just before selectedIds is reset, on a page change or in onRestart.
     */
    var onFragmentChanged: ((changed: Boolean) -> Unit)? = null
    private var startDateTime: Long = 0
    private var endDateTime: Long = 0
    private var dateTime: Long = 0
    private var eventType: String = ""
    /**
     * Replaced as a whole by onOptionSelected, never merged; goNext refuses to continue while it
     * is empty.
     */
    var selectedIds: ArrayList<Long> = ArrayList()
    /**
     * Loaded in init before setupViewPager splits it into the parent and staff lists.
     */
    private var allContacts = ArrayList<MyContact>()
    private lateinit var binding: ActivitySelectGradeOrContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectGradeOrContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        binding.toolbar.title  = resources.getString(R.string.select_contacts)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Callers that pick one day send it as DATE; it is then both the start and the end that
        // are forwarded to CreateEventActivity.
        startDateTime = intent.getLongExtra("start_date", intent.getLongExtra("DATE", 0))
        endDateTime = intent.getLongExtra("end_date", intent.getLongExtra("DATE", 0))
        dateTime = intent.getLongExtra("DATE", 0)

        // The adapter must exist before setupViewPager adds fragments to it and attaches it to the
        // pager.
        adapter = ViewPagerAdapter(supportFragmentManager)
        db = AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper
        // A null argument is passed here, and the result is held in allContacts for setupViewPager
        // to split by role.
        allContacts = db.getAllContacts(null)
        setupViewPager()
        // Runs after setupViewPager has set the adapter, so the tabs take their labels from
        // getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Logger.logger("page scrolled")
            }

            // The selection is dropped on every page switch, so ids picked on one tab are never
            // sent with another tab's event type.
            override fun onPageSelected(position: Int) {
                Logger.logger("page selected")
                onFragmentChanged?.invoke(true)
                selectedIds = ArrayList()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Wraps the base context in a configuration carrying the stored language before the activity
     * builds its resources, so every string lookup here uses that locale; the JVM default locale
     * is also changed.
     */
    override fun attachBaseContext(base: Context) {
        val lang: String = getLanguage(base)
        val resources: Resources = base.resources
        val configuration = Configuration(resources.configuration)
        val locale = Locale(lang)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(configuration, locale)
        val context = base.createConfigurationContext(configuration)
        Log.d("attach", "attachBaseContext$lang")
        super.attachBaseContext(context)
    }


    /**
     * Reuses a shared menu and swaps the icon of action_update to a next arrow, which serves as
     * the continue button.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loader, menu)
        menu.findItem(R.id.action_update).setIcon(R.drawable.btn_header_next)
        return true
    }

    /**
     * Returns true for every item, including unhandled ones.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_update -> {
                val role =
                    UserPreferenceManager.forUser(loggedInUserId, this).userRole
                val isPlannerRole =
                    role.equals("teacher", ignoreCase = true)
                if (isPlannerRole) {
                    // Teacher pages map directly: index 0 is grade, 1 is parent and 2 is staff,
                    // matching the order of addFragment calls in setupViewPager.
                    when (binding.viewPager.currentItem) {
                        0 -> goNext("grade")
                        1 -> goNext("parent")
                        2 -> goNext("staff")
                        else -> Toast.makeText(this, resources.getString(R.string.oops_something_went_wrong_please_try_again_later)
                        , Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Non-teacher pages are shifted by one because the school tab comes first;
                    // index 0 asks for confirmation, and only Proceed in that dialog calls goNext
                    // with "school".
                    when (binding.viewPager.currentItem) {
                        0 -> showAlertDialog(this, resources.getString(R.string.app_name), resources.getString(R.string.a_school_event_will_be_created), 0)
                        1 -> goNext("grade")
                        2 -> goNext("parent")
                        3 -> goNext("staff")
                        else -> Toast.makeText(this, resources.getString(R.string.oops_something_went_wrong_please_try_again_later)
                        , Toast.LENGTH_SHORT).show()
                    }
                }
                // Logging runs after goNext has only queued the next activity, so selectedIds is
                // still the list that was sent.
                Logger.logger(
                    "position adapter = " + toJson(
                        selectedIds
                    ), "selectedContacts " + selectedIds.size
                )
            }
        }
        return true
    }

    private fun setupViewPager() {
        val staffContacts = ArrayList<MyContact>()
        val parentContacts = ArrayList<MyContact>()

        // Role "user" counts as a parent and "teacher" as staff; contacts with any other role
        // appear on neither tab.
        for (pojoContact in allContacts) {
            if (pojoContact.role == "user") {
                parentContacts.add(pojoContact)
            } else if (pojoContact.role == "teacher") {
                staffContacts.add(pojoContact)
            }
        }
        val gradeList = db.allGrades
        // The lists are typed Any so that grade entries and contact entries can both be given to
        // the same newInstance parameter.
        val everyone = ArrayList<Any>()
        val grades = ArrayList<Any>()
        val parents = ArrayList<Any>()
        val staffs = ArrayList<Any>()
        grades.addAll(gradeList)
        parents.addAll(parentContacts)
        staffs.addAll(staffContacts)
        // Placeholder entry standing for the whole school, keyed by the current user's id
        val e = MyContact().apply {
            firstName = resources.getString(R.string.event_for_everyone)
            lastName = " "
            // Throws a NullPointerException if no current user is stored for this id.
            id = UserPreferenceManager.forUser(loggedInUserId,this@SelectGradeOrContactActivity).currentUser?.id!!
        }
        everyone.add(e)

        val isPlannerRole = UserPreferenceManager.forUser(
            loggedInUserId,
            this
        ).userRole.equals("teacher", ignoreCase = true )
       // The tab order here must stay in step with the index mapping in onOptionsItemSelected, or
       // a tab would send the wrong event type.
       if (isPlannerRole) {
            adapter.addFragment(
                SelectGradeOrContactFragment.newInstance(
                    iscontact = false,
                    isSchool = false,
                    grades
                ), resources.getString(R.string.grade_event)
            )
            adapter.addFragment(
                SelectGradeOrContactFragment.newInstance(
                    iscontact = true,
                    isSchool = false,
                    parents
                ), resources.getString(R.string.parent_event)
            )
            adapter.addFragment(
                SelectGradeOrContactFragment.newInstance(
                    iscontact = true,
                    isSchool = false,
                    staffs
                ), resources.getString(R.string.staff_event)
            )
           binding.viewPager.adapter = adapter
        } else {
            // The school tab holds only the single everyone entry, so that entry's id is what
            // reaches goNext as the selection.
            adapter.addFragment(
                SelectGradeOrContactFragment.newInstance(
                    iscontact = false,
                    isSchool = true,
                    everyone
                ), resources.getString(R.string.school_event)
            )
            adapter.addFragment(
                SelectGradeOrContactFragment.newInstance(
                    iscontact = false,
                    isSchool = false,
                    grades
                ), resources.getString(R.string.grade_event)
            )
            adapter.addFragment(
                SelectGradeOrContactFragment.newInstance(
                    iscontact = true,
                    isSchool = false,
                    parents
                ), resources.getString(R.string.parent_event)
            )
            adapter.addFragment(
                SelectGradeOrContactFragment.newInstance(
                    iscontact = true,
                    isSchool = false,
                    staffs
                ), resources.getString(R.string.staff_event)
            )
           binding.viewPager.adapter = adapter
        }
    }

   /**
    * Called by the fragments with their complete current selection, which replaces the previous
    * list.
    */
   override fun onOptionSelected(selectedIds: ArrayList<Long>) {
        this.selectedIds = selectedIds
    }

    /**
     * Clears any selection left over when the user comes back to this screen, for example after
     * backing out of CreateEventActivity.
     */
    override fun onRestart() {
        super.onRestart()
        onFragmentChanged?.invoke(true)
        selectedIds = ArrayList()
    }

    /**
     * Detaches the page listener added in init so it no longer refers to this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.clearOnPageChangeListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the one used by goNext; any other result code leaves this screen
        // open.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
    /**
     * A selectedButton of 0 labels the positive button Proceed and makes it call goNext with
     * "school"; any other value shows OK, which does nothing. Cancel always just dismisses.
     */
    private fun showAlertDialog(
            activity: Activity,
            title: String?,
            message: String?,
            selectedButton: Int
        ) {
            var buttonTitle = resources.getString(R.string.ok)
            val buttonTitle2: String = resources.getString(R.string.cancel)
            if (selectedButton == 0) buttonTitle = resources.getString(R.string.proceed)
            val ad = AlertDialog.Builder(
                activity
            )
                .setPositiveButton(buttonTitle) { _, _ ->
                    if (selectedButton == 0) {
                        goNext(
                            "school"
                        )
                    }
                }
                .setNegativeButton(buttonTitle2) { _, _ -> }
                .create()
            if (title != null) ad.setTitle(title)
            if (message != null) ad.setMessage(message)
            ad.show()
        }
    private fun goNext(eventType: String) {
            // With nothing selected no activity starts; a toast is shown instead.
            if (selectedIds.size > 0) {
                val intent = Intent(this@SelectGradeOrContactActivity,
                    CreateEventActivity::class.java)
                intent.putExtra("start_date", startDateTime)
                intent.putExtra("end_date", endDateTime)
                intent.putExtra("EVENT_TYPE", eventType)
                // The ids are copied into a primitive LongArray because that is the array type
                // this putExtra overload stores.
                val arr = LongArray(selectedIds.size)
                for (i in selectedIds.indices) {
                    arr[i] = selectedIds[i]
                }
                intent.putExtra("IDS", arr)
                startActivityForResult(intent, 100)
            } else if (eventType.contains("grade")) Toast.makeText(
                this@SelectGradeOrContactActivity, resources.getString(R.string.please_select_atleast_one_grade),
                Toast.LENGTH_SHORT

            ).show() else Toast.makeText(this@SelectGradeOrContactActivity, resources.getString(R.string.please_select_atleast_one_contact),
                Toast.LENGTH_SHORT
                ).show()

        }

    /**
     * Holds fragments and their tab titles in two lists kept parallel by index, so position n
     * gives both fragment n and title n.
     */
    class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            // Returns the already created instance rather than building a new fragment, so the
            // same fragment objects are reused.
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed whenever
         * notifyDataSetChanged is called, so all pages are rebuilt.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }


}
