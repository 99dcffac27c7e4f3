package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.Concern
import com.rennonor.SchoolDiary.pojo.ConcernCategoryItem
import com.rennonor.SchoolDiary.pojo.UpdateUserConcern
import com.rennonor.SchoolDiary.pojo.UserConcern
import com.rennonor.SchoolDiary.pojo.UserConcernMessage
import com.rennonor.SchoolDiary.services.Result

/**
 * Parent concerns: their categories, the user's concerns and their messages (each fetch only
 * what changed after newerThan when it is given), a reply, and a status change.
 */
interface IparentConcernTask {
    suspend fun updateStatusCode(forUserId: Long, concernId: String, status: String): Result<Concern>
    suspend fun getConcernCategory(forUserId: Long): Result<ArrayList<ConcernCategoryItem>?>
    suspend fun getConcenList(forUserId: Long, newerThan: String?): Result<UserConcern>
    suspend fun getMessages(forUserId: Long, newerThan: String?): Result<UserConcernMessage>
    /** Answers the concern's status after the reply; 0.0 means it is closed and took no reply. */
    suspend fun updateUserConcern(forUserId: Long, updateConcern: UpdateUserConcern): Result<Double>
}
