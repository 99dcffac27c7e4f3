package com.rennonor.SchoolDiary

import android.content.Context
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse

/*
 * PreferenceManagerKt's values in the top-level forms that the screens and view models of several
 * areas call.
 */

/** The language the user chose, "en" when none was saved. */
fun getLanguage(context: Context): String = PreferenceManagerKt.getLanguage(context)

/** The accounts stored on this device; empty when none are. */
fun getUserVariants(): ArrayList<UserVariantBasicResponse> =
    PreferenceManagerKt.getUserVariants() ?: ArrayList()

fun Context.getUserVariants(): ArrayList<UserVariantBasicResponse> =
    PreferenceManagerKt.getUserVariants(this) ?: ArrayList()
