/*
 * Shows a mixed list of header rows and selectable child rows, and records the selection as child
 * ids in a list shared with the caller. Tapping a child row toggles its id in that list and
 * rebinds the row, while setAllChecked adds or removes every listed child's id at once and rebinds
 * everything. A private select-all flag, raised only by setAllChecked, is rechecked on each bind.
 * Once any child row is found unselected, the flag is dropped and onSelectAllStateChanged receives
 * false so the caller can untick its own control.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.models.ChildSelectorHeader
import com.rennonor.SchoolDiary.models.ChildSelectorItem
import com.rennonor.SchoolDiary.models.IChildSelector
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.Logger

/**
 * selectedChildIds is the caller's own ArrayList and is changed in place, so the caller reads the
 * current selection from it directly; no callback reports single-row toggles.
 */
class ChildSelectorAdapter(
   val context: Context,
   var dataSource: ArrayList<out IChildSelector>,                               // headers and child items shown in the list
   val selectedChildIds: ArrayList<Long>,                                       // ids of the children that are selected
   var onSelectAllStateChanged: ((Boolean) -> Unit)? = null                     // callback triggered when select all state changes
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cleared during binding as soon as an unselected child is seen, so the callback fires only on
     * a true-to-false change caused by binding, never when setAllChecked sets it.
     */
    private var isAllChecked: Boolean = false                                   // state of select All checkbox

    /**
     * The view type is picked from dataType, with 0 for headers and 1 for children, and
     * onCreateViewHolder and onBindViewHolder branch on these same numbers; any other dataType
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataSource[position].dataType) {
            IChildSelector.DataType.HEADER -> 0                                     // return view type for header
            IChildSelector.DataType.CHILD -> 1                                      // return view type for child
            else -> throw Throwable("Unhandled Data Type")                          // throw exception if unknown data
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.child_selector_adapter_header, parent, false)         // inflating header layout
            val holder = HeaderViewHolder(v)
            FontUtils.setFont(
                context,
                holder.textItem,
                FontUtils.MYRIADPRO_SEMIBOLD,
                FontUtils.FONT_SIZE_LARGE
            )
            holder
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.child_selector_adapter_child, parent, false)          // inflating child layout
            val holder = ChildViewHolder(v)
            // A tap reads adapterPosition when it happens, flips this row's views and rebinds the
            // row, so unticking a row clears the select-all flag there.
            holder.itemView.setOnClickListener {
                Logger.logger("position adapter ${holder.adapterPosition}")
                // The cast holds because this listener is attached only to holders made for view
                // type 1, which are always child items.
                val child = dataSource[holder.adapterPosition] as ChildSelectorItem         // getting object from index
                val id = child.child.id

                // The tap works as a toggle on membership: if id 7 is in the list it is removed
                // and the row unticked, otherwise it is added and the row ticked.
                if (selectedChildIds.contains(id)) {
                    holder.checkBox.isChecked = false
                    it.isActivated = false
                    selectedChildIds.remove(id)                                             // removing id from the list
                } else {
                    holder.checkBox.isChecked = true
                    it.isActivated = true
                    selectedChildIds.add(id)                                                // adding id in the list
                }
                notifyItemChanged(holder.adapterPosition)
            }
            FontUtils.setFont(context, holder.childName, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE_LARGE)
            holder
        }

    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // With select-all on, every child item is scanned on each bind. For example, with items
        // [header, child 1, child 2] and selected ids [1], child 2 is missing, so the flag becomes
        // false, the callback gets false once, and the scan stops.
        if (isAllChecked) {
            if (dataSource.isNotEmpty()) {
                for (child in dataSource) {
                     if (child.dataType != IChildSelector.DataType.HEADER) {
                        if (!selectedChildIds.contains((child as ChildSelectorItem).child.id)) {
                            isAllChecked = false
                            onSelectAllStateChanged?.invoke(isAllChecked)
                            break
                        }
                     }
                }
            }
        }
        // The checkbox and activated state are reset from the id list on every bind, so a recycled
        // row never keeps a tick from the item it showed before.
        if (holder.itemViewType == 0) {
            holder as HeaderViewHolder
            holder.textItem.text = (dataSource[position] as ChildSelectorHeader).headerText
        } else if (holder.itemViewType == 1) {
            holder as ChildViewHolder
            val childObject = (dataSource[position] as ChildSelectorItem).child
            val childId = childObject.id
            val isSelected = selectedChildIds.contains(childId)
            holder.childName.text = childObject.fullName
            holder.itemView.isActivated = isSelected
            holder.checkBox.isChecked = isSelected


            if (isAllChecked && !isSelected) {
                onSelectAllStateChanged?.invoke(false)
                isAllChecked = false
            }
        }


    }

    //HeaderView Holder
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textItem: TextView = view.findViewById<View>(R.id.tvHeader) as TextView
    }

    //ChildView holder
    inner class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var childName: TextView = view.findViewById<View>(R.id.txtChildName) as TextView
        var checkBox: CheckBox = view.findViewById<View>(R.id.checkBox) as CheckBox
    }

    //Interface for holder
    interface Holder {
        var textItem: TextView?
        var checkBox: CheckBox?
    }

    /**
     * With true, only ids not yet selected are added, which avoids duplicates. With false, only
     * ids of children in this list are removed, so ids selected elsewhere survive. For example,
     * with selected [1, 9] and children 1 and 2, true gives [1, 9, 2] and false gives [9].
     */
    fun setAllChecked(value: Boolean) {
        isAllChecked = value
        if (value) {
            val allChildIds = dataSource.filter { it is ChildSelectorItem && !selectedChildIds.contains(it.child.id) }.map { (it as ChildSelectorItem).child.id }
            if (allChildIds.size > 0) {
                selectedChildIds.addAll(allChildIds)
                Log.e("TAGGGG", "GGGGG$allChildIds ${allChildIds.size}")
            }
        } else {
            // Collect the ids into a separate list so selectedChildIds isn't modified while iterating it
            val existingChildIds = selectedChildIds.filter { id ->
                dataSource.any { it is ChildSelectorItem && it.child.id == id }
            }
            if (existingChildIds.size > 0) {
                selectedChildIds.removeAll(existingChildIds)
            }
        }
        // Rebinding every row makes each checkbox match the new list; after a true call the
        // bind-time scan finds no unselected child, so the flag stays set.
        notifyDataSetChanged()
    }
}
