package com.rennonor.SchoolDiary.services.models

import com.google.gson.annotations.SerializedName

/**
 * The part of a Google Directions answer the tracker reads: the encoded polyline of each route.
 */
data class GoogleDirectionsResponse(val routes: List<Route>? = null) {
    data class Route(
        @SerializedName("overview_polyline")
        val overviewPolyline: Polyline? = null
    )

    data class Polyline(val points: String? = null)
}
