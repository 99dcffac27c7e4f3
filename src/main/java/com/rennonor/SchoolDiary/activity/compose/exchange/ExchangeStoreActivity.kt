/*
 * Runs the exchange or return editor for one order, keeping every unit count, chosen size, wrong
 * item and damage note in the shared ExchangeStoreMap object, keyed by the ordered SKU id.
 * onCreate clears that object, loads the order's sizes through the view model and only then builds
 * the rows, so the list appears once loading ends. The row composables and the listener classes
 * receive the same list holders and check flags, and the reason detail screens report back through
 * onActivityResult into the map. proceed reads the map, checks each selected row and, only if
 * every row passes, stores the summary and opens the summary screen.
 */
package com.rennonor.SchoolDiary.activity.compose.exchange

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.StoreExchangeReturnPreferenceManager
import com.rennonor.SchoolDiary.activity.compose.theme.MyApplicationTheme
import com.rennonor.SchoolDiary.activity.compose.exchange.ui.ExchangeStoreItem
import com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel.ExchangeStoreMap
import com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel.ExchangeStoreViewModel
import com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel.fetchSize
import com.rennonor.SchoolDiary.activity.store.SummaryScreenActivity
import com.rennonor.SchoolDiary.activity.store.WrongItemReceivedActivity
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MyOrders
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.services.models.ExchangeItem
import com.rennonor.SchoolDiary.services.models.ReturnOrExchangeType
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Exchange or return of the items of one order. Extras: "tag_ids" the order (MyOrders) and
 * "child_details" the child. Each ordered SKU starts as an unselected row (list2); a checked row
 * moves to list1, where the user sets how many units, why and, for a size exchange, which size.
 * Proceed writes the summary for SummaryScreenActivity.
 */
class ExchangeStoreActivity : ComponentActivity() {
    /**
     * Set from the intent extras in onCreate; the non-null casts throw if the order or child extra
     * is absent, so both are set before any other member reads them.
     */
    lateinit var child: Child
    lateinit var currOrder: MyOrders

    /** Set when a reason opens its detail screen (wrong item, damaged). */
    var actionDone = false

    /**
     * viewModels() keeps this view model across configuration changes, so the loaded sizes and
     * products survive a rotation.
     */
    private val viewModel: ExchangeStoreViewModel by viewModels()
    /**
     * Lazy because the manager takes this activity as its context and is first needed in proceed.
     */
    private val storePref by lazy { StoreExchangeReturnPreferenceManager(this) }

