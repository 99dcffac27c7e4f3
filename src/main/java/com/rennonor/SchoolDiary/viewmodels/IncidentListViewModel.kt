/*
 * Loads a user's incident reports through IncidentService and keeps the whole list privately. Only
 * the part kept by the current status filter is published in reports. filterIncidentByStatus
 * re-filters the stored list without a network call. The filter stays in force across reloads, so
 * a reload after picking "open" still shows only open reports. The class is open so that
 * IncidentReportViewModel can reuse service and loading.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.services.IncidentService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.models.IncidentReportResponse
import com.rennonor.SchoolDiary.util.Logger
import kotlinx.coroutines.launch

/**
 * The user's incident reports: loads them, deletes one, and narrows the shown list by status.
 */
open class IncidentListViewModel(application: Application) : AndroidViewModel(application) {

    protected val service: IncidentService =
        (application as AppRennonor).netComponent.retrofit.create(IncidentService::class.java)

    /** Every report loaded last; reports holds the ones the filter keeps. */
    private var allReports = ArrayList<IncidentReportResponse>()
    /**
     * Stays "all" until filterIncidentByStatus changes it.
     */
    private var statusFilter = "all"
    /**
     * Stored by loadIncidenceReports and compared by the "assigned" filter. Before any load it is
     * 0.
     */
    private var forUserId = 0L

    val reports = MutableLiveData<ArrayList<IncidentReportResponse>?>()
    val deleted = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun loadIncidenceReports(forUserId: Long, newerThan: String?) {
        // Stored before the call, so the "assigned" filter compares against the user whose reports
        // were loaded.
        this.forUserId = forUserId
        // Uses setValue, so this method must be called on the main thread.
        loading.value = true
        viewModelScope.launch {
            when (val result = service.getIncidents(forUserId, newerThan).awaitResult()) {
                is Result.Ok -> {
                    allReports = result.value
                    reports.value = filtered()
                }
                else -> {
                    Logger.logger("Incidents: $result")
                    // A failure publishes null but keeps allReports. A later filter change then
                    // republishes the reports from the previous successful load.
                    reports.value = null
                }
            }
            loading.value = false
        }
    }

    fun deleteIncident(forUserId: Long, incidentId: Long) {
        loading.value = true
        viewModelScope.launch {
            val result = service.deleteIncident(forUserId, incidentId).awaitResult()
            Logger.logger("Incident delete: $result")
            // deleted is true only on Result.Ok. The list is not reloaded here.
            deleted.value = result is Result.Ok
            loading.value = false
        }
    }

    /**
     * "all", "open", "closed" (the report's status, any case) or "assigned" (reports that name the
     * user).
     */
    fun filterIncidentByStatus(status: String) {
        statusFilter = status
        reports.value = filtered()
    }

    /**
     * Always returns a new ArrayList, so reports never shares allReports. The "all" match is
     * exact: "ALL" falls to the else branch and keeps only reports whose status is "all". "OPEN"
     * keeps a report with status "open". A report with null users never passes "assigned".
     */
    private fun filtered(): ArrayList<IncidentReportResponse> = when (statusFilter) {
        "all" -> ArrayList(allReports)
        "assigned" -> allReports.filter { report -> report.users?.any { it.userId == forUserId } == true }
            .toCollection(ArrayList())
        else -> allReports.filter { it.incidentStatus.equals(statusFilter, true) }.toCollection(ArrayList())
    }
}
