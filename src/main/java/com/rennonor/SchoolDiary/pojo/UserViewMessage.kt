package com.rennonor.SchoolDiary.pojo

/**
 * One reader of a notice-board message, as GET ChannelMessageState/{messageId} lists them: who read
 * it and when (readDate, an ISO date-time).
 */
data class UserViewMessage(
    var messageId: Long = 0,
    var userId: Long = 0,
    var readDate: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var role: String? = null,
    var imageUrl: String? = null)
