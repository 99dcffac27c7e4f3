package com.rennonor.SchoolDiary.datalayer

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.datalayer.models.StoreProductAttribute
import com.rennonor.SchoolDiary.datalayer.models.StoreProductV2
import com.rennonor.SchoolDiary.datalayer.models.StoreSku
import com.rennonor.SchoolDiary.pojo.StoreProduct

/**
 * The kit products and the cart kept in a user's local database (the store tables of
 * SqliteHelper), as the kit sheets read them. Nothing here reaches the server.
 */
class StoreQueries {

    /** How many units of a SKU a cart holds. */
    data class SkuCount(val skuId: Long, val count: Int)

    private fun product(forUserId: Long, productId: Long): StoreProduct =
        AppRennonor.getSqliteHelper(forUserId).mOpenHelper.getKitProduct(productId)
            ?: throw IllegalStateException("Kit product $productId is not stored")

    fun getKitProduct(forUserId: Long, productId: Long): StoreProductV2 {
        val product = product(forUserId, productId)
        return StoreProductV2(
            product.id,
            product.title,
            product.attributes.orEmpty().map { StoreProductAttribute(it.id ?: 0L, it.type, it.name) },
            product.media.orEmpty().mapNotNull { it.url }
        )
    }

    fun getKitSkusForProduct(forUserId: Long, productId: Long): List<StoreSku> =
        product(forUserId, productId).skus.orEmpty().map { sku ->
            StoreSku(
                sku.id,
                sku.type,
                sku.price?.price ?: 0.0,
                emptyList(),
                sku.attributes.orEmpty().map { StoreSku.Attribute(it.id ?: 0L, it.value ?: "") }
            )
        }

    fun getCartSkuCount(forUserId: Long, childId: Long, vendorId: Long): List<SkuCount> =
        AppRennonor.getSqliteHelper(forUserId).mOpenHelper.getCartProducts(childId, vendorId)
            .mapNotNull { it.skus.orEmpty().firstOrNull() }
            .map { SkuCount(it.id, it.quantity) }
}
