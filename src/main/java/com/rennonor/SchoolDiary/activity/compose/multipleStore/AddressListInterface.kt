/*
 * Retrofit endpoint that fetches the store stops as plain strings.
 */
package com.rennonor.SchoolDiary.activity.compose.multipleStore

import retrofit2.Call
import retrofit2.http.GET

interface AddressListInterface {
    @GET("/store/stopsList")
    fun fetchStops(
    ): Call<List<String>>
}
