package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.pojo.Authorization
import com.rennonor.SchoolDiary.tasks.LoginTask
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sign-in calls, made before there is a session.
 */
interface UserManagementService {
    /**
     * Sends an OTP to the phone number; the answer is 1 when the number is registered, else 0.
     */
    @GET("ResetPassword/GetOtp")
    fun getOtpOnMobile(@Query("phoneNumber") username: String): Call<Int>

    /**
     * Sends an OTP to the email address; the answer is 1 when the address is registered, else 0.
     */
    @GET("ResetPassword/GetOtpByEmail")
    fun getOtpOnEmail(@Query("email") username: String): Call<Int>

    @POST("login")
    fun login(@Body request: LoginTask.LoginRequest): Call<Authorization>

    /**
     * Exchanges the stored authorization (sent by the client's headers) for a new session token,
     * answered as a JSON string.
     */
    @POST("migrate")
    fun migrate(): Call<String>
}
