/*
 * A no-argument callback that opens WebViewActivity with a fixed FAQ page address under the "link"
 * extra, then calls closePopop after startActivity returns.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent
import com.rennonor.SchoolDiary.activity.WebViewActivity

class FaqLinkAction(private val context: Activity, private val closePopop: () -> Unit) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("link", "https://in.edu-portal.example/Info/faq")
        context.startActivity(intent)
        closePopop()
    }
}
