/*
 * Starts FeedBackActivity from the given activity, then calls closePopop so the calling popup
 * closes after navigation.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent

import com.rennonor.SchoolDiary.activity.FeedBackActivity


class OpenFeedbackAction(
    private val context: Activity,
    private val closePopop: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, FeedBackActivity::class.java)
        context.startActivity(intent)
        closePopop()
    }
}
