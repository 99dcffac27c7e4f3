package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.VirtualClassroomService
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.awaitResultNullable
import com.rennonor.SchoolDiary.services.models.VirtualClassroomResponse
import com.rennonor.SchoolDiary.services.models.VirtualClassroomSubjectsResponse
import retrofit2.Retrofit

/**
 * Virtual classrooms: the channels that have one, a channel's subject classrooms, and for Google
 * Meet the user's account (email) and whether the user joins or hosts (a host may end a meeting
 * already running, deleteExisting).
 */
class VirtualClassroomsTask(retrofit: Retrofit) {

    private val service = retrofit.create(VirtualClassroomService::class.java)

    suspend fun getChannels(forUserId: Long): Result<List<VirtualClassroomResponse>> =
        service.getChannels(forUserId).awaitResult()

    suspend fun getSubjects(forUserId: Long, channelId: Long, subjectId: Long?): Result<VirtualClassroomSubjectsResponse> =
        service.getSubjects(forUserId, channelId, subjectId, null, null, null).awaitResult()

    /** Joins the channel's Google Meet as an attendee. */
    suspend fun connectGoogleMeet(forUserId: Long, channelId: Long, email: String, subjectId: Long?): Result<VirtualClassroomSubjectsResponse> =
        service.getSubjects(forUserId, channelId, subjectId, email, true, null).awaitResult()

    /** The channel's Google Meet classrooms for the host. */
    suspend fun getSubjectsForGoogleMeet(forUserId: Long, channelId: Long, email: String, subjectId: Long?,
                                         deleteExisting: Boolean): Result<VirtualClassroomSubjectsResponse> =
        service.getSubjects(forUserId, channelId, subjectId, email, false, deleteExisting).awaitResult()

    suspend fun googleMeetAuth(forUserId: Long, userId: String, username: String, serverAuthCode: String): NullableResult<Void> =
        service.googleMeetAuth(forUserId, mapOf("userId" to userId, "username" to username, "serverAuthCode" to serverAuthCode))
            .awaitResultNullable()
}
