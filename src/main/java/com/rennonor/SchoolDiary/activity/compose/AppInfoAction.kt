/*
 * Invoked as a plain no-argument callback, it starts AppInfoActivity from the held activity and
 * does nothing else.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent
import com.rennonor.SchoolDiary.activity.AppInfoActivity

class AppInfoAction(private val context: Activity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, AppInfoActivity::class.java)
        context.startActivity(intent)
    }
}
