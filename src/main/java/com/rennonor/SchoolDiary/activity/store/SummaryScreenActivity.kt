/*
 * Shows a summary of the items picked for a return or exchange and submits them as one order. init
 * reads the chosen entries from StoreExchangeReturnPreferenceManager and fills two lists, delivery
 * and pickup. In exchange mode, repeated SKUs are merged into one row. confirm places the order at
 * once when storePref.newAddress is already set. Otherwise it opens DeliveryAddressActivity with
 * request code 568, and onActivityResult saves the returned address and places the order.
 * placeOrder runs on the main dispatcher under sJob, which onDestroy cancels. A refund reply shows
 * a dialog, and accepting it resends the same request with confirm set to true.
 */
package com.rennonor.SchoolDiary.activity.store

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.StoreExchangeReturnPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel.ExchangeStoreMap
import com.rennonor.SchoolDiary.adapter.SummaryAdapter
import com.rennonor.SchoolDiary.databinding.ActivitySummaryScreenBinding
import com.rennonor.SchoolDiary.dialogs.ConfirmDialog
import com.rennonor.SchoolDiary.pojo.CartCheckOut
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.Delivery
import com.rennonor.SchoolDiary.services.models.Items
import com.rennonor.SchoolDiary.services.models.OrderPickupExchangeRequest
import com.rennonor.SchoolDiary.services.models.Pickup
import com.rennonor.SchoolDiary.tasks.IEcommerceStoreTask

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Implements CoroutineScope itself, so every launch in this class is tied to coroutineContext and
 * ends when sJob is cancelled.
 */
class SummaryScreenActivity : BaseActivity(), CoroutineScope {
    private lateinit var binding: ActivitySummaryScreenBinding
    private lateinit var child: Child
    /**
     * Comes from the "storeProducts" boolean extra and defaults to false. It decides whether init
     * merges rows by SKU and whether confirm first shows the exchange policy dialog.
     */
    private var isExchange = false
    /**
     * summaryAdapterOne backs listDelivered and summaryAdapterTwo backs listReturned. Both are set
     * once in init.
     */
    private var summaryAdapterOne: SummaryAdapter? = null
    private var summaryAdapterTwo: SummaryAdapter? = null
    /**
     * Read from the "vendorId" extra with a default of 0. Only the exchange branch forwards it to
     * the address screen.
     */
    var vendorId: Long = 0
    /**
     * A SupervisorJob, so a failed placeOrder coroutine does not cancel the job. Later launches,
     * such as the resend after the refund dialog, can still run.
     */
    val sJob: CompletableJob = SupervisorJob()

    /**
     * Lazy, so the manager is built on first use, when the activity can already serve as its
     * context.
     */
    private val storePref: StoreExchangeReturnPreferenceManager by lazy {
        StoreExchangeReturnPreferenceManager(
            this@SummaryScreenActivity
        )
    }

    private val storeTask: IEcommerceStoreTask by lazy { createStoreTask() }

    companion object {
        const val INTENT_CHILD = "INTENT_CHILD"
        /**
         * Puts only the child into the intent. An activity started this way keeps isExchange false
         * and vendorId 0.
         */
        fun navigate(context: Context, child: Child) {
            val intent = Intent(context, SummaryScreenActivity::class.java)
            intent.putExtra(INTENT_CHILD, child)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySummaryScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so running placeOrder coroutines stop before they touch
        // binding views that are being torn down.
        sJob.cancel()
        super.onDestroy()
    }

    private fun init() {
        // The cast throws if the INTENT_CHILD extra is missing or is not a Child.
        child = intent.getSerializableExtra(INTENT_CHILD) as Child
        isExchange = intent.getBooleanExtra("storeProducts", false)
        vendorId = intent.getLongExtra("vendorId", 0);
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.btn_back)
            it.title = "Order Summary"
        }
        // The exchange policy text is shown only for exchanges. The !! throws if the layout has no
        // view with this id.
        findViewById<TextView>(R.id.tv_exchange_policy_text)!!.visibility =
            if (isExchange) View.VISIBLE else View.GONE

        val deliveredSummary = storePref.summary
            .filter { it.delivery != null }


