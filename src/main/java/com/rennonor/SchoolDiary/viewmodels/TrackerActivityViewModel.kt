/*
 * Serves a trip-tracking screen: it calls the tracker and children service tasks and pushes their
 * results into LiveData that the screen observes (trip subscriptions, active trips, decoded route
 * polylines keyed by route id, a saved location, location-update status, a progress flag and
 * children for a dialog). Work started with `launch` runs on the main thread under one
 * SupervisorJob whose children onCleared cancels, while the suspend functions run in whatever
 * scope calls them. Route shapes flow from subscribeForParent through loadRoutePolyline and
 * decodePoly into the shared routes map. fetchdata stores server route data in the local SQLite
 * database, then reads the children back and posts them for the dialog.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.pojo.ActiveRoutes
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.Coordinate
import com.rennonor.SchoolDiary.pojo.Locations
import com.rennonor.SchoolDiary.pojo.RouteStopAlertDialogPojo
import com.rennonor.SchoolDiary.pojo.Subscription
import com.rennonor.SchoolDiary.pojo.Trip
import com.rennonor.SchoolDiary.pojo.TripSubscription
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.GoogleDirectionsResponse
import com.rennonor.SchoolDiary.tasks.ChildrenServiceTask
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TrackerActivityViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    /**
     * With a SupervisorJob, a failing coroutine started by `launch` does not cancel its sibling
     * coroutines.
     */
    private val sJob = SupervisorJob()
    /**
     * Every `launch` in this class therefore runs on the main thread, so it may touch LiveData
     * values and show Toasts directly.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + sJob
    /**
     * Read once, at construction. saveStopLocation, getActiveTrips, markAsRead and fetchdata all
     * use this id rather than one passed by the caller.
     */
    protected var loggedInUserId: Long = AppRennonor.getLoggedInUserId()
    /**
     * Maps a route id to its decoded points. getRoutes creates it on first use, and its value
     * stays null until a route is stored.
     */
    private var _routes: MutableLiveData<HashMap<Long, List<LatLng>>>? = null
    private var children = ArrayList<Child>()
    val showProgress = MutableLiveData<Boolean>()
    val isTripEmpty = MutableLiveData<Boolean>()
    /**
     * saveTripSubsriptions writes trips to user preferences only while this is set.
     * subscribeForParent takes its own id and does not set it.
     */
    var forUserId: Long? = null
    /**
     * The application must be an AppRennonor, or these casts throw ClassCastException while the
     * ViewModel is being built.
     */
    private var retrofit = (application as AppRennonor).netComponent.retrofit
    private var trackerTask = (application as AppRennonor).dataTasksComponent.trackerTask
    val userVariantsTask = (application as AppRennonor).dataTasksComponent.userVariantsTask
    private var _activeTrips: MutableLiveData<ArrayList<Trip>>? = null
    private var _trips: MutableLiveData<ArrayList<TripSubscription>>? = null
    /**
     * Backing LiveData that saveStopLocation posts to.
     */
    var _isLocationUpdates = MutableLiveData<Boolean>()
    /**
     * The custom getter returns _isLocationUpdates, so observers of this property see what
     * saveStopLocation posts, not the instance created here.
     */
    var isLocationUpdates = MutableLiveData<Boolean>()
        get() {
            if (_isLocationUpdates == null) {
                _isLocationUpdates = MutableLiveData()
            }
            return _isLocationUpdates!!
        }
    var _currentLoaction = MutableLiveData<Locations>()
    /**
     * setCurrentLocation replaces this one, but getCurrentLocation returns _currentLoaction, which
     * getSaveLocation fills.
     */
    private var currentLocation = MutableLiveData<Locations>()
    /**
     * Created only by getShowDialog. Until then, fetchdata's `?.postValue` drops its result.
     */
    private var _showDialog: MutableLiveData<ArrayList<Child>>? = null
    /**
     * Assigned by markAsRead or fetchdata. Reading it before either has succeeded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: SqliteHelper.DatabaseHandler

    fun setCurrentLocation(currentLocation: MutableLiveData<Locations>) {
        this.currentLocation = currentLocation
    }

    fun getCurrentLocation(): MutableLiveData<Locations> {
        if (_currentLoaction == null) {
            _currentLoaction = MutableLiveData()
        }
        return _currentLoaction
    }

    fun getRoutes(): MutableLiveData<HashMap<Long, List<LatLng>>> {
        if (_routes == null) {
            _routes = MutableLiveData()
        }
        return _routes!!
    }

    /**
     * Seeded with an empty list, so an observer gets a list at once, before any subscription
     * result.
     */
    fun getTrips(): MutableLiveData<ArrayList<TripSubscription>> {
        if (_trips == null) {
            _trips = MutableLiveData()
            _trips!!.value = ArrayList()
        }
        return _trips!!
    }

    /**
     * Same lazy, empty-seeded pattern as getTrips. The suspend overload below fills it through
     * saveActiveTripSubsriptions.
     */
    fun getActiveTrips(): MutableLiveData<ArrayList<Trip>> {
        if (_activeTrips == null) {
            _activeTrips = MutableLiveData()
            _activeTrips!!.value = ArrayList()
        }
        return _activeTrips!!
    }

    /**
     * If the route id is already cached, it reposts the same map so observers redraw. Otherwise it
     * requests directions for the coordinates and stores the first route's overview polyline. It
     * runs on GlobalScope, outside sJob, so onCleared does not cancel it.
     */
    @Deprecated("No longer used. It is hold for future used.")
    fun loadRoute(coordinates: List<Coordinate>, routeId: Long) {
        Logger.logger("Tracker: before check routes Value is null or not==")
        if (getRoutes().value != null) {
            if (getRoutes().value != null && getRoutes()!!.value!!.containsKey(routeId)) {
                Logger.logger("Tracker: When routes Value not null loadRoute==")
                getRoutes().postValue(getRoutes().value)
                return
            }
        }

        GlobalScope.launch(Dispatchers.Main) {
            val result = trackerTask.getRouteCords(coordinates)
            if (result is Result.Ok) {
                val response = result.value
                val encodedPath: String? = response.routes?.firstOrNull()?.overviewPolyline?.points
                if (!encodedPath.isNullOrEmpty()) {
                    val routes = getRoutes().value ?: hashMapOf()
                    // Checked again because another load may have stored this id while the request
                    // was running.
                    if (!routes.containsKey(routeId)) {
                        routes[routeId] = decodePoly(encodedPath)
                        getRoutes().postValue(routes)
                    }
                }
            }
        }

    }

    /**
     * A route id already present just reposts the map. Otherwise a null drawnRoute is stored as an
     * empty list, so the id counts as loaded and later calls return early. Because it assigns
     * `value` directly, it must run on the main thread.
     */
    fun loadRoutePolyline(routeId: Long, drawnRoute: String?) {
        Logger.logger("Tracker loadRoutePolyline: before check routes Value is null or not==")
        if (getRoutes().value != null) {
            if (getRoutes().value != null && getRoutes()!!.value!!.containsKey(routeId)) {
                getRoutes().postValue(getRoutes().value)
                Logger.logger("Tracker loadRoutePolyline: after check routes Value is null or not==")
                return
            }
        }

        val route = if (drawnRoute == null) {
            ArrayList<LatLng>()
        } else {
            decodePoly(drawnRoute)
        }

        val routes = getRoutes().value ?: hashMapOf()
        routes[routeId] = route
        getRoutes().value = routes

        // Posts the map once more after the direct assignment, so observers get a second dispatch
        // of the same map.
        getRoutes().postValue(getRoutes().value)
    }

    // Decodes an encoded polyline string into a list of coordinates
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Input that ends partway through a value makes encoded[index++] throw
                // StringIndexOutOfBoundsException, which nothing here catches.
                b = (encoded[index++]).toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The low bit holds the sign. Odd values are negated through inv(), for example 3 →
            // shr 1 = 1 → inv = -2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                b = (encoded[index++]).toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // Running totals are integers and are scaled to degrees only here, so rounding error
            // does not build up across points.
            val p = LatLng(lat / 1E5, lng / 1E5)
            poly.add(p)
        }
        return poly
    }

    /**
     * Must be called on the main thread, because it shows Toasts and loadRoutePolyline assigns
     * LiveData values directly. On success it saves the trips and decodes every non-empty
     * drawnRoute into the routes map. The progress flag is cleared on every path.
     */
    suspend fun subscribeForParent(forUserId: Long, connectionId: String?, routeId: Long?, useSignalRCore: Boolean) {
        Logger.logger("Tracker: Subscribing for parent")
        showProgress.postValue(true)
        val result = trackerTask.subscribeForParent(forUserId, connectionId, routeId,useSignalRCore)
        Logger.logger("Tracker: Subscribing for parent finished")

        if (result is Result.Ok) {
            Logger.logger("Tracker: Result ok")
            val subscriptions = result.value

            saveTripSubsriptions(subscriptions.trips)
            //add route values
            subscriptions.trips?.filter { !it.drawnRoute.isNullOrEmpty() }
                    ?.forEach { loadRoutePolyline(it.routeId, it.drawnRoute) }
            val userPreference = UserPreferenceManager.forUser(forUserId, getApplication())
            // Shows "No active trips" only when the server returned none and the user preferences
            // hold no trips either.
            val check = (subscriptions.trips.isNullOrEmpty()
                    && userPreference.trips == null)
            if (check) {
                Toast.makeText(getApplication(), "No active trips", Toast.LENGTH_LONG).show()
                showProgress.postValue(false)
            }
            showProgress.postValue(false)
        } else {
            Toast.makeText(getApplication(), "An error occurred while fetching active trips", Toast.LENGTH_SHORT).show()
            showProgress.postValue(false)
        }
    }

    /**
     * Ok and Exception results both post true. Any other result shows a Toast and posts false. An
     * exception thrown by the task is only logged and posts nothing.
     */
    suspend fun saveStopLocation(locations: Locations?, childId: Long) {
        try {
            val result = trackerTask.subscribeforCurrentLocation(loggedInUserId, childId, locations)
            if (result is Result.Ok) {
                _isLocationUpdates.postValue(true)
            } else if (result is Result.Exception) {
                _isLocationUpdates.postValue(true)
            } else {
                Toast.makeText(getApplication(), "An error occurred while updating location", Toast.LENGTH_SHORT).show()
                _isLocationUpdates.postValue(false)
            }
        } catch (e: Exception) {
            Logger.logger("getUserLocationexception====" + e.message)
        }
    }

    /**
     * On success it posts the server's saved location to _currentLoaction. Any other result shows
     * a Toast, and thrown exceptions are sent to Crashlytics.
     */
    suspend fun getSaveLocation(child: Long, forUserId: Long) {
        try {
            val result = trackerTask.getSavedLocations(forUserId, child)
            if (result is Result.Ok) {
                _currentLoaction.postValue(result.value)
                Log.d("Debug", "${result.value.coordinate_Latitude} ---  ${result.value.coordinate_Longitude}")
            }else{
                Toast.makeText(getApplication(), "An error occurred while updating location", Toast.LENGTH_SHORT).show()
            }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger.logger("getSavedLocation ${e.message}")
        }
    }

    /**
     * Queries active routes for loggedInUserId. Empty trips set isTripEmpty to true, while a
     * non-empty list goes through saveActiveTripSubsriptions. Every branch clears the progress
     * flag.
     */
    suspend fun getActiveTrips(forUserId: Long) {
        Logger.logger("Tracker: Subscribing for parent")
        showProgress.postValue(true)
        val result = trackerTask.subscribeForActiveRoutes(loggedInUserId)
        if (result is Result.Ok) {
            var activeTrip = result.value
            if (activeTrip.trips.isNullOrEmpty()){
                isTripEmpty.postValue(true)
                showProgress.postValue(false)
            }else{
                saveActiveTripSubsriptions(activeTrip)
                showProgress.postValue(false)
            }

        } else if (result is Result.Error) {
            // An HTTP 401 gets its own message. All other error responses share a generic one.
            if (result.response.code() == 401) {
                Toast.makeText(getApplication(), "UnAuthorized", Toast.LENGTH_LONG).show()
                showProgress.postValue(false)
            } else {
                Toast.makeText(getApplication(), "An error occurred while fetching active trips", Toast.LENGTH_LONG).show()
                showProgress.postValue(false)
            }
        } else {
            showProgress.postValue(false)
        }

    }

    /**
     * A null trips list is posted as an empty list, and isTripEmpty is reset to false either way.
     */
    fun saveActiveTripSubsriptions(activeTrip: ActiveRoutes) {
        val activeTrps: ArrayList<Trip> = activeTrip.trips ?: ArrayList()
        Log.d("TrsckerViewModel","activeTrips===${activeTrps.toJson()}")

        isTripEmpty.postValue(false)
        getActiveTrips().postValue(activeTrps)
    }

    /**
     * Persists the list as JSON for forUserId when set, then posts it. A null input becomes an
     * empty list in both places.
     */
    fun saveTripSubsriptions(tripSubscriptions: ArrayList<TripSubscription>?) {
        val trps: ArrayList<TripSubscription> = tripSubscriptions ?: ArrayList()

        forUserId?.let {
            val manager = UserPreferenceManager.forUser(it, getApplication())
            manager.tripSubScription = trps.toJson()
        }
        getTrips().postValue(trps)
    }

    /**
     * Exposed as read-only LiveData. It must be called before fetchdata finishes, or fetchdata's
     * result is dropped.
     */
    fun getShowDialog(): LiveData<ArrayList<Child>> {
        if (_showDialog == null) {
            _showDialog = MutableLiveData()
        }
        return _showDialog!!
    }

    /**
     * Opens the logged-in user's database handler and writes a fixed unread-status entry. Failures
     * are only printed.
     */
    fun markAsRead() {
        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
            db!!.addUnReadStatus("8C5167", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If getSqliteHelper throws here and db was never assigned before, the db calls inside the
     * coroutine throw UninitializedPropertyAccessException.
     */
    fun fetchdata(child: ArrayList<Child>) {

        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The ids are spread as a vararg into getChildrenFromIds.
        val childIds = child.map { it.id }.toLongArray()

        // Runs on the main thread as a child of sJob, so onCleared cancels it.
        launch {
            val result = childrenServiceTask.getChildrenFromIds(loggedInUserId, *childIds)


            if (result is NullableResult.Ok) {
                val children = result.value
                children?.let {
                    for (i in 0 until it.size) {
                        // Each child's inbound and outbound routes and stops are stored only when
                        // present, before the children rows are updated.
                        if (it[i].inRoute != null) {
                            db.addRoute(it[i].inRoute)
                            Logger.logger("Tracker : Adding routes for child==")
                        }
                        if (it[i].outRoute != null) {
                            db.addRoute(it[i].outRoute)
                            Logger.logger("Tracker : Adding outRoutes for child==")
                        }
                        if (it[i].inRouteStop != null) {
                            db.addRouteStop(it[i].inRouteStop)
                        }
                        if (it[i].outRouteStop != null) {
                            db.addRouteStop(it[i].outRouteStop)
                        }
                    }

                    db.updateChildren(children)

                    // The list is read back from the database rather than taken from the server
                    // result, so the dialog shows what is stored locally for this parent.
                    this@TrackerActivityViewModel.children = db.getChildrenByParent(loggedInUserId)
                    _showDialog?.postValue(this@TrackerActivityViewModel.children)
                }
            }
        }
    }

    /**
     * Returns as soon as one profile has any stop. The grouping loop below then covers all
     * profiles once. With no profiles, or none having a stop, it shows "No data" and returns an
     * empty list.
     */
    fun dataListForRoute(profiles: ArrayList<Child>, context: Context): ArrayList<RouteStopAlertDialogPojo> {
        val dataList = ArrayList<RouteStopAlertDialogPojo>()

        for (a in profiles.indices) {
            if (profiles[a].inRouteStop != null || profiles[a].outRouteStop != null) {
                // Groups children by stop name and direction
                val filter = { child: Child, isOutRoute: Boolean ->
                    val stop = if (isOutRoute) child.outRouteStop else child.inRouteStop
                    if (stop == null) {
                        null
                    } else {
                        // The label divides the stored distance by 1000, so 1500 becomes "Alert
                        // Radius : 1.5".
                        val route = if (isOutRoute) child.outRoute else child.inRoute
                        val alertDistance = if (isOutRoute) child.outRouteAlertDistance else child.inRouteAlertDistance
                        // Children sharing a stop name and direction are merged into one entry
                        // with their ids collected.
                        val pojo = dataList.find { it.stopName == stop.name && it.isOutRoute == isOutRoute }
                        if (pojo == null) {
                            // Both the inbound and outbound alert distances are stored, whatever
                            // the direction of the entry.
                            dataList.add(RouteStopAlertDialogPojo(route.name, isOutRoute, stop.name
                                    , arrayListOf(child.id), "Alert Radius : " + (alertDistance / 100).toDouble() / 10, child.inRouteAlertDistance, child.outRouteAlertDistance
                                    , stop.stopLocation))
                        } else {
                            pojo.childrenIds.add(child.id)
                        }
                    }
                }
                // Each child is grouped inbound first, then outbound, so a child can appear in two
                // entries.
                for (pos in profiles.indices) {
                    filter(profiles[pos], false)
                    filter(profiles[pos], true)
                }
                Logger.logger("Jorin", dataList.toJson())
                return dataList
            }
        }
        Toast.makeText(context, "No data", Toast.LENGTH_LONG).show()
        Logger.logger("Jorin", dataList.toJson())
        return dataList
    }

    override fun onCleared() {
        // Only sJob's children are cancelled, not sJob itself. loadRoute's GlobalScope work keeps
        // running.
        sJob.cancelChildren()
        super.onCleared()
    }

    /**
     * Resolved on first use, which is when fetchdata's coroutine runs. The same AppRennonor cast
     * applies.
     */
    private val childrenServiceTask: ChildrenServiceTask by lazy {
        (application as AppRennonor).dataTasksComponent.childrenServiceTask
    }

}
