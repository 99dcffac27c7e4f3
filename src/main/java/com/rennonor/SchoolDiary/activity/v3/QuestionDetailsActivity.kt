/*
 * Shows a read-only view of one question passed in the launching Intent: its text, a label for its
 * answer type, its marks and, for option-based questions, a numbered list of options. onCreate
 * reads the "question", "isText" and "isAttachment" extras, fills the views, and hands
 * question.options to QuestionDetailsAdapter for the list. The toolbar's up button closes the
 * screen.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.ActivityQuestionDetailsBinding
import com.rennonor.SchoolDiary.pojo.Question
import com.rennonor.SchoolDiary.services.models.QuestionAnswerType
import com.rennonor.SchoolDiary.util.FontUtils

class QuestionDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuestionDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = "Question details"
        setSupportActionBar(binding.toolbar)
        // Tapping this up arrow reaches onOptionsItemSelected with the item id android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)

        FontUtils.setFont(this, binding.totalMarks, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE)
        FontUtils.setFont(this, binding.questionText, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE_LARGE)
        FontUtils.setFont(this, binding.questionTypeText, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_EXTRA_LARGE)
        FontUtils.setFont(this, binding.questionTitle, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_EXTRA_LARGE)

        // The launcher must put a serializable Question under "question"; if it is absent or of
        // another type, the cast throws and the screen never opens.
        val question = intent.getSerializableExtra("question") as Question
        val isText = intent.getBooleanExtra("isText", false)
        val isAttachment = intent.getBooleanExtra("isAttachment", false)

        binding.questionText.text = question.text

        // Any type outside these four leaves questionTypeText with whatever text the layout gives
        // it.
        when (question.type) {
            QuestionAnswerType.SINGLECHOICE -> {
                binding.questionTypeText.text = "(Single choice)"
            }
            QuestionAnswerType.MULTIPLECHOICE -> {
                binding.questionTypeText.text = "(Multiple choice)"
            }
            QuestionAnswerType.TEXT -> {
                binding.questionTypeText.text = "(Text)"
            }
            QuestionAnswerType.DOCUMENTS -> {
                binding.questionTypeText.text = "(Requires image)"
            }
            else -> {}
        }

        // This is an exact float comparison, so only a value of exactly zero hides the label. For
        // example, 2.5F shows "Total marks : 2.5".
        if (question.marks == 0F){
            binding.totalMarks.visibility = View.GONE
        } else {
            binding.totalMarks.text = "Total marks : ${question.marks.toString()}"
            binding.totalMarks.visibility = View.VISIBLE
        }

        // Both flags default to false when missing. In that case the question is treated as
        // option-based, and options must be non-null or the !! below throws.
        if (isText || isAttachment) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            val adapter = QuestionDetailsAdapter(question.options!!, this)
            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            finish()
        }
        // Returns true for every item, so every menu selection is reported as handled, not only
        // home.
        return true
    }

}
