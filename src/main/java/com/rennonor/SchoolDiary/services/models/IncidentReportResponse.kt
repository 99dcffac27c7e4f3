/*
 * Holds one incident report: who raised it, its dates, status, details, resolution, type, the
 * students and users involved, and three attachment lists. It is Serializable, so any nested
 * object present must also be Serializable for serialization to succeed.
 */
package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * Only raisedByUserId, dateOfIncident and incidentStatus are non-null with no default, so every
 * construction must supply them; all other fields default to null.
 */
data class IncidentReportResponse(
    var id: Long? = null,
    var raisedByUserId: Long,
    var raisedBy: String? = null,
    var resolution: String? = null,
    var createdDate: String? = null,
    var resolutionDate: String? = null,
    var dateOfIncident: String,
    var isDeleted: Boolean? = null,
    var incidentStatus: String,
    var detailsOfIncident: String? = null,
    var incidentType: IncidentType? = null,
    var incidentTypeId: Long? = null,
    var informToParent: Boolean? = null,
    var students: List<ChildIncidentResponse>? = null,
    var users: List<UserIncidentResponse>? = null,
    var resolutionAttachments: ArrayList<IncidentAttachment>? = null,
    var incidentMediaAttachment: ArrayList<IncidentAttachment>? = null,
    var incidentAttachments: ArrayList<IncidentAttachment>? = null
) : Serializable {
}
