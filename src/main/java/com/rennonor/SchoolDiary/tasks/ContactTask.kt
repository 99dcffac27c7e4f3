/*
 * Reads contacts from the user's local database rather than the network.
 */
package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.Child
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ContactTask : IContactTask {
    /**
     * The query runs on the IO dispatcher, so a caller on the main thread suspends instead of
     * blocking.
     */
    override suspend fun loadChildren(forUserId: Long, gradeId: Long): ArrayList<Child> = withContext(Dispatchers.IO) {
        AppRennonor.getSqliteHelper(forUserId).mOpenHelper.getChildrenByGradeId(gradeId)
    }
}
