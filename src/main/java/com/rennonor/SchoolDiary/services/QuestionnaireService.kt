package com.rennonor.SchoolDiary.services

import com.rennonor.SchoolDiary.pojo.CheatData
import com.rennonor.SchoolDiary.pojo.QuestionnairePayload
import com.rennonor.SchoolDiary.services.models.QuestionnaireEntryRequest
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import com.rennonor.SchoolDiary.services.models.QuestionnairesResponse
import com.rennonor.SchoolDiary.services.models.WorldDateTimeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Questionnaires (quizzes, surveys, approvals, whizzards). forUserId goes in the user-id header.
 */
interface QuestionnaireService {
    /** Every questionnaire of the type, for staff. */
    @GET("questionnaires")
    fun getQuestionnairesForStaff(
        @Header("user-id") forUserId: Long,
        @Query("type") type: String
    ): Call<ArrayList<QuestionnaireResponse>>

    @GET("questionnaires/child/{childId}")
    fun getQuestionnairesForChild(
        @Header("user-id") forUserId: Long,
        @Path("childId") childId: Long,
        @Query("type") type: String,
        @Query("submittedOnly") submittedOnly: Boolean
    ): Call<QuestionnairesResponse>

    /** Lets the child back into a locked questionnaire when matchOtp is the code; answers whether it was. */
    @POST("questionnaires/{questionnaireId}/child/{childId}/resume")
    fun postPageResumeTime(
        @Header("user-id") forUserId: Long,
        @Path("childId") childId: Long,
        @Path("questionnaireId") questionnaireId: Long,
        @Query("otp") matchOtp: Int
    ): Call<Boolean>

    @GET("questionnaires/{questionnaireId}")
    fun getQuestionnaire(
        @Header("user-id") forUserId: Long,
        @Path("questionnaireId") questionnaireId: Long,
        @Query("childId") childId: Long
    ): Call<QuestionnaireResponse>

    /** A child's answers. */
    @POST("questionnaires/entry")
    fun postQuestionnaireEntry(
        @Header("user-id") forUserId: Long,
        @Body entry: QuestionnaireEntryRequest
    ): Call<Void>

    /** Creates a questionnaire, or updates it when the payload carries an id. */
    @POST("questionnaires")
    fun postQuestionnairePayload(
        @Header("user-id") forUserId: Long,
        @Body questionnairePayload: QuestionnairePayload?
    ): Call<Void>

    @DELETE("questionnaires/{questionnaireId}")
    fun deleteQuestionnaire(
        @Header("user-id") forUserId: Long,
        @Path("questionnaireId") questionnaireId: Long
    ): Call<Void>

    /** The server's clock, so timed questionnaires do not trust the device's. */
    @get:GET("worldDateTime")
    val worldDateTime: Call<WorldDateTimeResponse>

    @POST("questionnaires/{questionnaireId}/child/{childId}/cheating")
    fun postCheatingData(
        @Header("user-id") forUserId: Long,
        @Path("childId") childId: Long,
        @Path("questionnaireId") questionnaireId: Long,
        @Body cheatActivities: CheatData?
    ): Call<Void>

    /** Reports that the child left the questionnaire screen; answers whether it is now locked. */
    @POST("questionnaires/{questionnaireId}/child/{childId}/screenLocked")
    fun postScreenLockd(
        @Header("user-id") forUserId: Long,
        @Path("childId") childId: Long,
        @Path("questionnaireId") questionnaireId: Long
    ): Call<Boolean>
}
