/*
 * Declares the questionnaire calls an implementation must provide. Most reads come back in Result
 * holding a value that may be null, while every post and the delete come back in NullableResult.
 * The Void ones carry no value, so only which case comes back tells success from failure.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.CheatData
import com.rennonor.SchoolDiary.pojo.QuestionnairePayload
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.QuestionnaireEntryRequest
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import com.rennonor.SchoolDiary.services.models.QuestionnairesResponse
import com.rennonor.SchoolDiary.services.models.WorldDateTimeResponse
import java.util.ArrayList

/**
 * Questionnaire calls; each suspends and returns its outcome wrapped in Result or NullableResult.
 */
interface IQuestionnairesTask {
    /**
     * The list inside an Ok may itself be null, so callers check it as well as the case.
     */
    suspend fun getQuestionnaires(forUserId: Long, type: String): Result<ArrayList<QuestionnaireResponse>?>

    /**
     * Answers one QuestionnairesResponse rather than a list, for one child, filtered by the
     * submittedOnly flag.
     */
    suspend fun getQuestionnairesForChild(
        forUserId: Long,
        type: String,
        childId: Long,
        submittedOnly: Boolean
    ): Result<QuestionnairesResponse?>

    /**
     * The Boolean inside may be null, so besides a failure the answer can be true, false or no
     * value.
     */
    suspend fun getTimeForResumePage(
        forUserId: Long,
        childId: Long,
        questionnaireId: Long,
        matchOtp: Int
    ): NullableResult<Boolean?>

    suspend fun getQuestionnaire(forUserId: Long, questionnaireId: Long, childId: Long): Result<QuestionnaireResponse?>

    suspend fun postQuestionnaireEntryRequest(forUserId: Long, entry: QuestionnaireEntryRequest): NullableResult<Void?>

    suspend fun postQuestionnairePayload(forUserId: Long, questionnairePayload: QuestionnairePayload?): NullableResult<Void>

    suspend fun deleteQuestionnaire(forUserId: Long, questionnaireId: Long): NullableResult<Void>

    /**
     * The only call that takes no forUserId.
     */
    suspend fun getWorldTime(): Result<WorldDateTimeResponse?>

    suspend fun postCheatData(
        forUserId: Long,
        questionnaireId: Long,
        childId: Long,
        cheatActivities: CheatData?
    ): NullableResult<Void>

    /**
     * Answers a Boolean, unlike the other posts, whose results are Void.
     */
    suspend fun postScreenLocked(forUserId: Long, childId: Long, questionnaireId: Long): NullableResult<Boolean>
}
