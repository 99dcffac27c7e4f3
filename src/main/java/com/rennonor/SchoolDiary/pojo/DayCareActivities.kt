package com.rennonor.SchoolDiary.pojo

/**
 * An activities entry of a child: the activities' names and their time, in which entry group.
 */
class DayCareActivities(
    var groupId: Long = 0,
    var activities: ArrayList<String> = ArrayList(),
    var time: String? = null
)
