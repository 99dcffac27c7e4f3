/*
 * Runs the school diary dashboard for the logged-in user. On `init` it reads that user's stored
 * preferences, filters `allModules` by module keys and permissions, loads user variants and up to
 * three profiles, and fills the notification feed from the local database after a server fetch.
 * `syncAllData` starts a chain of background tasks in which each stage's listener starts the next:
 * contacts, then children, then either grades built from the children or a grade request followed
 * by a daycare children request. Coroutines launched through this class run on the main dispatcher
 * under `sJob`, and results reach the views through LiveData, StateFlow and a Compose state.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.getUserVariants
import com.rennonor.SchoolDiary.async.AttendanceTask
import com.rennonor.SchoolDiary.async.ContactHandlerTask
import com.rennonor.SchoolDiary.async.GetDataFromServer
import com.rennonor.SchoolDiary.async.NotificationTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.dbflow.DBQuerys
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener
import com.rennonor.SchoolDiary.models.ModuleData
import com.rennonor.SchoolDiary.modules.allModules
import com.rennonor.SchoolDiary.pojo.Authorization
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.Grade
import com.rennonor.SchoolDiary.pojo.MyContact
import com.rennonor.SchoolDiary.pojo.Notifications
import com.rennonor.SchoolDiary.pojo.ProfileData
import com.rennonor.SchoolDiary.pojo.ResponseData
import com.rennonor.SchoolDiary.pojo.Tag
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The class is its own `CoroutineScope`, and it is also the completion listener handed to
 * `GetDataFromServer`, so the daycare request reports back through `OnTaskSuccess` and
 * `OnTaskError`.
 */
class DashboardViewModel : ViewModel(), CoroutineScope, IAsyncTaskCompleteListener<ResponseData> {
    /**
     * These two are lateinit, so reading either one before `init`'s coroutine or `previewInit`
     * assigns it throws `UninitializedPropertyAccessException`.
     */
    lateinit var permissions: List<Int>
    lateinit var moduleKeys: List<String>

    /**
     * Because this is a supervisor job, a failing child coroutine cancels neither its siblings nor
     * the scope.
     */
    val sJob: CompletableJob = SupervisorJob()

    /**
     * The getter builds `Main + sJob` on each access, so a `launch` that names no dispatcher runs
     * on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    /**
     * Holds the unread indicators that `getUnreadModule` reads from the database; views observe
     * the read-only `moduleIndication`.
     */
    val _moduleIndication = MutableStateFlow<ArrayList<String>>(ArrayList<String>())
    val moduleIndication: StateFlow<ArrayList<String>> = _moduleIndication
    /**
     * Stays empty until `setBdayChild` loads the child's first name.
     */
    val _bdayChild = MutableStateFlow<String>("")
    val bdayChild: StateFlow<String> = _bdayChild

    /**
     * Read once on first access. `init` still calls `AppRennonor.getLoggedInUserId()` directly
     * when it matches variants.
     */
    val loggedInUserId: Long by lazy {
        AppRennonor.getLoggedInUserId()
    }

    override fun onCleared() {
        // Cancels the coroutines launched through this scope, such as those in `init` and
        // `showFeed`; `sJob` itself stays active. Work in `viewModelScope` is cancelled by
        // `ViewModel` itself.
        sJob.cancelChildren()
        super.onCleared()
    }

    val logoUrl: MutableLiveData<String> by lazy { MutableLiveData("") }
    val syncing: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Read lazily and only once, so a later `markShowCaseDone` does not change this value for the
     * current instance.
     */
    val showIntro: Boolean by lazy { UserPreferenceManager.forUser(loggedInUserId).introShowCase }

    /**
     * Fills fixed, empty data so a preview can read `currentUser`, `permissions` and `moduleKeys`
     * without stored preferences.
     */
    fun previewInit(){
        currentUser.value = UserResponse().apply {
            setFirstName("Alex")
            setPermissions(listOf())
            setModules(arrayListOf())
        }
        permissions = listOf()
        moduleKeys = listOf()
    }

