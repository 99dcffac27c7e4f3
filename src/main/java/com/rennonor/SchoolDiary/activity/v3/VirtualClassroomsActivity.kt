/*
 * Shows the signed-in user's virtual classrooms in a two-column grid, filled by a view model, and
 * opens a subject dialog when one is tapped. Channels load on creation and on swipe refresh, and
 * observers keep the grid, empty layout, spinner and error text in step. A Google Meet classroom
 * tapped with no Google account is stored, sign-in is launched, and onActivityResult sends the
 * account id, email and server auth code to googleMeetAuth; the googleAuthResult observer then
 * signs out or reopens the stored classroom. Dialog callbacks open the chosen link or confirm
 * replacing an active meeting, on main-thread coroutines tied to sJob.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.VirtualClassroomsRecyclerViewAdapter
import com.rennonor.SchoolDiary.databinding.ActivityVirtualClassroomsBinding
import com.rennonor.SchoolDiary.dialogs.VirtualClassroomSubjectsDialog
import com.rennonor.SchoolDiary.services.models.VirtualClassroomResponse
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.valueOrDefault
import com.rennonor.SchoolDiary.viewmodels.VirtualClassroomsActivityViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class VirtualClassroomsActivity :
    BaseActivity(), VirtualClassroomSubjectsDialog.Listener, CoroutineScope {

    /**
     * Parent job of this scope; as a supervisor, one failing child coroutine does not cancel the
     * others, and onDestroy cancels all children.
     */
    val sJob = SupervisorJob()
    private lateinit var viewModel: VirtualClassroomsActivityViewModel
    private lateinit var vcsAdapter: VirtualClassroomsRecyclerViewAdapter
    private lateinit var vcsRecylerView: RecyclerView
    private lateinit var binding: ActivityVirtualClassroomsBinding
    private lateinit var googleSignInClient: GoogleSignInClient
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds the classroom tapped while no Google account was signed in, so the googleAuthResult
     * observer can open it once sign-in succeeds.
     */
    private var selectedClassroom: VirtualClassroomResponse? = null

    /**
     * Read from preferences on every access, so onChannelSelect checks the role stored at that
     * moment.
     */
    private val userRole get() = UserPreferenceManager.forUser(loggedInUserId, this).userRole

    companion object {
        /**
         * Ties the intent started in the click handler to the matching branch in onActivityResult.
         */
        private const val RC_SIGN_IN = 152
    }

    /**
     * Every coroutine launched here runs on the main thread, so Toast and startActivity can be
     * called directly inside it.
     */
    override val coroutineContext: CoroutineContext
        get() = sJob + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVirtualClassroomsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val gsoBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .also {
                // Any role other than "user" also asks for the calendar events scope; a "user"
                // account gets only the default sign-in plus email.
                if (UserPreferenceManager.forUser(loggedInUserId, this).userRole != "user") {
                    it.requestScopes(Scope("https://www.googleapis.com/auth/calendar.events"))
                }
            }
        // The server auth code requested here is what onActivityResult later passes on to
        // googleMeetAuth.
        val gso = gsoBuilder.requestEmail()
            .requestServerAuthCode(
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com",
                true
            ) //this is to get refresh token for offline use.
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso) // create class instance

        //setup Toolbar
        binding.toolbar.apply {
            title = context.resources.getString(R.string.virtual_classroom)
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.btn_back)
            }
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("VC_MODULE_VISITED", null)

        viewModel = ViewModelProviders.of(this).get(VirtualClassroomsActivityViewModel::class.java)


        //Observers
        viewModel.channels.observe(this, { channelList ->
            if (channelList == null) return@observe
            // Three channels hide the empty layout and zero show it; a null list is skipped, so
            // the previous state stays.
            binding.noVcLayout.visibility = if (channelList.size > 0) View.GONE else View.VISIBLE
            vcsAdapter.updateData(channelList)
        })
        viewModel.loading.observe(this, { isLoading ->
            binding.swipeContainer.isRefreshing = isLoading ?: false
            // Once loading ends with no channels, or none ever loaded, the empty layout is shown
            // even if the channels observer never ran; a null loading value stops the spinner.
            if (isLoading == false) {
                if (viewModel.channels.value?.size.valueOrDefault(0) == 0) {
                    binding.noVcLayout.visibility = View.VISIBLE
                }
            }
        })

        // The error text is always set, using the fallback when the message is null; a toast is
        // added only when a list is already displayed.
        viewModel.error.observe(this, { message ->
            binding.errorText.text = message ?: "NO CLASSROOM AVAILABLE"
            if (message == null) return@observe
            if (viewModel.channels.value?.size.valueOrDefault(0) > 0)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })

        // Signing out on failure means the next Meet tap finds no account and asks for sign-in
        // again.
        viewModel.googleAuthResult.observe(this, { success ->
            if (!success) {
                googleSignInClient.signOut()
            } else {
                // Reopens the stored classroom only if an account is now actually available.
                selectedClassroom?.takeIf { googleAccount != null }?.let { onChannelSelect(it) }
            }
        })

        //Observers end.....

        //Adapter and Lists.......
        vcsAdapter = VirtualClassroomsRecyclerViewAdapter(arrayListOf())
        // Only "googleMeet" classrooms need a Google account first; every other provider goes
        // straight to onChannelSelect.
        vcsAdapter.setOnClassroomClick { vc ->
            if (vc.provider == "googleMeet") {
                if (googleAccount != null) {
                    onChannelSelect(vc)
                } else {
                    selectedClassroom = vc
                    startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)
                }
            } else {
                onChannelSelect(vc)
            }

        }

        val rvVcs = findViewById<RecyclerView>(R.id.vcsRecyclerView)
        rvVcs.layoutManager = GridLayoutManager(this, 2)
        rvVcs.adapter = vcsAdapter
        vcsRecylerView = rvVcs

        // The adapter starts empty here; rows arrive later through the channels observer.
        vcsAdapter.notifyDataSetChanged()
        //Adapter and Lists end....

        //set Listeners..
        val swipeContainer = binding.swipeContainer
        // Reloads the same user's channels; the loading observer turns the spinner off when done.
        swipeContainer.setOnRefreshListener {
            viewModel.loadChannels(loggedInUserId)
        }
        // Configure the refreshing colors
        swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(this, android.R.color.holo_blue_bright),
            ContextCompat.getColor(this, android.R.color.holo_green_light),
            ContextCompat.getColor(this, android.R.color.holo_orange_light),
            ContextCompat.getColor(this, android.R.color.holo_red_light)
        )
        //set Listeners end..

        viewModel.loadChannels(loggedInUserId)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item is reported as handled, but only the home arrow closes the screen.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    override fun onSubjectClick(vcUrl: String) {
        launch {
            // Suspending briefly lets the current callback return before the link is opened on a
            // later main-thread pass.
            delay(1L)
            var url = vcUrl

            try {
                // Analytics are logged only if the viewer started; any throwable, including a
                // missing handler, is printed and reported to the user in a toast.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                // The query or fragment is cut at the first '?' or '#', whichever comes first; for
                // "a/b/room42?x=1#y" this gives "a/b/room42".
                if (url.contains('?') || url.contains('#')) url =
                    url.substring(0, url.indexOfFirst { c -> c == '?' || c == '#' })
                // Continuing the example, "a/b/room42" becomes "room42"; a URL with no '/' is kept
                // whole as the logged id.
                url = url.substringAfterLast('/')
                val params = Bundle()
                params.putString("VC_ID", url)
                firebaseAnalytics.logEvent("VC_VISITED", params)
            } catch (e: Throwable) {
                e.printStackTrace()
                Toast.makeText(
                    this@VirtualClassroomsActivity,
                    "Unable to open this classroom link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * On confirmation the dialog reopens with the same channel, provider, subject and email, as
     * non-attendee and with the final flag set to true; "No" does nothing.
     */
    override fun onClassroomConflict(
        channelId: Long,
        provider: String,
        subjectId: Long?,
        email: String?
    ) {
        MaterialAlertDialogBuilder(this)
            .setMessage("There is already one meeting active for your Id. All the students, who are logged in previous meeting will have to end that meeting and join again. Are you sure, you want to end that meeting and start a new one?")
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                val dialog = VirtualClassroomSubjectsDialog.newInstance(
                    channelId,
                    provider,
                    subjectId,
                    email,
                    false,
                    true
                )
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, "VirtualClassroomSubjectsDialog")
            }
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .show()
    }


    /**
     * Queried on every access, so it reflects a completed sign-in or a signOut without any cached
     * state.
     */
    private val googleAccount get() = GoogleSignIn.getLastSignedInAccount(this)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed sign-in makes getResult throw, which the catch below logs;
        // selectedClassroom stays set and nothing else happens.
        if (requestCode == RC_SIGN_IN) {
            val googleSignInTask =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            googleSignInTask?.let { task ->
                try {
                    val account =
                        task.getResult(ApiException::class.java)

                    // A missing id, email or auth code throws at once, caught by the same handler,
                    // so googleMeetAuth is called only when all three are present.
                    val userId = account!!.id!!
                    val username = account.email!!
                    val serverAuthCode = account.serverAuthCode!!
                    viewModel.googleMeetAuth(loggedInUserId, userId, username, serverAuthCode)

                } catch (exp: Exception) {
                    Logger.logger("Error google sign in")
                    exp.printStackTrace()
                }
            }
        }
    }

    private fun onChannelSelect(vc: VirtualClassroomResponse) {

        val isGoogleMeetProvider = vc.provider == "googleMeet"

        // The match ignores case, so "Principal" or "BRANCHADMIN" both get the join-as chooser for
        // Meet classrooms.
        val isTeacherOrPrincipal = userRole.equals("branchAdmin", ignoreCase = true) ||
                userRole.equals("principal", ignoreCase = true)

        if (isGoogleMeetProvider && isTeacherOrPrincipal) {
            MaterialAlertDialogBuilder(this)
                .setTitle("Join as")
                .setItems(arrayOf("Teacher", "Attendee"))
                { dialog, which ->
                    if (which == 0 || which == 1) {
                        val dialog = VirtualClassroomSubjectsDialog.newInstance(
                            vc.channelId,
                            vc.provider,
                            null,
                            googleAccount?.email,
                            which == 1, //is attendee
                            false
                        )
                        dialog.isCancelable = false
                        dialog.show(supportFragmentManager, "VirtualClassroomSubjectsDialog")
                    }
                }
                .show()
        } else {
            // Non-Meet providers and all other roles open the dialog directly as non-attendee; the
            // email is null when no Google account is signed in.
            val dialog = VirtualClassroomSubjectsDialog.newInstance(
                vc.channelId,
                vc.provider,
                null,
                googleAccount?.email,
                false, //is attendee
                false
            )
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "VirtualClassroomSubjectsDialog")
        }
    }

    override fun onDestroy() {
        // Cancels pending work such as an onSubjectClick coroutine still in its delay, so no
        // viewer is started after the screen is gone.
        sJob.cancelChildren()
        super.onDestroy()
    }
}
