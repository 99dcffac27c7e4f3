/*
 * Screen for composing a questionnaire: it reads its type, title, validity dates and grade ids
 * from launch extras, shows the working question list in a RecyclerView, and posts everything
 * through CreateQuestionnaireViewModel. The list lives in questionList and is also kept in the
 * logged-in user's preferences under "question_list". Question editors write to that store,
 * onResume reloads from it, and it is cleared on entry, after a successful post, after an exit is
 * confirmed and before a delete rewrites it. In edit mode the questionnaire passed in seeds the
 * list, the option checkboxes and the answer time, and its id is reused when posting. The update
 * menu action builds a QuestionnairePayload from the current widgets. When the posted LiveData
 * turns true, the screen clears the store and finishes.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.adapter.CreatingQuestionnairesAdapter
import com.rennonor.SchoolDiary.databinding.ActivityCreateQuestionnaireBinding
import com.rennonor.SchoolDiary.databinding.FabButtonsLayoutBinding
import com.rennonor.SchoolDiary.pojo.Question
import com.rennonor.SchoolDiary.pojo.QuestionnairePayload
import com.rennonor.SchoolDiary.services.models.QuestionAnswerType
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.CreateQuestionnaireViewModel
import java.text.SimpleDateFormat

class CreateQuestionnaireActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateQuestionnaireBinding
    private lateinit var fab_binding: FabButtonsLayoutBinding
    lateinit var adapter: CreatingQuestionnairesAdapter
    private lateinit var questionnaireType: String
    private lateinit var questionnaireValidityFrom: String
    private lateinit var questionnaireValidity: String
    private lateinit var questionnaireTitleString: String
    /**
     * Grade ids received in the "grade_details" extra; they are sent unchanged as the payload's
     * gradeIds.
     */
    private lateinit var selectedGrades: ArrayList<Long>
    /**
     * The working list of questions. onResume and the questions observer replace the reference, so
     * the adapter must be handed the new list. deleteQuestion changes the list in place instead.
     */
    var questionList = arrayListOf<Question>()
    private lateinit var viewModel: CreateQuestionnaireViewModel
    private lateinit var preferences: SharedPreferences
    private lateinit var showOnebyOneQuestion: CheckBox
    private lateinit var showCorrectAnsButton: CheckBox
    private lateinit var showProctoringBox: CheckBox
    /**
     * Zero means a new questionnaire; uploadData sets an id on the payload only when this is
     * non-zero.
     */
    private var questionnaireId: Long = 0
    /**
     * Maximum answer time in seconds. The picker stores minutes × 60, so 5 minutes becomes 300.
     * Zero means no limit is shown.
     */
    private var maxQuestionTiming: Int = 0

    /**
     * Mirrors the local open state in fabListeners so onPause can tell whether closeFab must run.
     */
    var isFabOpen = false /*boolean value to handle button state*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateQuestionnaireBinding.inflate(layoutInflater)
        fab_binding = FabButtonsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The FAB layout is inflated separately and added to the root after setContentView, so it
        // is drawn over the screen content.
        binding.root.addView(fab_binding.root)
        init()
    }

    /**
     * Reads the required extras, wires the toolbar, observers, adapter and click handlers, and in
     * edit mode seeds the screen from the passed questionnaire. The order matters: the edit
     * seeding runs before the adapter is built, so the adapter starts with the loaded questions.
     */
    private fun init() {
        // Each of these extras must be present. A missing one makes the !! or the non-null cast
        // throw, and the activity fails to start.
        questionnaireType = intent.getStringExtra(resources.getString(R.string.type))!!
        questionnaireValidityFrom = intent.getStringExtra("questionnaireValidityFrom")!!
        questionnaireValidity = intent.getStringExtra("questionnaireValidity")!!
        questionnaireTitleString = intent.getStringExtra("questionnaireTitle")!!
        selectedGrades= intent.getSerializableExtra("grade_details") as ArrayList<Long>

        showOnebyOneQuestion = findViewById(R.id.showOnebyOneQuestions)
        showProctoringBox = findViewById(R.id.showProctoring)
        showCorrectAnsButton = findViewById(R.id.showCorrectAns)
        binding.toolbar.title = "Create $questionnaireType"
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
        binding.questionnaireTitle.setText(questionnaireTitleString)
        binding.validTill.text =SimpleDateFormat("EEE, MMM d HH:mm").format(
            DateUtils.getDateFromString(questionnaireValidity)
        )

        // The proctoring checkbox is shown only if the logged-in user has the Is_Proctoring
        // permission. Otherwise it stays hidden, and its unchecked state is what gets posted.
        val checkProctoring = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
            .hasPermission(Constants.Permission.Is_Proctoring)

        showProctoringBox.visibility = if (checkProctoring) View.VISIBLE else View.GONE

        preferences =
            UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId()).getUserSharedPreferences()
        // Drops any list left in the store by an earlier session, so onResume does not reload
        // stale questions. In edit mode the loaded questions are written back just below.
        preferences.edit().remove("question_list").apply()

        viewModel = ViewModelProviders.of(this).get(CreateQuestionnaireViewModel::class.java)

        if(intent.getBooleanExtra("isEdit", false)){
            val questionData=intent.getSerializableExtra("questionResponse") as QuestionnairePayload

            // The option flags and the answer time are applied only when the loaded questionnaire
            // has questions. A null flag leaves its checkbox at the layout default.
            if(!questionData.getQuestions().isNullOrEmpty()) {
                questionList = questionData.getQuestions()!!
                if (questionData.getShowOneByOneQuestions() != null) {
                    showOnebyOneQuestion.isChecked = questionData.getShowOneByOneQuestions()!!
                }
                if (questionData.getCanSubmitOnlyOnce() != null) {
                    binding.submitOnlyOnce.isChecked = questionData.getCanSubmitOnlyOnce()!!
                }
                if (questionData.getShowProctoring() != null) {
                    showProctoringBox.isChecked = questionData.getShowProctoring()!!
                }

                if (questionData.getShowCorrectAnswers() != null) {
                    showCorrectAnsButton.isChecked = questionData.getShowCorrectAnswers()!!
                }
                // The stored value is already in seconds, so the label shows it as seconds. A
                // value of 0 is kept, but the label is left unchanged.
                if (questionData.getMaxAnswerTime() != null) {
                    maxQuestionTiming = questionData.getMaxAnswerTime()!!
                    if (questionData.getMaxAnswerTime() != 0)
                        binding.maxAnsTime.text = "${ questionData.getMaxAnswerTime()} seconds"

                }
            }

            // The payload must carry an id in edit mode, because the !! throws otherwise.
            questionnaireId=questionData.getId()!!
            // Writes the loaded questions to the per-user store so that onResume, which runs right
            // after onCreate, finds them and keeps them.
            viewModel.saveQuestionInPref(AppRennonor.getLoggedInUserId(),questionList)

        }



        //Live Data Observing
        viewModel.getLoading().observe(this, Observer {
            // Comparing with true also treats a null value as not loading.
            if (true == it) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        })
        viewModel.getPosted().observe(this) {
            if (true == it) {
                Logger.logger("posted", "Success")
                // The stored list is cleared before finishing, so the next visit starts empty.
                preferences.edit().remove("question_list").apply()
                finish()
            }
        }

        viewModel.getDeleted().observe(this) {
            if (true == it) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.remove_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                Logger.logger("Deleted", "Success")
            }
        }

        viewModel.getQuestions().observe(this) {
            if (null != it) {
                questionList = it
                binding.noQuestionText.visibility = View.VISIBLE
            }
        }

        // An error ends the loading state on the screen itself and shows the message as a long
        // toast.
        viewModel.getError().observe(this) { errorMsg ->

            binding.progressView.visibility = View.GONE
            binding.progressView.stop()


            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        }


        // Opens grade selection with the current, possibly edited, title. No result is read back
        // from it.
        binding.buttonSelectedGrades.setOnClickListener {
            val intent = Intent(this, SelectGradesActivity::class.java)
            intent.putExtra(resources.getString(R.string.type), questionnaireType)
            intent.putExtra("questionnaireTitle", binding.questionnaireTitle.text.toString())
            // The grade screen receives the title from the editable field and the validity dates
            // as this screen received them.
            intent.putExtra("questionnaireValidity", questionnaireValidity)
            intent.putExtra("questionnaireValidityFrom", questionnaireValidityFrom)
            startActivity(intent)
        }

        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        adapter = CreatingQuestionnairesAdapter(questionList)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        fabListeners()
        // Reopens the question editor in view mode with the question attached. The isAttachment or
        // isText flag is set by answer type, and other types get no flag.
        adapter.onEditButtonClick = {
            Logger.logger("onClick = onEditButtonClick")
            val intent = Intent(this, CreateMcqsActivity::class.java)
            intent.putExtra("isView", true)
            intent.putExtra("question", it)
            when (it.type) {
                QuestionAnswerType.DOCUMENTS -> {
                    intent.putExtra("isAttachment", true)
                }
                QuestionAnswerType.TEXT -> {
                    intent.putExtra("isText", true)
                }
                else -> {}
            }
            startActivity(intent)
        }

        // Deletion is only requested here; the question is removed once the confirmation dialog is
        // accepted.
        adapter.onDeleteButtonClick = {
            deleteQuestion(it)
            Logger.logger("onClick = onDeleteButtonClick")
        }

        // Opens the read-only details screen. Types other than DOCUMENTS and TEXT get an explicit
        // isAttachment=false.
        adapter.onViewButtonClick = {

            val intent = Intent(this, QuestionDetailsActivity::class.java)
            intent.putExtra("question", it)
            when (it.type) {
                QuestionAnswerType.DOCUMENTS -> {
                    intent.putExtra("isAttachment", true)
                }
                QuestionAnswerType.TEXT -> {
                    intent.putExtra("isText", true)
                }
                else -> {
                    intent.putExtra("isAttachment", false)
                }
            }
            startActivity(intent)
        }
        // Opens a 24-hour picker with the hour at 0 and the minute taken from the current label
        // through DateUtils helpers. Only the minute the user picks is used.
        binding.maxAnsTime.setOnClickListener {
            val mTimePicker = TimePickerDialog(
                this,
                timePickerListener,
                0,
                DateUtils.getHoursORMinutes(DateUtils.format12TO24(binding.maxAnsTime.text.toString()), 12),
                true
            )

            mTimePicker.show()

        }

    }

    /**
     * Only the minute is kept, and it is stored as seconds. Picking 1 shows "1 minute" and stores
     * 60; picking 10 shows "10 minutes" and stores 600.
     */
    var timePickerListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
        if (minute == 1) {
            binding.maxAnsTime.text = "$minute minute"
        } else
            binding.maxAnsTime.text = "$minute minutes"
        maxQuestionTiming = minute.times(60)
    }

    /**
     * Asks for confirmation before removing a question. The OK listener is attached in
     * OnShowListener because getButton returns the button only once the dialog has been shown.
     * This listener replaces the null one passed to the builder, so the dialog closes only through
     * the explicit dismiss.
     */
    private fun deleteQuestion(question: Question) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setPositiveButton(resources.getString(R.string.ok), null)
        builder.setNegativeButton(resources.getString(R.string.cancel), null)
        builder.setMessage(
            resources.getString(R.string.do_you_want_to_delete_this_entry).replace(
                "{0}",
                "remove"
            )
        )

        val dialog = builder.create()

        dialog.setOnShowListener(DialogInterface.OnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                // remove takes out the first element equal to the question. The store is then
                // cleared and rewritten with the shortened list, so onResume does not bring the
                // question back.
                this.questionList.remove(question)
                adapter.notifyDataSetChanged()
                preferences.edit().remove("question_list").apply()
                UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
                    .setQuestionList(questionList)

                dialog.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * Sets up the expandable create button with its three child buttons hidden. The open/closed
     * flag is a local captured by the click lambdas, and isFabOpen mirrors it for onPause.
     * onRestart calls this again, which hides the children and starts the local flag as closed.
     */
    private fun fabListeners() {
        fab_binding.fabMcq.setVisibility(View.GONE)
        fab_binding.fabAttachMedia.setVisibility(View.GONE)
        fab_binding.fabText.setVisibility(View.GONE)
        var isOpen = false /*boolean value to handle button state*/
        val fab_open = AnimationUtils.loadAnimation(this, R.anim.fab_open)
        val fab_close = AnimationUtils.loadAnimation(this, R.anim.fab_close)
        val rotate_anticlock = AnimationUtils.loadAnimation(this, R.anim.fab_rotate_anticlock)
        val rotate_clock = AnimationUtils.loadAnimation(this, R.anim.fab_rotate_clock)
        fab_binding.createQuestion.setOnClickListener {
            if (isOpen) {
                isFabOpen = false
                fab_binding.textViewMcq.visibility = View.GONE
                fab_binding.textViewMedia.visibility = View.GONE
                fab_binding.tvText.visibility = View.GONE
                fab_binding.fabAttachMedia.startAnimation(fab_close)
                fab_binding.fabMcq.startAnimation(fab_close)
                fab_binding.fabText.startAnimation(fab_close)
                fab_binding.createQuestion.startAnimation(rotate_anticlock)
                fab_binding.fabAttachMedia.setClickable(false)
                fab_binding.fabMcq.setClickable(false)
                fab_binding.fabText.setClickable(false)
                isOpen = false
            } else {
                isFabOpen = true
                fab_binding.textViewMcq.visibility = View.VISIBLE
                fab_binding.textViewMedia.visibility = View.VISIBLE
                fab_binding.tvText.visibility = View.VISIBLE
                fab_binding.fabMcq.visibility = View.VISIBLE
                fab_binding.fabAttachMedia.visibility = View.VISIBLE
                fab_binding.fabText.visibility = View.VISIBLE
                fab_binding.fabAttachMedia.startAnimation(fab_open)
                fab_binding.fabMcq.startAnimation(fab_open)
                fab_binding.fabText.startAnimation(fab_open)
                fab_binding.createQuestion.startAnimation(rotate_clock)
                fab_binding.fabAttachMedia.setClickable(true)
                fab_binding.fabMcq.setClickable(true)
                fab_binding.fabText.setClickable(true)

                isOpen = true
            }
        }
        // Each child button opens the question editor with request code 11. The extras pick the
        // kind: plain MCQ, attachment, or text.
        fab_binding.fabMcq.setOnClickListener {
            val intent = Intent(this, CreateMcqsActivity::class.java)
            intent.putExtra("isAttachment", false)
            startActivityForResult(intent, 11)
            isOpen = true
        }

        fab_binding.fabAttachMedia.setOnClickListener {
            val intent = Intent(this, CreateMcqsActivity::class.java)
            intent.putExtra("isAttachment", true)
            startActivityForResult(intent, 11)
            isOpen = true
        }

        fab_binding.fabText.setOnClickListener {
            val intent = Intent(this, CreateMcqsActivity::class.java)
            intent.putExtra("isAttachment", false)
            intent.putExtra("isText", true)
            startActivityForResult(intent, 11)
            isOpen = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_loader, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                showDialog()
            }
            // Posting needs at least one question; with an empty list only a toast is shown.
            R.id.action_update ->
                if (questionList.isNotEmpty() && questionList.size > 0) {
                    uploadData()
                } else {
                    Toast.makeText(this, resources.getString(R.string.enter_question), Toast.LENGTH_SHORT)
                        .show()
                }
        }

        return true
    }

    /**
     * Builds the payload from the current title field, checkboxes and stored answer time, plus the
     * launch extras, then hands it to the view model with the user id.
     */
    private fun uploadData() {
        val title = binding.questionnaireTitle.text.toString()
        val questionnairePayload = QuestionnairePayload()
        if (questionnaireId != 0L) {
            questionnairePayload.setId(questionnaireId)
        }
        questionnairePayload.setTitle(title)
        questionnairePayload.setType(questionnaireType)
        questionnairePayload.setGradeIds(selectedGrades)
        questionnairePayload.setQuestions(questionList)
        questionnairePayload.setValidTill(questionnaireValidity)
        questionnairePayload.setCanSubmitOnlyOnce(binding.submitOnlyOnce.isChecked)
        questionnairePayload.setShowOneByOneQuestions(showOnebyOneQuestion.isChecked)
        questionnairePayload.setShowCorrectAnswers(showCorrectAnsButton.isChecked)
        questionnairePayload.setShowProctoring(showProctoringBox.isChecked)
        questionnairePayload.setMaxAnswerTime(maxQuestionTiming)
        questionnairePayload.setValidFrom(questionnaireValidityFrom)

        // A time limit forces single submission whatever the checkbox says. A maxAnswerTime of
        // 300, for example, posts canSubmitOnlyOnce = true.
        if (questionnairePayload.getMaxAnswerTime() != 0)
            questionnairePayload.setCanSubmitOnlyOnce(true)
        viewModel.postQuestions(questionnairePayload, AppRennonor.getLoggedInUserId())
    }


    /**
     * Reloads the list from the per-user store when the store holds a non-empty list, so questions
     * added in the editor appear on return. An empty or missing stored list keeps the current
     * questionList. The two header texts are then toggled by whether the list is empty.
     */
    override fun onResume() {
        super.onResume()
        if (UserPreferenceManager.forUser(
                AppRennonor.getLoggedInUserId(),
                this
            ).getQuestionList() != null && UserPreferenceManager.forUser(
                AppRennonor.getLoggedInUserId(),
                this
            ).getQuestionList()!!.isNotEmpty()
        ) {
            questionList = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), this)
                .getQuestionList()!!
            adapter.questions = questionList
            adapter.notifyDataSetChanged()
        }
        if (questionList.isNotEmpty()) {
            binding.noQuestionText.visibility = View.GONE
            binding.questionsText.visibility = View.VISIBLE
        } else {
            binding.noQuestionText.visibility = View.VISIBLE
            binding.questionsText.visibility = View.GONE
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 11) {
            if (data != null) {
                val question: Question = data.getSerializableExtra("question") as Question
            }
        }
    }

    /**
     * Collapses an open FAB menu when the screen leaves the foreground, such as when a child
     * editor starts.
     */
    override fun onPause() {
        super.onPause()
        if (isFabOpen)
            closeFab()
    }

    /**
     * Plays the closing animations, hides the child buttons and labels, and clears their
     * animations, since a running view animation can keep a GONE view drawn.
     */
    private fun closeFab() {
        fab_binding.createQuestion.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.fab_rotate_anticlock
            )
        )
        fab_binding.fabAttachMedia.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.fab_close
            )
        )
        fab_binding.fabMcq.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fab_close))
        fab_binding.fabText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fab_close))
        fab_binding.tvText.visibility = View.GONE
        fab_binding.textViewMcq.visibility = View.GONE
        fab_binding.textViewMedia.visibility = View.GONE
        fab_binding.fabMcq.visibility = View.GONE
        fab_binding.fabAttachMedia.visibility = View.GONE
        fab_binding.fabText.visibility = View.GONE
        fab_binding.fabMcq.clearAnimation()
        fab_binding.fabAttachMedia.clearAnimation()
        fab_binding.fabText.clearAnimation()
        isFabOpen = false
    }

    override fun onRestart() {
        super.onRestart()
        fabListeners()
    }

    /**
     * Back is routed through the same exit confirmation as the toolbar's up button.
     */
    override fun onBackPressed() {
        showDialog()
    }

    /**
     * The dialog cannot be dismissed by touching outside it. Yes discards the stored list and
     * closes the screen without posting; No only cancels the dialog.
     */
    private fun showDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to exit without saving?")
            .setCancelable(false)
            .setPositiveButton("Yes"
            ) { dialog, id ->
                preferences.edit().remove("question_list").apply()
                finish()
            }
            .setNegativeButton("No") { dialog, id -> //  Action for 'NO' Button
                dialog.cancel()
            }
        //Creating dialog box
        val alert: androidx.appcompat.app.AlertDialog = builder.create()
        alert.show()
    }
}
