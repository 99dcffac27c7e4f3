package com.rennonor.SchoolDiary.viewmodels

import com.rennonor.SchoolDiary.R

/**
 * An event feed card; the title is the event's day and month.
 */
class EventViewModel(override val text: String, meta: EventMetaViewModel) :
    NotificationViewModel<EventMetaViewModel>("Event", meta) {
    override val icon: Int
        get() = R.drawable.compose_calendar_regular
    override val title: String
        get() = meta.day + " " + meta.month
}
