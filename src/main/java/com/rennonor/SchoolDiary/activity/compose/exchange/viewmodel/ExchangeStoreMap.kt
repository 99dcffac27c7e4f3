package com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel

import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.services.models.ExchangeItem

/**
 * The exchange editor's state, by ordered SKU id. Each SKU's list holds its unit counts by reason:
 * 1 unselected, 2 selected without a reason, 3 exchange size, 4 missing item, 5 wrong item,
 * 6 wrong size, 7 damaged (index 0 is unused).
 */
object ExchangeStoreMap {
    val dataMap: MutableMap<Long, MutableList<Int>> = LinkedHashMap()

    val map: Map<Long, MutableList<Int>>
        get() = dataMap

    /** Reason 3: units to deliver in another size, by the SKU id of that size. */
    val exchangesizeMap: MutableMap<Long, LinkedHashMap<Long, Int>> = LinkedHashMap()

    /** Reason 6: units received in a wrong size, by the SKU id of the size received. */
    val wrongsizeMap: MutableMap<Long, LinkedHashMap<Long, Int>> = LinkedHashMap()

    /** Reason 5: the product received instead of the one ordered. */
    val wrongItemMap: MutableMap<Long, StoreProduct> = LinkedHashMap()

    /** Reason 7: the remarks and photos of the damage. */
    val damagedMap: MutableMap<Long, ExchangeItem> = LinkedHashMap()

    fun getItems(skuId: Long): MutableList<Int> = dataMap.getOrPut(skuId) { MutableList(8) { 0 } }

    fun addSizeItems(skuId: Long, count: Int, size: Long) {
        exchangesizeMap.getOrPut(skuId) { LinkedHashMap() }[size] = count
    }

    fun addWrongSizeItems(skuId: Long, count: Int, size: Long) {
        wrongsizeMap.getOrPut(skuId) { LinkedHashMap() }[size] = count
    }

    fun reset() {
        dataMap.clear()
        exchangesizeMap.clear()
        wrongsizeMap.clear()
        wrongItemMap.clear()
        damagedMap.clear()
    }
}
