/*
 * Mutable Serializable trip record whose ids start at zero and whose other fields start null.
 */
package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

class TripSubscription : Serializable {
        companion object {
            /**
             * A fixed serialVersionUID lets serialized copies load while the class stays
             * compatible.
             */
            private const val serialVersionUID: Long = 1L
        }

    var tripId: Long = 0
    var routeId: Long = 0
    var lastKnownLocation: Coordinate? = null
    var stops: List<Coordinate>? = null
    var drawnRoute: String? = null
    var name: String? = null
    /**
     * Caretaker number and name are readable anywhere but settable only inside this class.
     */
    var caretakerNumber: String? = null
        private set
    var caretakerName: String? = null
        private set
}
