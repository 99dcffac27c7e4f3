/*
 * Binds StoreProduct entries to OrderDetailsItemBinding rows, reading the size and price from each
 * product's first SKU only. The tracking button, the exchange arrow and the challan status all
 * come from constructor values, so they are the same on every row. The exchange arrow opens
 * ExchangeStoreActivity with the order and the child. It shows only when exchange is allowed and
 * the given order's id equals orderId.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.compose.exchange.ExchangeStoreActivity
import com.rennonor.SchoolDiary.databinding.OrderDetailsItemBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MyOrders
import com.rennonor.SchoolDiary.pojo.StoreDeliveryChallan
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.util.IOUtils

/**
 * The products of an order or of one of its delivery challans, one SKU each: name, size, price
 * times quantity. With a tracking link each row can open it; when the order can be exchanged or
 * returned (and is given), a row opens the exchange screen for it.
 */
class OrderDetailsAdapter(
    private val context: Context,
    private val products: List<StoreProduct>,
    private val child: Child,
    private val order: MyOrders?,
    private val challan: StoreDeliveryChallan?,
    private val orderId: Long,
    private val canExchangeOrReturn: Boolean,
    private val trackingLink: String?
) : RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsViewHolder>() {

    class OrderDetailsViewHolder(val binding: OrderDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderDetailsViewHolder(OrderDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: OrderDetailsViewHolder, position: Int) {
        val product = products[position]
        val sku = product.skus.firstOrNull()
        with(holder.binding) {
            productName.text = product.title
            // Joins the attribute values with commas, so values "M" and "Red" give "M, Red"; with
            // no SKU or no attributes the text is empty.
            sizeValue.text = sku?.attributes?.joinToString(", ") { it.value } ?: ""
            // The line price is the unit price times the quantity, so 250.0 times 2 gives 500.0; a
            // missing price or quantity makes it 0.
            val price = (sku?.price?.price ?: 0.0) * (sku?.quantity ?: 0)
            priceValue.text = IOUtils.getFormatedAmount(context, price, AppRennonor.getLoggedInUserId())
            pdStatus.text = challan?.status ?: ""
            val url = product.media?.firstOrNull()?.url
            Glide.with(context).load(if (url.isNullOrEmpty()) R.drawable.no_image else url)
                .error(R.drawable.no_image).into(productImage)
            // Shown only when trackingLink is non-empty, so the listener below can only run with a
            // non-empty link.
            detailsButton.visibility = if (trackingLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            detailsButton.setOnClickListener {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(trackingLink)))
            }
            // A null order hides the arrow, and so does an order whose id differs from orderId,
            // even when exchange or return is allowed.
            forward.visibility = if (canExchangeOrReturn && order != null && order.orderId == orderId) View.VISIBLE else View.GONE
            forward.setOnClickListener {
                context.startActivity(
                    Intent(context, ExchangeStoreActivity::class.java)
                        .putExtra("tag_ids", order)
                        .putExtra("child_details", child)
                )
            }
        }
    }

    override fun getItemCount() = products.size
}
