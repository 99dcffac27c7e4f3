/*
 * Fills the view model's size map. For each ordered SKU it fetches the product, finds the
 * product's size attribute and records the size of each of that product's SKUs, keyed first by the
 * ordered SKU. Loading is cleared whether the loop ends normally or an exception stops it.
 */
package com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.services.Result
import java.util.Locale

suspend fun ExchangeStoreViewModel.fetchSize(skuIds: List<Long>) {
    try {
        for (sku in skuIds) {
            // The entry is reset before the fetch, so a SKU whose request fails keeps an empty
            // size map rather than older data.
            orderSizeMap.value!![sku] = HashMap()
            val result: Result<StoreProduct> = storeTask.getSingleProduct(loggedInUserId, sku, child.id)
            if (result !is Result.Ok) {
                error.postValue(true)
                continue
            }
            products[sku] = result.value
            // Id of the product's "size" attribute, if it has one
            var optSizeId: Long? = null
            for (type in result.value.getAttributes()) {
                // Matching ignores case, so "Size" or "SIZE" also count, and only the first such
                // attribute is used.
                if (type.type.lowercase(Locale.ROOT) == "size") {
                    optSizeId = type.id
                    break
                }
            }
            for (productSku in result.value.getSkus()) {
                for (attribute in productSku.attributes) {
                    if (optSizeId != null && attribute.id == optSizeId) {
                        orderSizeMap.value!![sku]!![productSku.id] = attribute.value
                    }
                }
            }
        }

        Log.d("SizeMap",Gson().toJson(orderSizeMap.value))
        loading.postValue(false)

    } catch (e: Exception) {
        error.postValue(true)
    }finally {
        loading.postValue(false)
    }
}
