/*
 * Builds a SettingUpActivity intent from the id, full name, role and institute name of the given
 * response, then starts that screen in place of the current one.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity

import com.rennonor.SchoolDiary.activity.v2.SettingUpActivity
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse


class OpenSettingUpAction(
    private val context: Activity,
    private val response: UserVariantBasicResponse,
    private val closePopop: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent =
            SettingUpActivity.getIntent(
                context,
                response.id,
                response.fullName,
                response.role,
                response.instituteName,
                null
            )
        // The popup is closed first, then the new screen is started, and finish removes the
        // current activity so Back does not return to it.
        closePopop()
        context.startActivity(intent)
        context.finish()
    }
}
