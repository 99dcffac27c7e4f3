package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * The product (and its size, skuId) to be delivered in exchange.
 */
data class Delivery(val id: Long?, val skuId: Long?) : Serializable
