/*
 * Shows a store checkout summary for a child and hands payment off to a gateway-specific screen.
 * onCreate inflates the binding, stores the context and then calls init. init reads the CheckOut,
 * Child and vendor id from the launching intent, fills in the charge breakdown, and wires up the
 * shop-more and proceed buttons. Proceed opens PaymentGatewaysDialog for the order. The chosen
 * gateway comes back through the dialog's listener callback, and directToSelectedGateway routes it
 * by web URL and name to a launcher that forwards the child and order data as intent extras.
 */
package com.rennonor.SchoolDiary.activity.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.activity.GatewayWebViewActivity
import com.rennonor.SchoolDiary.activity.v2.AtomPaymentGatewayActivity
import com.rennonor.SchoolDiary.activity.v2.RazorPaymentGatewayActivity
import com.rennonor.SchoolDiary.activity.v3.GQActivity
import com.rennonor.SchoolDiary.activity.v3.StoreProductsListActivity
import com.rennonor.SchoolDiary.databinding.PaymentGatewaySelectionActivityBinding
import com.rennonor.SchoolDiary.dialogs.PaymentGatewaysDialog
import com.rennonor.SchoolDiary.pojo.CheckOut
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.IOUtils

import java.util.Calendar

class PaymentGatewaySelectionActivity : BaseActivity(), PaymentGatewaysDialog.Listener {

