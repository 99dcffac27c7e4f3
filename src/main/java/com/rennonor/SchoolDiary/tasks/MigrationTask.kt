package com.rennonor.SchoolDiary.tasks

import android.content.Context
import com.rennonor.SchoolDiary.BuildConfig
import com.rennonor.SchoolDiary.PreferenceManagerKt

/**
 * The local step of the start-up migration: brings what this device stores up to the installed
 * version of the app. The token exchange that follows it is MigrationFlow's.
 */
class MigrationTask(private val context: Context) {

    /**
     * Records the installed version and internal version once they differ from the stored ones
     * (0 on a fresh install), so each upgrade is migrated once.
     */
    fun migrate() {
        if (PreferenceManagerKt.getLastInstalledVersion(context) != BuildConfig.VERSION_CODE) {
            PreferenceManagerKt.setLastInstalledVersion(BuildConfig.VERSION_CODE, context)
        }
        if (PreferenceManagerKt.getLastInternalInstalledVersion(context) != BuildConfig.InternalVersionCode) {
            PreferenceManagerKt.setLastInternalInstalledVersion(BuildConfig.InternalVersionCode, context)
        }
    }
}
