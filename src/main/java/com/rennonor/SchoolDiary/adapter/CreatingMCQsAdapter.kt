package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.QuestionsListItemMultipleOptionBinding
import com.rennonor.SchoolDiary.databinding.QuestionsListItemSingleOptionBinding
import java.io.Serializable

/**
 * The options of a choice question being created or edited. Each row shows one option's text on
 * a radio button (single choice) or a checkbox (multiple choice); its checked state is whether the
 * option is a correct answer. Tapping a row marks or unmarks it, and in single choice marking one
 * unmarks the others. A long press opens a dialog to edit the option's text.
 *
 * The rows change the items of optionList in place, so the caller reads the edits back from that
 * same list.
 */
class CreatingMCQsAdapter(
    val optionList: ArrayList<OptionData>,
    private val isSingleChoice: Boolean
) : RecyclerView.Adapter<CreatingMCQsAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (isSingleChoice) {
            val binding = QuestionsListItemSingleOptionBinding.inflate(inflater, parent, false)
            Holder(binding.root, binding.option, binding.correctAns)
        } else {
            val binding = QuestionsListItemMultipleOptionBinding.inflate(inflater, parent, false)
            Holder(binding.root, binding.option, binding.correctAns)
        }
        // Listeners are set once per holder and read the position only at click time, so a
        // recycled holder acts on the option it shows now.
        holder.option.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The button has already toggled itself when the click listener runs.
                onCorrectChanged(position, holder.option.isChecked)
            }
        }
        holder.option.setOnLongClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                showEditDialog(holder, position)
            }
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = optionList[position]
        holder.option.text = item.text
        // A null isCorrectOption counts as not correct.
        val isCorrect = item.isCorrectOption == true
        holder.option.isChecked = isCorrect
        holder.correctAns.visibility = if (isCorrect) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    private fun onCorrectChanged(position: Int, isCorrect: Boolean) {
        if (isSingleChoice && isCorrect) {
            // Only one option of a single-choice question can be the correct one.
            optionList.forEachIndexed { index, option ->
                if (index != position && option.isCorrectOption == true) {
                    option.isCorrectOption = false
                    notifyItemChanged(index)
                }
            }
        }
        optionList[position].isCorrectOption = isCorrect
        notifyItemChanged(position)
    }

    private fun showEditDialog(holder: Holder, position: Int) {
        val context = holder.itemView.context
        val editText = EditText(context)
        editText.setText(optionList[position].text)
        editText.setSelection(editText.text.length)
        AlertDialog.Builder(context)
            .setTitle("Edit option")
            .setView(editText)
            .setPositiveButton("Save") { dialog, _ ->
                // Blank text is refused and the option keeps its old text.
                if (editText.text.isNullOrBlank()) {
                    Toast.makeText(context, "Please enter valid options", Toast.LENGTH_SHORT).show()
                } else if (position < optionList.size) {
                    optionList[position].text = "${editText.text}"
                    notifyItemChanged(position)
                }
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
            .show()
    }

    /**
     * Holds the row's views; option is the RadioButton or CheckBox of the row layout.
     */
    class Holder(
        itemView: View,
        val option: CompoundButton,
        val correctAns: ImageView
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * One option of a question. Serializable because questions travel in intent extras, and the
     * field names are the JSON names of a question option (id, text, isCorrectOption).
     */
    class OptionData : Serializable {
        var id: Long? = null
        var text: String? = null
        var isCorrectOption: Boolean? = null

        companion object {
            private const val serialVersionUID = 1L
        }
    }
}
