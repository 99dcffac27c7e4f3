/*
 * Lists grades or contacts for choosing recipients, with a search box and, outside school-event
 * mode, a select-all box. The recipient list and the two mode flags arrive as arguments, and
 * onViewCreated reads them before the lazy adapter is first touched, because the adapter captures
 * recipientList and isContact when it is created. Adapter clicks forward its selectedContacts to
 * the Listener, and the adapter's select-all callback keeps the checkbox in step. The host
 * activity can clear the selection through its onFragmentChanged hook, which is set on each
 * resume, and detaching also empties the selection. The RecyclerView scroll position survives
 * recreation through the saved-state bundle.
 */
package com.rennonor.SchoolDiary.fragments

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.activity.v3.SelectGradeOrContactActivity
import com.rennonor.SchoolDiary.adapter.SelectGradeOrContactAdapter

import java.util.ArrayList

import kotlinx.coroutines.launch

class SelectGradeOrContactFragment : Fragment() {
    private lateinit var listRecipients: RecyclerView
    private lateinit var searchBar: EditText
    lateinit var selectAll: CheckBox
    private lateinit var tvSelectRecipients: TextView
    /**
     * Replaced by the arguments' list in onViewCreated. The adapter keeps whichever list it saw
     * when it was first created.
     */
    private var recipientList: ArrayList<Any> = arrayListOf()
    /**
     * Stays true only when there are no arguments; when arguments exist but lack the key, it reads
     * false.
     */
    private var isSchoolEvent = true
    private var isContact = false
    var listener: Listener? = null

    private var recyclerViewState: Parcelable? = null

    /**
     * Created on first access, at the assignment to listRecipients.adapter, which comes after the
     * arguments have been read.
     */
    internal val adapter by lazy {
        SelectGradeOrContactAdapter(requireContext().applicationContext, recipientList, isContact)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, together with the lazy adapter and its selection, across
        // configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        com.rennonor.SchoolDiary.R.layout.select_grade_or_contact_fragment,
        container,
        false
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listRecipients = view.findViewById<RecyclerView>(com.rennonor.SchoolDiary.R.id.listRecipients)!!
        searchBar = view.findViewById<EditText>(com.rennonor.SchoolDiary.R.id.searchBar)!!
        selectAll = view.findViewById<CheckBox>(com.rennonor.SchoolDiary.R.id.selectAll)!!
        tvSelectRecipients = view.findViewById<TextView>(com.rennonor.SchoolDiary.R.id.tv_selectrecipients)!!
        arguments?.apply {
            // The bundle must hold an ArrayList under this key; a missing key makes the cast of
            // null throw.
            recipientList = getSerializable(RECIPIENTS_LIST) as ArrayList<Any>
            isSchoolEvent = getBoolean(IS_SCHOOL_EVENT, false)
            isContact = getBoolean(IS_CONTACT, false)
        }


        // School-event mode hides select-all and shows the school-event label, while grade mode
        // shows the select-all label and box.
        if (isSchoolEvent) {
            tvSelectRecipients.text = context?.getString(com.rennonor.SchoolDiary.R.string.school_event)
            selectAll.visibility = View.GONE
        } else {
            tvSelectRecipients.text = context?.getString(com.rennonor.SchoolDiary.R.string.select_all)
            selectAll.visibility = View.VISIBLE
        }

        // The box is not restored either, as the selection starts empty on each attach.
        selectAll.isSaveEnabled = false
        // This uses a click listener rather than a checked-change listener, so setting isChecked
        // from the adapter callback below does not loop back into setAllChecked.
        selectAll.setOnClickListener { adapter.setAllChecked(selectAll.isChecked) }

        searchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs in the view's lifecycle scope, so a pending filter launch is cancelled once
                // the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    adapter.filter.filter(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val gradeSelectionManager = LinearLayoutManager(context)
        listRecipients.setHasFixedSize(true)
        listRecipients.layoutManager = gradeSelectionManager
        listRecipients.adapter = adapter
        // Whenever the adapter fires onClick, the listener receives the adapter's full
        // selectedContacts list, not a single id.
        adapter.onClick = {
            viewLifecycleOwner.lifecycleScope.launch {
                listener?.onOptionSelected(adapter.selectedContacts)
            }
        }
        // Only the first value is used here, to mirror the adapter's all-selected state on the
        // checkbox.
        adapter.onSelectAllStateChanged = { selected, _ ->
            viewLifecycleOwner.lifecycleScope.launch {
                selectAll.isChecked = selected
            }
        }

        // Restores the scroll position only when the view is recreated; a fresh view starts at the
        // top.
        if (savedInstanceState != null) {
            recyclerViewState = savedInstanceState.getParcelable(RECYCLER_VIEW_STATE)
            recyclerViewState?.let { listRecipients.layoutManager?.onRestoreInstanceState(it) }
        }


    // Detaching the adapter when the view is destroyed unregisters the RecyclerView from it. This
    // means the retained adapter does not keep the old view reachable.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            listRecipients.adapter = null
        }
    })
    }

    override fun onResume() {
        super.onResume()
        val myActivity =
            context as? SelectGradeOrContactActivity
        // Reassigned on every resume so the activity's hook targets this fragment. Called with
        // true, it unchecks select-all, empties the selection and redraws the rows.
        myActivity?.onFragmentChanged = {
            try {
                if (it) {
                    adapter.apply {
                        selectAll.isChecked = false
                        selectedContacts = arrayListOf()
                        notifyDataSetChanged()
                    }
                }

            } catch (ex: Exception) {
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read from the live layout manager at save time rather than reusing the value restored
        // earlier.
        recyclerViewState = listRecipients.layoutManager?.onSaveInstanceState()
        outState.putParcelable(RECYCLER_VIEW_STATE, recyclerViewState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host, and a host that implements neither
        // makes attach throw.
        listener = when {
            parentFragment is Listener -> parentFragment as Listener
            context is Listener -> context
            else -> throw RuntimeException("$context must implement Listener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Drops the selection when the fragment leaves its host, since the retained adapter would
        // otherwise carry it into the next attach.
        adapter.selectedContacts = arrayListOf()
    }

    interface Listener {
        fun onOptionSelected(selectedIds: ArrayList<Long>)
    }

    companion object {

        /**
         * Argument and state keys; newInstance and onViewCreated must use the same ones.
         */
        private const val RECIPIENTS_LIST = "recipients_list"
        private const val IS_SCHOOL_EVENT = "is_school_event"
        private const val IS_CONTACT = "is_contact"
        private const val RECYCLER_VIEW_STATE = "recycler_view_state"

        /**
         *
         * @param isContact : Is called from contact activity
         * @param isSchoolEvent    :true for school event and false for grade
         * @param recipientList   :Lists of contacts
         * @return A new instance of fragment SelectGradeOrContactFragment.
         *
         */
        fun newInstance(
            iscontact: Boolean,
            isSchool: Boolean,
            recipientList: ArrayList<Any>
        ): SelectGradeOrContactFragment {
            val fragment = SelectGradeOrContactFragment()
            val bundle = Bundle()
            bundle.putSerializable(RECIPIENTS_LIST, recipientList)
            bundle.putBoolean(IS_SCHOOL_EVENT, isSchool)
            bundle.putBoolean(IS_CONTACT, iscontact)
            fragment.arguments = bundle
            return fragment
        }
    }


}