    public fun init() {
        launch {
            val manager = UserPreferenceManager.forUser(loggedInUserId)
            // A null stored user leaves `currentUser` as it was.
            manager.currentUser?.let {
                currentUser.value = it
            }
            val school: Authorization.School =
                Gson().fromJson(manager.schoolDetails, Authorization.School::class.java)
            logoUrl.postValue(school.logo)
            // `loadFeed` only queues a task, so the feed loads alongside the module setup below.
            loadFeed()
            permissions = manager.permissions ?: listOf()
            moduleKeys = manager.moduleKeys
            // A module is shown only if its key is empty or listed, and its `permissionId` is null
            // or granted. For example, key "x" listed with `permissionId` 5 but permissions [3]
            // means the module is hidden.
            modules.value = allModules.filter {
                ((it.moduleKey.isEmpty()) || (moduleKeys.contains(it.moduleKey)))
                        && ((it.permissionId == null) || (permissions.contains(it.permissionId)))
            }.toList()
            val variants = getUserVariants()
            // Variants other than the logged-in one go to `userVariants`. The matching one becomes
            // `currentVariant`, which is left untouched if no variant matches.
            userVariants.value = variants.filterNot {
                it.id == AppRennonor.getLoggedInUserId()
            }
            variants.find {
                it.id == AppRennonor.getLoggedInUserId()
            }?.let {
                currentVariant.value = it
            }
            // Sorting on key 0 or 1 puts the logged-in variant first while the stable sort keeps
            // the rest in order. Each variant gives at most its two lowest-id profiles, and then
            // only the first three are kept. Example: own profiles 9, 5, 7 and another variant's
            // 4, 2 give [5, 7, 2].
            allProfiles.postValue(
                getUserVariants().sortedBy { userVariantBasicResponse ->
                    if (userVariantBasicResponse.id == loggedInUserId) 0 else 1
                }.map {
                    IOUtils.getAllProfiles(AppRennonor.getAppContext(), it.id)
                        .sortedBy { profile -> profile.id }
                        .take(2)
                }.flatten()
                    .take(3)
            )
        }

    }


    val currentUser: MutableLiveData<UserResponse> by lazy { MutableLiveData() }
    val currentVariant: MutableLiveData<UserVariantBasicResponse> by lazy { MutableLiveData() }
    val modules: MutableLiveData<List<ModuleData>> by lazy { MutableLiveData() }
    val schoolName: MutableLiveData<String> by lazy { MutableLiveData() }
    val feedList: MutableLiveData<List<Notifications>> by lazy { MutableLiveData() }
    /** The feed as Compose state, so the dashboard's cards that read it follow each load. */
    private val feed = mutableStateOf<List<Notifications>>(emptyList())

    val userVariants: MutableLiveData<List<UserVariantBasicResponse>> by lazy { MutableLiveData() }
    val allProfiles: MutableLiveData<List<ProfileData>> by lazy { MutableLiveData() }

    /** Fetches the user's notifications into the database (new ones stay unread), then shows the stored feed. */
    fun loadFeed() {
        // Whether the fetch succeeds, returns a body without "notifications", or fails, `showFeed`
        // still runs, so the stored feed is shown either way.
        TaskExecutor.execute(NotificationTask.GetAllNotificationTask(AppRennonor.getAppContext(), object : CustomListener.StringListener {
            override fun onSuccess(response: String, forUserId: Long) {
                // Gson returns null for an empty response, and the null check below covers that.
                val body = Gson().fromJson(response, JsonObject::class.java)
                if (body != null && body.has("notifications")) {
                    AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper.addAndUpdateNotification(
                        Gson().fromJson<List<Notifications>>(body.get("notifications"), object : TypeToken<List<Notifications>>() {}.type), false)
                }
                showFeed()
            }

            override fun onError(message: String?) = showFeed()
        }, false, loggedInUserId))
    }

    private fun showFeed() {
        // The database reads run on IO. `getUnreadModule` only starts its own coroutine in
        // `viewModelScope` and does not hold this one up.
        launch(Dispatchers.IO) {
            val db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
            getUnreadModule()
            val list = db.getAllNotification(0)
            // LiveData `value` must be set on the main thread, and the Compose state is switched
            // there too.
            withContext(Dispatchers.Main) {
                feedList.value = list
                feed.value = list
            }
        }
    }