        var listOfDelivery: ArrayList<StoreProduct>? = null
        var listOfPickup: ArrayList<StoreProduct>? = null


        //Group by SKU id
        val groupingDelivery = mutableMapOf<Long, StoreProduct>()
        val groupingPickup = mutableMapOf<Long, StoreProduct>()

        // Merges entries that share the id of their first SKU and counts them in that SKU's
        // quantity. For example, delivery SKU ids 5, 5, 7 give two rows: SKU 5 with quantity 2 and
        // SKU 7 with quantity 1. The quantity is written onto the first StoreProduct seen for each
        // id. Only skus[0] is read, so an entry with an empty skus list throws.
        if (isExchange) {
            storePref.summary.forEachIndexed { index, product ->

                if (product.delivery != null) {
                    Log.d("Return", Gson().toJson(product.delivery))
                    if (!groupingDelivery.containsKey(product.delivery!!.skus[0].id)) {
                        product.delivery!!.skus[0].quantity = 1
                        groupingDelivery[product.delivery!!.skus[0].id] = product.delivery!!;
                    } else {
                        groupingDelivery[product.delivery!!.skus[0].id]!!.skus[0].quantity =
                            groupingDelivery[product.delivery!!.skus[0].id]!!.skus[0].quantity + 1;
                    }
                }

                if (product.pickup != null) {
                    Log.d("Return", Gson().toJson(product.pickup))
                    if (!groupingPickup.containsKey(product.pickup!!.skus[0].id)) {
                        product.pickup!!.skus[0].quantity = 1
                        groupingPickup[product.pickup!!.skus[0].id] = product.pickup!!;
                    } else {
                        groupingPickup[product.pickup!!.skus[0].id]!!.skus[0].quantity =
                            groupingPickup[product.pickup!!.skus[0].id]!!.skus[0].quantity + 1;
                    }
                }

            }

            // mutableMapOf keeps insertion order, so rows appear in the order each SKU was first
            // seen in storePref.summary.
            listOfDelivery = ArrayList(groupingDelivery.values)
            listOfPickup = ArrayList(groupingPickup.values)

            Log.d("Return", "${listOfDelivery.size} ${Gson().toJson(listOfDelivery)}")
            Log.d("Return", "${listOfPickup.size} ${Gson().toJson(listOfPickup)}")

            summaryAdapterOne = SummaryAdapter(listOfDelivery, this@SummaryScreenActivity, true)
            summaryAdapterTwo = SummaryAdapter(listOfPickup, this@SummaryScreenActivity, true)
        } else {
            // Outside exchange mode there is no merging: each summary entry with a delivery, or
            // with a pickup, becomes its own row, and quantities stay as stored.
            summaryAdapterOne = SummaryAdapter(
                ArrayList(
                    storePref.summary.filter { it.delivery != null }
                        .map { it.delivery!! }),
                this@SummaryScreenActivity,
                false
            )
            summaryAdapterTwo = SummaryAdapter(
                ArrayList(
                    storePref.summary.filter { it.pickup != null }
                        .map { it.pickup!! }),
                this@SummaryScreenActivity,
                false
            )
        }

        with(binding.listDelivered) {
            layoutManager = LinearLayoutManager(this@SummaryScreenActivity)
            setHasFixedSize(true)
            adapter = summaryAdapterOne
        }

