/*
 * Shows a loading spinner while the view model fetches store vendors for the child passed in the
 * intent, then leaves this screen either way. onCreate reads the child, sets up the toolbar and
 * starts the spinner before calling getData. getData sends the vendor request and observes two
 * results: vendors open VendorListActivity, and an error stops the spinner, shows a toast and
 * closes the screen.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.v3.VendorListActivity
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.StoreLoadingActivityViewModel

import java.util.Calendar

class StoreLoadingActivity : AppCompatActivity() {
    private lateinit var child: Child
    private lateinit var storeViewModel: StoreLoadingActivityViewModel
    private lateinit var progressView: ProgressView
    /**
     * Read once, when the activity object is constructed and before onCreate runs.
     */
    private val loggedInUserId: Long = AppRennonor.getLoggedInUserId()
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_kit_or_catagories)
        progressView = findViewById(R.id.progressView)!!
        // This cast throws if the extra is missing or is not a Child, and every later step relies
        // on child.
        child = getIntent().getSerializableExtra("child_details") as Child
        storeViewModel =
            ViewModelProviders.of(this).get(StoreLoadingActivityViewModel::class.java)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setTitle(getResources().getString(R.string.store))
        toolbar.subtitle = child.getFullName()
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.btn_back)
        progressView.start()
        progressView.setVisibility(View.VISIBLE)
        getData()
    }

    fun getData() {
        storeViewModel.getVendors(loggedInUserId, child.getId())
        storeViewModel.getStoreVendors().observe(this,
            Observer { vendors ->
                val intent = Intent(this, VendorListActivity::class.java)
                intent.putExtra("child_details", child)
                intent.putExtra("storeProducts", vendors)
                intent.putExtra("load_cart", true)
                intent.putExtra("attendance_date", Calendar.getInstance().timeInMillis)
                // With CLEAR_TOP and SINGLE_TOP, an existing VendorListActivity in the task is
                // reused and the activities above it are cleared, instead of a new copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                // Finishing here means Back from the vendor list does not come back to this
                // loading screen.
                finish()
            })
        storeViewModel.getOnError().observe(this, Observer { error ->
            progressView.stop()
            progressView.setVisibility(View.INVISIBLE)
            Logger.logger("storeType error = $error")
            Toast.makeText(
                this,
                resources.getString(R.string.please_check_network_connection),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Returns true for every item, so any menu event counts as handled, not just home.
        return true
    }
}
