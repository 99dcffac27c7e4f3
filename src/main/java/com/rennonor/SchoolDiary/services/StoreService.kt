package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.pojo.CartAdd
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The school store. forUserId goes in the user-id header.
 */
interface StoreService {
    /** Sets how many of each SKU the child's cart at the vendor holds (0 removes it). */
    @POST("store/cart/modify")
    fun modifyCart(
        @Header("user-id") forUserId: Long,
        @Query("vendorId") vendorId: Long,
        @Body cartAdds: @JvmSuppressWildcards List<CartAdd>
    ): Call<Void>
}
