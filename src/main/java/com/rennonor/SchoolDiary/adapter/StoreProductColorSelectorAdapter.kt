/*
 * Shows a row of colour swatches for one attribute and tracks a single selected value. Each value
 * string is parsed as a colour for its swatch, the selected swatch gets a highlighted frame, and
 * values listed in unavailableValues show an overlay image. Tapping a swatch sets selectedValue
 * and redraws the previous and the new rows. It also stores the new index in the shared
 * scrollToPosition and reports the parent position, attributeId and value through
 * onSelectionChange.
 */
package com.rennonor.SchoolDiary.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.CustomizeKitProductColorBinding

/**
 * parentRecyclerViewPosition and attributeId are handed back unchanged in every callback, so the
 * receiver can tell which attribute list the change came from.
 */
class StoreProductColorSelectorAdapter(
    var parentRecyclerViewPosition: Int,
    var attributeId: Long,
    var selectedValue: String?,
    var values: List<String>,
    var onSelectionChange: (Int, Long, String) -> Unit,
    var unavailableValues: List<String>?
) : RecyclerView.Adapter<StoreProductColorSelectorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CustomizeKitProductColorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(values[position], selectedValue, unavailableValues)
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(private val binding: CustomizeKitProductColorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal val titleText: TextView = binding.title
        internal val colorLayout: RelativeLayout = binding.colorLayout
        internal val enableImage: ImageView = binding.enableImage

        init {
            titleText.setOnClickListener {
                // This is the index of the value selected before the tap, or null if none matches;
                // it is read before selectedValue is overwritten so that row can be redrawn
                // without its highlight.
                val indexOfSelectedValue = values.find { it == this@StoreProductColorSelectorAdapter.selectedValue }?.let {
                    values.indexOf(it)
                }

                this@StoreProductColorSelectorAdapter.selectedValue = values[adapterPosition]
                // scrollToPosition lives in the companion object, so every instance of this
                // adapter shares it and the most recent tap in any instance decides its value.
                scrollToPosition = values.indexOf(this@StoreProductColorSelectorAdapter.selectedValue!!)

                if (indexOfSelectedValue != null) {
                    // The old row is refreshed first, then the new one; tapping the already
                    // selected swatch makes both calls target the same row.
                    notifyItemChanged(indexOfSelectedValue)
                }

                notifyItemChanged(adapterPosition)

                onSelectionChange.invoke(parentRecyclerViewPosition, attributeId, this@StoreProductColorSelectorAdapter.selectedValue!!)
            }
        }

        fun bind(value: String, selectedValue: String?, unavailableValues: List<String>?) {

            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
            // malformed "#RRGGBB" string, so every entry in values must be a valid colour.
            binding.title.setBackgroundColor(Color.parseColor(value))

            if (value == selectedValue) {
                binding.colorLayout.setBackgroundResource(R.drawable.product_color_selected_bg)
            } else {
                // Transparent removes the selection background.
                binding.colorLayout.setBackgroundColor(Color.TRANSPARENT)
            }

            // A null unavailableValues list means every value is shown as available.
            binding.enableImage.visibility = if (unavailableValues?.contains(value) == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        /**
         * The adapter never resets this; it keeps the index of the last selection made in any
         * instance.
         */
        var scrollToPosition: Int = 0
    }
}
