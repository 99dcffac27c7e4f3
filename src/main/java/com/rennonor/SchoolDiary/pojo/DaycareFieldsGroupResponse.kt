package com.rennonor.SchoolDiary.pojo

/**
 * A daycare entry as the school keeps it: one group of children sharing the same header fields on
 * a date, at a time.
 */
class DaycareFieldsGroupResponse(
    var groupId: Long = 0,
    var date: String? = null,
    var time: String? = null,
    var childIds: ArrayList<Long> = ArrayList(),
    var headers: ArrayList<DayCareBase.Header> = ArrayList(),
    var media: ArrayList<DaycareMediaRequest> = ArrayList(),
    var hashTags: String? = null
)
