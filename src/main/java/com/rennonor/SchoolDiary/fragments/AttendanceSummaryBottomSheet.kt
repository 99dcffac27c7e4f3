/*
 * Shows a bottom sheet listing one child's attendance for each period of a day, in one of two
 * modes chosen by a Type argument. In parent mode, it reads the child id and date from the
 * arguments and builds a "year-month-day" string. It then loads attendance on the main dispatcher
 * through the lazily created task and hands the sorted list to the inner adapter. In teacher mode,
 * the caller must set values and allPeriodsCount before the view is created. The binding is
 * cleared in onDestroyView and the job is cancelled in onDestroy, so the load checks both after
 * its suspending call before touching any views.
 */
package com.rennonor.SchoolDiary.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.v2.CalendarActivity
import com.rennonor.SchoolDiary.activity.v3.AttendanceReviewActivity
import com.rennonor.SchoolDiary.databinding.FragmentAttendanceSummaryListDialogBinding
import com.rennonor.SchoolDiary.databinding.FragmentAttendanceSummaryListItemBinding
import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse.Attendance
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.tasks.IAttendanceServiceTask

import hirondelle.date4j.DateTime

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AttendanceSummaryBottomSheet : BottomSheetDialogFragment(), CoroutineScope {

    /**
     * Set only from ARG_TYPE in onViewCreated; because it is lateinit, a sheet created without
     * arguments throws when the mode is read.
     */
    private lateinit var type: Type
    var childId: Long = 0
    var dateTime: DateTime? = null
    /**
     * Built from dateTime's fields by plain interpolation, so a single-digit month or day stays
     * one digit rather than being zero-padded.
     */
    var date: String? = null
    private var _binding: FragmentAttendanceSummaryListDialogBinding? = null
    /**
     * Throws outside the view lifecycle, so the coroutine reads _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Parent of every coroutine launched through this scope; being a supervisor, one failed child
     * does not cancel the others.
     */
    val sJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    private val task: IAttendanceServiceTask by lazy { createAttendanceTask() }

    //***********For teacher view
    var values: ArrayList<Attendance> = ArrayList()

    private lateinit var adapter: PeriodSummaryBottomSheetAdapter
    /**
     * Number of rows in teacher mode, which can exceed values.size; parent mode passes the list
     * size instead.
     */
    var allPeriodsCount = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = FragmentAttendanceSummaryListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.list
        list.layoutManager = LinearLayoutManager(context)
        // child_id falls back to 0, and dateTime is read only when present, so date stays null if
        // it is missing.
        arguments?.let {
            type = it.getSerializable(ARG_TYPE) as Type
            childId = it.getLong("child_id", 0)
            if (it.containsKey("dateTime"))
                dateTime = it.getSerializable("dateTime") as DateTime
        }
        when (type) {
            Type.PARENT_VIEW -> {
                if (dateTime != null)
                    date = "${dateTime?.year}-${dateTime?.month}-${dateTime?.day}"
                loadDataSafe()
            }
            else -> {
                //*********For Teacher REVIEW
                if (values.isNotEmpty()) {
                    // The activity cast is unchecked, so teacher mode requires an
                    // AttendanceReviewActivity host.
                    adapter =  PeriodSummaryBottomSheetAdapter(context = (activity as AttendanceReviewActivity),values, allPeriodsCount, false)
                    list.adapter = adapter
                } else {
                    Toast.makeText(activity as AttendanceReviewActivity, "No data available.", Toast.LENGTH_SHORT).show()
                    // An empty values list closes the sheet right after the toast.
                    dismiss()
                }
            }
        }
    }

    private fun loadDataSafe() {
        launch {
            // If the view is already gone, the load stops before any request is made.
            _binding?.let { binding ->
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } ?: return@launch
            // Suspends until the service replies; date!! means parent mode needs a dateTime
            // argument.
            val result = task.getChildAttendance(AppRennonor.getLoggedInUserId(), childId, date!!)

            // After the suspension, a destroyed fragment has a cancelled job, so no UI work
            // follows; the _binding check below covers a destroyed view on a live fragment.
            if (sJob.isCancelled) return@launch

            _binding?.let { binding ->
                binding.progressView.stop()
                binding.progressView.visibility = View.GONE
                when (result) {
                    is Result.Ok -> {
                        val data = result.value
                        if (!data.attendance.isNullOrEmpty()) {
                            // A first entry with periodId 0 marks a day with no periods: the
                            // placeholder is shown, no adapter is set, and the sheet stays open.
                            if (data.attendance.size > 0 && data.attendance[0].periodId == 0L)
                                binding.tvNoData.visibility = View.VISIBLE
                            else {
                                // Rows follow period order whatever order the service returns;
                                // entries for periods 3, 1 and 2 are shown as 1, 2 and 3.
                                val listSorted = data.attendance.sortedBy { it.periodNumber }
                                activity?.let { activityL ->
                                    when(activityL){
                                        is CalendarActivity -> {
                                            // Using the list size makes each fetched entry exactly
                                            // one row.
                                            adapter = PeriodSummaryBottomSheetAdapter(activityL,listSorted, allPeriodsCount = data.attendance.size, true)
                                            binding.list.adapter =adapter
                                        }
                                    }

                                }
                            }
                        } else {
                            activity?.let {
                                Toast.makeText(it, "No data available.", Toast.LENGTH_SHORT).show()
                            }
                            // A null or empty attendance list closes the sheet after the toast.
                            dismiss()
                        }
                    }
                    else -> {
                        // Any result other than Ok shows the generic error and closes the sheet.
                        context?.let { Toast.makeText(it, R.string.oops_something_went_wrong_please_try_again_later, Toast.LENGTH_SHORT).show() }
                        dismiss()
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Cancels pending loads, so a reply arriving after destruction is dropped at the
        // isCancelled check.
        sJob.cancel()
        super.onDestroy()
    }

    enum class Type {
        PARENT_VIEW,
        OTHER
    }

    /**
     * Binds rows in two ways: by list index in parent mode, or by period number in teacher mode.
     */
    private inner class PeriodSummaryBottomSheetAdapter(
        val context: Context,
        var values: List<Attendance>,
        private val allPeriodsCount: Int,
        val isParentView: Boolean
    ) : RecyclerView.Adapter<PeriodSummaryBottomSheetAdapter.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder = ViewHolder(FragmentAttendanceSummaryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.apply {
                // Parent mode: row n shows the nth entry of the already sorted list.
                if (isParentView) {
                    val data = values[position]
                    periodNumber.text = data.periodNumber.toString()
                    // Maps each mode to a label and a circle tint: 0 Absent, 1 Present, 2 Late
                    // arrival, 3 Half Day, 4 Leave; any other value shows Unknown. Leave uses the
                    // same tint as Present.
                    when (data.mode) {
                        0L -> {
                            imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#F40C0C")))
                            attendanceStatus.text = "Absent"
                        }
                        1L -> {
                            imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#9FE554")))
                            attendanceStatus.text = "Present"
                        }
                        2L -> {
                            imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#FDFFEB3B")))
                            attendanceStatus.text = "Late arrival"
                        }
                        3L -> {
                            imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#FF03A9F4")))
                            attendanceStatus.text = "Half Day"
                        }
                        4L -> {
                            imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#9FE554")))
                            attendanceStatus.text = "Leave"
                        }
                        else -> {
                            imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#f0f0f0")))
                            attendanceStatus.text = "Unknown"
                        }
                    }
                }else {
                    // Teacher mode: row n shows period n+1 and looks up the entry with that
                    // periodNumber. For example, row 0 looks for period 1, and a period missing
                    // from values falls through to Unknown.
                    val position = holder.adapterPosition + 1
                    val periodData = (values.find { it.periodNumber == position })
                    periodNumber.text = position.toString()
                    periodData?.let {
                        when (periodData.mode) {
                            0L -> {
                                imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#F40C0C")))
                                attendanceStatus.text = "Absent"
                            }
                            1L -> {
                                imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#9FE554")))
                                attendanceStatus.text = "Present"
                            }
                            2L -> {
                                imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#FDFFEB3B")))
                                attendanceStatus.text = "Late arrival"
                            }
                            3L -> {
                                imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#FF03A9F4")))
                                attendanceStatus.text = "Half Day"
                            }
                            4L -> {
                                imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#9FE554")))
                                attendanceStatus.text = "Leave"
                            }
                            else -> {
                                imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#f0f0f0")))
                                attendanceStatus.text = "Unknown"
                            }
                        }
                    } ?: kotlin.run {
                        imageStatus.setImageDrawable(changeDrawableColor(Color.parseColor("#f0f0f0")))
                        attendanceStatus.text = "Unknown"
                    }
                }
            }
        }

        /**
         * The count comes from allPeriodsCount rather than values, so in teacher mode periods
         * without entries still get rows.
         */
        override fun getItemCount(): Int = allPeriodsCount

        inner class ViewHolder(val binding: FragmentAttendanceSummaryListItemBinding) : RecyclerView.ViewHolder(binding.root)

        private fun changeDrawableColor(newColor: Int): Drawable {
            /**
             * mutate() gives this row its own drawable state, so tinting it does not recolour
             * other rows that share the same resource.
             */
            val d = ContextCompat.getDrawable(context, R.drawable.circle_image)!!.mutate()
            /**
             * SRC_IN keeps the circle's shape and replaces its colour with newColor.
             */
            d.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
            return d
        }

    }

    companion object {

        private const val ARG_TYPE = "type"
        //*******Use case : Parent view, opened from the calendar screen.
        fun newInstanceForParentView(childId: Long, date: DateTime): AttendanceSummaryBottomSheet = AttendanceSummaryBottomSheet().apply {
            // These keys must match the ones read back in onViewCreated.
            arguments = Bundle().apply {
                putSerializable(ARG_TYPE, Type.PARENT_VIEW)
                putLong("child_id", childId)
                putSerializable("dateTime", date)
            }
        }

        //*******Use case : Teacher view reviewing attendance.
        fun newInstanceForTeacherView(): AttendanceSummaryBottomSheet = AttendanceSummaryBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TYPE, Type.OTHER)
            }
        }
    }
}
