/*
 * A no-argument callback that opens WebViewActivity on a fixed terms page, passed under the same
 * "link" key as the other link actions, then calls closePopop.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent
import com.rennonor.SchoolDiary.activity.WebViewActivity

class TermsLinkAction(private val context: Activity, private val closePopop: () -> Unit) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("link", "https://in.edu-portal.example/Info/Terms")
        context.startActivity(intent)
        closePopop()
    }
}
