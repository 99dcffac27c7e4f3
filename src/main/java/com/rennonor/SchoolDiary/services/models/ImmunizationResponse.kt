package com.rennonor.SchoolDiary.services.models

import java.util.Date

/**
 * A vaccination of a child's schedule: the vaccine, its dose, when it is due and whether it was
 * given.
 */
data class ImmunizationResponse(
    var id: Long = 0,
    var vaccinationName: String? = null,
    var description: String? = null,
    var dosage: String? = null,
    var unit: String? = null,
    var vacciManufacturer: String? = null,
    var remark: String? = null,
    var status: String? = null,
    var scheduleDate: Date = Date()
)
