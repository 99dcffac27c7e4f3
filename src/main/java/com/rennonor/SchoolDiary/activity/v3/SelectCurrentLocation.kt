/*
 * Shows one stop on a Google map and saves it through TrackerActivityViewModel. The picked field
 * is the value shared by every path: the stored stop loaded at start, a map tap and Save all go
 * through it. So Save without a tap stores the loaded stop again. The map arrives asynchronously;
 * until then show only updates the text, and the map callback draws whatever was picked in the
 * meantime. The screen closes once isLocationUpdates turns true after a save.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.pojo.Locations
import com.rennonor.SchoolDiary.viewmodels.TrackerActivityViewModel
import kotlinx.coroutines.launch

/**
 * Where the bus picks up and drops the child given as "child_id": shows the stop saved so far, and
 * a tap on the map picks a new one, which Save stores.
 */
class SelectCurrentLocation : BaseActivity() {
    private lateinit var viewModel: TrackerActivityViewModel
    private lateinit var locationText: TextView
    private var map: GoogleMap? = null
    private var picked: Locations? = null
    private var childId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_current_location)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra gives child id 0.
        childId = intent.getLongExtra("child_id", 0)
        locationText = findViewById(R.id.locationText)
        locationText.text = getString(R.string.tap_the_map_to_pick_the_stop)
        viewModel = ViewModelProvider(this)[TrackerActivityViewModel::class.java]

        val mapFragment = SupportMapFragment.newInstance()
        // The map fragment is added in code into mapContainer; getMapAsync then hands over the map
        // once it is ready.
        supportFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commit()
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            // Draws a stop that arrived before the map did.
            picked?.let { show(it) }
            googleMap.setOnMapClickListener { show(Locations(it.latitude, it.longitude)) }
        }

        // A null answer is ignored, so a stop the user has already tapped stays.
        viewModel.getCurrentLocation().observe(this) { if (it != null) show(it) }
        viewModel.isLocationUpdates.observe(this) {
            if (it == true) {
                Toast.makeText(this, getString(R.string.location_saved), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // Asks for the stop stored for this child; the answer comes back through
        // getCurrentLocation.
        viewModel.launch { viewModel.getSaveLocation(childId, loggedInUserId) }

        findViewById<Button>(R.id.saveLocation).setOnClickListener {
            val location = picked
            // Neither a stored stop nor a tap has set picked yet.
            if (location == null) {
                Toast.makeText(this, getString(R.string.tap_the_map_to_pick_the_stop), Toast.LENGTH_SHORT).show()
            } else {
                viewModel.launch { viewModel.saveStopLocation(location, childId) }
            }
        }
    }

    /**
     * Example: a tap at 12.5, 77.25 sets picked, writes "12.5, 77.25" and, once the map is ready,
     * places the one marker there and centres on it at zoom 15.
     */
    private fun show(location: Locations) {
        picked = location
        locationText.text = "${location.coordinate_Latitude}, ${location.coordinate_Longitude}"
        map?.let {
            val point = LatLng(location.coordinate_Latitude, location.coordinate_Longitude)
            // Clearing first removes the previous marker, so only one marker shows.
            it.clear()
            it.addMarker(MarkerOptions().position(point))
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15f))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
