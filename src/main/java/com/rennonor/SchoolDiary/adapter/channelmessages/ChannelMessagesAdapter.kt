/*
 * Shows channel messages in a RecyclerView and handles what happens when their rows are tapped.
 * Each row's view holder is chosen by how many attachments the message has, and a synthetic
 * load-more footer can be added as the last row. submitList sorts messages newest first by
 * updatedOn and keeps the footer last. Every non-footer holder shares one listener object, which
 * routes taps into multi-selection, opening the message, the reply flows and opening attachments.
 * Audio uses a single MediaPlayer, and currentMessageIdMediaPlaying marks the playing row. Files
 * not yet on disk are fetched through NewWallTask.FetchAttachment, saved under the external files
 * directory, and their local path is written back through the SQLite helper.
 */
package com.rennonor.SchoolDiary.adapter.channelmessages

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.WallListActivity
import com.rennonor.SchoolDiary.activity.v2.ChannelMessageActivity
import com.rennonor.SchoolDiary.activity.v2.SelectChildActivity
import com.rennonor.SchoolDiary.activity.v3.ChannelMessageViewsActivity
import com.rennonor.SchoolDiary.activity.v3.VimeoWebView
import com.rennonor.SchoolDiary.async.NewWallTask
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.StorageUtil

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Calendar

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * channelAdapterListener receives selection, reply, tag and footer callbacks. loggedInUserId
 * selects the user's preferences and is passed to attachment downloads. showViewMore only seeds
 * showViewMoreFooter.
 */
