/*
 * Supplies the pages of a ViewPager that shows attachments full screen, one page per entry in
 * attachments. For each position instantiateItem inflates a layout holding a TouchImageView and
 * forwards its touch state to touchImageViewListener. For image mime types it also loads the
 * attachment's url through Glide and adds the page to the container, and destroyItem later removes
 * it. Pages are matched to their keys by identity, since instantiateItem returns the inflated view
 * itself as the key.
 */
package com.rennonor.SchoolDiary.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.util.StorageUtil
import com.rennonor.SchoolDiary.view.TouchImageView

class ParentConnectFullScreenAdapter(var _activity: Context, var attachments: List<Attachment>, var loggedInUserId: Long) :
        PagerAdapter() {
    /**
     * Path of the app's external files directory, read once when the adapter is built.
     */
    private val root: String
    private var mCurrentView: View? = null
    var touchImageViewListener: TouchImageView.TouchImageViewListener? = null

    init {
        root = StorageUtil.getExternalFilesDir().path
    }

    /**
     * Holds the attachment of the page instantiated last. The pager creates neighbouring pages
     * ahead, so this need not be the page on screen.
     */
    lateinit var attachment: Attachment

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as RelativeLayout
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        mCurrentView = container
    }

    override fun getCount(): Int {
        return attachments.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val inflater = _activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewLayout: View = inflater.inflate(R.layout.layout_fullscreen_image, container, false)
        val imgDisplay = viewLayout.findViewById<View>(R.id.imgDisplay) as TouchImageView
        // Touch updates reach the outer listener only while one is set; with none they are
        // dropped.
        imgDisplay.touchListener = { state -> touchImageViewListener?.onTouchUpdate(state) }
        attachment = attachments[position]
        val type = "image/jpg"
        val separator = "/"
        // Kotlin's split with limit 0 keeps trailing empty strings, e.g. "image/" gives ["image",
        // ""], which the loop below trims to ["image"].
        val splitMimeType: List<String> = separator.toRegex().split(attachment.mimeType, 0)
        // Drop trailing empty parts of the split mime type
        var mimeParts: List<String> = emptyList()
        if (splitMimeType.isNotEmpty()) {
            for (i in splitMimeType.indices.reversed()) {
                if (splitMimeType[i].isNotEmpty()) {
                    mimeParts = splitMimeType.subList(0, i + 1)
                    break
                }
            }
        }
        // The first mime part is tested as a substring of "image/jpg": "image/png" passes via
        // "image", while "application/pdf" fails, and that page is returned without being added to
        // the container. A mime type with no non-empty part leaves mimeParts empty, so reading
        // index 0 throws.
        if (type.contains(mimeParts.toTypedArray()[0])) {
            val fileName = root + "/School Diary/Media/School Diary Images/" + attachment.fileName
            loadImageFromUrl(imgDisplay, attachment.url)
            container.addView(viewLayout)
        }

        return viewLayout
    }

    private fun loadImageFromUrl(imgDisplay: ImageView, imageUrl: String) {
        Glide.with(_activity).load(imageUrl).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imgDisplay)
    }

    private fun getNewFileName(attachment: Attachment): String {
        val fileName: String
        // Only the last extension is cut: fileName "a.b.pdf", attachmentId 42 and mimeType
        // "application/pdf" give "a.b_42.pdf".
        fileName = if (attachment.fileName.lastIndexOf('.') != -1) attachment.fileName.substring(0, attachment.fileName.lastIndexOf('.')) else attachment.fileName
        val stringBuilder = StringBuilder("")
        stringBuilder.append(fileName).append('_').append(attachment.attachmentId).append('.')
        val separator = "/"
        val splitMimeType: List<String> = separator.toRegex().split(attachment.mimeType, 0)
        // Drop trailing empty parts of the split mime type
        var mimeParts: List<String> = emptyList()
        if (splitMimeType.isNotEmpty()) {
            for (i in splitMimeType.indices.reversed()) {
                if (splitMimeType[i].isNotEmpty()) {
                    mimeParts = splitMimeType.subList(0, i + 1)
                    break
                }
            }
        }
        // Index 1 is the mime subtype, so mimeType needs two non-empty parts here.
        stringBuilder.append(mimeParts.toTypedArray()[1])
        return stringBuilder.toString()
    }

    /**
     * Assumes the container is a ViewPager and the key is the RelativeLayout root returned by
     * instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as RelativeLayout)
    }
}
