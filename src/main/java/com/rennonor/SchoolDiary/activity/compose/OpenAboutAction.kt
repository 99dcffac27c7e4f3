/*
 * Opens WebViewActivity with a "link" extra whose page depends on a module check for the logged-in
 * user, then calls closePopop.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent

import com.rennonor.SchoolDiary.activity.WebViewActivity
import com.rennonor.SchoolDiary.util.Common


class OpenAboutAction(
    private val context: Activity,
    private val loggedInUserId: Long,
    private val closePopop: () -> Unit
) : () -> Unit {
    override fun invoke() {

        val intent = Intent(context, WebViewActivity::class.java)
        // When checkModule returns true for "EURO73" and this user, the About page is used;
        // otherwise the home page is used.
        if (Common.checkModule(context, "EURO73", loggedInUserId)) {
            intent.putExtra("link", "https://info-portal.example/web/Info/About")
        } else {
            intent.putExtra("link", "https://app-home.example/")
        }

        context.startActivity(intent)
        closePopop()
    }
}
