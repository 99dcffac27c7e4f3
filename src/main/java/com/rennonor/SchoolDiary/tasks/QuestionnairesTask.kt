/*
 * Implements IQuestionnairesTask by handing each operation to one QuestionnaireService proxy,
 * built from the given Retrofit instance when the task is created. Reads and the world-time lookup
 * are awaited with awaitResult. The posts, the delete and the resume-time query use
 * awaitResultNullable, so callers get a Result or NullableResult rather than a raw call. The only
 * logic of its own is renaming the type filter before questionnaires are listed.
 */
package com.rennonor.SchoolDiary.tasks

import android.content.Context
import com.rennonor.SchoolDiary.pojo.CheatData
import com.rennonor.SchoolDiary.pojo.QuestionnairePayload
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.QuestionnaireService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.awaitResultNullable
import com.rennonor.SchoolDiary.services.models.QuestionnaireEntryRequest
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import com.rennonor.SchoolDiary.services.models.QuestionnairesResponse
import com.rennonor.SchoolDiary.services.models.WorldDateTimeResponse
import retrofit2.Retrofit
import java.util.ArrayList

class QuestionnairesTask(val context: Context, val retrofit: Retrofit) :
    IQuestionnairesTask {

    /**
     * Built once per task and shared by every method, unlike LoginTask, which creates its service
     * on each call.
     */
    private val questionnairesService = retrofit.create(QuestionnaireService::class.java)

    override suspend fun getQuestionnaires(
        forUserId: Long,
        type: String
    ): Result<ArrayList<QuestionnaireResponse>?> {
        var type = type
        // A type of "whizzards" in any letter case is sent as "Whizzard". For example, "WHIZZARDS"
        // becomes "Whizzard", while "whizzard" is not matched and is sent unchanged. All other
        // values pass through as given.
        if (type.equals("whizzards", ignoreCase = true)) type = "Whizzard"
        return questionnairesService.getQuestionnairesForStaff(forUserId, type).awaitResult()
    }

    override suspend fun getQuestionnairesForChild(
        forUserId: Long,
        type: String,
        childId: Long,
        submittedOnly: Boolean
    ): Result<QuestionnairesResponse?> {
        var type = type
        // Uses the same type mapping as getQuestionnaires, so the staff and child lists send the
        // same server value.
        if (type.equals("whizzards", ignoreCase = true)) type = "Whizzard"
        // The service takes childId before type, which differs from this method's parameter order.
        // Keep this mapping in place when changing either signature.
        return questionnairesService.getQuestionnairesForChild(
            forUserId,
            childId,
            type,
            submittedOnly
        ).awaitResult()
    }

    override suspend fun getTimeForResumePage(
        forUserId: Long,
        childId: Long,
        questionnaireId: Long, matchOtp : Int
    ): NullableResult<Boolean?> {
        // matchOtp is sent along with the ids, and the answer is a Boolean that may be null.
        return questionnairesService.postPageResumeTime(forUserId, childId, questionnaireId, matchOtp)
            .awaitResultNullable()
    }


    override suspend fun getQuestionnaire(
        forUserId: Long,
        questionnaireId: Long,
        childId: Long
    ): Result<QuestionnaireResponse?> {
        return questionnairesService.getQuestionnaire(forUserId, questionnaireId, childId)
            .awaitResult()
    }

    override suspend fun postQuestionnaireEntryRequest(
        forUserId: Long,
        entry: QuestionnaireEntryRequest
    ): NullableResult<Void?> {
        return questionnairesService.postQuestionnaireEntry(forUserId, entry).awaitResultNullable()
    }

    override suspend fun postQuestionnairePayload(
        forUserId: Long,
        questionnairePayload: QuestionnairePayload?
    ): NullableResult<Void> {
        return questionnairesService.postQuestionnairePayload(forUserId, questionnairePayload)
            .awaitResultNullable()
    }

    override suspend fun deleteQuestionnaire(forUserId: Long, questionnaireId: Long): NullableResult<Void> {
        return questionnairesService.deleteQuestionnaire(forUserId, questionnaireId).awaitResultNullable()
    }

    override suspend fun getWorldTime(): Result<WorldDateTimeResponse?> {
        // Needs no user id, because worldDateTime is read as a property of the service.
        return questionnairesService.worldDateTime.awaitResult()
    }

    override suspend fun postCheatData(
        forUserId: Long,
        questionnaireId: Long,
        childId: Long,
        cheatActivities: CheatData?
    ): NullableResult<Void> {
        // The service expects childId before questionnaireId, the reverse of this method's
        // parameters. Swapping them here would send each id in the other's place.
        return questionnairesService.postCheatingData(
            forUserId,
            childId,
            questionnaireId,
            cheatActivities
        ).awaitResultNullable()
    }

    override suspend fun postScreenLocked(
        forUserId: Long,
        childId: Long,
        questionnaireId: Long,
    ): NullableResult<Boolean> {
        // The same childId-before-questionnaireId order applies here. These arguments happen to
        // match this method's own parameter order.
        return questionnairesService.postScreenLockd(
            forUserId,
            childId,
            questionnaireId,
        ).awaitResultNullable()
    }

}
