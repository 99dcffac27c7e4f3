package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

/**
 * A bus trip running now on one route, with where the bus was last seen (null until it reports).
 */
class Trip : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }

    var routeId: Long = 0
    var name: String? = null
    var lastKnownLocation: Coordinate? = null
}
