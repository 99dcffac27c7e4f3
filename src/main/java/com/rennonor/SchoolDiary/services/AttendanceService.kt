package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse
import com.rennonor.SchoolDiary.services.models.AttendanceTypesResponse
import com.rennonor.SchoolDiary.services.models.PeriodResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Attendance of children by day and period, the grade's periods and the attendance sub-types.
 * forUserId goes in the user-id header; dates are "yyyy-M-d".
 */
interface AttendanceService {
    /** One child's attendance on a day, a record per period. */
    @GET("attendance/child/{childId}/{date}")
    fun getChildAttendance(
        @Header("user-id") forUserId: Long,
        @Path("childId") childId: Long,
        @Path("date") date: String
    ): Call<AttendanceChildResponse>

    /** A grade's attendance on a day, every period's records. */
    @GET("attendance/grade/{gradeId}/{date}/periods")
    fun getGradePeriodAttendance(
        @Header("user-id") forUserId: Long,
        @Path("gradeId") gradeId: Long,
        @Path("date") date: String
    ): Call<AttendanceChildResponse>

    /** The grade's periods on a day. */
    @GET("periods")
    fun getPeriods(
        @Header("user-id") forUserId: Long,
        @Query("gradeId") gradeId: Long,
        @Query("date") date: String
    ): Call<ArrayList<PeriodResponse>>

    /** The attendance sub-types; every one when attendanceTypeFor is null. */
    @GET("attendance-types")
    fun getAttendanceTypes(
        @Header("user-id") forUserId: Long,
        @Query("attendanceTypeFor") attendanceTypeFor: String?
    ): Call<ArrayList<AttendanceTypesResponse>>
}
