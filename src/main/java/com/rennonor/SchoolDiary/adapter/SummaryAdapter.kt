/*
 * Fills each row from one product and only its first SKU, reusing the order-details row. The SKU's
 * attribute values go in the size field, and in exchange mode its quantity goes in the price
 * field. The details button and forward arrow are hidden, and the picture is the product's first
 * media URL.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.OrderDetailsItemBinding
import com.rennonor.SchoolDiary.pojo.StoreProduct

/**
 * The products to deliver or to pick up in a return or exchange, one SKU each: name, size,
 * and in exchange mode the grouped quantity.
 */
class SummaryAdapter(
    private val products: ArrayList<StoreProduct>,
    private val context: Context,
    private val isExchange: Boolean
) : RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder>() {

    class SummaryViewHolder(val binding: OrderDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SummaryViewHolder(OrderDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val product = products[position]
        val sku = product.skus.firstOrNull()
        with(holder.binding) {
            productName.text = product.title
            // Attribute values are joined, so "M" and "Blue" give "M, Blue". No SKU or no
            // attributes gives empty text.
            sizeValue.text = sku?.attributes?.joinToString(", ") { it.value } ?: ""
            // A missing SKU or quantity counts as 1. Outside exchange mode the field is blanked,
            // so a recycled row keeps no old value.
            priceValue.text = if (isExchange) context.getString(R.string.quantity_col, sku?.quantity ?: 1) else ""
            detailsButton.visibility = View.GONE
            forward.visibility = View.GONE
            val url = product.media?.firstOrNull()?.url
            // A null or empty URL loads the no_image drawable directly instead of asking Glide to
            // load nothing.
            Glide.with(context).load(if (url.isNullOrEmpty()) R.drawable.no_image else url)
                .error(R.drawable.no_image).into(productImage)
        }
    }

    override fun getItemCount() = products.size
}
