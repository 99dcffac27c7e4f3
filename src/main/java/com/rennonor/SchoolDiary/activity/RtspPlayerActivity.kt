/*
 * Plays the stream whose address comes in the "url" intent extra, first in the platform VideoView
 * and then in a LibVLC player drawn on a SurfaceView. When the VideoView reports its first
 * rendered frame, or an error, it is hidden and startVlc builds a new LibVLC instance, player and
 * media; if the VideoView completes instead, the screen closes. The nullable VLC fields are shared
 * state that cleanupVLC releases and clears, and startVlc calls it first, so onPause, onDestroy
 * and media events may tear down in any order. Pinch and drag gestures change scaleFactor, posX
 * and posY, which updateTransformation applies to the SurfaceView.
 */
package com.rennonor.SchoolDiary.activity

import android.content.res.Configuration
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.ActivityRtspPlayerBinding
import com.rennonor.SchoolDiary.util.Logger
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia
import org.videolan.libvlc.interfaces.IVLCVout

class RtspPlayerActivity : AppCompatActivity() {

    /**
     * The four VLC handles are created together in startVlc and set back to null together by
     * cleanupVLC.
     */
    private var vlc: LibVLC? = null
    private var vOut: IVLCVout? = null
    private var media: Media? = null
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var progressView: ProgressView

    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Zoom level of the SurfaceView, held between 1 and 5 by ScaleListener and set back to 1
     * whenever VLC starts or the configuration changes.
     */
    private var scaleFactor = 1.0f
    private val matrix = Matrix()
    private var posX = 0f
    private var posY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * True while a pinch is in progress, so single-finger moves do not also pan the view.
     */
    private var isMultiTouch = false
    /**
     * Set in onPause so that onResume restarts VLC only after a real pause, not on the first
     * resume after onCreate.
     */
    private var pause: Boolean = false
    private lateinit var binding: ActivityRtspPlayerBinding

    /**
     * Rereads the display size, and when a VLC output exists, drops the zoom and resizes the VLC
     * window to the new size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val display = windowManager.defaultDisplay
        screenHeight = display.height
        screenWidth = display.width

        Log.d("Screen Size !!", "H ${screenHeight} W ${screenWidth}")

        if (vOut != null){
            resetZoomAndPosition()
            updateTransformation()
            vOut!!.setWindowSize(screenWidth, screenHeight)
        }
    }

    /**
     * Only changes the fields; callers follow it with updateTransformation to apply them to the
     * view.
     */
    private fun resetZoomAndPosition() {
        scaleFactor = 1.0f
        posX = 0f
        posY = 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRtspPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize ScaleGestureDetector
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())
        progressView = findViewById(R.id.progressView)

        supportActionBar?.hide()
        // The hide flags remove the status and navigation bars, and the layout flags let the
        // content draw under where they were.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE

        progressView.start()
        progressView.isVisible = true

        val url = intent.getStringExtra("url")
        Logger.logger("URL: $url")

        binding.videoView.setVideoURI(Uri.parse(url))
        // Returning true marks the error as handled, so the completion listener below does not
        // also fire and close the screen.
        binding.videoView.setOnErrorListener { _, _, _ ->
            Logger.logger("VideoView: On Error")
            binding.videoViewContainer.isVisible = false
            binding.surfaceView.isVisible = true
            startVlc()
            true
        }

