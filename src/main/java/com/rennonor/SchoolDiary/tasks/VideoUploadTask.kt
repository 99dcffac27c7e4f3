/*
 * Sends a video file to a server as a multipart request together with a JSON-serialized channel
 * message, and re-encodes a local video into a 720x720 frame at a capped bitrate with Media3
 * Transformer. The upload builds a file part and a text part, passes them to a Retrofit service,
 * and turns the awaited result into a Boolean. Compression runs on the IO dispatcher. It reads the
 * source's size and bitrate, works out an output path, and suspends in
 * compressWithMedia3Transformer until the Transformer listener resumes it. It then checks that the
 * output file exists and is non-empty. The Transformer is started and cancelled from coroutines on
 * the Main dispatcher.
 */
package com.rennonor.SchoolDiary.tasks

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import com.google.gson.Gson
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.VideoUploadService
import com.rennonor.SchoolDiary.services.awaitResultNullable
import com.rennonor.SchoolDiary.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The Retrofit instance is used only to build the upload service proxy when the task is
 * constructed.
 */
class VideoUploadTask(val retrofit: Retrofit) : IVideoUploadTask {

    private val videoUploadService = retrofit.create(VideoUploadService::class.java)

    /**
     * Returns true only when the awaited call result is NullableResult.Ok; Error, Exception and
     * any other result are logged and give false.
     */
    override suspend fun uploadVideoToTheServer(
        forUserId: Long,
        file: File,
        channelMessage: ChannelMessage?
    ): Boolean {
        // The file part is always labelled video/mp4, whatever the file's real extension or
        // format.
        val requestFile = RequestBody.create("video/mp4".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // A null channelMessage is sent as the JSON text null, because Gson serializes null to
        // that literal.
        val message = RequestBody.create("text/plain".toMediaTypeOrNull(),
            Gson().toJson(channelMessage))

        Logger.logger("channelData = ${Gson().toJson(channelMessage)}")
        // The call is star-projected, so the response body is never read; only the kind of result
        // matters.
        val call: Call<*> =
            videoUploadService.uploadVideoToServer(forUserId, body, message)
        val result = call.awaitResultNullable()
        return if (result is NullableResult.Ok) {
            Logger.logger("Video Upload Rresult = $result")
            true
        } else if (result is NullableResult.Error) {
            Logger.logger("Video Upload Rresult = ${result.exception}")
            false
        } else if (result is NullableResult.Exception) {
            Logger.logger("Video Upload Rresult = ${result.exception}")
            false
        } else {
            Logger.logger("Video Upload Rresult = $result")
            false
        }
    }

    /**
     * Returns the path the compressed MP4 was written to, which may differ from newPath. Any
     * failure is logged and rethrown to the caller.
     */
    override suspend fun compressVideo(
        oldPath: String,
        newPath: String,
        contextRef: Context
    ): String {
        return withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(oldPath)
                // A missing width or height key makes !! throw; the catch below logs and rethrows
                // it.
                val oldWidth =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                        .toInt()
                val oldHeight =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                        .toInt()
                // If the source reports no bitrate, 2,000,000 bps is assumed, so the target
                // becomes 2 Mbps.
                val originalBitrate =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                        ?.toInt() ?: 2000000
                // These are the output frame bounds; the whole source frame is scaled to fit
                // inside, so 1920x1080 content becomes 720x405 within the 720x720 frame.
                val targetWidth = 720
                val targetHeight = 720
                // Set max bitrate to 3Mbps
                val targetBitrate = minOf(originalBitrate, 3_000_000)
                // Integer division truncates the logged values: 2,500,000 bps is logged as 2Mbps.
                Log.d(
                    "VideoCompression",
                    "Original bitrate: ${originalBitrate / 1_000_000}Mbps, Target bitrate: ${targetBitrate / 1_000_000}Mbps"
                )
                retriever.release()
                val outputFile = File(newPath)
                // A directory gets a generated file name; for example, oldPath /v/clip.mov gives
                // clip_compressed_<millis>.mp4 inside it.
                val actualOutputPath = if (outputFile.isDirectory) {
                    val originalFile = File(oldPath)
                    val originalName = originalFile.nameWithoutExtension
                    val timestamp = System.currentTimeMillis()
                    File(outputFile, "${originalName}_compressed_${timestamp}.mp4").absolutePath
                } else {
                    // Missing parent directories are created so the Transformer can write the
                    // file. A path without the extension gets one, so out becomes out.mp4.
                    outputFile.parentFile?.mkdirs()
                    if (newPath.endsWith(".mp4", ignoreCase = true)) {
                        newPath
                    } else {
                        "$newPath.mp4"
                    }
                }

                // The source size is read before encoding so the size reduction can be computed
                // afterwards.
                val originalSize = File(oldPath).length()
                val originalSizeMB = originalSize / (1024.0 * 1024.0)

                Log.d(
                    "VideoCompression",
                    "Starting compression from ${oldWidth}x${oldHeight} to ${targetWidth}x${targetHeight}"
                )
                // Suspends until the Transformer listener reports completion or an error.
                compressWithMedia3Transformer(
                    oldPath,
                    actualOutputPath,
                    targetWidth,
                    targetHeight,
                    targetBitrate, // Pass target bitrate here
                    contextRef
                )
                val outputFileFinal = File(actualOutputPath)
                // A finished export that left no data still counts as a failure here.
                if (!outputFileFinal.exists() || outputFileFinal.length() <= 0) {
                    throw RuntimeException("Compressed file is empty or doesn't exist")
                }
                val compressedSize = outputFileFinal.length()
                val compressedSizeMB = compressedSize / (1024.0 * 1024.0)
                // This is the percentage of size removed: 50 MB reduced to 10 MB gives
                // (50-10)/50*100 = 80%.
                val compressionRatio =
                    ((originalSize - compressedSize).toDouble() / originalSize) * 100
                Log.d("VideoCompression", "Compression completed:")
                Log.d("VideoCompression", "Original size: ${"%.2f".format(originalSizeMB)} MB")
                Log.d("VideoCompression", "Compressed size: ${"%.2f".format(compressedSizeMB)} MB")
                Log.d("VideoCompression", "Size reduction: ${"%.1f".format(compressionRatio)}%")
                return@withContext actualOutputPath
            } catch (e: Exception) {
                Log.e("VideoCompression", "Error compressing video", e)
                retriever.release()
                throw e
            }
        }
    }

    /**
     * Wraps the callback-based Transformer export in a suspend call. It resumes normally from
     * onCompleted, and with an exception from onError or from a setup or start failure.
     */
    private suspend fun compressWithMedia3Transformer(
        inputPath: String,
        outputPath: String,
        targetWidth: Int,
        targetHeight: Int,
        bitrate: Int,
        context: Context
    ) {
        suspendCancellableCoroutine<Unit> { continuation ->
            try {
                val videoEncoderSettings = VideoEncoderSettings.Builder()
                    .setBitrate(bitrate)
                    .build()
                // Fallback lets the encoder factory adjust the requested settings when the device
                // encoder cannot honour them exactly.
                val encoderFactory = DefaultEncoderFactory.Builder(context)
                    .setRequestedVideoEncoderSettings(videoEncoderSettings)
                    .setEnableFallback(true)
                    .build()
                val presentation = Presentation.createForWidthAndHeight(
                    targetWidth,
                    targetHeight,
                    Presentation.LAYOUT_SCALE_TO_FIT
                )
                // The first list holds audio processors and is left empty; only the video
                // presentation effect is applied.
                val effects = Effects(listOf(), listOf(presentation))

                // The input is given as a plain path string, which the media item treats as its
                // URI.
                val mediaItem = MediaItem.fromUri(inputPath)
                val editedMediaItem = EditedMediaItem.Builder(mediaItem)
                    .setEffects(effects)
                    .build()
                val sequence = EditedMediaItemSequence.Builder(listOf(editedMediaItem)).build()
                val composition = Composition.Builder(sequence)
                    .build()
                // The listener is the only path by which a successful export resumes the suspended
                // coroutine.
                val transformer = Transformer.Builder(context)
                    .setEncoderFactory(encoderFactory)
                    .addListener(object : Transformer.Listener {
                        override fun onCompleted(
                            composition: Composition,
                            exportResult: ExportResult,
                        ) {
                            Log.d(
                                "VideoCompression",
                                "Transformation completed successfully"
                            )
                            Log.d(
                                "VideoCompression",
                                "Video bitrate: ${bitrate / 1_000_000}Mbps, Audio: Default AAC"
                            )
                            Log.d("VideoCompression", "Export result: $exportResult")
                            continuation.resume(Unit)
                        }

                        override fun onError(
                            composition: Composition,
                            exportResult: ExportResult,
                            exportException: ExportException,
                        ) {
                            Log.e("VideoCompression", "Transformation failed", exportException)
                            continuation.resumeWithException(exportException)
                        }
                    })
                    .build()
                // On coroutine cancellation, the Transformer is cancelled from the Main
                // dispatcher, the same dispatcher used to start it below.
                continuation.invokeOnCancellation {
                    try {
                        CoroutineScope(Dispatchers.Main).launch {
                            transformer.cancel()
                            Log.d("VideoCompression", "Transformation cancelled")
                        }
                    } catch (e: Exception) {
                        Log.w("VideoCompression", "Error cancelling transformation", e)
                    }
                }
                // start only begins the export and returns at once; the result arrives later
                // through the listener callbacks.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        transformer.start(composition, outputPath)
                        Log.d(
                            "VideoCompression",
                            "Transformation started with max bitrate: ${bitrate / 1_000_000}Mbps"
                        )
                    } catch (e: Exception) {
                        Log.e("VideoCompression", "Error starting transformation", e)
                        // If start itself throws, the coroutine resumes with that exception,
                        // because no listener callback will follow.
                        continuation.resumeWithException(e)
                    }
                }
            } catch (e: Exception) {
                Log.e("VideoCompression", "Error setting up transformation", e)
                // Errors while building the encoder, effects or Transformer fail the suspended
                // call right away.
                continuation.resumeWithException(e)
            }
        }
    }
}
