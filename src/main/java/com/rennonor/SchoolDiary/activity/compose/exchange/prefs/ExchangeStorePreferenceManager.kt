package com.rennonor.SchoolDiary.activity.compose.exchange.prefs

import android.content.Context
import com.rennonor.SchoolDiary.AppRennonor

/**
 * Defaults to the application context, so callers may build it without one.
 */
class ExchangeStorePreferenceManager(private val context: Context = AppRennonor.getAppContext()) {}
