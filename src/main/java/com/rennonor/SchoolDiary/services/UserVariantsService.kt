package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.pojo.Authorization
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The accounts (user variants) one session may act for.
 */
interface UserVariantsService {
    /**
     * The login answer of the session's current user; its allUsers are the accounts to pick from.
     */
    @GET("login")
    fun getLoginResponse(): Call<Authorization>

    /**
     * The login answer for one account of the session: its role, school and modules.
     */
    @GET("login/{id}")
    fun getLoginResponse(@Path("id") userId: Long, @Header("user-id") forUserId: Long = userId): Call<Authorization>
}
