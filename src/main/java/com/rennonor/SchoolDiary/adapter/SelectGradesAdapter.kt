package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Grade
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.Logger

/**
 * selectedGrades is edited in place and shared with the caller. It may also hold ids of grades not
 * in dataSource, and setAllChecked keeps those.
 */
class SelectGradesAdapter(val context: Context, var dataSource: ArrayList<Grade>, val selectedGrades: ArrayList<Long>, var onSelectAllStateChanged: ((isAllChecked: Boolean) -> Unit)? = null) : RecyclerView.Adapter<SelectGradesAdapter.GradeViewHolder>() {

    private var isAllChecked = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.grade_selector_adapter_item, parent, false)
        val gradeViewHolder = GradeViewHolder(itemView)
        // A click updates the row directly without notifying the adapter; isAllChecked is
        // reconciled on the next bind.
        itemView.setOnClickListener {
            Logger.logger("position adapter " + gradeViewHolder.adapterPosition)
            if (gradeViewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val id = dataSource[gradeViewHolder.adapterPosition].id
            when (selectedGrades.contains(id)) {
                true -> {
                    gradeViewHolder.checkBox.isChecked = false
                    it.isActivated = false
                    selectedGrades.remove(id)

                }
                false -> {
                    gradeViewHolder.checkBox.isChecked = true
                    it.isActivated = true
                    selectedGrades.add(id)
                }
            }
        }
        FontUtils.setFont(context, gradeViewHolder.gradeName, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE_LARGE)
        return gradeViewHolder
    }

    override fun getItemCount(): Int = dataSource.size

    override fun onBindViewHolder(holder: GradeViewHolder, position: Int) {

        if (isAllChecked) { // to check if user manually clicked on some grades based on this all checked will be true or false
            // Scans the whole list on every bind while the flag is set; one missing id clears it
            // and tells the listener.
            val all = dataSource.all { selectedGrades.contains(it.id) }
            if (!all) {
                isAllChecked = false
                onSelectAllStateChanged?.invoke(isAllChecked)
            }
        }
        val grade = dataSource[position]
        val id = grade.id
        val selected = selectedGrades.contains(id)
        holder.gradeName.text = grade.displayText
        holder.itemView.isActivated = selected
        holder.checkBox.isChecked = selected
        if (isAllChecked && !selected) { //if something was deselected manually then all is no longer checked
            onSelectAllStateChanged?.invoke(false)
            isAllChecked = false
        }
    }

    fun setAllChecked(value: Boolean) {  // this is a method to set up and down the selection of all grades in list in case all checkbox is clicked
        isAllChecked = value
        if (isAllChecked) {
            // Adding only the missing ids keeps selectedGrades free of duplicates, so a single
            // remove in the click handler fully deselects a grade.
            val selectedIds = dataSource.filter { !selectedGrades.contains(it.id) }.map { it.id }  // this is filtered based on the items which are the new items added in list so previously selected grades are not added again
            if (selectedIds.isNotEmpty()) {
                selectedGrades.addAll(selectedIds) //items added in the list (selectedGrades) which stores the ids of selected grades from whole list
                Logger.logger("selectedGrades$selectedIds ${selectedIds.size}")
            }
        } else {
            // Only ids present in this list are cleared, so selections made outside dataSource
            // survive unchecking all.
            val removableItems = selectedGrades.filter { e -> dataSource.any { it.id == e } } //items to be removed
            if (removableItems.isNotEmpty()) {
                selectedGrades.removeAll(removableItems)
            }
        }
        // Rebinds every row so the checkboxes match the new selection.
        notifyDataSetChanged()
    }

    inner class GradeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gradeName: TextView = itemView.findViewById(R.id.txtGradeName)
        var checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
    }
}
