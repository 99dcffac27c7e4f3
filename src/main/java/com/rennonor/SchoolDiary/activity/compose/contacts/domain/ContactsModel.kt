package com.rennonor.SchoolDiary.activity.compose.contacts.domain

import java.io.Serializable

/**
 * One row of the contacts screen: a staff member (profile true) or a student, with the name
 * parts, the line under the name (subTitle), the photo URL and the initials shown without one.
 */
data class ContactsModel(
    val id: Long,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val finalName: String,
    val designation: String,
    val role: String,
    val grade: String?,
    val subTitle: String,
    val imageUrl: String,
    val initials: String,
    val profile: Boolean
) : Serializable
