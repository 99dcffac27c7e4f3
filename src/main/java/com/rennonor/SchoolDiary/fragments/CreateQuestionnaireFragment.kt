/*
 * Collects a questionnaire title and a validity window in a full-screen bottom sheet, then passes
 * them to SelectGradesActivity. The factory methods put a Type and a questionnaire type, plus the
 * existing response for EDIT, into arguments. onViewCreated reads those arguments, prefills the
 * form in edit mode and wires the clicks. Tapping a date field opens a Caldroid calendar, and
 * picking a day opens a time picker; the result fills one label and one server-format string,
 * chosen by isValidFrom. Save checks the title and both dates before starting the activity and
 * dismissing.
 */
package com.rennonor.SchoolDiary.fragments

import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TimePicker
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.roomorama.caldroid.CaldroidFragment
import com.rennonor.SchoolDiary.util.CalendarFragment
import com.roomorama.caldroid.CaldroidListener
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.v3.SelectGradesActivity
import com.rennonor.SchoolDiary.databinding.FragmentCreatingMcqsBinding
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import com.rennonor.SchoolDiary.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateQuestionnaireFragment : BottomSheetDialogFragment() {

    enum class Type {
        CREATE, EDIT
    }

    /**
     * Set only in onViewCreated from arguments, and read by navigateToSelectGrades, so an instance
     * not built by a factory method fails on save with an uninitialized-property error.
     */
    lateinit var type: Type
    /**
     * validFrom and validTill hold DateUtils server-format strings; empty means no date chosen
     * yet, which handleSaveClick rejects.
     */
    private var validTill = ""
    private var validFrom = ""
    private var questionnaireType = ""

    private var _binding: FragmentCreatingMcqsBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Chooses which field the next picked date-time fills. The click handlers set it right after
     * showCalendar, which is early enough because selection happens later.
     */
    private var isValidFrom = false
    private lateinit var questionnaireResponse: QuestionnaireResponse

    private lateinit var calendar: CaldroidFragment
    /**
     * Shared by every calendar instance. A tapped day opens a time picker seeded with the current
     * hour and minute in 12-hour mode, and the calendar stays open underneath.
     */
    private val listener = object : CaldroidListener() {
        override fun onSelectDate(date: Date, view: View) {
            val calendar = Calendar.getInstance()
            val timePicker = TimePickerDialog(
                requireContext(),
                { timePicker: TimePicker, hour: Int, minute: Int ->
                    handleDateTimeSelection(date, hour, minute)
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
            )
            timePicker.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreatingMcqsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing TYPE argument makes this cast of null throw.
            type = it.getSerializable(TYPE) as Type
            questionnaireType = it.getString("questionnaireType") ?: ""
            if (type == Type.EDIT) {
                questionnaireResponse = it.getSerializable("questionnaireResponse") as QuestionnaireResponse
                // Runs after onCreateView has created the binding, so the title and labels can be
                // filled here.
                setupEditMode()
            }
        }

        setupViews()
    }

    private fun setupEditMode() {
        binding.questionnaireTitle.setText(questionnaireResponse.title)
        val timeZone = UserPreferenceManager.forUser(
            AppRennonor.getLoggedInUserId(),
            requireContext()
        ).timeZoneOffset

        val startTimeinMills = questionnaireResponse.validFrom.time
        val endTimeinMills = questionnaireResponse.validTill.time

        // When the user's offset is 0 nothing is prefilled, validFrom and validTill stay empty,
        // and save blocks until both dates are picked again.
        if (timeZone != 0) {
            // The stored instants are used as they are: the labels show them in the device's zone
            // and the server strings are written in the same form a picked date gets.
            val startDate = Date(startTimeinMills)
            val endDate = Date(endTimeinMills)

            validFrom = DateUtils.getDateInServerFormat(startDate)
            validTill = DateUtils.getDateInServerFormat(endDate)

            // HH gives a 24-hour hour next to the aa marker, so hour 14 and minute 5 render as
            // 14:05 PM.
            val dateTimeFormat =
                SimpleDateFormat("dd-MMM-yyyy HH:mm aa", Locale.getDefault())

            binding.textValidFrom.setText(dateTimeFormat.format(startDate))
            binding.textValidTill.setText(dateTimeFormat.format(endDate))

            binding.textValidFrom.setTextColor(Color.parseColor("#000000"))
            binding.textValidTill.setTextColor(Color.parseColor("#000000"))
        }
    }

    private fun setupViews() {
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.saveButton.setOnClickListener { handleSaveClick() }

        binding.valiFromDateLayout.setOnClickListener {
            showCalendar()
            isValidFrom = true
        }
        binding.textValidFrom.setOnClickListener {
            showCalendar()
            isValidFrom = true
        }

        binding.valiTillDateLayout.setOnClickListener {
            showCalendar()
            isValidFrom = false
        }
        binding.textValidTill.setOnClickListener {
            showCalendar()
            isValidFrom = false
        }

        // Set default text if creating new
        if (!::questionnaireResponse.isInitialized) {
            binding.textValidFrom.text = resources.getString(R.string.select_a_date)
            binding.textValidTill.text = resources.getString(R.string.select_a_date)
        }
    }

    private fun handleSaveClick() {
        // Trimmed, so a title of only spaces counts as blank.
        val title = binding.questionnaireTitle.text?.toString()?.trim()
        val validTillText = binding.textValidTill.text?.toString()
        val validFromText = binding.textValidFrom.text?.toString()

        // The first failing check shows its toast and returns. Only the title check also marks the
        // field with an error.
        when {
            title.isNullOrBlank() -> {
                binding.questionnaireTitle.error = "Title is required"
                Toast.makeText(requireContext(), "Please enter questionnaire title", Toast.LENGTH_SHORT).show()
                return
            }
            validFromText.isNullOrBlank() || validFromText == resources.getString(R.string.select_a_date) -> {
                Toast.makeText(requireContext(), "Please select valid from date", Toast.LENGTH_SHORT).show()
                return
            }
            validTillText.isNullOrBlank() || validTillText == resources.getString(R.string.select_a_date) -> {
                Toast.makeText(requireContext(), "Please select valid till date", Toast.LENGTH_SHORT).show()
                return
            }
            // Catches labels that hold text while the matching server string was never set, such
            // as an edit form that was not prefilled.
            validFrom.isEmpty() || validTill.isEmpty() -> {
                Toast.makeText(requireContext(), "Please select both dates", Toast.LENGTH_SHORT).show()
                return
            }
        }

        navigateToSelectGrades(title)
    }

    private fun navigateToSelectGrades(title: String) {
        val intent = Intent(requireActivity(), SelectGradesActivity::class.java)

        // isEdit is always sent; the existing response goes along only in edit mode.
        when (type) {
            Type.EDIT -> {
                intent.putExtra("isEdit", true)
                intent.putExtra("questionnaireResponse", questionnaireResponse)
            }
            else -> intent.putExtra("isEdit", false)
        }

        // The key for the questionnaire type comes from a string resource, not from the companion
        // constants.
        intent.putExtra(resources.getString(R.string.type), questionnaireType)
        intent.putExtra(QUESTIONNAIRE_TITLE, title)
        intent.putExtra(QUESTIONNAIRE_VALIDITY_FROM, validFrom)
        intent.putExtra(QUESTIONNAIRE_VALIDITY, validTill)

        startActivity(intent)
        // Dismissed after starting the activity so the sheet does not stay behind it.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is stretched to full screen here.
        val window: Window? = dialog?.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    private fun showCalendar() {
        // A new calendar is made on every tap and replaces the field, so handleDateTimeSelection
        // dismisses only the latest one.
        calendar = CalendarFragment().apply {
            setCaldroidListener(listener)
            val args = Bundle().apply {
                putString("dialogTitle", this@CreateQuestionnaireFragment.resources.getString(R.string.select_a_date))
            }
            arguments = args
        }
        // Throws if the fragment is not attached to an activity.
        calendar.show(activity?.supportFragmentManager!!, "CALDROID_DIALOG_FRAGMENT")
    }

    private fun handleDateTimeSelection(date: Date, hour: Int, minute: Int) {
        // Combines the tapped day with the picked time in the device zone. For example, picking
        // 9:30 gives that day at 09:30:00.000.
        val calendarWithTime = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val finalDateTime = SimpleDateFormat("dd-MMM-yyyy HH:mm aa", Locale.getDefault())
            .format(calendarWithTime.time)

        // Updates the label, its colour and the server string for whichever field isValidFrom
        // selects.
        if (isValidFrom) {
            binding.textValidFrom.text = finalDateTime
            binding.textValidFrom.setTextColor(Color.parseColor("#000000"))
            validFrom = DateUtils.getDateInServerFormat(calendarWithTime.time)
        } else {
            binding.textValidTill.text = finalDateTime
            binding.textValidTill.setTextColor(Color.parseColor("#000000"))
            validTill = DateUtils.getDateInServerFormat(calendarWithTime.time)
        }
        // Closes the calendar only after a time is chosen; cancelling the time picker leaves the
        // calendar open.
        calendar.dismiss()
    }

    companion object {
        /**
         * TYPE keys the fragment argument; the other three name the intent extras sent to
         * SelectGradesActivity.
         */
        const val TYPE = "type_arg"
        const val QUESTIONNAIRE_TITLE = "questionnaireTitle"
        const val QUESTIONNAIRE_VALIDITY = "questionnaireValidity"
        const val QUESTIONNAIRE_VALIDITY_FROM = "questionnaireValidityFrom"

        /**
         * The only argument setup onViewCreated expects: create mode carries a Type and a
         * questionnaire type.
         */
        fun newInstanceForCreate(questionnaireType: String) = CreateQuestionnaireFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TYPE, Type.CREATE)
                putString("questionnaireType", questionnaireType)
            }
        }

        /**
         * Edit mode adds the existing response, which setupEditMode uses to prefill the form.
         */
        fun newInstanceForEdit(
            questionnaireType: String,
            questionnaireResponse: QuestionnaireResponse
        ) = CreateQuestionnaireFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TYPE, Type.EDIT)
                putString("questionnaireType", questionnaireType)
                putSerializable("questionnaireResponse", questionnaireResponse)
            }
        }
    }
}
