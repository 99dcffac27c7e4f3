package com.rennonor.SchoolDiary.util

import android.content.Context
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

/** Interpolators of the platform, shared by the screens' transitions. */
object AnimUtils {
    @JvmStatic
    fun getFastOutSlowInInterpolator(context: Context): Interpolator =
        AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in)
}
