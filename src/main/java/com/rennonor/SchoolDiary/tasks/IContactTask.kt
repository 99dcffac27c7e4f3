package com.rennonor.SchoolDiary.tasks

import com.rennonor.SchoolDiary.pojo.Child
import java.util.ArrayList

/**
 * Contacts as the local database holds them.
 */
interface IContactTask {
    /** The children of a grade. */
    suspend fun loadChildren(forUserId: Long, gradeId: Long): ArrayList<Child>
}