    /**
     * Filled in init from the "tag_ids" extra. It is read by the charge display, the proceed
     * button and every gateway launcher.
     */
    private lateinit var checkOut: CheckOut
    private lateinit var binding: PaymentGatewaySelectionActivityBinding
    /**
     * Set to this activity in onCreate before init runs, because init and the launchers format
     * amounts and start activities through it.
     */
    private lateinit var context: Context
    private lateinit var child: Child
    /**
     * Stays 0 when the launching intent has no "vendorId". It is only forwarded on the kit
     * shop-more path.
     */
    private var vendorId : Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentGatewaySelectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come before init(), since init reads the lateinit context and would throw if
        // it were unset.
        context = this
        init()
    }

    private fun init() {
        // These casts are to non-null types, so a missing extra or an extra of another type makes
        // init throw.
        checkOut = intent.getSerializableExtra("tag_ids") as CheckOut
        child = intent.getSerializableExtra("child_details") as Child
        vendorId = intent.getLongExtra("vendorId", 0)
        val isFromKit = intent.getBooleanExtra("isFromKit", false)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = toolbar.context.resources.getString(R.string.payment)
        toolbar.subtitle = child.fullName
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.btn_back)
        }

        // The delivery banner appears only for a non-null, non-blank message. An empty or
        // whitespace-only message hides it.
        if (!checkOut.deliveryChargeMessage.isNullOrBlank()) {
            binding.apply {
                freeDeliveryLayout.visibility = View.VISIBLE
                messageText.text = checkOut.deliveryChargeMessage.toString()
                shopMore.setOnClickListener {
                    // The isFromKit flag chooses which list screen to return to. CLEAR_TOP with
                    // SINGLE_TOP brings back an existing instance of that screen and drops the
                    // activities above it in the task.
                    if (isFromKit){
                        val intent = Intent(this@PaymentGatewaySelectionActivity, CartKitActivity::class.java)
                        intent.putExtra("child_details", child)
                        intent.putExtra("vendorId", vendorId)
                        intent.putExtra("attendance_date", Calendar.getInstance().timeInMillis)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }else{
                        val intent = Intent(this@PaymentGatewaySelectionActivity, StoreProductsListActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent.putExtra("payment_completed", "completed")
                        intent.putExtra("child_details", child)
                        startActivity(intent)
                    }
                    // Runs on both branches, so this checkout screen is not left on the back stack
                    // after the user goes back to shopping.
                    finish()
                }
            }
        } else {
            binding.freeDeliveryLayout.visibility = View.GONE
        }
        binding.apply {
            deliveryCharges.text = IOUtils.getFormatedAmount(context, checkOut.deliveryCharges, loggedInUserId)
            // There is no else branch here, so a zero fee leaves the view at its layout-defined
            // visibility.
            if (checkOut.convenienceFee != 0.0) {
                convenienceFee.visibility = View.VISIBLE
                convenienceFee.text = IOUtils.getFormatedAmount(context, checkOut.convenienceFee, loggedInUserId)
            }
            cardAmount.text = IOUtils.getFormatedAmount(context, checkOut.cartAmount, loggedInUserId)
            totalAmount.text = IOUtils.getFormatedAmount(context, checkOut.totalAmount, loggedInUserId)
            // Only a positive tax shows the GST line. A zero or negative tax hides it.
            if (checkOut.tax > 0) {
                gstText.text = "(Including estimated GST: ${IOUtils.getFormatedAmount(context, checkOut.tax, loggedInUserId)})"
                gstText.visibility = View.VISIBLE
            } else {
                gstText.visibility = View.GONE
            }
            // Only the order id goes to the dialog. The selected gateway returns through
            // onPaymentGatewayRowClicked.
            proceedToPay.setOnClickListener {
                PaymentGatewaysDialog.newInstanceForStorePayment(checkOut.orderId)
                    .show(supportFragmentManager, "PaymentGatewaysDialog")
            }
        }
    }

    private fun directToSelectedGateway(selectedGateWay: UserResponse.PaymentGatewaysV2) {
        Log.d("selected", selectedGateWay.paymentGateway)

        // A gateway with a webUrl goes to the SDK if its name matches GQ_SDK (case-insensitively)
        // and to the web view otherwise. Without a webUrl, the name decides: Citrus does nothing,
        // ATOM and RazorPay open native screens, GQ_SDK opens the SDK, and anything else opens the
        // web view. For example, "razorpay" with no URL opens RazorPaymentGatewayActivity, but the
        // same name with a URL opens the web view.
        selectedGateWay.webUrl?.let{
            if (selectedGateWay.paymentGateway.equals(Constants.GQ_SDK, true)){
                callGqSdk(checkOut, selectedGateWay)
            }else{
                callPaymentGatewayWebView(checkOut, selectedGateWay)
            }
        }?: kotlin.run{
            if (selectedGateWay.paymentGateway.equals("Citrus", true)) {
                // Nothing to do for Citrus
            }else if (selectedGateWay.paymentGateway.equals("ATOM", true)) {
                callAtomPaymentGateway(checkOut)
            } else if (selectedGateWay.paymentGateway.equals("RazorPay", true)) {
                callRazorPayPaymentGateway(checkOut)
            }
            else if (selectedGateWay.paymentGateway.equals(Constants.GQ_SDK, true)){
                callGqSdk(checkOut, selectedGateWay)
            }
            else{
                callPaymentGatewayWebView(checkOut, selectedGateWay)
            }
        }

    }

    private fun callGqSdk(checkOut: CheckOut, gateway: UserResponse.PaymentGatewaysV2) {
        val intent = Intent(this, GQActivity::class.java)
        intent.apply {
            // The !! throws if the gateway has no id. The order and child ids are sent as strings,
            // together with a fixed type of 1.
            putExtra("id", gateway.id!!)
            putExtra("type", 1L)
            putExtra("ids", checkOut.orderId.toString())
            putExtra("childId", child.id.toString())
            putExtra("child_details", child)
        }
        startActivity(intent)
    }

    override fun onPaymentGatewayRowClicked(gateway: UserResponse.PaymentGatewaysV2) {
        directToSelectedGateway(gateway)
    }

    private fun callPaymentGatewayWebView(checkout: CheckOut, gateway: UserResponse.PaymentGatewaysV2) {
        val newIntent = Intent(context, GatewayWebViewActivity::class.java).apply {
            // Here "tag_ids" carries the string "1", while the native gateway launchers put the
            // whole CheckOut under the same key. The order id travels as a string under
            // "storeProducts".
            putExtra("tag_ids", "1")
            putExtra("PaymentGateway", gateway.paymentGateway)
            putExtra("returnUrl", gateway.returnUrl)
            putExtra("Url", gateway.webUrl)
            putExtra("child_details", child)
            putExtra("storeProducts", checkout.orderId.toString())
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        context.startActivity(newIntent)
    }

    private fun callAtomPaymentGateway(checkOut: CheckOut) {
        // The Atom and RazorPay screens receive the full CheckOut along with a "Store" marker
        // naming the calling flow.
        val intent = Intent(context, AtomPaymentGatewayActivity::class.java)
                .putExtra("child_details", this@PaymentGatewaySelectionActivity.child)
                .putExtra("tag_ids", checkOut)
                .putExtra("WhichScreen", "Store")
        context.startActivity(intent)
    }

    private fun callRazorPayPaymentGateway(checkOut: CheckOut) {
        val intent = Intent(context, RazorPaymentGatewayActivity::class.java)
                .putExtra("child_details", this@PaymentGatewaySelectionActivity.child)
                .putExtra("tag_ids", checkOut)
                .putExtra("WhichScreen", "Store")
        context.startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home/up arrow closes the screen. The method returns true for every item,
            // including the ones it ignores.
            android.R.id.home -> finish()
            else -> {}
        }
        return true
    }
}
