/*
 * Binds a paged list of store products to a RecyclerView and adds one footer row after the loaded
 * items whenever the list is not empty. getItemCount adds the footer slot, and getItemViewType
 * uses the underlying paged count to tell data positions from the footer. onCreateViewHolder and
 * onBindViewHolder then pick the matching holder. Each product row shows the title, a price label
 * worked out from the product's SKUs and an image loaded with Picasso, and taps are passed on
 * through onItemClick. The diff callback matches items by id and compares their whole contents
 * with equals.
 */
package com.rennonor.SchoolDiary.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.ProductSkus
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.util.Logger

class StorePagedListAdapter : PagedListAdapter<StoreProduct, RecyclerView.ViewHolder>(StoreProductDiffCallback) {

    /**
     * View type codes returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val DATA_VIEW_TYPE = 1
    private val FOOTER_VIEW_TYPE = 2
    /**
     * Set by the caller to receive the tapped product; while it is null, a tap only writes the log
     * line.
     */
    var onItemClick: ((StoreProduct) -> Unit)? = null

    /**
     * Holder for one product row; the casts assume store_type_list_item contains these three ids
     * with these widget types.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var textTitle: TextView? = itemView.findViewById<View>(R.id.textTitle) as TextView
        var textFromPrice: TextView? = itemView.findViewById<View>(R.id.textFromPrice) as TextView
        var productImage: ImageView? = itemView.findViewById<View>(R.id.productImage) as ImageView

    }

    /**
     * Footer holder; the casts assume item_list_footer contains txtError and progressBar.
     */
    inner class ListFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtError: TextView? = itemView.findViewById<View>(R.id.txtError) as TextView
        var progressBar: ProgressBar? = itemView.findViewById<View>(R.id.progressBar) as ProgressBar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATA_VIEW_TYPE) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.store_type_list_item, null, false)
            val holder = Holder(itemView)
            // The listener is attached once per holder and reads adapterPosition at tap time, so
            // it follows whatever item the holder is bound to; a tap at NO_POSITION is ignored.
            holder.itemView.setOnClickListener {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(getItem(holder.adapterPosition)!!)
                    Logger.logger("onItemClick ${getItem(holder.adapterPosition)?.title}")
                }
            }
            holder

        } else if (viewType == FOOTER_VIEW_TYPE) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_footer, parent, false)
            ListFooterViewHolder(view)
        } else {
            // Any view type other than the two codes throws.
            throw Exception("Unsupported view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // super.getItemCount() is the paged count without the footer, so with 10 items positions 0
        // to 9 are data and position 10 is the footer.
        return if (position < super.getItemCount()) DATA_VIEW_TYPE else FOOTER_VIEW_TYPE
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DATA_VIEW_TYPE) {
            (holder as Holder).apply {
                getItem(position)?.let { product ->
                    holder.textTitle?.text = product.title

                    // Only SKUs whose type is "default", ignoring case, feed the first two price
                    // branches.
                    val filterSkuTypeDefault = ArrayList<ProductSkus>()

                    product.skus.forEach { sku ->
                        if (sku.type.equals("default", true)) {
                            filterSkuTypeDefault.add(sku)
                        }
                    }

                    // extract distinct price from filters
                    val distinctPrice = arrayListOf<Double>()
                    var textPrice = ""

                    // With several default SKUs, the label is "From ₹min" when their prices differ
                    // and "₹price" when they are equal; for example, 250.0 and 300.0 give "From
                    // ₹250.0", and two SKUs at 250.0 give "₹250.0". With a single default SKU,
                    // distinctPrice holds one entry, so the label is plain. With no default SKU,
                    // the cheapest of all SKUs is used.
                    if (filterSkuTypeDefault.size > 1) {
                        filterSkuTypeDefault.forEach {
                            if (!distinctPrice.contains(it.price.price)) {
                                distinctPrice.add(it.price.price)
                            }
                        }

                        textPrice =
                            if (distinctPrice.size > 1) "From ₹" + filterSkuTypeDefault.minBy { it.price.price }?.price?.price else "₹" + filterSkuTypeDefault.minBy { it.price.price }?.price?.price
                    } else if (filterSkuTypeDefault.size == 1) {
                        filterSkuTypeDefault.forEach {
                            if (!distinctPrice.contains(it.price.price)) {
                                distinctPrice.add(it.price.price)
                            }
                        }

                        val price = filterSkuTypeDefault.minBy { it.price.price }?.price?.price?.toString()
                        textPrice = if (distinctPrice.size > 1) "From ₹$price" else "₹${price}"
                    } else {
                        textPrice = "₹" + product.skus.minBy { it.price.price }?.price?.price
                    }

                    holder.textFromPrice?.text = textPrice

                    Logger.logger("textFromPrice $textPrice")

                    // Matching is done on the formatted text, so a Double price of 0 (rendered as
                    // "0.0") hides the label in either form.
                    if (textPrice.equals("₹0.0", true) || (textPrice.equals("From ₹0.0", true))) {
                        holder.textFromPrice?.visibility = View.GONE
                    } else {
                        holder.textFromPrice?.visibility = View.VISIBLE
                    }

                    // A media entry flagged isCover is preferred, and otherwise the first entry is
                    // used; the placeholder shows while Picasso loads.
                    if (product.media != null && product.media.size > 0) {
                        val coverImage =
                            product.media.find { media ->
                                media.isCover
                            }

                        if (coverImage != null) {

                            Picasso.get().load(coverImage.url).placeholder(R.drawable.product_placeholder).into(holder.productImage)

                        } else {

                            Picasso.get().load(product.media[0].url).placeholder(R.drawable.product_placeholder).into(holder.productImage)

                        }
                    } else {
                        // Any pending Picasso load into this recycled view is cancelled first so
                        // that a late result cannot replace the no-media image.
                        holder.productImage?.let { Picasso.get().cancelRequest(it) }
                        holder.productImage?.setImageResource(R.drawable.no_media_store)
                    }
                }
            }

        } else {
            (holder as ListFooterViewHolder)
        }
    }

    override fun getItemCount(): Int {
        // The footer slot is added only when there is at least one item, so an empty list shows no
        // rows at all.
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        return super.getItemCount() != 0
    }

    companion object {
        /**
         * areItemsTheSame decides identity by id, and areContentsTheSame uses StoreProduct
         * equality to decide whether a matched item must be rebound.
         */
        val StoreProductDiffCallback = object : DiffUtil.ItemCallback<StoreProduct>() {
            override fun areItemsTheSame(oldItem: StoreProduct, newItem: StoreProduct): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StoreProduct, newItem: StoreProduct): Boolean {
                return oldItem == newItem
            }
        }
    }
}
