/*
 * Fetches a grade's period attendance summary for a date through the app's attendance task. It
 * exposes the summary only as read-only LiveData.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse
import com.rennonor.SchoolDiary.services.Result
import kotlinx.coroutines.launch

/**
 * The attendance of a grade on a day in every period, for the review's period circles.
 */
class AttendanceReviewViewModel(application: Application) : AndroidViewModelSupervisor(application) {
    private val task = (getApplication<Application>() as AppRennonor).dataTasksComponent.attendanceServiceTask
    private val periodStatusList = MutableLiveData<AttendanceChildResponse?>()

    fun getPeriodStatusList(): LiveData<AttendanceChildResponse?> = periodStatusList

    fun loadPeriodSummary(forUserId: Long, gradeId: Long, date: String) {
        launch {
            // Runs on the model's IO supervisor scope, hence postValue. A result that is not Ok
            // posts nothing, so observers keep the last summary and hear of no failure.
            val result = task.getGradePeriodAttendance(forUserId, gradeId, date)
            if (result is Result.Ok) periodStatusList.postValue(result.value)
        }
    }
}
