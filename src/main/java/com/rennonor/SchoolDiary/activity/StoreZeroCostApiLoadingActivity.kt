/*
 * Shows a progress indicator while a zero-cost checkout request, taken from the launching intent,
 * goes through the view model, and then sends the user on according to the result. onCreate reads
 * the vendor id, child and optional product list from the intent, sets up the toolbar and starts
 * the indicator, and only then calls getData, which relies on those fields. getData observes the
 * view model's checkOut and onError live data. A status of 0 forwards to one of three screens
 * chosen by deliverTo, statuses 1 to 3 show a message, and an error shows a generic message; each
 * of these outcomes finishes this activity.
 */
package com.rennonor.SchoolDiary.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.store.DeliveryAddressActivity
import com.rennonor.SchoolDiary.activity.store.PaymentGatewaySelectionActivity
import com.rennonor.SchoolDiary.databinding.ActivityStoreZeroCostApiLoadingBinding
import com.rennonor.SchoolDiary.pojo.CheckOut
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.services.models.ZeroCostProductCheckoutRequest
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.StoreZeroCostApiLoadingViewModel

class StoreZeroCostApiLoadingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStoreZeroCostApiLoadingBinding
    /**
     * Assigned only when the intent carries a "productList" extra, and the "configurable" branch
     * reads it, so that path needs the extra to be present.
     */
    private lateinit var productIds: ArrayList<Long>
    /**
     * Stays 0 when the intent has no "vendorId" extra, and this value is forwarded unchanged to
     * every next screen.
     */
    private var vendorId: Long = 0
    private lateinit var child: Child
    private lateinit var storeViewModel: StoreZeroCostApiLoadingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreZeroCostApiLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        storeViewModel =
            ViewModelProviders.of(this)[StoreZeroCostApiLoadingViewModel::class.java]
        vendorId = intent.getLongExtra("vendorId", 0)
        // The "child_details" extra is required here, because a missing extra yields null and the
        // non-null cast throws.
        child = intent.getSerializableExtra("child_details") as Child

        if (intent.getSerializableExtra("productList") != null) {
            productIds = intent.getSerializableExtra("productList") as ArrayList<Long>
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = resources.getString(R.string.store)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
        // The indicator is stopped only on the error path; every success outcome finishes the
        // activity while it is still running.
        binding.progressView.start()
        binding.progressView.visibility = View.VISIBLE

        getData()
    }

    fun getData() {
        // The "checkoutRequest" extra must be present; its skuId is later forwarded as
        // "WhichScreen" on the configurable path.
        val request = (intent.getSerializableExtra("checkoutRequest") as ZeroCostProductCheckoutRequest)
        storeViewModel.getCheckOutObject(AppRennonor.getLoggedInUserId(), vendorId, request).also {
            // Both observers use this activity as the lifecycle owner, so results are delivered
            // only while it is active and the observers are dropped when it is destroyed.
            storeViewModel.checkOut.observe(this) { checkOutStatus ->
                when (checkOutStatus.statusCode) {
                    0 -> {
                        when (checkOutStatus.deliverTo) {
                            "configurable" -> {
                                // Builds a Flutter intent that starts a new engine at the
                                // "/store-deliver-to" route and carries the products, child, SKU
                                // id, vendor and user id, with isZeroCostProduct set to true.
                                val intent: Intent = FlutterStoreDynamicFieldsActivity.withNewEngine()
                                    .initialRoute("/store-deliver-to").build(this)
                                intent.setClass(this, FlutterStoreDynamicFieldsActivity::class.java)
                                intent.putExtra("productList", productIds)
                                intent.putExtra("child_details", child)
                                intent.putExtra("WhichScreen", request.skuId)
                                intent.putExtra("isZeroCostProduct", true)
                                intent.putExtra("vendorId", vendorId)
                                intent.putExtra(
                                    "user-id",
                                    AppRennonor.getLoggedInUserId()
                                )
                                startActivity(intent)
                                finish()
                            }
                            "School" -> {
                                // For school delivery the address step is skipped, and payment
                                // gateway selection receives a CheckOut under "tag_ids" that holds
                                // only the status code and deliverTo.
                                val intent =
                                    Intent(this, PaymentGatewaySelectionActivity::class.java)
                                intent.putExtra("child_details", child)

                                val checkout = CheckOut()
                                checkout.statusCode = checkOutStatus.statusCode
                                checkout.deliverTo = checkOutStatus.deliverTo
                                intent.putExtra("tag_ids", checkout)
                                intent.putExtra("vendorId", vendorId)
                                startActivity(intent)
                                finish()
                            }
                            else -> {
                                val intent =
                                    Intent(this, DeliveryAddressActivity::class.java)
                                // When a DeliveryAddressActivity already exists in the task, these
                                // flags clear the activities above it and hand it this intent,
                                // instead of stacking a second copy.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                intent.putExtra(
                                    "deliverTo",
                                    checkOutStatus.deliverTo
                                )
                                intent.putExtra("child_details", child)
                                intent.putExtra("vendorId", vendorId)
                                intent.putExtra("isFromKit", false)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                    // Codes 1, 2 and 3 each show their own message (empty cart, changed items,
                    // changed price) and close without moving on.
                    1 -> {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.cart_is_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                    2 -> {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.cart_items_has_been_changed),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                    3 -> {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.price_has_been_changed),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
            }
            // On error the indicator is stopped and hidden, the error value is logged, a generic
            // message is shown, and the activity closes.
            storeViewModel.onError.observe(this) {
                binding.progressView.stop()
                binding.progressView.visibility = View.INVISIBLE
                Logger.logger("error = $it")
                Toast.makeText(
                    this,
                    resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Every menu item is reported as handled, but only the home button closes the activity.
        return true
    }
}