class ChannelMessagesAdapter(
    private val context: Context,
    var channelAdapterListener: ChannelAdapterListener,
    val loggedInUserId:Long,
    private val showViewMore: Boolean = false,
    val showChannelName: Boolean = false,
) :
    ListAdapter<ChannelMessage, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Combined with Dispatchers.Main in coroutineContext below.
     */
    val sJob: CompletableJob = SupervisorJob()
    /**
     * Stores message ids rather than positions, so a selection survives re-sorting and
     * resubmission. Insertion order matters because defaultSelectedChanneMessage reads index 0.
     */
    var selectedMessageIds = ArrayList<Long>()
    /**
     * Forwarded unchanged to ChannelMessageActivity as the "TagIds" extra when a message is
     * opened.
     */
    var filteredTagList = ArrayList<Long>()

    /**
     * Read on every submitList call, so changing it takes effect only at the next submission.
     */
    var showViewMoreFooter = showViewMore

    /**
     * Used only to log the tag-button event.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** Passed to the view holders; false when the logged-in user's role is "user". **/
    var showViewButton = !(UserPreferenceManager.forUser(loggedInUserId,context).userRole.equals("user", false))

    /**
     * Holds at most one player, because startMedia stops any existing one first; it is null
     * whenever nothing is loaded.
     */
    var mediaPlayer: MediaPlayer? = null

    var isMultiSelectionEnabled: Boolean = false
        set(value) {
            // Turning selection off clears every selected id and redraws all rows. The listener is
            // told the new state either way, so after disabling it receives false with a count of
            // 0.
            field = value
            if (!value) {
                selectedMessageIds.clear()
                notifyDataSetChanged()
            }
            channelAdapterListener.onMultiSelectionChanged(
                isMultiSelectionEnabled,
                selectedMessageIds.size
            )
        }

    var isViewMore = false
        set(value) {
            // Resubmitting the current list sends it through the sorting and footer placement in
            // submitList again.
            field = value
            submitList(currentList)
        }

    val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    var currentMessageIdMediaPlaying: Long? = null
        set(value) {
            // Both the newly playing row and the previously playing row are redrawn so their play
            // indicators update. For example, going from id 5 to id 9 rebinds the rows of 9 and 5,
            // and going from 5 to null rebinds only row 5. Setting the same value does nothing.
            val previousPlayingId = field
            field = value
            if (value != previousPlayingId) {
                // The null check skips the lookup when playback is being cleared, so no row
                // matches.
                currentList.find { value != null && it.messageId == value }?.let {
                    currentList.indexOf(it).takeIf { index -> index >= 0 }?.also { index ->
                        notifyItemChanged(index)
                    }
                }

                previousPlayingId?.let {
                    currentList.find { message -> message.messageId == it }?.let {
                        currentList.indexOf(it).takeIf { index -> index >= 0 }?.also { index ->
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }

    /**
     * Returns the first message the user selected, or null if nothing is selected or that id is no
     * longer in the list.
     */
    val defaultSelectedChanneMessage: ChannelMessage?
        get() {
            if (selectedMessageIds.size > 0) {
                return currentList.find { it.messageId == selectedMessageIds[0] }
            }
            return null
        }

    /**
     * Results come back in list order, not in the order they were selected.
     */
    val allSelectedChanneMessage: List<ChannelMessage>
        get() = currentList.filter { selectedMessageIds.contains(it.messageId) }

    /**
     * Resets and then releases the player, and nulls the field so repeated calls do nothing. It
     * leaves currentMessageIdMediaPlaying alone, so callers clear that themselves.
     */
    fun stopMedia() {
        mediaPlayer?.let { mediaPlayer ->
            mediaPlayer.reset()
            mediaPlayer.release()
            this.mediaPlayer = null
        }
    }

    /**
     * prepare() is synchronous, so path is expected to be readable right away. The field is
     * assigned only after start() succeeds. The method returns false when any step throws.
     */
    fun startMedia(path: String): Boolean {
        stopMedia()
        return try {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            mediaPlayer.start()
            // When a clip ends naturally, clearing the playing id redraws that row as stopped.
            mediaPlayer.setOnCompletionListener {
                stopMedia()
                currentMessageIdMediaPlaying = null
            }
            this.mediaPlayer = mediaPlayer
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            stopMedia()
            false
        }
    }

    /**
     * Holders report only a position, and each callback resolves it to a message through getItem.
     */
    private val viewHolderListener = object : ChannelMessagesAdapterListener {
        override fun onItemClickListener(position: Int) {
            // Outside multi-select mode a plain row tap does nothing here.
            if (isMultiSelectionEnabled) {
                toggleSelection(position)
            }
        }

        override fun onLongItemClickListener(position: Int) {
            // Setting the flag notifies the listener once, and toggleSelection then notifies it
            // again with the updated count.
            isMultiSelectionEnabled = true
            toggleSelection(position)
        }

        // Only messages with exactly one attachment branch by MIME type. Video opens a web view
        // when online, audio toggles playback, and PDFs and unlisted types are downloaded or
        // opened. JPG, JPEG and PNG fall through to the full-message screen, as do messages with
        // several attachments.
        override fun onImageClick(position: Int) {
            if (isMultiSelectionEnabled) {
                toggleSelection(position)
                return
            }
            val channelMessage = getItem(position)
            // A message with a null attachment list ignores the tap entirely.
            val attachments = channelMessage.attachments ?: return
            if (attachments.size == 1) {
                val attachment = attachments[0]
                when {
                    attachment.mimeType.contains("video", true) -> {
                        if (IOUtils.isConnectingToInternet(context)) {
                            val intent = Intent(context, VimeoWebView::class.java).apply {
                                putExtra("link", attachment.url)
                            }
                            context.startActivity(intent)
                        }else{
                            AppRennonor.checkNetworkConnection(context)
                        }
                        return
                    }
                    attachment.mimeType.contains("audio", true) -> {
                        fetchMedia(attachment, position)
                        return
                    }
                    attachment.mimeType.equals("application/pdf", true) -> {
                        fetchMediaAttachment(attachment, position)
                        return
                    }
                    // These empty branches let image attachments fall through to opening
                    // ChannelMessageActivity below.
                    attachment.mimeType.equals("image/jpg", true) -> {}
                    attachment.mimeType.contains("jpeg", true) -> {}
                    attachment.mimeType.contains("png", true) -> {}
                    else -> {
                        fetchMediaAttachment(attachment, position)
                        return
                    }
                }
            }
            val intent = Intent(context, ChannelMessageActivity::class.java)
            val gson = Gson()
            // The whole message travels as a JSON string, so the receiver has to parse it with a
            // compatible model.
            intent.putExtra("MESSAGE", gson.toJson(channelMessage).toString())
            intent.putExtra("TagIds", filteredTagList)
            context.startActivity(intent)
        }

        override fun onViewMessageButtonClick(position: Int) {
            val intent = Intent(
                context,
                ChannelMessageViewsActivity::class.java
            )
            // The views screen is keyed by message id alone.
            intent.putExtra("MESSAGEID", getItem(position).messageId)
            context.startActivity(intent)
        }

        override fun onReplyButtonClick(position: Int) {

            // Notifies the listener before any navigation happens.
            channelAdapterListener.onReplyClick(currentList[position])
            var intent: Intent
            val userPreference = UserPreferenceManager.forUser(loggedInUserId,context)
            // For the "user" role, reply context goes into preferences before SelectChildActivity
            // opens. A nonzero threadId stores the thread and message ids. A zero threadId stores
            // an empty thread id and sets the new-thread flag. Both branches mark the reply as
            // homework.
            if (UserPreferenceManager.forUser(loggedInUserId,context).getUserRole() == "user") {
                intent = Intent(context, SelectChildActivity::class.java)
                if (getItem(position).threadId != 0L) {
                    userPreference.setChannelThredID(getItem(position).threadId.toString())
                    intent.putExtra("activity", "ChannelActivity")
                    userPreference.setChannelMessageId(getItem(position).messageId)
                    userPreference.setChannelIsHomework(true)
                } else {
                    userPreference.setChannelThredID("")
                    intent.putExtra("activity", "ChannelActivity")
                    userPreference.setChannelnewThread(true)
                    userPreference.setChannelIsHomework(true)
                    userPreference.setChannelMessageId(getItem(position).messageId)
                }
            } else {
                // Other roles go to WallListActivity with the message id and a homework flag
                // passed as extras.
                intent = Intent(context, WallListActivity::class.java)
                intent.putExtra("channelMessageId", getItem(position).messageId)
                intent.putExtra("isHomeWork", true)
            }
            (context as Activity).startActivityForResult(intent, 200)
        }

        override fun onTagButtonClick(position: Int) {
            // The footer-free list position is passed straight to currentList, which works because
            // holders using this listener are never the footer.
            channelAdapterListener.onTagClick(currentList[position])
            firebaseAnalytics.logEvent(
                "TAG_BUTTON_CLICKED",
                Bundle().apply {
                    putString("EVENT_TEXT", " Notice board tag button clicked")
                })
        }

        // A null playing id never equals a message id, so this returns false whenever nothing is
        // playing.
        override fun isMediaPlaying(position: Int): Boolean =
            getItem(position).messageId == currentMessageIdMediaPlaying

        override fun isMessageSelected(position: Int): Boolean =
            selectedMessageIds.contains(getItem(position).messageId)

    }

    /**
     * Wraps getItem as a function value.
     */
    private val getItemFromAdapter: (Int) -> ChannelMessage = { getItem(it) }

    /**
     * Adds the message id if it is absent and removes it if present, then redraws only that row
     * and reports the new count.
     */
    fun toggleSelection(position: Int) {
        val messageId = getItem(position).messageId
        if (selectedMessageIds.contains(messageId)) {
            selectedMessageIds.remove(messageId)
        } else {
            selectedMessageIds.add(messageId)
        }
        notifyItemChanged(position)
        channelAdapterListener.onMultiSelectionChanged(
            isMultiSelectionEnabled,
            selectedMessageIds.size
        )
    }

    /**
     * These three getters skip the footer, so each returns null when the list is empty or holds
     * only the footer.
     */
    val lastMessageId: Long?
        get() = currentList.lastOrNull { it.messageId != LOAD_MORE_MESSAGE_ID }?.messageId

    val lastUpdatedOnDate: String?
        get() = currentList.lastOrNull { it.messageId != LOAD_MORE_MESSAGE_ID }?.updatedOn

    val firstMessageId: Long?
        get() = currentList.firstOrNull { it.messageId != LOAD_MORE_MESSAGE_ID }?.messageId

    /**
     * Every submission is sorted newest first by parsed updatedOn. When the footer is enabled, it
     * is appended if missing or moved to the end if present. For example, three messages with no
     * footer become four rows with the footer last. An empty list gets no footer.
     */
    override fun submitList(list: MutableList<ChannelMessage>?) {
        list?.let {
            // Each updatedOn must parse through DateUtils.getDateFromString, including the
            // footer's fixed value, because the footer is sorted along with real messages.
            val newList = it.sortedByDescending { msg ->
                Calendar.getInstance().apply {
                    time = DateUtils.getDateFromString(msg.updatedOn)
                }
            }.toMutableList()

            if (showViewMoreFooter) {
                // The footer sorts wherever its timestamp falls, which is why it is found again
                // and repositioned after sorting.
                val finalList = ArrayList(newList)
                val footerItem = finalList.lastOrNull { item -> item.messageId == LOAD_MORE_MESSAGE_ID }
                if (footerItem == null) {
                    if (finalList.size > 0) {
                        val footer = ChannelMessage()
                        footer.messageId = LOAD_MORE_MESSAGE_ID
                        footer.updatedOn = "2000-02-12T05:14:04.273Z"
                        finalList.add(footer)
                    }
                } else {
                    if (finalList.size == 0) {
                        finalList.remove(footerItem)
                    } else if (finalList.indexOf(footerItem) != finalList.size - 1) {
                        // Removing and re-adding the footer moves it to the last index.
                        finalList.remove(footerItem)
                        finalList.add(footerItem)
                    }
                }
                super.submitList(finalList)
            } else {
                super.submitList(newList)
            }
        } ?: super.submitList(null)
    }

    companion object {

        /**
         * This sentinel id marks the load-more footer. It is public so other code can recognise
         * the footer row.
         */
        const val LOAD_MORE_MESSAGE_ID = -764L

        /**
         * Row view types returned by getItemViewType and consumed by onCreateViewHolder.
         */
        private const val TYPE_LOAD_MORE = -1
        private const val TYPE_NO_IMAGE = 1
        private const val TYPE_SINGLE_IMAGE = 2
        private const val TYPE_MULTIPLE_IMAGE = 3

        /**
         * Items are the same when their message ids match; the load-more footer is never
         * treated as the same item. Contents are always considered unchanged.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ChannelMessage>() {
            override fun areItemsTheSame(oldItem: ChannelMessage, newItem: ChannelMessage): Boolean {
                return oldItem.messageId == newItem.messageId && oldItem.messageId != LOAD_MORE_MESSAGE_ID
            }

            override fun areContentsTheSame(
                oldItem: ChannelMessage,
                newItem: ChannelMessage,
            ): Boolean {
                return true
            }
        }
    }

    /**
     * The footer holder talks to channelAdapterListener directly. Message holders get the shared
     * viewHolderListener along with the view-button and channel-name flags.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LOAD_MORE -> {
                LoadMoreViewHolder.create(parent, channelAdapterListener)
            }
            TYPE_NO_IMAGE -> {
                ChannelMessageViewHolder.create(
                    parent,
                    showViewButton,
                    showChannelName,
                    viewHolderListener,
                )
            }
            TYPE_SINGLE_IMAGE -> {
                SingleImageViewHolder.create(
                    parent,
                    showViewButton,
                    showChannelName,
                    viewHolderListener,
                )
            }
            TYPE_MULTIPLE_IMAGE -> {
                MultipleImageViewHolder.create(
                    parent,
                    showViewButton,
                    showChannelName,
                    viewHolderListener,
                )
            }
            else -> TODO("not implemented")
        }
    }

    /**
     * The footer is detected by id first. Otherwise the attachment count decides: null or 0 gives
     * TYPE_NO_IMAGE, 1 gives TYPE_SINGLE_IMAGE, and 2 or more gives TYPE_MULTIPLE_IMAGE. A lone
     * audio or PDF attachment therefore also uses the single-image layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position).messageId == LOAD_MORE_MESSAGE_ID) {
            return TYPE_LOAD_MORE
        }

        val attachments = getItem(position).attachments
        return when (attachments?.size ?: 0) {
            0 -> {
                TYPE_NO_IMAGE
            }
            1 -> {
                TYPE_SINGLE_IMAGE
            }
            else -> {
                TYPE_MULTIPLE_IMAGE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChannelMessageViewHolder) {
            // A null isReplyEnabled counts as false and hides the reply button.
            if (getItem(position).isReplyEnabled == true) {
                holder.replyButton.visibility = View.VISIBLE
            } else {
                holder.replyButton.visibility = View.GONE
            }
            holder.bind(getItem(position))
        } else if (holder is LoadMoreViewHolder) {
            // Once isViewMore is true, the footer shows the no-more-data text and stops being
            // clickable.
            holder.listFooterText.text = context.getString(
                if (isViewMore) R.string.no_more_data_available else R.string.view_more
            )
            holder.listFooterText.isClickable = !isViewMore
        }

    }

    /**
     * The combined list goes through submitList, so appended messages are re-sorted by date rather
     * than left at the end, and any footer is moved back to last.
     */
    fun addItems(list:ArrayList<ChannelMessage>){
        val newList = ArrayList(currentList)
        newList.addAll(list)
        submitList(newList)
    }

    /**
     * Tapping the message that is already playing stops it and returns. Tapping another message
     * while audio plays stops the first and starts the new one. The source is the local fileName
     * if that file exists, otherwise the url, which is downloaded when it is not a local file.
     */
    private fun fetchMedia(attachment: Attachment, position: Int) {
        val channelMessage = getItem(position)
        mediaPlayer?.let {
            if (it.isPlaying) {
                stopMedia()
                if (currentMessageIdMediaPlaying != null && currentMessageIdMediaPlaying == channelMessage.messageId) {
                    currentMessageIdMediaPlaying = null
                    return
                }
            }
        }
        // The id is set before any download, so the row shows as playing straight away. The
        // download callbacks check that this id still matches, so audio the user has since moved
        // away from does not start.
        currentMessageIdMediaPlaying = channelMessage.messageId
        var mediaFile = attachment.fileName
        if (mediaFile == null || !File(mediaFile).exists()) {
            mediaFile = attachment.url
        }
        if (File(mediaFile).exists()) {
            if (!startMedia(mediaFile)) {
                currentMessageIdMediaPlaying = null
            }
        } else {
            val currentfileName = attachment.fileName
            // download the audio from its url, save it locally and play it
            val handler = object : CustomListener.GetRecordedVWeetListener {
                override fun onError() {
                    if (currentMessageIdMediaPlaying != null
                        && currentMessageIdMediaPlaying == channelMessage.messageId
                    ) {
                        currentMessageIdMediaPlaying = null
                    }
                }

                override fun onSuccess(data: ByteArray?, forUserId: Long) {
                    try {
                        val audioDir = File(
                            StorageUtil.getExternalFilesDir().path + "/School Diary/Media/School Diary Audio/"
                        )
                        if (!audioDir.exists()) {
                            audioDir.mkdirs()
                        }
                        // The saved name is built from the original file name with "_" plus the
                        // attachment id and ".mp3" appended. For example, an attachment id of 42
                        // produces a name ending in "_42.mp3".
                        val savedFile =
                            (StorageUtil.getExternalFilesDir().path
                                    + "/School Diary/Media/School Diary Audio/"
                                    + IOUtils.getNewFileName(currentfileName))
                                .toString() + "_" + attachment.attachmentId + ".mp3"

                        val file = File(savedFile)
                        FileOutputStream(file).use { savingFile ->
                            savingFile.write(data)
                            savingFile.flush()
                        }
                        // A failed database update is only logged, and playback still goes ahead
                        // from the saved file.
                        try {
                            val handler =
                                AppRennonor.getSqliteHelper(forUserId).mOpenHelper
                            attachment.fileName = savedFile
                            handler.updateAttachMent(channelMessage)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // Below API 33, if write permission is missing, the file has already been
                        // written. Playback is then abandoned and the permission is requested with
                        // request code 0.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            && ContextCompat.checkSelfPermission(
                                    context, WRITE_EXTERNAL_STORAGE
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                currentMessageIdMediaPlaying = null
                                ActivityCompat.requestPermissions(
                                    context as Activity, arrayOf(
                                        WRITE_EXTERNAL_STORAGE
                                    ), 0
                                )
                        } else {
                            // The message only plays if it is still the one the user last asked
                            // for.
                            if (currentMessageIdMediaPlaying != null
                                && currentMessageIdMediaPlaying == channelMessage.messageId
                            ) {
                                if (!startMedia(savedFile)) {
                                    currentMessageIdMediaPlaying = null
                                }
                            } else {
                                currentMessageIdMediaPlaying = null
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // Any failure while saving stops playback for this message, but only if it
                        // is still the current one.
                        if (currentMessageIdMediaPlaying != null
                            && currentMessageIdMediaPlaying == channelMessage.messageId
                        ) {
                            stopMedia()
                            currentMessageIdMediaPlaying = null
                        }
                    }
                }
            }
            // The task receives the context through a weak reference.
            val threadWeakReference = WeakReference(context)
            val worker = NewWallTask.FetchAttachment(threadWeakReference, handler, mediaFile, loggedInUserId)
            worker.fetchAttachment()
        }
    }

    /**
     * A local copy that still exists opens immediately. Otherwise the file is downloaded from its
     * url, saved, recorded in the database and then opened. Download errors are ignored.
     */
    private fun fetchMediaAttachment(attachment: Attachment, position: Int) {
        val channelMessage = getItem(position)
        if (attachment.fileName != null && File(
                attachment.fileName.toString()
            ).exists()
        ) {
            showPdfFile(attachment.fileName.toString(), attachment.mimeType)
        } else {

            val handler =
                object : CustomListener.GetRecordedVWeetListener {
                    override fun onSuccess(data: ByteArray?, forUserId: Long) {
                        try {
                            val audioDir = File(
                                StorageUtil.getExternalFilesDir().path + "/School Diary/Media/School Diary Attachments/"
                            )
                            if (!audioDir.exists()) {
                                audioDir.mkdirs()
                            }

                            var fileName = IOUtils.getNewFileName(attachment.fileName)
                            val fileExtension = IOUtils.getFileExtension(attachment.mimeType)

                            // A name already under that storage path is kept as it is. Any other
                            // name is rebuilt under the attachments directory with "_", the
                            // attachment id and the extension derived from the MIME type.
                            if (!fileName!!.contains(
                                    "/storage/emulated/0/School Diary/Media/School Diary Attachments",
                                    false
                                )
                            ) {
                                fileName = StorageUtil.getExternalFilesDir().path +
                                        "/School Diary/Media/School Diary Attachments/" + fileName +
                                        "_" + attachment.attachmentId + fileExtension
                            }

                            val file = File(fileName)

                            FileOutputStream(file).use { savingFile ->
                                savingFile.write(data)
                                savingFile.flush()
                            }
                            try {
                                val handler =
                                    AppRennonor.getSqliteHelper(
                                        forUserId
                                    ).mOpenHelper
                                // Writing fileName back lets the next tap find the local copy and
                                // skip the download.
                                attachment.fileName = fileName
                                handler.updateAttachMent(channelMessage)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            showPdfFile(fileName, attachment.mimeType)

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onError() {}
                }
            val threadWeakReference = WeakReference(context)
            val worker = NewWallTask.FetchAttachment(
                threadWeakReference,
                handler,
                attachment.url,
                loggedInUserId
            )
            worker.fetchAttachment()
        }
    }

    /**
     * Opens any local file in an external viewer, not only PDFs. The FileProvider authority is the
     * package name plus ".provider". A missing file shows a toast.
     */
    internal fun showPdfFile(mediaPath: String, mimeType: String) {
        // Create URI
        val mediaFile = File(mediaPath)
        val intent: Intent
        try {
            if (mediaFile.exists()) {
                // getUriForFile throws if the file lies outside the provider's configured paths,
                // and the generic catch below records that.
                val uri: Uri = FileProvider.getUriForFile(
                    context, context.applicationContext.packageName + ".provider",
                    mediaFile
                )
                intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, IOUtils.getType(mimeType))
                val resInfoList = context.packageManager.queryIntentActivities(
                    intent, PackageManager.MATCH_DEFAULT_ONLY
                )
                // Grants read and write on the uri to each package that can view it.
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(
                        packageName, uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                // This flag grants read access to whichever app the chooser starts, while the loop
                // above pre-grants read and write to each matching package.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.file_not_exists), Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: ActivityNotFoundException) {
            // When no installed app can view the type, the error goes to Crashlytics and the user
            // sees a toast.
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(
                context,
                context.resources.getString(R.string.no_application_found), Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Both overrides only delegate to ListAdapter's implementation.
     */
    override fun getItem(position: Int): ChannelMessage {
        return super.getItem(position)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }
}
