/*
 * Opens one of two screens depending on the stored user role, then calls closePopop. Users whose
 * role is "user" get the authorized-people list; every other role gets the grades screen.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.AuthorizedPeopleListActivity
import com.rennonor.SchoolDiary.activity.GradesSectionActivity


class OpenAuthorizedPeopleAction(
    private val prefs: UserPreferenceManager,
    private val context: Activity,
    private val closePopop: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val intent =
            if (prefs.userRole.equals("user", true))
                Intent(context, AuthorizedPeopleListActivity::class.java)
            else {
                // Clears the shared selectedGrade before the grades screen starts.
                AppRennonor.selectedGrade = ""
                Intent(context, GradesSectionActivity::class.java)
            }
        context.startActivity(intent)
        closePopop()
    }

}
