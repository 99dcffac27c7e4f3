/*
 * Lists virtual classrooms as tiles of their names and hands a tapped one to the listener set
 * through setOnClassroomClick. updateData replaces the whole list and redraws it.
 */
package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.CamsAdapterItemBinding
import com.rennonor.SchoolDiary.services.models.VirtualClassroomResponse

/** The channels with a virtual classroom, as tiles of their names; a tap hands the classroom on. */
class VirtualClassroomsRecyclerViewAdapter(private var classrooms: ArrayList<VirtualClassroomResponse>) :
    RecyclerView.Adapter<VirtualClassroomsRecyclerViewAdapter.ViewHolder>() {

    /**
     * Null until setOnClassroomClick is called, so earlier taps do nothing.
     */
    private var onClassroomClick: ((VirtualClassroomResponse) -> Unit)? = null

    class ViewHolder(val binding: CamsAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnClassroomClick(listener: (VirtualClassroomResponse) -> Unit) {
        onClassroomClick = listener
    }

    fun updateData(classrooms: List<VirtualClassroomResponse>) {
        // A copy, so later changes to the caller's list don't show until the next updateData.
        this.classrooms = ArrayList(classrooms)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CamsAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val classroom = classrooms[position]
        holder.binding.camTitle.text = classroom.name
        // The listener is read at tap time, so one set after binding still applies.
        holder.binding.root.setOnClickListener { onClassroomClick?.invoke(classroom) }
    }

    override fun getItemCount() = classrooms.size
}
