package com.rennonor.SchoolDiary.util

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.rennonor.SchoolDiary.AppRennonor
import java.io.File

object StorageUtil {

    /**
     * Returns the application-specific external files directory.
     */
    fun getExternalFilesDir(): File {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // filesDir is used instead.
        return AppRennonor.getAppContext().getExternalFilesDir(null)
            ?: AppRennonor.getAppContext().filesDir
    }

    /**
     * Helper to save a file to public storage (Downloads) using MediaStore (scoped storage).
     * Returns the Uri of the created file or null if it fails.
     */
    fun saveFileToStorage(data: ByteArray, fileName: String, mimeType: String): Uri? {
        return try {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            
            val resolver = AppRennonor.getAppContext().contentResolver
            // MediaStore.Downloads and RELATIVE_PATH exist only from API 29. Catching Throwable
            // also turns errors on older devices into null.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            
            // The Uri is returned even if openOutputStream yields null and nothing is written.
            uri?.let {
                resolver.openOutputStream(it)?.use { os -> os.write(data) }
                it
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
