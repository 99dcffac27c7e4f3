package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * The product (and its size, skuId) to be picked up from the parent.
 */
data class Pickup(val id: Long?, val skuId: Long?) : Serializable
