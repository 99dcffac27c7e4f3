/*
 * Shows one product attribute's values as a row of tappable labels and keeps one of them selected.
 * A tap stores the new value in selectedValue and rebinds only the old and new rows. It also
 * writes the new index to the shared scrollToPosition and reports the choice with
 * parentRecyclerViewPosition and attributeId, so the outer list knows which row and attribute
 * changed. Binding styles each label from selectedValue and dims the values listed in
 * unavailableValues.
 */
package com.rennonor.SchoolDiary.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.CustomizeKitProductSizeBinding

class StoreProductSizeSelectorAdapter(
    var parentRecyclerViewPosition: Int,
    var attributeId: Long,
    var selectedValue: String?,
    var values: List<String>,
    var onSelectionChange: (parentRecyclerViewPosition: Int, attributeId: Long, value: String) -> Unit,
    var unavailableValues: List<String>?,
) : RecyclerView.Adapter<StoreProductSizeSelectorAdapter.ViewHolder>() {

    companion object{
        /**
         * This field lives in the companion object, so every instance of this adapter writes the
         * same value. After a tap it holds the index of the newly selected value, or of its first
         * match if values has duplicates.
         */
        var scrollToPosition:Int = 0
    }

    inner class ViewHolder(private val binding:CustomizeKitProductSizeBinding):RecyclerView.ViewHolder(binding.root){
        internal val sizeText: TextView = binding.title

        init {
            sizeText.setOnClickListener {
                // Index of the previously selected value, if it is still in the list
                val previousSize: Int? = values.firstOrNull { it == selectedValue }?.let { values.indexOf(it) }
                selectedValue = values[adapterPosition]
                scrollToPosition = values.indexOf(selectedValue!!)
                // Only the old and new rows are rebound. For example, with values S, M, L, M
                // selected and L tapped, rows 1 and 2 are rebound and then L is reported.
                previousSize?.let { notifyItemChanged(it) }
                notifyItemChanged(adapterPosition)
                onSelectionChange(parentRecyclerViewPosition,attributeId, selectedValue!!)
            }
        }
        fun bind(value:String, selectedValue:String?, unavailableValues:List<String>?){
            binding.apply {
                title.text = value
                if (value==selectedValue){
                    title.setBackgroundResource(R.drawable.product_color_selected_bg)
                    title.setTextColor(Color.WHITE)
                }else{
                    title.setBackgroundResource(R.drawable.product_size_bg)
                    title.setTextColor(Color.BLACK)
                }
                // Dimming to 0.4 is the only effect of unavailableValues, because the click
                // listener never checks it. A null list leaves every label at full opacity.
                title.alpha= if (unavailableValues?.contains(value) == true) 0.4f else 1f
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=CustomizeKitProductSizeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(values[position],selectedValue,unavailableValues)
    }

    override fun getItemCount() = values.size
}
