package com.rennonor.SchoolDiary.models

/**
 * A push context about a child's attendance: the mode recorded.
 */
interface IAttendancePNContext {
    var mode: AttendanceMode?
}
