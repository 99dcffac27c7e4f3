/*
 * Check-change handler for one selected row of the exchange editor. Checking does nothing.
 * Unchecking removes the row from list1, updates the per-SKU counts in ExchangeStoreMap, and puts
 * the merged remainder into list2.
 */
package com.rennonor.SchoolDiary.activity.compose.exchange

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel.ExchangeStoreMap
import kotlin.jvm.internal.Ref

/**
 * Unchecking a selected row gives its units back to the unselected remainder (slot 1) and its row
 * in list2, and drops the details kept for its reason.
 */
internal class ExchangeItemCheckListener(
    private val checkedList: SnapshotStateList<Boolean>, private val item: ExchangeListItem,
    private val list1: Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>, private val position: Int,
    private val list2: Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>, private val resetSize: Ref.LongRef,
    private val checkedAllDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // A position past the end of list1 is stale, so nothing changes.
        if (checked || position >= list1.element.size) return
        val row = list1.element[position]
        val currList = ExchangeStoreMap.getItems(row.intialSkuId)
        // For example, with 3 units under reason 3, 2 unselected and a row count of 3, reason 3
        // drops to 0 and slot 1 rises to 5; maxOf keeps a slot from going below zero.
        currList[row.reason] = maxOf(0, currList[row.reason] - row.count)
        currList[1] = currList[1] + row.count
        ExchangeStoreMap.dataMap[row.intialSkuId] = currList
        when (row.reason) {
            3 -> ExchangeStoreMap.exchangesizeMap.remove(row.intialSkuId)
            5 -> ExchangeStoreMap.wrongItemMap.remove(row.intialSkuId)
            6 -> ExchangeStoreMap.wrongsizeMap.remove(row.intialSkuId)
            7 -> ExchangeStoreMap.damagedMap.remove(row.intialSkuId)
        }
        list1.element.removeAt(position)
        // Finds the unselected row of the same product and SKU. When it exists, it is replaced
        // with the new total; otherwise a row is inserted at ogIndex, clamped to list2's size.
        val loc = list2.element.indexOfFirst { it.index == row.index && it.intialSkuId == row.intialSkuId }
        val back = ExchangeListItem(row.name, row.orderId, row.index, currList[1], 1, resetSize.element, row.sizeMap, row.url,
            ogIndex = item.ogIndex, intialSize = row.intialSize, intialSkuId = row.intialSkuId)
        if (loc >= 0) list2.element[loc] = back else list2.element.add(minOf(item.ogIndex, list2.element.size), back)
        if (item.ogIndex < checkedList.size) checkedList[item.ogIndex] = false
        // The check-all state is true only when no unselected rows remain.
        checkedAllDelegate.value = list2.element.isEmpty()
    }
}
