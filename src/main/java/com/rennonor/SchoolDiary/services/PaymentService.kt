package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.services.models.PaymentHistoryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Payments the user made, for fees and in the store. forUserId goes in the user-id header.
 */
interface PaymentService {
    @GET("payments/history")
    fun getPaymentHistory(@Header("user-id") forUserId: Long): Call<PaymentHistoryResponse>
}
