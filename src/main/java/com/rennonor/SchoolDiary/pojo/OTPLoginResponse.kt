/*
 * Holds a status string and an optional Authorization, which is null when omitted.
 */
package com.rennonor.SchoolDiary.pojo

data class OTPLoginResponse(
    val status: String,
    val loginResponse: Authorization? = null
)
