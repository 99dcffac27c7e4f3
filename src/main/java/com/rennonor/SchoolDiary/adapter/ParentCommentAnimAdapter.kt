/*
 * Binds each image address in the given list to one row by position. Glide loads the address into
 * the row's image view and shows the no-media drawable while it loads, then the row's root layout
 * plays the platform fade-in. The list is read in place, so the row count always follows its
 * current size.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.ImgListConcernBinding

/**
 * Images of a concern, one a row, each faded in as it is bound.
 */
class ParentCommentAnimAdapter(private val images: ArrayList<String?>, private val context: Context) :
    RecyclerView.Adapter<ParentCommentAnimAdapter.ImageViewHolder>() {

    class ImageViewHolder(val binding: ImgListConcernBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(ImgListConcernBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(context).load(images[position]).placeholder(R.drawable.no_media).into(holder.binding.img)
        /**
         * This starts on every bind, so a recycled row fades in again when it scrolls back into
         * view.
         */
        holder.binding.rootLayout.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
    }

    override fun getItemCount() = images.size
}
