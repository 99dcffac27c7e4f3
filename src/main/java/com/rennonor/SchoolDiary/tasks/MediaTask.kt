/*
 * Reads and records daycare photo media for a user through a MediaQueries instance that belongs to
 * this task. Adding photos stamps them with the current time in the device's default zone and logs
 * that time as formatted by DateUtils. It then passes the user, the reference type, the timestamp
 * and every request to the query layer in one call.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.datalayer.MediaQueries
import com.rennonor.SchoolDiary.pojo.DaycareMediaRequest
import com.rennonor.SchoolDiary.pojo.MediaDetails
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class MediaTask {
    private val mediaQueries = MediaQueries()

    fun getDaycarePhotosMediaPaths(forUserId: Long): ArrayList<MediaDetails> = mediaQueries.getDaycarePhotosMediaPaths(forUserId)

    fun addDaycarePhotosInStaticMedia(forUserId: Long, referenceType: String, vararg mediaList: DaycareMediaRequest) {
        val dateTime = Calendar.getInstance()
        dateTime.timeZone = TimeZone.getDefault()
        Logger.logger(
            "dateTime = ${
                DateUtils.getDaycareDate(
                    dateTime
                )
            }"
        )
        // The spread operator passes the vararg array on as separate arguments, and all requests
        // share the same dateTime.
        mediaQueries.addDaycarePhotosInStaticMedia(
            forUserId,
            referenceType,
            dateTime,
            *mediaList
        )
    }
}
