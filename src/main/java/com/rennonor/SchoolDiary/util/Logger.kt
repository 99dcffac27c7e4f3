package com.rennonor.SchoolDiary.util

import android.util.Log

/**
 * The app's log helpers, over android.util.Log, all under the tag "SchoolDiary". A Kotlin object
 * because Kotlin callers name the arguments (`logger(msg = ..., value = ...)`); Java calls the
 * same functions as statics. Null text is logged as "null" (Log itself would throw on it).
 */
object Logger {

    private const val TAG = "SchoolDiary"

    /** A debug message. */
    @JvmStatic
    fun logger(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    /**
     * A debug message with a value, logged as "msg: value". Java callers pass their own tag as
     * msg, so the line reads "Tag: message".
     */
    @JvmStatic
    fun logger(msg: String?, value: String?) {
        Log.d(TAG, "$msg: $value")
    }

    /** An error message. */
    @JvmStatic
    fun errorLog(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    /** An exception that was caught and handled: its message and stack trace at error level. */
    @JvmStatic
    fun exceptionLog(e: Exception?) {
        Log.e(TAG, e?.message.toString(), e)
    }
}
