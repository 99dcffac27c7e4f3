package com.rennonor.SchoolDiary.viewmodels

/**
 * A noticeboard message: the sender's image, the sender's name and the message text.
 */
class NoticeboardMetaViewModel(val image: String, val from: String, val text: String)
