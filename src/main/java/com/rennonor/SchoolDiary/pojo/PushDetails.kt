package com.rennonor.SchoolDiary.pojo

/**
 * A push notification kept in the preferences (PreferenceManagerKt.getPushdetails).
 */
class PushDetails {
    var notificationText: String? = null
}
