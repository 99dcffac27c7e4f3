/*
 * Wraps the user management Retrofit service for sign-in. getOtp asks the server to send a
 * one-time code by mobile or by email, and login posts a username and password. Both wait for
 * their calls through the shared awaitResult helpers. getOtpForJava lets callers without
 * coroutines start getOtp on the IO dispatcher and receive a CompletableFuture instead.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.Authorization
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.UserManagementService
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.awaitResultNullable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture
import retrofit2.Retrofit
import java.util.concurrent.CompletableFuture
import javax.inject.Inject

class LoginTask @Inject constructor(val retrofit: Retrofit) {

    /**
     * A new scope is built on every call, so the request is not tied to any caller's lifecycle.
     * The future completes with whatever getOtp returns, including null.
     */
    fun getOtpForJava(username: String, isMobile: Boolean) : CompletableFuture<Result<Int>?> =  CoroutineScope(SupervisorJob() + Dispatchers.IO).async {
        getOtp(username, isMobile)
    }.asCompletableFuture()
    suspend fun getOtp(username: String, isMobile: Boolean) : Result<Int>? {
        // The service proxy is created again on each call. When isMobile is true the mobile
        // endpoint is used, and when it is false the email endpoint is used.
        val call = if (isMobile) retrofit.create(UserManagementService::class.java).getOtpOnMobile(username) else retrofit.create(UserManagementService::class.java).getOtpOnEmail(username)
        return call.awaitResult()
    }

    suspend fun login(username: String, password: String): NullableResult<Authorization> {
        val call = retrofit.create(UserManagementService::class.java).login(LoginRequest(username, password))
        return call.awaitResultNullable()
    }

    /**
     * Retrofit sends this as the login request body.
     */
    data class LoginRequest(val username: String, val password: String)
}
