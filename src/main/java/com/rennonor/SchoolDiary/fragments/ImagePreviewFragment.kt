/*
 * Shows media items full screen in a ViewPager, opened at the given index. Each page is inflated
 * when the pager asks for it and loads its image with Glide. While loading, and if loading fails,
 * the page shows the no_media drawable. The page's root view serves as the pager's key object and
 * is removed again in destroyItem.
 */
package com.rennonor.SchoolDiary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.FullscreenImageLayoutBinding
import com.rennonor.SchoolDiary.databinding.FragmentAttachmentViewBinding
import com.rennonor.SchoolDiary.pojo.MediaDetails

/**
 * Full-screen pages of the given media, opened at position; each page's close button dismisses.
 */
class ImagePreviewFragment(private val position: Int, private val media: ArrayList<MediaDetails>) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme without a title bar must be set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAttachmentViewBinding.inflate(inflater, container, false)
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount() = media.size
            // instantiateItem returns the page's root view, so an identity check is enough to
            // match a view to its page.
            override fun isViewFromObject(view: View, `object`: Any) = view === `object`
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = FullscreenImageLayoutBinding.inflate(LayoutInflater.from(container.context), container, false)
                val item = media[position]
                // The remote mediaUrl is used first; when it is null, the local mediaPath is
                // loaded instead.
                Glide.with(container.context).load(item.mediaUrl ?: item.mediaPath)
                    .placeholder(R.drawable.no_media).error(R.drawable.no_media).into(page.imgDisplay)
                page.btnClose.setOnClickListener { dismiss() }
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // Set after the adapter so that the index is checked against getCount of the attached
        // adapter.
        binding.pager.currentItem = position
        return binding.root
    }
}
