/*
 * A no-argument callback that opens ExternalLinksListActivity and then calls closePopop, so the
 * popup is closed only after startActivity returns.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent
import com.rennonor.SchoolDiary.activity.ExternalLinksListActivity

class ExternalLinksAction(private val context: Activity, private val closePopop: () -> Unit) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, ExternalLinksListActivity::class.java)
        context.startActivity(intent)
        closePopop()
    }
}
