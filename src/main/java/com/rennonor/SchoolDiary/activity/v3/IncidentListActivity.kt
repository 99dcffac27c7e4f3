/*
 * Shows the signed-in user's incident reports in a list, sorted by date. A tap opens a report
 * read-only, a long press deletes it after confirmation, and menu items filter the list by status.
 * init() sets up the toolbar, view model and adapter, then starts the first load. The observers in
 * onCreate then push each new list into the adapter. A successful delete triggers another load, so
 * the list refreshes through the same reports observer, and onResume reloads as well. The loading
 * and deleted streams drive the progress view and the error toast.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.AlertDialog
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
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.compose.contacts.AllContactsCompose
import com.rennonor.SchoolDiary.adapter.IncidentListAdapter
import com.rennonor.SchoolDiary.databinding.ActivityIncidenceListBinding
import com.rennonor.SchoolDiary.services.models.IncidentReportResponse
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.IncidentListViewModel

import java.util.Collections
import java.util.Locale

class IncidentListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIncidenceListBinding
    /**
     * Starts empty and is replaced, not appended to, by each non-null list from the view model, so
     * the adapter and this field point at the same list after every update.
     */
    private var incidents = ArrayList<IncidentReportResponse>()
    private lateinit var viewModel: IncidentListViewModel
    private lateinit var adapter: IncidentListAdapter
    /**
     * Read once when the activity is built. The load and delete calls below read
     * AppRennonor.getLoggedInUserId() afresh each time.
     */
    private var loggedInUserId = AppRennonor.getLoggedInUserId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncidenceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // These observers are registered after init() has already asked for a load; LiveData hands
        // an observer the latest value when it becomes active, so an early result still reaches
        // the adapter.
        viewModel.reports.observe(this) {
            if (it == null) return@observe

            incidents = it
            // The list is sorted in place before the adapter sees it, so the row order comes from
            // DateComparatorForIncident and not from the order in which results arrive.
            Collections.sort(incidents, DateUtils.DateComparatorForIncident())
            adapter.incidents = incidents
            adapter.notifyDataSetChanged()
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
        }
        // On success the progress view is left running; the reports observer stops it once the
        // reloaded list arrives. False and null both take the error branch.
        viewModel.deleted.observe(this) {
            if (it == true) {
                Logger.logger("finish")

                viewModel.loadIncidenceReports(AppRennonor.getLoggedInUserId(), null)

            } else {
                binding.progressView.stop()
                binding.progressView.visibility = View.GONE
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        viewModel.loading.observe(this) {
            if (it == true) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        }
    }

    /**
     * Wraps the base context in one whose configuration uses the stored language, so every
     * getString call in this screen resolves in that language; it also changes the process-wide
     * default Locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = PreferenceManagerKt.getLanguage(newBase)
        val config = Configuration(newBase.resources.configuration)
        val locale = Locale(language)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(config, locale)
        val context = newBase.createConfigurationContext(config)
        Log.d("attach", "attachBaseContext" + language)
        super.attachBaseContext(context)
    }

    /**
     * Must run after binding is set. It assigns viewModel, which the observers in onCreate need.
     */
    private fun init() {

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.title_incidents)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProviders.of(this).get(IncidentListViewModel::class.java)

        val context = this
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        adapter = IncidentListAdapter(ArrayList())
        binding.recyclerView.adapter = adapter
        viewModel.loadIncidenceReports(AppRennonor.getLoggedInUserId(), null)
        adapter.incidents = incidents
        adapter.notifyDataSetChanged()
        // The incident itself travels as the "incident" extra, with isEdit and canOnlyView both
        // true.
        adapter.setOnItemClick {
            val intent =
                Intent(this@IncidentListActivity, IncidentReportingActivity::class.java).apply {
                    putExtra("isEdit", true)
                    putExtra("canOnlyView", true)
                    putExtra("incident", it)
                }
            startActivity(intent)
        }
        adapter.setOnItemLongClick {
            // An incident with a null id throws here, and no dialog is shown.
            showDialog(it.id!!)
            if (it.isDeleted != null) {
                it.isDeleted!!
            }
        }
        val mPreference = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), context)
        val permissionsList = mPreference.permissions
        // A null permissions list counts as no permission.
        val isViewPermission =
            permissionsList?.contains(Constants.Permission.Incident_View.value) == true

        val userType =
            UserPreferenceManager.forUser(
                userId = loggedInUserId,
                context = context
            ).userRole
        // The role check ignores case. When it fails, the button keeps the visibility set in the
        // layout. The click listener is attached either way.
        if (isViewPermission && !userType.equals("user", true)) {
            binding.reportIncidence.visibility = View.VISIBLE
        }
        binding.reportIncidence.setOnClickListener {
            startActivity(Intent(this, AllContactsCompose::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // On first start this follows the load in init(), so two loads are requested back to back.
        viewModel.loadIncidenceReports(AppRennonor.getLoggedInUserId(), null)
    }

    /**
     * Only the positive button deletes. The outcome comes back through the deleted observer, which
     * reloads the list or shows a toast.
     */
    private fun showDialog(incidentId: Long) {

        val positiveLabel = resources.getString(R.string.delete)
        val negativeLabel = resources.getString(R.string.no)
        val builder = AlertDialog.Builder(this)
            .setPositiveButton(positiveLabel) { _, _ ->
                viewModel.deleteIncident(AppRennonor.getLoggedInUserId(), incidentId)
            }
            .setNegativeButton(negativeLabel) { _, _ -> }
        val dialog = builder.create().apply {
            setMessage(resources.getString(R.string.do_you_really_want_to_delete))
        }
        dialog.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_incidents, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Each filter item passes a fixed status string to the view model. true is returned for
        // every item, including ones not listed here.
        when (item.itemId) {
            android.R.id.home -> {
                finish() //back button of toolbar
            }
            R.id.action_all -> viewModel.filterIncidentByStatus("all")
            R.id.action_open -> viewModel.filterIncidentByStatus("open")
            R.id.action_closed -> viewModel.filterIncidentByStatus("closed")
            R.id.action_assigned_to -> viewModel.filterIncidentByStatus("assigned")
        }
        return true
    }
}
