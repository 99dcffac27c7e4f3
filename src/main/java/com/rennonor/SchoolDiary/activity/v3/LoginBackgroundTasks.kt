package com.rennonor.SchoolDiary.activity.v3

import com.rennonor.SchoolDiary.services.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LoginActivity's work off the main thread (each is launched on Dispatchers.IO); their results
 * are handled on the main thread.
 */

/** The splash's start-up work: the migration, then the routing of a returning user. */
suspend fun onCreateTask(activity: LoginActivity) {
    activity.migrateAndNavigate()
}

/** Signs in with username and password and hands the answer to handleLoginResult. */
suspend fun loginInBackground(username: String, activity: LoginActivity, password: String) {
    val result = activity.loginTask.login(username, password)
    withContext(Dispatchers.Main) {
        activity.handleLoginResult(result)
    }
}

/** Asks for an OTP on the mobile number or email address and hands the answer on. */
suspend fun requestOtpInBackground(username: String, activity: LoginActivity, isMobile: Boolean) {
    val result = activity.loginTask.getOtp(username, isMobile)
    withContext(Dispatchers.Main) {
        activity.handleOtpRequestResult(result ?: Result.Exception(IllegalStateException("No answer")), isMobile, username)
    }
}
