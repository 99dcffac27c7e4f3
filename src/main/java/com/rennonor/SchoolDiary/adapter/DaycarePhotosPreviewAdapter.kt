/*
 * Shows each media item's url as a full image view, loaded with Glide, with a no-media picture
 * while loading and on failure.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.DaycareMediaRequest

/**
 * The photos of a daycare photos entry, one a row, full width.
 */
class DaycarePhotosPreviewAdapter(
    private val context: Context,
    private val loggedInUserId: Long,
    private val media: ArrayList<DaycareMediaRequest>
) : RecyclerView.Adapter<DaycarePhotosPreviewAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.daycare_photo_preview_item, parent, false) as ImageView)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        /**
         * Holders are reused across rows. Glide's load into an ImageView replaces any request
         * still pending for the row that view showed before.
         */
        Glide.with(context).load(media[position].url).placeholder(R.drawable.no_media).error(R.drawable.no_media).into(holder.image)
    }

    override fun getItemCount() = media.size
}
