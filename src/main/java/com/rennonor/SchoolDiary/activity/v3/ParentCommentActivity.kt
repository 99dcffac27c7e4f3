/*
 * Shows one parent concern thread: the concern's header details, its stored attachments, the
 * message history, and a compose area for replying with picked images or a PDF. Data comes from
 * the "Parent_concern" intent extra and the local SQLite helper, and message and status requests
 * go through ParentConcernViewModel, whose LiveData results reach observers registered once in
 * onCreate. init must run before observers and showImage, because they read the views, view model,
 * database handle and prefs it assigns. After any pause, onResume runs init again and requests the
 * messages anew. Picked files are held as URIs in selectedImages until a send turns them into
 * Base64 attachments.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.adapter.AttachmentAdapter
import com.rennonor.SchoolDiary.adapter.ChannelDetailAdapter
import com.rennonor.SchoolDiary.adapter.ParentCommentAdapter
import com.rennonor.SchoolDiary.databinding.ActivityParentCommentBinding
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.fragments.AttachmentOptionsFragment
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.Concern
import com.rennonor.SchoolDiary.pojo.MessageConcern
import com.rennonor.SchoolDiary.pojo.UpdateUserConcern
import com.rennonor.SchoolDiary.util.Constants.ConcernStatus
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.viewmodels.ParentConcernViewModel

import java.io.ByteArrayOutputStream
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each implemented interface is a callback entry point: the attachment options fragment calls
 * onOptionSelected, AttachmentAdapter calls clicked, ParentCommentAdapter calls closeTicket, and
 * the thumbnail adapter calls ImageClicked and ItemRmoved. Implementing CoroutineScope lets click
 * handlers and observers call launch directly on this activity.
 */
class ParentCommentActivity : AppCompatActivity(), AttachmentOptionsFragment.Listener, AttachmentAdapter.ClickListener, CoroutineScope, ParentCommentAdapter.CloseTicketAdmin, ParentCommentThumbnailAdapter.ImageClickListener {
    private lateinit var parentConcernViewModel: ParentConcernViewModel
    /**
     * Works with list as one of two alternating buffers in the message observer; at most one of
     * the two holds the batch being shown after a non-empty delivery.
     */
    private lateinit var templist: ArrayList<MessageConcern>
    private lateinit var list: ArrayList<MessageConcern>
    private lateinit var childGrade: TextView
    private lateinit var assignTo: TextView
    private lateinit var listView: RecyclerView
    private lateinit var send: ImageButton
    private lateinit var name: TextView
    private lateinit var date: TextView
    private lateinit var message: TextView
    private lateinit var listAdapter: ParentCommentAdapter
    private lateinit var editMessage: EditText
    private lateinit var scrollView: NestedScrollView
    private lateinit var createMessage: ImageButton
    private lateinit var category: TextView
    private lateinit var attachmentView: ImageView
    /**
     * Set in init from the intent extra; every status check, assignee check and request in this
     * class reads it, so it must be assigned before observers fire.
     */
    private lateinit var concernsDetails: Concern
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others; onDestroy
     * cancels it, which stops any send still running.
     */
    val sJob = SupervisorJob()
    private lateinit var db: SqliteHelper.DatabaseHandler
    /**
     * Read once when the activity object is built, so the same user id is used for the database,
     * prefs and every view model request.
     */
    private var loggedInUserId = AppRennonor.getLoggedInUserId()
    private lateinit var progressView: ProgressView
    /**
     * Toggle for the name header: true while the grade line and the up arrow are shown.
     */
    private var isClisked = false
    private lateinit var satisfiedText: RelativeLayout
    private lateinit var unSatisfiedText: RelativeLayout
    private lateinit var lyCompose: LinearLayout
    private lateinit var dialog: Dialog
    private var sharebtn: RelativeLayout? = null
    private lateinit var ticketLayout: RelativeLayout
    private lateinit var textClosed: TextView
    private lateinit var name_layout: RelativeLayout
    private lateinit var tv_createdtime: TextView
    private lateinit var attachmentCard: RelativeLayout
    private lateinit var card_view: CardView
    private lateinit var binding: ActivityParentCommentBinding
    private lateinit var imgUp: ImageView
    private lateinit var imgDown: ImageView
    private var IsFromNotification: Boolean = false

