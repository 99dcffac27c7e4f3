package com.rennonor.SchoolDiary.services.models

import com.rennonor.SchoolDiary.pojo.StoreProduct
import java.io.Serializable

/**
 * A summary line of OrderReturnToFieldRequest: the product to deliver and the one to pick up
 * (each narrowed to one SKU), why, the parent's remarks and photos.
 */
class ExchangeItem(
    var delivery: StoreProduct? = null,
    var pickup: StoreProduct? = null,
    var returnOrExchangeType: ReturnOrExchangeType? = null,
    var remarks: String? = null,
    var media: Collection<String>? = null
) : Serializable
