/*
 * A no-argument callback that opens WebViewActivity on a fixed help page under the "link" extra,
 * then calls closePopop after startActivity returns.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.WebViewActivity

class HelpLinkAction(private val context: Activity, private val closePopop: () -> Unit) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("link", "https://in.edu-portal.example/Info/Help")
        // Unlike the FAQ and terms actions, this one also passes the localized help string under
        // "tag_ids".
        intent.putExtra("tag_ids", context.resources.getString(R.string.help))
        context.startActivity(intent)
        closePopop()
    }
}
