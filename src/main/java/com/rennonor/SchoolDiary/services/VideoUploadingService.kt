/*
 * Runs as a foreground service that compresses one video per start request and uploads it with its
 * chat message, reporting each stage in one notification. onStartCommand reads the paths and
 * message from the intent, prepares the builder and channel, counts the upload, launches
 * getCompressedFilePath and promotes the service to the foreground. Compression runs on IO through
 * videoUploadTask; compressVideo hands the result to uploadFile, which updates the notification on
 * Main and runs sendFile on IO. The compression failure path and sendFile both finish in
 * uploadEnded, which stops the service once the uploads counter is back to zero. Every notify call
 * reuses NOTIFICATION_ID and the shared builder, so each update replaces the previous
 * notification.
 */
package com.rennonor.SchoolDiary.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.tasks.IVideoUploadTask
import com.rennonor.SchoolDiary.util.Logger

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoUploadingService : Service(), CoroutineScope {
    companion object {
        /**
         * Shared by startForeground and every notify call, so the foreground notification is
         * updated in place rather than duplicated.
         */
        private const val NOTIFICATION_ID = 23
    }

    /**
     * Used only with indeterminate progress bars, so together with maxProgress it does not set the
     * bar's fill.
     */
    private var minProgress = 0
    /** Uploads started and not yet finished; the service stops when the last one ends. */
    private var uploads = 0
    private val maxProgress = 100

    private var oldPath: String = ""
    private var newPath: String = ""
    private lateinit var notificationManager: NotificationManager
    lateinit var builder: NotificationCompat.Builder
    lateinit var channelMessage: ChannelMessage
    /**
     * A SupervisorJob keeps one failing upload coroutine from cancelling the others started in
     * this scope.
     */
    private val sJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    /**
     * Resolved from the application's dataTasksComponent when the service is constructed, so the
     * application context must already be the AppRennonor instance.
     */
    private val videoUploadTask: IVideoUploadTask =
        (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.videoUploadTask

    override fun onCreate() {
        super.onCreate()
        Logger.logger("VideoUploadingService onCreate ")
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    /**
     * Set by compressVideo to the compressed file's path and returned by getCompressedFilePath.
     */
    var filePath: String = ""

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The intent must carry both paths; if either extra is absent, the !! throws a
        // NullPointerException before any upload is counted.
        oldPath = intent.getStringExtra("oldPath")!!
        newPath = intent.getStringExtra("newPath")!!
        channelMessage =
            intent.getSerializableExtra("channelMessage") as ChannelMessage
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        //// Notification Builder
        builder = NotificationCompat.Builder(this, "Notification Video Upload")

        builder.setContentTitle("Preparing video for upload")
            .setSmallIcon(R.drawable.arrow_upward)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOngoing(false)
            .setAutoCancel(true)


        //// Create Notification Channel on Android 8+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationChannel = NotificationChannel(
                "com.rennonor.SchoolDiary_notifications_default",
                "Notification Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "Notification's channel for app notifications"

            // On Android 8 and later this replaces the builder's initial channel ID with the
            // channel created below.
            builder.setChannelId("com.rennonor.SchoolDiary_notifications_default")

            // Creating a channel whose ID already exists does not add a second channel, so
            // repeating this on every start command is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A missing extra gives 0.
        val forUserId = intent.getLongExtra("forUserId", 0)
        val message = channelMessage
        // Counted before the work is launched, so uploadEnded can tell whether this is the last
        // running upload. For example, with two requests the counter reaches 2, the first finish
        // brings it to 1 and keeps the service alive, and the second brings it to 0 and stops it.
        uploads++
        launch {

            withContext(Dispatchers.Default) {
                getCompressedFilePath(oldPath, newPath, forUserId, message)
            }
        }
        // From Android 14 the foreground service type is passed explicitly; older releases use the
        // two-argument call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, builder.build());
        } else {
            startForeground(
                NOTIFICATION_ID, builder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            );
        }
        // If the system kills the service, it is not restarted unless more start intents are
        // pending.
        return START_NOT_STICKY
    }

    private fun uploadFile(forUserId: Long, file: File, channelMessage: ChannelMessage) {

        // Passed to sendFile as false, so the short-circuit there goes on to call the upload.
        var sendFileSuccess = false

        // Notification and Toast calls are made on Main, while the upload runs separately in the
        // IO launch below.
        launch(Dispatchers.Main) {
            var notificationManagerCompat = NotificationManagerCompat.from(this@VideoUploadingService)
            // With indeterminate set to true, the bar animates without a fill level.
            builder.setProgress(
                maxProgress,
                minProgress,
                true
            ).setContentTitle("Uploading your video.")

            // Checking if the notification permission is granted or not.
            if (ActivityCompat.checkSelfPermission(
                    this@VideoUploadingService,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    this@VideoUploadingService,
                    "Please allow notification permission in app settings.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                notificationManagerCompat.notify(NOTIFICATION_ID, builder.build())
            }

        }

        // Launched in the service scope rather than as a child of the caller, so
        // getCompressedFilePath can return before the upload finishes.
        launch(Dispatchers.IO){
            sendFile(sendFileSuccess, this@VideoUploadingService, forUserId, file, channelMessage)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private suspend fun getCompressedFilePath(
        oldPath: String,
        newPath: String,
        forUserId: Long,
        channelMessage: ChannelMessage
    ): String {
        // The notification update runs on Main before compression starts; the value this block
        // returns is not used.
        withContext(Dispatchers.Main) {

            var notificationManagerCompat = NotificationManagerCompat.from(this@VideoUploadingService)
            builder.setProgress(
                maxProgress,
                minProgress,
                true
            ).setContentTitle("Preparing video for upload")

            // Checking if the notification permission is granted or not.
            if (ActivityCompat.checkSelfPermission(
                    this@VideoUploadingService,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    this@VideoUploadingService,
                    "Please allow notification permission in app settings.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                notificationManagerCompat.notify(NOTIFICATION_ID, builder.build())
            }

            notificationManagerCompat
        }

        // coroutineScope waits for the IO job, so filePath is read only after compression has
        // finished or failed.
        coroutineScope {
            launch(Dispatchers.IO) {
                try {
                    // A failure in compressVideo surfaces at await and is handled here with a
                    // stack trace, a toast and a log entry, and ends the upload; it is not
                    // rethrown to the caller.
                    coroutineScope {
                        async {
                            compressVideo(this@VideoUploadingService, oldPath, newPath, forUserId, channelMessage)
                        }.await()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()

                    // Switches to Main because the Toast must be shown there, and uploadEnded runs
                    // on Main like the call in sendFile.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@VideoUploadingService,
                            "Sorry. Video uploading failed.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        uploadEnded()
                    }

                    Logger.exceptionLog(e)
                }
            }

        }

        return filePath
    }

    /** Re-encodes the video at oldPath into newPath, then uploads the result with the message. */
    private suspend fun compressVideo(context: Context, oldPath: String, newPath: String, forUserId: Long, channelMessage: ChannelMessage) {
        val compressed = videoUploadTask.compressVideo(oldPath, newPath, context)
        // Written before uploadFile so getCompressedFilePath returns this path.
        filePath = compressed
        uploadFile(forUserId, File(compressed), channelMessage)
    }

    /**
     * Uploads the video with its message and tells the outcome in the notification; the service
     * then stops unless another upload is still running.
     */
    private suspend fun sendFile(success: Boolean, context: Context, forUserId: Long, file: File, channelMessage: ChannelMessage) {
        // The server is contacted only when success is false; if success were true, the video
        // would be reported as uploaded without a request.
        val sent = success || videoUploadTask.uploadVideoToTheServer(forUserId, file, channelMessage)
        withContext(Dispatchers.Main) {
            // Zero values with indeterminate false remove the progress bar from the final
            // notification.
            builder.setProgress(0, 0, false)
                .setOngoing(false)
                .setContentTitle(if (sent) "Video uploaded." else "Sorry. Video uploading failed.")
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
            } else {
                // Without notification permission, the outcome is shown as a Toast instead.
                Toast.makeText(context, if (sent) "Video uploaded." else "Sorry. Video uploading failed.", Toast.LENGTH_SHORT).show()
            }
            uploadEnded()
        }
    }

    /** Ends one upload; when no other is running, the service stops. */
    private fun uploadEnded() {
        if (--uploads == 0) {
            // Detaching keeps the last notification on screen after the service leaves the
            // foreground, so the final result stays visible until the user dismisses it.
            stopForeground(STOP_FOREGROUND_DETACH)
            stopSelf()
        }
    }
}
