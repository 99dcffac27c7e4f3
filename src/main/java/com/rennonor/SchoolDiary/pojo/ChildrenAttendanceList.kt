package com.rennonor.SchoolDiary.pojo

/**
 * A child as the attendance review lists it: name, id and roll number.
 */
data class ChildrenAttendanceList(val name: String?, val id: Long?, val rollNo: Int)
