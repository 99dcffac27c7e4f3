package com.rennonor.SchoolDiary.services.models

/**
 * A growth measurement of a child: height (cm) and weight (kg) on a date; 0.0 where one was not
 * measured. measuredBy is the kind of record (1002 for an entry made in the app).
 */
data class GrowthResponse(
    var childId: Long,
    var measuredBy: Int,
    var height: Double,
    var weight: Double,
    var date: String?
)
