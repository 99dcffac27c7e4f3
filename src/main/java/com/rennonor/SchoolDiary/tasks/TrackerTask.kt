/*
 * Implements ITrackerTask by forwarding each call to the Retrofit TrackerService, built once per
 * task, and returning its Result; saved locations, directions, active routes, subscriptions and
 * the posted location all go through that one service.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.ActiveRoutes
import com.rennonor.SchoolDiary.pojo.Coordinate
import com.rennonor.SchoolDiary.pojo.Locations
import com.rennonor.SchoolDiary.pojo.Subscription
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.TrackerService
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.models.GoogleDirectionsResponse
import retrofit2.Retrofit

class TrackerTask(val retrofit: Retrofit) : ITrackerTask {

    private val service = retrofit.create(TrackerService::class.java)

    override suspend fun getSavedLocations(forUserId: Long, childId: Long): Result<Locations> =
        service.getSavedLocations(forUserId, childId).awaitResult()

    /**
     * Takes no forUserId: only the coordinates are sent, and the answer is read as a
     * GoogleDirectionsResponse.
     */
    override suspend fun getRouteCords(coordinates: List<Coordinate>): Result<GoogleDirectionsResponse> =
        service.getDirections(coordinates).awaitResult()

    /**
     * Despite the subscribe name, this only asks the service for the user's active routes.
     */
    override suspend fun subscribeForActiveRoutes(forUserId: Long): Result<ActiveRoutes> =
        service.getActiveRoutes(forUserId).awaitResult()

    /**
     * The connection id and route id may be null and, like useSignalRCore, reach the service
     * unchanged.
     */
    override suspend fun subscribeForParent(
        forUserId: Long,
        signalRConnectionId: String?,
        routeId: Long?,
        useSignalRCore: Boolean
    ): Result<Subscription> = service.subscribeForParent(forUserId, signalRConnectionId, routeId, useSignalRCore).awaitResult()

    /** The answer has no body, so a success comes back as Result.Exception (see awaitResult). */
    override suspend fun subscribeforCurrentLocation(
        forUserId: Long,
        childId: Long,
        location: Locations?
    ): Result<Void> = service.postLocation(forUserId, childId, location).awaitResult()
}
