/*
 * Shows each vendor as a tile with its name and a Glide-loaded picture, falling back to the
 * store's no-media drawable on error. The click listener is attached once per holder when it is
 * created. It looks up the vendor by the holder's current position and passes it to the callback
 * given to setOnItemClick.
 */
package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.VendorListItemBinding
import com.rennonor.SchoolDiary.pojo.StoreVendor

/**
 * The store's vendors, a tile each with the vendor's picture and name; a tap reports the vendor.
 */
class VendorListAdapter(private val vendors: List<StoreVendor>) : RecyclerView.Adapter<VendorListAdapter.Holder>() {

    /**
     * This stays null until setOnItemClick is called, so taps before then do nothing.
     */
    private var onItemClick: ((StoreVendor) -> Unit)? = null

    fun setOnItemClick(onItemClick: (StoreVendor) -> Unit) {
        this.onItemClick = onItemClick
    }

    inner class Holder(val binding: VendorListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(VendorListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            // NO_POSITION means the row is being removed, and indexing with it would throw.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(vendors[holder.adapterPosition])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val vendor = vendors[position]
        holder.binding.vendorName.text = vendor.name
        Glide.with(holder.binding.root.context).load(vendor.image).error(R.drawable.no_media_store)
            .into(holder.binding.itemImage)
    }

    override fun getItemCount(): Int = vendors.size
}
