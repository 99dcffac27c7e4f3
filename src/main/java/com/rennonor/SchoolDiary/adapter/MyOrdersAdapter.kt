/*
 * Binds each MyOrders entry to a MyOrderItemBinding row. The name and picture come from the
 * order's first product only, and the total is formatted through IOUtils for the logged-in user.
 * Missing text fields show as empty strings. The details button starts OrderDetailsActivity with
 * the whole order object and the child's id as extras.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.store.OrderDetailsActivity
import com.rennonor.SchoolDiary.databinding.MyOrderItemBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MyOrders
import com.rennonor.SchoolDiary.util.IOUtils

/**
 * A child's store orders: id, date, total, payment, status and the first product. "View order
 * details" opens the order.
 */
class MyOrdersAdapter(
    private val context: Context,
    private val orders: List<MyOrders>,
    private val child: Child
) : RecyclerView.Adapter<MyOrdersAdapter.MyOrderViewHolder>() {

    class MyOrderViewHolder(val binding: MyOrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyOrderViewHolder(MyOrderItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MyOrderViewHolder, position: Int) {
        val order = orders[position]
        /**
         * Null when the product list is null or empty; the product name then shows empty and the
         * image falls back to the placeholder.
         */
        val first = order.products?.firstOrNull()
        with(holder.binding) {
            orderIdValue.text = order.orderId.toString()
            orderDateValue.text = order.orderDate ?: ""
            totalPrice.text = IOUtils.getFormatedAmount(context, order.totalAmount, AppRennonor.getLoggedInUserId())
            paymentMethodValue.text = order.paymentMethod ?: ""
            referenceNoValue.text = order.referenceNo ?: ""
            deliveredValue.text = order.status ?: ""
            productName.text = first?.title ?: ""
            // Shows the number of product entries in the order; a null list shows 0.
            itemValue.text = (order.products?.size ?: 0).toString()
            val url = first?.media?.firstOrNull()?.url
            // A null or empty URL loads the no_image drawable directly, and the same drawable
            // replaces a URL that fails to load.
            Glide.with(context).load(if (url.isNullOrEmpty()) R.drawable.no_image else url)
                .error(R.drawable.no_image).into(productImage)
            // The row's progress bar is hidden on every bind without waiting for Glide's load to
            // finish.
            progressBar.visibility = View.GONE
            viewOrderDetails.setOnClickListener {
                context.startActivity(
                    Intent(context, OrderDetailsActivity::class.java)
                        .putExtra("tag_ids", order)
                        .putExtra("CHILDID", child.id)
                )
            }
        }
    }

    override fun getItemCount() = orders.size
}
