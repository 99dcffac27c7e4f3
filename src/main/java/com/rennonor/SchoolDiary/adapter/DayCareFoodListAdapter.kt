/*
 * Shows one child's food entries for a meal and lets a long press delete an entry through the
 * daycare task taken from the application's component. Each row binds the name, quantity with unit
 * and time straight from a DayCareFood. Deletion goes by the entry's groupId, for this child and
 * the logged-in user. The row leaves the list only once the task's callback runs.
 */
package com.rennonor.SchoolDiary.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.DaycareFoodListAdapterBinding
import com.rennonor.SchoolDiary.pojo.DayCareFood
import java.util.Calendar

/**
 * A child's entries of one meal on a day: the food, how much and when. A long press offers to
 * remove the entry for this child.
 */
class DayCareFoodListAdapter(
    private val context: Context,
    private val foods: ArrayList<DayCareFood>,
    private val headerKey: String?,
    private val dateTime: Calendar,
    private val childId: Long,
    private val headerName: String?,
    private val activity: Activity,
    private val loggedInUserId: Long
) : RecyclerView.Adapter<DayCareFoodListAdapter.FoodViewHolder>() {

    private val daycareTask = (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.daycareTask

    class FoodViewHolder(val binding: DaycareFoodListAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FoodViewHolder(DaycareFoodListAdapterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
        val food = foods[position]
        holder.binding.tvNameValue.text = food.name
        holder.binding.tvQuantityUnitValue.text = food.quantityUnit
        holder.binding.tvTimeValue.text = food.timestamp
        holder.binding.llLayout.setOnLongClickListener {
            AlertDialog.Builder(activity)
                .setMessage(R.string.remove_entry_for_single_child)
                .setPositiveButton(R.string.yes) { _, _ ->
                    daycareTask.deleteGroup(loggedInUserId, food.groupId, childId) {
                        // The index is looked up again inside the callback instead of using the
                        // bound position, because rows may have shifted between the press and the
                        // task finishing. A result of -1 means the entry is already gone, and
                        // nothing changes.
                        val index = foods.indexOf(food)
                        if (index >= 0) {
                            foods.removeAt(index)
                            notifyItemRemoved(index)
                        }
                    }
                }
                .setNegativeButton(R.string.no, null)
                .show()
            // Returning true marks the long press as consumed.
            true
        }
    }

    override fun getItemCount() = foods.size
}
