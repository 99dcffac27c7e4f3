package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import com.rennonor.SchoolDiary.util.StorageUtil
import java.io.File

/**
 * Cuts the part of a video between two times into the Sent video folder. trimmingStatus gets the
 * path of the cut file, or null when the cut failed.
 */
class TrimmerActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val _trimmingStatus = MutableLiveData<String?>()
    val trimmingStatus: LiveData<String?>
        get() = _trimmingStatus

    private var transformer: Transformer? = null

    /** Cuts startMs..endMs of the video at path into the file newFileName of the Sent folder. */
    fun runTrimmingCommand(startMs: Int, endMs: Int, path: String?, newFileName: String) {
        if (path == null) {
            _trimmingStatus.postValue(null)
            return
        }
        val dir = File("${StorageUtil.getExternalFilesDir()}/School Diary/Media/School Diary Video/Sent")
        dir.mkdirs()
        val output = File(dir, newFileName)
        // The source may be the file of the same name in this folder; the cut then goes beside it.
        val target = if (output.absolutePath == File(path).absolutePath) File(dir, "trimmed_$newFileName") else output
        try {
            val mediaItem = MediaItem.Builder()
                .setUri(File(path).toURI().toString())
                .setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder()
                        .setStartPositionMs(startMs.toLong())
                        .setEndPositionMs(endMs.toLong())
                        .build()
                )
                .build()
            transformer = Transformer.Builder(getApplication<Application>())
                .addListener(object : Transformer.Listener {
                    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                        _trimmingStatus.postValue(target.path)
                    }

                    override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
                        Log.e("TrimmerActivityViewModel", "Trimming failed", exportException)
                        _trimmingStatus.postValue(null)
                    }
                })
                .build()
            transformer!!.start(EditedMediaItem.Builder(mediaItem).build(), target.path)
        } catch (e: Exception) {
            Log.e("TrimmerActivityViewModel", "Trimming failed", e)
            _trimmingStatus.postValue(null)
        }
    }

    override fun onCleared() {
        transformer?.cancel()
        super.onCleared()
    }
}
