/*
 * Lists store products as cards with a title, a price label and the first media image, and hands
 * the tapped product to onItemClick. The price label is built from the product's SKUs, preferring
 * those whose type is "default" in any letter case. The label gets a "From" prefix only when those
 * SKUs carry more than one distinct price. Fonts are applied on every bind, and the image is
 * loaded with Picasso or replaced by a placeholder.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.ProductSkus
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.Logger

class StoreTypeAdapter(val context: Context, var storeProducts: List<StoreProduct>) : RecyclerView.Adapter<StoreTypeAdapter.Holder>() {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var textTitle: TextView? = itemView.findViewById<View>(R.id.textTitle) as TextView
        var textFromPrice: TextView? = itemView.findViewById<View>(R.id.textFromPrice) as TextView
        var productImage: ImageView? = itemView.findViewById<View>(R.id.productImage) as ImageView
    }

    /**
     * This is null by default, and while it is null a tap only logs the product title.
     */
    var onItemClick: ((StoreProduct) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.store_type_list_item, parent, false)
        val holder = Holder(view)
        view.setOnClickListener {
            // A holder reports NO_POSITION while its item is being removed or the list is awaiting
            // layout. In that case a short toast is shown instead of indexing storeProducts.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(storeProducts[holder.adapterPosition])
                Logger.logger("onItemClick ${storeProducts[holder.adapterPosition].title}")
            } else {
                Toast.makeText(context, "Invalid", Toast.LENGTH_SHORT).show()
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return storeProducts.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        val storeProduct = storeProducts[position]
        holder.textTitle?.text =storeProduct.title
        val defaultProductList = ArrayList<ProductSkus>()

        for (skusItem in storeProduct.skus) {
            if (skusItem.type.equals("default", true)) {
                defaultProductList.add(skusItem)
            }
        }

        // Holds the distinct prices of the default SKUs, and two or more of them switch the label
        // to the From form. For example, default prices 499, 499, 599 give [499, 599] and "From
        // ₹499", while 499, 499 give "₹499".
        val skusPriceList =  ArrayList<Double>()

        val priceString = if (defaultProductList.size > 1) {
            for (skusItem in defaultProductList){
                if (!skusPriceList.contains(skusItem.price.price)){
                    skusPriceList.add(skusItem.price.price)
                }
            }
            if (skusPriceList.size > 1){
                "From ₹${defaultProductList.minBy { it.price.price }?.price?.price}"
            }else{
                "₹${defaultProductList.minBy { it.price.price }?.price?.price}"
            }
        } else if (defaultProductList.size == 1) {
            // With a single default SKU the distinct list can hold only one price, so this branch
            // always yields the plain ₹ label.
            for (skusItem in defaultProductList){
                if (!skusPriceList.contains(skusItem.price.price)){
                    skusPriceList.add(skusItem.price.price)
                }
            }
            if (skusPriceList.size > 1){
                "From ₹${defaultProductList.minBy { it.price.price }?.price?.price}"
            }else{
                "₹${defaultProductList.minBy { it.price.price }?.price?.price}"
            }

        } else {
            "₹${storeProduct.skus.minBy { it.price.price }?.price?.price}"
        }
        // When no SKU is default, the label shows the lowest price over all SKUs, never with the
        // From prefix.
        holder.textFromPrice?.text = priceString
        FontUtils.setFont(context, holder.textTitle, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE)
        FontUtils.setFont(context, holder.textFromPrice, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE)
        // Only the first media entry is shown. The else branch sets the placeholder explicitly so
        // a recycled card does not keep another product's picture.
        if (storeProduct.media != null && storeProduct.media.size > 0) {
            Picasso.get()
                .load(storeProduct.media[0].url)
                .placeholder(R.drawable.no_media_store)
                .into(holder.productImage)
        } else {
            holder.productImage?.setImageResource(R.drawable.no_media_store)
        }

    }
}
