/*
 * Builds pager pages from LayoutFullscreenImageBinding, and chooses for each item between an image
 * loaded by Glide and an audio page whose button drives one shared MediaPlayer. The mediaPlayer
 * field holds all playback state. toggleAudio starts playback when it is null and tears it down
 * otherwise. resetAudio is the one place that stops, releases and clears it, and it is called on
 * completion, on errors and from outside. The initiate flag is used up by the first audio page the
 * pager builds.
 */
package com.rennonor.SchoolDiary.adapter

import android.app.Activity
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.LayoutFullscreenImageBinding
import com.rennonor.SchoolDiary.pojo.MediaDetails
import java.io.File

/**
 * Downloaded media, one a page: a picture, or an audio file with a play button. With initiate the
 * audio of the first page made starts playing; resetAudio stops whatever plays.
 */
class FullScreenImageAdapter(
    private val activity: Activity?,
    private val mediaList: ArrayList<MediaDetails>,
    private var initiate: Boolean,
    private val isFromChannel: Boolean
) : PagerAdapter() {

    /**
     * Null whenever nothing plays; toggleAudio relies on this to choose between starting and
     * stopping.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun getCount(): Int = mediaList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutFullscreenImageBinding.inflate(LayoutInflater.from(container.context), container, false)
        val media = mediaList[position]
        // A local file is preferred when mediaPath is set and the file exists; otherwise mediaUrl
        // is used, which may itself be null.
        val source: Any? = media.mediaPath?.let { File(it) }?.takeIf { it.exists() } ?: media.mediaUrl
        if (media.type?.contains("audio") == true) {
            binding.btnAudio.visibility = View.VISIBLE
            binding.imgDisplay.setImageResource(R.drawable.btn_play)
            binding.btnAudio.setOnClickListener { toggleAudio(source?.toString()) }
            // Cleared before playing so that later audio pages, and pages the pager rebuilds, do
            // not also start on their own.
            if (initiate) {
                initiate = false
                toggleAudio(source?.toString())
            }
        } else {
            binding.btnAudio.visibility = View.GONE
            Glide.with(container.context).load(source).into(binding.imgDisplay)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Any tap while a player exists only stops it, even when the tap comes from another page's
     * button; a second tap is then needed to start that page's audio.
     */
    private fun toggleAudio(path: String?) {
        if (mediaPlayer != null) {
            resetAudio()
            return
        }
        if (path == null) return
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                setOnCompletionListener { resetAudio() }
                // prepare is synchronous and blocks the calling thread until the source is ready.
                // A failure in setDataSource, prepare or start falls to the catch, which releases
                // the half-built player.
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            resetAudio()
        }
    }

    /** Stops and frees the player, if one plays. */
    fun resetAudio() {
        mediaPlayer?.let {
            try {
                // stop can throw IllegalStateException in some player states; release still runs
                // after the catch.
                if (it.isPlaying) it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            it.release()
        }
        mediaPlayer = null
    }
}
