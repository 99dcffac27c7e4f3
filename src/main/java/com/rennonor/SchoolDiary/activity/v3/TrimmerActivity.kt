/*
 * Lets the user choose a segment of at most two minutes from a video passed in by intent, previews
 * that segment on a loop, then trims it and hands the result to an upload service. onCreate
 * inflates the binding, then init reads the intent extras, prepares the range seek bar and
 * observes the view model's trimmingStatus, and setListeners wires the play toggle and the video's
 * prepared callback. Once the video is prepared, the seek bar callbacks keep start and end (in
 * milliseconds) in step with the selected range, and a timer task reads them to loop playback. The
 * trim menu item opens a confirmation dialog whose Yes runs trimVideo; a non-null path from
 * trimmingStatus then leads to createCompressedVideo, which starts VideoUploadingService and
 * closes the screen.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.ActivityTrimmerBinding
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.services.VideoUploadingService
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil
import com.rennonor.SchoolDiary.viewmodels.TrimmerActivityViewModel
import java.io.File
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CoroutineScope so that the launch calls in the timer task and in
 * createCompressedVideo run on the main dispatcher under sJob.
 */
class TrimmerActivity : AppCompatActivity(), CoroutineScope {


    /**
     * Obtained in init; every use goes through a safe call.
     */
    private var viewModel: TrimmerActivityViewModel? = null
    /**
     * Created in init and cancelled in onDestroy; each range change schedules another repeating
     * task on it.
     */
    lateinit var timer: Timer
    lateinit var binding: ActivityTrimmerBinding
    /**
     * Set in onStartTrackingTouch to tell which thumb the user is dragging; while it is null, an
     * over-long selection is not clamped.
     */
    var isLeftThumbSelected: Boolean? = null
    lateinit var seekBar: RangeSeekBar
    private lateinit var fileOriginalPath: String
    private lateinit var oldVideoFile: File
    private lateinit var newVideoFile: File
    /**
     * Both values are milliseconds. On prepare, start is 0 and end is the full length, or 120000
     * for longer videos; the range callback then sets both from whole seconds times 1000.
     */
    var start = 0
    var end = 0
    /**
     * Holds the full video length in seconds after prepare; trimVideo later overwrites it with the
     * length of the selection.
     */
    private var duration = 0
    private var oldVideoUri: String = ""
    private var isPlaying = false
    /**
     * Read when the activity is constructed and passed to the upload service as forUserId.
     */
    private val loggedInUserId: Long = AppRennonor.getLoggedInUserId()

