/*
 * Declares the suspend contract for location tracking. It covers loading a child's saved
 * locations, turning a list of coordinates into a directions response, and subscribing a user to
 * active routes, parent updates or current-location updates.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.ActiveRoutes
import com.rennonor.SchoolDiary.pojo.Coordinate
import com.rennonor.SchoolDiary.pojo.Locations
import com.rennonor.SchoolDiary.pojo.Subscription
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.GoogleDirectionsResponse

interface ITrackerTask {
    suspend fun getSavedLocations(forUserId: Long, childId : Long): Result<Locations>
    suspend fun getRouteCords(coordinates: List<Coordinate>): Result<GoogleDirectionsResponse>
    suspend fun subscribeForActiveRoutes(forUserId: Long): Result<ActiveRoutes>
    suspend fun subscribeForParent(
        forUserId: Long,
        signalRConnectionId: String?,
        routeId: Long?,
        useSignalRCore: Boolean
    ): Result<Subscription>
    /**
     * Void has no instances, so the Result here carries only success or failure and never a usable
     * payload.
     */
    suspend fun subscribeforCurrentLocation(
        forUserId : Long,
        childId : Long,
        location : Locations?
    ): Result<Void>
}
