package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * A type of incident the school has, as the types list gives it.
 */
data class IncidentTypeResponse(
    var id: Long = 0,
    var name: String? = null
) : Serializable
