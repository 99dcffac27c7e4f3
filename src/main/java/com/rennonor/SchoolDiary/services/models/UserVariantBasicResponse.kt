package com.rennonor.SchoolDiary.services.models

/**
 * One account a login gives access to (Authorization.allUsers); kept in the preferences as the
 * list of accounts the user can switch between.
 */
data class UserVariantBasicResponse(
    val id: Long,
    val fullName: String,
    val role: String,
    val instituteName: String? = null,
    // The login answer's allUsers also name the parts of the name.
    val firstName: String? = null,
    val lastName: String? = null
)
