package com.rennonor.SchoolDiary.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.widget.Toast

/**
 * The bridge a payment gateway's page calls to pay through a UPI app: it hands over the "upi:"
 * link, which is opened in the app that handles it.
 */
class PaytmJavaScriptInterface(private val activity: Activity) {

    @JavascriptInterface
    fun openUpiIntent(url: String) {
        activity.runOnUiThread {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "No UPI app found to pay with.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
