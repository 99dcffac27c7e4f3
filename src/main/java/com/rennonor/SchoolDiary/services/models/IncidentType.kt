package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * The type of an incident: an existing one by id, or a new one by name.
 */
class IncidentType : Serializable {
    var incidentTypeId: Long? = null
    var typeOfIncident: String? = null
}
