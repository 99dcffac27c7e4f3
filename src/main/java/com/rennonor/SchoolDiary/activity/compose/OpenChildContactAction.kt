/*
 * Opens ContactDetailActivity in child-profile mode, then calls closePopop.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.ContactDetailActivity


class OpenChildContactAction(
    private val context: Activity,
    private val closePopop: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, ContactDetailActivity::class.java)
        // The "tag_ids" extra takes the localized children_profile string, and "childprofile" is
        // set to true for the started screen.
        intent.putExtra("tag_ids", context.resources.getString(R.string.children_profile))
        intent.putExtra("childprofile", true)
        context.startActivity(intent)
        closePopop()
    }
}
