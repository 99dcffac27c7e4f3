package com.rennonor.SchoolDiary

import android.content.Context
import android.view.View
import android.view.ViewAnimationUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * The receiver as Gson JSON; null gives "null".
 */
fun Any?.toJson(): String = Gson().toJson(this)

/**
 * The value as Gson JSON; null gives "null". The same as value.toJson(), for callers that pass it
 * as an argument. (Renamed on the JVM only, where the extension has the same signature.)
 */
@JvmName("toJsonOf")
fun toJson(value: Any?): String = Gson().toJson(value)

/**
 * The JSON as a T, read with Gson; T may be generic (List<X>), its full type is kept.
 */
inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)

/**
 * dp as whole pixels of the context's screen.
 */
fun dpToPixels(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density).roundToInt()

/**
 * Reveals the view with a circle growing from its centre over duration ms; does nothing while
 * the view is not attached to a window (the animation needs one).
 */
fun View.createCircularReveal(duration: Long = 400L) {
    if (!isAttachedToWindow) return
    val radius = hypot(width.toDouble(), height.toDouble()).toFloat()
    ViewAnimationUtils.createCircularReveal(this, width / 2, height / 2, 0f, radius).also {
        it.duration = duration
        it.start()
    }
}

/**
 * The value, or default when it is null.
 */
fun Int?.valueOrDefault(default: Int): Int = this ?: default

/**
 * Writes everything inputStream gives into file (replacing what it held); the stream is left open.
 */
fun copyToFile(inputStream: java.io.InputStream, file: java.io.File) {
    file.outputStream().use { inputStream.copyTo(it) }
}
