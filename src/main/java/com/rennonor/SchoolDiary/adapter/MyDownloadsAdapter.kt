/*
 * Shows a list that mixes section header strings with downloaded media entries, and acts on them
 * when tapped or long-pressed. Images and audio open in a full-screen pager dialog. Other files go
 * to an external viewer through a FileProvider URI. A long press offers to delete the file and its
 * row. The dialog fragment pages through every media entry in the list and can share or forward
 * the one on screen. It stops audio playback through its pager adapter whenever the page moves or
 * the dialog closes.
 */
package com.rennonor.SchoolDiary.adapter

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.TagsContactsListActivity
import com.rennonor.SchoolDiary.activity.v2.MyPDFViewerActivity
import com.rennonor.SchoolDiary.activity.v2.SelectChildActivity
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MediaDetails
import com.rennonor.SchoolDiary.pojo.WallResponse
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable

import kotlin.math.min

/**
 * Precondition: every element of filteredMediaList must be a String, which is drawn as a header,
 * or a MediaDetails, which is drawn as a media row. onBindViewHolder casts any non-String element
 * to MediaDetails, so an element of another type fails with a ClassCastException when it is bound.
 */
class MyDownloadsAdapter(
    private var filteredMediaList: ArrayList<Any>, var context: Context,
    var isFromProfileDetails: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once in init and passed to every dialog this adapter opens. A user switch after
     * construction is not picked up.
     */
    var loggedInUserId: Long = 0

    init {
        this.loggedInUserId = AppRennonor.getLoggedInUserId()
    }


    /**
     * The list reference is swapped before dispatchUpdatesTo because the notify calls it makes
     * lead RecyclerView to query getItemCount and bind positions against the new contents. Move
     * detection is on, so reordered items animate as moves rather than as a removal plus an
     * insertion.
     */
    fun updateList(newList: ArrayList<Any>) {
        val diffCallback = MyDiffCallback(filteredMediaList, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        filteredMediaList = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_HEADER) {
            val headerLayoutView = inflater.inflate(R.layout.my_downloads_list_header, parent, false)
            viewHolder = HeaderViewHolder(headerLayoutView)
        } else {
            val mediaLayoutView = inflater.inflate(R.layout.my_downloads_list_item, parent, false)
            viewHolder = MediaViewHolder(mediaLayoutView)
        }
        // On the profile-details screen, media rows hide their file name. Header holders are left
        // unchanged.
        if (isFromProfileDetails && viewHolder is MediaViewHolder) {
            viewHolder.fileName.visibility = View.GONE
        }
        return viewHolder

    }

    /**
     * remove() drops the first element equal to item, then the whole list is redrawn without
     * item-level animation.
     */
    private fun removeItem(item: Any) {
        filteredMediaList.remove(item)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredMediaList.size
    }

    /**
     * Only a String element counts as a header. Every other element is treated as media.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filteredMediaList[position]) {
            is String -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_MEDIA
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val headerTextView = holder.headerText
            headerTextView.text = filteredMediaList[position] as String
        } else if (holder is MediaViewHolder) {
            val item: MediaDetails = filteredMediaList[position] as MediaDetails
            val mediaType = item.type
            // Media types are matched on their top-level part only, e.g. "image" or "audio"
            if (mediaType.contains("Birthday")) {
                Glide
                    .with(context)
                    .load(item.mediaPath)
                    .into(holder.imageView)
            } else if (mediaType.contains("image/jpg".split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])) {
                Glide
                    .with(context)
                    .load(item.mediaPath)
                    .into(holder.imageView)
            } else if (item.type.contains("audio/mp3".split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])) {
                holder.imageView.setImageResource(R.drawable.vector_audio_thumbnail)
            } else if (item.type.contains("application/pdf")) {
                holder.imageView.setImageResource(R.drawable.pdf_icon)
            } else {
                val fileIcon = IOUtils.getFileIcon(item.type)
                holder.imageView.setImageResource(fileIcon)
            }
            // Ordinary spaces become non-breaking spaces, so the TextView never wraps a file name
            // at a space.
            holder.fileName.text = item.fileName.replace(" ", "\u00A0")
            holder.itemView.setOnClickListener {
                // The split reduces this test to contains("application"), so any application type
                // is opened by showPdfFile, for example "application/msword" as well as
                // "application/pdf".
                if (item.type.contains("application/pdf".split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])) {
                    showPdfFile(item.mediaPath,item.type)
                } else if (item.type.contains("image/jpg".split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                    || item.type.contains("audio/mp3".split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                ) {
                    val dialog: MyDialogFragment?
                    val ft = (context as FragmentActivity).supportFragmentManager.beginTransaction()
                    // The pager gets only the media entries, so the adapter position must be
                    // mapped to an index in that filtered list. For example, with ["Today", A, B,
                    // "Earlier", C], tapping C at adapter position 4 gives index 2 in [A, B, C].
                    // The list is copied, so later edits to this adapter do not change the
                    // dialog's pages.
                    val mediaDetailsList: MutableList<MediaDetails> =
                        filteredMediaList.filterIsInstance<MediaDetails>().toMutableList()
                    val itemIndex = mediaDetailsList.indexOf(item)
                    dialog = MyDialogFragment(itemIndex, ArrayList(mediaDetailsList),loggedInUserId )
                    dialog.show(ft, "txn_tag")
                } else {
                    showPdfFile(item.mediaPath,item.type)
                }
            }

            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            holder.itemView.setOnLongClickListener {
                deleteMedia(item)
                return@setOnLongClickListener true
            }
        }
    }


    /**
     * Shows a one-option chooser whose only entry, at index 0, is Delete. Choosing it deletes the
     * file on disk if it exists, ignoring the result of delete(). The entry is then removed from
     * the list whether or not a file was found or deleted.
     */
    private fun deleteMedia(item: MediaDetails) {
        val adb = AlertDialog.Builder(context)
        adb.setTitle(context.resources.getString(R.string.select_an_option))
        val numbers = ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice)
        numbers.add(context.resources.getString(R.string.delete))
        adb.setAdapter(numbers) { dialog, which ->
            when (which) {
                0 -> {
                    val mediaPath = item.mediaPath
                    val myfile = File(mediaPath)
                    if (myfile.exists()) {
                        myfile.delete()
                    }
                    removeItem(item)
                    notifyDataSetChanged()
                }
            }
        }.show()
    }

    /**
     * Opens the file in any installed app that handles its MIME type, which IOUtils.getType
     * derives from the stored type. If the file is missing, it shows a toast and sends no intent.
     * The URI uses the authority packageName + ".provider". Read and write access is granted
     * explicitly to each package that resolves the intent, and the intent also carries the read
     * flag. With no matching app, ActivityNotFoundException becomes a toast. Any other exception,
     * such as getUriForFile rejecting a path outside the provider's configured roots, is only
     * printed.
     */
    private fun showPdfFile(mediaPath: String,type:String) {
        val myfile = File(mediaPath)
        try {
            if (myfile.exists()) {
                val uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider", myfile
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, IOUtils.getType(type))
                val resInfoList = context.packageManager
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (info in resInfoList) run {
                    val packageName: String = info.activityInfo.packageName
                    context.grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.file_not_exists),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.no_application_found),
                Toast.LENGTH_SHORT
            )
                .show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Starts the in-app PDF viewer, passing the file path under the extra key that viewer reads.
     * Any failure to start it is printed, not rethrown.
     */
    private fun openPdfIntent(path: String) {
        try {
            val intent = Intent(context, MyPDFViewerActivity::class.java)
            intent.putExtra("net.sf.andpdf.extra.PDFFILENAME", path)
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Looks up its views once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    inner class MediaViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        var imageView: ImageView = rootView.findViewById(R.id.imageView)
        var fileName: TextView = rootView.findViewById(R.id.txtFileName)
    }

    inner class HeaderViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        var headerText: TextView = rootView.findViewById(R.id.headerText)
    }

    /**
     * Full-screen pager over a snapshot of media entries, opened at position. The pager adapter is
     * created in onCreateView, and onCancel and every button handler use it with !!. They
     * therefore depend on onCreateView having run first.
     */
    class MyDialogFragment : DialogFragment {
        var adapter: FullScreenImageAdapter? = null
        /**
         * True only when the starting item's type contains "audio". It is cleared after the first
         * page-scroll callback uses it.
         */
        private var initiate: Boolean = false
        private val position: Int
        val mediaList: List<MediaDetails>
        private val loggedInUserId: Long
        constructor(
            position: Int,
            mediaList: List<MediaDetails>,
            loggedInUserId: Long
        ) : super() {
            this.mediaList = mediaList
            this.position = position
            this.loggedInUserId = loggedInUserId
        }

        // Used by the fragment manager to recreate the dialog; it then has no media to show.
        constructor() : this(0, ArrayList(), 0L)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The style has to be set here, before the dialog is created, for its theme to apply.
            setStyle(STYLE_NORMAL, R.style.ActivityTheme)
            // A recreated dialog came back without its media, so it closes itself.
            if (mediaList.isEmpty()) dismiss()
        }

        /**
         * Stretches the dialog window to match the parent in both directions. This is done in
         * onStart, when the dialog and its window exist.
         */
        override fun onStart() {
            super.onStart()
            val d: Dialog? = dialog
            if (d != null) {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                d.window!!.setLayout(width, height)
            }
        }

        /**
         * Cancelling with the back key or an outside tap stops any playing audio, just as the
         * explicit close controls do.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            adapter!!.resetAudio()
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The counter text closes the dialog as well as the back button. Both stop audio
            // first.
            val rootView: View = inflater.inflate(R.layout.activity_fullscreen_view, container, false)
            val viewPager = rootView.findViewById<View>(R.id.pager) as ViewPager
            val txtPicNumber: TextView = rootView.findViewById<View>(R.id.txtPicNumber) as TextView
            val txtPicName: TextView = rootView.findViewById<View>(R.id.txtPicName) as TextView
            txtPicNumber.setOnClickListener {
                adapter!!.resetAudio()
                dismiss()
            }
            val btnBack = rootView.findViewById<View>(R.id.btnBack) as ImageButton
            IOUtils.buttonEffectWhite(rootView.findViewById(R.id.btnBack))
            btnBack.setOnClickListener {
                adapter!!.resetAudio()
                dismiss()
            }
            // With an empty list, position 0 is not read and initiate stays false. onCreate has
            // already asked for dismissal in that case.
            if (mediaList.isNotEmpty()) {
                val type = mediaList[position].type
                initiate = type
                    .contains("audio/mp3".split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                Logger.logger("item.getMediaDetails().getId()" + mediaList[position].fileName + "=" + mediaList[position].id)
            }
            // The unchecked cast holds because both constructors are given an ArrayList. The last
            // argument to FullScreenImageAdapter is fixed at false.
            adapter =
                FullScreenImageAdapter(
                    activity,
                    mediaList as ArrayList<MediaDetails>,
                    initiate,
                    false
                )
            viewPager.adapter = adapter
            viewPager.currentItem = position
            // One-based counter. For example, position 2 of 7 items shows "3/7".
            txtPicNumber.text = (position + 1).toString() + "/" + mediaList.size
            val btnForword = rootView.findViewById<View>(R.id.btnForward) as ImageButton
            val btnShare = rootView.findViewById<View>(R.id.btnShare) as ImageButton
            IOUtils.buttonEffectWhite(rootView.findViewById(R.id.btnForward))
            IOUtils.buttonEffectWhite(rootView.findViewById(R.id.btnShare))
            btnShare.setOnClickListener {
                adapter!!.resetAudio()
                val wallResponse = WallResponse()
                wallResponse.messageType = mediaList[viewPager.currentItem].type
                wallResponse.mediaPath = mediaList[viewPager.currentItem].mediaPath
                if (mediaList[viewPager.currentItem].type.equals("image/jpg", ignoreCase = true)) {
                    val shareIntent: Intent =
                        shareImage(
                            context!!,
                            mediaList[viewPager.currentItem].mediaPath
                        )
                    (context as Activity).startActivity(
                        Intent.createChooser(
                            shareIntent,
                            resources.getString(R.string.share_images)
                        )
                    )
                } else {
                    val emailUri: Uri = FileProvider.getUriForFile(
                        context!!,
                        context!!.packageName + ".provider",
                        File(mediaList[viewPager.currentItem].mediaPath)
                    )
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "audio/*"
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    sendIntent.putExtra(Intent.EXTRA_STREAM, emailUri)
                    (context as Activity).startActivity(
                        Intent.createChooser(
                            sendIntent,
                            resources.getString(R.string.share_sound_file)
                        )
                    )
                }
            }
            // Forwards the page on screen by passing a WallResponse with its type and path under
            // the "forword" extra. A user whose role is exactly "user" and who has one child skips
            // child selection, and that child is passed along. Users with zero or several children
            // are sent to SelectChildActivity instead. All other roles go straight to the contacts
            // screen. startActivityForResult is called on the host activity with request code 100,
            // so the result is delivered to that activity, not to this fragment.
            btnForword.setOnClickListener {
                adapter!!.resetAudio()
                val wallResponse = WallResponse()
                wallResponse.messageType = mediaList[viewPager.currentItem].type
                wallResponse.mediaPath = mediaList[viewPager.currentItem].mediaPath
                val helper: SqliteHelper?
                val mOpenHelper: SqliteHelper.DatabaseHandler?
                helper = try {
                    AppRennonor.getSqliteHelper(loggedInUserId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                mOpenHelper = helper?.mOpenHelper
                val childrenList: ArrayList<Child>? = mOpenHelper!!.getChildrenByParent(
                    loggedInUserId
                )
                if ((UserPreferenceManager.forUser(loggedInUserId, context!!)!!.userRole == "user") ) {
                    if (childrenList!!.size == 1) {
                        val intent = Intent(context, TagsContactsListActivity::class.java)
                        intent.putExtra("forword", wallResponse)
                        intent.putExtra("child_details", childrenList[0] as Serializable)
                        (context as Activity).startActivityForResult(intent, 100)
                    } else {
                        val intent = Intent(context, SelectChildActivity::class.java)
                        intent.putExtra("forword", wallResponse)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(context, TagsContactsListActivity::class.java)
                    intent.putExtra("forword", wallResponse)
                    (context as Activity).startActivityForResult(intent, 100)
                }
            }
            // All per-page updates happen in onPageScrolled, which runs repeatedly while the user
            // swipes. Each call refreshes the counter and name, stops audio, and sets the forward
            // button's visibility. The other two callbacks do nothing.
            viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
                    txtPicNumber.text = (arg0 + 1).toString() + "/" + mediaList.size
                    Logger.logger("mediaList.get(arg0).getMediaPath()= " + mediaList[arg0].mediaPath)
                    val title = IOUtils.getFileName(mediaList[arg0].mediaPath)
                    // The name label shows at most 15 characters. For example,
                    // "holiday_photos_album.jpg" becomes "holiday_photos_".
                    txtPicName.text =
                        title.substring(0, min(title.length, 15))
                    adapter!!.resetAudio()
                    val type = mediaList[arg0].type
                    // Forwarding is hidden for any type containing "application", such as PDFs,
                    // and shown for all other types.
                    if (type.contains("application/pdf".split("/".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0])) {
                        btnForword.visibility = View.INVISIBLE
                    } else {
                        btnForword.visibility = View.VISIBLE
                    }
                    // Start playback once when the dialog was opened on an audio item
                    if (initiate) {
                        initiate = false
                        val view = viewPager.getChildAt(0)
                            .findViewById<View>(R.id.btnAudio) as ImageView
                        view.performClick()
                    }
                }

                override fun onPageScrollStateChanged(arg0: Int) {
                }

                override fun onPageSelected(arg0: Int) {}
            })
            return rootView
        }

        /**
         * Writes the bitmap as a JPEG at quality 100 to one fixed file in a temp folder under the
         * external files directory, creating the folder if needed. The file is replaced on every
         * call, so each share overwrites the previous copy. The saved file is passed to
         * BitmapUtils.scanFile. Any failure is printed and returns null.
         */
        private fun savebitmap(context: Context, bmp: Bitmap): File? {
            val path: String =
                StorageUtil.getExternalFilesDir().absolutePath + "/School Diary/temp/"

            val filename = "sketchpad.jpg"
            var f: File? = null
            try {
                val f1 = File(path)
                if (!f1.exists()) {
                    f1.mkdirs()
                }
                f = File(f1, filename)
                if (f.exists()) {
                    f.delete()
                }
                val fos: OutputStream = FileOutputStream(f)
                try {
                    bmp.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        fos
                    )
                    fos.flush()
                } finally {
                    fos.close()
                }
                BitmapUtils.scanFile(context, f.absolutePath)
                return f
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun shareImage(context: Context, filepath: String): Intent {
            var imageUri: Uri? = null
            val bmap = BitmapUtils.drawText(context, filepath)
            val filename = savebitmap(context, bmap!!)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            shareIntent.type = "image/*"
            imageUri = FileProvider.getUriForFile(
                context,
                "com.rennonor.SchoolDiary.provider",
                filename!!
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            return shareIntent
        }
    }

    /**
     * Only the difference between the two values matters. getItemViewType returns them and
     * onCreateViewHolder branches on them.
     */
    companion object {
        val VIEW_TYPE_HEADER = 1
        val VIEW_TYPE_MEDIA = 2
    }

}
