/*
 * Opens a transfer-certificate request page in a WebView after first fetching a token for the
 * logged-in user. onCreate reads the selected child from the intent, shows a spinner and starts
 * the token task, and getTokenListener receives the result. On success it stores the response's
 * "message" field in msg and calls callWebView, which builds the page URL from the stored
 * preferences, the child and that token, then loads it. callWebView must run only after msg is
 * set, because the token is appended to the URL as it stands.
 */
package com.rennonor.SchoolDiary.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.UserTask
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.TcFlowViewModel

import java.net.URLEncoder

import org.json.JSONObject

class TcFlowActivity : AppCompatActivity() {
    lateinit var context: Context
    var prefs: UserPreferenceManager? = null
    private var tcFlowViewModel: TcFlowViewModel? = null
    /**
     * Read once when the activity is constructed. The same id is used for the preferences, for the
     * token task and as both parentId and userId in the URL.
     */
    private val loggedInUserId = AppRennonor.getLoggedInUserId()
    private var selectedChild: Child? = null
    private lateinit var webView: WebView
    private lateinit var progressView: ProgressView
    /**
     * url is rebuilt on every callWebView call, and msg holds the token taken from the last
     * successful token response.
     */
    var url = ""
    var msg = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tc_flow)
        context = this
        prefs = UserPreferenceManager.forUser(loggedInUserId, context)
        webView = findViewById(R.id.webview)
        progressView = findViewById(R.id.progressView)
        showActionBar()
        // This is null when the extra is absent. The "user" branch of callWebView dereferences it
        // with !!, so that role needs a child to be passed.
        selectedChild = intent.getSerializableExtra("child_details") as Child?
        progressView!!.start()
        progressView!!.visibility = View.VISIBLE
        callApi()

    }

    private fun callApi() {
        // The task runs through TaskExecutor, and its outcome arrives only through
        // getTokenListener.
        TaskExecutor.execute(UserTask.GettcToken(context, getTokenListener, loggedInUserId))
    }

    var getTokenListener: CustomListener.StringListener = object : CustomListener.StringListener{
        // forUserId is not used. If the response has no "message" key, getString throws, and the
        // page is never loaded.
        override fun onSuccess(response: String, forUserId: Long) {
            val jsonObject = JSONObject(response)
            msg = jsonObject.getString("message")
            callWebView()
            progressView.stop()
            progressView.visibility = View.GONE
        }

        // On unauthorized or error, no URL is built and the WebView stays empty. Only a toast is
        // shown.
        override fun onUnauthorized() {
            progressView.stop()
            progressView.visibility= View.GONE
            Toast.makeText(
                this@TcFlowActivity,
                resources.getString(R.string.unauthorized_access),
                Toast.LENGTH_SHORT
            ).show()        }

        override fun onError(msg: String) {
            progressView.stop()
            progressView.visibility = View.GONE
            Toast.makeText(
                this@TcFlowActivity,
                msg,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds the address and the role-specific URL, configures the WebView and loads the URL. It
     * reads prefs, selectedChild and msg, so it depends on onCreate and the token callback having
     * run first.
     */
    private fun callWebView() {
        val loginResponse = prefs!!.currentUser
        var address = ""
        // Each part is skipped if it is null or the literal text "null". For example, street "1
        // Main St.", city "Springfield", state null, country "X" and zip "100" give "1 Main St.,
        // Springfield, X, 100".
        address = if (loginResponse?.address != null) {
            val street: String? = loginResponse.address.street
            val city: String? = loginResponse.address.city
            val state: String? = loginResponse.address.state
            val country: String? = loginResponse.address.country
            val zip: String? = loginResponse.address.zip
            if (street != null && street != "null") {
                address += "$street, "
            }
            if (city != null && city != "null") {
                address += "$city, "
            }
            if (state != null && state != "null") {
                address += "$state, "
            }
            if (country != null && country != "null") {
                address += "$country, "
            }
            if (zip != null && zip != "null") {
                address += zip
            }
            address
        } else {
            ""
        }


        // The toast appears only when both the user's address and the parent's addressText are
        // empty. The URL is still built and loaded afterwards.
        if ((address.isBlank() || loginResponse?.address == null) &&
            selectedChild?.parent?.addressText.isNullOrBlank()
        ) {
            Toast.makeText(
                this,
                "Your address is missing , kindly contact school for help",
                Toast.LENGTH_LONG
            ).show()
        }
        if (address.isNotEmpty() || address.isNotBlank()) {
            // Only the user's own address has its dots removed. For example, "1 Main St.,
            // Springfield" becomes "1 Main St, Springfield". The parent's addressText is used
            // unchanged.
            address = address.replace(".", "")
        }
        // The parent's own address text takes precedence over the user's address
        var addressText = address
        if (selectedChild != null && selectedChild?.parent?.addressText != null &&
            !selectedChild?.parent?.addressText.isNullOrBlank() && !selectedChild?.parent?.addressText.isNullOrEmpty()
        ) {
            addressText = selectedChild!!.parent.addressText
        }
        // URLEncoder uses form encoding, so a space becomes "+". The address and the child's name
        // are encoded before they go into the URL.
        val encodedAddress = URLEncoder.encode(addressText, "UTF-8")
        // Only the "user" role sends the child's name, date of birth, class, section, roll number,
        // address and child id. Of these, only the name and the address are encoded. Every other
        // role sends just the role, the branch, the user id and the token.
        if (prefs!!.userRole == "user") {
                Logger.logger(
                    "DetailsOfStudent : " + prefs!!.userRole + "=" +
                            prefs!!.schoolBranchId + "=" +
                            selectedChild!!.parent.id + "=" +
                            loggedInUserId + "=" + selectedChild!!.fullName + "=" +
                            selectedChild!!.dateOfBirth + "=" +
                            selectedChild!!.id + "=" + selectedChild!!.grade.name +
                            "=" + selectedChild!!.grade.sectionName + "=Roll=" +
                            selectedChild!!.rollNumber + "=" + address + " = " + encodedAddress + " "
                )

                url =
                    "https://app.example/ng/transfer-certificate/request-list?userRole=User" +
                            "&schoolBranchId=" + prefs!!.schoolBranchId + "&parentId=" + loggedInUserId +
                            "&userId=" + loggedInUserId + "&name=" + URLEncoder.encode(selectedChild!!.fullName, "UTF-8") + "&dob=" +
                            selectedChild!!.dateOfBirth + "&class=" + selectedChild!!.grade.name +
                            "&section=" + selectedChild!!.grade.sectionName + "&rollNo=" +
                            selectedChild!!.rollNumber + "&address=" + encodedAddress +
                            "&childId=" + selectedChild!!.id + "&token=" + msg
        } else {
            url =
                "https://app.example/ng/transfer-certificate/request-list?userRole=" + prefs!!.userRole +
                        "&schoolBranchId=" + prefs!!.schoolBranchId + "&userId=" + loggedInUserId + "&token=" + msg
        }
        // The URL is cut at "&token=", so the token and anything after it are not written to the
        // log.
        Logger.logger("WebViewUrl : ${url.substringBefore("&token=")} ")
        webView!!.webViewClient = MyWebClient()

        // DOM storage and JavaScript are enabled before loadUrl so that the page's scripts can run
        // on the first load.
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.setJavaScriptEnabled(true)
        webView!!.webChromeClient = object : WebChromeClient() {
            // This is the older overload, and it logs in the same format as the ConsoleMessage
            // version below.
            override fun onConsoleMessage(
                message: String,
                lineNumber: Int,
                sourceID: String
            ) {
                Logger.logger("WebView $message -- From line $lineNumber of $sourceID")
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage != null) {
                    Logger.logger(
                        "WebView " + consoleMessage.message() + " -- From line " +
                                consoleMessage.lineNumber() + " of " + consoleMessage.sourceId()
                    )
                }
                // Returning true marks the message as handled by this client.
                return true
            }
        }

        webView!!.loadUrl(url)
    }


    /**
     * Returning false lets the WebView load the requested URL itself. Each such navigation also
     * hides the spinner.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            progressView.stop()
            progressView!!.visibility = View.GONE
            Logger.logger("shouldOverrideUrlLoading $url")
            return false
        }

    }
    /**
     * Only the home button has an action, yet true is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * The title is blanked, and the up button uses the custom back drawable. It is routed to
     * onBackPressed by onOptionsItemSelected.
     */
    private fun showActionBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
    }

    /**
     * Back steps through the WebView's history first and leaves the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
