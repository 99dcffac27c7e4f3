/*
 * Shows one page of an attendance review: the children sorted by roll number and then by name,
 * with per-period attendance summaries from the view model fed into the adapter when they arrive.
 * onCreateView assigns the view model, starts the summary load, registers the observer through
 * init and then builds the adapter. onDataSetChange later re-sorts the same children and hands the
 * new order to that adapter. The host must be an AttendanceReviewActivity, because the activity is
 * cast to it.
 */
package com.rennonor.SchoolDiary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.activity.v3.AttendanceReviewActivity
import com.rennonor.SchoolDiary.adapter.AttendanceReviewAdapter
import com.rennonor.SchoolDiary.pojo.ChildrenAttendanceList
import com.rennonor.SchoolDiary.services.models.PeriodResponse
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.AttendanceReviewViewModel

import kotlin.comparisons.compareBy

/**
 * The defaults give the no-argument constructor the system uses to recreate the fragment; such a
 * restored page shows an empty list.
 */
class ChildrenAttendanceReviewFragment(var type: Int = 0, var gradeId: Long = 0L, var stringDate: String = "", private val childrenName: ArrayList<ChildrenAttendanceList> = arrayListOf(),
                                        private val allPeriods: ArrayList<PeriodResponse> = arrayListOf()): Fragment() {
    private lateinit var adapter: AttendanceReviewAdapter
    private lateinit var viewModel: AttendanceReviewViewModel
    private lateinit var recyclerView: RecyclerView
    /**
     * Holds the latest re-sorted copy made by onDataSetChange and stays empty until that runs.
     */
    var updatedChildrenNameList: ArrayList<ChildrenAttendanceList> = arrayListOf()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.children_attendance_review_fragment, container, false)
        viewModel = ViewModelProviders.of(this).get(AttendanceReviewViewModel::class.java)

        viewModel.loadPeriodSummary(AppRennonor.getLoggedInUserId(), gradeId, stringDate)

        // Must follow the viewModel assignment, since init reads it; the observer is bound to
        // viewLifecycleOwner, so it stops when this page's view is destroyed.
        init()
        recyclerView = view.findViewById(R.id.recyclerView)
        val manager = LinearLayoutManager(context)
        recyclerView.layoutManager = manager
        val supportFragmentManager = (activity as AttendanceReviewActivity).supportFragmentManager
        //sort according to rollNo at first
        val childrenNames = ArrayList(childrenName.sortedWith(compareBy({it.rollNo},{it.name}))) //here defalt sorted according to rollNo

        // childrenNames is a new list, so later re-sorts never reorder childrenName itself;
        // allPeriods.size gives the adapter the number of periods.
        adapter = AttendanceReviewAdapter((activity as AttendanceReviewActivity), childrenNames, supportFragmentManager, allPeriods.size)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        return view
    }

    private fun init(){
        viewModel.getPeriodStatusList().observe(viewLifecycleOwner, { response ->
                if (response != null){
                    run {
                        // The !! throws if a non-null response has a null attendance list.
                        adapter.setPeriodSummaryList(response.attendance!!)
                        adapter.notifyDataSetChanged()
                    }
                }
            // Runs even for a null response, which logs "ArrayList== null".
            Logger.logger("ArrayList== " + response?.toJson())
        })
    }

    /**
     * Does nothing before onCreateView, because adapter is lateinit until then. After the screen is
     * recreated, the activity's fragments are new ones the pager never shows, so this happens.
     */
    fun onDataSetChange(isSortByRollNo : Boolean) {
        if (!::adapter.isInitialized) return
        if (isSortByRollNo){
            // Ties on rollNo fall back to name, e.g. two children with roll 4 appear in
            // alphabetical order.
            updatedChildrenNameList = ArrayList(childrenName.sortedWith(compareBy({it.rollNo},{it.name})))
        }else{
            // sortedBy is stable, so children with equal names keep their order from childrenName.
            updatedChildrenNameList = ArrayList(childrenName.sortedBy { it.name })
        }
        adapter.setChildrenNameList(updatedChildrenNameList)
        adapter.notifyDataSetChanged()
    }
}
