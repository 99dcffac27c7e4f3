/*
 * Retrofit calls for parent concerns. The two reads of concerns and messages take an optional
 * newerThan filter. Replies and status changes are written back through the other calls, and every
 * call carries the user-id header.
 */
package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.pojo.Concern
import com.rennonor.SchoolDiary.pojo.ConcernCategoryItem
import com.rennonor.SchoolDiary.pojo.UpdateUserConcern
import com.rennonor.SchoolDiary.pojo.UserConcern
import com.rennonor.SchoolDiary.pojo.UserConcernMessage
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Parent concerns. forUserId goes in the user-id header.
 */
interface ParentConcernService {
    @GET("parentconcern/categories")
    fun getConcernCategory(@Header("user-id") forUserId: Long): Call<ArrayList<ConcernCategoryItem>>

    @GET("parentconcern")
    fun getConcerns(@Header("user-id") forUserId: Long, @Query("newerThan") newerThan: String?): Call<UserConcern>

    /**
     * Takes the same optional newerThan as getConcerns and answers a single UserConcernMessage
     * wrapper.
     */
    @GET("parentconcern/messages")
    fun getMessages(@Header("user-id") forUserId: Long, @Query("newerThan") newerThan: String?): Call<UserConcernMessage>

    /**
     * The answer body is parsed as a number (Double).
     */
    @POST("parentconcern/messages")
    fun postMessage(@Header("user-id") forUserId: Long, @Body updateConcern: UpdateUserConcern): Call<Double>

    /**
     * Both concernId and status are path segments, which Retrofit URL-encodes by default. The
     * answer is read as a Concern.
     */
    @PUT("parentconcern/{concernId}/status/{status}")
    fun updateStatus(
        @Header("user-id") forUserId: Long,
        @Path("concernId") concernId: String,
        @Path("status") status: String
    ): Call<Concern>
}
