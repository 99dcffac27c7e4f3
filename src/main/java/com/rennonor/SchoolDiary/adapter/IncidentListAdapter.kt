/*
 * Binds IncidentReportResponse entries to rows, splitting the incident date into day, month and
 * year. The tap and long-press callbacks sit in nullable fields that can be set after
 * construction. The listeners installed on each bind read these fields only when the event fires,
 * so a callback set late still works for rows already shown. The incidents list is a public var
 * that callers can replace, after which they must notify the adapter themselves.
 */
package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.IncidentListAdapterBinding
import com.rennonor.SchoolDiary.services.models.IncidentReportResponse
import com.rennonor.SchoolDiary.util.DateUtils
import java.util.Calendar

/**
 * Incident reports: the incident's date, its details and its status. A tap and a long press hand
 * the report to the listeners set.
 */
class IncidentListAdapter(var incidents: ArrayList<IncidentReportResponse>) :
    RecyclerView.Adapter<IncidentListAdapter.IncidentViewHolder>() {

    /**
     * Null until set; a tap or long press then does nothing beyond being consumed.
     */
    private var onItemClick: ((IncidentReportResponse) -> Unit)? = null
    private var onItemLongClick: ((IncidentReportResponse) -> Unit)? = null

    class IncidentViewHolder(val binding: IncidentListAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClick(listener: (IncidentReportResponse) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemLongClick(listener: (IncidentReportResponse) -> Unit) {
        onItemLongClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentViewHolder =
        IncidentViewHolder(IncidentListAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: IncidentViewHolder, position: Int) {
        val incident = incidents[position]
        val date = DateUtils.parse(incident.dateOfIncident)
        holder.binding.txtDay.text = DateUtils.getDateOnly(incident.dateOfIncident, false)
        holder.binding.txtMonth.text = DateUtils.getMonth(incident.dateOfIncident, false)
        // An unparseable date leaves the year empty, while the day and month texts come from
        // DateUtils working on the string directly.
        holder.binding.txtYear.text = if (date == null) "" else Calendar.getInstance().apply { time = date }.get(Calendar.YEAR).toString()
        // Falls back from the details to the incident type's name and then to an empty string, so
        // a report with neither shows a blank line.
        holder.binding.textDescription.text = incident.detailsOfIncident ?: incident.incidentType?.typeOfIncident ?: ""
        holder.binding.status.text = incident.incidentStatus
        holder.binding.container.setOnClickListener { onItemClick?.invoke(incident) }
        holder.binding.container.setOnLongClickListener {
            onItemLongClick?.invoke(incident)
            // Returning true consumes the long press, so the tap listener does not also fire when
            // the finger lifts.
            true
        }
    }

    override fun getItemCount() = incidents.size
}
