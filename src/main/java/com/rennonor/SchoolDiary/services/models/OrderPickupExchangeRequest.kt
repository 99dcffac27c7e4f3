package com.rennonor.SchoolDiary.services.models

import com.rennonor.SchoolDiary.pojo.CartCheckOut
import java.io.Serializable

/**
 * The body of POST store/orders/{orderId}/return: the lines to pick up or deliver and the address
 * to use for them.
 */
data class OrderPickupExchangeRequest(
    val items: ArrayList<Items>,
    val address: CartCheckOut.DeliveryAddress?
) : Serializable

/**
 * The answer to a pickup or exchange order: created once placed; otherwise an error to show, or
 * the products out of stock that will be refunded if the user confirms.
 */
data class OrderPickupExchangeResponse(
    val created: Boolean,
    val error: String?,
    val refund: List<Refund>?
) : Serializable {
    data class Refund(val productId: Long?) : Serializable
}