    /**
     * Both lists sit in Ref.ObjectRef holders, so every receiver of a holder shares, and could
     * replace, the same element list; being snapshot lists, their changes recompose the screen.
     */
    private val list1 = Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>().apply { element = mutableStateListOf() }
    private val list2 = Ref.ObjectRef<SnapshotStateList<ExchangeListItem>>().apply { element = mutableStateListOf() }
    /**
     * One flag per row added to list2, in the order loadRows adds them.
     */
    private val checkedList = mutableStateListOf<Boolean>()
    private val resetSize = Ref.LongRef()
    private val checkedAll: MutableState<Boolean> = mutableStateOf(false)
    /**
     * True until the loading coroutine has built the rows; while it is true ExchangeContent shows
     * only the title and a spinner.
     */
    private val loading = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        child = intent.getSerializableExtra("child_details") as Child
        currOrder = intent.getSerializableExtra("tag_ids") as MyOrders
        viewModel.child = child
        // ExchangeStoreMap is a process-wide object that outlives this activity, so it is cleared
        // first to drop the counts and picks of an earlier order.
        ExchangeStoreMap.reset()
        lifecycleScope.launch {
            viewModel.loading.value = true
            // Runs before loadRows within the same coroutine, so the rows read whatever
            // orderSizeMap holds once fetchSize returns.
            viewModel.fetchSize(currOrder.products.map { it.id })
            loadRows()
            loading.value = false
        }
        viewModel.error.observe(this) { failed ->
            if (failed == true) Toast.makeText(this, R.string.oops_something_went_wrong_please_try_again_later, Toast.LENGTH_SHORT).show()
        }
        setContent {
            MyApplicationTheme { ExchangeContent() }
        }
    }

    /** One unselected row for each ordered SKU, holding its quantity in slot 1. */
    private fun loadRows() {
        var position = 0
        for (product in currOrder.products) {
            for (sku in product.skus) {
                // getItems creates a list of eight zeros for an SKU it has not seen, so slot 1
                // always exists here.
                val counts = ExchangeStoreMap.getItems(sku.id)
                counts[1] = sku.quantity
                list2.element.add(
                    ExchangeListItem(product.title, currOrder.orderId, product.id, sku.quantity, 1, 0L,
                        viewModel.orderSizeMap.value?.get(product.id), product.media?.firstOrNull()?.url,
                        ogIndex = position++, intialSize = sku.id, intialSkuId = sku.id)
                )
                // Kept in step with list2: the Nth row added gets the Nth flag, matching its
                // ogIndex.
                checkedList.add(false)
            }
        }
    }

    @Composable
    private fun ExchangeContent() {
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        Scaffold(
            bottomBar = {
                Button(onClick = { proceed() }, modifier = Modifier.fillMaxWidth().padding(8.dp), enabled = list1.element.isNotEmpty()) {
                    Text(stringResource(R.string.proceed))
                }
            }
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                Text(text = stringResource(R.string.exchange_or_return), style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(16.dp))
                if (loading.value) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    // Leaves the column early, so the list is not composed until loading turns
                    // false.
                    return@Column
                }
                LazyColumn(state = listState) {
                    itemsIndexed(list1.element) { position, item ->
                        // The slot is called as the class it is: a class does not implement a composable lambda type.
                        Column { ExchangeStoreItemSlot(list1, position, this@ExchangeStoreActivity, checkedList, item, list2, resetSize, checkedAll).invoke(this) }
                    }
                    // Unselected rows are drawn without the bar, so the size listener is a no-op;
                    // checking one is handled by ExchangeCheckedChangeListener with both lists,
                    // the row's SKU counts and the list state.
                    itemsIndexed(list2.element) { position, item ->
                        ExchangeStoreItem(item, this@ExchangeStoreActivity, false,
                            ExchangeCheckedChangeListener(checkedList, item, ExchangeStoreMap.getItems(item.intialSkuId), list1, list2, position, scope, checkedAll, listState),
                            { _, _, _, _ -> })
                    }
                }
            }
        }
    }

    /** A copy of the product that holds only the SKU skuId, one unit of it. */
    private fun narrow(product: StoreProduct, skuId: Long): StoreProduct {
        // The Gson round trip builds a separate object graph, so filtering the SKUs below does not
        // touch the product inside currOrder.
        val copy = Gson().fromJson(Gson().toJson(product), StoreProduct::class.java)
        copy.skus = copy.skus.filter { it.id == skuId }
        return copy
    }

    /**
     * first throws NoSuchElementException if no product of the order has this id; item.index is
     * compared with the product id.
     */
    private fun productOf(item: ExchangeListItem): StoreProduct = currOrder.products.first { it.id == item.index }

    /**
     * Writes one summary line for each unit: what to pick up, what to deliver, and why. Every
     * selected row needs a reason, and reasons 3 and 6 a size for each unit.
     */
    private fun proceed() {
        // One entry per unit, not per row: a row with count 3 and reason 4 adds three entries.
        val summary = ArrayList<ExchangeItem>()
        for (item in list1.element) {
            val product = productOf(item)
            val ordered = narrow(product, item.intialSkuId)
            // Reasons 1, 2 and any value outside 3 to 7 fall to else, so a selected row without a
            // reason stops everything.
            when (item.reason) {
                3, 6 -> {
                    val sizes = (if (item.reason == 3) ExchangeStoreMap.exchangesizeMap else ExchangeStoreMap.wrongsizeMap)[item.intialSkuId]
                    // Passes only if a size map exists, its counts add up to at least the row's
                    // count, and a size is set; e.g. count 3 with sizes {A: 2, B: 1} sums to 3 and
                    // yields three entries, while {A: 2} fails.
                    if (sizes == null || sizes.values.sum() < item.count || item.size == 0L) return toast(R.string.select_size)
                    for ((sizeSku, count) in sizes) repeat(count) {
                        summary += if (item.reason == 3)
                            // The `!!` throws if viewModel.products has no entry for the product;
                            // exchange puts the new size first and the ordered SKU second, wrong
                            // size the other way round.
                            ExchangeItem(narrow(viewModel.products[product.id]!!, sizeSku), ordered, ReturnOrExchangeType.EXCHANGE_SIZE)
                        else ExchangeItem(ordered, narrow(viewModel.products[product.id]!!, sizeSku), ReturnOrExchangeType.WRONG_SIZE)
                    }
                }
                // A missing unit has nothing in the second slot, so null is passed.
                4 -> repeat(item.count) { summary += ExchangeItem(ordered, null, ReturnOrExchangeType.MISSING_ITEM) }
                5 -> {
                    // wrongItemMap is filled only by onActivityResult; any early return here and
                    // below leaves the preferences unwritten and no screen opens.
                    val received = ExchangeStoreMap.wrongItemMap[item.intialSkuId] ?: return toast(R.string.select_the_wrong_item_received)
                    repeat(item.count) { summary += ExchangeItem(ordered, received, ReturnOrExchangeType.WRONG_ITEM) }
                }
                7 -> {
                    // Each damaged unit carries the remarks and photos stored for its SKU by
                    // onActivityResult.
                    val damage = ExchangeStoreMap.damagedMap[item.intialSkuId] ?: return toast(R.string.describe_the_damage)
                    repeat(item.count) { summary += ExchangeItem(ordered, ordered, ReturnOrExchangeType.DAMAGED_ITEM, damage.remarks, damage.media) }
                }
                else -> return toast(R.string.select_a_reason)
            }
        }
        // All checks have passed by now, so the preferences are written only for a complete
        // summary; the new address is cleared.
        storePref.orderId = currOrder.orderId
        // One entry per selected row, each reduced to its ordered SKU; noOfItems counts units
        // instead.
        storePref.selectedProducts = list1.element.map { narrow(productOf(it), it.intialSkuId) }
        storePref.noOfItems = summary.size
        storePref.summary = summary
        storePref.origianlAddress = currOrder.deliveryAddress
        storePref.newAddress = null
        val intent = Intent(this, SummaryScreenActivity::class.java)
        intent.putExtra(SummaryScreenActivity.INTENT_CHILD, child)
        intent.putExtra("storeProducts", true)
        intent.putExtra("vendorId", vendorIdOfOrder())
        startActivity(intent)
    }

    /**
     * Takes the vendor of the first product, or 0 when the order has none.
     */
    private fun vendorIdOfOrder(): Long = currOrder.products.firstOrNull()?.vendorId ?: 0L

    private fun toast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared for every result, cancelled ones included, so a reason can open its detail
        // screen again.
        actionDone = false
        // A cancel or an empty result leaves the maps as they were.
        if (resultCode != RESULT_OK || data == null) return
        // This id must equal the row's intialSkuId for proceed to find the stored entry; a missing
        // extra reads as 0.
        val skuId = data.getLongExtra("productid", 0)
        if (requestCode == WrongItemReceivedActivity.START_ACTIVITY_REQUEST_CODE) {
            (data.getSerializableExtra(WrongItemReceivedActivity.ACTIVITY_RESULT_OK_PAYLOAD) as? StoreProduct)?.let {
                ExchangeStoreMap.wrongItemMap[skuId] = it
            }
        } else if (requestCode == DAMAGED_REQUEST_CODE) {
            // Only remarks and media are set; proceed copies these two into each damaged entry.
            ExchangeStoreMap.damagedMap[skuId] = ExchangeItem(
                remarks = data.getStringExtra("remarks"),
                media = data.getStringArrayListExtra("media")
            )
        }
    }

    companion object {
        /** The request code ExchangeSizeChangeListener opens DamagedProductActivity with. */
        const val DAMAGED_REQUEST_CODE = 545
    }
}
