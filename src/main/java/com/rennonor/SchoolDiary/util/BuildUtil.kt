package com.rennonor.SchoolDiary.util

import android.os.Build

/** Checks of the device's Android version. */
object BuildUtil {
    /** Whether the device runs version sdk or newer. */
    fun isMinSdkVersion(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

    /** Whether the device runs version sdk or older. */
    fun isMaxSdkVersion(sdk: Int): Boolean = Build.VERSION.SDK_INT <= sdk
}
