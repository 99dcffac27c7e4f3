package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

/**
 * A point on the map, in degrees.
 */
class Coordinate : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }

    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
