/*
 * Lists names as check boxes and keeps the ticked ones in selectedHeaders, keyed by the name
 * string.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R

/**
 * The activity names photos may be tagged with, each with a check box; selectedHeaders holds the
 * names ticked.
 */
class DaycarePhotoPostAdapter(private val context: Context, private val headers: ArrayList<String>) :
    RecyclerView.Adapter<DaycarePhotoPostAdapter.HeaderViewHolder>() {

    val selectedHeaders = ArrayList<String>()

    class HeaderViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.daycare_photo_header_item, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val header = headers[position]
        // The old listener is cleared before isChecked is set. A recycled box still carries the
        // listener for its previous name, and setting the state would otherwise edit the selection
        // for that name.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = header
        holder.checkBox.isChecked = selectedHeaders.contains(header)
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            selectedHeaders.remove(header)
            if (checked) selectedHeaders.add(header)
        }
    }

    override fun getItemCount() = headers.size
}
