/*
 * Lists a child's growth measurements and, for staff roles, offers a button to add new ones.
 * onCreate reads the Child extra and starts the spinner. It then asks GrowthViewModel to load
 * measurements for the logged-in user and child, and observes four LiveData values:
 * measurementList rebuilds the adapter, while onError, onException and onSuccess stop the spinner
 * and report the outcome. onResume reloads through the same activity-scoped view model, so
 * measurements added in AddGrowthDetailsActivity appear on return. onResume also decides who sees
 * the add button.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rey.material.widget.FloatingActionButton
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.adapter.GrowthListAdapter
import com.rennonor.SchoolDiary.databinding.GrowthActivityBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.services.models.GrowthResponse
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.GrowthViewModel
import androidx.appcompat.app.AppCompatActivity

class GrowthListActivity : AppCompatActivity() {
    private lateinit var binding: GrowthActivityBinding
    lateinit var child: Child
    lateinit var adapter: GrowthListAdapter
    lateinit var viewModel: GrowthViewModel
    /**
     * Starts empty and is replaced by each list the view model posts. onResume builds its adapter
     * from whatever this holds at that moment.
     */
    var measurementsList: ArrayList<GrowthResponse> = arrayListOf()
    lateinit var progressView: ProgressView
    /**
     * Read once when the activity object is constructed, before onCreate, and reused for every
     * load and for the role lookup.
     */
    val loggedInUserId = AppRennonor.getLoggedInUserId()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GrowthActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if "child_details" is missing or is not a Child, and every later step relies on it.
        child = intent.getSerializableExtra("child_details") as Child
        val btnAddActivities = findViewById<FloatingActionButton>(R.id.btnAddActivities)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        progressView = findViewById(R.id.progressView)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        toolbar.title = child.firstName + " " + child.lastName
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Passes the same Child on, so the add screen works on the child shown here.
        btnAddActivities.setOnClickListener {
            val intent = Intent(this@GrowthListActivity, AddGrowthDetailsActivity::class.java)
            intent.putExtra("child_details", child)
            startActivity(intent)
        }
        // The spinner stays until success, error or exception posts true.
        progressView.visibility = View.VISIBLE
        progressView.start()
        viewModel = ViewModelProviders.of(this).get(GrowthViewModel::class.java)
        viewModel.loadMeasurements(loggedInUserId, child.id)

        adapter = GrowthListAdapter(this, measurementsList)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // Each post swaps in a new adapter and layout manager instead of updating the old ones. A
        // null post throws at it!!.
        viewModel.measurementList.observe(this, Observer {
            measurementsList = it!!
            Logger.logger("Measurement List :- " + measurementsList.toJson())
            adapter = GrowthListAdapter(this, measurementsList)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this)
            adapter.notifyDataSetChanged()
        })

        viewModel.onError.observe(this, Observer {
            if (it == true) {
                progressView.visibility = View.INVISIBLE
                progressView.stop()
                // The message is a literal string shown as is, not read from string resources.
                Toast.makeText(
                    this,
                    "error_occured_At_server_please_try_again", Toast.LENGTH_LONG
                ).show()
            }
        })

        viewModel.onException.observe(this, Observer {
            if (it == true) {
                progressView.visibility = View.INVISIBLE
                progressView.stop()
                // Unlike onError, an exception shows no toast and reveals the errorText view
                // instead.
                binding.errorText.visibility = View.VISIBLE
            }
        })

        viewModel.onSuccess.observe(this, Observer {
            if (it == true) {
                progressView.visibility = View.INVISIBLE
                progressView.stop()
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        val role=UserPreferenceManager.forUser(loggedInUserId).userRole
        // The match ignores case, so "Teacher" or "PRINCIPAL" also qualify. For any other role,
        // the button and errorText keep whatever visibility they already had.
        if (role.equals("branchAdmin", true)|| role.equals("teacher", true) || role.equals("principal", true)) {
            binding.btnAddActivities.visibility = View.VISIBLE
            binding.errorText.visibility = View.GONE
        }

        // ViewModelProviders returns the instance already created for this activity in onCreate,
        // so the observers registered there receive this reload's results.
        viewModel = ViewModelProviders.of(this).get(GrowthViewModel::class.java)
        viewModel.loadMeasurements(loggedInUserId, child.id)

        // Rebinds to the last list received until the reload posts a new one through
        // measurementList.
        adapter = GrowthListAdapter(this, measurementsList)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.notifyDataSetChanged()
    }
}
