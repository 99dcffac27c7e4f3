/*
 * Lets the user compose or edit one question (single-choice, multiple-choice, free text or
 * document attachment), saves it into the signed-in user's stored question list and returns it to
 * the calling screen. init reads the intent extras, fills the fields when editing, hides the
 * choice widgets in text or attachment mode and binds the option list to the RecyclerView adapter.
 * onAddField appends options to optionList, and showDialog sets the choice type and rebuilds the
 * adapter. The menu's update action runs canProceed and then uploadData, which builds the
 * Question, merges it into the stored list, passes that list to the view model, returns result
 * code 11 and finishes. Back and Up both ask for confirmation before leaving.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.adapter.CreatingMCQsAdapter
import com.rennonor.SchoolDiary.databinding.ActivityCreateMcqsBinding
import com.rennonor.SchoolDiary.pojo.Question
import com.rennonor.SchoolDiary.services.models.QuestionAnswerType
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.CreateMCQViewModel

class CreateMcqsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCreateMcqsBinding
    private lateinit var viewModel: CreateMCQViewModel
    /**
     * The adapter is built over this list, so options appended by onAddField appear once
     * notifyDataSetChanged runs. In edit mode init replaces it with the question's own options
     * before the adapter is created, so that order must be kept.
     */
    private var optionList: ArrayList<CreatingMCQsAdapter.OptionData> = arrayListOf()
    /**
     * Filled from the "isView" extra, not from an "isEdit" extra.
     */
    private var isEdit = false
    private var question: Question? = null
    private lateinit var adapter: CreatingMCQsAdapter
    private var questionType: QuestionAnswerType? = null
    private var isAttachment = false
    private var isText = false
    var marks : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateMcqsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        // A true value closes the screen, but uploadData already calls finish itself after saving.
        viewModel.posted.observe(this@CreateMcqsActivity, Observer {
            if (it == true) {
                Logger.logger(msg = "posted", value = "Success")
                finish()
            }
        })

        viewModel.error.observe(this@CreateMcqsActivity, Observer { error ->
            Toast.makeText(this@CreateMcqsActivity, error, Toast.LENGTH_LONG).show()
        })
    }

    private fun init() {
        binding.toolbar.title = "Question"
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The view model must exist before onCreate attaches the posted and error observers, which
        // is why init runs first.
        viewModel = ViewModelProviders.of(this@CreateMcqsActivity).get(CreateMCQViewModel::class.java)
        // Without a "question" extra an empty Question is used, so the question!! accesses later
        // in this class have an object to work on.
        if (intent.getSerializableExtra("question") != null) {
            question = intent.getSerializableExtra("question") as Question
        } else {
            question = Question()
        }

        isEdit = intent.getBooleanExtra("isView", false)
        isAttachment = intent.getBooleanExtra("isAttachment", false)
        isText = intent.getBooleanExtra("isText", false)
        if (isEdit) {
            question = intent.getSerializableExtra("question") as Question
            // Options, marks, type and name are restored only when the question has at least one
            // option. A saved text or document question also qualifies, because uploadData always
            // gives it a "default option". Its type then hits the else branch and the label shows
            // the placeholder.
            if (question?.options?.isNotEmpty() == true) {
                optionList = question!!.options!!
                // This condition covers only the setText call below it.
                if (question?.marks != null)
                binding.marksEditText.setText(question?.marks.toString())
                when (question?.type) {
                    QuestionAnswerType.SINGLECHOICE -> binding.selectedType.text = "Single-select(radio buttons)"
                    QuestionAnswerType.MULTIPLECHOICE -> binding.selectedType.text = "Multi-select(checkboxes)"
                    else -> binding.selectedType.text = "Select Question type"
                }

                binding.qNameText.setText(question?.text)
                questionType = question!!.type

            }
            // Text and document questions keep their prompt and marks in the image-question
            // fields, not in the choice fields.
            if (question!!.type == QuestionAnswerType.TEXT ||
                question!!.type == QuestionAnswerType.DOCUMENTS){
                binding.imageQuestionEdt.setText(question!!.text)
                binding.marksForDocumentEditText.setText(question?.marks?.toString())
            }
        }
        // Text and attachment modes hide every choice widget and show only the free-prompt
        // section.
        if (isText || isAttachment) {
            binding.constraintLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.selectQuestionTypeLayout.visibility = View.GONE
            binding.imageQuestionLayout.visibility = View.VISIBLE
        }
        val linearLayoutManager = LinearLayoutManager(this@CreateMcqsActivity)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The single-choice flag is first read from the type known now (the edited question's
        // type, else null, giving false); showDialog rebuilds the adapter when a type is picked.
        adapter = CreatingMCQsAdapter(optionList, questionType == QuestionAnswerType.SINGLECHOICE)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        binding.selectQuestionTypeLayout.setOnClickListener {
            showDialog()
        }
        binding.addOption.setOnClickListener {
            onAddField()
        }



        // questionType is set only on the edit path above, so this hides the option entry only
        // when an existing document question is opened.
        if (questionType == QuestionAnswerType.DOCUMENTS){
            binding.optionLayout.visibility = View.GONE
            binding.addOption.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * A blank or whitespace-only entry is rejected with a toast. Otherwise the text becomes a new
     * option, the list redraws and the input is cleared for the next option.
     */
    private fun onAddField() {
        if (binding.optionEdtText.text.isNullOrBlank()) {
            Toast.makeText(this@CreateMcqsActivity, "Please enter valid options", Toast.LENGTH_SHORT).show()
        } else {
            val option = CreatingMCQsAdapter.OptionData()
            option.text = "${binding.optionEdtText.text}"
            optionList.add(option)
            adapter.notifyDataSetChanged()
            binding.optionEdtText.setText("")
        }
    }

    /**
     * Nothing is saved unless canProceed passes. Marks are parsed as a float: "2.5" gives 2.5f,
     * while an empty field or "abc" throws and falls back to 0f.
     */
    private fun uploadData() {
        if (canProceed()) {
            if (isAttachment) {
                question!!.text = "${binding.imageQuestionEdt.text}"
                question!!.type = QuestionAnswerType.DOCUMENTS
                try {
                    question!!.marks = "${binding.marksForDocumentEditText.text}".toFloat()
                }catch (e:Exception){
                    question!!.marks = 0f
                }
                // An empty option list gets one "default option" entry, so every stored text or
                // document question carries at least one option.
                if(optionList.isNotEmpty()){
                    question!!.options = optionList
                }else {
                    val optionData = CreatingMCQsAdapter.OptionData()
                    optionData.text="default option"
                    optionList.add(optionData)
                    question!!.options = optionList
                }
            } else if (isText) {
                question!!.text = "${binding.imageQuestionEdt.text}"
                question!!.type = QuestionAnswerType.TEXT
                try {
                    question!!.marks = "${binding.marksForDocumentEditText.text}".toFloat()
                }catch (e:Exception){
                    question!!.marks = 0f
                }
                if(optionList.isNotEmpty()){
                    question!!.options = optionList
                }else {
                    val optionData = CreatingMCQsAdapter.OptionData()
                    optionData.text="default option"
                    optionList.add(optionData)
                    question!!.options = optionList
                }
            } else {
                question!!.text = "${binding.qNameText.text}"
                question!!.type = questionType
                try {
                    question!!.marks = "${binding.marksEditText.text}".toFloat()
                }catch (e:Exception){
                    question!!.marks = 0f
                }
                // For choice questions the options come from the adapter's list rather than
                // directly from optionList.
                question!!.options = adapter.optionList
            }
            val list: ArrayList<Question?>
            val preferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), this@CreateMcqsActivity)
            // With no stored questions, the saved list holds only this one.
            if (preferenceManager.questionList.isNullOrEmpty()) {
                list = arrayListOf()
                list.add(question)
            } else {
                list = preferenceManager.questionList!!
                // When an existing question with an id is edited, its stored copy is removed and
                // the new version is appended, so it moves to the end. If no stored item matches,
                // existing is null and only null entries are dropped. A new question, or one
                // without an id, is simply appended.
                if (isEdit && question!!.id != null) {
                    // Replace the stored copy of the question being edited
                    val existing = list.firstOrNull { it?.id == question!!.id }
                    list.removeIf { it == existing }
                }
                list.add(question)
            }
            viewModel.saveQuestionInPref(AppRennonor.getLoggedInUserId(), questions = list)
            Logger.logger(msg = "questions ${list.size}= " + list.toJson())
            val intent = Intent()
            intent.putExtra("question", question)
            // Result code 11 together with the "question" extra is what the caller receives.
            setResult(11, intent)
            finish()
        }
    }

    /**
     * The label is reset first, so if the dialog is dismissed without a pick the placeholder stays
     * and canProceed rejects the save. Item 0 maps to SINGLECHOICE and item 1 to MULTIPLECHOICE.
     * The adapter is rebuilt because the single-choice flag is a constructor argument.
     */
    private fun showDialog() {
        binding.selectedType.text = "Select Question type"
        val questionType = arrayOf("Single-select(radio buttons)", "Multi-select(checkboxes)")
        val dialogBuilder = AlertDialog.Builder(this@CreateMcqsActivity)
        dialogBuilder.setTitle("Select Question type")
        dialogBuilder.setItems(questionType) { dialog, which ->
            binding.selectedType.text = questionType[which]
            when (which) {
                0 -> this@CreateMcqsActivity.questionType = QuestionAnswerType.SINGLECHOICE
                1 -> this@CreateMcqsActivity.questionType = QuestionAnswerType.MULTIPLECHOICE
            }
            adapter = CreatingMCQsAdapter(optionList, this@CreateMcqsActivity.questionType == QuestionAnswerType.SINGLECHOICE)
            binding.recyclerView.adapter = adapter
            dialog.dismiss()
        }
        dialogBuilder.show()
    }

    /**
     * Every check for the current mode runs, even after one fails, so all field errors are shown
     * at once. The result is false if any check fails.
     */
    private fun canProceed(): Boolean {
        var flag = true
        if (isText) {
            if (binding.imageQuestionEdt.text.isNullOrBlank()) {
                binding.imageQuestionTextLayout.error = "Please enter a question."
                flag = false
            }
        } else if (isAttachment) {
            if (binding.imageQuestionEdt != null && binding.imageQuestionEdt.text.isNullOrBlank()) {
                binding.imageQuestionEdt.error = "Please enter a question."
                flag = false
            }
        } else {
            // The placeholder text set by init or showDialog is matched ignoring case and counts
            // as no type chosen.
            if (binding.selectedType != null && binding.selectedType.text.toString().equals("Select Question type", true)) {
                binding.selectedType.error = "Please select question type."
                flag = false
            } else binding.selectedType.error = null
            if (binding.qNameText != null && binding.qNameText.text.isNullOrBlank()) {
                binding.qNameText.error = "Please enter a question."
                flag = false
            }
            // A list with exactly two options passes; zero or one fails.
            if (optionList.isEmpty() || optionList.size < 2) {
                Toast.makeText(this@CreateMcqsActivity, "Options should be more than two.", Toast.LENGTH_SHORT).show()
                flag = false
            }
        }
        return flag
    }

    /**
     * The back button never closes the screen directly; it always asks first.
     */
    override fun onBackPressed() {
        showAlertDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_loader, menu)
        return true
    }

    /**
     * Every item reports as handled. Up asks for confirmation, and the update action from
     * menu_loader starts the save.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> showAlertDialog()
            R.id.action_update -> uploadData()
        }
        return true
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" finishes without saving and "No"
     * only closes the dialog.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this@CreateMcqsActivity)
        builder.setMessage("Are you sure you want to exit without saving?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                finish()
            }
            .setNegativeButton("No") { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }
}
