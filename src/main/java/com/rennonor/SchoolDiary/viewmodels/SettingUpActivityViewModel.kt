/*
 * Runs first-time setup for one user id as a chain of server requests, where each callback stores
 * its data for that user and then starts the next request. setUp loads the login authorization and
 * starts a current-user task. updateUser sends device details, and its callbacks lead to contacts,
 * then children, then either grades and daycare children or a direct finish. Progress is reported
 * through the status text and the lazily created LiveData fields. finishSetUp marks the user's
 * preferences as set up and posts the done flag. The error callbacks mostly move on to the next
 * step, so one failed request does not stop the chain.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.RegistrationIntentService
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.async.AttendanceTask
import com.rennonor.SchoolDiary.async.ContactHandlerTask
import com.rennonor.SchoolDiary.async.GetDataFromServer
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.UserTask
import com.rennonor.SchoolDiary.dbflow.DBQuerys
import com.rennonor.SchoolDiary.getRegId
import com.rennonor.SchoolDiary.getUserVariants
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Authorization
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.Grade
import com.rennonor.SchoolDiary.pojo.Module
import com.rennonor.SchoolDiary.pojo.MyContact
import com.rennonor.SchoolDiary.pojo.Profile
import com.rennonor.SchoolDiary.pojo.Tag
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.ServiceResultThrowable
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import java.util.ArrayList
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SettingUpActivityViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope {

    // Kept so that onCleared cancels the coroutines launched in this scope
    private val supervisorJob = SupervisorJob()

    /**
     * Main plus a SupervisorJob means a failing child coroutine does not cancel its siblings, and
     * onCleared can cancel them all together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    /**
     * Starts as an empty string so observers get a value before the first step posts its message.
     */
    private var _status: MutableLiveData<String> = MutableLiveData("")
    val status: LiveData<String> = _status

    /**
     * Created only when the avatarUrl getter is first read, so any postValue made through the safe
     * call before then is skipped.
     */
    private var _avatarUrl: MutableLiveData<String>? = null
    val avatarUrl: LiveData<String>
        get() {
            if (_avatarUrl == null) {
                this._avatarUrl = MutableLiveData()
            }
            return _avatarUrl!!
        }

    /**
     * Same lazy pattern as _avatarUrl; left internal so other code in the module can post to it
     * through the safe call.
     */
    internal var _name: MutableLiveData<String>? = null
    val name: LiveData<String>
        get() {
            if (_name == null) {
                this._name = MutableLiveData()
            }
            return _name!!
        }

    internal var _schoolName: MutableLiveData<String>? = null
    val schoolName: LiveData<String>
        get() {
            if (_schoolName == null) {
                this._schoolName = MutableLiveData()
            }
            return _schoolName!!
        }

    internal var _role: MutableLiveData<String>? = null
    val role: LiveData<String>
        get() {
            if (_role == null) {
                this._role = MutableLiveData()
            }
            return _role!!
        }

    /**
     * Lazy like the others, and only finishSetUp posts to it, with the value given by its caller.
     */
    private var _done: MutableLiveData<Boolean>? = null
    public val done: LiveData<Boolean>
        get() {
            if (_done == null)
                this._done = MutableLiveData()
            return _done!!
        }

    /**
     * Set true when setUp starts and false in finishSetUp; both posts need the loading getter to
     * have been read first.
     */
    private var _loading: MutableLiveData<Boolean>? = null
    public val loading: LiveData<Boolean>
        get() {
            if (_loading == null)
                this._loading = MutableLiveData()
            return _loading!!
        }

    /**
     * Attaches the stored user variant for forUserId if one exists, then fetches that user's
     * authorization; setup only moves on when the result is Ok.
     */
    fun setUp(forUserId: Long) {

        _loading?.postValue(true)
        launch {
            // The outer join makes the variant lookup, and the attach it may start, finish before
            // the status message and the login request below.
            launch(Dispatchers.IO) {
                /* check if user was logged in before */
                val userVariants = getApplication<Application>().getUserVariants()
                // If no stored variant has this id, nothing is attached and the login request
                // still runs.
                userVariants.firstOrNull { it.id == forUserId }?.let {
                    // The attach runs on Main and is joined, so the IO coroutine does not end
                    // before it is done.
                    launch(Dispatchers.Main) {
                        getApplication<Application>().attachUserVariant(it)
                    }.join()
                }
            }.join()

            _status.postValue("Fetching your profile...")

            val userVariantsTask = (getApplication<Application>() as AppRennonor).dataTasksComponent.getUserVariantsTask()
            val resp: Result<Authorization> = userVariantsTask.getLoginResponse(forUserId)
            // On ServiceResultThrowable the failure is only logged, so neither loading nor done
            // changes in that path.
            when (resp) {
                is Result.Ok<Authorization> -> {
                    val authorization: Authorization = resp.value
                    _role?.postValue(authorization.role)
                    _schoolName?.postValue(authorization.school.name)
                    val userPreferenceManager = UserPreferenceManager.forUser(forUserId, getApplication<Application>())
                    userPreferenceManager.schoolDetails = authorization.school.toJson()
                    // A null module list from the server is stored as an empty list.
                    userPreferenceManager.modules = authorization.school.modules ?: ArrayList<Module>()
                    userPreferenceManager.userRole = authorization.role
                    // Cleared here, and again in finishSetUp, once a valid authorization has been
                    // received.
                    userPreferenceManager.unAuthorized = false
                    AppRennonor.setLoggedInUserId(authorization.userId)
                    // Builds the listener from this view model and hands it to the current-user
                    // task for the same forUserId.
                    val userListener: CustomListener.UserListener = userListener(this@SettingUpActivityViewModel)
                    UserTask.CurrentUserTask(userListener, forUserId).execute()
                }
                is ServiceResultThrowable -> {
                    Log.e("Alex-Result: ", "ServiceResultThrowable", resp.throwable)
                }
            }
        }
    }

    /**
     * Sends this device's OS version, type, push token and unique id as a profile update; both
     * callbacks then move on to fetching contacts.
     */
    fun updateUser(forUserId: Long) {

        val profile: Profile = Profile()
        profile.deviceOsVersion = IOUtils.getDeviceOSVersion()
        val device_token: String? = getApplication<Application>().getRegId()
        Logger.logger("Device Token available = ${!device_token.isNullOrEmpty()}")
        // With no stored registration id, the registration service is started and this profile is
        // sent without a deviceToken.
        if (device_token == null || device_token.isEmpty()) {
            val intent = Intent(
                getApplication<Application>(),
                RegistrationIntentService::class.java
            )
            getApplication<Application>().startService(intent)
        } else {
            profile.deviceToken = device_token
        }

        profile.deviceType = "android"

        // deviceUniqueId is left unset when no device id is available.
        if (IOUtils.getDeviceId(getApplication<Application>()) != null) {
            profile.deviceUniqueId = IOUtils.getDeviceId(getApplication<Application>())
        }
        val profileJson: String? = profile.toJson()
        val updateUserListener: CustomListener.ResponseListener =
            object : CustomListener.ResponseListener {
                // Caches the returned user, writes their children to that user's database and
                // stores modules, permissions, control-number flag and school branch before
                // fetching contacts.
                override fun onSuccess(response: String, userId: Long) {
                    val userPreferenceManager = UserPreferenceManager.forUser(userId, getApplication<Application>())
                    val userResponse: UserResponse = Gson().fromJson(response, UserResponse::class.java);
                    Log.d(
                        "AppRennonor",
                        "SHOWCONTROLTRUEFALSE==33" + userResponse.getShowControlNumber()
                    );
                    // The avatar is posted only when the response has an image url.
                    userResponse.imageUrl?.also {
                        _avatarUrl?.postValue(it)
                    }
                    // Missing names become empty and the result is trimmed; for example, first
                    // name Ana with a null last name gives "Ana " and then "Ana".
                    _name?.postValue("${userResponse.firstName ?: ""} ${userResponse.lastName ?: ""}".trim())
                    userPreferenceManager.currentUser = userResponse
                    AppRennonor.getSqliteHelper(userId).mOpenHelper
                        .addChildrenFromChildResponse(userResponse.getId(), userResponse.getChildren());
                    userPreferenceManager.modules = userResponse.modules
                    userPreferenceManager.permissions = userResponse.permissions
                    userPreferenceManager.showControlNumber = userResponse.showControlNumber
                    _status.postValue("Fetching your contacts...")
                    Log.d(
                        "AppRennonor",
                        "SHOWCONTROLTRUEFALSE==7" + userResponse.getShowControlNumber()
                    );
                    userPreferenceManager.schoolBranchId = userResponse.schoolBranchId
                    ContactHandlerTask.ContactFetch(contactFetchListener, userId).execute()
                }

                // A failed profile update still leads to the contact fetch, so setup goes on with
                // whatever was cached before.
                override fun onError(data: String, userId: Long) {
                    ContactHandlerTask.ContactFetch(contactFetchListener, userId).execute()
                }
            }
        UserTask.UpdateUserLocationTask(profileJson, updateUserListener, forUserId).execute()
    }

    /**
     * Handles the contact fetch: it saves contacts and tags for the user, then asks for the
     * children list through childsListener.
     */
    val contactFetchListener: CustomListener.ContactFetchListener =
        object : CustomListener.ContactFetchListener {
            override fun onSuccess(contactList: ArrayList<MyContact>?, tagList: ArrayList<Tag>?, userId: Long) {
                Logger.logger("contactList = " + contactList?.size)
                (DBQuerys.addAllContact(
                    IOUtils.getContactWithChildDetails(contactList),
                    application,
                    userId
                ))
                AppRennonor.getSqliteHelper(userId).mOpenHelper
                    .addTags(tagList, false)
                var userPreferenceManager: UserPreferenceManager =
                    UserPreferenceManager.forUser(userId, application)
                _status.postValue("Fetching students information...")
                // Records the current time in milliseconds as the previous-day time for this user.
                userPreferenceManager.setPreviousDayTime(Calendar.getInstance().timeInMillis)
                TaskExecutor.execute(
                    AttendanceTask.GetChilds(
                        childsListener,
                        "",
                        userId
                    )
                )
            }

            // On error nothing is stored, but the children request is still made so the chain
            // continues.
            override fun onError(error: String, userId: Long) {
                TaskExecutor.execute(
                    AttendanceTask.GetChilds(
                        childsListener,
                        "",
                        userId
                    )
                )
            }
        }

    /**
     * Only used for roles other than user; it saves grades and the request timestamp, then always
     * moves on to the daycare children request.
     */
    internal var gradeListener: CustomListener.ResponseListener =
        object : CustomListener.ResponseListener {
            override fun onError(error: String, userId: Long) {
                fetchDaycareChildren(userId)
            }

            override fun onSuccess(response: String, userId: Long) {
                var gradesArr: JSONArray? = null
                try {
                    // If parsing fails after the array is read, gradesArr stays set but the
                    // timestamp is not saved; if the array itself is missing, gradesArr stays
                    // null.
                    val job = JSONObject(response)
                    gradesArr = job.getJSONArray("grades")
                    val lastRequestDateTime = job.getString("requestDateTime")
                    val pref = UserPreferenceManager.forUser(userId, application)
                    pref.gradeTimeNewerThan = lastRequestDateTime
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // An empty JSON array prints as "[]", which is not empty text, so an empty grade
                // list still goes through Gson and addAllGrades.
                if (gradesArr != null && !TextUtils.isEmpty(gradesArr.toString())) {
                    val gson = Gson()
                    try {
                        val collectionType = object :
                            TypeToken<ArrayList<Grade>>() {

                        }.type
                        val grades: ArrayList<Grade> = gson.fromJson(
                            gradesArr
                                .toString(), collectionType
                        )

                        val attendanceQueries =
                            AppRennonor.getSqliteHelper(userId).mOpenHelper
                        attendanceQueries.addAllGrades(grades, true)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // Runs whether or not the grades were parsed or saved.
                fetchDaycareChildren(userId)
            }
        }

    /**
     * Saves the children and their route details for the user, then picks the next step by role:
     * role user builds grades from the children and finishes, any other role fetches grades.
     */
    val childsListener: CustomListener.ResponseListener =
        object : CustomListener.ResponseListener {
            override fun onSuccess(response: String, userId: Long) {
                var userPreferenceManager: UserPreferenceManager =
                    UserPreferenceManager.forUser(userId, application)

                var childArr: JSONArray? = null
                val allGrades: ArrayList<Grade> = ArrayList()
                // Stays an empty list if the response has no children array, so the user path
                // below then stores no grades.
                var childList: ArrayList<Child>? = ArrayList()

                try {
                    val childResponse = JSONObject(response)
                    childArr = childResponse.getJSONArray("children")
                    val lastRequestDateTime = childResponse.getString("requestDateTime")
                    userPreferenceManager.childrenTimeNewerThan = lastRequestDateTime
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (childArr != null && !TextUtils.isEmpty(childArr.toString())) {
                    val gson = Gson()
                    try {
                        val collectionType =
                            object : TypeToken<ArrayList<Child>>() {

                            }.type
                        // Gson fills the list from the array text; children are stored through
                        // getChildDetails and routes through getRouteDetails, both using this
                        // list.
                        childList = gson.fromJson(childArr.toString(), collectionType)

                        Logger.logger(
                            "rollNochildren =" + Gson().toJson(
                                childList
                            )
                        )

                        (DBQuerys.addAllChildren(
                            IOUtils.getChildDetails(childList!!),
                            application,
                            userId
                        ))
                        (DBQuerys.addAllRoute(
                            IOUtils.getRouteDetails(childList),
                            application,
                            userId
                        ))

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // The role comes from preferences, set in setUp from the authorization; a null
                // role makes the !! throw here.
                if (!userPreferenceManager.getUserRole()!!.equals(
                        "user",
                        ignoreCase = true
                    )
                ) {
                    _status.postValue("Syncing up grades...")
                    TaskExecutor.execute(
                        AttendanceTask.GetGrades(gradeListener, true, userId)
                    )
                } else {
                    try {
                        if (childList != null) {
                            // One grade per child, in order; for example, three children give
                            // three entries even when two share a grade.
                            for (i in 0 until childList.size) {
                                allGrades.add(childList[i].getGrade())
                            }
                        }
                        AppRennonor.getSqliteHelper(userId).mOpenHelper
                            .addAllGrades(allGrades, false)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // On this path setup ends here; on other roles it ends only after the grade
                    // and daycare requests.
                    finishSetUp(userId, true)
                }
            }

            // A role other than user still fetches grades; role user gets no next step from this
            // callback, so finishSetUp is not called from here.
            override fun onError(data: String, userId: Long) {
                val userPreferenceManager: UserPreferenceManager =
                    UserPreferenceManager.forUser(userId, application)
                if (!userPreferenceManager.getUserRole()!!.equals(
                        "user",
                        ignoreCase = true
                    )
                ) {
                    TaskExecutor.execute(
                        AttendanceTask.GetGrades(gradeListener, true, userId)
                    )
                }
            }
        }

    /**
     * Requests the daycare children list for this user, with a listener built from the user id and
     * this view model.
     */
    private fun fetchDaycareChildren(userId: Long) {
        GetDataFromServer(
            daycareChildrenListener(userId, this),
            1,
            1
        )
            .InitialiseRequest(
                getApplication<Application>(),
                "https://api.campus-sync.example/school/children/daycare",
                null,
                userId
            )
    }

    /**
     * Clears loading, marks the user as authorized and set up in their preferences, and then posts
     * the given value to done.
     */
    fun finishSetUp(forUserId: Long, value: Boolean) {
        _loading?.postValue(false)
        UserPreferenceManager.forUser(forUserId, getApplication<Application>())
            .apply {
                unAuthorized = false
                setupComplete = true
            }
        _status.postValue("Everything synced up")
        _done?.postValue(value)
    }

    /**
     * cancelChildren stops the coroutines launched by setUp; supervisorJob itself is not
     * cancelled, since the ViewModel is being discarded anyway.
     */
    override fun onCleared() {
        coroutineContext.cancelChildren()
        super.onCleared()
    }
}
