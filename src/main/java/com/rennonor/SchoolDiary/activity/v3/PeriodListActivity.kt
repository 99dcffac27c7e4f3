/*
 * Shows the periods of one grade for a chosen day and opens attendance either for one period or
 * for the whole grade. The grade comes in as a serializable extra and the day as a millisecond
 * extra. init sets up the toolbar, the view model and the list, and asks the view model for
 * periods unless the grade is a group. Observers in onCreate react to the view model's period
 * list, loading, error and success data by toggling headers, the empty message and the progress
 * view. Picking an allowed day in the calendar dialog updates the date and reloads the list, so
 * later taps pass the new day on.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.roomorama.caldroid.CaldroidFragment
import com.rennonor.SchoolDiary.util.CalendarFragment
import com.roomorama.caldroid.CaldroidListener
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.activity.v2.AttandanceActivity
import com.rennonor.SchoolDiary.adapter.PeriodListAdapter
import com.rennonor.SchoolDiary.databinding.ActivityPeriodListBinding
import com.rennonor.SchoolDiary.pojo.Grade
import com.rennonor.SchoolDiary.services.models.PeriodResponse
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.PeriodListViewModel

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PeriodListActivity : AppCompatActivity() {
    /**
     * Read once when the activity object is constructed and passed to every loadPeriodList call.
     */
    var loggedInUserId = AppRennonor.getLoggedInUserId()
    private var dialogCaldroidFragment: CaldroidFragment? = null
    /**
     * Starts as the current time, but init replaces it with the DateIntent extra. Both attendance
     * launches send this value, so it always reflects the last accepted calendar pick.
     */
    private var date = Date().time
    private lateinit var grade: Grade
    private lateinit var binding: ActivityPeriodListBinding
    private lateinit var viewModel: PeriodListViewModel
    private lateinit var periodListAdapter: PeriodListAdapter
    /**
     * Assigned only in the periodList observer. The item click handler reads it, and items only
     * exist after that observer has run.
     */
    private lateinit var periodList: ArrayList<PeriodResponse>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeriodListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before init(), which reads grade.isGroup and grade.id. The !! throws if the
        // activity was started without extras.
        grade = intent.extras!!.getSerializable("grade_details") as Grade
        init()

        // Registered after init() because init creates viewModel. A non-null list is required by
        // the !! below.
        viewModel.periodList.observe(this) {
            periodList = it!!
            binding.textGeneralAttendance.visibility = View.VISIBLE
            binding.generalHeaderText.visibility = View.VISIBLE
            // An empty result shows the no-periods text, while a non-empty one reveals the period
            // header. Both calls make the general attendance entry visible.
            if (periodList.isEmpty()) {
                binding.tvNoPeriods.visibility = View.VISIBLE
            } else {
                binding.periodHeaderText.visibility = View.VISIBLE
            }
            // The adapter receives the same list reference, and a full refresh redraws every row.
            periodListAdapter.dataSource = periodList; periodListAdapter.notifyDataSetChanged()
            Logger.logger("ArrayList== ${it.toJson()}")
        }

        // Only a true value shows and starts the spinner. False or null hides and stops it.
        viewModel.loading.observe(this, Observer {
            if (it == true) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }

        })

        // On error every header and the no-periods text are shown whatever data was loaded. The
        // spinner becomes INVISIBLE, keeping its layout space, and a long toast appears.
        viewModel.onError.observe(this, Observer {
            if (it==true){
                binding.textGeneralAttendance.visibility = View.VISIBLE
                binding.generalHeaderText.visibility = View.VISIBLE
                binding.tvNoPeriods.visibility = View.VISIBLE
                binding.periodHeaderText.visibility = View.VISIBLE
                binding.progressView.visibility = View.INVISIBLE
                binding.progressView.stop()
                Toast.makeText(
                    this,
                    resources.getString(R.string.error_occured_At_server_please_try_again),
                    Toast.LENGTH_LONG
                ).show()
            }

        })

        viewModel.onSuccess.observe(this, Observer {
            if (it==true){
                binding.progressView.visibility = View.INVISIBLE
                binding.progressView.stop()
            }

        })

    }

    /**
     * Wraps the base context in a configuration using the saved language before any resources are
     * resolved. It also changes the JVM default locale, so later locale-dependent formatting in
     * the process follows it.
     */
    override fun attachBaseContext(base: Context) {
        val lang = PreferenceManagerKt.getLanguage(base)
        val config = Configuration(base.resources.configuration)
        val locale = Locale(lang)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(config, locale)
        val context = base.createConfigurationContext(config)
        Log.d("attach", "attachBaseContext$lang")
        super.attachBaseContext(context)
    }



    fun init() {
        binding.toolbar.title = getString(R.string.periods)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
        // DateIntent is required: a missing extra makes the !! throw.
        date = intent.extras?.getLong("DateIntent")!!
        val dateCal = Calendar.getInstance()
        dateCal.timeInMillis = date
        // MONTH is zero-based, hence the +1. No part is zero-padded, so month index 2 and day 5
        // give year-3-5.
        val unformatedDate =
            dateCal[Calendar.YEAR].toString() + "-" + (dateCal[Calendar.MONTH] + 1) + "-" + dateCal[Calendar.DATE]
        try {
            // If formatting fails, the stack trace is printed and the subtitle stays unset instead
            // of crashing the screen.
            binding.toolbar.subtitle = DateUtils.getBirthday(DateUtils.getLongToString(date.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Scoped to this activity, so the same view model and its data survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(PeriodListViewModel::class.java)

        // Group grades never load periods. The list stays empty and only the general attendance
        // entry is offered.
        if (!grade.isGroup) viewModel.loadPeriodList(loggedInUserId, grade.id, unformatedDate) else {
            binding.textGeneralAttendance.visibility = View.VISIBLE
            binding.generalHeaderText.visibility = View.VISIBLE
        }

        val layoutManager = LinearLayoutManager(this)
        periodListAdapter = PeriodListAdapter(arrayListOf())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = periodListAdapter

        // Sends the tapped period's id together with the whole loaded period list, plus the
        // current date field.
        periodListAdapter.onItemClick = {
            val intent = Intent(this, AttandanceActivity::class.java)
            intent.putExtra("DateIntent", date)
            intent.putExtra("ISTODAY", true)
            intent.putExtra("isGrade", true)
            intent.putExtra("gradeId", grade.id)
            intent.putExtra("grade_details", grade as Serializable?)
            intent.putExtra("periodId", it.periodId)
            intent.putExtra("allPeriods", periodList as Serializable?)
            startActivity(intent)
        }

        // General attendance uses periodId 0 and adds isGroup. Unlike the per-period path, it
        // sends no period list.
        binding.textGeneralAttendance.setOnClickListener {
            val intent = Intent(this, AttandanceActivity::class.java)
            intent.putExtra("DateIntent", date)
            intent.putExtra("ISTODAY", true)
            intent.putExtra("isGrade", true)
            intent.putExtra("grade_details", grade as Serializable?)
            intent.putExtra("isGroup", grade.isGroup)
            intent.putExtra("gradeId", grade.id)
            intent.putExtra("periodId", 0)
            startActivity(intent)
        }
    }

    /**
     * Returns true for every item, including ids it does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> finish()
            R.id.action_update -> showCalendar()
            else -> {
            }
        }
        return true
    }

    /**
     * A new dialog is built on each call. The field keeps the latest one so the listener can
     * dismiss it after a valid pick.
     */
    fun showCalendar() {
        dialogCaldroidFragment = CalendarFragment()
        dialogCaldroidFragment!!.setCaldroidListener(listener)
        val bundle = Bundle()
        bundle.putString("dialogTitle", resources.getString(R.string.select_a_date))
        dialogCaldroidFragment?.arguments = bundle
        dialogCaldroidFragment?.show(supportFragmentManager, "CALDROID_DIALOG_FRAGMENT")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_staff_attendance, menu)
        menu!!.findItem(R.id.action_update)
        return true
    }

    /**
     * Reads and writes the activity's date field and reuses the view model created in init, so it
     * must only fire after onCreate.
     */
    val listener: CaldroidListener = object : CaldroidListener() {
        override fun onSelectDate(date: Date, view: View) {
            // Any selected instant later than the current moment is rejected with a short toast,
            // and the dialog stays open.
            if (date.compareTo(Calendar.getInstance().time) > 0) {
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.please_select_current_or_previous_date),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Qualified because the parameter named date shadows the activity field.
                this@PeriodListActivity.date = date.time
                val cal = Calendar.getInstance()
                cal.timeInMillis = date.time
                try {
                    // Same formatting path as in init. A failure leaves the previous subtitle in
                    // place.
                    binding.toolbar.subtitle = DateUtils.getBirthday(DateUtils.getLongToString(date.time.toString()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val unformatedDate =
                    cal[Calendar.YEAR].toString() + "-" + (cal[Calendar.MONTH] + 1) + "-" + cal[Calendar.DATE]
                // This re-reads grade from the intent. Like init(), this path skips
                // loadPeriodList for group grades.
                val grade = intent.extras!!.getSerializable("grade_details") as Grade
                if (!grade.isGroup) viewModel.loadPeriodList(loggedInUserId, grade.id, unformatedDate)

                // Reached only for an accepted date, after the reload has been requested.
                dialogCaldroidFragment?.dismiss()
            }
        }

        // The remaining calendar callbacks need no reaction here.
        override fun onChangeMonth(month: Int, year: Int) {}
        override fun onLongClickDate(date: Date, view: View) {}
        override fun onCaldroidViewCreated() {}
    }
}
