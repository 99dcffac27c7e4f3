/*
 * Implements IparentConcernTask by handing each call to the Retrofit ParentConcernService, built
 * once per task, and returning its Result unchanged.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.Concern
import com.rennonor.SchoolDiary.pojo.ConcernCategoryItem
import com.rennonor.SchoolDiary.pojo.UpdateUserConcern
import com.rennonor.SchoolDiary.pojo.UserConcern
import com.rennonor.SchoolDiary.pojo.UserConcernMessage
import com.rennonor.SchoolDiary.services.ParentConcernService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import retrofit2.Retrofit

class ParentConcernTask(val retrofit: Retrofit) : IparentConcernTask {

    private val service = retrofit.create(ParentConcernService::class.java)

    /**
     * The concern id is a String and goes to the service as is, together with the new status.
     */
    override suspend fun updateStatusCode(forUserId: Long, concernId: String, status: String): Result<Concern> =
        service.updateStatus(forUserId, concernId, status).awaitResult()

    override suspend fun getConcernCategory(forUserId: Long): Result<ArrayList<ConcernCategoryItem>?> =
        service.getConcernCategory(forUserId).awaitResult()

    /**
     * Maps to the service's getConcerns; a null newerThan is passed on as null.
     */
    override suspend fun getConcenList(forUserId: Long, newerThan: String?): Result<UserConcern> =
        service.getConcerns(forUserId, newerThan).awaitResult()

    override suspend fun getMessages(forUserId: Long, newerThan: String?): Result<UserConcernMessage> =
        service.getMessages(forUserId, newerThan).awaitResult()

    /**
     * The reply goes through the service's postMessage, and its Double answer is returned as the
     * service gives it.
     */
    override suspend fun updateUserConcern(forUserId: Long, updateConcern: UpdateUserConcern): Result<Double> =
        service.postMessage(forUserId, updateConcern).awaitResult()
}
