/*
 * FullScreenDialog is a DialogFragment whose ViewPager builds one ImageView page per non-null
 * attachment. newInstance sets the fields directly rather than through fragment arguments, which
 * is why onCreate checks for an empty list. The PagerAdapter creates and removes pages as the user
 * swipes.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.FragmentAttachmentViewBinding
import com.rennonor.SchoolDiary.pojo.Attachment

/**
 * Attachments of a message or concern, shown full screen.
 */
class ChannelDetailAdapter {

    /**
     * Pages through the attachments, starting at the one with the given id (the first when none
     * has it). An image shows in the page; a PDF opens in the device's viewer when tapped.
     */
    class FullScreenDialog : DialogFragment() {
        /**
         * May hold nulls; they are dropped when the pages are built.
         */
        private var attachments: List<Attachment?> = emptyList()
        private var attachmentId: Long = 0
        private var userId: Long = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            // A recreated dialog came back without its attachments, so it closes itself.
            if (attachments.isEmpty()) dismiss()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentAttachmentViewBinding.inflate(inflater, container, false)
            // Without the nulls the page positions have no gaps, and the start page is looked up
            // in this same list.
            val shown = attachments.filterNotNull()
            binding.pager.adapter = object : PagerAdapter() {
                override fun getCount() = shown.size
                // Each page's key object is its own view.
                override fun isViewFromObject(view: View, `object`: Any) = view === `object`
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val attachment = shown[position]
                    val image = ImageView(container.context)
                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                    // A file counts as a PDF by its mime type or by a url ending in "pdf".
                    if (attachment.mimeType == "application/pdf" || attachment.url?.endsWith("pdf") == true) {
                        image.setImageResource(R.drawable.pdficon)
                        image.setOnClickListener {
                            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(attachment.url), "application/pdf"))
                        }
                    } else {
                        // The placeholder shows while the image loads.
                        Glide.with(container.context).load(attachment.url).placeholder(R.drawable.no_media).into(image)
                    }
                    container.addView(image)
                    return image
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    // Removes a page once the pager no longer keeps it.
                    container.removeView(`object` as View)
                }
            }
            // Example: attachments [a with id 5, null, b with id 8] give shown [a, b]; id 8 starts
            // on page 1, and an unmatched id gives -1, which starts on page 0.
            val start = shown.indexOfFirst { it.attachmentId == attachmentId }
            binding.pager.currentItem = if (start < 0) 0 else start
            return binding.root
        }

        companion object {
            /**
             * Builds the dialog for these attachments; with show, it is shown at once over the
             * activity.
             */
            fun newInstance(
                attachmentId: Long,
                attachments: List<Attachment?>,
                userId: Long,
                activity: FragmentActivity,
                show: Boolean
            ): FullScreenDialog {
                val dialog = FullScreenDialog()
                dialog.attachmentId = attachmentId
                dialog.attachments = attachments
                dialog.userId = userId
                // The fields are set before show, so onCreate finds the attachments and doesn't
                // dismiss.
                if (show) dialog.show(activity.supportFragmentManager, "FullScreenDialog")
                return dialog
            }
        }
    }
}
