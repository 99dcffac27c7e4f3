/*
 * Loads a child's vaccination schedule by calling HealthService directly and awaiting the Call as
 * a Result, inside viewModelScope. The outcome goes out through three Boolean flags. Only success
 * writes immunizationList, so a failed load keeps the last list. The flags are only ever set to
 * true here, never cleared.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.services.HealthService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.models.ImmunizationResponse
import kotlinx.coroutines.launch

/**
 * A child's vaccination schedule. onError is an answer of the school refusing; onException is no
 * answer (or none to read).
 */
class ImmunizationsListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Retrofit service is built from the AppRennonor network component. Any other Application
     * type throws ClassCastException.
     */
    private val service = (application as AppRennonor).netComponent.retrofit.create(HealthService::class.java)

    val immunizationList = MutableLiveData<ArrayList<ImmunizationResponse>?>()
    val onSuccess = MutableLiveData<Boolean>()
    val onError = MutableLiveData<Boolean>()
    val onException = MutableLiveData<Boolean>()

    fun loadImmunizations(forUserId: Long, childId: Long) {
        viewModelScope.launch {
            when (val result = service.getImmunizations(forUserId, childId).awaitResult()) {
                is Result.Ok -> {
                    // The list is set before onSuccess, so the success observer already sees the
                    // new list. The server may return a null list, which the nullable type allows.
                    immunizationList.value = result.value
                    onSuccess.value = true
                }
                is Result.Error -> onError.value = true
                is Result.Exception -> onException.value = true
            }
        }
    }
}
