package com.rennonor.SchoolDiary.tasks

import android.content.res.Resources
import java.util.Locale

/**
 * Reads the device's locale.
 */
class LocaleTask {
    /**
     * The first locale of the system configuration, which the app's own language choice
     * (Locale.setDefault in attachBaseContext) does not change; null when there is none.
     */
    fun getCurrentLocale(): Locale? {
        val locales = Resources.getSystem().configuration.locales
        return if (locales.isEmpty) null else locales[0]
    }
}
