package com.rennonor.SchoolDiary.observers

import com.rennonor.SchoolDiary.pojo.Coordinate

/**
 * A live connection to the bus locations: it reports each route's new position, its own state,
 * and the connection id the server knows it by (used to subscribe to trips).
 */
interface ITrackerLocationListener {
    /** Null until the connection is first started. */
    val state: TrackerLocationListenerState?

    fun start()
    fun setOnRouteUpdateCallback(callback: (RouteMovementUpdate) -> Unit)
    fun setOnStateChangedCallback(callback: (TrackerLocationListenerState) -> Unit)
    fun setOnConnectionIdChangedCallback(callback: (String) -> Unit)
}

/** A bus of a route reported at a new place. */
class RouteMovementUpdate(
    var routeId: Long = 0,
    var location: Coordinate? = null
)
