package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.services.models.VirtualClassroomResponse
import com.rennonor.SchoolDiary.services.models.VirtualClassroomSubjectsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface VirtualClassroomService {
    /** The channels the user has a virtual classroom in. */
    @GET("virtualclassroom/channels")
    fun getChannels(@Header("user-id") forUserId: Long): Call<List<VirtualClassroomResponse>>

    /** The classrooms of a channel (one subject's only when subjectId is given). */
    @GET("virtualclassroom/subjects")
    fun getSubjects(
        @Header("user-id") forUserId: Long,
        @Query("channelId") channelId: Long,
        @Query("subjectId") subjectId: Long?,
        @Query("email") email: String?,
        @Query("join") join: Boolean?,
        @Query("deleteExisting") deleteExisting: Boolean?
    ): Call<VirtualClassroomSubjectsResponse>

    /** Hands the server the Google account's one-time code, for it to create meetings for the user. */
    @POST("virtualclassroom/googlemeet/auth")
    fun googleMeetAuth(@Header("user-id") forUserId: Long, @Body body: Map<String, String>): Call<Void>
}
