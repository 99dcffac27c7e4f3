/*
 * Retrofit calls for a child's health records. Each method returns an unstarted Call, which is run
 * for example through awaitResult.
 */
package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.services.models.GrowthResponse
import com.rennonor.SchoolDiary.services.models.ImmunizationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A child's health records: growth measurements and vaccinations. forUserId goes in the user-id
 * header.
 */
interface HealthService {
    /**
     * The child's id goes in the path, as it does for immunizations.
     */
    @GET("health/growth/{childId}")
    fun getGrowth(@Header("user-id") forUserId: Long, @Path("childId") childId: Long): Call<ArrayList<GrowthResponse>>

    /**
     * Unlike the two reads, this call sends no user-id header, so the child is named only by the
     * body's childId.
     */
    @POST("health/growth")
    fun postGrowth(@Body growth: GrowthResponse): Call<GrowthResponse>

    @GET("health/immunizations/{childId}")
    fun getImmunizations(@Header("user-id") forUserId: Long, @Path("childId") childId: Long): Call<ArrayList<ImmunizationResponse>>
}
