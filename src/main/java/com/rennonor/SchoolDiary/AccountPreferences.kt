package com.rennonor.SchoolDiary

import android.content.Context

/**
 * The push registration id stored for this device (PreferenceManagerKt.getRegId), in the
 * extension form the set-up view model calls.
 */
fun Context.getRegId(): String? = PreferenceManagerKt.getRegId(this)
