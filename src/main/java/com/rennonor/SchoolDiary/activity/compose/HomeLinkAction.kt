/*
 * A no-argument callback that opens WebViewActivity on the portal's fixed home address, passed as
 * the "link" extra, then calls closePopop.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent
import com.rennonor.SchoolDiary.activity.WebViewActivity

class HomeLinkAction(private val context: Activity, private val closePopop: () -> Unit) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("link", "https://edu-portal.example/")
        context.startActivity(intent)
        closePopop()
    }
}
