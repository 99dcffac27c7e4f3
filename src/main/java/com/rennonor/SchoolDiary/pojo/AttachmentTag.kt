package com.rennonor.SchoolDiary.pojo

/**
 * A notice-board tag put on one attachment of a message; isOwned is 1 when the tag was put on the
 * attachment itself, 0 when it came with its message's tag.
 */
data class AttachmentTag(
    var tagId: Long,
    var tagName: String,
    var attachmentId: Long,
    var isOwned: Int)
