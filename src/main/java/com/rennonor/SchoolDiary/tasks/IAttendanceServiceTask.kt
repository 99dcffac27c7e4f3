package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.PeriodResponse
import java.util.ArrayList

/**
 * Attendance calls; the suspending ones return their outcome wrapped in Result.
 */
interface IAttendanceServiceTask {
    /** Fetches the attendance sub-types in the background and stores them for the user. */
    fun getAttendanceTypes(forUserId: Long, attendanceTypeFor: String?)

    suspend fun getChildAttendance(forUserId: Long, childId: Long, date: String): Result<AttendanceChildResponse>

    suspend fun getGradePeriodAttendance(forUserId: Long, gradeId: Long, date: String): Result<AttendanceChildResponse>

    suspend fun getPeriods(forUserId: Long, gradeId: Long, date: String): Result<ArrayList<PeriodResponse>>
}
