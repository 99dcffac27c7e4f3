/*
 * Shows a numbered list of questions in a RecyclerView and passes taps on each row's view text,
 * delete icon and edit icon to optional callbacks that the owner sets. The click listeners are
 * attached once, when a holder is created. They look up the question by the holder's position at
 * the moment of the click, so a recycled row always acts on the question it currently shows. The
 * adapter reads the list directly from its public questions field.
 */
package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Question

class CreatingQuestionnairesAdapter(var questions: ArrayList<Question>): RecyclerView.Adapter<CreatingQuestionnairesAdapter.Holder>() {
    /**
     * The callbacks are nullable, so a click does nothing until the owner assigns one.
     */
    var onEditButtonClick: ((question: Question) -> Unit)? = null
    var onDeleteButtonClick: ((question: Question) -> Unit)? = null
    var onViewButtonClick: ((question: Question) -> Unit)? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = questions[position]
        // Numbering is one-based, so position 0 with the text "Age?" is shown as "1. Age?".
        holder.textQuestion.text = "${position + 1}. ${item.text}"
    }


    inner class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var textQuestion: TextView = itemView.findViewById(R.id.questionText)
        var textViewView: TextView = itemView.findViewById(R.id.textViewView)
        var container: CardView = itemView.findViewById(R.id.container)
        var deleteBtn: ImageView = itemView.findViewById(R.id.deleteBtn)
        var editBtn: ImageView = itemView.findViewById(R.id.editBtn)
    }
    override fun getItemCount(): Int {
        return questions.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.question_item, parent, false)
        val holder = Holder(view)
        holder.textViewView.setOnClickListener {
            // A holder reports NO_POSITION while its row is being removed or before the new data
            // has been laid out. Such clicks are dropped instead of indexing the list with -1.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onViewButtonClick?.invoke(questions[it]) }
        }
        holder.deleteBtn.setOnClickListener {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDeleteButtonClick?.invoke(questions[it]) }
        }
        holder.editBtn.setOnClickListener {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onEditButtonClick?.invoke(questions[it]) }
        }
        return holder
    }
}
