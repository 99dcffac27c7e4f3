/*
 * Keeps the full list apart from shown, the filtered rows that are displayed. shown starts empty,
 * so nothing appears until one of the two load methods has run. Neither load method notifies the
 * adapter, so the caller has to refresh it afterwards. Open rows are tracked by immunization id in
 * expanded, and a tap toggles that set before rebinding the row.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.VaccinationListAdapterBinding
import com.rennonor.SchoolDiary.services.models.ImmunizationResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A child's vaccinations: those due in the month shown (loadListForCurrentMonth) or the one a
 * notification names (loadImmunizationByNotification). A tap opens or closes a row's details.
 */
class VaccinationListAdapter(
    private val context: Context,
    private val immunizations: ArrayList<ImmunizationResponse>,
    private val layoutManager: LinearLayoutManager,
    private val month: Int,
    private val year: Int,
    private val isNotification: Boolean
) : RecyclerView.Adapter<VaccinationListAdapter.VaccinationViewHolder>() {

    private var shown = ArrayList<ImmunizationResponse>()
    /**
     * The set is keyed by id rather than position, so an open row stays open when rows are
     * recycled or the list is filtered again.
     */
    private val expanded = HashSet<Long>()

    class VaccinationViewHolder(val binding: VaccinationListAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    fun loadListForCurrentMonth() {
        shown = immunizations.filterTo(ArrayList()) {
            val due = Calendar.getInstance().apply { time = it.scheduleDate }
            // Calendar.MONTH counts from 0, so month has to be given the same way: 0 matches
            // January and 11 matches December.
            due.get(Calendar.MONTH) == month && due.get(Calendar.YEAR) == year
        }
    }

    fun loadImmunizationByNotification(immunizationId: Long) {
        shown = immunizations.filterTo(ArrayList()) { it.id == immunizationId }
        // The vaccination named by the notification opens already expanded, and the list jumps to
        // the top, where it is the only row unless ids repeat.
        expanded.add(immunizationId)
        layoutManager.scrollToPosition(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VaccinationViewHolder(VaccinationListAdapterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: VaccinationViewHolder, position: Int) {
        val item = shown[position]
        val b = holder.binding
        b.vaccinationName.text = item.vaccinationName
        b.status.text = item.status
        b.txtDate.text = SimpleDateFormat("dd", Locale.getDefault()).format(item.scheduleDate)
        // txtDay receives the short month name, such as "Mar", not a weekday.
        b.txtDay.text = SimpleDateFormat("MMM", Locale.getDefault()).format(item.scheduleDate)
        b.txtYear.text = SimpleDateFormat("yyyy", Locale.getDefault()).format(item.scheduleDate)
        b.description.text = item.description
        b.dosage.text = item.dosage
        b.unit.text = item.unit
        b.remark.text = item.remark
        b.vacciManufacturer.text = item.vacciManufacturer
        val open = expanded.contains(item.id)
        for (detail in listOf(b.llDescription, b.llDosage, b.llUnit, b.llRemark, b.llvacciManufacturer)) {
            detail.visibility = if (open) View.VISIBLE else View.GONE
        }
        b.arrowImg.rotation = if (open) 180f else 0f
        b.titleView.setOnClickListener {
            // remove returns false when the id was not open, and only then is the id added, so
            // each tap flips the state.
            if (!expanded.remove(item.id)) expanded.add(item.id)
            // Only this row is rebound, using the position read at tap time.
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getItemCount() = shown.size
}
