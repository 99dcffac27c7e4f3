package com.rennonor.SchoolDiary.services.models

/**
 * A country's sign-in configuration (CountryService.getCountryConfig).
 */
data class CountryConfigResponse(
    val verificationMethods: List<CountryVerificationMethodResponse>
)
