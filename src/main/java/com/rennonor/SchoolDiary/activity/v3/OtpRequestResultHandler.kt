/*
 * Handles the reply to an OTP request by re-enabling the OTP buttons and hiding its progress view,
 * then choosing the next step. An Ok value of exactly 1 opens OTPActivity with the entered
 * username, the selected dial code and the isMobile flag. Any other Ok value shows a
 * not-registered message worded for mobile or email. Every non-Ok result shows a generic
 * connection toast.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.OTPActivity
import com.rennonor.SchoolDiary.services.Result

fun LoginActivity.handleOtpRequestResult(
    result: Result<Int>,
    isMobile: Boolean,
    tempUsername: String
) {
    binding.otpCancelButton.isClickable = true
    binding.otpSubmitButton.isClickable = true
    binding.otpProgressView.stop()
    binding.otpProgressView.visibility = View.GONE
    when (result) {
        is Result.Ok -> if (result.value == 1) {
            val intent = Intent(this, OTPActivity::class.java)
            intent.putExtra("mobile_number", tempUsername)
            // The calling code is sent without its "+", which OTPActivity adds.
            intent.putExtra("country_code", "" + selectedCountry.dialCode)
            intent.putExtra("is_mobile", isMobile)
            startActivity(intent)
        } else {
            val message = resources.getString(
                if (isMobile) R.string.this_mobile_number_is_not_registered
                else R.string.this_email_id_is_not_registered
            )
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        else -> {
            val toastMessage =
                "Oops! Something went wrong. Make sure you have an active internet connection and try again later."
            Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
        }
    }
}
