/*
 * Fills a read-only order page straight from the intent's order object, with no loading. Products
 * go to OrderDetailsAdapter, the first product's title heads the page, and a two-step status bar
 * and the total follow. The refund, delivery and exchange-or-return sections are hidden.
 */
package com.rennonor.SchoolDiary.activity.store

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.OrderDetailsAdapter
import com.rennonor.SchoolDiary.databinding.OrderDetailsActivityBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MyOrders
import com.rennonor.SchoolDiary.util.IOUtils

/**
 * One order, given as "tag_ids" with its child as "CHILDID": its products, its status along
 * dispatched and delivered, and its total.
 */
class OrderDetailsActivity : BaseActivity() {
    private lateinit var binding: OrderDetailsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order extra is required: without it the cast throws.
        val order = intent.getSerializableExtra("tag_ids") as MyOrders
        // A child missing from the local database gives an empty Child, so the delivered-to name
        // shows blank.
        val child = db.getChildByID(intent.getLongExtra("CHILDID", 0)) ?: Child()

        binding.toolbar.title = getString(R.string.order_details)
        binding.toolbar.subtitle = order.orderId.toString()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Nothing loads here, so the progress view is hidden at once.
        binding.progressView.visibility = View.GONE

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A null product list becomes an empty one. The order's id and its exchange-or-return flag
        // go to the adapter.
        binding.recyclerView.adapter = OrderDetailsAdapter(this, order.products ?: ArrayList(), child, order, null, order.orderId, order.isCanExchangeOrReturn, null)
        binding.productName.text = order.products?.firstOrNull()?.title ?: ""

        binding.statusProgress.setStateDescriptionData(arrayOf(getString(R.string.dispatched), getString(R.string.delivered)))
        // Both steps count as complete only for a status of "Delivered" in any letter case, such
        // as "delivered"; "Dispatched" does not complete them.
        binding.statusProgress.setAllStatesCompleted("Delivered".equals(order.status, true))
        binding.deliveredToValue.text = child.fullName ?: ""
        // These transition names let a shared-element transition using matching names animate the
        // total into place.
        binding.billingPriceValue.transitionName = "orderAmount"
        binding.billingPriceText.transitionName = "orderTotalText"
        binding.billingPriceValue.text = IOUtils.getFormatedAmount(this, order.totalAmount, loggedInUserId)
        binding.refundLayout.visibility = View.GONE
        binding.deliveryDetails.visibility = View.GONE
        binding.exchangeReturn.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen; other items go to the base class.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
