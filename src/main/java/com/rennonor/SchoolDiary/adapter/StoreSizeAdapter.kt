/*
 * Shows a list of size strings and keeps at most one selected, matched by its text. A click stores
 * that size, redraws the whole list so the old highlight clears, and passes the size to
 * sizeChanged. Binding paints the selected size white on the selected background and every other
 * size black on the plain one.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R

class StoreSizeAdapter(private val context: Context, var sizeList: List<String>, private var sizeChanged: (String) -> Unit) : RecyclerView.Adapter<StoreSizeAdapter.SizeViewHolder>() {

    /**
     * This stays null until the first click, so every row starts in the plain style. If sizeList
     * holds equal strings, they are highlighted together.
     */
    private var selectedSize: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.size_list_item, parent, false)
        val holder = SizeViewHolder(view)
        holder.size.setOnClickListener {
            selectedSize = sizeList[holder.adapterPosition]
            notifyDataSetChanged()
            sizeChanged(selectedSize!!)
        }
        return holder
    }

    override fun onBindViewHolder(holder: SizeViewHolder, posistion: Int) {
        holder.size.text = sizeList[holder.adapterPosition]

        // The null case and the non-matching case set the same plain style. Both reset it
        // explicitly, because recycled views may still carry the selected look.
        if (selectedSize != null)
            if (selectedSize == sizeList[holder.adapterPosition]) {
                holder.size.setBackgroundResource(R.drawable.product_size_selected_bg)
                holder.size.setTextColor(context.resources.getColor(R.color.white))
            } else {
                holder.size.setBackgroundResource(R.drawable.product_size_bg)
                holder.size.setTextColor(context.resources.getColor(R.color.black))
            }
        else {
            holder.size.setBackgroundResource(R.drawable.product_size_bg)
            holder.size.setTextColor(context.resources.getColor(R.color.black))
        }

    }

    override fun getItemCount(): Int {
        return sizeList.size
    }

    inner class SizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var size: TextView = itemView.findViewById(R.id.sizeValue)!!

    }
}
