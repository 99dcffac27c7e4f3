package com.rennonor.SchoolDiary

import com.google.gson.Gson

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
 * The value, or default when it is null.
 */
fun Int?.valueOrDefault(default: Int): Int = this ?: default

/**
 * Writes everything inputStream gives into file (replacing what it held); the stream is left open.
 */
fun copyToFile(inputStream: java.io.InputStream, file: java.io.File) {
    file.outputStream().use { inputStream.copyTo(it) }
}
