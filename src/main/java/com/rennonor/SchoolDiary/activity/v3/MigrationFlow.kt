/*
 * Runs the data migration task, then on the main thread decides whether the migrate endpoint must
 * be called before navigating. The call is made only while the user is not flagged unauthorized
 * and the token is not yet migrated; otherwise navigation starts at once. Each outcome logs a
 * MIGRATED_API_CALLED analytics event with RESPONSE_CODE and STATUS. Success stores the
 * authorization and marks migration done. An HTTP error still navigates. An exception closes the
 * activity without navigating.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.os.Bundle
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.UserManagementService
import com.rennonor.SchoolDiary.services.awaitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginActivity.migrateAndNavigate() {
    (application as AppRennonor).dataTasksComponent.migrationTask.migrate()
    // Toasts, finish and startNavigation below all touch the UI, so this block runs on the main
    // dispatcher.
    withContext(Dispatchers.Main) {
        // Both flags must be false. For example, after an earlier 401 set unauthorized, later
        // launches skip the call entirely.
        if (!PreferenceManagerKt.getUnAuthorized(applicationContext) && !PreferenceManagerKt.getHasMigratedToken(applicationContext)) {
            val adapter = retrofit.create(UserManagementService::class.java)
            when (val loginResult = adapter.migrate().awaitResult()) {
                is Result.Ok -> {
                    val bundle = Bundle()
                    bundle.putString("RESPONSE_CODE", loginResult.response.code().toString())
                    bundle.putString("STATUS", "Success")
                    firebaseAnalytics.logEvent("MIGRATED_API_CALLED", bundle)
                    PreferenceManagerKt.setAuthorization(loginResult.value, applicationContext)
                    // Setting this flag makes the check above skip the call on every later run.
                    PreferenceManagerKt.setHasMigratedToken(true, applicationContext)
                    startNavigation()
                }

                is Result.Exception -> {
                    Toast.makeText(
                        applicationContext,
                        "Oops! Something went wrong. Make sure you have an active internet connection and try again later.",
                        Toast.LENGTH_LONG
                    ).show()
                    val bundle = Bundle()
                    bundle.putString("RESPONSE_CODE", "Exception")
                    bundle.putString("STATUS", "Failed")
                    firebaseAnalytics.logEvent("MIGRATED_API_CALLED", bundle)
                    // No navigation happens here; the activity simply closes after the toast.
                    finish()
                }

                is Result.Error -> {
                    val bundle = Bundle()
                    bundle.putString("RESPONSE_CODE", loginResult.response.code().toString())
                    bundle.putString("STATUS", "Failed")
                    firebaseAnalytics.logEvent("MIGRATED_API_CALLED", bundle)
                    // Only a 401 is persisted. Other codes leave both flags false, so the call is
                    // tried again next time.
                    if (loginResult.response.code() == 401) {
                        PreferenceManagerKt.setUnAuthorized(true, applicationContext)
                    }
                    startNavigation()
                }
            }
        } else {
            startNavigation()
        }
    }
}
