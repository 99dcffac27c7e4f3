/*
 * For each row, the shared period records are filtered down to that child by childId. The child's
 * records go to a horizontal PeriodStatusAdapter and, on tap, to an AttendanceSummaryBottomSheet.
 * Both setters swap lists without notifying, so the caller must refresh the adapter afterwards.
 */
package com.rennonor.SchoolDiary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.v3.AttendanceReviewActivity
import com.rennonor.SchoolDiary.fragments.AttendanceSummaryBottomSheet
import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse
import com.rennonor.SchoolDiary.pojo.ChildrenAttendanceList

/**
 * The children of one review tab: name, roll number and a circle per period coloured by the
 * child's attendance in it. Tapping a row opens the child's periods in the summary sheet.
 */
class AttendanceReviewAdapter(
    private val activity: AttendanceReviewActivity,
    private var childrenNameList: ArrayList<ChildrenAttendanceList>,
    private val fragmentManager: FragmentManager,
    private val periodsCount: Int
) : RecyclerView.Adapter<AttendanceReviewAdapter.ViewHolder>() {

    /**
     * Holds the records of every child; each row picks out its own.
     */
    private var periodSummaryList: ArrayList<AttendanceChildResponse.Attendance> = ArrayList()

    fun setPeriodSummaryList(list: ArrayList<AttendanceChildResponse.Attendance>) {
        periodSummaryList = list
    }

    fun setChildrenNameList(list: ArrayList<ChildrenAttendanceList>) {
        childrenNameList = list
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val childName: TextView = view.findViewById(R.id.childName)
        val rollNo: TextView = view.findViewById(R.id.rollNo)
        val periodStatusList: RecyclerView = view.findViewById(R.id.periodStatusList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.attendance_review_item, parent, false))
        // The layout manager is set once per holder, because each bind replaces only the inner
        // adapter.
        holder.periodStatusList.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = childrenNameList[position]
        // Example: records with childIds 7, 7 and 9 give the row for child 7 two records and the
        // row for child 9 one.
        val records = ArrayList(periodSummaryList.filter { it.childId == child.id })
        holder.childName.text = child.name
        holder.rollNo.text = child.rollNo.toString()
        // A new adapter on each bind keeps a recycled row from showing another child's circles.
        holder.periodStatusList.adapter = PeriodStatusAdapter(activity, records, periodsCount)
        holder.itemView.setOnClickListener {
            val sheet = AttendanceSummaryBottomSheet.newInstanceForTeacherView()
            // The sheet gets the same filtered records that the row was bound with.
            sheet.values = records
            sheet.allPeriodsCount = periodsCount
            sheet.show(fragmentManager, "AttendanceSummaryBottomSheet")
        }
    }

    override fun getItemCount(): Int = childrenNameList.size
}
