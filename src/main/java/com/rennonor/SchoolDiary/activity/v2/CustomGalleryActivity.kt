/*
 * Runs an image selection flow that returns chosen image paths and optional text to its caller.
 * onCreate launches a picker: a multi-document pick action on Android O and later, or
 * AlbumSelectActivity before that, and both answer with request code 6. Each batch of results
 * becomes CustomGallery entries in the shared files list, which is serialized to JSON and handed
 * to ImagePreviewActivity under request code 11. The preview's ACTION extra decides whether to
 * return the paths, pick more images, or cancel. On O and later, picking more goes through
 * ImagePicker, which comes back under IMAGE_PICKER_REQ_CODE and is handled by processFile.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.MenuItem
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.ImageLoader
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.copyToFile
import com.rennonor.SchoolDiary.pojo.CustomGallery
import com.rennonor.SchoolDiary.pojo.DocsDetails
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.BuildUtil
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.Logger
import java.io.File
import java.io.Serializable

class CustomGalleryActivity : BaseActivity() {
    /**
     * Grows across every pick in this activity, so the preview receives earlier images along with
     * new ones, except where the pre-O branch clears it.
     */
    private val files: ArrayList<CustomGallery> = ArrayList<CustomGallery>()
    private var action: String? = null
    /**
     * needText and textFromMessage are only forwarded unchanged to ImagePreviewActivity on each
     * launch.
     */
    private var needText = false
    private var textFromMessage: String? = null
    private var images: ArrayList<Image>? = null
    private var attachedFiles: java.util.ArrayList<DocsDetails>? = null
    private var imageFilePath: String? = null

    private var multipleDocMimeType: String? = null

    companion object {
        @JvmField var imageLoader: ImageLoader? = null
        /**
         * Kept apart from request codes 6 and 11 so onActivityResult can tell ImagePicker results
         * from the other two.
         */
        private const val IMAGE_PICKER_REQ_CODE: Int = 4578
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_gallery_activity)
        needText = this.intent.getBooleanExtra("NEEDTEXT", false)
        textFromMessage = this.intent.getStringExtra("tag_ids")

        Common.showActionBar(this, "Gallery", null)
        action = intent.action
        // finish() only schedules the close; onCreate still goes on to launch the picker below.
        if (action == null) {
            finish()
        }



        if (BuildUtil.isMinSdkVersion(Build.VERSION_CODES.O)) {
            multipleDocMimeType = "image/*"
            // The reply is expected to carry a serializable "selected_array" of DocsDetails, the
            // same key and type CustomDocsGalleryActivity puts in its result.
            val intentMultipleDoc = Intent("com.rennonor.ACTION_DOC_MULTIPLE_PICK")
            intentMultipleDoc.putExtra("tag_ids", "Image")
            startActivityForResult(intentMultipleDoc, 6)

        } else {
            val intent = Intent(this@CustomGalleryActivity, AlbumSelectActivity::class.java)
            // AlbumSelectActivity answers with a parcelable "images" list, which the pre-O branch
            // of onActivityResult reads.
            intent.putExtra("limit", 10)
            startActivityForResult(intent, 6)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logger("onActivityResult of CustomGallery")
        // Any non-OK result, under any request code, closes this activity without setting a
        // result, so the caller gets RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                6 -> {
                    if (BuildUtil.isMinSdkVersion(Build.VERSION_CODES.O)) {
                        // The cast assumes the extra is present and is a DocsDetails list; entries
                        // whose file no longer exists are skipped.
                        attachedFiles = data?.extras?.getSerializable("selected_array") as java.util.ArrayList<DocsDetails>

                        for (fileDetail in attachedFiles!!) {
                            if (fileDetail.file.exists()) {
                                val filePath: String =
                                    Uri.fromFile(fileDetail.file).toString()
                                // The path returned by compressImage, not the original file,
                                // becomes the entry's path and is the one passed to scanFile.
                                imageFilePath = BitmapUtils.compressImage(
                                    filePath,
                                    this
                                )
                                BitmapUtils.scanFile(this, imageFilePath)
                                val item = CustomGallery()
                                item.seleted = true
                                item.sdcardPath = imageFilePath
                                // The cut length comes from the original file name but is applied
                                // to the compressed path: for the name "img.jpg" (7 characters),
                                // the first 8 characters of the path are kept.
                                item.directoryName = imageFilePath!!.substring(
                                    0, fileDetail.file.name.length + 1
                                )
                                files.add(item)
                            }
                        }
                    } else {
                        images = data!!.getParcelableArrayListExtra<Image>("images")!!



                        // When this holds, earlier picks are dropped and the list holds only this
                        // batch; otherwise the batch is appended.
                        if (BuildUtil.isMaxSdkVersion(Build.VERSION_CODES.Q)) {
                            files.clear()
                        }
                        for (image in images!!) {
                            val item = CustomGallery()
                            item.seleted = true
                            item.sdcardPath = image.path
                            item.directoryName = image.path.substring(
                                0, image.name.length + 1
                            )
                            files.add(item)
                        }
                    }
                    // Both branches end here, so the preview is reopened with the whole list after
                    // every pick.
                    val intent = Intent(this, ImagePreviewActivity::class.java)
                    intent.putExtra("NEEDTEXT", needText)
                    intent.putExtra("tag_ids", textFromMessage)
                    intent.putExtra("selected_array", Gson().toJson(files))
                    startActivityForResult(intent, 11)
                }
                11 -> {
                    // A missing ACTION reads as 0 and falls to the default branch, which only logs
                    // and leaves this activity open.
                    val action: Int = data!!.getIntExtra("ACTION", 0)
                    when (action) {
                        1 -> {
                            // Paths and text are relayed exactly as the preview returned them;
                            // files is not consulted here.
                            val all_path =
                                data.getStringArrayListExtra("all_path")
                            val intent = Intent()
                                .putExtra("all_path", all_path as Serializable?)
                            intent.putExtra(
                                "TEXT",
                                data.getStringExtra("TEXT")
                            )
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        2 -> {
                            if (BuildUtil.isMinSdkVersion(Build.VERSION_CODES.O)) {

                                // Results come back under IMAGE_PICKER_REQ_CODE; images are
                                // limited to 1920 by 1920 and saved in an ImagePicker folder under
                                // the external cache.
                                ImagePicker.with(this).galleryOnly()
                                    .maxResultSize(1920, 1920)
                                    .saveDir(File(externalCacheDir, "ImagePicker"))
                                    .start(IMAGE_PICKER_REQ_CODE)
                            } else {
                                val intent =
                                    Intent(this@CustomGalleryActivity, AlbumSelectActivity::class.java)
                                // set limit for image selection
                                intent.putExtra("limit", 10)
                                // Reuses request code 6, so the new batch goes through the same
                                // pre-O branch as the first pick.
                                startActivityForResult(intent, 6)
                            }

                        }
                        3 -> {
                            setResult(RESULT_CANCELED, Intent())
                            finish()
                        }
                        else -> Logger.logger("YES default")
                    }
                }
                IMAGE_PICKER_REQ_CODE -> {
                    // Every processFile call ends by starting the preview with the list so far, so
                    // a reply holding both a single Uri and clip items starts it once per Uri.
                    val uri = data?.data
                    if (uri != null) {
                        processFile(uri)
                    }
                    if (data != null) {
                        val clipData = data.clipData
                        clipData?.let {
                            for (i in 0 until it.itemCount) {
                                val item = clipData.getItemAt(i)
                                processFile(item.uri)
                            }
                        }
                    }
                }
                else -> Logger.logger("onActivityResult of CustomGallery default")
            }
        } else {
            finish()
        }
    }

    /**
     * Copies the content behind uri into a temporary file, adds it to files as a selected entry,
     * then opens the preview. When no stream opens, nothing is added, but the preview still starts
     * with the existing list.
     */
    fun processFile(uri: Uri) {
        val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
        val name: String? = if (cursor != null && cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        } else null
        cursor?.close()
        var exportFileName: String?
        if (name != null) {
            // File(...).name keeps only the last segment, so slashes in a display name cannot
            // choose the temp file's location.
            exportFileName = File(name).name
        } else {
            exportFileName = try {
                File(uri.toString()).name
            } catch (t: Throwable) {
                t.printStackTrace()
                "file"
            }
        }

        contentResolver.openInputStream(uri)?.use { inputStream ->
            // copy the content into a temp file prefixed with the display name
            val file = File.createTempFile(exportFileName, null)
            copyToFile(inputStream, file)
            val item = CustomGallery()
            item.seleted = true
            item.sdcardPath = file.path
            // Same prefix rule as for picked files: the path is cut to the file name's length plus
            // one, counted from its start.
            item.directoryName = file.path.substring(
                0, file.name.length + 1
            )
            files.add(item)
        }

        val intent = Intent(this, ImagePreviewActivity::class.java)
        intent.putExtra("NEEDTEXT", needText)
        intent.putExtra("tag_ids", textFromMessage)
        intent.putExtra("selected_array", Gson().toJson(files))
        startActivityForResult(intent, 11)
    }
}
