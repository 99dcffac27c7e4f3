package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.services.models.IncidentReportResponse
import com.rennonor.SchoolDiary.services.models.IncidentTypeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Incident reports. forUserId goes in the user-id header.
 */
interface IncidentService {
    /** The reports the user raised or is named in, changed after newerThan when it is given. */
    @GET("incidents")
    fun getIncidents(@Header("user-id") forUserId: Long, @Query("newerThan") newerThan: String?): Call<ArrayList<IncidentReportResponse>>

    @GET("incidents/types")
    fun getIncidentTypes(@Header("user-id") forUserId: Long): Call<ArrayList<IncidentTypeResponse>>

    @POST("incidents")
    fun postIncident(@Header("user-id") forUserId: Long, @Body incident: IncidentReportResponse): Call<IncidentReportResponse>

    /** Updates the report with the body's id. */
    @PUT("incidents")
    fun putIncident(@Header("user-id") forUserId: Long, @Body incident: IncidentReportResponse): Call<IncidentReportResponse>

    @DELETE("incidents/{id}")
    fun deleteIncident(@Header("user-id") forUserId: Long, @Path("id") incidentId: Long): Call<IncidentReportResponse>
}
