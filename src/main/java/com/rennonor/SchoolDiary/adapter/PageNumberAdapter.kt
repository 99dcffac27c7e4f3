/*
 * Shows a row of numbered buttons, one for each question, for moving between questions. Each
 * button is labelled with its 1-based position. It gets a circle background when its question id
 * is in attemptedQuestionIds and a grey one otherwise, and a tap reports the tapped position
 * through onViewQsnNumClick. Both lists are public vars, so a caller that replaces or edits them
 * has to notify the adapter itself.
 */
package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.QuestionPageNumberBinding

class PageNumberAdapter(
    var questions: ArrayList<QuestionData>,
    var attemptedQuestionIds: ArrayList<Long>
) : RecyclerView.Adapter<PageNumberAdapter.QuestionPageNumHolder>() {

    var onViewQsnNumClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionPageNumHolder {
        val binding = QuestionPageNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = QuestionPageNumHolder(binding)
        // The listener is set once per holder. Reading adapterPosition at tap time gives the row's
        // current position, and RecyclerView returns NO_POSITION (-1) for a holder that is no
        // longer bound.
        holder.pageNumber.setOnClickListener {
            onViewQsnNumClick?.invoke(holder.adapterPosition)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: QuestionPageNumHolder, position: Int) {
        holder.bind(questions[position], position, attemptedQuestionIds)
    }

    class QuestionPageNumHolder(private val binding: QuestionPageNumberBinding) : RecyclerView.ViewHolder(binding.root) {
        val pageNumber: Button = binding.questionPageNum

        fun bind(question: QuestionData, position: Int, attemptedQuestionIds: ArrayList<Long>) {
            // Positions start at 0, so the first question is labelled 1.
            binding.questionPageNum.text = (position + 1).toString()
            // A null questionId never matches because the list holds only non-null ids, so that
            // question stays grey.
            if (attemptedQuestionIds.contains(question.questionId)) {
                binding.questionPageNum.setBackgroundResource(R.drawable.circle_image)
            } else {
                binding.questionPageNum.setBackgroundResource(R.drawable.grey_background)
            }
        }
    }

    data class QuestionData(val questionId: Long?, var status: Boolean)
}
