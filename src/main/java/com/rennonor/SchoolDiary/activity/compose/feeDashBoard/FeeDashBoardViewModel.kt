/*
 * Drives the fee dashboard screen. getJwToken marks the state as loading and runs a background
 * task; its listener turns the returned token into the dashboard URL or sets an error message. The
 * screen then reports page-load progress through updateProgess, which keeps loading true only
 * while progress lies strictly between 0 and 1. Back presses are stored as a flag for the screen
 * to observe.
 */
package com.rennonor.SchoolDiary.activity.compose.feeDashBoard

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.UserTask
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.util.CrashReportingUtil
import com.rennonor.SchoolDiary.util.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class FeeDashBoardViewModel() : ViewModel() {
    private var _feeScreenState = MutableStateFlow(FeeDashBoardState("", false, 0f))
    val feeScreenState: StateFlow<FeeDashBoardState> = _feeScreenState

    private var loggedInUserId:Long= AppRennonor.getLoggedInUserId()

    private var _error = MutableStateFlow(Pair(false,""))
    val error: StateFlow<Pair<Boolean, String>> = _error

    private var _backPressed = MutableStateFlow(false)
    val backPressed: StateFlow<Boolean> = _backPressed


    fun getJwToken(context: Context){
        _feeScreenState.value = FeeDashBoardState("", true, 0f)
        TaskExecutor.execute(UserTask.GettcToken(context,getTokenListener,loggedInUserId))

    }
    fun onBackPressed(d:Boolean){
        _backPressed.value = d
    }

    fun updateProgess(progress:Float){
        val currentState = _feeScreenState.value
        // For example, 0.4 gives loading true, while 0 and 1 both give false, so a page that has
        // not started or has finished shows no loader.
        val isLoading = progress > 0f && progress < 1f
        // Emits a new state only when progress or loading actually changed, so repeated values
        // cause no extra updates or log lines.
        if (currentState.loadingProgress != progress || currentState.loading != isLoading) {
            _feeScreenState.value = currentState.copy(
                loadingProgress = progress,
                loading = isLoading
            )
            Log.d("progress", "Progress updated: $progress, Loading: $isLoading")
        }
    }

    var getTokenListener : CustomListener.StringListener =object :CustomListener.StringListener{
        override fun onSuccess(response: String, forUserId: Long) {
            val jsonObject = JSONObject(response)
            // The token is read from the "message" field, and getString throws if that field is
            // missing.
            val token=jsonObject.getString("message")
            val url="https://fees.example/React/Dashboard?token="+ token
            // Progress 1 with loading false marks the URL as ready to load.
            _feeScreenState.value = FeeDashBoardState(url, false, 1f)
            _error.value = Pair(false,"")
        }

        override fun onUnauthorized() {
            _error.value = Pair(true,"Oops, something went wrong please try again ")
            _feeScreenState.value = FeeDashBoardState("", false, 0f)
        }

        override fun onError(msg: String) {
            _error.value = Pair(true,"Oops, something went wrong please try again ")
            val map = HashMap<String, String>()
            map["userId"] = loggedInUserId.toString()
            map["message"] = msg
            // Reports the failure with the user id and message before the state is cleared to an
            // empty URL.
            CrashReportingUtil.logApiFailure(
                exception = Exception(msg), endpoint = "jwToken",
                extraInfo = map, data = ""
            )
            Logger.exceptionLog(Exception(msg + " " + loggedInUserId))
            _feeScreenState.value = FeeDashBoardState("", false, 0f)
        }

    }
}
