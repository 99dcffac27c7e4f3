/*
 * Shows store products as image-and-title tiles and lets the user pick one, highlighting it. A tap
 * stores the tapped product as the selection, redraws every row so that only that product gets the
 * selected background, and then passes it to the callback. Binding loads the product's first media
 * URL with Glide and shows the stock no_image drawable when there is no URL, while loading, or
 * when the load fails.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.StoreProduct

class WrongListAdapter(var items:List<StoreProduct>, private val context: Context, private val selectionUpdated: (StoreProduct) -> Unit) : RecyclerView.Adapter<WrongListAdapter.WrongListViewHolder>() {

    /**
     * Matched by reference (===) in onBindViewHolder, so if items is replaced with new but equal
     * objects, no row is highlighted until the next tap.
     */
    private var selectedProduct : StoreProduct? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WrongListAdapter.WrongListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.wrong_list_item,parent,false)
        return WrongListViewHolder(view).apply {
            container.setOnClickListener {
                val position = adapterPosition
                // A row that is being removed or not yet laid out has no valid index into items,
                // so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedProduct = items[position]
                // A full refresh rebinds both the old and the new selected rows, which swaps their
                // backgrounds.
                notifyDataSetChanged()
                selectionUpdated(selectedProduct!!)
            }
        }
    }

    override fun onBindViewHolder(holder: WrongListViewHolder, position: Int) {
        val item = items[holder.adapterPosition]
        // Null when media is null or empty, and the Glide call below then loads the placeholder
        // drawable.
        val imgUrl = if (item.media?.isNotEmpty() == true) item.media!![0].url else null
        Glide.with(context).load(if (imgUrl.isNullOrEmpty())
            R.drawable.no_image else item.media!![0].url).diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.no_image).placeholder(R.drawable.no_image)
            .into(holder.product_img)

        holder.productName.text = item.title

        if(item === selectedProduct){
            holder.container.background = ContextCompat.getDrawable(context,R.drawable.store_product_background_selected)
        }else
            holder.container.background = ContextCompat.getDrawable(context,R.drawable.store_product_background_deselect)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class WrongListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val product_img: ImageView = itemView.findViewById(R.id.productImage)!!
        var productName: TextView = itemView.findViewById(R.id.productName)!!
        var container: RelativeLayout = itemView.findViewById(R.id.container)!!
    }
}
