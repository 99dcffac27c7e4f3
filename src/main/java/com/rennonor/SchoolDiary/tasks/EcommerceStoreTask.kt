/*
 * Declares the store and payment-gateway endpoints as a Retrofit interface and wraps them in
 * EcommerceStoreTask, whose suspending methods each make one call and return its Result. Every
 * call sends the user's id in the user-id header. Both gateway methods use the one gateways
 * endpoint: one passes an order id as text, the other a comma-separated list of fee detail ids, so
 * both go out in the same ids query.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.models.OrderPickupExchangeRequest
import com.rennonor.SchoolDiary.services.models.OrderPickupExchangeResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The store paths of the school API that the exchange flow and the gateway chooser call; the same
 * paths StoreTask's AsyncTasks call by hand.
 */
interface EcommerceStoreService {
    /**
     * Each path is an absolute URL, which Retrofit uses in place of the base URL of the instance
     * the service is created from.
     */
    @GET("https://api.backend.example/store/products/{productId}")
    fun getSingleProduct(
        @Header("user-id") forUserId: Long,
        @Path("productId") productId: Long,
        @Query("childId") childId: Long
    ): Call<StoreProduct>

    @GET("https://api.backend.example/store/vendors/{vendorId}/products")
    fun getAllProductsForVendor(
        @Header("user-id") forUserId: Long,
        @Path("vendorId") vendorId: Long,
        @Query("childId") childId: Long
    ): Call<List<StoreProduct>>

    /**
     * The confirm flag goes as a query parameter and the request as the body; the task takes them
     * in the opposite order.
     */
    @POST("https://api.backend.example/store/orders/{orderId}/return")
    fun pickupExchangeOrder(
        @Header("user-id") forUserId: Long,
        @Path("orderId") orderId: Long,
        @Query("confirm") confirm: Boolean,
        @Body request: OrderPickupExchangeRequest
    ): Call<OrderPickupExchangeResponse>

    /**
     * A null ids is left out of the query, as Retrofit does with null query values.
     */
    @GET("https://api.backend.example/paymentgateway/gateways")
    fun getPaymentGateways(
        @Header("user-id") forUserId: Long,
        @Query("type") type: Int,
        @Query("ids") ids: String?
    ): Call<List<UserResponse.PaymentGatewaysV2>>
}

/**
 * With no argument the Retrofit instance comes from the application's netComponent, so a screen
 * can build the task without passing one.
 */
class EcommerceStoreTask(val retrofit: Retrofit = (AppRennonor.getAppContext() as AppRennonor).netComponent.retrofit) :
    IEcommerceStoreTask {

    private val storeService = retrofit.create(EcommerceStoreService::class.java)

    override suspend fun getSingleProduct(forUserId: Long, productId: Long, childId: Long): Result<StoreProduct> =
        storeService.getSingleProduct(forUserId, productId, childId).awaitResult()

    override suspend fun getAllProductsForVendor(forUserId: Long, vendorId: Long, childId: Long): Result<List<StoreProduct>> =
        storeService.getAllProductsForVendor(forUserId, vendorId, childId).awaitResult()

    override suspend fun pickupExchangeOrder(
        forUserId: Long,
        orderId: Long,
        request: OrderPickupExchangeRequest,
        confirm: Boolean
    ): Result<OrderPickupExchangeResponse> =
        storeService.pickupExchangeOrder(forUserId, orderId, confirm, request).awaitResult()

    /**
     * The order id becomes the ids text, e.g. 42 is sent as ids=42.
     */
    override suspend fun getPaymentGateways(forUserId: Long, type: Int, orderId: Long): Result<List<UserResponse.PaymentGatewaysV2>> =
        storeService.getPaymentGateways(forUserId, type, orderId.toString()).awaitResult()

    override suspend fun getPaymentGatewaysForFees(forUserId: Long, type: Int, feeDetailIds: String?): Result<List<UserResponse.PaymentGatewaysV2>> =
        storeService.getPaymentGateways(forUserId, type, feeDetailIds).awaitResult()
}
