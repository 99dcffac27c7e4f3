/*
 * Lets the user write an event description, optionally attach one file, and send the event to the
 * server for the recipient ids passed in by the caller. An attachment can be a gallery image, a
 * camera photo or a single PDF from a document picker. Each result arrives in onActivityResult and
 * goes through convertToAttachment, which base64-encodes the file into the attachment field; that
 * field is copied into the Event on submit. On Android versions below 13, a missing storage
 * permission pauses the flow, and onRequestPermissionsResult resumes it by request code using the
 * picker data saved in pendingGalleryData or attachedFiles. When the server accepts the event,
 * addEventListener adds it to the cached event lists and today's summary, broadcasts a refresh and
 * closes the screen.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.async.EventsTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.databinding.ActivityCreateEventBinding
import com.rennonor.SchoolDiary.PreferenceManagerKt.getCameraURI
import com.rennonor.SchoolDiary.PreferenceManagerKt.getLanguage
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.DocsDetails
import com.rennonor.SchoolDiary.pojo.Event
import com.rennonor.SchoolDiary.pojo.EventDetails
import com.rennonor.SchoolDiary.pojo.Summary
import com.rennonor.SchoolDiary.PreferenceManagerKt.setCameraURI
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Random

class CreateEventActivity : BaseActivity() {

    /**
     * Assigned in onCreateOptionsMenu and stays null until the menu exists. visibleProgressBar
     * hides it while a request runs, so it cannot be tapped again until onError or onSuccess.
     */
    private var menuUpdate: MenuItem? = null
    private lateinit var binding: ActivityCreateEventBinding
    private lateinit var context: Context
    /**
     * Recipient ids from the "IDS" extra. They are copied into the Event on submit.
     */
    private lateinit var list: LongArray
    /**
     * Chooses the title, the request path and the cached list that gets the new event. A null
     * type, or any value other than school, grade or staff, lands in the parent list in onSuccess.
     */
    private var event_type: String? = null
    /**
     * Start and end times in epoch milliseconds. A missing extra leaves them at 0, which is the
     * epoch.
     */
    private var startDateTime = 0L
    private var endDateTime = 0L
    /**
     * Holds the start time. It feeds the title date, the date written into cached entries and the
     * is-today check in onSuccess.
     */
    private lateinit var cal: Calendar
    /**
     * Assigned only when the update action passes validation. onSuccess reads it, so the listener
     * must not run before a submit.
     */
    private lateinit var event: Event
    /**
     * Null means the event is sent without an attachment. convertToAttachment replaces it each
     * time and sets it back to null if the file cannot be read.
     */
    private var attachment: Attachment? = null
    /**
     * Set by cameraFunction, the gallery branch and setPDFFile. The camera result reads the value
     * left here by cameraFunction in the same instance.
     */
    private lateinit var imageFilePath: String
    /**
     * Alternates on each tap while the permission is missing: one tap requests it and the next
     * only resets the flag, so every second tap asks again.
     */
    private var permissionRequested = true
    /**
     * Documents picked under request code 9. They are kept here so a later code 6 grant can still
     * attach them.
     */
    private var attachedFiles: List<DocsDetails>? = null
    private var multipleDocMimeType: String? = null
    private var pendingGalleryData: Intent? = null

    /**
     * Receives the outcome of EventsTask.CreateEvent. Both callbacks hide the progress indicator
     * and show the submit item again.
     */
    var addEventListener: CustomListener.ResponseListener =
        object : CustomListener.ResponseListener {
            override fun onError(msg: String, forUserId: Long) {
                visibleProgressBar(false)
            }

            override fun onSuccess(eventId: String, forUserId: Long) {
                visibleProgressBar(false)
                // Reads the cache of the user the request was made for, which is loggedInUserId as
                // passed at submit time.
                val userPreferenceManager = UserPreferenceManager.forUser(forUserId, context)
                val eventDetails = userPreferenceManager.getEventDetails()
                // Replaces the submitted date string with the server-format date of cal before the
                // event is turned into cached entries.
                event.setDateTime(DateUtils.getDateInServerFormat(cal.getTime()))
                // The status is set only when the module check passes: "teacher" gives
                // pendingApproval and every other role gives approved. When the check fails, the
                // status stays unset.
                if (Common.checkModule(
                        context,
                        "G7W64J",
                        forUserId
                    )
                ) {
                    if (userPreferenceManager.getUserRole()
                            .equals("teacher")
                    ) event.setEventStatus("pendingApproval") else event.setEventStatus("approved")
                }
                // With no cached details nothing is added, but setEventDetails is still called
                // below with that null value. A null inner list is skipped by the safe call.
                if (event_type.equals("school")) {
                    if (eventDetails != null) {
                        val events = eventDetails.getSchoolEvents()
                        events?.addAll(
                            IOUtils.eventToSchoolEvent(event, eventId, cal)
                        )
                    }
                } else if (event_type.equals("grade")) {
                    if (eventDetails != null) {
                        val events = eventDetails.getGradeEvents()
                        events?.addAll(
                            IOUtils.eventToGradeEvent(
                                event,
                                eventId, cal, forUserId
                            )
                        )
                    }
                } else if (event_type.equals("staff"))
                {
                    if (eventDetails != null) {
                        val events = eventDetails.getStaffEvents()
                        events?.addAll(
                            IOUtils.eventToStaffEvents(
                                event,
                                eventId, cal, forUserId
                            )
                        )
                    }
                } else {
                    if (eventDetails != null) {
                        val events = eventDetails.getParentEvents()
                        events?.addAll(
                            IOUtils.eventToParentEvents(
                                event,
                                eventId, cal, forUserId
                            )
                        )
                    }
                }
                // Writes the updated details back. Without this step, the in-memory addAll would
                // be lost.
                Logger.logger("eventDetails = " + Gson().toJson(eventDetails))
                userPreferenceManager.setEventDetails(eventDetails)
                // Only an event that starts today raises today's summary count, for example from 3
                // to 4. The flag asks other screens to reload their summary.
                if (android.text.format.DateUtils.isToday(cal.getTimeInMillis())) {
                    val summary: Summary? = userPreferenceManager.getSummary()
                    if (summary != null) {
                        summary.setEvents(summary.getEvents() + 1)
                        userPreferenceManager.setSummary(summary)
                        Constants.NEED_SUMMARY_REFRESH = true
                    }
                }

                // The broadcast lets listening screens reload their events before this screen
                // closes.
                val intent = Intent()
                intent.setAction("com.rennonor.refreshevent")
                sendBroadcast(intent)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this

        // Both extras are read as epoch milliseconds and fall back to 0 when absent.
        startDateTime = intent.getLongExtra("start_date", 0)
        endDateTime = intent.getLongExtra("end_date", 0)
        event_type = intent.getStringExtra("EVENT_TYPE")

        // Builds the subtitle, e.g. "05 Mar", using the default locale.
        val dayOfMonth = SimpleDateFormat("dd MMM")

        // Throws at startup if the caller did not pass "IDS".
        list = intent.getLongArrayExtra("IDS")!!
        Logger.logger("list IDS = " + Gson().toJson(list))

        cal = Calendar.getInstance()
        cal.setTimeInMillis(startDateTime)
        // English builds the title from the raw type, e.g. "Create school Event". Other languages
        // use string resources, and an unknown or null type sets no title at all.
        if (getLanguage(context) == "en") {
            Common.showActionBar(
                this,
                "Create $event_type Event",
                dayOfMonth.format(cal.getTime())
            )
        } else {
            if (event_type != null) when (event_type) {
                "parent" ->  Common.showActionBar(
                    this,
                    resources.getString(R.string.create_parent_event),
                    dayOfMonth.format(cal.getTime())
                )

                "school" -> Common.showActionBar(
                    this,
                    resources.getString(R.string.create_school_event),
                    dayOfMonth.format(cal.getTime())
                )


                "grade"-> Common.showActionBar(
                    this,
                    resources.getString(R.string.create_grade_event),
                    dayOfMonth.format(cal.getTime())
                )

                "staff" -> Common.showActionBar(
                    this,
                    resources.getString(R.string.create_staff_event),
                    dayOfMonth.format(cal.getTime())
                )
            }
        }

        IOUtils.showKeyBoard(binding.edtEventDescription)
        // Below API 33 the chooser opens only when WRITE_EXTERNAL_STORAGE is held. On newer
        // versions it opens directly.
        binding.attachMediaText.setOnClickListener{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val checkWriteExternalPermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (checkWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                    if (permissionRequested) {
                        permissionRequested = false
                        // Request code 5 makes onRequestPermissionsResult reopen the chooser once
                        // the permission is granted.
                        ActivityCompat.requestPermissions(this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 5
                        )
                    } else permissionRequested = true
                } else {


                       uploadImageOnClick()


                }
            }else{
                uploadImageOnClick()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loader, menu)
        menuUpdate = menu.findItem(R.id.action_update)
        return true
    }

    /**
     * Home closes the screen without setting a result. The update action validates the input and
     * submits.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                finish()
            }

            R.id.action_update -> {
                val descLength: Int = binding.edtEventDescription.getText().toString().length
                // At least two characters are required, whitespace included. A single character
                // only shows a toast.
                if (descLength > 1) {
                    // A fresh Event is built on every submit. Both dates are formatted from the
                    // millis taken from the intent.
                    event = Event()
                    event.setDateTime(DateUtils.getDateOfBirthFormat(startDateTime))
                    event.setEndDateTime(
                        DateUtils.getDateOfBirthFormat(
                            endDateTime
                        )
                    )
                    event.setDescription(binding.edtEventDescription.getText().toString())
                    event.setHoliday(binding.isHoliday.isChecked())
                    if (attachment != null) event.setAttachment(attachment)
                    // setIds takes a list, so the LongArray is copied element by element.
                    val list_ids: MutableList<Long> = ArrayList()
                    for (i in list) list_ids.add(i)
                    event.setIds(list_ids)

                    visibleProgressBar(true)
                    // The request runs off the main thread and sends the event as JSON to the path
                    // "/<type>". Its result arrives in addEventListener.
                    TaskExecutor.execute(

                        EventsTask.CreateEvent(
                            context,
                            addEventListener,
                            "/$event_type",
                            Gson().toJson(event),
                            loggedInUserId,
                            true
                        )
                    )
                    // RESULT_OK is set as soon as the request is queued, not when the server
                    // answers.
                    setResult(RESULT_OK)
                } else {
                    Toast.makeText(
                        getApplicationContext(),
                        resources.getString(R.string.please_add_description),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        // Returns true for every item, including items that no branch handles.
        return true
    }

    /**
     * Shows or hides the indeterminate progress and does the opposite to the submit item. The menu
     * check covers a call made before the menu exists.
     */
    private fun visibleProgressBar(isVisible: Boolean) {
        setSupportProgressBarIndeterminateVisibility(isVisible)
        if (menuUpdate != null) menuUpdate!!.setVisible(!isVisible)
    }

    /**
     * The picked image comes back to onActivityResult under request code 2.
     */
    private fun browseImages() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*")
        startActivityForResult(Intent.createChooser(intent, "Choose Image"), 2)
    }

    /**
     * The order of items in R.array.choose_attachment must match these indexes: 0 is the gallery,
     * 1 is the camera, and any other index opens the document picker under code 9.
     */
    private fun uploadImageOnClick() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.choose_image_source))
        builder.setItems(R.array.choose_attachment) { dialog: DialogInterface, index: Int ->
            when (index) {
                0 -> {
                    browseImages()
                    dialog.dismiss()
                }

                1 -> {
                    cameraFunction()
                    dialog.dismiss()
                }

                else -> {
                    multipleDocMimeType = "application/pdf"
                    // The picker returns its selection as a serializable "selected_array" extra,
                    // which the code 9 branch reads.
                    val intent = Intent("com.rennonor.ACTION_DOC_MULTIPLE_PICK")
                    intent.putExtra("tag_ids", "PDF")
                    startActivityForResult(intent, 9)
                    dialog.dismiss()
                }
            }
        }
            .show()
    }

    private fun browseDocuments() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val intent2 = Intent("com.rennonor.ACTION_DOC_MULTIPLE_PICK")
        intent2.putExtra("tag_ids", "PDF")
        startActivityForResult(intent2, 7)
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), 9)
    }

    /**
     * Builds a file name with a random number from 0 to 99999. The content URI is saved with
     * setCameraURI and read back when the code 1888 result arrives.
     */
    private fun cameraFunction() {
        val random = Random()
        imageFilePath = StorageUtil.getExternalFilesDir().toString() +
                "/School Diary/Media/School Diary Images/School_Diary_${random.nextInt(100000)}.jpg"
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        val apkURI =
            FileProvider.getUriForFile(this, "com.rennonor.SchoolDiary.provider", File(imageFilePath))
        setCameraURI(apkURI.toString(), this)
        val intentBuilder = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intentBuilder.putExtra(MediaStore.EXTRA_OUTPUT, apkURI)
        startActivityForResult(intentBuilder, 1888)
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker or camera changes nothing. The soft
     * keyboard is hidden first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            try {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Camera result: the photo is attached only when the permission is already held or the
            // device runs API 33 or later. Otherwise only a code 3 request is made.
            if (requestCode == 1888) {
                try {
                    val mURI = getCameraURI(this)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        val checkWriteExternalPermission = ContextCompat.checkSelfPermission(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        if (checkWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                3
                            )
                        } else {
                            BitmapUtils.scanFile(this, mURI.toString())
                            convertToAttachment(imageFilePath)
                            Logger.logger("filePath =1 $imageFilePath")
                        }
                    } else {
                        BitmapUtils.scanFile(this, mURI.toString())
                        convertToAttachment(imageFilePath)
                        Logger.logger("filePath =1 $imageFilePath")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this,
                        resources.getString(R.string.please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (requestCode == 2) {
                // Gallery result: the data is saved before the permission check, so a code 7 grant
                // can rerun this branch with the same intent.
                val uri = data?.data
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    val checkWriteExternalPermission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    // A grant under code 7 reruns this gallery result from the stored data.
                    pendingGalleryData = data
                    if (checkWriteExternalPermission != PackageManager.PERMISSION_GRANTED) ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        7
                    ) else {
                        try {
                            // A null URI or a null path from BitmapUtils.getPath throws here. The
                            // catch shows the error text and a retry toast.
                            imageFilePath = BitmapUtils.getPath(this, uri)!!
                            Logger.logger("filePath isPdf = testingPath $imageFilePath")
                            convertToAttachment(imageFilePath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.errorLog(Log.getStackTraceString(e))
                            Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
                            Toast.makeText(
                                this,
                                resources.getString(R.string.please_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    try {
                        // A missing URI throws at the !! and falls into the same catch.
                        Log.d("path", uri!!.path.toString())
                        imageFilePath = BitmapUtils.getPath(this, uri)!!
                        Logger.logger("filePath isPdf = testingPath $imageFilePath")
                        convertToAttachment(imageFilePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.errorLog(Log.getStackTraceString(e))
                        Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
                        Toast.makeText(
                            this,
                            resources.getString(R.string.please_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            } else if (requestCode == 9) {

                if (data != null) {
                    val selected_doc_uri = data.data

                }
                // Document result: without the permission, the selection is saved before the code
                // 6 request so that setPDFFile can use it after a grant.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                    val checkWriteExternalPermission =  ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (checkWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                        attachedFiles = data?.extras?.getSerializable("selected_array") as List<DocsDetails>?
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            6
                        )
                    } else {
                        try {
                            // Missing data or extras throw here and end in the retry toast. The
                            // cast to List<DocsDetails> is unchecked.
                            val bundle = data!!.extras
                            attachedFiles = bundle!!.getSerializable("selected_array") as List<DocsDetails>?
                            sendPdf()
                            // On this path imageFilePath holds the path that setPDFFile has just
                            // set.
                            Logger.logger("filePath isPdf = testingPath $imageFilePath")

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.errorLog(Log.getStackTraceString(e))
                            Toast.makeText(
                                this,
                                resources.getString(R.string.please_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }else{
                    try {
                        val bundle = data!!.extras
                        attachedFiles = bundle!!.getSerializable("selected_array") as List<DocsDetails>?
                        sendPdf()
                        Logger.logger("filePath isPdf = testingPath $imageFilePath")

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.errorLog(Log.getStackTraceString(e))
                        Toast.makeText(
                            this,
                            resources.getString(R.string.please_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }
        }
    }

    /**
     * Shows a preview, then reads the whole file into memory and stores it base64-encoded as the
     * single attachment, replacing any earlier one. If reading fails, the event has no attachment
     * and the user is asked to try again.
     */
    private fun convertToAttachment(filePath: String): Attachment? {

        binding.attachmentLayout.setVisibility(View.VISIBLE)
        // The mime type is worked out from the path and used both for the preview icon and for the
        // attachment.
        val mimeType: String? = IOUtils.getMimeType(this, filePath)
        Logger.logger("file mimeType = $mimeType")
        binding.fileName.setText(File(filePath).getName())

        // A null mime type throws here to the caller. Only a type containing "image/jpg" or
        // "image/jpeg" gets a thumbnail.
        if (mimeType!!.contains("image/jpg") || mimeType.contains("image/jpeg")) {
            binding.icon.setImageResource(com.darsh.multipleimageselect.R.drawable.image_placeholder)
            Picasso.get().load(filePath).centerInside().into(binding.attachmentImage)
        } else if (mimeType.contains("application/pdf")) {
            binding.icon.setImageResource(R.drawable.vector_pdf)
            binding.attachmentImage.setVisibility(View.GONE)
        } else {
            binding.icon.setImageResource(IOUtils.getFileIcon(mimeType))
            binding.attachmentImage.setVisibility(View.GONE)
        }
        // A fresh Attachment is created before reading, so a failed read leaves no attachment
        // rather than the earlier one.
        attachment = Attachment()
        var testFile: InputStream? = null
        try {
            val file = File(filePath)
            // Reading file from local storage
            testFile = FileInputStream(file)
            // Creating byte array fromfile object
            val outputStream = ByteArrayOutputStream()
            // Copies the file in 1024-byte chunks. For example, a 2500-byte file is read as 1024,
            // 1024 and 452 bytes, then -1 ends the loop.
            val buffer = ByteArray(1024)
            var bytesRead = testFile.read(buffer)
            while (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead)
                bytesRead = testFile.read(buffer)
            }
            // Byte array as stream
            val byteArray: ByteArray = outputStream.toByteArray()
            // Converting streams intobase64
            val encodedString: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
            testFile.close()
            Logger.logger("file.getName() = " + file.getName())
            attachment?.setFileName(file.getName())
            attachment?.setMimeType(mimeType)
            attachment?.setStream(encodedString)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            attachment = null
            Toast.makeText(this, resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            attachment = null
            Toast.makeText(this, resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
        } finally {
            testFile?.close()
        }
        // Callers ignore the return value and rely on the attachment field.
        return attachment
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as from an interrupted request, is ignored. Code 5 reopens the
        // source chooser, code 6 attaches the picked document, and code 7 the picked gallery image.
        if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                5 -> uploadImageOnClick()
                6 -> setPDFFile()
                7 -> onActivityResult(2, Activity.RESULT_OK, pendingGalleryData)
            }
        }
        else if
                (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_DENIED
            && requestCode == 5
        ) {

            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionRequested = true
            else {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    showPermissionExplanationDialog()
                }else{
                    showPermissionExplanationAttachmentDialog()
                }
            }
        }
    }

    /**
     * Checks the permission again before attaching. A code 6 grant later calls setPDFFile
     * directly.
     */
    private fun sendPdf() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            val checkWriteExternalPermission =  ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (checkWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    6
                )
            } else {
                setPDFFile()
            }
        }else{
            setPDFFile()
        }
    }

    /**
     * Exactly one document is accepted. A null list, an empty selection or two or more items all
     * show the limit toast and attach nothing.
     */
    private fun setPDFFile() {
        val nameList = ArrayList<String>()
        if(attachedFiles!=null
            && attachedFiles!!.size == 1){
            for (docObj in attachedFiles!!) {
                // Each document goes through convertToAttachment, which replaces the attachment,
                // so only the last one would remain.
                imageFilePath = docObj.file.path
                convertToAttachment(imageFilePath)
            }
        } else{
            Toast.makeText(this, "The maximum selection limit is one", Toast.LENGTH_SHORT).show()
        }
    }
}
