/*
 * Row for a channel message with two or more image attachments. It extends SingleImageViewHolder
 * with a second image slot and a "+N" counter for attachments beyond the second. Clicks on the
 * second image or the counter go to onImageClick, and long presses go to onLongItemClickListener,
 * the same as the rest of the row. bind lets the parent fill the shared parts first, then loads
 * the second attachment through processAttachment.
 */
package com.rennonor.SchoolDiary.adapter.channelmessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.ChannelMessage

class MultipleImageViewHolder(
        view: View,
        showViewsButton: Boolean,
        showNoticeName: Boolean,
        adapterListener: ChannelMessagesAdapterListener

) : SingleImageViewHolder(view, showViewsButton, showNoticeName, adapterListener) {

    val image2: ImageView = view.findViewById(R.id.image2)
    val imagePlay2: ImageView = view.findViewById(R.id.imgPlay2)
    val textPlus: TextView = view.findViewById(R.id.textPlus)

    init {
        image2.setOnClickListener {
            adapterListener.onImageClick(adapterPosition)
        }
        // Returning true consumes the long press, so onImageClick does not also fire.
        image2.setOnLongClickListener {
            adapterListener.onLongItemClickListener(adapterPosition)
            true
        }
        textPlus.setOnClickListener {
            adapterListener.onImageClick(adapterPosition)
        }
        textPlus.setOnLongClickListener {
            adapterListener.onLongItemClickListener(adapterPosition)
            true
        }
    }

    override fun bind(channelMessage: ChannelMessage) {
        super.bind(channelMessage)
        // Index 1 throws when there are fewer than two attachments, so this holder can only be
        // bound to messages that have at least two.
        processAttachment(channelMessage.attachments[1], image2, imagePlay2)

        val size = channelMessage.attachments.size
        // Two attachments are already shown, so with 5 attachments the counter reads "+ 3". With
        // exactly 2, the counter is hidden.
        if (size > 2) {
            textPlus.visibility = View.VISIBLE
            textPlus.text = "+ " + (size - 2)
        } else {
            textPlus.visibility = View.GONE
        }
    }

    companion object {
        fun create(
                parent: ViewGroup,
                showViewsButton: Boolean,
                showNoticeName: Boolean,
                adapterListener: ChannelMessagesAdapterListener
        ): MultipleImageViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.channel_message_list_item_image2, parent, false)
            return MultipleImageViewHolder(view, showViewsButton, showNoticeName, adapterListener)
        }
    }

}
