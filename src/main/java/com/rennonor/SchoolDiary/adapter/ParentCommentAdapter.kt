/*
 * Shows a thread of comments on a concern and picks each row's layout by whether the current user
 * wrote that comment. getItemViewType compares each comment's author id with userId, which is read
 * from the preference store for loginUserId. onCreateViewHolder then inflates curr_comment_layout
 * for type 1 and comment_layout_item for type 0. onBindViewHolder filters usable attachment URLs
 * and shows up to two thumbnails plus an overflow count, with taps going to a PDF viewer, to
 * loadImage or to ChannelDetailAdapter.FullScreenDialog. updateList, addAll and clear change the
 * backing list and send the matching change notification.
 */
package com.rennonor.SchoolDiary.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.Concern
import com.rennonor.SchoolDiary.pojo.MessageConcern
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.DateUtils

class ParentCommentAdapter(val context: Context, var list: ArrayList<MessageConcern>, var consernsDetails: Concern, var loginUserId:Long, var closeTicketByAdmin:CloseTicketAdmin) : RecyclerView.Adapter<ParentCommentAdapter.CommentViewHolder>() {


    var oldValue: Boolean =false
    var newValue: Boolean =false
    var prefs: UserPreferenceManager = UserPreferenceManager.forUser(loginUserId,context)
    /**
     * currentUser is read with !!, so building the adapter throws NullPointerException when the
     * preference store for loginUserId has no current user.
     */
    var userId: Long =UserPreferenceManager.forUser(loginUserId,context).currentUser!!.id


    /**
     * Replaces the list by reference and redraws every row with notifyDataSetChanged. It also
     * records in prefs.isListEmpty whether the new list is empty, so code reading that preference
     * can tell that the thread has no comments.
     */
    fun updateList(updatedList: ArrayList<MessageConcern>) {
        list = updatedList
        if(updatedList.size == 0) {
            // This log runs before the assignment, so it prints the flag's previous value.
            Log.d("PARENTCOMMENTACTIVITY","ListSize===2="+prefs?.isListEmpty)
            prefs.isListEmpty = true
        } else {
            prefs.isListEmpty = false
            Log.d("PARENTCOMMENTACTIVITY","ListSize===3="+prefs?.isListEmpty)
        }
        notifyDataSetChanged()
    }

    interface CloseTicketAdmin{
        fun closeTicket()
    }

