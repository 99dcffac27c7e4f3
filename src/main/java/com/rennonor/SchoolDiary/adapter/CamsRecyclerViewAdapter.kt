/*
 * Lists camera names and passes the tapped camera's link to the callback set by setOnCamClick;
 * updateLinks swaps the whole list.
 */
package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.CamsAdapterItemBinding

/** The school's cameras, each a (name, stream link) pair; a tap hands the link on. */
class CamsRecyclerViewAdapter(private var links: ArrayList<Pair<String, String>>) :
    RecyclerView.Adapter<CamsRecyclerViewAdapter.ViewHolder>() {

    /**
     * Null until set; until then a tap does nothing.
     */
    private var onCamClick: ((String) -> Unit)? = null

    class ViewHolder(val binding: CamsAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnCamClick(listener: (String) -> Unit) {
        onCamClick = listener
    }

    fun updateLinks(links: ArrayList<Pair<String, String>>) {
        this.links = links
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CamsAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (name, link) = links[position]
        holder.binding.camTitle.text = name
        // The listener is read at click time, so one set after binding still takes effect.
        holder.binding.root.setOnClickListener { onCamClick?.invoke(link) }
    }

    override fun getItemCount() = links.size
}
