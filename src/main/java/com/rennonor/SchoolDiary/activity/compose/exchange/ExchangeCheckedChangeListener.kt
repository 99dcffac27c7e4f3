/*
 * Handles ticking one exchange row's checkbox: it records the tick in checkedList and, when
 * ticked, folds the SKU's unassigned quantity (slot 1 of its per-reason count array) into slot 2,
 * moving the row from list2 into list1. The count array is then stored in ExchangeStoreMap.dataMap
 * under the initial SKU id. Both lists sit behind Ref.ObjectRef holders and are read through
 * element at call time. After every call the select-all state is recomputed and the list scrolls
 * to the top.
 */
package com.rennonor.SchoolDiary.activity.compose.exchange

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.google.gson.Gson
import com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel.ExchangeStoreMap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExchangeCheckedChangeListener(private val checkedList: SnapshotStateList<Boolean>, private val item: ExchangeListItem,
                                            private val currList: MutableList<Int>, private val list1 : Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>,
                                            private val list2: Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>, private val position: Int, private val scope: CoroutineScope,
                                            private val checkedAllDelegate: MutableState<Boolean>, private val listState: LazyListState
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedList[item.ogIndex] = checked
        if(checked){
            // No reason-2 row yet: the whole unassigned count becomes slot 2, e.g. [_,3,0] turns
            // into [_,0,3], a new reason-2 row goes to the top of list1 and the row at position
            // leaves list2.
            if(currList[2] ==0){
                currList[2] = currList[1]
                currList[1] = 0
                list1.element.add(0, ExchangeListItem(item.name, item.orderId, item.index, currList[2], 2, item.size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                list2.element.removeAt(position)
                Log.d("Adding Item", Gson().toJson(currList))
            }else{
                // A reason-2 row already exists, so its count is raised instead; the code relies
                // on such a row being in list1 for the same index and SKU.
                var loc = -1
                for(i in list1.element.indices){
                    val element = list1.element[i]
                    if(element.index ==item.index && element.intialSkuId == item.intialSkuId && element.reason ==2){
                        loc = i
                        break
                    }
                }
                currList[2] = currList[2] + currList[1]
                currList[1] = 0
                list2.element.remove(item)
                list1.element.removeAt(loc)
                list1.element.add(loc, ExchangeListItem(item.name, item.orderId, item.index, currList[2], 2, item.size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
            }
            ExchangeStoreMap.dataMap[item.intialSkuId] = currList
            Log.d("checkedAny :: 0", Gson().toJson(ExchangeStoreMap.map))
            Log.d("checkedAny :: 1", Gson().toJson(list1.element))
            Log.d("checkedAny :: 2", Gson().toJson(list2.element))
        }
        // Unticking changes only checkedList; select-all follows whether any unassigned rows
        // remain in list2.
        checkedAllDelegate.value = list2.element.isEmpty()
        Log.d("checkedAny", checkedList.toString())
        scope.launch(
            block = ExchangeScrollToTop(listState)
        )
    }
}
