package com.rennonor.SchoolDiary.activity.v3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.util.FileUtils

class ParentCommentThumbnailAdapter(
    private val context: Context,
    private val listener: ImageClickListener,
) : RecyclerView.Adapter<ParentCommentThumbnailAdapter.ParentCommentThumbnailViewHolder>() {
    private val images: MutableList<Uri> = ArrayList()
    interface OnRemoveClickListener {
        fun onRemoveClick(position: Int)
    }
    inner class ParentCommentThumbnailViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val thumbnail:ConstraintLayout=itemView.findViewById(R.id.parentCommentThumbnailLayout)
        val removeButton: ImageButton = itemView.findViewById(R.id.cancel_img_button)
        val image: ImageView = itemView.findViewById(R.id.thumbnail_img_view)
        val text:TextView=itemView.findViewById(R.id.textView5)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentCommentThumbnailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.parent_connect_thumbnail, parent, false)
        return ParentCommentThumbnailViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ParentCommentThumbnailViewHolder, position: Int) {
        val uri = images[position] // Get the image URI at the current position
        Log.d("Uri",Gson().toJson(uri))
        Log.d("Image added",Gson().toJson(uri))
        // The path may be null; the resolver's type then still tells a PDF from an image.
        val path=FileUtils.getFilePathFromContentUri(context,uri)
        val isPdf = context.contentResolver.getType(uri) == "application/pdf" || path?.lowercase()?.endsWith("pdf") == true
        if (isPdf) {
            holder.image.setImageResource(R.drawable.pdficon)
        } else {
            holder.image.setImageURI(uri)
        }
        holder.image.setOnClickListener {
            // Decided at bind time: a PDF type or a resolved path ending in "pdf" (any case) opens
            // the external viewer.
            if(isPdf) {
                val pdfOpenIntent = Intent(Intent.ACTION_VIEW)
                pdfOpenIntent.setDataAndType(uri, "application/pdf")
                pdfOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                // Lets the chosen viewer app read the content URI, which it cannot access on its
                // own.
                pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val pdfIntent = Intent.createChooser(pdfOpenIntent, "Open PDF")
                context.startActivity(pdfIntent)
            }else {
                listener.ImageClicked(uri)
            }
        }
        holder.removeButton.setOnClickListener {
            // Read the position at click time, not the bound one, because earlier removals shift
            // items. NO_POSITION means the holder is leaving the list, so the click is ignored.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                images.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
                // The listener gets the removed index after the list has already shifted down.
                listener.ItemRmoved(adapterPosition)
            }
        }
    }

    fun addImages(newImages: List<Uri>) {
        // Replaces the contents instead of appending, so a caller must pass the full set each
        // time.
        images.clear() // Clear the list before adding new images to  ensure the list contains only the new images provided
        images.addAll(newImages) // Add new images to the list in the adapter
        Log.d("image added",images.size.toString())
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: ParentCommentThumbnailViewHolder) {
        super.onViewRecycled(holder)
        holder.image.setImageDrawable(null) // Clear the image view
        holder.text.text="" // Clear the title text view
    }

    fun clearImages() {
        // Size is taken before clearing so the removed range matches; an empty list notifies a
        // zero-length range.
        val size = images.size
        images.clear()
        notifyItemRangeRemoved(0, size) // Notify adapter that items have been removed
    }

    fun getImages(): List<Uri> {
        // Returns a copy, so callers cannot change the adapter's list.
        return images.toList()
    }
    interface ImageClickListener{
        fun ImageClicked(clickedUri: Uri)
        fun ItemRmoved(position: Int)
    }
}
