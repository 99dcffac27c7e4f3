package com.rennonor.SchoolDiary.services.models

/**
 * A channel with a virtual classroom (GET virtualclassroom/channels): its channel, name and the
 * meeting provider ("googleMeet" or another).
 */
data class VirtualClassroomResponse(
    val channelId: Long = 0,
    val name: String? = null,
    val provider: String = "")
