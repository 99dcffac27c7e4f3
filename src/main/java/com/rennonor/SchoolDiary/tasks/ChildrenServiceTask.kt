/*
 * Fetches children by id from the TrackerService for one user, returned as a NullableResult.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.TrackerService
import com.rennonor.SchoolDiary.services.awaitResultNullable
import retrofit2.Retrofit

/**
 * Children fetched from the school by id, with their routes and stops.
 */
class ChildrenServiceTask(val retrofit: Retrofit) {

    private val service = retrofit.create(TrackerService::class.java)

    /**
     * The vararg ids go out as one list; a call with no ids sends an empty list.
     */
    suspend fun getChildrenFromIds(forUserId: Long, vararg childIds: Long): NullableResult<List<Child>> =
        service.getChildren(forUserId, childIds.toList()).awaitResultNullable()
}
