/*
 * Lists the attachments of one Concern. The images list supplies the URL that Glide loads for each
 * row, and concerns.attachments, read at the same index, supplies the mime type, id and link. The
 * mime type picks which of the two row layouts is visible. Tapping the image reports the tapped
 * attachment through ClickListener, and tapping the PDF layout opens the attachment's url with an
 * ACTION_VIEW intent.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.Concern

/**
 * The row count comes from images, but each bind also indexes concerns.attachments, so images must
 * not be longer than the attachment list.
 */
class AttachmentAdapter(val context: Context, val concerns: Concern, val images: ArrayList<String>, val clickListener: ClickListener) :
    RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    interface ClickListener {
        /**
         * Receives the whole attachment list plus the tapped attachment's id, so the receiver can
         * locate that item within the list.
         */
        fun clicked(attachment: ArrayList<Attachment>, attachmentId: Long)
    }
    override fun onCreateViewHolder(viewGrp: ViewGroup, viewType: Int): AttachmentAdapter.AttachmentViewHolder {
        val vi = LayoutInflater.from(viewGrp.context).inflate(R.layout.attachment_item, null, false)
        return AttachmentViewHolder(vi)
    }

    override fun onBindViewHolder(holder: AttachmentAdapter.AttachmentViewHolder, position: Int) {
        val url = images[position]
        // Only the exact strings "image/jpg" and "application/pdf" make a layout visible. Any
        // other mime type, including "image/jpeg", hides both.
        if (concerns.attachments[position].mimeType == "image/jpg") {
            holder.imgLayout.visibility = View.VISIBLE
        } else {
            holder.imgLayout.visibility = View.GONE
        }
        if (concerns.attachments[position].mimeType == "application/pdf") {
            holder.pdflayout.visibility = View.VISIBLE
        } else {
            holder.pdflayout.visibility = View.GONE
        }
        // Glide loads the url into the image view whatever the mime type, even when its layout is
        // hidden.
        Glide.with(context).load(url).into(holder.img)
        holder.img.setOnClickListener {
            clickListener.clicked(concerns.attachments, concerns.attachments[position].attachmentId)
        }
        holder.pdflayout.setOnClickListener {
            // The link opened here comes from the attachment's own url, not from the images entry
            // at this position.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(concerns.attachments[position].url))
            context.startActivity(browserIntent)
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.image)
        val imgLayout: RelativeLayout = itemView.findViewById(R.id.img_layout)
        val pdflayout: RelativeLayout = itemView.findViewById(R.id.pdf_layout)
    }
}