        with(binding.listReturned) {
            layoutManager = LinearLayoutManager(this@SummaryScreenActivity)
            setHasFixedSize(true)
            adapter = summaryAdapterTwo
        }
    }

    /**
     * Both branches follow the same flow: place the order if an address is saved, otherwise ask
     * for one. The exchange branch only wraps this in the policy dialog, so the order is sent only
     * after its confirm button is tapped.
     */
    fun confirm(view: View) {
        if (isExchange) {
            val dialogBuilder = AlertDialog.Builder(this)
            val dialogView = layoutInflater.inflate(
                R.layout.exchange_order_confirmation_dialog,
                null
            )
            dialogBuilder.setView(dialogView)
            val alertDialog = dialogBuilder.create()
            val confirm = dialogView.findViewById<Button>(R.id.button_confirm_policy)!!
            val cancel = dialogView.findViewById<Button>(R.id.button_cancel_policy)!!

            confirm.setOnClickListener {
                alertDialog.dismiss()

                //if address is selected then place order
                if (storePref.newAddress != null) {
                    Log.d("SummaryScreen", "${Gson().toJson(storePref.summary)}")

                    // An entry is sent only if it has a delivery or pickup and also a
                    // returnOrExchangeType. For each side, only the product id and the id of its
                    // first SKU go into the payload, or null if skus is empty.
                    val placeOrderPayload =
                        OrderPickupExchangeRequest(ArrayList(storePref.summary.filter {
                            (it.delivery != null || it.pickup != null) && it.returnOrExchangeType != null
                        }.map {
                            Items(it.pickup?.let { p -> Pickup(p.id, p.skus.firstOrNull()?.id) },
                                it.delivery?.let { d -> Delivery(d.id, d.skus.firstOrNull()?.id) },
                                it.returnOrExchangeType?.value,
                                it.remarks,
                                it.media?.let { m -> ArrayList(m) })
                        }
                        ), storePref.newAddress)

                    // placeOrder only launches a coroutine, so the listener returns
                    // without waiting for the response.
                    placeOrder(placeOrderPayload, false)
                    Log.d("SummaryScreen", "payloadforSummary====" + toJson(placeOrderPayload))
                    return@setOnClickListener
                }

                //then open the delivery address screen
                var intent = Intent(this, DeliveryAddressActivity::class.java);
                // CLEAR_TOP with SINGLE_TOP reuses an address screen already in the back stack
                // instead of stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP;
                intent.putExtra("deliverTo", "address");
                intent.putExtra("IS_EXCHANGE_OR_RETURN_ORDER", true)

                if (storePref.origianlAddress != null)
                    intent.putExtra(
                        "DELIVERY_ADDRESS",
                        storePref.origianlAddress!!
                    )

                if (isExchange) intent.putExtra("vendorId", vendorId)
                else intent.putExtra(
                    "vendorId",
                    storePref.selectedProducts[0].vendorId
                )
                intent.putExtra("child_details", child);
                // The request code 568 must match the check in onActivityResult, or the chosen
                // address is never used.
                startActivityForResult(intent, 568);


            }

            cancel.setOnClickListener { alertDialog.dismiss() }

            alertDialog.show()
        } else {
            //if address is selected then place order
            if (storePref.newAddress != null) {
                Log.d("SummaryScreen", "${Gson().toJson(storePref.summary)}")

                val placeOrderPayload =
                    OrderPickupExchangeRequest(ArrayList(storePref.summary.filter {
                        (it.delivery != null || it.pickup != null) && it.returnOrExchangeType != null
                    }.map {
                        Items(it.pickup?.let { p -> Pickup(p.id, p.skus.firstOrNull()?.id) },
                            it.delivery?.let { d -> Delivery(d.id, d.skus.firstOrNull()?.id) },
                            it.returnOrExchangeType?.value,
                            it.remarks,
                            it.media?.let { m -> ArrayList(m) })
                    }
                    ), storePref.newAddress)

                placeOrder(placeOrderPayload, false)
                Log.d("SummaryScreen", "payloadforSummary====" + toJson(placeOrderPayload))
                return
            }

            //then open the delivery address screen
            var intent = Intent(this, DeliveryAddressActivity::class.java);
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP;
            intent.putExtra("deliverTo", "address");
            intent.putExtra("IS_EXCHANGE_OR_RETURN_ORDER", true)

            if (storePref.origianlAddress != null) intent.putExtra(
                "DELIVERY_ADDRESS",
                storePref.origianlAddress!!
            )

            // Here isExchange is false, so the vendor comes from the first selected product. This
            // throws if storePref.selectedProducts is empty.
            if (isExchange) intent.putExtra("vendorId", vendorId)
            else intent.putExtra(
                "vendorId",
                storePref.selectedProducts[0].vendorId
            )
            intent.putExtra("child_details", child);
            startActivityForResult(intent, 568);
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 568 is handled. A cancelled address screen leaves
        // the saved address and the button as they were.
        if (requestCode == 568 && resultCode == RESULT_OK) {
            // The cast throws if data is null or has no DELIVERY_ADDRESS_RESULT extra.
            val addressResult =
                data?.getSerializableExtra("DELIVERY_ADDRESS_RESULT") as CartCheckOut.DeliveryAddress
            // Saving the address means later confirm taps place the order directly instead of
            // reopening the address screen.
            storePref.newAddress = addressResult
            binding.btnConfirm.text = "Confirm"

            // Same filter and mapping as in confirm, but it uses the address just returned and
            // remarks passed through toString.
            val placeOrderPayload =
                OrderPickupExchangeRequest(ArrayList(storePref.summary.filter {
                    ((it.delivery != null || it.pickup != null) && it.returnOrExchangeType != null)
                }.map {
                    Items(
                        it.pickup?.let { p -> Pickup(p.id, p.skus.firstOrNull()?.id) },
                        it.delivery?.let { d -> Delivery(d.id, d.skus.firstOrNull()?.id) },
                        it.returnOrExchangeType?.value,
                        it.remarks?.toString(),
                        it.media?.let { m -> ArrayList(m) })
                }
                ), addressResult)


            Log.d("SummaryScreen", "payloadforSummary====" + toJson(placeOrderPayload))

            placeOrder(placeOrderPayload, false)
        }
    }

    /**
     * The first call always passes confirm as false. The only call with true is the resend after
     * the user accepts the refund dialog.
     */
    fun placeOrder(
        request: OrderPickupExchangeRequest,
        confirm: Boolean
    ) {
        launch {
            // The confirm button is hidden while the request is in flight, so it cannot be tapped
            // again. It comes back once a result arrives, whatever the outcome.
            binding.progressView.start()
            binding.progressView.visibility = View.VISIBLE
            binding.btnConfirm.visibility = View.GONE

            val result = storeTask.pickupExchangeOrder(
                loggedInUserId,
                storePref.orderId,
                request,
                confirm
            );
            binding.btnConfirm.visibility = View.VISIBLE
            binding.progressView.stop()
            binding.progressView.visibility = View.INVISIBLE

            // Outcomes: created leads to success and navigation; an error string is shown as a
            // toast; otherwise a non-empty refund list opens the confirmation dialog. If none of
            // these apply, nothing is shown and the user can tap confirm again.
            when (result) {
                is Result.Ok -> if (result.value.created) {
                    Toast.makeText(
                        this@SummaryScreenActivity,
                        "Order confirmed",
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(this@SummaryScreenActivity, MyOrdersActivity::class.java)
                    intent.putExtra("child_details", child)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    // The shared exchange state is reset only after an order is created, so failed
                    // or pending attempts keep the user's selection.
                    ExchangeStoreMap.reset();
                    finish();

                } else if (result.value.error != null) {
                    Toast.makeText(
                        this@SummaryScreenActivity,
                        result.value.error,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    if (!result.value.refund.isNullOrEmpty()) {
                        // Each refund entry is matched to a summary entry whose delivery id equals
                        // its productId, and that delivery's title is used, or "Product" if none
                        // matches. For example, productId 12 with a delivery id 12 titled "Shirt"
                        // yields a line starting "Shirt is currently out of stock." Entries are
                        // separated by blank lines.
                        val refundDetails =
                            result.value.refund!!.joinToString("\n\n") { itemOutOfStock ->
                                "${storePref.summary.firstOrNull { item -> itemOutOfStock.productId != null && item.delivery != null && item.delivery!!.id == itemOutOfStock.productId }?.delivery?.title ?: "Product"} is currently out of stock." +
                                        "Refund of amount will be credited in next 7 days."
                            };

                        val dialog = ConfirmDialog(refundDetails);
                        dialog.show(this@SummaryScreenActivity) {
                            // Resends the unchanged request with confirm set to true, which leads
                            // back through this same when block.
                            placeOrder(request, true)
                        }
                    }
                }
                else -> Toast.makeText(
                    this@SummaryScreenActivity,
                    "Oops! something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Returns true for every item, so all menu selections are consumed here. Only home triggers an
     * action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * Dispatchers.Main lets launched blocks update views directly, and sJob ties them to this
     * activity's lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob
}
