/*
 * Footer row holding a load-more text. Tapping the text reports the row's adapter position to
 * ChannelAdapterListener.footerListener. The listener is set only in create, so a holder built
 * directly with the constructor does not respond to taps.
 */
package com.rennonor.SchoolDiary.adapter.channelmessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R

class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val listFooterText = view.findViewById<TextView>(R.id.loadmore)!!

    companion object {
        fun create(parent: ViewGroup, adapterListener: ChannelAdapterListener): LoadMoreViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.my_wall_list_item_loadmore, parent, false)

            val holder = LoadMoreViewHolder(view)

            // The position is read when the tap happens, not at creation, so it stays correct
            // after rows shift.
            holder.listFooterText.setOnClickListener {
                adapterListener.footerListener(holder.adapterPosition)
            }

            return holder
        }
    }

}
