/*
 * Resolves which virtual classroom URL to open for a channel and passes it to a Listener from a
 * bottom sheet. onViewCreated reads the arguments written by newInstance and then calls
 * loadSubjects, which runs on the main dispatcher under sJob. Based on the provider and the user's
 * role, loadSubjects calls one of three task methods while a progress view spins. One subject's
 * URL goes to onSubjectClick, several subjects become a picker that sets subjectId and reloads, a
 * Google Meet host's 409 goes to onClassroomConflict, and other outcomes toast. Apart from the
 * picker case, every outcome then dismisses the sheet. The listener is bound in onAttach, and
 * onDetach cancels running loads.
 */
package com.rennonor.SchoolDiary.dialogs

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.databinding.VcSubjectDialogItemBinding
import com.rennonor.SchoolDiary.databinding.VirtualClassroomDialogBinding
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.VirtualClassroomSubjectResponse
import com.rennonor.SchoolDiary.valueOrDefault

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch


/**
 * Bundle keys shared by newInstance, which writes them, and onViewCreated, which reads them.
 */
const val ARG_CHANNEL_ID = "channel_id"
const val ARG_EMAIL = "email"
const val ARG_SUBJECT_ID = "subject_id"
const val ARG_PROVIDER = "provider"
const val ARG_DELETE_EXISTING = "delete_existing"
const val ARG_JOIN_AS_ATTENDEE = "join_as_attendee"
class VirtualClassroomSubjectsDialog() : BottomSheetDialogFragment(),
    CoroutineScope {

    /**
     * Throws when read outside the onCreateView to onDestroyView window.
     */
    internal val binding get() = _binding!!
    private var _binding: VirtualClassroomDialogBinding? = null

    private var channelId: Long = 0
    /**
     * A null value means no particular subject was requested; a tap on a row in the picker sets
     * it.
     */
    private var subjectId: Long? = null
    /**
     * Must be present in the arguments; loadSubjects reads it and compares it against
     * "googleMeet".
     */
    private lateinit var provider: String
    /**
     * Both Google Meet calls assert this is non-null, so Google Meet dialogs need an email
     * argument.
     */
    private var email: String? = null
    private var joinAsAttendee: Boolean = false
    private var deleteExisting: Boolean = false

    private var mListener: Listener? = null
    /**
     * Parent of every coroutine launched here; onDetach cancels only its children, so the scope
     * itself stays usable.
     */
    val sJob = SupervisorJob()
    /**
     * Runs on the main dispatcher, which lets the coroutine body touch views directly between
     * suspending task calls.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    /**
     * Implemented by the parent fragment or, failing that, by the host context; see onAttach.
     */
    interface Listener {
        /**
         * Called only for an HTTP 409 when the provider is googleMeet and the user is not joining
         * as an attendee; the dialog dismisses right after.
         */
        fun onClassroomConflict(
            channelId: Long,
            provider: String,
            subjectId: Long?,
            email: String?
        )
        fun onSubjectClick(vcUrl: String)
    }

    /**
     * Resolved from the application's data-task component on first use.
     */
    private val virtualClassroomTask by lazy {
        (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.virtualClassroomsTask
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = VirtualClassroomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If arguments are null, every field keeps its default and provider stays uninitialised,
        // so loadSubjects fails when it reads it; newInstance always sets them.
        arguments?.let { args ->
            channelId = args.getLong(ARG_CHANNEL_ID)
            // getLong returns 0 for a missing key, so takeIf turns an absent subject into null
            // instead of subject 0.
            subjectId = args.getLong(ARG_SUBJECT_ID).takeIf { args.containsKey(ARG_SUBJECT_ID) }
            provider = args.getString(ARG_PROVIDER)!!
            email = args.getString(ARG_EMAIL).takeIf { args.containsKey(ARG_EMAIL) }
            joinAsAttendee = args.getBoolean(ARG_JOIN_AS_ATTENDEE).takeIf { args.containsKey(ARG_JOIN_AS_ATTENDEE) } ?: false
            deleteExisting = args.getBoolean(ARG_DELETE_EXISTING).takeIf { args.containsKey(ARG_DELETE_EXISTING) } ?: false
        }

        loadSubjects()
    }

    private fun loadSubjects() {
        // Each call, including one from a row tap, launches a fresh coroutine that resets the
        // title, hides the list and restarts the progress view.
        launch {

            binding.title.text = "Loading classroom"
            binding.list.visibility = View.GONE

            binding.progressView.start()
            binding.progressView.visibility = View.VISIBLE
            // Show the cancel button only if loading takes a while; the view may already be gone
            Handler().postDelayed({
                _binding?.cancelButton?.visibility = View.VISIBLE
            }, 5000)

            binding.cancelButton.setOnClickListener {
                this@VirtualClassroomSubjectsDialog.dismiss()
            }

            // Picks the call: any other provider uses getSubjects. For googleMeet, attendees or
            // users whose role is "user" go to connectGoogleMeet, and everyone else goes to
            // getSubjectsForGoogleMeet with deleteExisting.
            val dataResult = if (provider != "googleMeet") {
                virtualClassroomTask.getSubjects(AppRennonor.getLoggedInUserId(), channelId, subjectId)
            } else {
                if (joinAsAttendee
                    || UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId()).userRole == "user") {
                    virtualClassroomTask.connectGoogleMeet(
                        AppRennonor.getLoggedInUserId(),
                        channelId,
                        email!!,
                        subjectId
                    )
                } else {
                    virtualClassroomTask.getSubjectsForGoogleMeet(
                        AppRennonor.getLoggedInUserId(),
                        channelId,
                        email!!,
                        subjectId,
                        deleteExisting
                    )
                }
            }

            // Returns without touching views only when sJob itself is cancelled; cancelChildren
            // alone does not set this flag.
            if (sJob.isCancelled) return@launch
            binding.progressView?.run {
                stop()
                visibility = View.GONE

                when (dataResult) {
                    is Result.Ok -> {
                        val data = dataResult.value
                        // A non-blank error field in a successful response is shown as a toast,
                        // and the dialog closes.
                        if (!data.error.isNullOrBlank()) {
                            Toast.makeText(this@VirtualClassroomSubjectsDialog.context, data.error, Toast.LENGTH_SHORT).show()
                            this@VirtualClassroomSubjectsDialog.dismiss()
                        } else {
                            val subject = data.subjects?.firstOrNull()
                            val count = data.subjects?.size.valueOrDefault(0)
                            // A requested subjectId or exactly one subject opens the first entry
                            // directly. For example, with a subjectId and three results, the first
                            // is used, and a blank URL gives the not-available toast.
                            if (subjectId != null || count == 1) {
                                if (subject?.url.isNullOrBlank()) {
                                    Toast.makeText(
                                        this@VirtualClassroomSubjectsDialog.context,
                                        "Oops! this classroom is not available.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    this@VirtualClassroomSubjectsDialog.dismiss()
                                } else {
                                    mListener?.onSubjectClick(subject?.url!!)
                                    this@VirtualClassroomSubjectsDialog.dismiss()
                                }
                            } else if (count > 1) {
                                binding.title.text = "Available classrooms"
                                this@VirtualClassroomSubjectsDialog.binding.list.layoutManager = LinearLayoutManager(this@VirtualClassroomSubjectsDialog.context)
                                this@VirtualClassroomSubjectsDialog.binding.list.adapter = SubjectRowAdapter(data.subjects!!)
                                this@VirtualClassroomSubjectsDialog.binding.list.visibility = View.VISIBLE
                            } else {
                                Toast.makeText(
                                    this@VirtualClassroomSubjectsDialog.context,
                                    "Oops! this classroom is not available.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                this@VirtualClassroomSubjectsDialog.dismiss()
                            }
                        }
                    }
                    is Result.Error -> {
                        // HTTP 409 is treated as a classroom conflict, but only Google Meet hosts
                        // get the callback; others see the generic toast.
                        if (dataResult.response.code() == 409) {
                            if (provider == "googleMeet" && !joinAsAttendee) mListener?.onClassroomConflict(
                                channelId,
                                provider,
                                subjectId,
                                email
                            )
                            else {
                                Toast.makeText(this@VirtualClassroomSubjectsDialog.context, R.string.oops_something_went_wrong_please_try_again_later, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@VirtualClassroomSubjectsDialog.context, R.string.oops_something_went_wrong_please_try_again_later, Toast.LENGTH_SHORT).show()
                        }
                        this@VirtualClassroomSubjectsDialog.dismiss()
                    }
                    else -> {
                        // Covers any other Result variant.
                        Toast.makeText(this@VirtualClassroomSubjectsDialog.context, R.string.oops_something_went_wrong_please_try_again_later, Toast.LENGTH_SHORT).show()
                        this@VirtualClassroomSubjectsDialog.dismiss()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parentFragment: Fragment? = parentFragment
        // A parent fragment that implements Listener takes precedence over the host activity.
        if (parentFragment != null && parentFragment is Listener) {
            this@VirtualClassroomSubjectsDialog.mListener = parentFragment
        } else if (context is Listener) {
            this@VirtualClassroomSubjectsDialog.mListener = context
        }
    }

    override fun onDetach() {
        // Cancels in-flight loads, so their result handling does not run after detach; sJob stays
        // active in case the fragment attaches again.
        sJob.cancelChildren()
        mListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private inner class SubjectRowAdapter(private val dataSource: List<VirtualClassroomSubjectResponse>) :
        RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                VcSubjectDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                rootLayout.setOnClickListener {
                    // Reads adapterPosition at tap time and reruns the whole load for the chosen
                    // subject.
                    this@VirtualClassroomSubjectsDialog.subjectId = dataSource[adapterPosition].id
                    loadSubjects()
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(dataSource[position])
        }

        override fun getItemCount(): Int {
            return dataSource.size
        }
    }

    private inner class ViewHolder(private val binding: VcSubjectDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal val subjectName: TextView = binding.tvSubjectName
        internal val rootLayout = binding.rootLayout
        fun bind(item: VirtualClassroomSubjectResponse) {
            // A null name is shown as an empty row label.
            binding.tvSubjectName.text = item.name ?: ""
        }
    }

    companion object {

        /**
         * Optional values are put only when non-null, so onViewCreated can use containsKey to tell
         * an absent subject or email from a real value.
         */
        fun newInstance(
            channelId: Long,
            provider: String,
            subjectId: Long? = null,
            email: String? = null,
            joinAsAttendee: Boolean = false,
            deleteExisting: Boolean = false
        ): VirtualClassroomSubjectsDialog {
            val bundle = Bundle().apply {
                putLong(ARG_CHANNEL_ID, channelId)
                putString(ARG_PROVIDER, provider)
                subjectId?.let { putLong(ARG_SUBJECT_ID, it) }
                email?.let { putString(ARG_EMAIL, it) }
                putBoolean(ARG_JOIN_AS_ATTENDEE, joinAsAttendee)
                putBoolean(ARG_DELETE_EXISTING, deleteExisting)
            }

            return VirtualClassroomSubjectsDialog().apply {
                arguments = bundle
            }
        }
    }
}
