/*
 * Shows a mixed list in which Fee items become fee rows and any other item becomes a heading row
 * showing its toString. getItemViewType picks the layout from the item's class. onBindViewHolder
 * checks both the holder and the item again before binding.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.FeeSubDetailsAdapterBinding
import com.rennonor.SchoolDiary.databinding.LoanHeadingLayoutBinding
import com.rennonor.SchoolDiary.pojo.Fee
import com.rennonor.SchoolDiary.util.IOUtils

/**
 * The loan screen's fee details: an installment's name as a heading (a String item), then its fee
 * lines (Fee items) with their amounts.
 */
class FeesLoanAdapter(private val context: Context, private val items: ArrayList<Any>, private val forUserId: Long) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeadingHolder(val binding: LoanHeadingLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    class FeeHolder(val binding: FeeSubDetailsAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Type 1 is a fee row and 0 a heading. A String heading and any other non-Fee object both get
     * type 0.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is Fee) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) FeeHolder(FeeSubDetailsAdapterBinding.inflate(inflater, parent, false))
        else HeadingHolder(LoanHeadingLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is FeeHolder && item is Fee) {
            holder.binding.tvFeeType.text = item.feeTypes
            holder.binding.tvAmount.text = IOUtils.getFormatedAmount(context, item.amount, forUserId)
        } else if (holder is HeadingHolder) {
            // Headings use toString, so a String item shows unchanged.
            holder.binding.tvLoanHeading.text = item.toString()
        }
    }

    override fun getItemCount(): Int = items.size
}
