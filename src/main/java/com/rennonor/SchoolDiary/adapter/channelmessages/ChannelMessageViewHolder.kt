/*
 * Holds and fills one text-only channel message row. The constructor finds the views and sends
 * every click and long click, with the row's current adapter position, to
 * ChannelMessagesAdapterListener, so the adapter decides what each position means. bind runs each
 * time the row is reused and rewrites the selection tint, noticeboard label, HTML body, homework
 * tag, reply button, time and author line. create inflates the text layout, and
 * MultipleImageViewHolder's bind calls this bind through super before filling its own views.
 */
package com.rennonor.SchoolDiary.adapter.channelmessages

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rey.material.widget.Button
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.v3.ChannelMessageViewsActivity
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.util.DateUtils

open class ChannelMessageViewHolder(
        view: View,
        showViewsButton: Boolean,
        showNoticeName: Boolean,
        val adapterListener: ChannelMessagesAdapterListener
) :
        RecyclerView.ViewHolder(view) {

    val textMessage: TextView = view.findViewById(R.id.textMessage)
    val noticeName: TextView = view.findViewById(R.id.noticeName)
    val createdByTextView: TextView = view.findViewById(R.id.createdBy)
    val designation: TextView = view.findViewById(R.id.createdByDesignation)
    val time: TextView = view.findViewById(R.id.time)
    val viewMessageButton: TextView = view.findViewById(R.id.viewMessageButton)
    val homeworkType: TextView = view.findViewById(R.id.homeworkType)
    val tagButton: Button = view.findViewById(R.id.tagBtn)
    val rootLayout: View = view.findViewById(R.id.root)
    val rootBackground: View = view.findViewById(R.id.rootLayout)
    val replyButton: Button = view.findViewById(R.id.replyButton)


    init {

        // Both flags are fixed at construction, so a holder keeps the same button and label
        // visibility for every message it later binds.
        if (!showViewsButton) {
            viewMessageButton.visibility = View.GONE
        } else {
            viewMessageButton.visibility = View.VISIBLE
            viewMessageButton.setOnClickListener { _ ->
                adapterListener.onViewMessageButtonClick(adapterPosition)
            }
        }

        // This only turns the label on; when the flag is false, the label keeps whatever
        // visibility the layout gives it.
        if (showNoticeName) {
            noticeName.visibility = View.VISIBLE
        }

        tagButton.setOnClickListener {
            adapterListener.onTagButtonClick(adapterPosition)
        }

        replyButton.setOnClickListener {
            adapterListener.onReplyButtonClick(adapterPosition)
        }

        // Returning true consumes the long press, so the plain click listener below does not also
        // fire.
        rootLayout.setOnLongClickListener {
            adapterListener.onLongItemClickListener(adapterPosition)
            true
        }

        rootLayout.setOnClickListener {
            adapterListener.onItemClickListener(adapterPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    open fun bind(channelMessage: ChannelMessage) {

        // Every bind sets a color, so a recycled row never keeps the tint from the message it
        // showed before.
        val color = if(adapterListener.isMessageSelected(adapterPosition)){
            0x9934B5E4.toInt()
        } else Color.WHITE

        rootBackground.setBackgroundColor(color)

        noticeName.text = itemView.resources.getString(R.string.noticeboard)  + ": "+ channelMessage.channelName + " - " + channelMessage.type

        if (channelMessage.text.isNullOrBlank())
            textMessage.visibility = View.GONE
        else {
            textMessage.visibility = View.VISIBLE
            // HTML parsing treats plain newlines as spaces, so they become <br> to keep line
            // breaks. The converted text is written back into the message object, and a second
            // bind of the same object finds no newlines left to convert.
            channelMessage.text = channelMessage.text!!.replace("\n", "<br>")
            textMessage.text = Html.fromHtml(channelMessage.text, Html.FROM_HTML_MODE_LEGACY)
        }

        // The type is compared case-insensitively, but subType must be exactly "Assignment". Any
        // other subType, including null, shows the worksheet label.
        if (channelMessage.type.equals("Homework", ignoreCase = true)) {
            homeworkType.visibility = View.VISIBLE
            if (channelMessage.subType == "Assignment") {
                homeworkType.text = itemView.context.getString(R.string.assignment)
            } else {
                homeworkType.text = itemView.context.resources.getString(R.string.worksheet)
            }

        } else {
            homeworkType.visibility = View.GONE
        }
        val preferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())

        // The role check is case-sensitive. For role "user" the reply button always shows; for
        // other roles it shows only on messages created by someone else. currentUser!! throws if
        // there is no current user.
        if(UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId()).userRole.equals("user",ignoreCase = false))
            replyButton.visibility = View.VISIBLE
        else if(channelMessage.createdBy.id != UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId()).currentUser!!.id)
            replyButton.visibility = View.VISIBLE
        else
            replyButton.visibility = View.GONE

        // If formatting updatedOn throws, the error is only printed, and a recycled row keeps the
        // time text from its last bind.
        try {
            time.text = DateUtils.getWallDisplayTime(itemView.context, channelMessage.updatedOn)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With first name "A" and last name "B" this builds "A B". With only a last name it builds
        // " B", and the trim below turns that into "B".
        var createdBy = ""
        if (!channelMessage.createdBy.firstName.isNullOrBlank())
            createdBy += channelMessage.createdBy.firstName
        if (!channelMessage.createdBy.lastName.isNullOrBlank())
            createdBy += " " + channelMessage.createdBy.lastName

        if (!channelMessage.createdBy.designation.isNullOrBlank()) {
            designation.visibility = View.VISIBLE
            designation.text = channelMessage.createdBy.designation
        } else
            designation.visibility = View.GONE

        Log.d("createdBy", Gson().toJson(channelMessage.createdBy))

        // When both name parts are blank, the school admin label is shown instead.
        if (createdBy.isBlank()) {
            createdByTextView.text = itemView.context.resources.getString(R.string.school_admin)
        } else
            createdByTextView.text = createdBy.trim()

    }

    /**
     * Opens the views screen for this message and passes messageId under the "MESSAGEID" extra.
     */
    open fun onViewsClick(channelMessage: ChannelMessage) {
        val intent = Intent(itemView.context, ChannelMessageViewsActivity::class.java)
        intent.putExtra("MESSAGEID", channelMessage.messageId)
        itemView.context.startActivity(intent)
    }

    companion object {
        fun create(
                parent: ViewGroup,
                showViewsButton: Boolean,
                showNoticeName: Boolean,
                adapterListener: ChannelMessagesAdapterListener
        ): ChannelMessageViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.channel_message_list_item_text, parent, false)
            return ChannelMessageViewHolder(view, showViewsButton, showNoticeName, adapterListener)
        }
    }
}
