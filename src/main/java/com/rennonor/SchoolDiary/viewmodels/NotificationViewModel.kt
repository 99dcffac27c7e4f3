package com.rennonor.SchoolDiary.viewmodels

/**
 * One dashboard feed card: the notification type, its type-specific details (meta), and the icon,
 * title and text that the card shows.
 */
abstract class NotificationViewModel<M>(val type: String, val meta: M) {
    abstract val icon: Int
    abstract val title: String
    abstract val text: String
}
