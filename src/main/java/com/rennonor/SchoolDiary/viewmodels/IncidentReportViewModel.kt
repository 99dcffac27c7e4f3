/*
 * Extends IncidentListViewModel to reuse its IncidentService and its loading flag. It adds loading
 * the incident types and sending a report. Each call raises loading, awaits the Retrofit Call in
 * viewModelScope and lowers loading afterwards. posted tells only whether the server answered with
 * success.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.models.IncidentReportResponse
import com.rennonor.SchoolDiary.services.models.IncidentTypeResponse
import com.rennonor.SchoolDiary.util.Logger
import kotlinx.coroutines.launch

/**
 * The incident form: the school's incident types, and sending a new report or an edit (a report
 * with an id).
 */
class IncidentReportViewModel(application: Application) : IncidentListViewModel(application) {

    val incidentTypes = MutableLiveData<ArrayList<IncidentTypeResponse>?>()
    val posted = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    fun getIncidentTypes(forUserId: Long) {
        loading.value = true
        viewModelScope.launch {
            when (val result = service.getIncidentTypes(forUserId).awaitResult()) {
                is Result.Ok -> incidentTypes.value = result.value
                else -> error.value = result.toString()
            }
            loading.value = false
        }
    }

    fun postEntry(incident: IncidentReportResponse, forUserId: Long) {
        loading.value = true
        viewModelScope.launch {
            // A report whose id is null is new and goes by POST. A report that already has an id
            // is an edit and goes by PUT.
            val call = if (incident.id == null) service.postIncident(forUserId, incident) else service.putIncident(forUserId, incident)
            val result = call.awaitResult()
            Logger.logger("Incident post: $result")
            // true only for Result.Ok, whatever the failure kind.
            posted.value = result is Result.Ok
            loading.value = false
        }
    }
}
