package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * A period of a grade's day, with the subjects its teachers teach in it.
 */
data class PeriodResponse(
    val periodId: Long = 0,
    val periodNumber: Int = 0,
    val startTime: String? = null,
    val endTime: String? = null,
    val teacherSubjects: ArrayList<TeacherSubject>? = null
) : Serializable {
    data class TeacherSubject(val subjectName: String? = null) : Serializable
}
