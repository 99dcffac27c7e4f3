/*
 * Lists the day-care activity entries for one child on one date and lets the user open the add
 * screen for that same child, date and grade. onCreate inflates the layout, gets the view model
 * and starts its load, then initUI reads the child, grade and date from the launching intent and
 * wires up an empty adapter and the add button. onResume queries the daycare task for the entries
 * and either shows an empty-state message or hands the list to the adapter. The ids and date read
 * from the intent are passed on unchanged to the add screen.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rey.material.widget.FloatingActionButton
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.DayCareActivitiesListAdapter
import com.rennonor.SchoolDiary.databinding.DaycareActivitiesListActivityBinding
import com.rennonor.SchoolDiary.tasks.DaycareTask
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.DayCareActivitiesListViewModel

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class DayCareActivitiesListActivity : BaseActivity() {
    /**
     * Both ids stay 0 when the launching intent lacks the matching extra; they are read in initUI
     * and forwarded by navigateToAddActivity.
     */
    private var childId: Long = 0
    private var gradeId: Long = 0

    private lateinit var btnAddActivity: FloatingActionButton
    private lateinit var activitiesListViewModel: DayCareActivitiesListViewModel
    private lateinit var activitiesListAdapter: DayCareActivitiesListAdapter
    /**
     * Screen key passed as it stands to getActivitiesFieldEntries in onResume.
     */
    private val SCREEN_HEADER_KEY = "s9d7za"

    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var dateTime: Calendar
    private lateinit var tvNoActivity: TextView
    private lateinit var binding: DaycareActivitiesListActivityBinding
    /**
     * Resolved when the activity object is constructed, so the application context must already be
     * an AppRennonor instance by then.
     */
    private val daycareTask: DaycareTask = (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.daycareTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DaycareActivitiesListActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // ViewModelProviders.of(this) scopes the view model to this activity, so it is kept across
        // configuration changes.
        activitiesListViewModel = ViewModelProviders.of(this).get<DayCareActivitiesListViewModel>(DayCareActivitiesListViewModel::class.java)
        // Progress updates are currently ignored
        activitiesListViewModel.showProgress.observe(this, Observer<Boolean> { })
        activitiesListViewModel.loadActivities()
        initUI()
    }

    /**
     * Reads the extras "child_id", "gradeId" and "DateIntent", the same keys navigateToAddActivity
     * writes for the add screen.
     */
    fun initUI() {
        this.childId = intent.getLongExtra("child_id", 0)
        this.gradeId = intent.getLongExtra("gradeId", 0)
        binding!!.recyclerView.setHasFixedSize(true)

        tvNoActivity = findViewById<TextView>(R.id.tvNoActivity)
        btnAddActivity = findViewById<FloatingActionButton>(R.id.btnAddActivities)
        layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.setLayoutManager(layoutManager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = this.resources.getString(R.string.activities)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
        dateTime = Calendar.getInstance()
        dateTime.timeZone = TimeZone.getDefault()
        // A missing "DateIntent" extra leaves the calendar at epoch millisecond 0, read in the
        // device's default time zone.
        dateTime.timeInMillis = intent.getLongExtra("DateIntent", 0L)
        // The adapter starts with an empty list; onResume swaps in the entries once any are found.
        activitiesListAdapter = DayCareActivitiesListAdapter(this, ArrayList(), childId, this@DayCareActivitiesListActivity, this.supportFragmentManager, loggedInUserId)
        binding!!.recyclerView.setAdapter(activitiesListAdapter)
        btnAddActivity.setOnClickListener { navigateToAddActivity() }
    }

    /**
     * Every menu item is reported as handled by returning true, but only the home/up button acts,
     * finishing this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    private fun navigateToAddActivity() {
        val intent = Intent()
        intent.setClass(this, DayCareAddActivityActivity::class.java)
        intent.putExtra("child_id", childId)
        // dateTime.time.time is the calendar's epoch milliseconds, the same form this screen read
        // from "DateIntent".
        intent.putExtra("DateIntent", dateTime.time.time)
        intent.putExtra("gradeId", gradeId)
        this.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Queried on every resume rather than once in onCreate, so entries saved on the add screen
        // show up on return. Relies on initUI having set dateTime, tvNoActivity and the adapter, which
        // onCreate always does before onResume.
        val activitiesFieldEntries = daycareTask.getActivitiesFieldEntries(loggedInUserId, SCREEN_HEADER_KEY, DateUtils.getDaycareDate(dateTime), childId)
        // On an empty result only the message text is set; the adapter keeps whatever list it
        // already held.
        if (activitiesFieldEntries.size == 0) {
            tvNoActivity!!.text = resources.getString(R.string.no_recent_activity)
        } else {
            // INVISIBLE hides the message but keeps its layout space.
            tvNoActivity.visibility = View.INVISIBLE
            activitiesListAdapter!!.daycareActivities = activitiesFieldEntries
            activitiesListAdapter!!.notifyDataSetChanged()
        }
        Logger.logger("onResume : DAta Activities from DB " + activitiesFieldEntries.size)
    }
}
