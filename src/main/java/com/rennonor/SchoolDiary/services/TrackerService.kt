package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.pojo.ActiveRoutes
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.Coordinate
import com.rennonor.SchoolDiary.pojo.Locations
import com.rennonor.SchoolDiary.pojo.Subscription
import com.rennonor.SchoolDiary.services.models.GoogleDirectionsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The bus tracker and the children's routes. forUserId goes in the user-id header.
 */
interface TrackerService {
    /** The location a parent saved for the child's stop. */
    @GET("tracker/locations/{childId}")
    fun getSavedLocations(@Header("user-id") forUserId: Long, @Path("childId") childId: Long): Call<Locations>

    @POST("tracker/locations/{childId}")
    fun postLocation(@Header("user-id") forUserId: Long, @Path("childId") childId: Long, @Body location: Locations?): Call<Void>

    /** The road path through the coordinates, as an encoded polyline. */
    @POST("tracker/directions")
    fun getDirections(@Body coordinates: List<Coordinate>): Call<GoogleDirectionsResponse>

    @GET("tracker/activeroutes")
    fun getActiveRoutes(@Header("user-id") forUserId: Long): Call<ActiveRoutes>

    /** Subscribes the live-location connection to the trips of the user's children (or of one route). */
    @POST("tracker/subscribe")
    fun subscribeForParent(
        @Header("user-id") forUserId: Long,
        @Query("connectionId") connectionId: String?,
        @Query("routeId") routeId: Long?,
        @Query("signalRCore") useSignalRCore: Boolean
    ): Call<Subscription>

    /** The children of these ids, with their routes and stops. */
    @POST("school/children")
    fun getChildren(@Header("user-id") forUserId: Long, @Body childIds: List<Long>): Call<List<Child>>
}
