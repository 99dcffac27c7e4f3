/*
 * Draws one numbered circle per period, from 1 up to allPeriodsCount, tinted by the mode of the
 * attendance record with the matching period number. The count comes from allPeriodsCount rather
 * than from values, so periods with no record still appear, in a fallback color. Every bind tints
 * a fresh, separate copy of the circle drawable.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse

class PeriodStatusAdapter(val context: Context, var values: List<AttendanceChildResponse.Attendance>, private val allPeriodsCount: Int)
    : RecyclerView.Adapter<PeriodStatusAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.period_status_item, parent, false)) {
        internal val periodStatus: TextView = itemView.findViewById(R.id.periodStatus)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Periods are numbered from 1 while positions start at 0, so position 0 shows "1" and
        // looks up periodNumber 1.
        val periodId = holder.adapterPosition + 1
        holder.periodStatus.text = periodId.toString()

        // Only the first record with this period number counts, and later duplicates in values are
        // ignored.
        val currentItem = values.firstOrNull { it.periodNumber == periodId }

        if (currentItem != null) {
            // Modes 1 and 4 and any unlisted mode share one color, while 0, 2 and 3 each get their
            // own.
            when (currentItem.mode) {
                0L -> {
                    holder.periodStatus.background = changeDrawableColor(Color.parseColor("#F40C0C"))
                }

                1L -> {
                    holder.periodStatus.background = changeDrawableColor(Color.parseColor("#9FE554"))
                }

                2L -> {
                    holder.periodStatus.background = changeDrawableColor(Color.parseColor("#FDFFEB3B"))
                }

                3L -> {
                    holder.periodStatus.background = changeDrawableColor(Color.parseColor("#FF03A9F4"))
                }

                4L -> {
                    holder.periodStatus.background = changeDrawableColor(Color.parseColor("#9FE554"))
                }

                else -> {
                    holder.periodStatus.background = changeDrawableColor(Color.parseColor("#9FE554"))
                }
            }
        } else {
            // No attendance record for this period
            holder.periodStatus.background = changeDrawableColor(Color.parseColor("#f0f0f0"))
        }
    }

    override fun getItemCount(): Int {
        return allPeriodsCount
    }

    private fun changeDrawableColor(newColor: Int): Drawable {
        // mutate() gives this drawable its own state, so the color filter does not change other
        // drawables loaded from the same resource. The !! throws if the resource cannot be loaded.
        // SRC_IN keeps the circle's shape and replaces its color with newColor.
        val mDrawable = ContextCompat.getDrawable(context, R.drawable.circle_image)!!.mutate()
        mDrawable.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        return mDrawable
    }
}
