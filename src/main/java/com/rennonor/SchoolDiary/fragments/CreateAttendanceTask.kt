package com.rennonor.SchoolDiary.fragments

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.tasks.IAttendanceServiceTask

/**
 * The application's attendance task, for fragments that have no task handed in.
 */
fun createAttendanceTask(): IAttendanceServiceTask =
    (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.attendanceServiceTask
