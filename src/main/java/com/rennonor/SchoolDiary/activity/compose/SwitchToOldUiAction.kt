/*
 * Turns off the new-UI preference and then restarts at the home activity chosen by Constants,
 * finishing the current activity.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent

import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.util.Constants

class SwitchToOldUiAction(private val context: Activity) : () -> Unit {
    override fun invoke() {
        // The preference is saved before the restart, so Constants.getHomeActivity sees the new
        // value when the intent is built.
        PreferenceManagerKt.setUseNewUI(false, context)
        val newIntent =
            Intent(context, Constants.getHomeActivity())
        // With CLEAR_TOP, if the home activity is already in the task, the activities above it are
        // removed.
        newIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(newIntent)
        context.finish()
    }

}
