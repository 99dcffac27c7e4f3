/*
 * Shows noticeboard meta as a notification with the channel icon, reading the title and text from
 * meta.from and meta.text on every access.
 */
package com.rennonor.SchoolDiary.viewmodels

import com.rennonor.SchoolDiary.R

class NoticeboardViewModel(meta: NoticeboardMetaViewModel) :
    NotificationViewModel<NoticeboardMetaViewModel>("Channel", meta) {
    override val icon: Int
        get() = R.drawable.channel
    override val title: String
        get() = meta.from
    override val text: String
        get() = meta.text
}
