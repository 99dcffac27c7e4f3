package com.rennonor.SchoolDiary.pojo

/**
 * One item of a child's daily report for the parent: a header (by key and name), its time and its
 * fields.
 */
class DayCareParentResponse(
    var headerKey: String = "",
    var headerName: String? = null,
    var time: String? = null,
    var fields: ArrayList<FieldEntry> = ArrayList()
)
