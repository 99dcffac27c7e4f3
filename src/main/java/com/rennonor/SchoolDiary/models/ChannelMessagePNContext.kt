package com.rennonor.SchoolDiary.models

/**
 * Push context of a notice-board message: enough to show the message without fetching it.
 */
class ChannelMessagePNContext : PNContext() {
    companion object {
        val `idntifier` = "pn-channel-message-v1"
    }

    override val idntifier: String = Companion.idntifier
    var channelMessageId: Long = 0
    var text: String? = null
    /**
     * The message's attachments; null when it has none.
     */
    var media: List<Media>? = null

    class Media {
        var attachmentId: Long = 0
        var fileName: String? = null
        var mimeType: String? = null
        var url: String? = null
        var thumbUrl: String? = null
    }
}
