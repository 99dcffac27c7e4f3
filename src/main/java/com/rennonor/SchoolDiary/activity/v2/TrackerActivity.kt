/*
 * Shows a parent's subscribed bus trips on a Google map, with route polylines, one animated bus
 * marker per route, and a banner showing the live-location connection state. The view model
 * supplies route points, trip subscriptions, alert-dialog data and a progress flag as LiveData.
 * The observers of that LiveData, the location listener callbacks and the map-ready callback all
 * feed addOrUpdateMarker and drawPendingRoutes. Because the map arrives asynchronously, googleMap
 * may be null when data first comes in, so route drawing is retried from onMapReady. Markers live
 * in existingRouteMarkers and animators in markerAnimators, both keyed by routeId, and
 * selectedRouteId decides which moving marker the camera follows.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.app.NotificationManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.util.Property
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.FirebaseConfigs
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity
import com.rennonor.SchoolDiary.adapter.PopupAdapter
import com.rennonor.SchoolDiary.adapter.RouteStopAlertDialogAdapter
import com.rennonor.SchoolDiary.createCircularReveal
import com.rennonor.SchoolDiary.databinding.TransportActivityBinding
import com.rennonor.SchoolDiary.fragments.TrackerBottomSheet
import com.rennonor.SchoolDiary.models.GoogleMarkerContext
import com.rennonor.SchoolDiary.observers.ITrackerLocationListener
import com.rennonor.SchoolDiary.observers.TrackerLocationListener
import com.rennonor.SchoolDiary.observers.TrackerLocationListenerState
import com.rennonor.SchoolDiary.observers.TrackerLocationListenerV1
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.RouteStopAlertDialogPojo
import com.rennonor.SchoolDiary.pojo.Trip
import com.rennonor.SchoolDiary.util.AnimUtils
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.LatLngInterpolator
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.TrackerActivityViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Activity that acts as its own coroutine scope on the main thread, so listener callbacks can hop
 * onto the UI thread with launch. It also receives the map-ready and info-window-click callbacks.
 */
