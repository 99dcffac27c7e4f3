/*
 * Hosts a web page inside a Compose screen with a top bar, a progress bar and back navigation.
 * onCreate builds the theme and scaffold, creates one view model and calls its getJwToken with the
 * activity. The composable then reads the URL and loading flags from the view model's
 * feeScreenState. Once that URL starts with "https", a WebView is created and loads it, and the
 * WebView's progress callbacks feed the view model, which drives the progress bar. Back presses
 * walk the WebView's history before closing the activity.
 */
package com.rennonor.SchoolDiary.activity.compose.feeDashBoard

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.rennonor.SchoolDiary.activity.BaseComponentActivity
import com.rennonor.SchoolDiary.activity.compose.theme.MyApplicationTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeeDashBoardWebViewActivity : BaseComponentActivity() {

    /**
     * Assigned during the first composition, so onBackPressed depends on content having been
     * composed.
     */
    lateinit var viewModel: FeeDashBoardViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Scaffold(topBar = {
                        TopAppBar(
                            title = { FeeDashBoardTitle() },
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    FeeDashBoardBackIcon()
                                }
                            },
                            colors = TopAppBarDefaults.mediumTopAppBarColors(Color(0xFF2F80ED))
                        )
                    }) {
                        // remember keeps one view model for this composition, so getJwToken runs
                        // once and is not repeated on recomposition; the this passed is the
                        // activity, because none of the enclosing lambdas has a receiver.
                        viewModel = remember {
                            FeeDashBoardViewModel().also { vm -> vm.getJwToken(this) }
                        }
                        FeeDashBoardWebCompose(Modifier.padding(it), viewModel)
                    }
                }
            }
        }
    }

    /**
     * super dispatches to the OnBackPressedDispatcher, where the enabled BackHandler below
     * consumes the press; the view model is then told a back press happened.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.onBackPressed(true)
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun FeeDashBoardWebCompose(modifier: Modifier, viewModel: FeeDashBoardViewModel) {
        val uiState by viewModel.feeScreenState.collectAsState()
        val showLoading = remember { mutableStateOf(false) }
        remember { mutableStateOf(-1) }
        var job: Job? by remember { mutableStateOf(null) }

        val coroutineScope = rememberCoroutineScope()

        val back = viewModel.backPressed.collectAsState()

        // A new client object is built on every recomposition, but only the instance present when
        // the WebView is created gets attached to it.
        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Returning false lets this WebView load every link itself instead of handing it
                // to another app, without adding a second history entry for a redirect.
                return false
            }
        }

        // Turns page progress into a 0 to 1 fraction for the view model, for example 40 becomes
        // 0.4f.
        val webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Cancels any pending completion update so that a later callback, such as a new
                // load starting below 100, is not overwritten by it.
                job?.cancel()
                if (newProgress < 100) {
                    val value = newProgress / 100.0f
                    viewModel.updateProgess(value)
                } else {
                    // At 100 the final value of 1f is written only after 500 ms, and only if no
                    // other progress callback arrives first.
                    job = coroutineScope.launch {
                        delay(500)
                        viewModel.updateProgess(1f)
                    }
                }
            }
        }

        // Holds the created WebView for the BackHandler; while it is null, a back press is
        // consumed and nothing happens.
        var webViewRef by remember { mutableStateOf<WebView?>(null) }
        // A one-element array works as a mutable holder that survives recomposition without
        // triggering one when it is written.
        val loadedUrl = remember { arrayOf<String?>(null) }

        // Goes back in page history while there is any, and finishes the activity only when the
        // WebView is at its first page.
        BackHandler(enabled = true) {
            webViewRef?.let {
                if (it.canGoBack()) {
                    it.goBack()
                } else {
                    finish()
                }
            }
        }

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (uiState.loading) {
                Log.d("url", uiState.loading.toString())
                LinearProgressIndicator(
                    progress = uiState.loadingProgress, modifier = Modifier.fillMaxWidth()
                )
            }

            // Blank URLs and URLs not starting with "https" produce no WebView, so only the
            // progress bar can show.
            if (uiState.url.isNotBlank() && uiState.url.startsWith("https")) {
                Log.d("url", uiState.url)
                AndroidView(factory = { context ->
                    WebView(context).apply {
                        // The factory runs once per created view, which records the reference used
                        // by the back handling.
                        webViewRef = this

                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        // JavaScript and DOM storage are turned on because the loaded page runs in
                        // a full browser context.
                        settings.javaScriptCanOpenWindowsAutomatically = true

                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Attaching both clients keeps links inside this WebView and reports
                        // loading progress to the view model.
                        this.webViewClient = webViewClient
                        this.webChromeClient = webChromeClient


                    }
                },
                    modifier = Modifier.fillMaxSize(),
                    update = { webView ->
                        if (loadedUrl[0] != uiState.url) {
                            // The update block runs on every recomposition, so the page is
                            // reloaded only when the state URL changes.
                            loadedUrl[0] = uiState.url
                            webView.loadUrl(uiState.url)
                        }
                        Log.d("canGoBack", webView.canGoBack().toString())
                    })
            }
        }
    }
}
