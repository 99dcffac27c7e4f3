/*
 * Binds GrowthResponse entries to rows in list order, splitting each date into day, month and year
 * texts. Day and month come from DateUtils working on the raw date string, and the year comes from
 * a parsed Date. A height or weight that is zero or negative shows "-" instead of a value with a
 * unit.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.GrowthListAdapterBinding
import com.rennonor.SchoolDiary.services.models.GrowthResponse
import com.rennonor.SchoolDiary.util.DateUtils
import java.util.Calendar

/**
 * A child's growth measurements: the date, the height and the weight.
 */
class GrowthListAdapter(private val context: Context, private val measurements: ArrayList<GrowthResponse>) :
    RecyclerView.Adapter<GrowthListAdapter.GrowthViewHolder>() {

    class GrowthViewHolder(val binding: GrowthListAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GrowthViewHolder(GrowthListAdapterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: GrowthViewHolder, position: Int) {
        val growth = measurements[position]
        /**
         * Parsed only to get the year; when this gives null the year text is empty, while the day
         * and month still come from DateUtils' own handling of the string.
         */
        val date = DateUtils.parse(growth.date)
        holder.binding.txtDate.text = DateUtils.getDateOnly(growth.date, false)
        holder.binding.txtDay.text = DateUtils.getMonth(growth.date, false)
        /**
         * The year is read through a Calendar in the device's default time zone, so a date parsed
         * into 2023 gives "2023".
         */
        holder.binding.txtYear.text = if (date == null) "" else Calendar.getInstance().apply { time = date }.get(Calendar.YEAR).toString()
        /**
         * A height of 0 shows "-", while 104.5 shows "104.5 cm"; the weight follows the same rule
         * with "kg".
         */
        holder.binding.heightShow.text = if (growth.height > 0) "${growth.height} cm" else "-"
        holder.binding.weightShow.text = if (growth.weight > 0) "${growth.weight} kg" else "-"
    }

    override fun getItemCount() = measurements.size
}
