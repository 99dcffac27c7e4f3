/*
 * Lists daycare activities as tappable rows, each showing a check image when ticked. Binding reads
 * selectedActivities to set the image, and the click listener edits that list by activity value
 * before asking for the row to be rebound.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.DaycareAddActivityAdapterBinding
import com.rennonor.SchoolDiary.models.DayCareActivityModel

/**
 * The activities a child of this age may do; a tap ticks or unticks one. selectedActivities holds
 * the names ticked.
 */
class DayCareAddActivityAdapter(private val context: Context, val activitiesSource: ArrayList<DayCareActivityModel>) :
    RecyclerView.Adapter<DayCareAddActivityAdapter.ActivityViewHolder>() {

    val selectedActivities = ArrayList<String>()

    class ActivityViewHolder(val binding: DaycareAddActivityAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ActivityViewHolder(DaycareAddActivityAdapterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val activity = activitiesSource[position]
        holder.binding.txtHeaderName.text = activity.value
        holder.binding.img.visibility = if (selectedActivities.contains(activity.value)) View.VISIBLE else View.INVISIBLE
        holder.binding.relativeLayout.setOnClickListener {
            // remove returns false when the value was not ticked, so one call unticks a ticked
            // name or, failing that, adds it. Through this path the list never holds a name twice.
            if (!selectedActivities.remove(activity.value)) selectedActivities.add(activity.value)
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getItemCount() = activitiesSource.size
}
