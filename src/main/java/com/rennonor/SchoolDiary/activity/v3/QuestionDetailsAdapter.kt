/*
 * Turns a list of option data into numbered rows for the question details screen, marking correct
 * options with a green check. onCreateViewHolder inflates option_item, and Holder caches its three
 * views. onBindViewHolder fills the text and a number taken from the position, then resets the
 * check icon to its inflated visibility before deciding whether to show it, because recycled rows
 * keep the state of the item they last showed.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.CreatingMCQsAdapter
import com.rennonor.SchoolDiary.util.FontUtils

class QuestionDetailsAdapter(
    var optionList: ArrayList<CreatingMCQsAdapter.OptionData>,
    val context: Context
) :
    RecyclerView.Adapter<QuestionDetailsAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.option_item, parent, false)
        return Holder(v)
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.optionText.text = optionList[position].text
        // Numbers start at one, so position 0 shows "1.".
        holder.optionNumberText.text = "${position + 1}."

        FontUtils.setFont(context, holder.optionText, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE)
        FontUtils.setFont(context, holder.optionNumberText, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE)

        // A recycled holder may still show the check from an earlier correct option. Resetting
        // first means a null or false flag falls back to the layout's default visibility.
        holder.resetCorrectMark()
        if (optionList[position].isCorrectOption != null) {
            val correctOption = optionList[position].isCorrectOption!!
            if (correctOption) {
                holder.isCorrect.visibility = View.VISIBLE
                holder.isCorrect.setBackgroundResource(R.drawable.green_check)
            }
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var optionText: TextView = itemView.findViewById(R.id.optionText)
        var optionNumberText: TextView = itemView.findViewById(R.id.optionNumber)
        var isCorrect: ImageView = itemView.findViewById(R.id.isCorrect)
        /**
         * This is read once, at inflation, before any bind changes it, so resetCorrectMark always
         * restores the layout's original state.
         */
        private val isCorrectDefaultVisibility: Int = isCorrect.visibility

        fun resetCorrectMark() {
            isCorrect.visibility = isCorrectDefaultVisibility
        }
    }
}