    override fun getItemViewType(position: Int): Int {
        if (itemCount == position) {
            return 0
        }
        // Returns 1 only when the author id is non-null and equals userId. Comments by anyone
        // else, or with no author id, get 0.
        return if (list.get(position).createdBy?.id != null && list.get(position).createdBy?.id == userId) {
            1
        } else 0

    }
    class CommentViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val ticketLayout = itemView.findViewById<RelativeLayout>(R.id.ticket_layout)
        val name = itemView.findViewById<TextView>(R.id.tv_name)
        val msg = itemView.findViewById<TextView>(R.id.tv_comment)
        val date = itemView.findViewById<TextView>(R.id.tv_date)
        val time = itemView.findViewById<TextView>(R.id.time_text)
        val img = itemView.findViewById<ImageView>(R.id.img)
        val closedMsg = itemView.findViewById<TextView>(R.id.text_satisfied)
        val firstimg= itemView.findViewById<ImageView>(R.id.firstImageContainer)
        val secondImg= itemView.findViewById<ImageView>(R.id.secondImageContainer)
        val extraimg= itemView.findViewById<TextView>(R.id.additionalImagesText)
    }

    /**
     * View type 0 uses comment_layout_item and type 1 uses curr_comment_layout, matching the
     * values from getItemViewType.
     */
    override fun onCreateViewHolder(vieGrp: ViewGroup, viewType: Int): CommentViewHolder {
        if (viewType == 0) {
            val v = LayoutInflater.from(vieGrp.context)
                .inflate(R.layout.comment_layout_item, null, false)
            return CommentViewHolder(v)
        } else {
            val v =
                LayoutInflater.from(vieGrp.context).inflate(R.layout.curr_comment_layout, null, false)
            return CommentViewHolder(v)
        }
    }

    /**
     * Holders are reused, so visibility, images and click listeners from the previous row are
     * cleared before anything new is set. Without this, an old thumbnail or tap target could show
     * up on a comment that has no attachments.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // Reset visibility
        holder.firstimg.visibility = View.GONE
        holder.secondImg.visibility = View.GONE
        holder.extraimg.visibility = View.GONE

        // Clear previous images
        holder.firstimg.setImageDrawable(null)
        holder.secondImg.setImageDrawable(null)
        holder.firstimg.setImageResource(0)
        holder.secondImg.setImageResource(0)
        holder.firstimg.setOnClickListener(null)
        holder.secondImg.setOnClickListener(null)
        holder.extraimg.setOnClickListener(null)

        val item = list[position]
        val attachmentList = ArrayList<Attachment>()

        item.media
            ?.filter { !it.url.isNullOrEmpty() && it.url != "" && it.url != " " }
            ?.forEach {
                it.mimeType = "image/*"
                attachmentList.add(it)
            }

        if (attachmentList.isNotEmpty()) {
            holder.firstimg.visibility = View.VISIBLE
            holder.secondImg.visibility = View.VISIBLE

            when {
                // Only the first attachment is checked for a pdf suffix. The second attachment, if
                // any, is loaded as an image through Glide.
                attachmentList[0].url.endsWith("pdf") -> {
                    holder.firstimg.setImageResource(R.drawable.pdficon)
                    holder.firstimg.setOnClickListener {
                        // ACTION_VIEW with the type application/pdf lets the chooser list PDF
                        // viewers. FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the back stack,
                        // and FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the uri.
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(Uri.parse(attachmentList[0].url), "application/pdf")
                            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        context.startActivity(Intent.createChooser(intent, "Open PDF"))
                    }
                    if (attachmentList.size > 1) {
                        Glide.with(context)
                            .load(attachmentList[1].url)
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .centerCrop()
                            .into(holder.secondImg)
                        holder.secondImg.setOnClickListener {
                            loadImage(attachmentList[1].url)
                        }
                    } else {
                        holder.secondImg.visibility = View.GONE
                    }
                    // The overflow label counts every attachment after the first, so with 3
                    // attachments it reads +2.
                    if (attachmentList.size > 2) {
                        holder.extraimg.visibility = View.VISIBLE
                        holder.extraimg.text = "+${attachmentList.size - 1}"
                        holder.extraimg.setOnClickListener {
                            // The dialog opens only when the context is a FragmentActivity. With
                            // any other context, the tap does nothing.
                            if (context is FragmentActivity) {
                                ChannelDetailAdapter.FullScreenDialog.newInstance(
                                    0,
                                    attachmentList,
                                    AppRennonor.getLoggedInUserId(),
                                    context,
                                    true
                                )
                            }
                        }
                    }
                }
                else -> {
                    if (attachmentList.size > 2) {
                        holder.extraimg.visibility = View.VISIBLE
                    }

                    holder.firstimg.visibility = View.VISIBLE
                    holder.secondImg.visibility = View.VISIBLE

                    Log.d("Attachments to added", toJson(attachmentList))
                    // For example, 4 image attachments show thumbnails for entries 0 and 1 and a
                    // visible label reading +3. With exactly 2 attachments the label stays hidden.
                    holder.extraimg.text = "+${attachmentList.size - 1}"

                    if (attachmentList.isNotEmpty()) {
                        Glide.with(context)
                            .load(attachmentList[0].url)
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .centerCrop()
                            .into(holder.firstimg)
                    }
                    if (attachmentList.size > 1) {
                        Glide.with(context)
                            .load(attachmentList[1].url)
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .centerCrop()
                            .into(holder.secondImg)
                    }

                    holder.firstimg.setOnClickListener {
                        loadImage(attachmentList[0].url)
                    }

                    // With more than two attachments, the second thumbnail gets no click listener,
                    // and the overflow label is the way into the full list. With exactly two,
                    // tapping the second thumbnail opens its own image.
                    if (attachmentList.size > 2) {
                        holder.extraimg.setOnClickListener {
                            if (context is FragmentActivity) {
                                ChannelDetailAdapter.FullScreenDialog.newInstance(
                                    0,
                                    attachmentList,
                                    AppRennonor.getLoggedInUserId(),
                                    context,
                                    true
                                )
                            }
                        }
                    } else if (attachmentList.size > 1) {
                        holder.secondImg.setOnClickListener {
                            loadImage(attachmentList[1].url)
                        }
                    }
                }
            }
        } else {
            holder.firstimg.visibility = View.GONE
            holder.secondImg.visibility = View.GONE
        }

        holder.name.text = item.createdBy?.name
        holder.msg.text = item.text

        // The date and the time come from the same createdOn value and are formatted separately
        // into their own views.
        val date = DateUtils.getDate(item.createdOn, false)
        val time = DateUtils.getCommentTime(item.createdOn)
        holder.date.text = date
        holder.time.text = time
    }

    /**
     * Shows one image in a fullscreen translucent dialog built around a new ImageView. Tapping the
     * image dismisses the dialog, and no_media is shown while loading and on error.
     */
    fun loadImage(url: String) {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(imageView)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#88000000")))
        imageView.setOnClickListener { dialog.dismiss() }

        Glide.with(dialog.context).load(url)
            .placeholder(R.drawable.no_media)
            .error(R.drawable.no_media)
            .into(imageView)
        dialog.show()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends one comment and reports a single insertion at the old end of the list. With 3 items,
     * the new comment is reported at position 3.
     */
    fun addAll(newItems: MessageConcern) {
        val startPos = list.size
        list.add(newItems)
        notifyItemRangeInserted(startPos, 1)
    }

    fun clear() {
        // The size is read before clearing so that the removal notice covers every old row. For
        // example, 5 rows are reported removed from positions 0 to 4.
        val dataSize: Int = list.size
        list.clear()
        notifyItemRangeRemoved(0, dataSize)
    }

    /**
     * Repeats the reset from the start of onBindViewHolder, so a recycled holder keeps no images
     * or listeners from its last comment while it waits in the pool.
     */
    override fun onViewRecycled(holder: CommentViewHolder) {
        super.onViewRecycled(holder)
        holder.firstimg.visibility = View.GONE
        holder.secondImg.visibility = View.GONE
        holder.extraimg.visibility = View.GONE
        holder.firstimg.setImageDrawable(null)
        holder.secondImg.setImageDrawable(null)
        holder.firstimg.setImageResource(0)
        holder.secondImg.setImageResource(0)
        holder.firstimg.setOnClickListener(null)
        holder.secondImg.setOnClickListener(null)
        holder.extraimg.setOnClickListener(null)
    }
}
