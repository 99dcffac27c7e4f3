package com.rennonor.SchoolDiary.pojo

/**
 * A reply to a concern: its text and the files sent with it (content in base64).
 */
class UpdateUserConcern(
    var concernId: Long?,
    var text: String,
    var attachments: ArrayList<Attachment>
)
