/*
 * Loads a grade's periods for one date through attendanceServiceTask inside an
 * AndroidViewModelSupervisor coroutine, publishing every change with postValue. The flags start
 * false and are only ever set to true here. After one success, a later failure therefore leaves
 * onSuccess true as well as setting onError. Only success writes periodList.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.PeriodResponse
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The periods of a grade on a day; onError or onSuccess turns true when a load ends.
 */
class PeriodListViewModel(application: Application) : AndroidViewModelSupervisor(application) {
    /**
     * Reads the task from the AppRennonor components. Any other Application type throws
     * ClassCastException.
     */
    private val task = (getApplication<Application>() as AppRennonor).dataTasksComponent.attendanceServiceTask

    val periodList = MutableLiveData<ArrayList<PeriodResponse>?>()
    val loading: LiveData<Boolean> = MutableLiveData(false)
    val onError: LiveData<Boolean> = MutableLiveData(false)
    val onSuccess: LiveData<Boolean> = MutableLiveData(false)

    fun loadPeriodList(forUserId: Long, gradeId: Long, date: String) {
        launch {
            (loading as MutableLiveData).postValue(true)
            when (val result = task.getPeriods(forUserId, gradeId, date)) {
                is Result.Ok -> {
                    // The list is posted before onSuccess. Posts from one thread are applied in
                    // order, so the list is in place when onSuccess arrives.
                    periodList.postValue(result.value)
                    (onSuccess as MutableLiveData).postValue(true)
                }
                else -> (onError as MutableLiveData).postValue(true)
            }
            // The cast at the top of the coroutine smart-casts loading to MutableLiveData for the
            // rest of the block, which allows postValue here.
            loading.postValue(false)
        }
    }
}