        binding.videoView.setOnPreparedListener { mp ->
            Logger.logger("VideoView: On Prepared")
            // On the first rendered frame the spinner goes away, the VideoView stops and VLC takes
            // over playback; returning false leaves other info events unhandled.
            mp.setOnInfoListener { _, what, extra ->
                Logger.logger("VideoView: What: $what Extra: $extra")
                if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    progressView.stop()
                    progressView.isVisible = false
                    binding.videoView.stopPlayback()
                    startVlc()
                }
                false
            }
        }

        // Reached when the VideoView finishes, which ends the screen.
        binding.videoView.setOnCompletionListener { _ ->
            Logger.logger("VideoView: On Complete")
            cleanupVLC()
            finish()
            Toast.makeText(application, "Stream ended or an error occurred!", Toast.LENGTH_SHORT).show()
        }
        binding.videoView.start()
    }

    fun startVlc() {
        binding.videoViewContainer.isVisible = false
        binding.surfaceView.isVisible = true

        // Releasing any earlier instance first keeps a repeated call, from onResume or from both
        // VideoView listeners, from leaving an old player running.
        cleanupVLC()

        val options = ArrayList<String>().apply {
            add("--verbose=2")
            add("--codec=mediacodec_ndk,mediacodec_jni,avcodec")
            add("--mediacodec-dr")
            add("--mediacodec")
            add("-vvv")
            add("--avcodec-hw=none")
            add("--rtsp-tcp")
        }

        val newVlc = LibVLC(this, options)
        val newVideoMediaPlayer = MediaPlayer(newVlc)
        vOut = newVideoMediaPlayer.vlcVout

        val display = windowManager.defaultDisplay
        screenHeight = display.height
        screenWidth = display.width

        Log.d("Screen Size !!", "H ${screenHeight}W ${screenWidth}")
        // The window size is set before attachViews so VLC renders to the full display size.
        vOut!!.setWindowSize(screenWidth, screenHeight)
        vOut!!.setVideoView(binding.surfaceView)
        vOut!!.attachViews()

        // A new surface starts unzoomed and centred.
        resetZoomAndPosition()
        updateTransformation()

        val url = intent.getStringExtra("url")

        val newMedia = Media(newVlc, Uri.parse(url))
        newMedia.setHWDecoderEnabled(false, false)

        newMedia.setEventListener {
            Logger.logger("VLCStatus ${newVideoMediaPlayer.playerState}")
            // The current player state is checked on every media event. Opening shows the spinner
            // if it is hidden, Stopped or Ended closes the screen, and any other state except
            // Error hides the spinner.
            if (newVideoMediaPlayer.playerState == IMedia.State.Opening) {

                if (progressView.isGone){
                    progressView.start()
                    progressView.isVisible = true
                    Logger.logger("VLCStatus started")

                }

            } else if (newVideoMediaPlayer.playerState == IMedia.State.Stopped || newVideoMediaPlayer.playerState == IMedia.State.Ended) {
                // The toast is shown only while the screen is at least started, so none appears
                // after the user has left.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    Toast.makeText(application, "Stream ended or an error occurred!", Toast.LENGTH_SHORT).show()
                }
                cleanupVLC()
                finish()
            }else if (newVideoMediaPlayer.playerState == IMedia.State.Error){

            }
            else {
                if (!progressView.isGone){
                    progressView.isVisible = false
                    progressView.stop()
                    Logger.logger("VLCStatus stopped")
                }
            }
        }

        // These options apply to this media item only, next to the instance-wide options given to
        // LibVLC above.
        newMedia.addOption("--codec=mediacodec_ndk,mediacodec_jni,avcodec")
        newMedia.addOption("--rtsp-tcp")
        newMedia.addOption("--avcodec-hw=any")

        newVideoMediaPlayer.media = newMedia
        newVideoMediaPlayer.play()

        // The fields are assigned only after play(), so a cleanup running before this point would
        // not see the new instance.
        mediaPlayer = newVideoMediaPlayer
        vlc = newVlc
        media = newMedia
    }

    override fun onResume() {
        super.onResume()
        if (pause) {
            pause = false
            progressView.start()
            progressView.isVisible = true
            startVlc()
        }
    }

    /**
     * The media listener is removed before cleanup so that stopping the player cannot reach the
     * Stopped branch of that listener and finish the screen.
     */
    override fun onPause() {
        super.onPause()
        pause = true
        media?.setEventListener(null)
        cleanupVLC()
    }

    /**
     * Every event goes to the scale detector first; a one-finger move then pans the view unless a
     * pinch is active.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isMultiTouch) {
                    val dx = event.x - lastTouchX
                    val dy = event.y - lastTouchY
                    posX += dx
                    posY += dy

                    val scaledWidth = binding.surfaceView.width * scaleFactor
                    val scaledHeight = binding.surfaceView.height * scaleFactor

                    // Pan is limited to half the extra size from zooming. Example: width 1000 at
                    // scale 2 gives 2000, so posX stays in [-500, 500]; at scale 1 the range is
                    // [0, 0] and dragging has no effect.
                    posX = posX.coerceIn(-(scaledWidth - binding.surfaceView.width) / 2f, (scaledWidth - binding.surfaceView.width) / 2f)
                    posY = posY.coerceIn(-(scaledHeight - binding.surfaceView.height) / 2f, (scaledHeight - binding.surfaceView.height) / 2f)

                    updateTransformation()
                }
                // The last touch point is updated during a pinch too, so a drag that follows does
                // not jump.
                lastTouchX = event.x
                lastTouchY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isMultiTouch = false
            }
        }

        return true
    }

    private fun updateTransformation() {
        matrix.reset()
        matrix.postTranslate(posX, posY)
        matrix.postScale(
            scaleFactor, scaleFactor,
            binding.surfaceView.width / 2f, binding.surfaceView.height / 2f
        )

        // A zero-length animation sets position and scale at once; scaling pivots on the view's
        // centre by default.
        binding.surfaceView.animate()
            .x(posX)
            .y(posY)
            .scaleX(scaleFactor)
            .scaleY(scaleFactor)
            .setDuration(0)
            .start()
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The detector gives a per-event ratio, so it multiplies the running factor. Example:
            // 4.8 × 1.1 = 5.28, then clamped to 5.0.
            scaleFactor *= detector.scaleFactor
            scaleFactor = scaleFactor.coerceIn(1.0f, 5.0f)  // Constrain scaleFactor between 1x and 5x
            updateTransformation()
            return true
        }

        /**
         * Marks the pinch so onTouchEvent stops panning until onScaleEnd or the finger lifts.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isMultiTouch = true
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            isMultiTouch = false
        }
    }



    /**
     * Stops the player, detaches the surface, then releases player, LibVLC and media. The
     * null-safe calls make repeated calls harmless; if any step throws, the fields keep their old
     * references.
     */
    private fun cleanupVLC() {
        try {
            mediaPlayer?.stop()
            vOut?.detachViews()
            mediaPlayer?.release()
            vlc?.release()

            media?.release()

            mediaPlayer = null
            vlc = null
            vOut = null
            media = null
            Log.e("VLC_CLEANUP", "Success during cleanup")
        } catch (e: Exception) {
            Log.e("VLC_CLEANUP", "Error during cleanup", e)
        }
    }

    /**
     * Releases whatever VLC objects remain when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cleanupVLC()
    }
}
