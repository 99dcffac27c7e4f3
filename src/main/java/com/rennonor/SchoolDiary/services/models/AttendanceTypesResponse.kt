package com.rennonor.SchoolDiary.services.models

/**
 * A sub-type the school configures for an attendance mode ("leave" → "Sick leave"), for students
 * or staff.
 */
data class AttendanceTypesResponse(
    val id: Long = 0,
    val attendanceMode: String = "",
    val attendanceTypeFor: String = "",
    val attendanceType: String? = null
)
