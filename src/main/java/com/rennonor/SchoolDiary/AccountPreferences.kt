package com.rennonor.SchoolDiary

import android.content.Context

/*
 * Top-level forms of PreferenceManagerKt's members, as the set-up screen calls them.
 */

fun getHasMigratedToken(context: Context = AppRennonor.getAppContext()): Boolean =
    PreferenceManagerKt.getHasMigratedToken(context)

fun getUnAuthorized(context: Context): Boolean = PreferenceManagerKt.getUnAuthorized(context)

fun Context.getRegId(): String? = PreferenceManagerKt.getRegId(this)
