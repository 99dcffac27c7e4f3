package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.OrderPickupExchangeRequest
import com.rennonor.SchoolDiary.services.models.OrderPickupExchangeResponse

/**
 * Store calls of the exchange and return flow and of the payment gateway chooser; each suspends
 * and returns its outcome wrapped in Result.
 */
interface IEcommerceStoreTask {
    suspend fun getSingleProduct(forUserId: Long, productId: Long, childId: Long): Result<StoreProduct>

    suspend fun getAllProductsForVendor(forUserId: Long, vendorId: Long, childId: Long): Result<List<StoreProduct>>

    suspend fun pickupExchangeOrder(
        forUserId: Long,
        orderId: Long,
        request: OrderPickupExchangeRequest,
        confirm: Boolean
    ): Result<OrderPickupExchangeResponse>

    /** The gateways that can take a payment of the type (1 a store order) for the order id. */
    suspend fun getPaymentGateways(forUserId: Long, type: Int, orderId: Long): Result<List<UserResponse.PaymentGatewaysV2>>

    /** The gateways that can take a fee payment (type 0) of the fee detail ids, comma-separated. */
    suspend fun getPaymentGatewaysForFees(forUserId: Long, type: Int, feeDetailIds: String?): Result<List<UserResponse.PaymentGatewaysV2>>
}
