package com.rennonor.SchoolDiary.viewmodels

/**
 * The attendance status of an attendance card ("present", "absent", ...).
 */
class AttendanceMetaViewModel(val status: String)
