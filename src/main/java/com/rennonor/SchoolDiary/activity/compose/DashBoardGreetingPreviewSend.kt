/*
 * Opens the channel message screen for a PNContext. When invoked, it copies the context's id, text
 * and media into a ChannelMessage with Attachment entries. It serializes that message with Gson
 * and starts ChannelMessageActivity from the board with the JSON as the "MESSAGE" extra.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.content.Intent
import com.google.gson.Gson
import com.rennonor.SchoolDiary.activity.v2.ChannelMessageActivity
import com.rennonor.SchoolDiary.models.ChannelMessagePNContext
import com.rennonor.SchoolDiary.models.PNContext
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.ChannelMessage

internal class DashBoardGreetingPreviewSend(
    private val board: DashBoard,
    private val pnContext: PNContext
) : () -> Unit {
    override fun invoke() {
        val message = ChannelMessage()
        // The cast throws for any other PNContext type, so only ChannelMessagePNContext instances
        // work here.
        val context = this.pnContext as ChannelMessagePNContext
        message.messageId = context.channelMessageId
        message.text = context.text
        // With no media, attachments stays null rather than empty.
        message.attachments = context.media?.map {
            val attachment = Attachment()
            attachment.fileName = it.fileName
            attachment.attachmentId = it.attachmentId
            attachment.mimeType = it.mimeType
            attachment.url = it.url
            attachment.thumbUrl = it.thumbUrl
            attachment
        }?.toList()

        val intent = Intent(this.board, ChannelMessageActivity::class.java)
        intent.putExtra("MESSAGE", Gson().toJson(message))
        this.board.startActivity(intent)
    }
}
