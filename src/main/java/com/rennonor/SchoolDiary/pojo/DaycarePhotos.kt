package com.rennonor.SchoolDiary.pojo

/**
 * A photos entry: its pictures and hash tags, in which entry group.
 */
class DaycarePhotos(
    var groupId: Long = 0,
    var media: ArrayList<DaycareMediaRequest> = ArrayList(),
    var hashTags: String? = null
)
