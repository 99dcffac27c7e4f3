/*
 * Binds a notice-board row whose single attachment is shown as one image. bind runs the shared
 * message binding first and then fills the image from the first attachment by its MIME type. It
 * then hides the play mark while the listener reports the row's media as playing. create inflates
 * the one-image row layout.
 */
package com.rennonor.SchoolDiary.adapter.channelmessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.ChannelMessage

/**
 * A message with one attachment: its picture (the thumbnail of a video, a plain mark for a PDF or
 * an audio file), with a play mark on videos and audio. Taps open it through the listener.
 */
open class SingleImageViewHolder(
        view: View,
        showViewsButton: Boolean,
        showNoticeName: Boolean,
        adapterListener: ChannelMessagesAdapterListener
) : ChannelMessageViewHolder(view, showViewsButton, showNoticeName, adapterListener) {

    val image1: ImageView = view.findViewById(R.id.image1)
    val imagePlay1: ImageView = view.findViewById(R.id.imgPlay1)

    /**
     * The position is read at tap time, so a recycled holder reports its current row.
     */
    init {
        image1.setOnClickListener {
            adapterListener.onImageClick(adapterPosition)
        }
        image1.setOnLongClickListener {
            adapterListener.onLongItemClickListener(adapterPosition)
            // Returning true consumes the long click, so no plain click follows.
            true
        }
    }

    override fun bind(channelMessage: ChannelMessage) {
        super.bind(channelMessage)
        // Needs at least one attachment; an empty list throws IndexOutOfBoundsException.
        processAttachment(channelMessage.attachments[0], image1, imagePlay1)
        imagePlay1.visibility = if (adapterListener.isMediaPlaying(adapterPosition)) View.GONE else imagePlay1.visibility
    }

    /** Shows the attachment in imageView, and playView on a video or an audio file. */
    fun processAttachment(attachment: Attachment, imageView: ImageView, playView: ImageView) {
        // A null MIME type becomes empty, so it falls to the image branch with no play mark.
        val mimeType = attachment.mimeType ?: ""
        // Case-insensitive substring tests run in this order, so "application/pdf" gets the PDF
        // mark and "video/mp4" gets the thumbnail with a play mark.
        when {
            mimeType.contains("pdf", true) -> {
                imageView.setImageResource(R.drawable.pdf_icon)
                playView.visibility = View.GONE
            }
            mimeType.contains("audio", true) -> {
                imageView.setImageResource(R.drawable.btn_play)
                playView.visibility = View.VISIBLE
            }
            else -> {
                // With no thumbnail, the attachment's own url is loaded.
                Glide.with(imageView.context).load(attachment.thumbUrl ?: attachment.url).into(imageView)
                playView.visibility = if (mimeType.contains("video", true)) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        fun create(
                parent: ViewGroup,
                showViewsButton: Boolean,
                showNoticeName: Boolean,
                adapterListener: ChannelMessagesAdapterListener
        ): SingleImageViewHolder {
            // Not attached here; RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.channel_message_list_item_image1, parent, false)
            return SingleImageViewHolder(view, showViewsButton, showNoticeName, adapterListener)
        }
    }
}
