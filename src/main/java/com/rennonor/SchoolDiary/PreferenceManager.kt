/*
 * Wraps Android SharedPreferences in typed getters and setters for app settings: the authorization
 * header, update and version flags, language, intro and UI switches, camera URI, counters and push
 * details. Every entry except push details lives in the file named by AUTHO, which is the same
 * string as DEFAULT_PREF_NAME, so the default user id written by setDefaultUserId lands in the
 * file that PREF_NAME reads. Push details go to a per-user file whose name is built from that
 * stored id. Call setDefaultUserId before reading or writing push details for a user. Some setters
 * write with commit and others with apply.
 */
package com.rennonor.SchoolDiary

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.pojo.PushDetails
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse

import java.util.ArrayList

/**
 * Most accessors default the context to the application context. getUnAuthorized, setUnAuthorized,
 * getLanguage and isFilesCopied have no default, so callers must pass a context to them.
 */
object PreferenceManagerKt {

    /**
     * Base name for the per-user file. It is identical to AUTHO, so both constants open the same
     * shared file. For example, a stored default user id of 42 makes PREF_NAME "shared_prefs_42",
     * and an unset id gives "shared_prefs_0".
     */
    const val DEFAULT_PREF_NAME = "shared_prefs"
    // Per-user preference file name, derived from the stored default user id
    val PREF_NAME: String
        get() = "${DEFAULT_PREF_NAME}_${AppRennonor.getAppContext().getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE).getLong(DEFAULT_USER_ID, 0)}"
    /**
     * Key for the unauthorized flag. When nothing is stored, getUnAuthorized reads it as true.
     */
    const val USER_UNATHORISED = "user_unathourised"
    /**
     * Used both as the file name and as the key under which the authorization string is stored
     * inside that file.
     */
    const val AUTHO = "shared_prefs"
    const val APP_VERSION = "app_version"
    const val REG_ID = "reg_id"
    const val BACKGROUND_TIME = "background_time"
    const val IS_UPDATED = "IS+Updated"
    const val IS_CONTACT_UPDATED = "IS_CONTACT"
    const val IS_INTRO_SCREEN = "isIntroScreen"
    const val LANGUAGE = "language"
    const val IS_FORCEUPDATE = "isForceUpdate"
    const val LAST_UPGRADE_SHOWN_TIME = "lastUpgradeShownTime"
    const val IS_FILECOPIED = "is_file_copied"
    const val CAMERA_URI = "camera_uri"
    const val PUSHDETAILS = "push_details"
    const val INSTALLED_APP_VERSION = "installed_app_version"
    const val INSTALLED_INTERNAL_APP_VERSION = "installed_internal_app_version"
    const val HAS_MIGRATED_TOKEN = "has_migrated_token"
    const val DEFAULT_USER_ID = "default_user_id"
    const val APP_COUNT = "app_count"
    const val USE_NEW_UI = "use_new_ui"

    /**
     * Single entry point for opening a preference file in MODE_PRIVATE. Every accessor below goes
     * through it, except isFilesCopied, which calls the context directly with the same file and
     * mode.
     */
    fun getSharedPreferences(name: String, context: Context): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getAuthorization(context: Context = AppRennonor.getAppContext()): String {
        // Returns the string exactly as setAuthorization stored it, including the "Basic " prefix.
        // Returns an empty string when the key was never set or was removed.
        return getSharedPreferences(AUTHO, context).getString(AUTHO, "")!!
    }

    /**
     * A missing key reads as false, so after setIsUpdated(null) removes the key, this returns
     * false again.
     */
    fun getIsUpdated(context: Context = AppRennonor.getAppContext()): Boolean? {
        return getSharedPreferences(AUTHO, context).getBoolean(IS_UPDATED, false)
    }

