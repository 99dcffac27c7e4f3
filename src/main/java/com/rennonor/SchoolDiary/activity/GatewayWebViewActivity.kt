/*
 * Hosts a payment page in a WebView and closes the screen, or moves on to a thank-you screen, once
 * the page navigates back to a return URL. onCreate reads the child, a type ("0" takes ids from a
 * list of Payment, "1" takes a ready-made id string), the return URL and the page URL from the
 * intent. It then builds the gateway URL with type and ids query parameters, configures the
 * WebView and loads it. MyWebClient checks each navigation: upi: links go to an outside app,
 * http(s) links load in the same view, and the URL is tested against returnUrl and its success
 * parameter. Pop-up windows opened by page scripts become child WebViews over the main one, and
 * both Up and back ask for confirmation before leaving.
 */
package com.rennonor.SchoolDiary.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast

import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.v2.ThankYouPaymentActivity
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.Payment
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.Logger

class GatewayWebViewActivity : BaseActivity() {

    lateinit var webView: WebView
    /**
     * Replaced from the "child_details" extra in onCreate and passed on to ThankYouPaymentActivity
     * after a successful type "1" payment.
     */
    var child = Child()
    private var paymentGateway: String? = null
    var type: String? = null
    var isOnline = false
    private lateinit var progressBar: ProgressView
    /**
     * Comma-separated ids sent as the ids query parameter and forwarded as "fees_payment_id";
     * stays empty for any type other than "0" or "1".
     */
    var paymentIds = ""
    /**
     * Always absolute after onCreate, since isReturnUrl compares it as a prefix of full navigation
     * URLs.
     */
    lateinit var returnUrl: String
    private lateinit var webUrl:String
    /**
     * Only the most recently created pop-up is tracked, so onCloseWindow can remove and destroy
     * it.
     */
    private var newWindowWebView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gateway_web_view)
        progressBar = findViewById(R.id.progressView)
        progressBar.start()

        showActionBar()
        webView = findViewById(R.id.googleWebView)
        child = intent.getSerializableExtra("child_details") as Child
        paymentGateway = intent.getSerializableExtra("PaymentGateway") as? String
        type = intent.extras!!.getString("tag_ids")
        returnUrl = intent.extras!!.getString("returnUrl")!!
        if(returnUrl.startsWith("http",false).not()){
            returnUrl = "https://portal.example/${returnUrl.removePrefix("/")}"
        }
        webUrl = intent.extras!!.getString("Url")!!
        if(type == "0") {
            // The list's toString gives "[3, 7]", whitespace removal gives "[3,7]" and the
            // substring drops the brackets to leave "3,7"; an empty list gives "[]" and then "".
            paymentIds = intent.getSerializableExtra("fees_option")
                .let { it as ArrayList<Payment>}
                .map { it.id }
                .let { it.toString() }
                .takeIf { it.isNotBlank() }
                ?.replace("\\s+".toRegex(), "")
                ?.run { this.substring(1, this.length - 1) } ?: ""
        }else if(type == "1"){
            paymentIds = intent.getSerializableExtra("storeProducts") as String
        }
        val GatewayUrl: String = webUrl.takeIf { it.startsWith("http",true) }?.run {
            "${webUrl.removePrefix("/")}?type=$type&ids=$paymentIds"
        } ?: "https://portal.example/${webUrl.removePrefix("/")}?type=$type&ids=$paymentIds"


        Logger.logger("GatewayUrl : $paymentIds ")
        Logger.logger("GatewayUrl= $GatewayUrl")

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
        webView.webViewClient = MyWebClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        //Web view settings
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically= true

        // Exposes PaytmJavaScriptInterface to page scripts under the name checkoutUpiIntent.
        webView.addJavascriptInterface(PaytmJavaScriptInterface(this), "checkoutUpiIntent")
        webView.webChromeClient = object: WebChromeClient(){

            // The new view gets the same settings and MyWebClient, so navigation inside a pop-up
            // goes through the same upi and return-URL handling. It fills the main view as a
            // child, and its transport is handed back through sendToTarget. Returning true tells
            // WebView that the window was created.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {

                val newView = WebView(this@GatewayWebViewActivity)
                val settingsW = newView.settings
                newView.webViewClient = MyWebClient()
                newView.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                settingsW.domStorageEnabled = true
                settingsW.javaScriptEnabled = true
                settingsW.setSupportMultipleWindows(true)
                settingsW.javaScriptCanOpenWindowsAutomatically= true
                // Sharing the chrome client lets a pop-up open further pop-ups and drive the same
                // progress bar.
                newView.webChromeClient = webView.webChromeClient
                newWindowWebView = newView
                webView.addView(newWindowWebView)
                (resultMsg?.obj as WebView.WebViewTransport).webView = newWindowWebView

                resultMsg!!.sendToTarget()
                return true
            }

            override fun onCloseWindow(window: WebView?) {
                // Only the tracked pop-up is removed and destroyed; clearing the reference keeps a
                // destroyed view from being touched again.
                if(window == newWindowWebView && newWindowWebView != null){
                    webView.removeView(window)
                    newWindowWebView?.destroy()
                    newWindowWebView = null
                }
                super.onCloseWindow(window)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Log.d("isLoading", "$newProgress")
                // The bar is shown for any progress below 100, so every new page load brings it
                // back.
                if (newProgress == 100) progressBar.visibility = View.GONE
                else progressBar.visibility = View.VISIBLE
            }
        }
        webView.loadUrl(GatewayUrl)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {           // User clicked on Up button

        // Up goes through the same confirmation as the back button instead of leaving at once.
        if (item.itemId == android.R.id.home) {
            showAlertDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * "Yes" shows a cancellation toast and finishes; "No" only dismisses, leaving the payment page
     * as it was.
     */
    private fun showAlertDialog(){
        AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setTitle("Do you really want to exit?")
            .setPositiveButton("Yes"){_,_->
                Toast.makeText(this, "Transaction cancelled.", Toast.LENGTH_LONG).show()
                finish()
            }.setNegativeButton("No"){dialog,_->
                dialog.dismiss()
            }.show()
    }

    private fun showActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setLogo(R.drawable.btn_back)
        }
        actionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Back never steps through WebView history; it always asks whether to leave.
     */
    override fun onBackPressed() {
        showAlertDialog()
    }
    inner class MyWebClient: WebViewClient(){

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
        }

        /**
         * Reports the error code and description through Logger.exceptionLog and hides the
         * progress bar so it does not stay on screen after a failed load.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            Log.d("GatewayWebView", "onReceivedErrorIs====${error?.description}")
            Log.d("GatewayWebView", "onReceivedErrorIs===2=${error?.errorCode}")
            Log.d("GatewayWebView", "onReceivedErrorIs===3=${error?.toString()}")
            Logger.exceptionLog(Exception("${error?.errorCode}${error?.description}"))

            progressBar.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d("isLoadingStarted", "$url")
        }

        /**
         * Turns the request into its URL string and delegates to the string overload, so both
         * callback versions share one set of rules.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return if(view != null && request != null){
                val url = request.url.toString()
                shouldOverrideUrlLoading(view,url)
            }else{
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * Always returns true, so WebView never performs its default navigation: http(s) URLs are
         * loaded explicitly, upi: goes out by intent, and any other scheme is not loaded. The
         * return-URL check runs after that load is started.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Handle upi intents here
            if(url.startsWith("upi:")){
                // Hands the upi: URI to whichever installed app handles ACTION_VIEW for it.
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }.run{startActivity(this)}
            }else if (url.startsWith("http",true) || url.startsWith("https",true) ){
                view.loadUrl(url)
            }
            Logger.logger("shouldOverrideUrlLoading $url")
            when {
                isReturnUrl(url) && "true".equals(Uri.parse(url).getQueryParameter("success"), true) ->  {
                    when (type!!) {
                        "0" -> {
                            finish()
                        }
                        "1" -> {
                            // Clears activities above an existing thank-you screen and sends the
                            // ids, the "Store" tag, the child and an empty transaction id; this
                            // activity is not finished here.
                            Intent(this@GatewayWebViewActivity, ThankYouPaymentActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("fees_payment_id", paymentIds)
                                putExtra("tag_ids", "Store")
                                putExtra("child_details", child)
                            }.apply {
                                putExtra(Constants.TRANSACTIONID, "")
                            }.run { startActivity(this) }
                        }
                    }
                }
                // This test is a plain substring match on any URL, not only the return URL, and
                // ignores case, so "?success=FALSE" on any page also ends the screen.
                url.contains("success=false",true) -> {
                    Toast.makeText(this@GatewayWebViewActivity, "Transaction failed.", Toast.LENGTH_LONG).show()
                    finish()
                }
                else->{}
            }
            return true
        }

        private fun isReturnUrl(url: String): Boolean {
            if (!url.startsWith(returnUrl, true)) return false
            if (url.length == returnUrl.length) return true
            val next = url[returnUrl.length]
            return returnUrl.endsWith("/") || returnUrl.endsWith("?") || returnUrl.endsWith("&") ||
                next == '/' || next == '?' || next == '&' || next == '#'
        }
    }
}
