/*
 * Renders one exchange row inside a column: ExchangeStoreItem draws the entry at position in list1
 * and is given a check listener and an ExchangeSizeChangeListener built from the same lists,
 * position and item. Because list1 is read through its Ref holder on each composition, the slot
 * shows whichever list the holder currently points to.
 */
package com.rennonor.SchoolDiary.activity.compose.exchange

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.rennonor.SchoolDiary.activity.compose.exchange.ui.ExchangeStoreItem

import kotlin.jvm.internal.Ref

internal class ExchangeStoreItemSlot(private val list1: Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>, private val position: Int, private val activity: ExchangeStoreActivity,
                                    private val checkedList: SnapshotStateList<Boolean>, private val item: ExchangeListItem,
                                    private val list2 : Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>, private val resetSize: Ref.LongRef, private val checkedAllDelegate: MutableState<Boolean>) : @Composable
    (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The displayed row is read fresh from list1, while both listeners receive the item
        // captured at construction.
        ExchangeStoreItem(item = list1.element[position], activity = activity, showBar = true, itemCheckListener =  ExchangeItemCheckListener(
            checkedList, item, list1, position, list2, resetSize, checkedAllDelegate
        ), sizeSelectionListener = ExchangeSizeChangeListener(item, list1, position, list2, resetSize, activity))
    }
}
