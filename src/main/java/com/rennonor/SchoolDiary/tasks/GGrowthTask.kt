/*
 * Sends and loads children's growth measurements through the HealthService.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.services.HealthService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.models.GrowthResponse
import retrofit2.Retrofit

/**
 * Growth measurements of children.
 */
class GGrowthTask(val retrofit: Retrofit) {

    /**
     * Built once when the task is made and reused by both calls.
     */
    private val service = retrofit.create(HealthService::class.java)

    /** Stores the measurement; true when the school took it. */
    suspend fun postGrowthResponse(growth: GrowthResponse): Boolean =
        service.postGrowth(growth).awaitResult() is Result.Ok

    /**
     * Unlike postGrowthResponse, which sends no user id, this passes forUserId to the service
     * along with the child.
     */
    suspend fun getGrowth(forUserId: Long, childId: Long): Result<ArrayList<GrowthResponse>> =
        service.getGrowth(forUserId, childId).awaitResult()
}
