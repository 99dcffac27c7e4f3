/*
 * Handles the outcome of a login request on LoginActivity by first restoring the form (stopping
 * and hiding the progress view, re-enabling buttons) and then sorting the result. An Ok result
 * whose value has status "success" goes to loginSuccess. A 401, or an error body whose status is
 * "accountLocked" or "failure", shows a matching toast. Every other path sets no flag and falls
 * through to one generic toast at the end. This includes Ok with any other status, unreadable
 * error bodies and exceptions.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.transition.TransitionManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Authorization
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.util.Logger
import java.lang.reflect.Type

@Suppress("DEPRECATION")
fun LoginActivity.handleLoginResult(result: NullableResult<Authorization>) {
    // The root is the scene root, so the progress view disappearing below is animated rather than
    // instant.
    TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
    binding.progressView.stop()
    binding.progressView.visibility = View.GONE
    binding.loginButton.isClickable = true
    // The OTP button is usable only if some method named email or phone (any case) supports OTP;
    // for example, a single "Email" method with isOTPSupported false leaves it unclickable.
    binding.useOtpButton.isClickable =
        verificationMethods.any { (it.name.equals("email", true) || it.name.equals("phone", true)) && it.isOTPSupported }
    // Each specific message sets this flag, so the generic toast below shows only when no branch
    // recognised the result.
    var handled = false
    when (result) {
        is NullableResult.Ok -> if (result.value != null && result.value?.status == "success") {
            loginSuccess(result.value!!)
            handled = true
        }

        is NullableResult.Error -> {
            Logger.logger("LoginActivity: " + result.response.code())
            if (result.response.code() == 401) {
                Toast.makeText(this, R.string.msg_login_failed, Toast.LENGTH_SHORT).show()
                handled = true
            } else {
                // This is null when there is no response or no error body, which skips parsing and
                // ends in the generic message.
                val jsonStr = result.exception.response()?.errorBody()?.string()
                if (jsonStr != null) {
                    val authorizationType: Type = object : TypeToken<Authorization>() {}.type
                    // Malformed JSON becomes null instead of throwing, so a garbled body also
                    // reaches the generic fallback.
                    val obj: Authorization? = try {
                        Gson().fromJson(jsonStr, authorizationType)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (obj != null && obj.status != null && obj.status?.isNotEmpty() == true) {
                        Logger.logger("Response: " + obj.status)
                        // Any status other than these two leaves handled false.
                        when (obj.status) {
                            "accountLocked" -> {
                                Toast.makeText(
                                    this,
                                    "Your account has been locked!! Try login using OTP or contact School Diary support.",
                                    Toast.LENGTH_LONG
                                ).show()
                                handled = true
                            }
                            "failure" -> {
                                Toast.makeText(this, R.string.msg_login_failed, Toast.LENGTH_SHORT)
                                    .show()
                                handled = true
                            }
                        }
                    }
                }
            }
        }

        is NullableResult.Exception -> Logger.logger("ads" + result.exception)
    }
    // This covers exceptions, which only log above.
    if (!handled) {
        Toast.makeText(
            this,
            "Oops! Something went wrong. Make sure you have an active internet connection and try again later.",
            Toast.LENGTH_LONG
        ).show()
    }
}
