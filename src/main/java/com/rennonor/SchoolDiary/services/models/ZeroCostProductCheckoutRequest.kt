package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * Body of the zero-cost checkout started from a product page: the child and the SKU it is given.
 */
data class ZeroCostProductCheckoutRequest(val childId: Long, val skuId: Long) : Serializable