class TrackerActivity : BaseFragmentActivity(), OnMapReadyCallback, CoroutineScope,
    GoogleMap.OnInfoWindowClickListener {

    private lateinit var progress_layout: RelativeLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var tv_trips: TextView
    private lateinit var tv_trips1: TextView
    private lateinit var alertDialogAdapter: RouteStopAlertDialogAdapter
    private lateinit var progressView: ProgressView
    private lateinit var binding: TransportActivityBinding
    private lateinit var optionMenu_btn: ImageButton
    private lateinit var statusContainerFrame: RelativeLayout

    /**
     * Assigned in onCreate to either the core or the V1 listener implementation, depending on the
     * current user's configured URLs.
     */
    lateinit var trackerLocationListener: ITrackerLocationListener

    /* Properties **************************************************** */

    val sJob: CompletableJob = SupervisorJob()
    /**
     * Main dispatcher plus a SupervisorJob, so a failure in one launched block does not cancel the
     * others; onDestroy cancels the children of sJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    /**
     * Null until onMapReady runs, so every map call before then must be skipped or retried.
     */
    private var googleMap: GoogleMap? = null
    private var alertDistanceDialog: AlertDialog? = null

    /**
     * routeId to its marker; it holds at most one marker per route and is the source for
     * recenterMap's bounds.
     */
    private val existingRouteMarkers = hashMapOf<Long, Marker>()
    /**
     * Route ids whose polylines are on the map, so each route is drawn only once until
     * googleMap.clear() forces a redraw.
     */
    private val alreadyDrawnRoutes = arrayListOf<Long>() // contains routeId

    /**
     * Route whose marker the camera follows while it animates; cleared by gestures, map taps,
     * recenterMap and onResume (unless only one route exists).
     */
    private var selectedRouteId: Long? = null
    /**
     * Most recently created marker, also kept in existingRouteMarkers; the trip branch removes it
     * before rebuilding.
     */
    private var marker: Marker? = null

    private var hasSingleRoute = false
    /**
     * Running position animator per route, kept so a newer move can cancel the older one.
     */
    private val markerAnimators = hashMapOf<Long, ObjectAnimator>() // contains routeId

    /**
     * True until the first recenter after markers exist; onResume sets it again so the next trips
     * emission recenters once more.
     */
    private var firstLoad = true

    /**
     * Read once when the activity object is constructed.
     */
    private val forUserId : Long = AppRennonor.getLoggedInUserId()
    private val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    lateinit var trackerActivityViewModel: TrackerActivityViewModel

    /**
     * Rows for the alert-radius dialog, refreshed by the getShowDialog observer and handed to the
     * adapter when the dialog is built.
     */
    private var dialogData = ArrayList<RouteStopAlertDialogPojo>()
    private var singleTrip: String? = null

    /* Activity hooks ************************************************ */

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to precede super.onCreate and setContentView to take effect.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        binding = TransportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        tv_trips = findViewById(R.id.tv_trips)
        tv_trips1 = findViewById(R.id.tv_trips1)
        optionMenu_btn = findViewById(R.id.btn_navMore)
        progress_layout = findViewById(R.id.progress_layout)
        progressBar = findViewById(R.id.progress_fetching_trip)

        // A matching permission shows the active-routes layout and stops the loop. Every
        // non-matching item before it shows the static layout. Example: [X,
        // Route_Change_Active_Bus] goes static, then active, then breaks. An empty or null list
        // leaves the layout defaults untouched.
        val preferenceManager = UserPreferenceManager.forUser(forUserId, this)
        val userPermission = preferenceManager.permissions
        if (userPermission != null) {
            for (item in userPermission) {
                if (item == Constants.Permission.Route_Change_Active_Bus.value) {
                    binding.activeRoutesLayout.visibility = View.VISIBLE
                    binding.staticRoutesLayout.visibility = View.GONE
                    break
                } else {
                    binding.activeRoutesLayout.visibility = View.GONE
                    binding.staticRoutesLayout.visibility = View.VISIBLE
                }
            }
        }

        // Scoped to this activity, so it survives configuration changes along with its LiveData.
        trackerActivityViewModel = ViewModelProviders.of(this).get(TrackerActivityViewModel::class.java)


        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationId =
            43537
        // Dismisses any notification this app shows under id 43537 when the tracker opens.
        notificationManager.cancel(notificationId)
        Log.d("OnResumeCalled", "ACTIVITYLIFECYCLE===OnCreate")
        statusContainerFrame = findViewById<RelativeLayout>(R.id.statusContainerFrame)

        statusContainerFrame.createCircularReveal(1000)


        // Clear all Noitfi
        trackerActivityViewModel.markAsRead()

        // Bind observes --------------

        trackerActivityViewModel.getRoutes().observe(this, Observer
        { routes -> // routes:  routeId >> points


            val newRoutes =
                routes!!.filterKeys { !alreadyDrawnRoutes.contains(it) }.filterValues { it.isNotEmpty() }

            // Only routes not drawn yet and with at least one point reach this loop.
            for (lineDraw in newRoutes) {
                val polylineOptions = PolylineOptions()
                polylineOptions.addAll(lineDraw.value)
                polylineOptions.width(10F)
                polylineOptions.color(0xFF03A9F4.toInt())

                // A route is recorded only if a polyline was added. While the map is still null,
                // the route stays pending, and drawPendingRoutes draws it from onMapReady.
                if (googleMap?.addPolyline(polylineOptions) != null) alreadyDrawnRoutes.add(lineDraw.key)
            }
        })

        // The "activity" extra is copied into preferences; the back actions reset it to null.
        if (intent.extras != null) {
            singleTrip = intent.getStringExtra("activity")
            preferenceManager.singleTrip = singleTrip
        }



        // Rebuilds markers whenever the subscribed trips change. A single subscription makes that
        // route the followed one.
        trackerActivityViewModel.getTrips().observe(this, Observer { subscriptions ->
            hasSingleRoute = subscriptions != null && subscriptions.size == 1
            if (hasSingleRoute) selectedRouteId = subscriptions[0].routeId

            val crntRoutes = arrayListOf<Long>().apply {
                subscriptions!!.forEach { s -> add(s.routeId) }
            }

            // first we clear markers of routes that are no longer subscribed
            val removedRouteIds =
                existingRouteMarkers.filter { pair -> !crntRoutes.contains(pair.key) }
            // Removes markers of routes that are no longer subscribed, both from the map and from
            // the map of markers.
            removedRouteIds.forEach { a ->
                existingRouteMarkers[a.key]!!.remove()
                existingRouteMarkers.remove(a.key)
            }
            val extras = this.intent.extras
            try {
                // A trip passed in the intent, or one already stored in preferences, puts the
                // screen in single-trip mode. Only that trip gets a marker, and its name fills
                // both toolbar labels.
                if (extras?.getSerializable("tripSubsCription") != null || preferenceManager.trips != null) {
                    // clear() removes every marker and polyline, so the marker map and the
                    // drawn-route list have to be emptied to match.
                    googleMap?.clear()
                    marker?.remove()
                    existingRouteMarkers.clear() // we're re-generating markers so need to "reset" things
                    alreadyDrawnRoutes.clear()
                    // Redraws the known route polylines right after the clear, so they reappear
                    // under the fresh marker.
                    drawPendingRoutes()
                    // The intent extra takes priority; otherwise the stored trip is kept. The
                    // result is written back so it persists until onDestroy.
                    preferenceManager.trips =
                        extras?.getSerializable("tripSubsCription") as Trip? ?: preferenceManager.trips
                    tv_trips.text = preferenceManager.trips!!.name
                    tv_trips1.text = preferenceManager.trips!!.name
                    addOrUpdateMarker(
                        preferenceManager.trips!!.lastKnownLocation!!.latitude,
                        preferenceManager.trips!!.lastKnownLocation!!.longitude,
                        preferenceManager.trips!!.routeId,
                        preferenceManager.trips!!.name
                    )
                } else {
                    // Multi-trip mode: one marker per subscription, skipping those with no last
                    // known location. The caretaker details are stored on the marker for the info
                    // window.
                    subscriptions
                        .forEach { subscription ->
                            if (subscription.lastKnownLocation != null) {
                                addOrUpdateMarker(
                                    subscription.lastKnownLocation!!.latitude,
                                    subscription.lastKnownLocation!!.longitude,
                                    subscription.routeId,
                                    subscription.name,
                                    subscription.caretakerName,
                                    subscription.caretakerNumber
                                )
                            }
                        }
                }
            } catch (e: Exception) {

            }

            // Recenters only once per load and only after at least one marker exists; earlier
            // emissions with no markers leave firstLoad set.
            if (firstLoad && existingRouteMarkers.size > 0) {
                firstLoad = false
                recenterMap()
            }
            // else it hasn't loaded yet
        })


        (fragmentManager.findFragmentById(
            R.id.map
        ) as MapFragment).getMapAsync(this)

        // Bind signal-r location updates ------------------------------------------------------

        val currentUser = UserPreferenceManager.forUser(loggedInUserId,this).getCurrentUser()
        // A non-blank signalRCoreUrl selects TrackerLocationListener. Otherwise
        // TrackerLocationListenerV1 is used with signalRRootUrl, which may be null.
        trackerLocationListener =
            if (currentUser?.signalRCoreUrl != null && !currentUser?.signalRCoreUrl.isNullOrBlank()) {
                Logger.logger("CallUpdatedSignalr==")
                TrackerLocationListener(
                    lifecycle,
                    currentUser!!.signalRCoreUrl!!
                )
            } else TrackerLocationListenerV1(
                lifecycle,
                currentUser?.signalRRootUrl
            )
        trackerLocationListener.apply {
            // Updates with no location are ignored. The rest move the marker on the main thread
            // through the activity scope.
            setOnRouteUpdateCallback { routeMovementUpdate ->
                if (routeMovementUpdate.location != null) {
                    launch {
                        Logger.logger("onRouteUpdateCallback==" + routeMovementUpdate.routeId)
                        addOrUpdateMarker(
                            routeMovementUpdate.location!!.latitude,
                            routeMovementUpdate.location!!.longitude,
                            routeMovementUpdate.routeId
                        )
                    }
                }
            }

            setOnStateChangedCallback { state ->

                Logger.logger("onStateChangedCallback==")
                stateChanged(state)
            }

            // Each new connection id is saved and then used to subscribe the parent to updates. It
            // covers the stored trip's route, or all routes when no trip is stored (null). The
            // last flag tells the view model which listener type is in use. Exceptions from the
            // subscribe call are caught and dropped.
            setOnConnectionIdChangedCallback { connectionId ->

                launch {
                    preferenceManager.connectionId = connectionId
                    try {
                        if (preferenceManager.trips != null) {
                            val trip = preferenceManager.trips
                            trackerActivityViewModel.subscribeForParent(
                                loggedInUserId,
                                connectionId,
                               trip!!.routeId,
                                trackerLocationListener is TrackerLocationListener
                            )
                        } else {
                            trackerActivityViewModel.subscribeForParent(
                                loggedInUserId,
                                connectionId, null,
                                 trackerLocationListener is TrackerLocationListener
                            )
                        }
                    }catch (e: Exception){}
                }
            }
        }

        // Registers the listener with the lifecycle so it can react to the activity's start and
        // stop events.
        lifecycle.addObserver(trackerLocationListener as LifecycleObserver)

        // configMap runs whether or not the fetch succeeded, so the max zoom falls back to the
        // values already active. If the map is not ready yet, onMapReady applies it again.
        mFirebaseRemoteConfig.fetch(FirebaseConfigs.cacheExpiration)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    mFirebaseRemoteConfig.activate()
                }
                configMap()
            }

        // Until the alert-distance dialog is built, only dialogData is updated, because
        // alertDialogAdapter and progressView are assigned only there.
        trackerActivityViewModel.getShowDialog().observe(this, Observer { data ->

            dialogData = trackerActivityViewModel.dataListForRoute(data!!, this)
            if (!::alertDialogAdapter.isInitialized) return@Observer
            // A non-empty result refreshes the open dialog's list, and an empty one closes the
            // dialog. In both cases the spinner inside the dialog stops.
            if (dialogData.size != 0) {
                alertDialogAdapter.setDialogData(
                    dialogData
                )
                alertDialogAdapter.notifyDataSetChanged()
            } else {
                if (alertDistanceDialog != null) {
                    alertDistanceDialog!!.dismiss()
                }
            }
            progressView.stop()
            progressView.visibility = View.GONE
        })

        // On false, the overlay layout is hidden only if the bar was visible, so an overlay shown
        // without the bar stays up.
        trackerActivityViewModel.showProgress.observe(this, Observer { boolean ->
                if (boolean) {
                    progress_layout.visibility =  View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                } else {
                    if (progressBar.visibility == View.VISIBLE) {
                        progress_layout.visibility = View.GONE
                    }
                    progressBar.visibility = View.GONE
                }
        })

        // Clears the stored single-trip marker before closing, as onBackPressed does.
        binding.trackerBackBtn.setOnClickListener {
            preferenceManager.singleTrip = null
            this@TrackerActivity.finish()
        }
        // Replaces this activity's intent with one for TripListActivity, starts it, then finishes,
        // so back does not return to this map.
        binding.tvToolbar.setOnClickListener {
            this@TrackerActivity.intent = Intent(this@TrackerActivity, TripListActivity::class.java)
            startActivity(this@TrackerActivity.intent)
            this@TrackerActivity.finish()
        }
        // Runs after the option button is bound, because it changes that button's visibility.
        checkPermission()
    }


    /**
     * Drops camera following unless there is just one route. It also re-arms the first-load
     * recenter and closes an open alert-radius dialog.
     */
    override fun onResume() {
        if (!hasSingleRoute) selectedRouteId = null
        firstLoad = true
        if (alertDistanceDialog != null)
            alertDistanceDialog?.dismiss()
        super.onResume()
    }

    /**
     * Walks the permissions in order. Each non-matching item hides the option button. A
     * Route_Alert_Radius item shows it and returns, but only when the role equals "user". Example:
     * [X, Route_Alert_Radius] with role "user" gives hidden, then visible. With any other role,
     * the matching item changes nothing.
     */
    fun checkPermission() {
        val permissions = UserPreferenceManager.forUser(forUserId,this).permissions
        if(permissions == null){
            return
        }
        for (item in permissions) {
            if (item == Constants.Permission.Route_Alert_Radius.value) {
                val value = UserPreferenceManager.forUser(loggedInUserId,this).userRole
                if (value.equals("user")) {
                    optionMenu_btn.visibility = View.VISIBLE
                    return
                }
            } else {
                optionMenu_btn.visibility = View.GONE
            }

        }
    }

    /**
     * Clears the stored single-trip value on the way out, matching the toolbar back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val preferenceManager = UserPreferenceManager.forUser(forUserId,this)
        preferenceManager.singleTrip = null
        this@TrackerActivity.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                this@TrackerActivity.finish()
                return true
            }
            // Builds the alert-radius dialog. It sets progressView, starts the spinner and asks
            // the view model for data on the parent's children. It then wraps the current
            // dialogData in a new adapter. When data arrives later, the getShowDialog observer
            // updates this adapter and stops the spinner.
            R.id.action_alert_distance -> {

                val dialogRootView =
                    layoutInflater.inflate(R.layout.route_alert_dialog_recycler_view, null)
                val recyclerView =
                    dialogRootView.findViewById<View>(R.id.routeDialoge) as RecyclerView
                progressView = dialogRootView.findViewById<View>(R.id.progressView) as ProgressView
                progressView.visibility = View.VISIBLE
                progressView.start()
                val childs = db.getChildrenByParent(loggedInUserId) as ArrayList<Child>
                trackerActivityViewModel.fetchdata(childs)
                val builder = AlertDialog.Builder(this@TrackerActivity, R.style.AlertDialogTransparentTheme)
                builder.setCancelable(true)
                builder.setView(dialogRootView)
                Logger.logger(" Edit radius ")

                recyclerView.layoutManager = LinearLayoutManager(this@TrackerActivity)
                alertDialogAdapter = RouteStopAlertDialogAdapter(
                    this@TrackerActivity,
                    dialogData,
                    childs
                )

                recyclerView.adapter = alertDialogAdapter
                if (dialogData.size != 0)
                    alertDialogAdapter.notifyDataSetChanged()

                alertDistanceDialog = builder.show()
                return true
            }
            // Satellite and default views switch the map type; both assume onMapReady has already
            // run.
            R.id.satellite_view -> {
                googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                return true
            }
            R.id.default_view -> {
                googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                return true
            }

            else -> return true
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        if (map == null) {
            Toast.makeText(
                applicationContext,
                resources.getString(R.string.sorry_unable_to_access_map),
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            // Starts from a wide view of this fixed point at zoom 4, until markers trigger
            // recenterMap.
            val INDIA = LatLng(21.00, 78.00)
            val cameraPosition = CameraPosition.Builder()
                .target(INDIA).zoom(4f).build()
            map.uiSettings.isMapToolbarEnabled = false
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            // Turn off centering on recent marker after user initiates a move.
            map.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) selectedRouteId = null
            }
            map.setOnMapClickListener {
                selectedRouteId = null
            }

            // Style the map.
            try {
                // setMapStyle returns false when the style JSON cannot be parsed. A missing
                // resource throws instead, and that exception is reported to Crashlytics.
                if (!map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.gmap_style_json
                        )
                    )
                ) {
                    Logger.logger("Transport: Style parsing failed.")
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // Tapping a marker makes its route the followed one. Returning false keeps the default
            // behaviour of centering and opening the info window.
            map.setOnMarkerClickListener { marker ->
                val data = marker.tag as GoogleMarkerContext
                selectedRouteId = data.routeId
                false
            }
            // Applies the max zoom now that a map exists, and draws routes that arrived before the
            // map.
            configMap()
            drawPendingRoutes()

        }

        val fragmentManager = this.supportFragmentManager
        // Both calls use the safe operator, so they are skipped if no map was stored.
        googleMap?.setInfoWindowAdapter(
            PopupAdapter(
                layoutInflater,
                fragmentManager,
                this
            )
        )
        googleMap?.setOnInfoWindowClickListener(this)
    }


    /**
     * This syncs the map up with any remote config settings
     */
    private fun configMap() {
        // Reads the remote value as a double and narrows it to the float the map API takes.
        val mapMaxZoom = mFirebaseRemoteConfig.getDouble("tracker_map_max_zoom_level").toFloat()
        googleMap?.setMaxZoomPreference(mapMaxZoom)
    }

    /**
     * Adds a polyline for every known route not yet recorded in alreadyDrawnRoutes and having
     * points, then records it. With no map or no route data, it does nothing.
     */
    private fun drawPendingRoutes() {
        val map = googleMap ?: return
        trackerActivityViewModel.getRoutes().value?.filterKeys { !alreadyDrawnRoutes.contains(it) }
            ?.filterValues { it.isNotEmpty() }?.forEach { lineDraw ->
                map.addPolyline(PolylineOptions().addAll(lineDraw.value).width(10F).color(0xFF03A9F4.toInt()))
                alreadyDrawnRoutes.add(lineDraw.key)
            }
    }

    /**
     * Runs on the main thread. It shows the state name in the banner and collapses the banner with
     * a 2000 ms delayed transition on Connected. For any other state, it expands the banner at
     * once. The status dot's drawable follows the state.
     */
    private fun stateChanged(state: TrackerLocationListenerState) {
        Logger.logger("Tracker: $state status changed")
        launch {
            val text = findViewById<TextView>(R.id.signalr_status_text)
            text.text = state.toString()
            when (state) {
                TrackerLocationListenerState.Connected -> {

                    if (text.visibility == View.VISIBLE) {
                        val slide = AutoTransition()
                        slide.interpolator =
                            AnimUtils.getFastOutSlowInInterpolator(this@TrackerActivity)
                        slide.startDelay = 2000
                        Logger.logger("Tracker: TrackerLocationListenerStateConnected")
                        TransitionManager.beginDelayedTransition( statusContainerFrame, slide)
                        text.visibility = View.GONE
                    }
                }
                else -> {
                    if (text.visibility != View.VISIBLE) {
                        val slide = AutoTransition()
                        slide.interpolator =
                            AnimUtils.getFastOutSlowInInterpolator(this@TrackerActivity)
                        slide.startDelay = 0
                        TransitionManager.beginDelayedTransition(statusContainerFrame, slide)
                        text.visibility = View.VISIBLE
                    }
                }
            }
            val drawableId = when (state) {

                TrackerLocationListenerState.Connected -> R.drawable.signalr_map_state_connected
                TrackerLocationListenerState.Disconnected -> R.drawable.signalr_map_state_disconnected
                else -> R.drawable.signalr_map_state_connecting
            }
            // Connected also shows the loading overlay; the showProgress observer hides it again.
            if(state == TrackerLocationListenerState.Connected) {
                progress_layout.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            }
            findViewById<View>(R.id.signalr_status_inner).background = getDrawable(
                drawableId
            )
        }
    }

    /**
     * Opens the caretaker bottom sheet when the marker's context holds a non-blank caretaker
     * number; otherwise shows a toast.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val data = marker.tag as GoogleMarkerContext?
        if (!(data?.caretakerNumber.isNullOrBlank())) {
            TrackerBottomSheet(
                data?.caretakerNumber!!
            ).show(supportFragmentManager, "BottomSheet Fragment")
        } else {
            Toast.makeText(
                this@TrackerActivity,
                getString(R.string.caretaker_details_are_not_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /* Helper functions ************************************************ */

    /**
     * Adds a bus marker for the route, or, if the route already has one, updates its title and
     * animates it to the new coordinates when it moved more than 20 meters.
     */
    fun addOrUpdateMarker(
        lat: Double,
        lng: Double,
        routeId: Long,
        title: String? = null,
        caretakerName: String? = null,
        caretakerNumber: String? = null
    ) {

        // Marker work is skipped entirely while the map is null; later updates will add the
        // marker.
        Log.d("TrackerActivity", "tripComponent===3=" + googleMap)
        if (googleMap == null) return
        val newLatLng = LatLng(lat, lng)

        if (!existingRouteMarkers.containsKey(routeId)) {

                // The anchor centers the icon horizontally and puts the point near its bottom edge
                // (0.93 of its height).
                val markerOptions = MarkerOptions()
                    .anchor(0.5f, 0.93f)
                    .position(newLatLng)
                if (!title.isNullOrEmpty()) {
                    markerOptions.title(title)
                }
                markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, R.drawable.marker_bus_idle)
                    )
                )
                marker = googleMap!!.addMarker(
                    markerOptions
                )
                // The tag keeps the route id and the last target position. Later updates measure
                // distance from this stored point, not from the marker's current animated
                // position.
                marker!!.tag = GoogleMarkerContext(
                    routeId,
                    newLatLng.latitude,
                    newLatLng.longitude,
                    title,
                    caretakerName,
                    caretakerNumber
                )
                existingRouteMarkers[routeId] = marker!!

        } else {

            if (title != null && title.isNotEmpty()) {
                existingRouteMarkers[routeId]!!.title = title
            }
            Log.d("TrackerActivity", "UdateOldRouteID===" + existingRouteMarkers[routeId]?.tag)
            // Assumes every marker in existingRouteMarkers was tagged by the creation branch
            // above.
            val data = existingRouteMarkers[routeId]!!.tag as GoogleMarkerContext
            Log.d("TrackerActivity", "UdateOldRouteID===" + existingRouteMarkers[routeId])
            val delta = distance(
                data.lat.toFloat(),
                data.lng.toFloat(),
                newLatLng.latitude.toFloat(),
                newLatLng.longitude.toFloat()
            )

            // Moves under 20 m are ignored, and since the tag is not updated, small steps add up.
            // Example: a 0.0001° latitude step is about 11 m and is skipped. A second step makes
            // 0.0002°, about 22 m from the stored point, and that one animates.
            if (delta > 20) {
                animateMarkerToICS(
                    existingRouteMarkers[routeId]!!,
                    newLatLng,
                    LatLngInterpolator.Linear()
                )
                // Stores the new target so the next distance check starts from here.
                data.lat = newLatLng.latitude
                data.lng = newLatLng.longitude
            }
        }
    }

    /**
     * Updates map pos and camera zoom to fit all markers
     */
    fun recenterMap() {

        // Stops camera following first, so a running animation does not drag the camera away from
        // the new framing.
        selectedRouteId = null
        if (existingRouteMarkers.size > 1) {
            val bounds = with(LatLngBounds.builder()) {
                existingRouteMarkers.forEach { include(it.value.position) }
                build()
            }
            // With several markers, fits them all with 100 px of padding. With one, centers it at
            // zoom 14. With none, leaves the camera as it is.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } else if (existingRouteMarkers.size == 1) {
            // Just one marker: center it to that

            val pos = existingRouteMarkers.values.first().position
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(pos.latitude, pos.longitude)).zoom(14f).build()
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    // Animates the marker to its new position; a running animation of the same route
    // is cancelled once the new one has started.
    fun animateMarkerToICS(
        marker: Marker,
        finalPosition: LatLng,
        latLngInterpolator: LatLngInterpolator
    ) {
        // Expects a marker tagged by addOrUpdateMarker, since the route id keys markerAnimators.
        val data = marker.tag as GoogleMarkerContext

        val animationRunning = markerAnimators.containsKey(data.routeId)

        val typeEvaluator = TypeEvaluator<LatLng> { fraction, startValue, endValue ->
            latLngInterpolator.interpolate(fraction, startValue, endValue)
        }
        // Animates the marker through its position getter and setter. With a single target value,
        // the animator takes the marker's current position as the start when it starts.
        val propertyPosition = Property.of(Marker::class.java, LatLng::class.java, "position")
        val animator = ObjectAnimator.ofObject(marker, propertyPosition, typeEvaluator, finalPosition)
        // Duration in milliseconds comes from remote config.
        animator.duration = mFirebaseRemoteConfig.getLong("tracker_map_marker_move_animation_speed")
        animator.addUpdateListener { // could add throttling to this (i.e.: only move on every 4th update)
            // While this route is the followed one, each frame moves the camera to the marker's
            // animated position and keeps the current zoom.
            if (selectedRouteId != null && selectedRouteId == data.routeId) googleMap?.moveCamera(
                CameraUpdateFactory.newCameraPosition (
                    CameraPosition.Builder()
                        .zoom(googleMap!!.cameraPosition.zoom)
                        .target(it.animatedValue as LatLng)
                        .build()
                )
            )
        }
        animator.start()

        // The previous animator for this route is cancelled and loses its listeners only after the
        // new one has started. Its camera-following listener therefore stops too.
        if (animationRunning) {
            markerAnimators[data.routeId]?.cancel()
            markerAnimators[data.routeId]?.removeAllListeners()
            markerAnimators.remove(data.routeId)
        }
        markerAnimators[data.routeId] = animator
    }


    // Math functions ************************************************ */

    /**
     * Computes distance in meters (haversine formula).
     */
    fun distance(lat_a: Float, lng_a: Float, lat_b: Float, lng_b: Float): Float {
        // Radius is in miles, and 1609 turns the miles result into meters. Example: 0.0002° of
        // latitude gives 3958.75 × 3.49e-6 ≈ 0.0138 mi, which is about 22 m.
        val earthRadius = 3958.75
        val latDiff = Math.toRadians((lat_b - lat_a).toDouble())
        val lngDiff = Math.toRadians((lng_b - lng_a).toDouble())
        val a =
            Math.sin(latDiff / 2) * Math.sin(latDiff / 2) + Math.cos(Math.toRadians(lat_a.toDouble())) * Math.cos(
                Math.toRadians(lat_b.toDouble())
            ) *
                    Math.sin(lngDiff / 2) * Math.sin(lngDiff / 2)
        // The inputs are floats, so coordinates keep about seven significant digits before the
        // haversine step.
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val distance = earthRadius * c

        val meterConversion = 1609

        return (distance * meterConversion).toFloat()
    }

    /* UI elements' actions ********************************************** */

    fun onStatusFrameClick(view: View) {
        // Restarts the listener only when it has no state yet or is disconnected; tapping while
        // connected or connecting does nothing.
        if (trackerLocationListener.state == null || trackerLocationListener.state == TrackerLocationListenerState.Disconnected) {
            trackerLocationListener.start()
        }
    }

    fun onRecenterClick(view: View) {
        recenterMap()
    }

    override fun onDestroy() {
        // Cancels pending launched blocks but keeps sJob itself active. It also drops the stored
        // single trip so the next opening starts from the subscriptions.
        sJob.cancelChildren()
        UserPreferenceManager.forUser(forUserId,this).trips = null
        super.onDestroy()
    }


    /**
     * Popup version of the options menu. It inflates menu_tracker_alert and handles each item with
     * the same steps as onOptionsItemSelected, including building the alert-radius dialog.
     */
    fun moreOption(v: View) {

        val dropDownMenu = PopupMenu(this, v)
        val inflater = dropDownMenu.menuInflater
        // Inflate your menu here
        inflater.inflate(R.menu.menu_tracker_alert, dropDownMenu.menu)
        // Set your click listener
        dropDownMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                android.R.id.home -> {
                    this@TrackerActivity.finish()
                    return@setOnMenuItemClickListener true
                }
                // Reassigns progressView and alertDialogAdapter to the new dialog's views, so
                // later getShowDialog emissions update this dialog.
                R.id.action_alert_distance -> {

                    val dialogRootView =
                        layoutInflater.inflate(R.layout.route_alert_dialog_recycler_view, null)
                    val recyclerView =
                        dialogRootView.findViewById<View>(R.id.routeDialoge) as RecyclerView
                    progressView =
                        dialogRootView.findViewById<View>(R.id.progressView) as ProgressView
                    progressView.visibility = View.VISIBLE
                    progressView.start()
                    val childs = db.getChildrenByParent(loggedInUserId) as ArrayList<Child>
                    trackerActivityViewModel.fetchdata(childs)
                    val builder = AlertDialog.Builder(this@TrackerActivity, R.style.AlertDialogTransparentTheme)
                    builder.setCancelable(true)
                    builder.setView(dialogRootView)
                    Logger.logger(" Edit radius ")

                    recyclerView.layoutManager = LinearLayoutManager(this@TrackerActivity)
                    alertDialogAdapter = RouteStopAlertDialogAdapter(
                        this@TrackerActivity,
                        dialogData,
                        childs
                    )

                    recyclerView.adapter = alertDialogAdapter
                    if (dialogData.size != 0)
                        alertDialogAdapter.notifyDataSetChanged()

                    alertDistanceDialog = builder.show()
                    return@setOnMenuItemClickListener true
                }
                // Map-type items assume onMapReady has already stored the map.
                R.id.satellite_view -> {
                    googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                    return@setOnMenuItemClickListener true
                }
                R.id.default_view -> {
                    googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                    return@setOnMenuItemClickListener true
                }
                else -> true
            }
        }
        dropDownMenu.show()
    }
}
