/*
 * Shows the amount due for either a store checkout or a set of fee payments, with a tax line only
 * for a checkout that carries tax. The amount comes from the CheckOut when the intent holds one,
 * otherwise from the unpaid entries of the fee list. Pay does not contact any gateway: it toasts
 * that the payment was not completed, using gatewayName, and closes the screen.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.databinding.RazorPaymentGatewayActivityBinding
import com.rennonor.SchoolDiary.pojo.CheckOut
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.Payment
import com.rennonor.SchoolDiary.util.IOUtils

/**
 * Payment of a store order ("tag_ids", a CheckOut, with "WhichScreen" = "Store") or of fees
 * ("fees_option", the selected payments) through a gateway's SDK. The SDK can't be had here: this
 * stand-in shows the amount and answers every payment as not completed, so nothing is paid.
 */
open class RazorPaymentGatewayActivity : BaseActivity() {

    private lateinit var binding: RazorPaymentGatewayActivityBinding
    /**
     * Open so a subclass can put another gateway's name into the not-completed message; it is read
     * only when Pay is tapped.
     */
    protected open val gatewayName = "RazorPay"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RazorPaymentGatewayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val child = intent.getSerializableExtra("child_details") as Child?
        binding.toolbar.title = getString(R.string.payment)
        binding.toolbar.subtitle = child?.fullName
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.btn_back)
        }
        // as? yields null instead of throwing when the extra is missing or of another type, which
        // sends the amount to the fee branch below.
        val checkOut = intent.getSerializableExtra("tag_ids") as? CheckOut
        @Suppress("UNCHECKED_CAST")
        val payments = intent.getSerializableExtra("fees_option") as? ArrayList<Payment>
        // A checkout wins over the fee list. Example: with no checkout and fees of 400 (paid), 300
        // and 200 (unpaid), the amount is 500; a missing or empty fee list gives 0.
        val amount = checkOut?.totalAmount ?: payments.orEmpty().filter { !it.isPaid }.sumOf { it.amount }
        binding.tvAmount.text = IOUtils.getFormatedAmount(this, amount, loggedInUserId)
        // A checkout with zero or negative tax, or any fee payment, hides the tax line.
        if (checkOut != null && checkOut.tax > 0) {
            binding.tvTaxCharges.text = getString(R.string.estimated_gst_col) + " " + IOUtils.getFormatedAmount(this, checkOut.tax, loggedInUserId)
        } else {
            binding.tvTaxCharges.visibility = View.GONE
        }
        // Nothing loads on this screen, so the progress view is hidden at once.
        binding.progressView.visibility = View.GONE
        binding.btnPay.setOnClickListener {
            Toast.makeText(this, getString(R.string.payment_not_completed, gatewayName), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so items other than home are consumed without action.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }
}
