package com.rennonor.SchoolDiary.services.models

import com.rennonor.SchoolDiary.pojo.StoreProduct
import java.io.Serializable

/**
 * A vendor's store as a child sees it: its type ("kit" or "category") and, for a kit, the
 * products in it.
 */
data class StoreType(
    val type: String? = null,
    val storeProduct: ArrayList<StoreProduct>? = null
) : Serializable
