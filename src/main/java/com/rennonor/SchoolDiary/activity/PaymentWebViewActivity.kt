/*
 * Shows the payment page for one child inside a WebView and returns to HomeActivity once the page
 * reaches its completion redirect. AppRennonor.paymentStatus is true from onCreate until
 * onDestroy, marking the span in which this screen exists.
 */
package com.rennonor.SchoolDiary.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.Logger

class PaymentWebViewActivity : BaseActivity() {
    var appRennonor: AppRennonor = AppRennonor.getAppContext() as AppRennonor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_activity)
        AppRennonor.paymentStatus = true
        init()
    }

    private fun init() {
        val webView = findViewById<WebView>(R.id.webview)
        showActionBar()
        val extras = intent.extras
        // The intent must carry extras, or the !! throws; the child_id becomes the last path
        // segment of the payment URL.
        val domainUrl: String = StringBuilder("https://in.school-portal.example").append("/membership/payment/").append(extras!!.getLong("child_id")).toString()
        webView.setWebViewClient(MyWebClient())
        val webSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webView.setWebChromeClient(object : WebChromeClient() {})
        webView.loadUrl(domainUrl)
        Common.showActionBar(this, resources.getString(R.string.app_name), null)
    }

    /**
     * Called from init and again from onCreateOptionsMenu, keeping the home and up buttons off.
     */
    private fun showActionBar() {
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setHomeButtonEnabled(false)
    }

    /**
     * Back presses are ignored, so the completion redirect is the way out of this screen.
     */
    override fun onBackPressed() {
    }

    fun startHomeActivity() {
        val intent = Intent()
        intent.setClass(this, HomeActivity::class.java)
        startActivity(intent)
        // finish takes this screen off the back stack, and the onDestroy that follows clears
        // paymentStatus.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        showActionBar()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppRennonor.paymentStatus = false
    }

    inner class MyWebClient : WebViewClient() {
        /**
         * Every URL is loaded in this same WebView and true is returned. A URL containing both
         * "/membership/paymentcompleted" and "redirect=true", case ignored, also ends the flow
         * through startHomeActivity.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            Logger.logger("shouldOverrideUrlLoading $url")
            if (url.contains("/membership/paymentcompleted", true) && url.contains("redirect=true", true)) startHomeActivity()
            return true
        }
    }
}
