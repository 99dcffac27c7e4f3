/*
 * Shows one row per PeriodResponse with its start–end time and the name of its first teacher
 * subject, hiding the subject text when there is none. Clicks are passed to onItemClick with the
 * item at the row's current position.
 */
package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.services.models.PeriodResponse
import com.rennonor.SchoolDiary.util.DateUtils

import java.text.SimpleDateFormat

class PeriodListAdapter(var dataSource: ArrayList<PeriodResponse>) : RecyclerView.Adapter<PeriodListAdapter.ViewHolder>(){

    var onItemClick: ((PeriodResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val v = inflater.inflate(R.layout.period_list_item, parent, false)
        val vh = ViewHolder(v)
        // The position is read when the click happens, not when the holder is made, so a recycled
        // holder reports the row it currently shows.
        v.setOnClickListener { onItemClick?.invoke(dataSource[vh.adapterPosition]) }

        return vh
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var timeRangeTextView = view.findViewById(R.id.title) as TextView
        var subjectTextView = view.findViewById(R.id.timeTextView) as TextView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = dataSource[position]


        // The pattern gives a 12-hour time with an AM/PM marker, so a start of 14:05 and an end of
        // 14:50 read "02:05 PM - 02:50 PM".
        val sdf = SimpleDateFormat("hh:mm a")
        holder.timeRangeTextView.text = "${sdf.format(DateUtils.getDateFromString(model.startTime))} - ${sdf.format(DateUtils.getDateFromString(model.endTime))}"

        // Visibility is set in both branches because holders are reused; without that, a row with
        // no subjects would leave the text hidden for later rows.
        if (model.teacherSubjects == null || model.teacherSubjects!!.isEmpty()) holder.subjectTextView.visibility = View.GONE
        else {
            holder.subjectTextView.visibility = View.VISIBLE
            holder.subjectTextView.text = model.teacherSubjects!![0].subjectName
        }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

}
