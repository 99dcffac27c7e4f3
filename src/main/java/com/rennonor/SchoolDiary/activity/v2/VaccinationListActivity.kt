/*
 * Shows a child's immunization schedule in a RecyclerView, loading the data through
 * ImmunizationsListViewModel. onCreate records the current month and year, cancels one
 * notification, binds the views, then calls initData to find the child and start the load.
 * initData sets an adapter straight away from the still-empty list. That adapter focuses on one
 * immunization when the activity was opened from a notification, or on the current month
 * otherwise. When immunizationList emits, the observer swaps in a current-month adapter built from
 * the loaded data, and the error, exception and success signals each stop the spinner.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.VaccinationListAdapter
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.services.models.ImmunizationResponse
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.ImmunizationsListViewModel

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class VaccinationListActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressView: ProgressView
    private lateinit var viewModel: ImmunizationsListViewModel
    private lateinit var context: Context
    private var child: Child? = null
    private lateinit var vaccinationAdapter: VaccinationListAdapter
    /**
     * Holds the list last emitted by the view model; it stays empty until that observer runs, so
     * the adapters built in initData start with no items.
     */
    private var vaccinationList: java.util.ArrayList<ImmunizationResponse> = ArrayList()
    private var isNotification = false
    private var immunizationId:Long = 0
    /**
     * Zero-based Calendar month (January is 0), taken once in onCreate and passed unchanged to
     * every adapter.
     */
    private var changedMonth:Int = 0
    private var changedYear:Int = 0
    val cal: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vaccination_list_activity)
        context = this@VaccinationListActivity
        var date = Date()
        cal.time = date
        changedMonth = cal.get(Calendar.MONTH)
        changedYear = cal.get(Calendar.YEAR)

        Logger.logger("####"+cal)

        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE)
                as NotificationManager
        // Removes any posted notification with this id from the status bar.
        mNotificationManager.cancel(46531)
        // initViews must run before initData, because initData assigns recyclerView.adapter, which
        // needs recyclerView to be bound first.
        initViews()
        initData()

        progressView.visibility = View.VISIBLE
        progressView.start()

        viewModel.immunizationList.observe(this, Observer {
            // The !! throws if the LiveData ever emits null.
            vaccinationList = it!!
            // The sort uses only scheduleDate.year and is stable, so years 2021, 2019, 2021 become
            // 2019 followed by both 2021 entries in their original order. This rebuild always
            // passes false, even after a notification launch.
            vaccinationAdapter = VaccinationListAdapter(this, ArrayList(vaccinationList.sortedBy { it.scheduleDate.year }), layoutManager,changedMonth, changedYear,false)
            vaccinationAdapter.loadListForCurrentMonth()
            recyclerView.adapter = vaccinationAdapter
            vaccinationAdapter.notifyDataSetChanged()
            Logger.logger("ArrayList==1 " + vaccinationList.toJson())
        })

        viewModel.onError.observe(this, Observer {
            if (it == true) {
                progressView.visibility = View.INVISIBLE
                progressView.stop()
                Toast.makeText(this, context.resources.getString(R.string.error_occured_At_server_please_try_again), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.onException.observe(this, Observer {
            if (it == true) {
                progressView.visibility = View.INVISIBLE
                progressView.stop()
                Toast.makeText(this, context.resources.getString(R.string.no_data_available), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.onSuccess.observe(this, Observer {
            if (it == true) {
                progressView.visibility = View.INVISIBLE
                progressView.stop()
            }
        })
    }

    /**
     * Created when the activity is constructed, with the activity as its context; the RecyclerView
     * and every adapter share this one instance.
     */
    val layoutManager: LinearLayoutManager = LinearLayoutManager(this)

    private fun initData() {
        // The !! throws if the intent carries no extras at all.
        if (intent.extras!!.containsKey("child_details")) {
            child = intent.getSerializableExtra("child_details") as Child
        }
        // Falls back to a database lookup by id; a missing CHILDID gives 0.
        if (child == null) {
            val childId = intent.getLongExtra("CHILDID", 0)
            Logger.logger("ChildId = $childId")
            child = db.getChildByID(childId)
        }

        viewModel = ViewModelProviders.of(this).get(ImmunizationsListViewModel::class.java)
        // The !! throws if neither the extra nor the lookup produced a child.
        viewModel.loadImmunizations(loggedInUserId, child!!.getId())

        isNotification = intent.getBooleanExtra("isNotification", false)

        // Notification launch: builds the adapter in notification mode and asks it to load the
        // single immunization by id, where an absent id gives 0.
        if (isNotification) {
            immunizationId = intent.getLongExtra("immunizationId", 0)
            vaccinationAdapter = VaccinationListAdapter(context, ArrayList(vaccinationList.sortedBy { it.scheduleDate.year }), layoutManager, changedMonth, changedYear, true)
            vaccinationAdapter.loadImmunizationByNotification(immunizationId)
            recyclerView.adapter = vaccinationAdapter
            vaccinationAdapter.notifyDataSetChanged()
        }

        Logger.logger("isNotification " + isNotification + " " + immunizationId)
        Logger.logger("vaccinationList = " + vaccinationList.toJson())
        Logger.logger("month Click === " + changedMonth)

        // Normal launch: builds the adapter in current-month mode.
        if(isNotification == false){
            vaccinationAdapter = VaccinationListAdapter(context, ArrayList(vaccinationList.sortedBy { it.scheduleDate.year }), layoutManager,changedMonth, changedYear, false)
            vaccinationAdapter.loadListForCurrentMonth()
            recyclerView.adapter = vaccinationAdapter
            vaccinationAdapter.notifyDataSetChanged()
        }
    }

    private fun initViews() {
        progressView = findViewById(R.id.progressView)
        recyclerView = findViewById(R.id.recyclerView)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager

        toolbar.title = context.resources.getString(R.string.vaccination)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Replaces the default up arrow with the app's back drawable.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
        }
        // Returns true for every item, so every item counts as handled, but only the home button
        // does anything.
        return true
    }
}
