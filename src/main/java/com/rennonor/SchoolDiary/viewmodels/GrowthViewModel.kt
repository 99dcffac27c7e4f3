/*
 * Loads a child's growth measurements through the app's growthTask in viewModelScope and reports
 * the outcome through three Boolean flags. Only a successful load writes measurementList, so a
 * failed load leaves the previous list in place. The flags are only ever set to true in this
 * class. An observer therefore has to react to each change rather than read a flag as the state of
 * the last load.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.GrowthResponse
import kotlinx.coroutines.launch

/**
 * A child's growth measurements. onError is an answer of the school refusing; onException is no
 * answer (or none to read).
 */
class GrowthViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast needs the Application to be AppRennonor, and the task comes from its
     * dataTasksComponent.
     */
    private val growthTask = (application as AppRennonor).dataTasksComponent.growthTask

    val measurementList = MutableLiveData<ArrayList<GrowthResponse>?>()
    val onSuccess = MutableLiveData<Boolean>()
    val onError = MutableLiveData<Boolean>()
    val onException = MutableLiveData<Boolean>()

    fun loadMeasurements(forUserId: Long, childId: Long) {
        viewModelScope.launch {
            when (val result = growthTask.getGrowth(forUserId, childId)) {
                is Result.Ok -> {
                    // The list is set before onSuccess, so an observer of onSuccess can read
                    // measurementList at once.
                    measurementList.value = result.value
                    onSuccess.value = true
                }
                is Result.Error -> onError.value = true
                is Result.Exception -> onException.value = true
            }
        }
    }
}
