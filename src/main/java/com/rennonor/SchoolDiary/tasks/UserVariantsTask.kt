package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.Authorization
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.UserVariantsService
import com.rennonor.SchoolDiary.services.awaitResult
import retrofit2.Retrofit

/**
 * Loads the accounts of the session and the login answer of one of them.
 */
class UserVariantsTask(val retrofit: Retrofit) {

    /** The session's current login answer, whose allUsers list the accounts. */
    suspend fun getLoginResponse(): Result<Authorization> =
        retrofit.create(UserVariantsService::class.java).getLoginResponse().awaitResult()

    /** The login answer of the account forUserId. */
    suspend fun getLoginResponse(forUserId: Long): Result<Authorization> =
        retrofit.create(UserVariantsService::class.java).getLoginResponse(forUserId).awaitResult()
}
