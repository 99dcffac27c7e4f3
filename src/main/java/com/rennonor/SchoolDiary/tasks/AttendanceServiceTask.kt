/*
 * Exposes the attendance endpoints through IAttendanceServiceTask, with the Retrofit
 * AttendanceService built once per task. Three calls suspend and hand their Result straight back;
 * getAttendanceTypes instead runs on its own and keeps its answer in the user's preferences, where
 * screens read it.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse
import com.rennonor.SchoolDiary.services.AttendanceService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.models.PeriodResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.util.ArrayList

class AttendanceServiceTask(val retrofit: Retrofit) : IAttendanceServiceTask {

    private val attendanceService = retrofit.create(AttendanceService::class.java)

    override fun getAttendanceTypes(forUserId: Long, attendanceTypeFor: String?) {
        // Each call makes a new scope on the IO dispatcher and does not keep it, so the method
        // returns at once and the caller cannot wait for or cancel the fetch.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val result = attendanceService.getAttendanceTypes(forUserId, attendanceTypeFor).awaitResult()
            // Only an Ok answer is stored; on an error or exception the types stored earlier stay
            // as they were.
            if (result is Result.Ok) UserPreferenceManager.forUser(forUserId).attendanceTypesData = result.value
        }
    }

    override suspend fun getChildAttendance(forUserId: Long, childId: Long, date: String): Result<AttendanceChildResponse> {
        return attendanceService.getChildAttendance(forUserId, childId, date).awaitResult()
    }

    override suspend fun getGradePeriodAttendance(forUserId: Long, gradeId: Long, date: String): Result<AttendanceChildResponse> {
        return attendanceService.getGradePeriodAttendance(forUserId, gradeId, date).awaitResult()
    }

    override suspend fun getPeriods(forUserId: Long, gradeId: Long, date: String): Result<ArrayList<PeriodResponse>> {
        return attendanceService.getPeriods(forUserId, gradeId, date).awaitResult()
    }
}
