/*
 * Shows the active trips held by TrackerActivityViewModel in a RecyclerView, with separate
 * observers for the trip list, the empty message and the progress bar. The observers are
 * registered before the fetch is launched, so the values it produces reach the screen. Tapping a
 * trip opens TrackerActivity with that trip and this screen's name as extras, then closes the
 * list.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.TriplistItemBinding
import com.rennonor.SchoolDiary.pojo.Trip
import com.rennonor.SchoolDiary.viewmodels.TrackerActivityViewModel
import kotlinx.coroutines.launch

/**
 * The bus trips running now; a tap follows that one trip on the tracker's map.
 */
class TripListActivity : AppCompatActivity() {

    /**
     * Replaced as a whole by the observer rather than changed in place; the adapter reads it by
     * position on each bind, so it must be reassigned before notifyDataSetChanged.
     */
    private var trips = ArrayList<Trip>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trip_list_activity)
        // !! throws at once if the layout has no view with that id, rather than failing later.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.active_trips)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        val noTrips = findViewById<TextView>(R.id.tvNoTrips)!!
        val progress = findViewById<ProgressBar>(R.id.progressBar)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = TriplistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // An empty anonymous holder is enough, because onBindViewHolder binds the item
                // view itself each time.
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // bind reuses the views already in the recycled item rather than inflating new
                // ones.
                val item = TriplistItemBinding.bind(holder.itemView)
                val trip = trips[position]
                item.tvTripName.text = trip.name
                // The clicked trip is captured at bind time, so a recycled row opens the trip it
                // now shows.
                item.root.setOnClickListener { openTrip(trip) }
            }

            override fun getItemCount() = trips.size
        }
        recyclerView.adapter = adapter

        val viewModel = ViewModelProviders.of(this)[TrackerActivityViewModel::class.java]
        // The call without arguments gives the LiveData; a null value is shown as an empty list.
        viewModel.getActiveTrips().observe(this) {
            trips = it ?: ArrayList()
            adapter.notifyDataSetChanged()
        }
        viewModel.isTripEmpty.observe(this) { empty ->
            noTrips.visibility = if (empty == true) View.VISIBLE else View.GONE
        }
        viewModel.showProgress.observe(this) { loading ->
            progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // Runs in lifecycleScope, which is cancelled when the activity is destroyed; the screen
        // changes only through the observers above.
        lifecycleScope.launch { viewModel.getActiveTrips(AppRennonor.getLoggedInUserId()) }
    }

    private fun openTrip(trip: Trip) {
        startActivity(
            Intent(this, TrackerActivity::class.java)
                .putExtra("tripSubsCription", trip)
                .putExtra("activity", "TripListActivity")
        )
        // The list closes after opening the tracker, so going back from the tracker does not
        // return here.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
