package com.rennonor.SchoolDiary.services.models

/** A subject's classroom of a channel: its subject id, name and meeting link. */
data class VirtualClassroomSubjectResponse(
    val id: Long = 0,
    val name: String? = null,
    val url: String? = null)

/** The classrooms of a channel, or the reason (error) there is none to join. */
data class VirtualClassroomSubjectsResponse(
    val error: String? = null,
    val subjects: List<VirtualClassroomSubjectResponse>? = null)
