package com.rennonor.SchoolDiary.pojo

/** A notice-board message id with one of its attachment ids (0 for a message without any). */
data class NoticeBoardIds(var noticeId: Long, var attachmentId: Long)
