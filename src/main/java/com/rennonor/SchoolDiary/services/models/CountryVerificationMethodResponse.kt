package com.rennonor.SchoolDiary.services.models

/**
 * A way a country's users sign in: name is "Email" or "Phone"; isOTPSupported tells whether a
 * one-time password can be sent that way.
 */
data class CountryVerificationMethodResponse(
    val name: String,
    val isOTPSupported: Boolean
)