    /**
     * A supervisor job, so a failing child coroutine does not cancel its siblings.
     */
    val sJob: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    /**
     * binding must be assigned before init and setListeners, because both read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrimmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListeners()

    }

    private fun setListeners() {
        binding.apply {

            //toggle playback when the play/stop button is clicked
            imageStatus.setOnClickListener {
                when {
                    isPlaying -> {
                        imageStatus.setImageResource(R.drawable.ic_play_arrow)
                        videoView.pause()
                        isPlaying = false
                    }

                    else -> {
                        imageStatus.setImageResource(R.drawable.ic_stop_white)
                        videoView.start()
                        isPlaying = true
                    }
                }
            }

            // Runs once the media is loaded; mp.duration is in milliseconds, so a 95500 ms clip
            // gives duration 95 by integer division.
            videoView.setOnPreparedListener { mp ->
                binding.videoView.start()
                duration = (mp.duration) / 1000
                Log.d("TrimmerActivity", "duration====$duration")
                tvLeft.text = "00:00"
                tvRight.text = getIndicatorTime(mp.duration / 1000)

                // Looping keeps the preview running, so the timer task below can jump back to
                // start.
                mp.isLooping = true

                start = 0
                end = mp.duration

                try {

                    // For a 300 s video, the bar spans 0–300 but the selection starts at 0–120 and
                    // end becomes 120000, so trimming defaults to the first two minutes.
                    if (duration > 120) {
                        Toast.makeText(
                            this@TrimmerActivity,
                            "Sorry. Video can not be longer than 2 minutes.",
                            Toast.LENGTH_LONG
                        ).show()
                        seekBar.setRange(
                            0.00f,
                            (mp.duration / 1000).toFloat()
                        )
                        seekBar.setProgress(0.0f, (2 * 60).toFloat())
                        end = 2 * 60 * 1000

                        seekBar.getLeftSeekBar().setIndicatorText("00:00")
                        seekBar.getRightSeekBar().setIndicatorText(getIndicatorTime(2 * 60))
                    } else {
                        seekBar.setRange(
                            0.00f,
                            (mp.duration / 1000).toFloat()
                        )
                        seekBar.setProgress(
                            0.0f,
                            (mp.duration / 1000).toFloat()
                        )

                        seekBar.getLeftSeekBar().setIndicatorText("00:00")
                        seekBar.getRightSeekBar()
                            .setIndicatorText(getIndicatorTime(mp.duration / 1000))
                    }

                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                // The range listener is attached only after prepare, so start and end change only
                // once the length is known.
                seekBar.isEnabled = true
                seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
                    override fun onRangeChanged(
                        view: RangeSeekBar?,
                        leftValue: Float,
                        rightValue: Float,
                        isFromUser: Boolean
                    ) {

                        // Thumb values are seconds as floats and are truncated: 12.7 becomes a
                        // seek to 12000 ms.
                        binding.videoView.seekTo(leftValue.toInt() * 1000)

                        start = leftValue.toInt() * 1000

                        end = rightValue.toInt() * 1000

                        Log.d("TrimmerActivity", "duration===2=$start$end")


                        seekBar.getLeftSeekBar().setIndicatorText(getIndicatorTime(leftValue.toInt()))
                        seekBar.getRightSeekBar()
                            .setIndicatorText(getIndicatorTime(rightValue.toInt()))


                        // Only moves made by the user are clamped to a 120 second window.
                        if (isFromUser) {
                            val currDuration = (rightValue - leftValue)

                            if (currDuration > 120.0f) {

                                // For example, with the left thumb at 10 and the right thumb
                                // dragged to 150, the width is 140; because the right thumb is
                                // held, the left thumb is moved to 30. When the left thumb is
                                // held, the right thumb is placed 120 s after it instead.
                                when (isLeftThumbSelected) {

                                    true -> {
                                        leftValue.let {
                                            seekBar.setProgress(
                                                it,
                                                it + (2 * 60)
                                            )
                                        }
                                    }

                                    false -> {
                                        rightValue.let {
                                            seekBar.setProgress(
                                                it - (2 * 60),
                                                it
                                            )
                                        }
                                    }
                                    null -> {}
                                }
                            }

                        }

                        // loop playback back to the selected start once it passes the selected end
                        timer.scheduleAtFixedRate(
                            object : TimerTask() {
                                // Runs every 100 ms on the timer's thread; launch hands the work
                                // to the main dispatcher so the video view is touched on the UI
                                // thread. Both sides are compared in whole seconds, so with end
                                // 30000 a position of 30400 gives 30 <= 30 and seeks back to
                                // start.
                                override fun run() {
                                    launch {
                                        if ((end / 1000) <= (binding.videoView.currentPosition / 1000)) {
                                            binding.videoView.seekTo(start)
                                        }
                                    }
                                }
                            },
                            0,
                            100
                        )
                    }

                    override fun onStartTrackingTouch(
                        view: RangeSeekBar?,
                        isLeft: Boolean
                    ) {
                        // Records which thumb was grabbed, for the clamping in onRangeChanged.
                        isLeftThumbSelected = isLeft
                        Logger.logger("onStartTrackingTouch")
                    }

                    override fun onStopTrackingTouch(
                        view: RangeSeekBar?,
                        isLeft: Boolean
                    ) {
                        Logger.logger("onStopTrackingTouch")
                    }
                })

                Logger.logger("seekBar.minValue * dd ${binding.videoView.currentPosition}")
                Logger.logger("seekBar.maxValue * ii $end")

            }

        }
    }

    /**
     * Formats seconds as mm:ss. Hours are dropped by the modulo, so 95 gives "01:35" and 3725
     * gives "02:05".
     */
    fun getIndicatorTime(durationInSeconds: Int): String {

        val time = durationInSeconds % 3600
        val minutes = time / 60
        val seconds = time % 60
        return StringBuilder()
            .append(String.format("%02d", minutes))
            .append(":")
            .append(String.format("%02d", seconds))
            .toString()
    }

