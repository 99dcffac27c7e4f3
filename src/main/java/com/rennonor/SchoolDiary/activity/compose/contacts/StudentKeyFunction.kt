/*
 * Builds a lazy-list key for a student by suffixing its id, e.g. id 7 gives "7_student".
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel

object StudentKeyFunction:(ContactsModel) -> Any {
    override fun invoke(student: ContactsModel): Any = "${student.id}_student"
}