    /**
     * `viewModelScope` runs on the main thread, so the database read is moved to IO. Assigning a
     * StateFlow value is allowed from any thread. Any exception is logged and leaves the
     * indicators unchanged.
     */
    fun getUnreadModule(): Job = viewModelScope.launch {
        try {
            val db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
            withContext(Dispatchers.IO){
                _moduleIndication.value = db.unreadIndicators
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.errorLog(e.message ?: "unable to fetch module indicators")
        }
    }

    /**
     * `syncing` stays true until a stage's error callback, the "user" role branch, or the daycare
     * response posts false. `postValue` is used because it may be called from any thread.
     */
    fun syncAllData() {
        syncing.postValue(true)
        TaskExecutor.execute(
            ContactHandlerTask.ContactFetch(
                contactFetchListener,
                loggedInUserId
            )
        )
    }

    private val contactFetchListener = object: CustomListener.ContactFetchListener{
        override fun onSuccess(
            contactList: ArrayList<MyContact>,
            tagList: ArrayList<Tag>,
            forUserId: Long
        ) {
            // Contacts are stored together with their child details for `forUserId`, tags are
            // stored with flag true, and the children request then goes out with an empty string
            // argument.
            DBQuerys.addAllContact(IOUtils.getContactWithChildDetails(contactList), AppRennonor.getAppContext(), forUserId)
            AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper.addTags(tagList, true)
            TaskExecutor.execute(AttendanceTask.GetChilds(childsListener, "", forUserId))
        }

        override fun onError(msg: String, forUserId: Long) {
            // A contact failure ends the sync without fetching children.
            syncing.postValue(false)
        }
    }

    fun markShowCaseDone() {
        // Persists only the preference; `showIntro` keeps its already loaded value.
        UserPreferenceManager.forUser(loggedInUserId).introShowCase = false
    }

    /**
     * Runs synchronously on the caller's thread. Any exception is reported to Crashlytics and
     * leaves `_bdayChild` unchanged.
     */
    fun setBdayChild() {
        val bdayChildIdFromPrefs = UserPreferenceManager.forUser(loggedInUserId).birthdayReminder
        val db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        try {
            val childByID = db.getChildByID(bdayChildIdFromPrefs)
            _bdayChild.value = childByID.firstName
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    private val childsListener = object : CustomListener.ResponseListener {
        override fun onError(msg: String, forUserId: Long) {
            syncing.postValue(false)
        }

        override fun onSuccess(childsResponse: String, forUserId: Long) {
            // Starts empty so the "user" role branch below still runs, with no grades, if parsing
            // fails.
            var list = ArrayList<Child>()
            var finalChildArray: JSONArray? = null
            try {
                val jsonObject = JSONObject(childsResponse)
                // If "children" is missing, the JSONException skips the timestamp save. If only
                // "requestDateTime" is missing, the array is kept but no timestamp is stored.
                finalChildArray = jsonObject.getJSONArray("children")
                //saving timestamp
                jsonObject.getString("requestDateTime").apply {
                    UserPreferenceManager.forUser(forUserId, AppRennonor.getAppContext())
                        .childrenTimeNewerThan = this
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (finalChildArray.toString() != null && !TextUtils.isEmpty(
                    finalChildArray.toString()
                )
            ) {
                val gson = Gson()
                try {
                    // The TypeToken keeps the generic element type, which Gson needs to build
                    // `Child` objects.
                    val collectionType = object : TypeToken<ArrayList<Child>>() {}.type
                    list = gson.fromJson(finalChildArray.toString(), collectionType)
                    // Children and routes come from the same parsed list and are stored for
                    // `forUserId`. A failure here is only printed, and the role check below still
                    // runs.
                    DBQuerys.addAllChildren(
                        IOUtils.getChildDetails(list),
                        AppRennonor.getAppContext(), forUserId
                    )
                    DBQuerys.addAllRoute(
                        IOUtils.getRouteDetails(list),
                        AppRennonor.getAppContext(), forUserId
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // The role match ignores case. For "user", grades are taken from each child's grade,
            // stored with flag false, and the sync ends here without the daycare request. Any
            // other role fetches grades from the server instead.
            if (UserPreferenceManager.forUser(forUserId, AppRennonor.getAppContext()).userRole.equals(
                    "user",
                    ignoreCase = true
                )
            ) {
                val gradeList: ArrayList<Grade> = ArrayList()
                try {
                    for (child in list){
                        gradeList.add(child.grade)
                    }
                    AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper.addAllGrades(gradeList, false)
                    syncing.postValue(false)
                } catch (e:Exception) {
                    e.printStackTrace()
                    syncing.postValue(false)
                }
            } else {
                TaskExecutor.execute(
                    AttendanceTask.GetGrades(
                        gradeListener,
                        true,
                        forUserId
                    )
                )
            }
        }
    }

    private val gradeListener = object : CustomListener.ResponseListener {
        override fun onError(msg: String, forUserId: Long) {
            syncing.postValue(false)
        }

        override fun onSuccess(gradeResponse: String, forUserId: Long) {
            var finalGradeArray: JSONArray? = null
            try {
                val jsonObject = JSONObject(gradeResponse)
                // Follows the same parse and timestamp rules as the children response, storing
                // `gradeTimeNewerThan`.
                finalGradeArray = jsonObject.getJSONArray("grades")
                //saving timestamp
                jsonObject.getString("requestDateTime").apply {
                    UserPreferenceManager.forUser(forUserId, AppRennonor.getAppContext())
                        .gradeTimeNewerThan = this
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (finalGradeArray.toString() != null && !TextUtils.isEmpty(
                    finalGradeArray.toString()
                )
            ) {
                val gson = Gson()
                try {
                    val collectionType = object : TypeToken<ArrayList<Grade>>() {}.type
                    val list: ArrayList<Grade> =
                        gson.fromJson<ArrayList<Grade>>(
                            finalGradeArray.toString(),
                            collectionType
                        )
                    // Server grades are stored with flag true, while grades built from children in
                    // the "user" branch use false.
                    AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper.addAllGrades(list, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Runs whether the grade parsing succeeded or not, so the chain always goes on to
            // daycare children.
            fetchDaycareChildren()
        }
    }

    private fun fetchDaycareChildren() {
        // The response returns through this class's `OnTaskSuccess` or `OnTaskError`.
        val getDataFromServer =
            GetDataFromServer(this@DashboardViewModel, 1, 1)
        getDataFromServer.InitialiseRequest(
            AppRennonor.getAppContext(),
            "https://api.portal.example/school/children/daycare",
            null,
            loggedInUserId
        )
    }

    override fun OnTaskSuccess(result: ResponseData, count: Int) {
        // Results carrying any other count are ignored and leave `syncing` true.
        if (count == 1) {
            val dayCareChildrenResponse = result.response
            if (dayCareChildrenResponse != null && !TextUtils.isEmpty(
                    dayCareChildrenResponse
                )
            ) {
                val gson = Gson()
                val collectionType = object : TypeToken<ArrayList<Child>>() {}.type
                val children = gson.fromJson<ArrayList<Child>>(
                    dayCareChildrenResponse,
                    collectionType
                )
                // The daycare children are stored in the logged-in user's database before the sync
                // flag is cleared.
                AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper.addDayCareChildren(children)

                syncing.postValue(false)
            } else {
                syncing.postValue(false)
            }

        }
    }

    override fun OnTaskError(result: ResponseData?, count: Int) {
        // A failed daycare request ends the sync.
        syncing.postValue(false)
    }

    // ---- read by the dashboard's cards ----

    /** The school's pictures shown at the top: its logo, once known. */
    val images: List<String>
        get() = listOfNotNull(logoUrl.value?.takeIf { it.isNotEmpty() })

    /** True when the feed holds an immunization reminder. */
    val vaccineRecommendationsAvailable: Boolean
        get() = feed.value.any { it.type.equals("ImmunizationReminder", true) }

    /** The notifications of the feed. */
    val messageFeeds: List<Notifications>
        get() = feed.value
}
