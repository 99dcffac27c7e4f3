/*
 * Hosts a full-screen WebView with JavaScript on and loads the given page in it; without a link it
 * closes before loading anything.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Plays a notice-board video in a web page: the page at the "link" extra. */
class VimeoWebView : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        // Lets the video start without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // Keeps navigation inside this WebView instead of handing links to a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        val link = intent.getStringExtra("link")
        if (link == null) {
            finish()
            return
        }
        webView.loadUrl(link)
    }
}
