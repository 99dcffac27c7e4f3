package com.rennonor.SchoolDiary.viewmodels

import com.rennonor.SchoolDiary.R

/**
 * An attendance feed card; the title is the attendance status.
 */
class AttendanceViewModel(override val text: String, meta: AttendanceMetaViewModel) :
    NotificationViewModel<AttendanceMetaViewModel>("Attendance", meta) {
    override val icon: Int
        get() = R.drawable.compose_calendar_days_solid
    override val title: String
        get() = "Attendance: " + meta.status
}
