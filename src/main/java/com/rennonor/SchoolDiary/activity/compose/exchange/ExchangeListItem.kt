package com.rennonor.SchoolDiary.activity.compose.exchange

/**
 * One row of the exchange editor: count units of the ordered SKU intialSkuId of product index,
 * under reason (see ExchangeStoreMap), in size (a SKU id, 0 for none chosen). sizeMap gives the
 * product's sizes by SKU id. ogIndex is the row's place in the unselected list.
 */
data class ExchangeListItem(
    val name: String?,
    val orderId: Long,
    val index: Long,
    val count: Int,
    val reason: Int,
    val size: Long,
    val sizeMap: HashMap<Long, String>?,
    val url: String?,
    val ogIndex: Int = 0,
    val intialSize: Long = 0L,
    val intialSkuId: Long = 0L
)

/** Matches the rows of the same product and SKU. */
internal class ExchangeItemMatchFilter(private val index: Long, private val item: ExchangeListItem) :
    (ExchangeListItem) -> Boolean {
    override fun invoke(element: ExchangeListItem): Boolean =
        element.index == index && element.intialSkuId == item.intialSkuId
}
