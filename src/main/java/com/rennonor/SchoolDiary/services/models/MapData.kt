package com.rennonor.SchoolDiary.services.models

import com.rennonor.SchoolDiary.models.GoogleMapMarkerType

/**
 * Something the tracker map shows as a marker.
 */
interface MapData {
    /** Identifies the marker, so an update moves it instead of adding another. */
    val uniqueId: Long
    val title: String
    val markerType: GoogleMapMarkerType
    val isActive: Boolean
    val location: CoordinateResponse?
}