    private lateinit var pc_scroll: androidx.core.widget.NestedScrollView
    private lateinit var thmblist: RecyclerView
    private lateinit var thumbnailAdapter: ParentCommentThumbnailAdapter
    private lateinit var context: Context
    /**
     * Order matches the thumbnails given to the thumbnail adapter, so a removal position reported
     * by that adapter indexes this list directly.
     */
    private val selectedImages = mutableListOf<Uri>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    /**
     * Set on every pause and cleared once onResume has rebuilt the screen, so the first resume
     * after onCreate does not load the messages a second time.
     */
    private var needsRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        IsFromNotification = intent.hasExtra("Is_Notification")
        needsRefresh = false // Ensure no unnecessary refresh
        // init must come before observers and showImage, which use the view model, views, prefs
        // and database handle it assigns.
        init()
        observers()

        showImage()
        Log.d(
            "ParentCommentAdapter",
            "sizeofComment===2=" + list.size
        )
        // Called after the observers are registered, so the message LiveData already has an
        // observer when the view model posts the list.
        callMessageApi()
    }

    override fun onDestroy() {
        sJob.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Any pause, including one caused by opening a file picker, sets this flag, so the screen
        // is rebuilt on the next resume.
        needsRefresh = true // Mark that we need a refresh on resume
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Running init again creates a new adapter and fresh empty message lists; the
            // observers from onCreate are not registered again, but they read these fields, so
            // they use the new instances.
            init()
            callMessageApi()
            needsRefresh = false // Reset the flag after refreshing
        }
    }

    /**
     * Wraps the base context in a configuration built from the saved language before super is
     * called, so resources load in that language. Locale.setDefault also changes the process-wide
     * default locale.
     */
    override fun attachBaseContext(base: Context) {
        val language = PreferenceManagerKt.getLanguage(base)
        val config = Configuration(base.resources.configuration)
        val locale = Locale(language)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(config, locale)
        val context = base.createConfigurationContext(config)
        Log.d("attach", "attachBaseContext" + language)
        super.attachBaseContext(context)
    }

    private fun init() {
        binding.toolbar.title = getString(R.string.comments)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        context = this
        // If opening the per-user database throws, the error is recorded with Crashlytics and
        // printed, and init goes on.
        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        attachmentIcon = findViewById(R.id.attachmentIcon)
        pc_scroll = findViewById(R.id.tv_scrollView)
        thmblist = findViewById(R.id.pc_thumbnail)
        // Thumbnails of picked files scroll horizontally under the compose box.
        thmblist.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        thumbnailAdapter = ParentCommentThumbnailAdapter(context, this)
        // ViewModelProviders.of scopes the view model to this activity, so the instance that init
        // fetches again on resume is the same one the observers are attached to.
        parentConcernViewModel = ViewModelProviders.of(this)[ParentConcernViewModel::class.java]
        listView = findViewById(R.id.rv_parentComment)
        send = findViewById(R.id.btnSendText)
        name = findViewById(R.id.tv_name)
        childGrade = findViewById(R.id.child_grade)
        assignTo = findViewById(R.id.value_assignTo)
        date = findViewById(R.id.tv_date)
        message = findViewById(R.id.tv_message)
        editMessage = findViewById(R.id.edtMessage)
        scrollView = findViewById(R.id.tv_scrollView)
        createMessage = findViewById(R.id.btnSendText)
        imgList = findViewById(R.id.img_list)
        progressView = findViewById(R.id.progressView)
        category = findViewById(R.id.tv_category)
        satisfiedText = findViewById(R.id.satisfied_layout)
        unSatisfiedText = findViewById(R.id.not_satisfied_layout)
        lyCompose = findViewById(R.id.lyCompose)
        ticketLayout = findViewById(R.id.ticket_layout)
        textClosed = findViewById(R.id.text_close)
        name_layout = findViewById(R.id.layout_name)
        tv_createdtime = findViewById(R.id.tv_create_time)
        attachmentCard = findViewById(R.id.attachment_layout)
        card_view = findViewById(R.id.card_layout)
        prefs = UserPreferenceManager.forUser(loggedInUserId, context)
        list = ArrayList()
        templist = ArrayList()
        listView.layoutManager = LinearLayoutManager(context)
        attachmentView = findViewById(R.id.buttonAttachment)
        // Precondition: the launching intent must carry a Concern under "Parent_concern" with a
        // non-null id; otherwise the cast or the !! throws here.
        concernsDetails = intent.getSerializableExtra("Parent_concern") as Concern
        // Stores the concern id in per-user prefs as the current concern.
        prefs.concernId = concernsDetails.id!!
        name.text = concernsDetails.childDetails.childName.toString()
        childGrade.text = concernsDetails.childDetails.gradeName.toString()
        imgDown = findViewById(R.id.img_down)
        imgUp = findViewById(R.id.img_up)
        // Writes true for this concern id through both database helpers as soon as the screen
        // opens.
        db.updateConcernId(concernsDetails.id!!, true)
        db.addUnreadMessageStatus(concernsDetails.id!!, true)
        // Each tap flips isClisked and swaps the grade line and the up and down arrows between
        // visible and gone.
        name_layout.setOnClickListener {
            if (!isClisked) {
                isClisked = true
                childGrade.visibility = View.VISIBLE
                imgUp.visibility = View.VISIBLE
                imgDown.visibility = View.GONE
            } else {
                isClisked = false
                childGrade.visibility = View.GONE
                imgUp.visibility = View.GONE
                imgDown.visibility = View.VISIBLE
            }
        }
        // If several assignees are flagged primary, the last one in the list wins; if none is, the
        // assignee text is left as the layout sets it. Every entry's primary flag must be non-null
        // because of the !!.
        var primaryAssigneeName: String? = null
        for (i in concernsDetails.assignedTo.indices) {
            val isPrimary = concernsDetails.assignedTo[i].primary!!
            if (isPrimary) {
                primaryAssigneeName = concernsDetails.assignedTo[i].name
            }
        }
        primaryAssigneeName?.let {
            assignTo.text = primaryAssigneeName
        }
        date.text = DateUtils.getDate(concernsDetails.createdOn, false)
        message.text = concernsDetails.initialMessage.text
        category.text = concernsDetails.subCategoryName
        // stackFromEnd anchors the list to the bottom, so a short thread sits near the compose
        // box. This manager replaces the one set a few lines earlier.
        val manager = LinearLayoutManager(context)
        listView.layoutManager = manager
        manager.stackFromEnd = true
        listAdapter = ParentCommentAdapter(
            context,
            list, concernsDetails, loggedInUserId, this
        )
        listView.adapter = listAdapter
        // Becomes true only when an assignment entry has the logged-in user's id and canReply set;
        // entries with a null id are skipped.
        var itConrainsRoleForUser = false
        for (i in concernsDetails.assignedTo.indices) {
            if (concernsDetails.assignedTo[i].assignedToId != null) {
                if (loggedInUserId == concernsDetails.assignedTo[i].assignedToId!!) {
                    val isChecked = concernsDetails.assignedTo[i].canReply
                    if (isChecked) {
                        itConrainsRoleForUser = true
                    }
                }
            }
        }
        // Requires a non-null role. For the role "User": status 2 shows card_view and hides the
        // compose row, any other status, null included, shows the compose row, and status 0 then
        // hides all three views.
        if (prefs.userRole!!.equals("User", ignoreCase = true)) {
            if (concernsDetails.status == null || concernsDetails.status != 2) {
                card_view.visibility = View.GONE
                lyCompose.visibility = View.VISIBLE
                attachmentView.visibility = View.VISIBLE
            } else {
                card_view.visibility = View.VISIBLE
                lyCompose.visibility = View.GONE
                attachmentIcon.visibility = View.GONE
            }
            if (concernsDetails.status != null) {
                if (concernsDetails.status == 0) {
                    card_view.visibility = View.GONE
                    lyCompose.visibility = View.GONE
                    attachmentIcon.visibility = View.GONE
                }
            }
        } else {
            // Non-"User" roles take the status from the locally stored copy of the concern, not
            // from the intent extra, when deciding whether an assignee who can reply gets the
            // compose row.
            val parentConcerndata = db.getParentConcern(concernsDetails.id!!)
            if (itConrainsRoleForUser) {
                if (parentConcerndata.status == null || parentConcerndata.status != 2) {
                    card_view.visibility = View.GONE
                    lyCompose.visibility = View.VISIBLE
                    attachmentView.visibility = View.VISIBLE
                } else {
                    card_view.visibility = View.GONE
                    lyCompose.visibility = View.GONE
                    attachmentIcon.visibility = View.GONE
                }
            } else {
                card_view.visibility = View.GONE
                lyCompose.visibility = View.GONE
                attachmentIcon.visibility = View.GONE
            }
            // For branchAdmin and Principal this block runs after the assignee decision and
            // replaces it, using the status from the intent extra: compose is shown unless the
            // status is 2 or 0, whatever canReply says.
            if (prefs.userRole.equals("branchAdmin", ignoreCase = true) ||
                prefs.userRole.equals("Principal", ignoreCase = true)
            ) {
                if (concernsDetails.status == null || concernsDetails.status != 2) {
                    card_view.visibility = View.GONE
                    lyCompose.visibility = View.VISIBLE
                    attachmentView.visibility = View.VISIBLE
                } else {
                    card_view.visibility = View.GONE
                    lyCompose.visibility = View.GONE
                    attachmentIcon.visibility = View.GONE
                }
                if (concernsDetails.status != null) {
                    if (concernsDetails.status == 0) {
                        card_view.visibility = View.GONE
                        lyCompose.visibility = View.GONE
                        attachmentIcon.visibility = View.GONE
                    }
                }
            }
        }
        lyCompose.setOnClickListener {
            // post defers the scroll until the pending layout pass has run, so fullScroll sees the
            // final content height.
            scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        }
        val time = DateUtils.getCommentTime(
            concernsDetails.createdOn
        )
        tv_createdtime.text = time
        // Satisfied closes the concern and not-satisfied reopens it; both go through sendStatus,
        // and success is handled by the statusSubmitted observer.
        satisfiedText.setOnClickListener { sendStatus(ConcernStatus.CLOSED.value) }
        unSatisfiedText.setOnClickListener {
            sendStatus(
                ConcernStatus.REOPENED_By_PARENT.value
            )
        }
        // Runs updateUserMessage in this activity's scope on the main thread; the coroutine ends
        // if the activity is destroyed.
        createMessage.setOnClickListener { launch { updateUserMessage() } }
        // The attachment icon follows the compose row's visibility, except for the "User" role,
        // where it is always hidden.
        attachmentIcon.visibility = lyCompose.visibility
        if (prefs.userRole.equals("User", ignoreCase = true)) {
            attachmentIcon.visibility = View.GONE
        }
        attachmentIcon.setOnClickListener {
            navigateTo()
        }
        // This is the last visibility write, so attachmentView ends gone in every branch above.
        attachmentView.visibility = View.GONE
    }

    private fun observers() {
        // Only true values show the toast; false values are ignored.
        parentConcernViewModel.somethingWentWrong.observe(this, { aBoolean ->
            if (aBoolean) {
                Toast.makeText(this@ParentCommentActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        })
        // A successful send or update reloads the thread through callMessageApi, so new messages
        // arrive through the message observer below.
        parentConcernViewModel.isResponseSuccess!!.observe(this, { aBoolean ->
            if (aBoolean) {
                launch { callMessageApi() }
            }
        })
        parentConcernViewModel.showMsgProgress.observe(this, { aBoolean ->
            Log.d("showMsgProgress", "showMsgProgress===" + aBoolean)
            if (aBoolean) {
                progressView.visibility = View.VISIBLE
                progressView.start()
            } else {
                progressView.visibility = View.GONE
                progressView.stop()
            }
        })
        // After a confirmed status change the user is taken to ParentConcernActivity. CLEAR_TOP
        // removes activities above an existing instance in the task, and this screen finishes as
        // well.
        parentConcernViewModel.statusSubmitted.observe(this, { aBoolean ->
            if (aBoolean) {
                Toast.makeText(this@ParentCommentActivity, "Status Updated", Toast.LENGTH_SHORT).show()
                val intent = Intent(this, ParentConcernActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        })
        // Handled like statusSubmitted, but the toast asks the user to try again after the
        // ticket's status has been changed elsewhere.
        parentConcernViewModel.currentStatus.observe(this, { aBoolean ->
            if (aBoolean) {
                Toast.makeText(this@ParentCommentActivity, "Ticket status changed , please try again", Toast.LENGTH_SHORT).show()
                val intent = Intent(this, ParentConcernActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        })
        // Handles each message list the view model posts: it records a true unread status for each
        // message's concern id, shows the new batch, and decides whether the close ticket row is
        // offered. Any exception inside the try block is discarded, and the status check after it
        // still runs.
        parentConcernViewModel.message!!.observe(this, androidx.lifecycle.Observer { newMessages: ArrayList<MessageConcern> ->
            try {
                for (i in newMessages.indices) {
                    db.addUnreadMessageStatus(newMessages[i].concernId!!, true)
                }
                pc_scroll.fullScroll(android.view.View.FOCUS_DOWN)
                Log.d("message", "${Gson().toJson(templist)} ${Gson().toJson(list)}")
                // Each non-empty batch replaces what is shown. For example, a batch of 3 fills
                // templist and clears list, and templist is shown. A next batch of 2 goes into
                // list, which was just cleared, and empties templist, so only those 2 are shown.
                // An empty batch changes neither list.
                if (templist.isEmpty()) {
                    if (newMessages.size > 0) {
                        templist.addAll(newMessages)
                        list.clear()
                    }
                } else {
                    if (newMessages.size > 0) {
                        list.addAll(newMessages)
                        templist.clear()
                    }
                }
                // Whichever buffer is non-empty is given to the adapter, and the view scrolls to
                // its last item.
                if (templist.isEmpty()) {
                    listAdapter.updateList(list)
                    listView.scrollToPosition(list.size - 1)
                    listAdapter.notifyDataSetChanged()
                } else {
                    listAdapter.updateList(templist)
                    listView.scrollToPosition(templist.size - 1)
                    listAdapter.notifyDataSetChanged()
                }
                Log.d(
                    "PARENTCOMMENTACTIVITY",
                    "ISLISTEMPTY===1=" + prefs.isListEmpty
                )
                // When prefs mark the list as empty the RecyclerView is hidden. The close-ticket
                // logic is the same in both branches; only the RecyclerView's visibility differs.
                if (prefs.isListEmpty == true) {
                    listView.visibility = View.GONE
                    // With status 2 or 0 the close option is not touched. The "User" role gets the
                    // ticket row hidden. Other roles see it if an assignment entry for them has
                    // canClose, or if their role is branchAdmin or principal.
                    if (concernsDetails.status == 2 || concernsDetails.status == 0) {
                        listAdapter.notifyDataSetChanged()
                    } else if (!UserPreferenceManager.forUser(loggedInUserId, context).userRole
                            .equals("User", ignoreCase = true)
                    ) {
                        // Same scan as the canReply scan in init, but it reads canClose. It is
                        // true only if an entry with the user's id allows closing.
                        var canUserClose = false
                        for (i in concernsDetails.assignedTo.indices) {
                            if (concernsDetails.assignedTo[i].assignedToId != null) {
                                if (loggedInUserId == concernsDetails.assignedTo[i].assignedToId!!) {
                                    val canClose = concernsDetails.assignedTo[i].canClose
                                    if (canClose) {
                                        canUserClose = true
                                    }
                                }
                            }
                        }
                        if (canUserClose || UserPreferenceManager.forUser(
                                loggedInUserId,
                                context
                            ).userRole.equals("branchAdmin", ignoreCase = true) ||
                            UserPreferenceManager.forUser(loggedInUserId, context).userRole.equals(
                                "principal",
                                ignoreCase = true
                            )
                        ) {
                            ticketLayout.visibility = View.VISIBLE
                            textClosed.text = getString(R.string.close_ticket)
                            listAdapter.notifyDataSetChanged()
                            // Tapping the row opens a yes/no dialog instead of sending the close
                            // request straight away.
                            ticketLayout.setOnClickListener { v ->
                                showPopup()
                            }
                        }
                    } else {
                        ticketLayout.visibility = View.GONE
                        listAdapter.notifyDataSetChanged()
                    }
                } else {
                    listView.visibility = View.VISIBLE
                    if (concernsDetails.status == 2 || concernsDetails.status == 0) {
                        listAdapter.notifyDataSetChanged()
                    } else if (!UserPreferenceManager.forUser(loggedInUserId, context).userRole
                            .equals("User", ignoreCase = true)
                    ) {
                        var canUserClose = false
                        for (i in concernsDetails.assignedTo.indices) {
                            if (concernsDetails.assignedTo[i].assignedToId != null) {
                                if (loggedInUserId == concernsDetails.assignedTo[i].assignedToId!!) {
                                    val canClose = concernsDetails.assignedTo[i].canClose
                                    if (canClose) {
                                        canUserClose = true
                                    }
                                }
                            }
                        }
                        if (canUserClose || UserPreferenceManager.forUser(
                                loggedInUserId,
                                context
                            ).userRole.equals("branchAdmin", ignoreCase = true) ||
                            UserPreferenceManager.forUser(loggedInUserId, context).userRole.equals(
                                "principal",
                                ignoreCase = true
                            )
                        ) {
                            ticketLayout.visibility = View.VISIBLE
                            textClosed.text = getString(R.string.close_ticket)
                            listAdapter.notifyDataSetChanged()
                            ticketLayout.setOnClickListener { v ->
                                showPopup()
                            }
                        }
                    } else {
                        ticketLayout.visibility = View.GONE
                        listAdapter.notifyDataSetChanged()
                    }
                }
            } catch (ignore: Exception) {
            }

            // Runs outside the try block, so it applies after each delivery even if the update
            // above threw. For status 1 or 4 it can only hide the close row, never show it.
            if (concernsDetails.status == 1 || concernsDetails.status == 4) {
                if (!UserPreferenceManager.forUser(loggedInUserId, context).userRole
                        .equals("User", ignoreCase = true)
                ) {
                    // Hide the close option as soon as any assignee is not the logged-in user
                    for (i in concernsDetails.assignedTo.indices) {
                        if (concernsDetails.assignedTo[i].assignedToId == null ||
                            loggedInUserId != concernsDetails.assignedTo[i].assignedToId!!
                        ) {
                            ticketLayout.visibility = View.GONE
                            break
                        }
                    }
                }
            }
        })
    }

    /**
     * Both the dialog and the adapter callback route through here, so every status change uses the
     * same view model call.
     */
    private fun sendStatus(key: Int) {
        callStatusApi(key)
    }

    private fun callStatusApi(key: Int) {
        // The concern id and the status key are sent as strings. The outcome comes back through
        // the statusSubmitted or currentStatus observers.
        parentConcernViewModel.updateStatus(
            loggedInUserId,
            concernsDetails.id.toString(), key.toString()
        )
    }

    /**
     * Builds the attachment grid from the attachments stored locally for this concern. The card is
     * shown only when at least one exists, and the URL list is also saved to prefs as tempImage,
     * including when it is empty.
     */
    private fun showImage() {
        images = ArrayList()
        attachments = ArrayList()
        attachments.addAll(db.getChannelAttachments(concernsDetails.id!!))
        Log.d("ParentCommentActivity", "concernIdImageList===" + concernsDetails.id)
        if (attachments.size != 0) {
            attachmentCard.visibility = View.VISIBLE
            run {
                var index = 0
                // Copies each attachment's url in order, so images[i] matches attachments[i].
                while (index < attachments.size) {
                    images.add(attachments[index].url)
                    index++
                }
            }
        } else {
            attachmentCard.visibility = View.GONE
        }
        prefs.tempImage = images
        // Two columns; the adapter gets the concern and the URL list, and this activity as its
        // click listener.
        val gridLayoutManager = GridLayoutManager(this, 2)
        imgList.layoutManager = gridLayoutManager
        attachmentAdapter = AttachmentAdapter(this, concernsDetails, images, this)
        imgList.adapter = attachmentAdapter
        attachmentAdapter.notifyDataSetChanged()
    }

    private lateinit var imgList: RecyclerView
    private lateinit var images: ArrayList<String>

    /**
     * Sends the typed text with every selected file. Whitespace-only input is rejected with a
     * toast before anything is read. The local editMessage string shadows the EditText field, so
     * the field is reached later through this.
     */
    internal suspend fun updateUserMessage() {
        val editMessage = editMessage.text.toString()
        if (editMessage.isEmpty() || editMessage.isBlank()) {
            Toast.makeText(context, "Please Enter Some Message", Toast.LENGTH_SHORT).show()
            return
        }
        val attachments = ArrayList<Attachment>()
        // Takes a snapshot of the selection before leaving the main thread, so changes to
        // selectedImages during the read do not affect this send.
        val picked = selectedImages.toList()
        withContext(Dispatchers.Default) {
            for (index in picked.indices) {
                // Each URI is read fully in 1024-byte chunks and Base64 encoded. For example, 3000
                // bytes become 4000 characters, and Base64.DEFAULT adds line breaks. A URI whose
                // stream cannot be opened is skipped without a message.
                context.contentResolver.openInputStream(picked[index])?.use { inputStream ->
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        byteArrayOutputStream.write(buffer, 0, len)
                    }
                    val bytes = byteArrayOutputStream.toByteArray()
                    val base64String = Base64.encodeToString(bytes, Base64.DEFAULT)
                    val attachment = Attachment().apply {
                        stream = base64String
                        fileName = getFileNameFromUri(this@ParentCommentActivity.context, picked[index])
                        // Falls back to "image/jpg" when the resolver reports no type, including
                        // for files picked through the PDF option.
                        mimeType = this@ParentCommentActivity.context.contentResolver.getType(picked[index]) ?: "image/jpg"
                    }
                    attachments.add(attachment)
                }
            }
        }
        // Back on the main thread after withContext. The request carries concernMessageNewerThan
        // from prefs, and its success triggers a reload through the isResponseSuccess observer.
        val userConcern = UpdateUserConcern(concernsDetails.id, editMessage, attachments)
        parentConcernViewModel.updateConcernMessage(loggedInUserId, userConcern, prefs.concernMessageNewerThan)
        // Once the request is handed off, the selection, thumbnails, typed text, focus and
        // keyboard are all cleared, and the thumbnail list is detached.
        selectedImages.clear()
        thumbnailAdapter.clearImages()
        this.editMessage.text.clear()
        this.editMessage.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(this.editMessage.windowToken, 0)
        thmblist.adapter = null
    }
    /**
     * For content URIs the display name comes from the first row of the resolver query. If there
     * is none, the last path segment is used: "/docs/report.pdf" gives "report.pdf". With no path
     * either, "unknown_file" is returned.
     */
    fun getFileNameFromUri(context: Context, uri: Uri): String {
        var fileName: String? = null
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    fileName = it.getString(nameIndex)
                }
            }
        }
        if (fileName == null) {
            fileName = uri.path
            val cut = fileName?.lastIndexOf('/')
            if (cut != null && cut != -1) {
                fileName = fileName?.substring(cut + 1)
            }
        }

        return fileName ?: "unknown_file"
    }

    /**
     * The result comes back asynchronously through the message LiveData observer, not as a return
     * value.
     */
    internal fun callMessageApi() {
        // The stored concernMessageNewerThan is passed as it is, null included.
        parentConcernViewModel.getMessageList(loggedInUserId, prefs.concernMessageNewerThan)
    }

    /**
     * Builds a new dialog on each call and keeps it in the dialog field, so the listeners dismiss
     * the one currently shown. Yes sends a close request status and then dismisses; no only
     * dismisses.
     */
    private fun showPopup() {
        this.dialog = Dialog(context)
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.dialog.setContentView(R.layout.concern_close_layout)
        val yesText = this.dialog.findViewById<TextView>(R.id.yes_text)
        val noText = this.dialog.findViewById<TextView>(R.id.no_text)
        this.dialog.create()
        yesText.setOnClickListener {
            sendStatus(ConcernStatus.CLOSE_REQUESTED.value)
            this.dialog.dismiss()
        }
        noText.setOnClickListener { dialog.dismiss() }
        this.dialog.show()
    }

    /**
     * Home goes back. Every item is reported as handled, including ones this activity does not
     * recognise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * Forwards the tapped attachment list and id, the user id and this activity to
     * FullScreenDialog.newInstance.
     */
    override fun clicked(attachments: ArrayList<Attachment>, attachmentId: Long) {
        ChannelDetailAdapter.FullScreenDialog.newInstance(
            attachmentId,
            attachments,
            loggedInUserId,
            this,
            true
        )
    }

    private lateinit var attachmentIcon: ImageView

    private lateinit var prefs: UserPreferenceManager
    private lateinit var attachments: ArrayList<Attachment>
    private lateinit var attachmentAdapter: AttachmentAdapter

    /**
     * Called by the comment adapter; it sends the close request directly, without the confirmation
     * dialog that showPopup offers.
     */
    override fun closeTicket() {
        sendStatus(ConcernStatus.CLOSE_REQUESTED.value)
    }

    private fun navigateTo() {
        // The three true flags are passed through to AttachmentOptionsFragment.newInstance; the
        // choice comes back through onOptionSelected.
        AttachmentOptionsFragment.newInstance(
            true,
            true,
            true
        ).show(
            supportFragmentManager, "FullScreenDialog"
        )
    }

    /**
     * Request code 2 is a single PDF and 1 is one or more images; onActivityResult matches on
     * these codes. Any other option, or null, does nothing.
     */
    override fun onOptionSelected(option: AttachmentOptionsFragment.Option?) {
        when (option) {
            AttachmentOptionsFragment.Option.PDF -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "application/pdf"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                }
                startActivityForResult(Intent.createChooser(intent, "Select PDF"), 2)
            }
            AttachmentOptionsFragment.Option.GALLERY -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // Allow selecting multiple images
                }
                startActivityForResult(Intent.createChooser(intent, "Select Multiple Images"), 1)
            }
            else -> {
            }
        }
    }

  /**
   * A cancelled pick leaves the earlier selection unchanged. A successful pick replaces it instead
   * of adding to it, and the thumbnail list is detached while the data is rebuilt and reattached
   * afterwards.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      if (requestCode == 1 && resultCode == RESULT_OK) {
          thmblist.adapter = null
          selectedImages.clear()
          thumbnailAdapter.clearImages()
          Log.d("DataUri", Gson().toJson(data))
          if (data != null) {
              // Multiple selection returns the URIs in clipData, and a single pick returns one in
              // data.data; the latter must be non-null because of the !!.
              if (data.clipData != null) {
                  for (i in 0 until data.clipData!!.itemCount) {
                      val imageUri = data.clipData!!.getItemAt(i).uri
                      selectedImages.add(imageUri)
                  }
              } else {
                  val imageUri = data.data!!
                  selectedImages.add(imageUri)
              }
          }
          Log.d("DataUri", Gson().toJson(selectedImages))
          thumbnailAdapter.addImages(selectedImages)
          thumbnailAdapter.notifyDataSetChanged()
          thmblist.adapter = thumbnailAdapter
      } else if (requestCode == 2 && resultCode == RESULT_OK) {
          Log.d("DataUri", Gson().toJson(data))
          thmblist.adapter = null
          selectedImages.clear()
          thumbnailAdapter.clearImages()
          data?.data?.also {
              // Takes a persistable read grant on the PDF, so the URI can still be opened later
              // when the send reads it.
              contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
              selectedImages.add(it)
          }
          thumbnailAdapter.addImages(selectedImages)
          thumbnailAdapter.notifyDataSetChanged()
          thmblist.adapter = thumbnailAdapter
      }
  }

    /**
     * Called by the thumbnail adapter when a picked file is tapped.
     */
    override fun ImageClicked(uri: Uri) {
        // Opened in a viewer if the resolver reports a PDF type or the path text contains ".pdf".
        // The path must be non-null.
        if (contentResolver.getType(uri) == "application/pdf" || uri.path!!.contains(".pdf")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } else {
            // Images open in a full-screen translucent dialog with a fitted ImageView. A tap on
            // the image dismisses it, and Glide shows the no_media drawable while loading and on
            // error.
            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            
            val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(imageView)
                window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#88000000")))
                imageView.setOnClickListener { dismiss() }
            }

            Glide.with(dialog.context)
                .load(uri)
                .placeholder(R.drawable.no_media)
                .error(R.drawable.no_media)
                .into(imageView)

            dialog.show()
        }
    }

    /**
     * Keeps selectedImages in step with a thumbnail removed by the adapter; the position must be
     * within selectedImages, or removeAt throws.
     */
    override fun ItemRmoved(position: Int) {
        selectedImages.removeAt(position)
    }

}
