/*
 * Loads the address from the "url" extra in a WebView with JavaScript and DOM storage turned on,
 * and shows a progress view while pages load. init() configures the view and starts the first
 * load. The inner MyWebClient starts and stops the progress view as pages begin and finish. It
 * keeps http(s) links inside the same view and passes other schemes to other apps. If the main
 * page fails to load, it shows a toast and closes the screen.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.ActionBar

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.databinding.LoanWebviewBinding
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.Logger

class LoanWebViewActivity : BaseActivity() {
    private lateinit var binding: LoanWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoanWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

    }

    private fun init() {
        showActionBar()
        // A missing extras bundle throws here. A missing "url" key becomes the text "null" through
        // toString, and that text is then loaded.
        val url = this.intent.extras!!.getString("url").toString()
        Logger.logger("LoanWebViewActivity url = $url")
        // initialise
        binding.loanWebView.webViewClient = MyWebClient()
        binding.loanWebView.settings.domStorageEnabled = true
        binding.loanWebView.settings.javaScriptEnabled = true
        binding.loanWebView.webChromeClient = object : WebChromeClient() {}
        binding.loanWebView.loadUrl(url)
        binding.progressView.visibility = View.VISIBLE
        binding.progressView.start()
        Common.showActionBar(this, resources.getString(R.string.app_name), null)

    }
    inner class MyWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            binding.progressView.visibility = View.VISIBLE
            binding.progressView.start()
        }
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // This overload is also called for failed subresources; only a failed main page closes
            // the screen.
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame == false) return
            Toast.makeText(
                this@LoanWebViewActivity,
                resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
                Toast.LENGTH_LONG
            )
                .show()
            finish()
        }

        /**
         * The request-based overload hands off to the string overload, so both follow one routing
         * rule; a null view or request falls back to the default behaviour.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return if (view != null && request != null) {
                val url = request.url.toString()
                shouldOverrideUrlLoading(view, url)
            } else super.shouldOverrideUrlLoading(view, request)
        }


        /**
         * Every http(s) navigation is loaded again in this same view; other schemes (tel:, mailto:,
         * intent:) are handed to an app. Returning true cancels the original load.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String) = run {
            if (URLUtil.isNetworkUrl(url)) view.loadUrl(url)
            else try {
                // Intent.parseUri with URI_INTENT_SCHEME also reads intent: URIs. Adding
                // CATEGORY_BROWSABLE and clearing the component and selector means only apps that
                // accept browsable links can receive it, not a component named in the URI.
                startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null).apply { selector = null })
            } catch (e: Exception) {
                // If parsing fails or no app handles the link, the exception is only printed. The
                // method still returns true, so the current page stays.
                e.printStackTrace()
            }
            true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressView.visibility = View.GONE
            binding.progressView.stop()

        }
    }

    /**
     * Hides the toolbar's up button. onOptionsItemSelected still finishes the screen if a home
     * selection arrives.
     */
    private fun showActionBar() {
        val appActionBar: ActionBar = supportActionBar!!
        appActionBar.setDisplayHomeAsUpEnabled(false)
        appActionBar.setHomeButtonEnabled(false)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
