package com.rennonor.SchoolDiary.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.util.Common

/**
 * Shows the web page of the "link" extra (help, FAQ, terms, about), titled with the "tag_ids"
 * extra, or the app's name when there is none. Links open in the same view; Back goes back
 * through the pages before it closes the screen.
 */
class WebViewActivity : BaseActivity() {
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        webView = findViewById<WebView>(R.id.webview)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        val title = intent.getStringExtra("tag_ids") ?: resources.getString(R.string.app_name)
        if (supportActionBar != null) Common.showActionBar(this, title, null) else setTitle(title)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
            }
        }
        intent.getStringExtra("link")?.let { webView.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
