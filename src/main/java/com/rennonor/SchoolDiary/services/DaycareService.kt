package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.pojo.DaycareFieldsGroupResponse
import com.rennonor.SchoolDiary.pojo.FieldEntryRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Daycare entries. forUserId goes in the user-id header.
 */
interface DaycareService {
    /** Stores an entry for its children; answers the entry as kept, with its group id. */
    @POST("daycare/fieldentries")
    fun postFieldEntries(@Header("user-id") forUserId: Long, @Body request: FieldEntryRequest): Call<DaycareFieldsGroupResponse>

    /** Takes one child out of an entry, or removes the whole entry when childId is null. */
    @DELETE("daycare/fieldentries/{groupId}")
    fun deleteGroup(
        @Header("user-id") forUserId: Long,
        @Path("groupId") groupId: Long,
        @Query("childId") childId: Long?
    ): Call<DaycareFieldsGroupResponse>

    /** The daycare activities offered, by age group in months. */
    @GET("daycare/activities")
    fun getActivities(@Header("user-id") forUserId: Long): Call<ArrayList<UserPreferenceManager.DaycareActivityGroup>>
}