    /**
     * Must run after binding is set in onCreate, because it reads views through it.
     */
    fun init() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = resources.getString(R.string.app_name)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)

        timer = Timer()

        viewModel = ViewModelProviders.of(this).get(TrimmerActivityViewModel::class.java)

        binding.imageStatusBackground.alpha = 0.5f


        val activity = this

        seekBar = findViewById(R.id.seekBar)
        seekBar.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_RANGE)

        var channelMessage = ChannelMessage()

        if (intent != null) {
            // Both extras are required: a missing oldFilePath fails the !! check, and a missing
            // channelMessage fails the cast to a non-null type.
            oldVideoUri = intent.getStringExtra("oldFilePath")!!

            Log.d("CreateNotice", "videoUriIs===2=$oldVideoUri")

            channelMessage = intent.getSerializableExtra("channelMessage") as ChannelMessage
            binding.videoView.setVideoURI(Uri.parse(oldVideoUri))

            // Marked as playing although paused here, because the prepared listener starts
            // playback; the first tap on the button therefore pauses.
            isPlaying = true
            binding.videoView.pause()

            Log.d(
                "CreateNotice",
                "videoUriIs===3=" + Uri.parse(oldVideoUri)
            )
            // The resolved file path is the trim input, and its file name is reused for the output
            // in trimVideo.
            fileOriginalPath = BitmapUtils.getPath(this, Uri.parse(oldVideoUri))
            oldVideoFile = File(fileOriginalPath)
        }

        // A non-null path means trimming succeeded and starts the upload. A null path means it
        // failed, so the progress view that the dialog showed is hidden and the play button is
        // restored.
        viewModel?.trimmingStatus?.observe(this, Observer { filePath ->

            if (filePath != null) {
                Toast.makeText(activity, "Uploading your video.", Toast.LENGTH_SHORT).show()

                createCompressedVideo(filePath, channelMessage)

            } else {

                binding.apply {
                    progressView.stop()
                    progressView.visibility = View.INVISIBLE
                    imageStatusBackground.visibility = View.VISIBLE
                    imageStatus.visibility = View.VISIBLE
                }
                Toast.makeText(activity, "Video trimming failed!", Toast.LENGTH_SHORT).show()

            }


        })


    }

    /**
     * mkdirs returns true only when it creates the directory, so isDirectory covers the case where
     * it already exists. If neither holds, no service is started.
     */
    private fun createCompressedVideo(oldPath: String, channelMessage: ChannelMessage) {


        val dir =
            File("${StorageUtil.getExternalFilesDir().toString()}/School Diary/Media/School Diary Video/Sent")


        if (dir.mkdirs() || dir.isDirectory) {

            launch {

                withContext(Dispatchers.Default) {
                    startService(oldPath, dir.path, channelMessage)
                }

            }


        }



    }

    /**
     * Yes shows the progress view, hides the play controls and trims with the current start and
     * end.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Post video?")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ ->


                binding.apply {
                    progressView.start()
                    progressView.visibility = View.VISIBLE
                    imageStatusBackground.visibility = View.INVISIBLE
                    imageStatus.visibility = View.INVISIBLE
                }



                trimVideo(start, end)

                Log.d("TrimmerActivity", "duration===3=$start$end")

            }
            .setNegativeButton("No")
            { dialog, _ ->
                dialog.dismiss()
            }

        val alertDialog = builder.create()
        alertDialog.show()

    }


    /**
     * Output goes to the Sent folder under the original file name. duration is (endMs - startMs) /
     * 1000 with integer division: start 10000 and end 75000 give 65, which is accepted; a 500 ms
     * selection gives 0 and is rejected as too short.
     */
    private fun trimVideo(startMs: Int, endMs: Int) {
        val path =
            "${StorageUtil.getExternalFilesDir()
                .toString()}/School Diary/Media/School Diary Video/Sent/"
        newVideoFile = File(path + oldVideoFile.name)

        duration = (endMs - startMs) / 1000

        Log.d("TrimmerActivity", "duration===4=$endMs=$startMs")


        when {
            (1 <= duration) && (duration < 121) -> {
                val command =
                    "-y -i '$fileOriginalPath' -ss ${startMs / 1000} -t  $duration -c copy"

                Log.d(
                    "TrimmerActivity",
                    "duration===5=$duration$fileOriginalPath"
                )


                // The view model receives millisecond bounds and only the output file name; its
                // result comes back through the trimmingStatus observer set up in init.
                viewModel?.runTrimmingCommand(startMs, endMs, fileOriginalPath, newVideoFile.name)
            }



            duration > 120 -> {

                binding.apply {
                    progressView.stop()
                    progressView.visibility = View.INVISIBLE
                    imageStatusBackground.visibility = View.VISIBLE
                    imageStatus.visibility = View.VISIBLE
                }
                Toast.makeText(
                    this,
                    "Sorry. Video can not be longer than 2 minutes.",
                    Toast.LENGTH_SHORT
                ).show()

            }



            else -> {

                binding.apply {
                    progressView.stop()
                    progressView.visibility = View.INVISIBLE
                    imageStatusBackground.visibility = View.VISIBLE
                    imageStatus.visibility = View.VISIBLE
                }
                Toast.makeText(this, "Sorry. Video is too short!", Toast.LENGTH_SHORT)
                    .show()

            }

        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_trim, menu)
        return true
    }

    /**
     * Trim opens the confirmation dialog and Home closes the screen; every item is reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.trim) {
            showAlertDialog()
        } else if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Cancelling the timer stops every range-change task scheduled on it, and purge removes them
     * from its queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        timer.purge()
    }

    /**
     * Packs the source path, target directory, user id and message into the intent for
     * VideoUploadingService.
     */
    fun startService(oldPath: String, newPath: String, channelMessage: ChannelMessage) {
        val trimCompressIntent = Intent(this, VideoUploadingService::class.java)
        trimCompressIntent.putExtra("oldPath", oldPath)
        trimCompressIntent.putExtra("newPath", newPath)
        trimCompressIntent.putExtra("forUserId", loggedInUserId)
        trimCompressIntent.putExtra("channelMessage", channelMessage as Serializable)


        // From Android O on, the service is started with startForegroundService, which requires it
        // to call startForeground shortly after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(trimCompressIntent)
        } else {
            startService(trimCompressIntent)
        }

        // The trimmer closes once the service has been asked to start.
        finish()

    }

    /**
     * Finishing in onStop means that leaving the screen discards the selection instead of resuming
     * it later.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }


}
