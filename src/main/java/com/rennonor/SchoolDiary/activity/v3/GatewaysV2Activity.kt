/*
 * Lets the user pick a payment gateway and hands the choice back to the calling activity. onCreate
 * reads the intent extras and asks the view model for gateways, either for fees or for a store
 * order. It then observes the loading, gateway and error LiveData. When a gateway list arrives,
 * createData either returns a lone gateway at once or filters the list and shows a picker dialog.
 * A returned gateway goes back in a RESULT_OK Intent and the activity finishes. The isFromFees and
 * vendorId fields, set in onCreate, decide which Intent and extras are built.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.store.PaymentGatewaySelectionActivity
import com.rennonor.SchoolDiary.activity.v2.FeesActivity
import com.rennonor.SchoolDiary.adapter.SelectPaymentGatewayAdapter
import com.rennonor.SchoolDiary.databinding.ActivityGatewaysV2Binding
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.viewmodels.GatewaysV2ViewModel
import java.io.Serializable
import java.util.ArrayList

class GatewaysV2Activity : AppCompatActivity() {
    /**
     * Stays null until onCreate sets it. Each value the view model's gateways LiveData emits
     * replaces it, and createData reads it with !!.
     */
    private var gateways: ArrayList<UserResponse.PaymentGatewaysV2>? = null
    private lateinit var viewModel: GatewaysV2ViewModel
    /**
     * Is 0 when the extra is absent. Only the store result path copies it into the result.
     */
    private var vendorId: Long = 0L
    /**
     * Chooses the fees or store request in onCreate. It also picks the result Intent's target
     * class and extras in both result paths.
     */
    private var isFromFees = false

    private lateinit var binding: ActivityGatewaysV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGatewaysV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = toolbar.context.resources.getString(R.string.payment)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.btn_back)
        }
        // The getLongExtra defaults give 0 for vendorId and orderId when the caller leaves them
        // out.
        vendorId = intent.getLongExtra("vendorId", 0)
        val orderId = intent.getLongExtra("orderId", 0)
        isFromFees = intent.getBooleanExtra("isFromFees", false)
        gateways = ArrayList()

        viewModel = ViewModelProviders.of(this).get(GatewaysV2ViewModel::class.java)
        // The fees request passes 0, while the store request passes orderId and 1.
        if(isFromFees){
            viewModel.getPaymentGatewayForFees(AppRennonor.getLoggedInUserId(),0)
        }else{
            viewModel.getPaymentGatewayForStore(AppRennonor.getLoggedInUserId(), orderId,1)
        }

        // The progress view shows while loading is true; false or null hides it.
        viewModel.loading.observe(this) {
            if (it == true) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        }

        // Each emission replaces the stored list and runs createData again.
        viewModel.gateways.observe(this) {
            gateways = it
            createData()
        }


        // Any error value hides the progress view and shows a no-data toast, and the activity
        // stays open.
        viewModel.error.observe(this) {
            binding.progressView.visibility = View.GONE
            binding.progressView.stop()
            Toast.makeText(this, resources.getString(R.string.msg_no_data_found), Toast.LENGTH_SHORT).show()
        }
    }

    private fun createData() {
        // With zero gateways nothing is returned or shown, so the screen stays open. With exactly
        // one, it is returned without asking the user.
        if (gateways!!.size <= 1) {
            if (gateways!!.size == 1) {
                if (isFromFees) {
                    val data = Intent(this@GatewaysV2Activity, FeesActivity::class.java)
                    // The cast to Serializable lets putExtra store the whole object. Every result
                    // path uses the same selectedPaymentGateway key.
                    data.putExtra("selectedPaymentGateway", gateways!![0] as Serializable)
                    setResult(RESULT_OK, data)
                    finish()
                } else {
                    val data = Intent(this@GatewaysV2Activity, PaymentGatewaySelectionActivity::class.java)
                    data.putExtra("selectedPaymentGateway", gateways!![0] as Serializable)
                    // Only the store path adds vendorId to the result.
                    data.putExtra("vendorId", vendorId)
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        } else if (gateways!!.size > 1) {
            // The two lists are filled in step, so image i belongs to filtered gateway i in the
            // adapter.
            val filteredPaymentGateways = ArrayList<UserResponse.PaymentGatewaysV2>()
            val paymentGatewayImages = ArrayList<Int>()
            // Example: RazorPay, Foo with no webUrl, and Bar with both URLs yield two entries,
            // shown with razorpay_logo and gateway_dummy_image. Foo is dropped.
            for (i in gateways!!.indices) {
                val model = gateways!![i]
                // Known names match case-insensitively, so "razorpay" also gets its logo.
                if (gateways!![i].paymentGateway.equals("Citrus", ignoreCase = true)) {
                    filteredPaymentGateways.add(model)
                    paymentGatewayImages.add(R.drawable.citruslogo)
                } else if (gateways!![i].paymentGateway.equals("ATOM", ignoreCase = true)) {
                    filteredPaymentGateways.add(model)
                    paymentGatewayImages.add(R.drawable.atomlogo)
                } else if (gateways!![i].paymentGateway.equals("RazorPay", ignoreCase = true)) {
                    filteredPaymentGateways.add(model)
                    paymentGatewayImages.add(R.drawable.razorpay_logo)
                }else if (gateways!![i].paymentGateway.equals("PayPhi", ignoreCase = true)) {
                    filteredPaymentGateways.add(model)
                    paymentGatewayImages.add(R.drawable.pay_phi)
                } else if(gateways!![i].paymentGateway.equals("DirectPayOnline", ignoreCase = true)) {
                    filteredPaymentGateways.add(model)
                    paymentGatewayImages.add(R.drawable.direct_pay_online)
                }else if (!gateways!![i].returnUrl.isNullOrEmpty() && !gateways!![i].webUrl.isNullOrEmpty()
                ) {
                    // Other gateways are offered only when both URLs are present
                    filteredPaymentGateways.add(model)
                    paymentGatewayImages.add(R.drawable.gateway_dummy_image)
                }
            }

            // The dialog is shown even when filtering leaves fewer than two entries, or none.
            showAllGateWayDialog(filteredPaymentGateways, paymentGatewayImages)
        }
    }

    private fun showAllGateWayDialog(paymentGatewayNames: ArrayList<UserResponse.PaymentGatewaysV2>, paymentGatewayImages: ArrayList<Int>) {
        val alertDialog = AlertDialog.Builder(this@GatewaysV2Activity)
        alertDialog.setTitle(resources.getString(R.string.select_an_option))
        // Cancelling the dialog sets no result and leaves the activity open.
        alertDialog.setCancelable(true)
        // The view is inflated with a null parent because the dialog takes it through setView.
        val v: View = layoutInflater.inflate(R.layout.simple_list_view, null)
        val listView: ListView = v.findViewById(R.id.listView)
        val adapter = SelectPaymentGatewayAdapter(this@GatewaysV2Activity, paymentGatewayNames, paymentGatewayImages)

        listView.adapter = adapter
        alertDialog.setView(v)
        // The dialog is created before the click listener is set, so the listener can dismiss this
        // instance.
        val alert: AlertDialog = alertDialog.create()
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (isFromFees) {
                val data = Intent(this@GatewaysV2Activity, FeesActivity::class.java)
                // The clicked row's adapter item becomes the result.
                data.putExtra("selectedPaymentGateway", adapter.getItem(position) as Serializable)
                setResult(RESULT_OK, data)
                finish()
            } else {
                val data = Intent(this@GatewaysV2Activity, PaymentGatewaySelectionActivity::class.java)
                data.putExtra("selectedPaymentGateway", adapter.getItem(position) as Serializable)
                data.putExtra("vendorId", vendorId)
                setResult(RESULT_OK, data)
                finish()
            }
            // Runs after finish() has been requested, closing the dialog window along with the
            // activity.
            alert.dismiss()
        }
        alert.show()
    }

    /**
     * Home, the back arrow set up in onCreate, finishes without setting a result. Every item
     * returns true, marking it handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
