package com.rennonor.SchoolDiary.pojo

/**
 * The user's concerns changed since newerThan, and the time to ask from next.
 */
class UserConcern(
    var concerns: ArrayList<Concern> = ArrayList(),
    var newerThan: String? = null
)
