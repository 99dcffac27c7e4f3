/*
 * Backs a grid whose items are the path or URL strings in files. Each item is loaded into its cell
 * with Glide, with a no-media picture shown while loading and on failure.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.DaycareGridSingleBinding

/**
 * A grid of pictures to be posted or already posted: each item is a file path or a URL.
 */
class DaycareGridPhotoPostAdapter(private val context: Context, private val files: ArrayList<String>) : BaseAdapter() {

    override fun getCount() = files.size

    override fun getItem(position: Int): String = files[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) DaycareGridSingleBinding.inflate(LayoutInflater.from(context), parent, false)
        else DaycareGridSingleBinding.bind(convertView)
        Glide.with(context).load(files[position]).placeholder(R.drawable.no_media).error(R.drawable.no_media).into(binding.picture)
        // The cell's text label is hidden on every bind, so a grid item here shows only its
        // picture.
        binding.text.visibility = View.GONE
        return binding.root
    }
}
