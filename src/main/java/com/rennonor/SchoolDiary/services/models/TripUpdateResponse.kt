/*
 * Presents a trip update as MapData: a Driver marker that is always active and has an empty title.
 */
package com.rennonor.SchoolDiary.services.models

import com.rennonor.SchoolDiary.models.GoogleMapMarkerType

data class TripUpdateResponse(
    val id: Long,
    val routeId: Long,
    override var location: CoordinateResponse?
) : MapData {
    /**
     * Keyed by routeId rather than id, so every update for one route shares a uniqueId.
     */
    override val uniqueId: Long
        get() = this.routeId
    override val title: String
        get() = ""
    override val markerType: GoogleMapMarkerType
        get() = GoogleMapMarkerType.Driver
    override val isActive: Boolean
        get() = true
}