    fun setIsUpdated(value: Boolean?, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            if (value != null) putBoolean(IS_UPDATED, value) else remove(IS_UPDATED)
            // apply updates the in-memory map at once and writes to disk in the background. A read
            // right after this call already sees the new value.
            apply()
        }
    }

    fun getContactIsUpdated(context: Context = AppRennonor.getAppContext()): Boolean? {
        return getSharedPreferences(AUTHO, context).getBoolean(IS_CONTACT_UPDATED, false)
    }

    fun setContactIsUpdated(value: Boolean?, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            if (value != null) putBoolean(IS_CONTACT_UPDATED, value) else remove(IS_CONTACT_UPDATED)
            apply()
        }
    }

    fun getVersion(context: Context = AppRennonor.getAppContext()): String {
        return getSharedPreferences(AUTHO, context).getString(APP_VERSION, "")!!
    }

    fun setVersion(value: String?, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            if (value != null) putString(APP_VERSION, value) else remove(APP_VERSION)
            // commit writes to disk synchronously on the calling thread, unlike the apply used by
            // the flag setters above.
            commit()
        }
    }

    fun setAuthorization(value: String?, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            // The prefix is added here, not by callers. For example, passing "abc" stores "Basic
            // abc". Passing null removes the key, so getAuthorization returns an empty string
            // again.
            if (value != null) putString(AUTHO, "Basic " + value) else remove(AUTHO)
            commit()
        }
    }

    fun getUserVariants(context: Context = AppRennonor.getAppContext()): ArrayList<UserVariantBasicResponse>? {
        // When the key is missing, the default "[]" parses to an empty list. No exception from
        // Gson is caught here, unlike in getPushdetails.
        return Gson().fromJson(
            getSharedPreferences(AUTHO, context).getString("user-variants", "[]")!!,
            object : TypeToken<ArrayList<UserVariantBasicResponse>>() {}.type
        )
    }

    fun setUserVariants(value: ArrayList<UserVariantBasicResponse>?, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            // The list is serialized into the same "user-variants" key that getUserVariants parses
            // back with Gson.
            if (value != null) putString("user-variants", value.toJson()) else remove("user-variants")
            commit()
        }
    }

    fun getUnAuthorized(context: Context): Boolean {
        // The default of true means a fresh install counts as unauthorized until
        // setUnAuthorized(false) is committed.
        return getSharedPreferences(AUTHO, context).getBoolean(USER_UNATHORISED, true)
    }

    fun setUnAuthorized(unauthorized: Boolean, context: Context) {
        getSharedPreferences(AUTHO, context).edit().run {
            putBoolean(USER_UNATHORISED, unauthorized)
            commit()
        }
    }

    fun getDefaultUserId(context: Context = AppRennonor.getAppContext()): Long {
        // Returns 0 when unset. PREF_NAME reads this same key, so this value chooses the per-user
        // push-details file.
        return getSharedPreferences(AUTHO, context).getLong(DEFAULT_USER_ID, 0)
    }

    fun setDefaultUserId(value: Long?, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            // Changing or removing this id changes which file later push-details calls use.
            // Removing it falls back to the file suffixed with 0.
            if (value != null) putLong(DEFAULT_USER_ID, value) else remove(DEFAULT_USER_ID)
            commit()
        }
    }

    fun getLanguage(context: Context): String {
        // Falls back to "en" when no language has been saved.
        return getSharedPreferences(AUTHO, context).getString(LANGUAGE, "en")!!
    }

    fun setLanguage(value: String, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putString(LANGUAGE, value)
            commit()
        }
    }

    fun getForcefullUpdate(context: Context = AppRennonor.getAppContext()): Boolean {
        return getSharedPreferences(AUTHO, context).getBoolean(IS_FORCEUPDATE, false)
    }

    fun setForcefullUpdate(accepted: Boolean, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putBoolean(IS_FORCEUPDATE, accepted)
            commit()
        }
    }

    fun getRemindTime(context: Context = AppRennonor.getAppContext()): String? {
        // Returns null until a time has been saved, and again after setRemindTime(null).
        return getSharedPreferences(AUTHO, context).getString(LAST_UPGRADE_SHOWN_TIME, null)
    }

    fun setRemindTime(time: String?, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            // The time is stored as an opaque string. Passing null clears the entry, so
            // getRemindTime returns null again.
            putString(LAST_UPGRADE_SHOWN_TIME, time)
            commit()
        }
    }

    fun getBackgroundTime(context: Context = AppRennonor.getAppContext()): Int {
        // A default of -1 distinguishes "never stored" from any stored value of zero or more.
        return getSharedPreferences(AUTHO, context).getInt(BACKGROUND_TIME, -1)
    }

    fun setBackgroundTime(time: Int, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putInt(BACKGROUND_TIME, time)
            commit()
        }
    }

    fun getRegId(context: Context = AppRennonor.getAppContext()): String? {
        return getSharedPreferences(AUTHO, context).getString(REG_ID, null)
    }

    fun setRegId(value: String?, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putString(REG_ID, value)
            commit()
        }
    }

    /**
     * Saving captured camera URI.
     */
    fun setCameraURI(uri: String, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            // Stored as plain text. getCameraURI turns it back into a Uri.
            putString(CAMERA_URI, uri)
            commit()
        }
    }

    fun getCameraURI(context: Context = AppRennonor.getAppContext()): Uri? {
        // A missing key yields null without parsing. Any exception thrown while parsing also
        // becomes null instead of propagating to the caller.
        return getSharedPreferences(AUTHO, context).getString(CAMERA_URI, null)?.let {
            try {
                Uri.parse(it)
            } catch (e: Exception) {
                null
            }

        }
    }

    fun isFilesCopied(context: Context): Boolean {
        return context.getSharedPreferences(AUTHO, Context.MODE_PRIVATE)
            .getBoolean(IS_FILECOPIED, false)
    }

    fun setIsFilesCopied(value: Boolean, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putBoolean(IS_FILECOPIED, value)
            commit()
        }
    }

    /**
     * Writes to the per-user file named by PREF_NAME. On Android, putString with null drops the key.
     */
    fun setPushdetails(value: String?, context: Context = AppRennonor.getAppContext()) {
        // PREF_NAME is recomputed on every call, so the target file follows the default user id
        // stored at that moment.
        getSharedPreferences(PREF_NAME, context).edit().run {
            putString(PUSHDETAILS, value)
            commit()
        }
    }

    fun getPushdetails(context: Context = AppRennonor.getAppContext()): ArrayList<PushDetails> {
        val pushString: String? = getSharedPreferences(PREF_NAME, context).getString(PUSHDETAILS, null)
        // Both a missing key and an empty string give a new empty list, so callers never receive
        // null from this path.
        if (pushString.isNullOrEmpty()) {
            return ArrayList()
        }
        try {
            // The TypeToken keeps the generic element type, so Gson builds PushDetails objects
            // rather than maps.
            return Gson().fromJson(pushString, object : TypeToken<ArrayList<PushDetails>>() {}.type)
        } catch (e: Exception) {
            // A parse failure is only logged. Execution then falls through and returns an empty
            // list.
            e.printStackTrace()
        }

        return ArrayList()
    }


    fun setIsIntroScreen(isIntroScreen: Boolean, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putBoolean(IS_INTRO_SCREEN, isIntroScreen)
            commit()
        }
    }

    fun getIsIntroScreen(context: Context = AppRennonor.getAppContext()): Boolean {
        // Defaults to true, so the intro counts as pending until setIsIntroScreen(false) is
        // stored.
        return getSharedPreferences(AUTHO, context).getBoolean(IS_INTRO_SCREEN, true)
    }

    fun setLastInstalledVersion(version: Int, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putInt(INSTALLED_APP_VERSION, version)
            commit()
        }
    }

    fun getLastInstalledVersion(context: Context = AppRennonor.getAppContext()): Int {
        // Returns 0 when no version was ever recorded.
        return getSharedPreferences(AUTHO, context).getInt(INSTALLED_APP_VERSION, 0)
    }

    fun setLastInternalInstalledVersion(version: Int, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putInt(INSTALLED_INTERNAL_APP_VERSION, version)
            commit()
        }
    }

    fun getLastInternalInstalledVersion(context: Context = AppRennonor.getAppContext()): Int {
        // Kept under its own key, separate from INSTALLED_APP_VERSION, and also returns 0 when
        // unset.
        return getSharedPreferences(AUTHO, context).getInt(INSTALLED_INTERNAL_APP_VERSION, 0)
    }

    fun getHasMigratedToken(context: Context = AppRennonor.getAppContext()): Boolean {
        return getSharedPreferences(AUTHO, context).getBoolean(HAS_MIGRATED_TOKEN, false)
    }

    fun setHasMigratedToken(value: Boolean, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putBoolean(HAS_MIGRATED_TOKEN, value)
            commit()
        }
    }

    fun setAppResumeCountOfNoticeBoard(value: Int, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            // Writes the shared APP_COUNT key. setAppResumeCountOfMyDownloads writes the same key,
            // so the last write from either setter is what both getters return.
            putInt(APP_COUNT, value)
            apply()
        }
    }

    fun getAppResumeCountOfNoticeBoard(context: Context = AppRennonor.getAppContext()): Int {
        // Reads the same APP_COUNT value as getAppResumeCountOfMyDownloads and returns 0 when
        // unset.
        return getSharedPreferences(AUTHO, context).getInt(APP_COUNT, 0)
    }
    fun setAppResumeCountOfMyDownloads(value: Int, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putInt(APP_COUNT, value)
            apply()
        }
    }

    fun getAppResumeCountOfMyDownloads(context: Context = AppRennonor.getAppContext()): Int {
        return getSharedPreferences(AUTHO, context).getInt(APP_COUNT, 0)
    }
    fun  getUseNewUI(context: Context = AppRennonor.getAppContext()):Boolean
    {
        // Defaults to true, so the new UI is used unless false has been stored.
        return getSharedPreferences(AUTHO, context).getBoolean(USE_NEW_UI, true)
    }

    fun setUseNewUI(value: Boolean, context: Context = AppRennonor.getAppContext()) {
        getSharedPreferences(AUTHO, context).edit().run {
            putBoolean(USE_NEW_UI, value)
            // Saved with apply, so the change is visible in memory at once while the disk write
            // completes in the background.
            apply()
        }
    }

    }
