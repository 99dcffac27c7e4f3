package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.services.models.CountryConfigResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Country settings, asked before there is a session.
 */
interface CountryService {
    /**
     * The sign-in methods of the country with this ISO 3166 code.
     */
    @GET("country/config/{code}")
    fun getCountryConfig(@Path("code") code: String): Call<CountryConfigResponse>
}
