/*
 * Reacts to a change of count, reason or size on one exchange row (list1 at position). Per initial
 * SKU it keeps a count array indexed by reason, with slot 1 holding the quantity not yet given a
 * reason; each change moves quantity between slots and then rebuilds the affected rows in list1
 * (assigned) and list2 (unassigned) to match the array. A changed count rebalances slots, an
 * unchanged count with the same reason only records a new size, and a new reason moves the row's
 * quantity and, for reasons 5 and 7, opens a detail screen. The array is written back to
 * ExchangeStoreMap.dataMap, and per-size tallies for reasons 3 and 6 go to the store's size maps.
 */
package com.rennonor.SchoolDiary.activity.compose.exchange

import android.content.Intent
import android.util.Log

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.google.gson.Gson
import com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel.ExchangeStoreMap
import com.rennonor.SchoolDiary.activity.store.DamagedProductActivity
import com.rennonor.SchoolDiary.activity.store.WrongItemReceivedActivity

import kotlin.jvm.internal.Ref

internal class ExchangeSizeChangeListener(private val item: ExchangeListItem, private val list1 : Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>, private val position: Int,
                                         private val list2: Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>, private val resetSize: Ref.LongRef, private val activity: ExchangeStoreActivity) :
    Function4<Long, Int, Long, Int, Unit> {
    /**
     * index, reason, size and count are the row's new values; item holds its values before the
     * change.
     */
    override fun invoke(index: Long, reason: Int, size: Long, count: Int) {
        val currList =ExchangeStoreMap.getItems(item.intialSkuId)
        // The branch is chosen by comparing with the row currently at position, not with item.
        if(list1.element[position].count != count){
            val prevCount = currList[reason]
            var loc = -1
            // loc is the first slot from 1 to 6 whose stored count exceeds the new count, or -1
            // when none does.
            for (i in 1..6){
                if(currList[i] >count){
                    loc = i
                    break;
                }
            }
            // Nothing is unassigned yet, so the quantity taken off the row becomes the new
            // unassigned amount and a fresh list2 row is created for it.
            if(currList[1] ==0){
                var checkeditemsInPurl =false
                for(item2 in list1.element){
                    if(item2.index ==item.index && item.intialSkuId == item2.intialSkuId && item2.reason ==item.reason){

                        checkeditemsInPurl =true
                    }
                }
                // E.g. item.count 5 lowered to 3: slot reason drops by 2 when a matching row is in
                // list1, or is set to 2 otherwise, and slot 1 becomes 2.
                if(checkeditemsInPurl){
                    currList[reason] = currList[reason] -(item.count -count)
                    currList[1] = item.count -count
                }else{
                    currList[reason] = item.count -count
                    currList[1] = item.count -count

                }
                // Rows are replaced by removing and re-adding a new ExchangeListItem at the same
                // index of the SnapshotStateList.
                list1.element.removeAt(position)
                list1.element.add(position, ExchangeListItem(item.name, item.orderId, index, count, reason, size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))


                // The unassigned row returns to the item's original index in list2 with reason 1
                // and resetSize as its size.
                list2.element.add(item.ogIndex, ExchangeListItem(item.name, item.orderId, index, currList[1], 1, resetSize.element, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))


            }else{
                // No slot exceeds the new count: every other reason from 2 to 6 is cleared and
                // this reason takes the whole count.
                if(loc == -1){
                    for(i in 2..6){
                        if(i==reason){
                            continue
                        }
                        currList[i] = 0
                    }
                    currList[reason] = count
                    // E.g. slot 1 = 2, previous count 3, new count 4: slot 1 becomes 2 + 3 - 4 =
                    // 1.
                    currList[1] = currList[1] +prevCount -count

                    // Rows matched by ExchangeItemMatchFilter are dropped and the updated row is
                    // appended at the end of list1 rather than kept at position.
                    list1.element.removeAll(ExchangeItemMatchFilter(index, item))

                    list1.element.add(ExchangeListItem(item.name, item.orderId, index, count, reason, size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))

                    var loc4 = -1
                    // No break, so loc4 ends on the last list2 row with the same index and SKU.
                    for(j in list2.element.indices){
                        val element = list2.element[j]
                        if(element.index ==item.index &&element.intialSkuId ==item.intialSkuId){
                            loc4 = j
                        }
                    }
                    // The unassigned row is created, dropped when slot 1 reaches 0, or rebuilt
                    // with the new slot 1 count.
                    if(loc4 == -1){
                        list2.element.add(item.ogIndex, ExchangeListItem(item.name, item.orderId, index, currList[1], 1, resetSize.element, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                    }else if(currList[1] == 0){
                        list2.element.removeAt(loc4)
                    }else{
                        list2.element.removeAt(loc4)
                        list2.element.add(loc4, ExchangeListItem(item.name, item.orderId, index, currList[1], 1, resetSize.element, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                    }


                } else if(currList[item.reason] >=count){
                    // The row's current reason holds at least the new count: it is cut to count
                    // and the excess returns to slot 1, e.g. slot 2 = 4, slot 1 = 1, count 2 gives
                    // slot 2 = 2 and slot 1 = 3.
                    val prev = currList[item.reason]
                    currList[item.reason] = count
                    currList[1] = currList[1] +(prev -count)
                    // This loc shadows the outer one and ends on the last matching list2 row; the
                    // code relies on such a row existing here.
                    var loc = -1
                    for(j in list2.element.indices){
                        val element = list2.element[j]
                        if(element.index ==item.index &&element.intialSkuId ==item.intialSkuId){
                            loc = j
                        }
                    }


                    list2.element.removeAt(loc)
                    list2.element.add(loc, ExchangeListItem(item.name, item.orderId, index, currList[1], 1, resetSize.element, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                    list1.element.removeAt(position)
                    // The rebuilt list1 row keeps item.reason while taking its count from slot
                    // reason.
                    list1.element.add(position, ExchangeListItem(item.name, item.orderId, index, currList[reason], item.reason, size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                }else{
                    // Otherwise the excess of slot loc over the new count is added to slot 1, the
                    // item's reason slot is set to count, and the last list1 row with the same
                    // index, SKU and reason is rebuilt with slot loc's count under the new reason.
                    currList[1] = currList[1] + (currList[loc] -count)
                    currList[item.reason] = count
                    var loc2 = -1
                    for(j in list1.element.indices){
                        val element = list1.element[j]
                        if(element.index ==item.index &&element.intialSkuId ==item.intialSkuId && element.reason ==item.reason){
                            loc2 = j
                        }
                    }
                    list1.element.removeAt(loc2)
                    list1.element.add(loc2, ExchangeListItem(item.name, item.orderId, item.index, currList[loc], reason, size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))

                    var loc3 = -1
                    for(j in list2.element.indices){
                        val element = list2.element[j]
                        if(element.index ==item.index &&element.intialSkuId ==item.intialSkuId){
                            loc3 = j
                        }
                    }
                    list2.element.removeAt(loc3)
                    list2.element.add(loc3, ExchangeListItem(item.name, item.orderId, index, currList[1], 1, resetSize.element, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                }
            }

            // The size tallies receive the new count of slot reason under the item's previous
            // size.
            ExchangeStoreMap.dataMap[item.intialSkuId] = currList
            when(reason){
                3 -> {
                    ExchangeStoreMap.addSizeItems(item.intialSkuId, currList[reason], item.size)
                }
                6 ->{
                    ExchangeStoreMap.addWrongSizeItems(item.intialSkuId, currList[reason], item.size)
                }
            }
        }else {
            //Same reason selected again: only the size may have changed
            if(item.reason == reason && reason !=5 && reason !=7){
                // Only a new size needs recording: with no earlier size (0L) the count is added
                // under the new size, otherwise the old size is first set to 0; reason 3 uses the
                // size tally and every other reason the wrong-size tally.
                if(item.size !=size){
                    if(item.size ==0L){

                        when(reason){
                            3 ->{
                                ExchangeStoreMap.addSizeItems(item.intialSkuId, item.count, size)
                            }
                            else -> {
                                ExchangeStoreMap.addWrongSizeItems(item.intialSkuId, item.count, size)
                            }
                        }

                    }else{
                        when(reason){
                            3 -> {
                                ExchangeStoreMap.addSizeItems(item.intialSkuId, 0, item.size)
                                ExchangeStoreMap.addSizeItems(item.intialSkuId, item.count, size)
                            }
                            else -> {
                                ExchangeStoreMap.addWrongSizeItems(item.intialSkuId, 0, item.size)
                                ExchangeStoreMap.addWrongSizeItems(item.intialSkuId, item.count, size)

                            }
                        }
                    }
                    // remove(item) goes by equality, then the rebuilt row is inserted at position.
                    list1.element.remove(item)
                    list1.element.add(position, ExchangeListItem(item.name, item.orderId, index, item.count, reason, size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                }
            } else {
                // Leaving reason 5 or 7, or picking it again, discards the stored damaged and
                // wrong-item entries for this SKU.
                if(item.reason == 5 ||item.reason ==7){
                    ExchangeStoreMap.damagedMap.remove(item.intialSkuId)
                    ExchangeStoreMap.wrongItemMap.remove(item.intialSkuId)
                }

                activity.actionDone = true
                //Open the detail screen for wrong or damaged items
                if(reason ==5){
                    // The two request codes tell the two result screens apart.
                    val intent = Intent(activity, WrongItemReceivedActivity::class.java)
                    intent.putExtra("child", activity.child)

                    // vendorId and title come from the first product whose id equals item.index,
                    // and are set only if one of its SKUs has the initial SKU id.
                    for(element in activity.currOrder.products){
                        if(element.id ==item.index){
                            element.skus.forEach {
                                if(it.id ==item.intialSkuId){
                                    intent.putExtra("store/products/", element.vendorId)
                                    intent.putExtra("/return", element.title)
                                }
                            }
                            break
                        }
                    }
                    intent.putExtra("productid", item.intialSkuId)
                    activity.startActivityForResult(intent, WrongItemReceivedActivity.START_ACTIVITY_REQUEST_CODE)
                }else if(reason ==7){
                    val intent = Intent(activity, DamagedProductActivity::class.java)
                    intent.putExtra("productid", item.intialSkuId)
                    activity.startActivityForResult(intent, ExchangeStoreActivity.DAMAGED_REQUEST_CODE)
                }


                //moving to position
                var loc = -1
                // Moving to an empty slot, or to 5 or 7: slot reason takes the whole old slot and
                // the old slot loses item.count, e.g. slot 2 = 3, item.count 3, new reason 4 gives
                // slot 4 = 3 and slot 2 = 0.
                if(currList[reason] ==0 ||reason ==5 ||reason ==7){
                    currList[reason] = currList[item.reason]

                    currList[item.reason] = currList[item.reason] - item.count

                    list1.element.remove(item)
                    list1.element.add(position, ExchangeListItem(item.name, item.orderId, index, item.count, reason, size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                }else{
                    // Otherwise the slots merge, and a sizeless (0L) row for the new reason in
                    // list1 absorbs the moved count while the moved row is removed.
                    currList[reason] = currList[reason] +currList[item.reason]
                    for(j in list1.element.indices){
                        val element = list1.element[j]
                        if(element.index ==item.index ){
                            if(element.intialSkuId == item.intialSkuId && element.reason == reason){

                                if(element.size ==0L){
                                    loc = j
                                    val count2 = list1.element[loc].count
                                    list1.element.removeAt(loc)

                                    list1.element.add(loc, ExchangeListItem(item.name, item.orderId, index, count2 +(currList[item.reason]), reason, item.size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))
                                    list1.element.remove(item)
                                    break
                                }
                            }
                        }
                    }
                    // With no such row, the moved row stays at position under the new reason and
                    // keeps its old size.
                    if(loc ==-1){

                        list1.element.remove(item)
                        list1.element.add(position, ExchangeListItem(item.name, item.orderId, index, currList[item.reason], reason, item.size, item.sizeMap, item.url, intialSize = item.intialSize, intialSkuId = item.intialSkuId))

                    }
                    // The old reason's slot is emptied only after its count has been used above.
                    currList[item.reason] = 0
                }
                ExchangeStoreMap.dataMap[item.intialSkuId] = currList

                // Leaving reason 3 or 6 resets that SKU's per-size map to an empty LinkedHashMap.
                if(item.reason ==3){
                    ExchangeStoreMap.exchangesizeMap[ item.intialSkuId] = LinkedHashMap()
                }else if(item.reason ==6){
                    ExchangeStoreMap.wrongsizeMap[item.intialSkuId] =LinkedHashMap()
                }
            }
        }
        Log.d("checkedAny :: -2", Gson().toJson(ExchangeStoreMap.exchangesizeMap))
        Log.d("checkedAny :: -1", Gson().toJson(ExchangeStoreMap.wrongsizeMap))
        Log.d("checkedAny :: 0", Gson().toJson(ExchangeStoreMap.map))
        Log.d("checkedAny :: 1", Gson().toJson(list1.element))
        Log.d("checkedAny :: 2", Gson().toJson(list2.element))
    }
}
