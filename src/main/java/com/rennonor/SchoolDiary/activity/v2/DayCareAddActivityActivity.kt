/*
 * Lets the user pick daycare activities for one child, set an entry time, then choose more
 * children on a selector screen and post the entries. onCreate wires the view-model observers, and
 * initUI reads the intent extras and starts loading activities. The next menu item works out the
 * age groups that every selected activity shares and opens the selector for a result.
 * onActivityResult posts the activities with the returned children, date and time. The success
 * observer closes the screen after a short delay, and all coroutines are tied to sJob, which
 * onDestroy cancels.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rey.material.widget.Button
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.DayCareAddActivityAdapter
import com.rennonor.SchoolDiary.models.DayCareActivityModel
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.DayCareAddActivityViewModel
import java.util.Calendar
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DayCareAddActivityActivity : BaseActivity(), CoroutineScope {
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Coroutines run on the main thread under sJob, so the delayed finish can touch the UI and is
     * cancelled by onDestroy. Because sJob is a SupervisorJob, one failing child does not cancel
     * the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.daycare_add_activity_activity)
        context = this
        dayCareViewModel = ViewModelProviders.of(this).get(DayCareAddActivityViewModel::class.java)
        // Each emission builds a fresh adapter over the new list, so selections held in the
        // previous adapter are dropped. The list!! throws if the view model posts null.
        dayCareViewModel.activities.observe(this, { list ->
            Logger.logger("ArrayList ${list?.toJson()}")
            daycareAddActivityAdapter = DayCareAddActivityAdapter(this, list!!)
            recyclerView.adapter = daycareAddActivityAdapter
            daycareAddActivityAdapter.notifyDataSetChanged()
        })
        // A true value waits 500 ms and then finishes. A false or null value stops the spinner and
        // hides both the inner layout and the progress view.
        dayCareViewModel.onSuccessResponse.observe(this, { success ->
            if (success == true) {
                launch {
                    delay(500)
                    finish()
                }
            } else {
                progressView.stop()
                llInner.visibility = View.INVISIBLE
                progressView.visibility = View.INVISIBLE
            }
        })
        dayCareViewModel.onErrorResponse.observe(this, { s ->
            Toast.makeText(this, s, Toast.LENGTH_LONG).show()
        })
        // initUI runs first so childId is read from the intent before initData loads activities
        // with it.
        initUI()
        initData()
    }

    private fun initData() {
        dayCareViewModel.loadActivities(loggedInUserId, childId)
    }

    private lateinit var dayCareViewModel: DayCareAddActivityViewModel
    private lateinit var context: Context
    private lateinit var llOuter: LinearLayout
    private lateinit var llInner: LinearLayout
    private lateinit var progressView: ProgressView
    private lateinit var recyclerView: RecyclerView
    private lateinit var daycareAddActivityAdapter: DayCareAddActivityAdapter
    private lateinit var multipleEntryTime: String
    private var childId: Long = 0
    private var gradeId: Long = 0

    private lateinit var _selectedChildIds: ArrayList<Long>
    private var childAge: Int = 0
    val sJob: CompletableJob = SupervisorJob()

    //For Time choose process
    private lateinit var dateTime: Calendar
    private lateinit var tvTimeValue: TextView
    private lateinit var removeTime: Button
    /**
     * The picker hands back 24-hour values, which are formatted as 12-hour text. multipleEntryTime
     * is kept equal to the displayed text.
     */
    internal var onTimeSet = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
        tvTimeValue.text = DateUtils.format24TO12(hourOfDay, minute)
        multipleEntryTime = tvTimeValue.text as String
    }

    private fun initUI() {
        val actionTitle = getResources().getString(R.string.add_activity)
        Common.showActionBar(this, actionTitle, null)
        _selectedChildIds = ArrayList()
        progressView = ProgressView(context)
        //date time
        dateTime = Calendar.getInstance()
        dateTime.timeZone = TimeZone.getDefault()
        // A missing DateIntent extra yields 0, which places dateTime at the Unix epoch.
        val dateIntent = intent.getLongExtra("DateIntent", 0)
        dateTime.timeInMillis = dateIntent
        llOuter = findViewById(R.id.llOuter)
        llInner = findViewById(R.id.llInner)
        recyclerView = findViewById(R.id.recyclerView)
        val mLayoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = mLayoutManager
        progressView = findViewById(R.id.progressView)
        //View of date time
        tvTimeValue = findViewById(R.id.tvTimeValue)
        removeTime = findViewById(R.id.removeTime)

        // Missing extras default to 0.
        childId = intent.getLongExtra("child_id", 0)
        gradeId = intent.getLongExtra("gradeId", 0)
        dayCareViewModel.loadActivities(loggedInUserId, childId)
        // childAge is later compared with each group's minAge and maxAge, so those values must
        // share its unit.
        childAge = dayCareViewModel.getChildAgeInMonths(loggedInUserId, childId)
        // The list is seeded with the current child and sent to the selector as child_list.
        _selectedChildIds.add(childId)

        tvTimeValue.text = DateUtils.currentSystemTimeForDayCare(context)
        multipleEntryTime = tvTimeValue.text as String

        tvTimeValue.setOnClickListener {
            chooseTime(tvTimeValue)
        }
        // The time is reset to the placeholder string. onActivityResult compares against that same
        // string to send an empty entry time.
        removeTime.setOnClickListener {
            tvTimeValue.text = context.resources.getString(R.string.day_care_selete)
            multipleEntryTime = ""
        }
    }

    private fun chooseTime(tvTimeValue: TextView?) {
        // The shown 12-hour text is converted to 24-hour form before the hour and minute are
        // extracted. The dialog is then opened in 12-hour mode.
        val hours = DateUtils.getHoursORMinutes(DateUtils.format12TO24(tvTimeValue?.text.toString()), 11)
        val minutes = DateUtils.getHoursORMinutes(DateUtils.format12TO24(tvTimeValue?.text.toString()), 12)
        TimePickerDialog(context, onTimeSet, hours, minutes, false).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next_button, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        } else if (id == R.id.action_next_button) {
            startNextActivity()
        }
        // Returns true for every item, so unhandled items are also consumed.
        return true
    }

    private fun startNextActivity() {
        // The adapter must already be set by the activities observer; a lateinit access before
        // that throws.
        val activitiesSource = daycareAddActivityAdapter.activitiesSource
        // Filter the activities to only include those that are selected
        val selectedActivities = activitiesSource.filter { activityModel ->
            daycareAddActivityAdapter.selectedActivities.contains(activityModel.value)
        }
        // Check if no activities are selected
        if (selectedActivities.isEmpty()) {
            Toast.makeText(this, "No activity selected", Toast.LENGTH_SHORT).show()
            return
        }
        // Collect all age groups from selected activities
        val allAgeGroups = mutableListOf<DayCareActivityModel.DayCareActivityGroup>()
        // This flattens the age groups of all selected activities, groups them by equality and
        // keeps only those whose count equals the number of selected activities. For example, if A
        // has [g1, g2] and B has [g2, g3], the counts are g1:1, g2:2 and g3:1, so only g2
        // survives.
        for (activity in selectedActivities) {
            allAgeGroups.addAll(activity.ageGroups)
        }
        // Group the age groups by their identity
        val groupedAgeGroups =
            allAgeGroups.groupBy { it }  // This groups age groups by themselves (equality-based)
        // Filter groups to include only those present in all selected activities
        val commonAgeGroups = groupedAgeGroups.filter { (_, group) ->
            group.size == selectedActivities.size
        }.keys.toList()
        val intent = Intent()
        intent.setClass(this, DayCareFilteredChildSelectorActivity::class.java)
        intent.putExtra("child_list", _selectedChildIds)
        intent.putExtra("tag_ids", "multiple_child")
        intent.putExtra("childAge", childAge)
        // If a child age is available, prioritize suitable groups
        val sortedGroups = commonAgeGroups.sortedWith(compareBy {
            if (it.minAge <= childAge && it.maxAge >= childAge) 0 else 1
        })
        if (childAge > 0) {
            Logger.logger("sortedGroups: " + sortedGroups.toJson())
            intent.putExtra("filteredData", sortedGroups.toJson())
        } else {
            intent.putExtra("filteredData", commonAgeGroups.toJson())
        }
        // The result is handled in onActivityResult for any request code that returns RESULT_OK.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            llInner.visibility = View.INVISIBLE

            // The selector's returned list replaces the seeded one.
            _selectedChildIds = data?.getSerializableExtra("child_list") as ArrayList<Long>
            // With an empty list nothing is posted. Only the spinner is cleared and a toast is
            // shown.
            if (_selectedChildIds.size == 0) {
                progressView.stop()
                progressView.visibility = View.GONE
                Toast.makeText(
                    this,
                    "No child selected. Please select at least one child", Toast.LENGTH_SHORT
                ).show()
            } else {
                progressView.visibility = View.VISIBLE
                progressView.start()
                // The placeholder text maps to an empty entry time. Otherwise the displayed
                // 12-hour text is sent as it is.
                val entryTime =
                    if (tvTimeValue.text.toString() == context.resources.getString(R.string.day_care_selete)) {
                        ""
                    } else {
                        tvTimeValue.text.toString()
                    }
                val date = DateUtils.getDaycareDate(dateTime)
                // The outcome comes back through the onSuccessResponse and onErrorResponse
                // observers set up in onCreate.
                dayCareViewModel.postActivities(
                    loggedInUserId,
                    _selectedChildIds,
                    date,
                    entryTime,
                    daycareAddActivityAdapter.selectedActivities
                )
            }
            Logger.logger("selectedIDs = $" + _selectedChildIds.size + " " + DateUtils.getDaycareDate(dateTime) + " " + tvTimeValue.text.toString() + " " + daycareAddActivityAdapter.selectedActivities)
        }
    }

    override fun onDestroy() {
        // cancelChildren stops a pending delayed finish but leaves sJob itself active.
        sJob.cancelChildren()
        super.onDestroy()
    }
}
