package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.activity.v3.LoginActivity
import com.rennonor.SchoolDiary.util.IOUtils
import java.util.Locale

/**
 * Saves and applies the language code, then re-enters the app through its start screen so every
 * screen loads in the new language; the calling screen closes.
 */
fun changeLanguage(activity: Activity, language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val config = Configuration(activity.resources.configuration)
    IOUtils.setSystemLocale(config, locale)
    @Suppress("DEPRECATION")
    activity.baseContext.resources.updateConfiguration(config, activity.baseContext.resources.displayMetrics)
    PreferenceManagerKt.setLanguage(language, activity)
    activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    })
    activity.finish()
}
