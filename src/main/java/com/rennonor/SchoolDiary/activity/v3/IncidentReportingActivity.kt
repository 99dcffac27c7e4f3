/*
 * Runs the screen for creating a new incident report, or for viewing and updating an existing one,
 * and sends the result through IncidentReportViewModel. onCreate calls init, which reads the
 * intent extras, registers the view-model observers and runs showData in edit mode, then
 * setListeners, then setFocus, which locks most inputs for the "user" role. Form state lives in
 * fields: the two dates, status, type, the contact lists built by sortContacts and the attachment
 * lists. The calendar listeners, the spinner listeners and onActivityResult fill these fields, and
 * submitReport reads them. The toolbar menu item runs checkForNullFields, which calls submitReport
 * only when every check passes; the posted LiveData then either returns to IncidentListActivity or
 * shows an error toast.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.roomorama.caldroid.CaldroidFragment
import com.rennonor.SchoolDiary.util.CalendarFragment
import com.roomorama.caldroid.CaldroidListener
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt.getCameraURI
import com.rennonor.SchoolDiary.PreferenceManagerKt.getLanguage
import com.rennonor.SchoolDiary.PreferenceManagerKt.setCameraURI
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.compose.contacts.AllContactsCompose
import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel
import com.rennonor.SchoolDiary.adapter.DaycareGridPhotoPostAdapter
import com.rennonor.SchoolDiary.adapter.IncidentTypeSpinnerAdapter
import com.rennonor.SchoolDiary.databinding.ActivityIncidenceReportingBinding
import com.rennonor.SchoolDiary.fragments.ImagePreviewFragment
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MediaDetails
import com.rennonor.SchoolDiary.pojo.MyContact
import com.rennonor.SchoolDiary.services.models.ChildIncidentResponse
import com.rennonor.SchoolDiary.services.models.IncidentAttachment
import com.rennonor.SchoolDiary.services.models.IncidentMedia
import com.rennonor.SchoolDiary.services.models.IncidentReportResponse
import com.rennonor.SchoolDiary.services.models.IncidentType
import com.rennonor.SchoolDiary.services.models.IncidentTypeResponse
import com.rennonor.SchoolDiary.services.models.UserIncidentResponse
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil
import com.rennonor.SchoolDiary.viewmodels.IncidentReportViewModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

class IncidentReportingActivity : AppCompatActivity() {
    /**
     * Set to true by btnCancel, which switches the form from the type spinner to the free-text
     * type field. When true, validation skips the spinner check and requires typeOfIncidentEdt
     * instead, and submitReport builds a new IncidentType from the typed text.
     */
    private var addingNewType = false
    /**
     * Id of the report being edited, copied from the "incident" extra in showData; submitReport
     * sends it only in edit mode.
     */
    private var incidentId: Long = 0
    /**
     * Records which button started the current image pick or capture, so that onActivityResult and
     * setImagesToGrid send new images to the resolution grid (true) or the incident grid (false).
     */
    private var isResolutionMedia = false
    private var canEdit: Boolean = false
    /**
     * Request code for the camera intent; onActivityResult matches on it to tell a capture apart
     * from the contact picker (88) and the gallery (6).
     */
    private val ATTACHMENT_TYPE_IMAGE_CAPTURE = 1888

    /**
     * Read once, when the activity object is constructed; it is used as raisedByUserId, as the id
     * passed to the view model, and to set canEdit.
     */
    private var loggedInUserId: Long = AppRennonor.getLoggedInUserId()
    private lateinit var binding: ActivityIncidenceReportingBinding
    private lateinit var viewModel: IncidentReportViewModel
    /**
     * Set to a new CalendarFragment by each showCalendar call, so both date listeners dismiss
     * whichever calendar dialog is open at the moment.
     */
    private lateinit var calendar: CaldroidFragment

    /**
     * Holds a mix of ContactsModel, Child and MyContact objects, depending on whether they came
     * from the contact picker or from showData. sortContacts turns this list into the two id lists
     * that are submitted.
     */
    private var selectedContacts: ArrayList<Any> = ArrayList()
    /**
     * Absolute path of the file the camera writes to. cameraFunction sets it, and the capture
     * branch of onActivityResult reads it back to add the photo to the grid.
     */
    private lateinit var imageFilePath: String
    /**
     * Filled only by sortContacts, which init calls before any submit can run, so submitReport
     * never reads this list before it is initialised.
     */
    private lateinit var childUserIds: java.util.ArrayList<ChildIncidentResponse>
    /**
     * In edit mode this holds the server attachments for the preview dialog. After a local pick it
     * is replaced by newly encoded files, and only the new-report payload includes it.
     */
    private var incidentAttachments: ArrayList<IncidentAttachment> = ArrayList()
    /**
     * Server-side resolution attachments, used only to build the preview list for the resolution
     * grid in edit mode.
     */
    private var resolutionmediaAttachments: ArrayList<IncidentAttachment> = ArrayList()
    /**
     * Newly picked or captured resolution images, Base64-encoded; submitReport always sends this
     * list, in both modes.
     */
    private var resolutionAttachments: ArrayList<IncidentAttachment> = ArrayList()
    private lateinit var myContactsUserIds: java.util.ArrayList<UserIncidentResponse>
    private var canOnlyView = false


    /**
     * Spinner entries for new reports; index 0 is the "Select incident status" placeholder, so an
     * existing status sits one position after its index in showData's lowercase list.
     */
    private lateinit var statusList: ArrayList<String>
    /**
     * Text of the selected status entry, written by the status spinner listener and loaded from
     * the report in edit mode; validation rejects it when it is blank or equals the status prompt.
     */
    private var status: String = ""
    private var isEdit = false
    /**
     * Server-format resolution date from resolutionDateListener or from the loaded report; it
     * stays empty when no date was picked.
     */
    private var dateResolution: String = ""
    /**
     * Incident type to submit. A spinner pick carries only incidentTypeId, edit mode copies the
     * whole type from the report, and submitReport replaces it when a new type is being typed.
     */
    private var type: IncidentType? = null
    /**
     * Server-format incident date set by the incident calendar listener, or loaded from the report
     * in edit mode.
     */
    private var dateIncident: String = ""

    /**
     * Toggles on each denied tap below Android 13: the first tap requests the permission and
     * clears the flag, the next tap only sets it again, so the permission is requested on every
     * other tap until it is granted.
     */
    private var permissionRequested = true
    /**
     * Request code shared by both attachment buttons and by the camera-result re-check;
     * onRequestPermissionsResult reopens the source chooser only for this code.
     */
    private val PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE1 = 3
    /**
     * From the "canDo" extra, defaulting to true; when false, setListeners attaches no click
     * handler to the selected-contacts text, so the selection cannot be changed.
     */
    private var canDo = true

    /**
     * The one permission-explanation dialog currently built; onStop dismisses it, and each show
     * method replaces the previous reference.
     */
    private var mAlertDialog: AlertDialog? = null

    /**
     * Calendar callback for the incident date; only onSelectDate does any work.
     */
    internal val listener: CaldroidListener = object : CaldroidListener() {
        override fun onSelectDate(date: Date, view: View) {
            // compareTo returns a positive value only for dates later than the current instant, so
            // future dates are refused with a toast and the calendar stays open for another
            // choice.
            if (date.compareTo(Calendar.getInstance().getTime()) > 0) {
                Toast.makeText(
                    getApplicationContext(),
                    resources.getString(R.string.please_select_current_or_previous_date),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                binding.dateOfIncident.setText(
                    getString(
                        R.string.label_date_of_incident_formatted,
                        DateUtils.getCommentDate(date)
                    )
                )
                // The label shows the display format, while the field keeps the server format that
                // submitReport sends.
                dateIncident = DateUtils.getDateInServerFormat(date)
                // Closing the dialog only on a valid pick lets the user correct a future date
                // without reopening the calendar.
                calendar.dismiss()
            }
        }

        override fun onCaldroidViewCreated() {
        }

        override fun onChangeMonth(month: Int, year: Int) {
        }

        override fun onLongClickDate(date: Date, view: View) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncidenceReportingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init has to run before setListeners: in edit mode init calls showData, which installs
        // the status adapter that setListeners deliberately leaves alone.
        init()
        setListeners()
        setFocus()
    }

    /**
     * Locks the form for the "user" role by disabling or un-clicking each input and hiding the
     * inform-parent switch; other roles keep the controls as init and showData left them.
     */
    private fun setFocus() {

        // The !! throws if no role is stored for the logged-in user, so a stored role is a
        // precondition for opening this screen.
        val userRole =
            UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId()).userRole!!
        if (userRole.equals("user", ignoreCase = true)) {
            binding.switchLayout.visibility = View.GONE
            binding.spinnerIncidentTypeCard.isEnabled = false
            binding.dateOfIncident.isClickable = false
            binding.layoutDescription.isEnabled = false
            binding.detailsOfIncident.isEnabled = false
            binding.textSelectedContacts.isClickable = false
            binding.statusSpinner.isEnabled = false
            binding.incidentAttachmentButton.isClickable = false


            //resolutions
            binding.layoutActionTaken.isEnabled = false
            binding.resolution.isEnabled = false
            binding.resolutionDate.isClickable = false
            binding.attachResolutionMedia.isClickable = false
        }
    }

    /**
     * Sets up the toolbar and placeholder texts, reads the intent extras, chooses between the edit
     * flow and the create flow, and registers every view-model observer before the first request
     * can answer.
     */
    private fun init() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.title = getString(R.string.title_incidents)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.dateOfIncident.setText(getString(R.string.label_select_date_incident))

        binding.resolutionDate.setText(getString(R.string.label_select_date_resolution))

        // The placeholder has to stay at index 0: showData's selection offset of +1 depends on it,
        // and the spinner listener stores its text in status, where validation can catch it.
        statusList = arrayListOf(
            "Select incident status",
            "Open",
            "Closed",
            "Assigned"
        )

        // The !! on extras throws when the activity is started without any extras, so callers must
        // always pass at least the isEdit flag.
        if (intent.extras!!.getSerializable("selectedContacts") != null) {
            selectedContacts =
                intent.extras!!.getSerializable("selectedContacts") as ArrayList<Any>

            binding.textSelectedContacts.text = getString(
                R.string.label_selected_contacts_count,
                selectedContacts.size
            )
        }
        // Missing extras default to true for canDo and to false for isEdit and canOnlyView.
        this.canDo = intent.getBooleanExtra("canDo", true)
        viewModel =
            ViewModelProviders.of(this).get(IncidentReportViewModel::class.java)
        this.isEdit = this.intent.extras!!.getBoolean("isEdit")
        this.canOnlyView = this.intent.extras!!.getBoolean("canOnlyView")

        // Builds the child and user id lists from the contacts passed in, so a new report can be
        // submitted without opening the contact picker again.
        sortContacts(selectedContacts)
        // Edit mode takes the type from the report and shows it in a text field, so incident types
        // are fetched only when creating a report.
        if (isEdit) {
            showData()
        } else {
            viewModel.getIncidentTypes(loggedInUserId)
        }
        // Copies the fetched list and inserts a placeholder with id 0 at position 0. A pick of
        // that entry gives incidentTypeId 0, which checkForNullFields treats as no type selected.
        // A null or empty list only hides the progress view, which leaves the spinner without
        // entries.
        viewModel.incidentTypes.observe(
            this,
            Observer<ArrayList<IncidentTypeResponse>?> { incidentTypeResponses ->
                if ((incidentTypeResponses) != null && !incidentTypeResponses.isEmpty()) {
                    val typesWithPlaceholder = ArrayList(incidentTypeResponses)
                    typesWithPlaceholder.add(
                        0, IncidentTypeResponse(
                            0,
                            "Select incident type"
                        )
                    )
                    val adapter: IncidentTypeSpinnerAdapter = IncidentTypeSpinnerAdapter(
                        this@IncidentReportingActivity, typesWithPlaceholder
                    )
                    binding.spinnerIncidentType.adapter = adapter
                    binding.progressView.stop()
                    binding.progressView.visibility = View.GONE
                } else {
                    binding.progressView.stop()
                    binding.progressView.visibility = View.GONE
                }
            })

        // A true value means the post succeeded: the flags bring an existing IncidentListActivity
        // to the top instead of stacking a new copy, and this screen then finishes. Any other
        // value, null included, is shown as a failure.
        viewModel.posted.observe(this) { success ->
            if (success == true) {
                Logger.logger("finish")

                val intent = Intent(this@IncidentReportingActivity, IncidentListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            } else {
                binding.progressView.stop()
                binding.progressView.visibility = View.GONE
                Toast.makeText(
                    this@IncidentReportingActivity,
                    resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // Only hides the progress view; the report data itself is not used here.
        viewModel.reports.observe(
            this
        ) {
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
        }

        // Any error emission shows the same generic toast and stops the progress view, whatever
        // the error value is.
        viewModel.error.observe(
            this
        ) {
            Toast.makeText(
                this@IncidentReportingActivity,
                resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
                Toast.LENGTH_SHORT
            )
                .show()
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
        }
        // Shows the progress view only while the value is true; null or false hides it.
        viewModel.loading.observe(
            this
        ) {
            if (it == true) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        }
        // This captured local drives the switch label "True" or "False". submitReport later reads
        // the switch's text, not its checked state, to set informToParent.
        var statusToParent: String = ""
        binding.switchToParent.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                statusToParent = "True"
            } else {
                statusToParent = "False"
            }
            binding.switchToParent.text = "$statusToParent"
        }
    }

    /**
     * Dismissing here keeps an open permission dialog from staying attached to an activity that is
     * no longer visible.
     */
    override fun onStop() {
        super.onStop()
        if (mAlertDialog != null) mAlertDialog!!.dismiss()
    }

    /**
     * Wraps the base context in a configuration that uses the saved app language, so resources and
     * getString on this screen follow the in-app choice rather than the device locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = getLanguage(newBase)
        val config = Configuration(newBase.resources.configuration)
        val locale = Locale(lang)
        // Also changes the JVM default locale for the whole process, which affects
        // Locale.getDefault users such as the uppercase settings label in the dialogs.
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(config, locale)
        val context = newBase.createConfigurationContext(config)
        Log.d("attach", "attachBaseContext" + lang)
        super.attachBaseContext(context)
    }


    /**
     * Fills the form from the IncidentReportResponse passed as the "incident" extra. The incident
     * type, date and details become read-only, the attachment button is hidden, the type spinner
     * is swapped for a text field, and image grids are built from the server media paths.
     */
    private fun showData() {


        val incidentReportResponse: IncidentReportResponse =
            intent.getSerializableExtra("incident") as IncidentReportResponse
        // The !! requires a saved report with a non-null id; a missing "incident" extra fails at
        // the cast just above.
        incidentId = incidentReportResponse.id!!
        canEdit = loggedInUserId == (incidentReportResponse.raisedByUserId)

        // This local lowercase list shadows the statusList field, and is used only to find the
        // stored status's index; the spinner itself is bound to this.statusList further down.
        val statusList = java.util.ArrayList<String>()


        statusList.add("open")
        statusList.add("closed")
        statusList.add("assigned")


        // Attachments cannot be added to the incident itself in edit mode; the text label comes
        // back below only when the report already has incident attachments.
        binding.attachIncidentMediaText.visibility = View.GONE
        binding.incidentAttachmentButton.visibility = View.GONE
        binding.layoutTypeEdt.visibility = View.VISIBLE
        binding.typeOfIncidentEdt.visibility = View.VISIBLE
        binding.spinnerIncidentTypeCard.visibility = View.INVISIBLE
        binding.btnCancel.visibility = View.GONE
        binding.dateOfIncident.isFocusable = false
        binding.dateOfIncident.isClickable = false
        binding.dateOfIncident.isEnabled = false
        binding.detailsOfIncident.isFocusable = false
        binding.typeOfIncidentEdt.isFocusable = false
        // A type with a blank name is not copied into type, so validation then fails unless a new
        // type is typed.
        if (incidentReportResponse.incidentType !== null) {
            if (!incidentReportResponse.incidentType?.typeOfIncident.isNullOrBlank()) {
                binding.typeOfIncidentEdt.setText(
                    incidentReportResponse.incidentType?.typeOfIncident
                )
                type = incidentReportResponse.incidentType
            }
        }
        // The label is set from the Boolean's string form, "true", which submitReport matches
        // without regard to case; a false or null value leaves the switch unchanged.
        if (incidentReportResponse.informToParent == true) {
            binding.switchToParent.isChecked = true
            binding.switchToParent.text = "${incidentReportResponse.informToParent}"
        }
        // Kept only to feed the resolution-grid preview; resolutionAttachments, which is what gets
        // sent, stays empty until new images are picked.
        if (incidentReportResponse.resolutionAttachments !== null) {
            resolutionmediaAttachments = incidentReportResponse.resolutionAttachments!!

        }
        if (incidentReportResponse.incidentAttachments !== null) {
            binding.attachIncidentMediaText.visibility = View.VISIBLE
            incidentAttachments = incidentReportResponse.incidentAttachments!!
        }


        // Both values come straight from the report, so resubmitting without changes sends the
        // same date and status back.
        dateIncident = incidentReportResponse.dateOfIncident
        status = incidentReportResponse.incidentStatus
        Log.d("incident", status)

        // These Child and MyContact objects are added after sortContacts has already run in init,
        // so they do not reach the id lists; the edit payload sends no contacts either way.
        if (incidentReportResponse.students !== null) {
            for (childIncidentResponse: ChildIncidentResponse in incidentReportResponse.students!!) {
                val child = Child()
                child.id = childIncidentResponse.childId!!
                child.firstName = childIncidentResponse.childName
                selectedContacts.add(child)
            }
        }
        if (incidentReportResponse.users !== null) {

            for (userIncidentResponse in incidentReportResponse.users!!) {
                val myContact = MyContact()
                myContact.id = userIncidentResponse.userId!!
                myContact.firstName = userIncidentResponse.userName
                selectedContacts.add(myContact)
            }
        }


        // this.statusList has the placeholder at index 0. For example, a stored status "closed"
        // has index 1 in the local list and is selected at position 2, "Closed". An unknown status
        // gives index -1 and selects the placeholder.
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            this.statusList
        )


        binding.statusSpinner.adapter = adapter
        val spinnerPosition: Int = statusList.indexOf(status)
        binding.statusSpinner.setSelection(spinnerPosition + 1)
        // The count comes from the report's own students and users lists, and this label uses a
        // fixed English prefix instead of the string resource used when creating a report.
        var contactCount = 0
        if (incidentReportResponse.students !== null) {
            contactCount += incidentReportResponse.students!!.size
        }
        if (incidentReportResponse.users !== null) {
            contactCount += incidentReportResponse.users!!.size
        }
        binding.textSelectedContacts.text =
            "Selected contacts : " + contactCount


        binding.detailsOfIncident.setText(incidentReportResponse.detailsOfIncident)

        // A blank server date leaves the placeholder label, which makes validation fail on submit.
        if (!incidentReportResponse.dateOfIncident.isNullOrBlank()) {
            binding.dateOfIncident.text = getString(
                R.string.label_date_of_incident_formatted,
                DateUtils.getCommentDate(incidentReportResponse.dateOfIncident)
            )
        }


        if (!incidentReportResponse.resolutionDate.isNullOrBlank()) {
            dateResolution = incidentReportResponse.resolutionDate!!

            binding.resolutionDate.text = getString(
                R.string.label_date_of_resolution_formatted,
                DateUtils.getCommentDate(incidentReportResponse.resolutionDate)
            )
        }

        if (!incidentReportResponse.resolution.isNullOrBlank())
            binding.resolution.setText(incidentReportResponse.resolution)

        // Only non-blank media paths are collected: resolution paths into allImages, incident
        // paths into allImagesAttachments.
        val allImages: ArrayList<String> = arrayListOf()
        val allImagesAttachments: ArrayList<String> = arrayListOf()
        incidentReportResponse.resolutionAttachments?.let { attachments ->
            for (incidentAttachment in attachments) {
                if (!incidentAttachment.mediaPath.isNullOrBlank()) {
                    allImages.add(incidentAttachment.mediaPath!!)
                }
            }
        }
        incidentReportResponse.incidentAttachments?.let { attachments ->
            for (incidentAttachment in attachments) {
                if (!incidentAttachment.mediaPath.isNullOrBlank()) {
                    allImagesAttachments.add(incidentAttachment.mediaPath!!)
                }
            }
        }


        // isUrl is true here, so setImagesToGrid only displays these paths and does not try to
        // read or encode them as local files.
        if (allImages.size != 0) {
            binding.attachResolutionMediaText.visibility = View.VISIBLE
            setImagesToGrid(allImages, true, true)
        }

        if (allImagesAttachments.size != 0) {
            setImagesToGrid(allImagesAttachments, true, false)
        }

    }

    /**
     * Rebuilds both id lists from scratch on each call, so a new contact selection fully replaces
     * the previous one. Each contact is routed by its type and flag: ContactsModel by profile,
     * Child always to children, and MyContact by role, where "user" counts as a child.
     */
    private fun sortContacts(selectedContacts: ArrayList<Any>) {
        childUserIds = ArrayList()
        myContactsUserIds = ArrayList()

        for (contact in selectedContacts) {
            // A ContactsModel with profile true goes into the user list, otherwise into the child
            // list; both use finalName as the name.
            if (contact is ContactsModel) {
                if (contact.profile) {
                    val userIncidentResponse =
                        UserIncidentResponse()
                    userIncidentResponse.userId = contact.id
                    userIncidentResponse.userName = contact.finalName
                    myContactsUserIds.add(userIncidentResponse)
                } else {
                    val childIncidentResponse =
                        ChildIncidentResponse()
                    childIncidentResponse.childId = contact.id
                    childIncidentResponse.childName = contact.finalName
                    childUserIds.add(childIncidentResponse)
                }
            } else if (contact is Child) {
                // A Child is named by its fullName.
                val childIncidentResponse =
                    ChildIncidentResponse()
                childIncidentResponse.childId = contact.id
                childIncidentResponse.childName = contact.fullName
                childUserIds.add(childIncidentResponse)
            } else if (contact is MyContact) {
                // A MyContact whose role is "user", ignoring case, is filed under students, with
                // first and last name joined by a space; any other role goes under users.
                if (contact.role.equals("user", ignoreCase = true)) {
                    val childIncidentResponse =
                        ChildIncidentResponse()
                    childIncidentResponse.childId = contact.id
                    childIncidentResponse.childName = contact.firstName + " " + contact.lastName
                    childUserIds.add(childIncidentResponse)
                } else {
                    val userIncidentResponse =
                        UserIncidentResponse()
                    userIncidentResponse.userId = contact.id
                    userIncidentResponse.userName = contact.firstName + " " + contact.lastName
                    myContactsUserIds.add(userIncidentResponse)
                }
            }
        }
    }

    /**
     * Marks an unselected spinner by rewriting the TextView it is currently showing: an error icon
     * with an empty message, red text and a "please select" message. It does nothing while the
     * spinner has no selected view, and the spinner's data is left untouched.
     */
    private fun setError(spinner: Spinner, from: String) {
        if (spinner.selectedView != null) {
            val view = spinner.selectedView as TextView
            // An empty string is enough to show the error indicator without a popup message.
            view.error = ""
            view.setTextColor(Color.RED)
            view.text = getString(R.string.error_template_please_select, from)
        }
    }

    /**
     * Wires every click and selection handler. It must run after init, because the edit-mode
     * status adapter and the isEdit and canDo flags are read here.
     */
    private fun setListeners() {
        binding.dateOfIncident.setOnClickListener { v: View? ->
            showCalendar(false)

        }
        // Below Android 13 the storage permission is checked first; on Android 13 and later the
        // source chooser opens right away.
        binding.attachResolutionMedia.setOnClickListener { v: View? ->

            this.isResolutionMedia = true
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // A request is sent only when the flag is set; the flag is cleared on each
                    // request and set again on the following tap, so every other tap without the
                    // permission does nothing visible.
                    if (permissionRequested) {
                        permissionRequested = false
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE1
                        )
                    } else {
                        permissionRequested = true
                    }
                } else {
                    uploadImageOnClick()
                }
            } else {
                uploadImageOnClick()
            }
        }
        // Same permission flow as the resolution button, but clears isResolutionMedia so the
        // images go to the incident grid.
        binding.incidentAttachmentButton.setOnClickListener { v: View? ->
            this.isResolutionMedia = false

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (permissionRequested) {
                        permissionRequested = false
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE1
                        )
                    } else {
                        permissionRequested = true
                    }
                } else {
                    uploadImageOnClick()
                }
            } else {
                uploadImageOnClick()
            }
        }
        // Switches to typing a new incident type: the spinner card and this button are hidden and
        // the text field is shown. The change is one-way, since nothing here switches back.
        binding.btnCancel.setOnClickListener { v: View? ->

            addingNewType = true
            binding.btnCancel.visibility = View.INVISIBLE
            binding.spinnerIncidentTypeCard.visibility = View.INVISIBLE
            binding.typeOfIncidentEdt.visibility = View.VISIBLE
            binding.layoutTypeEdt.visibility = View.VISIBLE
        }
        // The handler is attached only when editing the recipients is allowed; the picker returns
        // the new selection under request code 88.
        if (canDo) {
            binding.textSelectedContacts.setOnClickListener { v: View? ->
                val intent = Intent(this@IncidentReportingActivity, AllContactsCompose::class.java)
                intent.putExtra("selectedContacts", selectedContacts as Serializable)
                intent.putExtra("isEdit", false)
                startActivityForResult(intent, 88)
            }
        }

        binding.resolutionDate.setOnClickListener { v: View? ->
            showCalendar(true)
        }

        // Edit mode already received its adapter in showData; installing another one here would
        // discard the selection made there.
        if (!isEdit) {

            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                statusList
            )
            binding.statusSpinner.adapter = adapter
        }

        // Stores the text of whatever entry is picked, including the placeholder, which
        // checkForNullFields then rejects. The click callback is never invoked for a Spinner.
        binding.statusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener,
            AdapterView.OnItemClickListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The !! throws if the adapter ever returns null for a position; both status
                // adapters here hold only non-null strings.
                val state: String?
                state = binding.statusSpinner.getItemAtPosition(position) as String?
                status = state!!
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
            }
        }


        binding.spinnerIncidentType.prompt =
            getString(R.string.prompt_select_incident_type)
        // A pick stores a new IncidentType that carries only the id of the chosen entry; its name
        // is left as IncidentType's default. The placeholder yields incidentTypeId 0.
        binding.spinnerIncidentType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The cast requires the spinner's adapter to return IncidentTypeResponse items,
                // which IncidentTypeSpinnerAdapter is built from in init.
                val incidentTypeResponse: IncidentTypeResponse =
                    binding.spinnerIncidentType.getItemAtPosition(position) as IncidentTypeResponse
                val selectedType = IncidentType()
                selectedType.incidentTypeId = incidentTypeResponse.id
                type = selectedType
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
            }
        }
    }

    /**
     * Opens a fresh calendar dialog, with the resolution-date or incident-date listener chosen by
     * the flag. The fragment is stored in calendar before it is shown, so the listener can dismiss
     * it.
     */
    private fun showCalendar(isResolutionDate: Boolean) {
        calendar = CalendarFragment()

        if (isResolutionDate) calendar.setCaldroidListener(resolutionDateListener)
        else
        calendar.setCaldroidListener(listener)
        val bundle = Bundle()
        bundle.putString("dialogTitle", resources.getString(R.string.select_a_date))
        calendar.setArguments(bundle)
        calendar.show(this.supportFragmentManager, "CALDROID_DIALOG_FRAGMENT")
    }

    /**
     * Same rules as the incident-date listener, but it fills the resolution label and
     * dateResolution.
     */
    private val resolutionDateListener: CaldroidListener = object : CaldroidListener() {
        override fun onSelectDate(date: Date, view: View) {
            // A future resolution date is refused with the same toast as the incident date; the
            // dialog stays open.
            if (date.compareTo(Calendar.getInstance().getTime()) > 0) {
                Toast.makeText(
                    getApplicationContext(),
                    resources.getString(R.string.please_select_current_or_previous_date),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                binding.resolutionDate.setText(
                    getString(
                        R.string.label_date_of_resolution_formatted,
                        DateUtils.getCommentDate(date)
                    )
                )
                dateResolution = DateUtils.getDateInServerFormat(date)
                calendar.dismiss()
            }
        }

        override fun onCaldroidViewCreated() {
        }

        override fun onChangeMonth(month: Int, year: Int) {
        }

        override fun onLongClickDate(date: Date, view: View) {
        }
    }

    /**
     * The submit item is hidden for the "user" role and shown for every other role, which matches
     * the inputs setFocus disables for that role.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_trim, menu)
        val mi: MenuItem = menu!!.findItem(R.id.trim)
        val userRole = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId()).userRole!!
        if (userRole.equals("user", ignoreCase = true)) {
            mi.isVisible = false
        } else {
            mi.isVisible = true
        }
        return true
    }

    /**
     * Always returns true, so every menu item counts as handled here. Other ids do nothing, and
     * the home button just finishes without saving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.trim) {
            checkForNullFields()
        } else if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Runs every check rather than stopping at the first failure, so every missing field is
     * flagged at once; submitReport runs only if isValidationPassed is still true at the end.
     */
    private fun checkForNullFields() {
        var isValidationPassed = true
        // The literal is matched against the label text exactly; the placeholder set in init comes
        // from a string resource, so this catches it only when the two texts agree.
        if (binding.dateOfIncident.getText().isNullOrBlank() || binding.dateOfIncident.getText() == "Select Date of incident") {
            binding.dateOfIncident.error = getString(R.string.error_select_date)
            isValidationPassed = false
        } else {
            binding.dateOfIncident.error = null
        }
        // Catches both an empty status and the status prompt text.
        if (status.isBlank() ||
            status == getString(R.string.prompt_select_incident_status)
        ) {
            setError(
                binding.statusSpinner,
                getString(R.string.label_incident_status)
            )
            isValidationPassed = false
        }
        // A type counts as chosen unless it is null, or has a blank name together with id 0, or is
        // named after the type prompt. For example, the spinner placeholder gives id 0 and no
        // name, so it fails; a real pick with id 5 and no name passes, because the null name is
        // not equal to the prompt. The !! on incidentTypeId is reached only when the name is
        // blank.
        val hasTypeOfIncident: Boolean = if (type != null && !(
                    type!!.typeOfIncident.isNullOrBlank()
                            && type!!.incidentTypeId!! == 0L)) {
            !type!!.typeOfIncident.equals(
                getString(R.string.prompt_select_incident_type),
                ignoreCase = true
            )
        } else false
        // While a new type is being typed the spinner is ignored; the text field is checked
        // further down instead.
        if (!hasTypeOfIncident && !addingNewType) {
            Toast.makeText(
                this, getString(R.string.error_select_incident_general), Toast.LENGTH_SHORT
            ).show()
            setError(
                binding.spinnerIncidentType,
                getString(R.string.label_incident_type)
            )
            isValidationPassed = false
        }
        // Sets the error on the details field directly; a valid entry does not clear an earlier
        // error here.
        if (binding.detailsOfIncident.getText().isNullOrBlank()) {
            binding.detailsOfIncident.error = getString(R.string.error_enter_incident_details)
            isValidationPassed = false
        }
        // This repeats the date test above, only to add a toast for the same failure.
        if (binding.dateOfIncident.getText()
                .isNullOrBlank() || binding.dateOfIncident.getText()
                .equals("Select Date of incident")
        ) {
            Toast.makeText(
                this,
                getString(R.string.error_select_incident_date),
                Toast.LENGTH_SHORT
            ).show()
            isValidationPassed = false
        }
        // Applies only after the user switched to a new type through btnCancel.
        if (addingNewType && binding.typeOfIncidentEdt.getText().toString().isBlank()) {
            binding.layoutTypeEdt.error = getString(R.string.error_enter_incident_type)
            isValidationPassed = false
        }

        // Reaching this line does not mean a date was stored: validation reads the label text, and
        // dateIncident is whatever the calendar or the loaded report set.
        if (isValidationPassed) submitReport()
    }

    /**
     * Builds the request from the form fields and passes it to postEntry; the result comes back
     * through the posted, error and loading observers registered in init.
     */
    private fun submitReport() {

        binding.progressView.start()
        binding.progressView.visibility = View.VISIBLE

        // raisedByUserId is always the current user, even when an existing report is being
        // updated.
        val incidentReportResponse =
            IncidentReportResponse(
                raisedByUserId = loggedInUserId,
                dateOfIncident = dateIncident,
                incidentStatus = status
            )

        // Resolution text, date and attachments are sent in both modes; an empty field sends an
        // empty string.
        incidentReportResponse.resolution = "${binding.resolution.text}"
        incidentReportResponse.resolutionDate = dateResolution
        incidentReportResponse.resolutionAttachments = resolutionAttachments

        // Replaces any spinner pick with a type that carries only the typed name and no id.
        if (addingNewType) {
            type = IncidentType()
            type!!.typeOfIncident = "${binding.typeOfIncidentEdt.text}"
        }

        incidentReportResponse.incidentType = type

        // Contacts, details, incident attachments and createdDate are sent only for new reports;
        // an update adds just the id to the resolution, status, date and type fields.
        if (!isEdit) {
            incidentReportResponse.students = childUserIds
            incidentReportResponse.users = myContactsUserIds
            incidentReportResponse.detailsOfIncident = "${binding.detailsOfIncident.text}"
            incidentReportResponse.incidentAttachments =
                incidentAttachments
            incidentReportResponse.createdDate =
                (DateUtils.getDateInServerFormat(Calendar.getInstance().getTime()))
        } else {
            incidentReportResponse.id =  incidentId
        }

        // The switch label is "True" or "False" after a toggle, or "true" when loaded from a
        // report; any other text, including the label from the layout when the switch was never
        // touched, sends false.
        if (binding.switchToParent.getText().toString().equals("true", ignoreCase = true)) {
            incidentReportResponse.informToParent = (true)
        } else {
            incidentReportResponse.informToParent = (false)
        }

        // The whole payload is logged as JSON, including the Base64 attachment streams.
        Logger.logger("PAYLOAD = " + incidentReportResponse.toJson())
        // Progress was started above; the loading, posted and error observers stop it later.
        viewModel.postEntry(incidentReportResponse, loggedInUserId)
    }

    /**
     * Shows a list dialog from the choose_profile_pic array; index 0 starts the gallery picker and
     * index 1 the camera, so that array's order must match these branches.
     */
    private fun uploadImageOnClick() {
        val builder =
            AlertDialog.Builder(this@IncidentReportingActivity)
        builder.setTitle(resources.getString(R.string.choose_image_source))
        builder.setItems(R.array.choose_profile_pic) { dialog, which ->
            when (which) {
                0 -> {
                    galleryFunction()
                    dialog.dismiss()
                }

                1 -> {
                    cameraFunction()
                    dialog.dismiss()
                }
            }
        }.show()
    }
    /**
     * Reopens the source chooser only when the first result is a grant for the storage request
     * code. An empty results array, which comes from a cancelled request, changes nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After a grant the user picks the source again; isResolutionMedia still holds the value
        // set by the button that asked for the permission.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE1) {
                uploadImageOnClick()
            }
        } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE1) {
                // If the system would show a rationale, the flag is set again so the next tap asks
                // once more. Otherwise the denial is treated as permanent and a dialog leads to
                // the app settings screen, with the message chosen by API level.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionRequested = true // again request permission next time
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    showPermissionExplanationDialog()
                } else {
                    showPermissionExplanationAttachmentDialog()
                }
            }
        }
    }

    /**
     * Same dialog as showPermissionExplanationDialog but with the attachment-specific message. It
     * cannot be cancelled, so the settings button is the only way out of it.
     */
    private fun showPermissionExplanationAttachmentDialog() {
        val builder =
            AlertDialog.Builder(this@IncidentReportingActivity)
        builder.setTitle(resources.getString(R.string.app_name))
        // The positive button is given a null listener on purpose: the real handler is attached in
        // the show listener, so tapping it opens the settings page and dismisses the dialog.
        builder.setPositiveButton(resources.getString(R.string.settings).uppercase(Locale.getDefault()), null)
        builder.setMessage(resources.getString(R.string.storage_permission_attachment_explanation))
        mAlertDialog = builder.create()
        if (mAlertDialog != null) mAlertDialog!!.setCancelable(false)
        if (mAlertDialog != null) {
            // getButton returns a button only once the dialog is showing, which is why the color
            // and click handler are set inside the show listener.
            mAlertDialog!!.setOnShowListener {
                val btnPositive: Button? =  if (mAlertDialog != null) mAlertDialog!!.getButton(
                    AlertDialog.BUTTON_POSITIVE) else null
                btnPositive!!.setTextColor(getColor(R.color.colorPrimary))
                btnPositive.setOnClickListener {
                    val i = Intent()
                    i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    i.data = Uri.fromParts("package", packageName, null)
                    this@IncidentReportingActivity.startActivity(i)
                    if (mAlertDialog != null) mAlertDialog!!.dismiss()
                }
            }
        }
        if (mAlertDialog != null) mAlertDialog!!.show()
    }

    /**
     * Below Android 13 the denied storage permission is explained with this dialog, which offers
     * only the button to the app settings.
     */
    private fun showPermissionExplanationDialog() {
        val builder =
            AlertDialog.Builder(this@IncidentReportingActivity)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setPositiveButton(resources.getString(R.string.settings).uppercase(Locale.getDefault()), null)
        builder.setMessage(resources.getString(R.string.storage_permission_explanation))
        mAlertDialog = builder.create()
        if (mAlertDialog != null) mAlertDialog!!.setCancelable(false)
        if (mAlertDialog != null) {
            mAlertDialog!!.setOnShowListener {
                val btnPositive: Button? =  if (mAlertDialog != null) mAlertDialog!!.getButton(
                    AlertDialog.BUTTON_POSITIVE) else null
                btnPositive!!.setTextColor(getColor(R.color.colorPrimary))
                btnPositive.setOnClickListener {
                    val i = Intent()
                    i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    i.data = Uri.fromParts("package", packageName, null)
                    this@IncidentReportingActivity.startActivity(i)
                    if (mAlertDialog != null) mAlertDialog!!.dismiss()
                }
            }
        }
        if (mAlertDialog != null) mAlertDialog!!.show()
    }

    /**
     * Starts the app's own multi-pick screen through its custom action; results come back under
     * request code 6, with the chosen paths in the "all_path" extra.
     */
    private fun galleryFunction() {
        // The intent names only an action, so an activity that handles it must be installed, or
        // startActivityForResult throws.
        val intent = Intent("com.rennonor.ACTION_MULTIPLE_PICK")
        intent.putExtra("NEEDTEXT", false)
        intent.putExtra("tag_ids", "photo")
        startActivityForResult(intent, 6)
    }

    /**
     * Prepares a file path, turns it into a FileProvider content URI for the camera app to write
     * to, saves that URI with setCameraURI, and starts the capture under
     * ATTACHMENT_TYPE_IMAGE_CAPTURE.
     */
    private fun cameraFunction() {
        val rnd = Random()
        // The name uses a random number below 100000, so two captures can land on the same file
        // name and the later one overwrites the earlier file.
        this.imageFilePath = StorageUtil.getExternalFilesDir().toString() +
                "/School Diary/Media/School Diary Images/School_Diary_" + rnd.nextInt(100000) + ".jpg"
        // The authority string must match the provider declared in the app manifest, and the path
        // must sit under a directory that provider exposes, or getUriForFile throws.
        val photoURI: Uri = FileProvider.getUriForFile(
            this,
            "com.rennonor.SchoolDiary.provider", File(imageFilePath)
        )
        val imagePath: String = photoURI.toString()
        // The saved URI is read back by getCameraURI in onActivityResult and passed to the media
        // scan there.
        setCameraURI(imagePath, this@IncidentReportingActivity)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        startActivityForResult(cameraIntent, ATTACHMENT_TYPE_IMAGE_CAPTURE)
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker or camera, is ignored. Otherwise
     * the request code chooses the branch: 88 for contacts, the capture code for the camera and 6
     * for the gallery.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Logger.logger("Attached Text= " + requestCode)
        if (resultCode == RESULT_OK) {
            try {
                // The keyboard is hidden on return from the picker or camera; any failure there is
                // only printed, so it cannot block handling the result.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The picker's list replaces the whole selection, and sortContacts then rebuilds both
            // id lists from it.
            if (requestCode == 88) {
                // The !! and the cast require the picker to return a non-null intent with the
                // "selectedContacts" list.
                selectedContacts = (intent!!.getSerializableExtra("selectedContacts")) as ArrayList<Any>
                binding.textSelectedContacts.text = getString(
                    R.string.label_selected_contacts_count,
                    selectedContacts.size
                )

                /*
                 * based on the type of selected contacted, sorting into students and myContacts
                 */
                sortContacts(selectedContacts)

            } else if (requestCode == ATTACHMENT_TYPE_IMAGE_CAPTURE) {
                // Any exception while handling the capture is printed and shown as a "try again"
                // toast, so the photo is simply not attached.
                try {
                    val imagePath: Uri? = getCameraURI(this)
                    // Below Android 13 the photo is added only while the storage permission is
                    // held; otherwise the permission is requested and this capture is not added,
                    // even if the request is granted later.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            Logger.logger("Attached Text= $imagePath")
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE1
                            )
                        } else {
                            // Only the one captured path is passed, so this photo replaces
                            // whatever the chosen grid and its attachment list held before.
                            BitmapUtils.scanFile(this, imagePath.toString())
                            val filePath: ArrayList<String> = java.util.ArrayList<String>()
                            filePath.add(imageFilePath)
                            setImagesToGrid(filePath, false, isResolutionMedia)
                            Logger.logger("filePath =1 $imageFilePath")
                        }
                    } else {
                        BitmapUtils.scanFile(this, imagePath.toString())
                        val filePath: ArrayList<String> = java.util.ArrayList<String>()
                        filePath.add(imageFilePath)
                        setImagesToGrid(filePath, false, isResolutionMedia)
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
            } else if (requestCode == 6) {
                // The !! requires the gallery screen to return an intent; a null or empty path
                // list does nothing.
                val filePath = intent!!.getStringArrayListExtra("all_path")
                val reason = intent.getStringExtra("TEXT")
                Logger.logger("Attached Text=$reason")
                if (filePath != null && filePath.size > 0) {
                    try {
                        val newFilePath = ArrayList<String>()
                        for (i in 0 until filePath.size) {
                            // Paths already inside the app's own image folder are used as they
                            // are; any other image is compressed first, and the path returned by
                            // compressImage is what gets shown and encoded.
                            if (filePath[i].contains(StorageUtil.getExternalFilesDir().toString() + "/School Diary/Media/School Diary Images/")) {
                                newFilePath.add(filePath[i])
                            } else {
                                newFilePath.add(
                                    BitmapUtils.compressImage(
                                        filePath[i],
                                        this
                                    )
                                )
                                // The media scan is run on the original picked path, not on the
                                // compressed copy.
                                BitmapUtils.scanFile(this, filePath[i])
                            }
                        }
                        Logger.logger("filePath = " + Gson().toJson(newFilePath))
                        // The new set of paths replaces the grid and attachment list that
                        // isResolutionMedia points to; earlier picks are not merged in.
                        if (newFilePath.size > 0) {
                            setImagesToGrid(newFilePath, false, isResolutionMedia)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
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
     * Shows the given paths in the resolution or incident grid with a height based on the item
     * count. In edit mode it also wires taps to a preview dialog, and for local files it replaces
     * the matching attachment list with Base64 copies.
     */
    private fun setImagesToGrid(
        filePath: ArrayList<String>,
        isUrl: Boolean,
        isResolution: Boolean
    ) {


        // The adapter receives the list the caller passes in, so each call shows only that list,
        // never a merge with earlier ones.
        val adapter =
            DaycareGridPhotoPostAdapter(
                this,
                filePath
            )
        if (isResolution) {
            binding.gridViewResolution.visibility = View.VISIBLE
            val layoutParams: ViewGroup.LayoutParams =
                binding.gridViewResolution.layoutParams
            // The height steps by 350 for every three items: 1 to 3 items give 350, 4 to 6 give
            // 700, 7 to 9 give 1050 and 10 or more give 1400. For example, 5 images give 700. With
            // zero items the current height is kept.
            if (1 <= filePath.size && filePath.size < 4) {
                layoutParams.height = 350
            } else if (4 <= filePath.size && filePath.size < 7) {
                layoutParams.height = 700
            } else if (7 <= filePath.size && filePath.size < 10) {
                layoutParams.height = 1050
            } else if (filePath.size > 9) {
                layoutParams.height = 1400
            }
            binding.gridViewResolution.layoutParams = layoutParams
            binding.gridViewResolution.adapter = adapter
            adapter.notifyDataSetChanged()



        } else {
            binding.gridViewIncidentAttachments.visibility = View.VISIBLE
            val layoutParams: ViewGroup.LayoutParams =
                binding.gridViewIncidentAttachments.layoutParams
            if (1 <= filePath.size && filePath.size < 4) {
                layoutParams.height = 350
            } else if (4 <= filePath.size && filePath.size < 7) {
                layoutParams.height = 700
            } else if (7 <= filePath.size && filePath.size < 10) {
                layoutParams.height = 1050
            } else if (filePath.size > 9) {
                layoutParams.height = 1400
            }
            binding.gridViewIncidentAttachments.layoutParams = layoutParams
            binding.gridViewIncidentAttachments.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        // Preview taps are wired only in edit mode, and the preview lists come from the server
        // attachment fields, not from the paths shown in the grid.
        if (isEdit) {
            binding.gridViewIncidentAttachments.setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                val transaction = this.supportFragmentManager.beginTransaction()
                val imagePreviewFragment: ImagePreviewFragment = ImagePreviewFragment(
                    position,
                    convertToMediaDetails(incidentAttachments)
                )
                imagePreviewFragment.show(transaction, "ImagePreviewFragment")
            }
            binding.gridViewResolution.setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                val transaction = this.supportFragmentManager.beginTransaction()
                val imagePreviewFragment: ImagePreviewFragment = ImagePreviewFragment(
                    position,
                    convertToMediaDetails(resolutionmediaAttachments)
                )
                imagePreviewFragment.show(transaction, "ImagePreviewFragment")
            }
        }

        // Server paths are never encoded. For local files the target list is picked by the
        // isResolutionMedia field, not by the isResolution parameter.
        if (!isUrl) {
            if (isResolutionMedia)
                resolutionAttachments = convertToBase64(filePath)

            else
                incidentAttachments = convertToBase64(filePath)

        }

    }

    /**
     * Builds preview entries in the same order as the attachments, taking the file name from media
     * and the URL from mediaPath, and labels every entry as image/jpg.
     */
    private fun convertToMediaDetails(incidentAttachments: ArrayList<IncidentAttachment>): java.util.ArrayList<MediaDetails> {
        val mediaDetails: ArrayList<MediaDetails> = java.util.ArrayList()
        for (incidentAttachment: IncidentAttachment in incidentAttachments) {
            val details: MediaDetails = MediaDetails()
            details.fileName = incidentAttachment.media?.fileName
            details.mediaUrl =
                (incidentAttachment.mediaPath)
            details.type = "image/jpg"
            mediaDetails.add(details)
        }
        return mediaDetails
    }

    /**
     * Reads each path fully into memory and turns it into an IncidentAttachment whose media holds
     * the file name, a fixed image/jpg type and the Base64 text. The output keeps the input order,
     * minus any files that failed.
     */
    private fun convertToBase64(filePath: java.util.ArrayList<String>): java.util.ArrayList<IncidentAttachment> {
        var attachments: ArrayList<IncidentAttachment> = java.util.ArrayList()

        // A file that is missing or fails to read is skipped with a message, and the remaining
        // files are still encoded.
        for (path: String? in filePath) {
            try {
                val incidentMedia: IncidentMedia = IncidentMedia()
                val incidentAttachment: IncidentAttachment = IncidentAttachment()
                val f: File = File(path)
                val inputStream: InputStream = FileInputStream(f)
                val buffer: ByteArrayOutputStream = ByteArrayOutputStream()
                val bytes: ByteArray = ByteArray(1024)
                // The file is copied in 1024-byte chunks until read returns -1, which marks end of
                // file; the whole image stays in memory before encoding.
                var size: Int = inputStream.read(bytes)
                while (size != -1) {
                    buffer.write(bytes, 0, size)
                    size = inputStream.read(bytes)
                }
                // Base64.DEFAULT wraps the encoded text into lines of 76 characters, so the stream
                // value contains line breaks.
                val encodedStream: String =
                    Base64.encodeToString(buffer.toByteArray(), Base64.DEFAULT)
                // The stream is closed only after a full read; an exception thrown while reading
                // skips this line.
                inputStream.close()
                Logger.logger("file.getName() = " + f.name)
                // Only the bare file name is kept, not the directory path, so two picks with the
                // same name from different folders get the same fileName.
                incidentMedia.fileName = f.name
                incidentMedia.mimeType = "image/jpg"
                incidentMedia.stream = encodedStream
                incidentAttachment.media = incidentMedia
                attachments.add(incidentAttachment)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Toast.makeText(this, resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
            }
        }
        return attachments
    }


}
