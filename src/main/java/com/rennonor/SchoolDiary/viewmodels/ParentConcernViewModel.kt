/*
 * Drives the parent concern screens. It fetches concern categories, concerns and concern messages
 * through the injected IparentConcernTask and writes each response into the per-user SQLite
 * handler. It then republishes what the database holds through LiveData fields. Categories and
 * concerns are loaded by suspend functions that run in the caller's coroutine, while status
 * updates, message fetches and concern replies launch their own IO coroutines on viewModelScope.
 * When the device is offline, or a message fetch fails, cached rows are posted from the database
 * instead. Two progress flags are shared by all paths and cleared at the end of each request:
 * showProgress for lists and showMsgProgress for messages.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.pojo.Concern
import com.rennonor.SchoolDiary.pojo.ConcernCategoryItem
import com.rennonor.SchoolDiary.pojo.ConcernSubCategory
import com.rennonor.SchoolDiary.pojo.MessageConcern
import com.rennonor.SchoolDiary.pojo.UpdateUserConcern
import com.rennonor.SchoolDiary.pojo.UserConcern
import com.rennonor.SchoolDiary.pojo.UserConcernMessage
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.tasks.IparentConcernTask
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope on top of the ViewModel, but every coroutine started by the shown
 * methods uses viewModelScope, which the lifecycle library cancels when the ViewModel is cleared;
 * this object's own scope is only torn down in onCleared.
 */
class ParentConcernViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    /**
     * Coroutines launched on this object run on the main thread under sJob. Because sJob is a
     * SupervisorJob, one failing child does not cancel its siblings. The getter reads sJob on each
     * access, so it does not matter that sJob is declared further down.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob
    /**
     * Per-user preferences holding the newerThan cursors, the selected concernId and the
     * first-open flag; assigned once in init from the user id captured at construction.
     */
    private var prefs: UserPreferenceManager
    /**
     * Every public getter of this shape creates its backing LiveData on first read, seeded with an
     * empty list, false or an empty string. The private methods post through `_x!!` or `_x?.`, so
     * a field must be read through its getter at least once first. Otherwise `!!` throws (caught
     * only where a surrounding try exists), and `?.` silently drops the update.
     */
    private var _concernList: MutableLiveData<ArrayList<Concern>>? = null
    var concernList: MutableLiveData<ArrayList<Concern>>? = null
        get() {
            if (_concernList == null) {
                _concernList = MutableLiveData()
                _concernList!!.value = arrayListOf()
            }
            return _concernList!!
        }
    private val sJob = SupervisorJob()

    /**
     * Reassigned from AppRennonor at the start of most database paths. getConcerns,
     * saveConcernList and the catch blocks use whichever handler was set last, and any access
     * before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var db: SqliteHelper.DatabaseHandler

    /**
     * Read once at construction. Database and preference lookups use this id, while the network
     * calls use the forUserId argument each method receives.
     */
    private var loggedInUserId = AppRennonor.getLoggedInUserId()
    /**
     * Returns the non-null `_showProgress` declared below, so the null check never replaces it and
     * observers always see the instance that every method posts to.
     */
    var showProgress: MutableLiveData<Boolean>? = null
        get() {
            if (_showProgress == null) {
                _showProgress = MutableLiveData()
                _showProgress.value = false
            }
            return _showProgress
        }
    /**
     * Like showProgress, this always returns `_showMsgProgress`; it tracks message and status
     * requests, kept separate from list loading.
     */
    var showMsgProgress: MutableLiveData<Boolean> = MutableLiveData()
        get() {
            if (_showMsgProgress == null) {
                _showMsgProgress = MutableLiveData()
                _showMsgProgress.value = false
            }
            return _showMsgProgress
        }
    /**
     * Posted true only when the stored concern table has no rows after a load; left unset until
     * the first load finishes.
     */
    val isConcernEmpty = MutableLiveData<Boolean>()
    /**
     * Obtained from the application component. The cast fails if the Application is not an
     * AppRennonor.
     */
    private var parentConcernTask: IparentConcernTask =
        (getApplication() as AppRennonor).dataTasksComponent.parentConcernTask

    /**
     * Application context, used for the connectivity check and for opening the per-user
     * preferences, so it does not hold on to an Activity.
     */
    private val context = getApplication<Application>().applicationContext
    private var _isResponseSuccess: MutableLiveData<Boolean>? = null
    /**
     * Reset to false when a concern reply starts, and set true only after a reply whose result is
     * not 0.0.
     */
    var isResponseSuccess: MutableLiveData<Boolean>? = null
        get() {
            if (_isResponseSuccess == null) {
                _isResponseSuccess = MutableLiveData()
                _isResponseSuccess!!.value = false
            }
            return _isResponseSuccess!!
        }
    private var _category: MutableLiveData<ArrayList<ConcernSubCategory>>? = null
    /**
     * Academic subcategories, fed either from the network (category id 1) or from the cached table
     * when offline.
     */
    val category: MutableLiveData<ArrayList<ConcernSubCategory>>
        get() {
            if (_category == null) {
                _category = MutableLiveData()
                _category!!.value = arrayListOf()
            }
            return _category!!
        }

    private var _nonAcademicCategory: MutableLiveData<ArrayList<ConcernSubCategory>>? = null
    var nonAcademicCategory: MutableLiveData<ArrayList<ConcernSubCategory>>? = null
        get() {
            if (_nonAcademicCategory == null) {
                _nonAcademicCategory = MutableLiveData()
                _nonAcademicCategory!!.value = arrayListOf()
            }
            return _nonAcademicCategory!!
        }
    private var _message: MutableLiveData<ArrayList<MessageConcern>>? = null
    /**
     * Holds only the messages of the concern whose id is stored in prefs.concernId, as returned by
     * db.getMessagefromId.
     */
    var message: MutableLiveData<ArrayList<MessageConcern>>? = null
        get() {
            if (_message == null) {
                _message = MutableLiveData()
                _message!!.value = arrayListOf()
            }
            return _message!!
        }

    private var _messageList: MutableLiveData<ArrayList<MessageConcern>>? = null
    /**
     * Holds every stored concern message; only posted when the table has at least one row, so an
     * empty table keeps the previous list.
     */
    var messageList: MutableLiveData<ArrayList<MessageConcern>>? = null
        get() {
            if (_messageList == null) {
                _messageList = MutableLiveData()
                _messageList!!.value = arrayListOf()
            }
            return _messageList!!
        }
    private var _concernMessageNewerThan: MutableLiveData<String>? = null
    var concernMessageNewerThan: MutableLiveData<String>? = null
        get() {
            if (_concernMessageNewerThan == null) {
                _concernMessageNewerThan = MutableLiveData()
                _concernMessageNewerThan!!.value = String()
            }
            return _concernMessageNewerThan
        }
    private var _currentStatus: MutableLiveData<Boolean>? = null
    /**
     * Reset to false at the start of updateConcernMessage and set true only when the server result
     * equals 0.0.
     */
    var currentStatus: MutableLiveData<Boolean> = MutableLiveData()
        get() {
            if (_currentStatus == null) {
                _currentStatus = MutableLiveData()
                _currentStatus!!.value = false
            }
            return _currentStatus!!

        }
    private var _statusSubmitted: MutableLiveData<Boolean>? = null
    /**
     * Set false when a status update starts. A successful response sets it true on the main
     * thread; every failure posts false again.
     */
    var statusSubmitted: MutableLiveData<Boolean> = MutableLiveData()
        get() {
            if (_statusSubmitted == null) {
                _statusSubmitted = MutableLiveData()
                _statusSubmitted!!.value = false
            }
            return _statusSubmitted!!

        }


    private var _unReadconcernList: MutableLiveData<ArrayList<Long>>? = null
    var unReadConcernList: MutableLiveData<ArrayList<Long>>? = null
        get() {
            if (_unReadconcernList == null) {
                _unReadconcernList = MutableLiveData()
                _unReadconcernList!!.value = arrayListOf()
            }
            return _unReadconcernList
        }


    private var _newMessage: MutableLiveData<ArrayList<MessageConcern>>? = null
    var newMessage: MutableLiveData<ArrayList<MessageConcern>>? = null
        get() {
            if (_newMessage == null) {
                _newMessage = MutableLiveData()
                _newMessage!!.value = arrayListOf()
            }
            return _newMessage
        }


    private var _unReadMessageList: MutableLiveData<ArrayList<Long>>? = null
    /**
     * Ids from the unread message query followed by ids from the unread concern query, with
     * duplicates removed; rebuilt by getMessages and saveMessageList.
     */
    var unReadMessageList: MutableLiveData<ArrayList<Long>>? = null
        get() {
            if (_unReadMessageList == null) {
                _unReadMessageList = MutableLiveData()
                _unReadMessageList!!.value = arrayListOf()
            }
            return _unReadMessageList
        }

    private var _newerThan: MutableLiveData<String>? = null
    /**
     * Mirrors the newerThan cursor from the last concern list response that carried one, also
     * saved to prefs.parentConcernNewerThan.
     */
    var newerThan: MutableLiveData<String>? = null
        get() {
            if (_newerThan == null) {
                _newerThan = MutableLiveData()
                _newerThan!!.value = String()
            }
            return _newerThan
        }

    /**
     * Exposed read-only. It is cleared at the start of each message fetch and set true when that
     * fetch returns an error or an unexpected result.
     */
    private val _somethingWentWrong = MutableLiveData<Boolean>().apply { value = false }
    val somethingWentWrong: LiveData<Boolean> = _somethingWentWrong
    /**
     * Public and non-null so it can be posted from IO threads without the lazy getter; postValue
     * hands the change to the main thread.
     */
    var _showProgress: MutableLiveData<Boolean> = MutableLiveData()
    var _showMsgProgress: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Runs after the property initializers above, so loggedInUserId and context are already set
     * when the preferences are opened.
     */
    init {
        prefs = UserPreferenceManager.forUser(loggedInUserId, context)
    }

    /**
     * Runs on the IO dispatcher and returns the Job. The sequence is: clear statusSubmitted, call
     * the server, then report through statusSubmitted and a Toast. showMsgProgress is cleared on
     * every path, including a second time at the end.
     */
    fun updateStatus(forUserId: Long, concernId: String, status: String) = viewModelScope.launch(
        Dispatchers.IO
    ) {
        _showMsgProgress.postValue(true)
        _statusSubmitted?.postValue(false)
        // Only assigns db here; the status call itself does not touch the database.
        db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        val result = parentConcernTask.updateStatusCode(forUserId, concernId, status)
        when (result) {
            is Result.Ok -> {
                // Switches to Main because assigning `.value` directly is only allowed on the main
                // thread, unlike postValue.
                withContext(Dispatchers.Main) {
                    _statusSubmitted?.value = true
                    _showMsgProgress.postValue(false)
                }
            }
            is Result.Error -> {
                // Logging is wrapped so that a failure while reading the exception or response
                // cannot stop the error handling below.
                try {
                    Logger.logger(result.exception.stackTrace.toString())
                    Logger.logger(result.response.message())
                } catch (e: Exception) {
                    Logger.logger(e.stackTrace.toString())
                    Logger.logger(e.message.toString())
                    e.printStackTrace()
                }
                // A 401 response gets its own message; every other code shares the generic update
                // error. Both branches post statusSubmitted false.
                when (result.response.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getApplication(),
                                "UnAuthorized",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        _statusSubmitted?.postValue(false)
                    }

                    else -> {
                        _statusSubmitted?.postValue(false)
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getApplication(),
                                "An error occurred while updating status",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                _showMsgProgress.postValue(false)
            }
            else -> {
                try {
                    Logger.logger(result.toString())
                } catch (e: Exception) {
                    Logger.logger(e.stackTrace.toString())
                    Logger.logger(e.message.toString())
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        getApplication(),
                        "Something went wrong",
                        Toast.LENGTH_LONG
                    ).show()
                }
                _showMsgProgress.postValue(false)
            }
        }
        _showMsgProgress.postValue(false)
    }


    /**
     * Must be called from a coroutine; it runs on the caller's dispatcher and does not launch its
     * own. On success the categories are stored and republished by saveConcernCategory; on error
     * only a Toast is shown.
     */
    suspend fun getConcernCategory(forUserId: Long) {
        _showProgress.postValue(true)
        // When offline, the cached subcategories are posted first, but the network call below is
        // still attempted and reports its own error.
        if (!IOUtils.isConnectingToInternet(context)) {
            getSubCategory()
        }
        val result = parentConcernTask.getConcernCategory(forUserId)
        when (result) {
            is Result.Ok -> {
                // An empty or null category list is ignored, so the cached lists and their
                // LiveData stay as they were.
                if (result.value != null && !result.value.isEmpty()) {
                    saveConcernCategory(result.value)

                }
            }
            is Result.Error -> when (result.response.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            getApplication(),
                            "UnAuthorized",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    _showProgress.postValue(false)
                }
                else -> withContext(Dispatchers.Main) {
                    Toast.makeText(
                        getApplication(),
                        "An error occurred while fetching concern category",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {}
        }
        // Clears the progress whichever branch ran, including an empty category list.
        _showProgress.postValue(false)
    }

    /**
     * Collects the subcategories of every item named "Non Academics", compared case-insensitively,
     * and posts the growing list after each match. A null list throws, and the exception is caught
     * and only logged.
     */
    private fun saveNonAcademic(value: java.util.ArrayList<ConcernCategoryItem>?) {
        try {
            val nonAcademicName = ArrayList<ConcernSubCategory>()
            for (i in value!!.indices) {
                if (value[i].name.equals("Non Academics", true)) {
                    nonAcademicName.addAll(value[i].concernSubCategories)
                    _nonAcademicCategory!!.postValue(nonAcademicName)
                }
            }
        } catch (e: Exception) {
            Log.d("ParentConcernViewModel", "erroris" + e.message)
        }
    }


    /**
     * Suspend counterpart of getConcernCategory for concerns. It opens the database, posts cached
     * concerns when offline, fetches items newer than the given cursor, stores them, and then
     * advances the cursor. The cursor stays unchanged on errors or when the response has no
     * concerns list.
     */
    suspend fun getListOfConcern(forUserId: Long, newerThan: String?) {
        _showProgress.postValue(true)
        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!IOUtils.isConnectingToInternet(context)) {
            getConcerns()
        }
        val result = parentConcernTask.getConcenList(forUserId, newerThan)
        when (result) {
            is Result.Ok -> {
                if (result.value.concerns != null) {
                    // saveConcernList runs before the new cursor is written below. Its first-sync
                    // check therefore still sees the cursor from before this response.
                    saveConcernList(result.value)
                    if (result.value.newerThan != null) {
                        val newThnValue = result.value.newerThan
                        Log.d("ParentConcernActivity", "newThanValue===3=$newThnValue")
                        prefs.parentConcernNewerThan = newThnValue
                        _newerThan?.postValue(newThnValue)
                    }
                    // The same addUnReadStatus call is made on the success, error and
                    // unexpected-result paths, each inside its own try, so a database failure
                    // never ends the request early.
                    try {
                        db.addUnReadStatus("B6FE5CDE", 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            is Result.Error -> {
                try {
                    Logger.logger(result.exception.message.toString())
                    Logger.logger(result.exception.stackTrace.toString())
                    db.addUnReadStatus("B6FE5CDE", 0)
                } catch (e: Exception) {
                    Logger.logger(e.message.toString())
                    e.printStackTrace()
                }
                // A 401 response and all other codes show different Toasts, and both clear
                // showProgress.
                when (result.response.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getApplication(),
                                "UnAuthorized",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        _showProgress.postValue(false)
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getApplication(),
                                "An error occurred while fetching concern list",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        _showProgress.postValue(false)
                    }
                }
            }
            else -> {
                try {
                    db.addUnReadStatus("B6FE5CDE", 0)
                    Logger.logger(result.toString())
                } catch (e: Exception) {
                    Logger.logger(e.stackTrace.toString())
                    Logger.logger(e.message.toString())
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        getApplication(),
                        "Something went wrong",
                        Toast.LENGTH_LONG
                    ).show()
                }
                _showProgress.postValue(false)
            }
        }
        // Clears the progress whichever branch ran, including a response without a concerns list.
        _showProgress.postValue(false)
    }

    /**
     * Posts every stored concern sorted by DateUtils.DateComparatorParentConnect. An empty table
     * posts isConcernEmpty true and leaves concernList at its previous value. Nothing is caught
     * here, so an exception reaches getListOfConcern.
     */
    private fun getConcerns() {
        val concernlist = ArrayList<Concern>()

        _showProgress.postValue(true)
        if (db.allParentConcern.size > 0) {
            concernlist.addAll(db.allParentConcern)
            java.util.Collections.sort(
                concernlist,
                DateUtils.DateComparatorParentConnect()
            )
            _concernList!!.postValue(concernlist)
            Logger.logger("concernListIs==" + toJson(db.allParentConcern) + "'")
            isConcernEmpty.postValue(false)
        } else isConcernEmpty.postValue(true)
        _showProgress.postValue(false)


    }


    /**
     * Inserts the received concerns, then re-reads the whole table. The posted list therefore also
     * contains concerns stored by earlier syncs, and it is sorted the same way as in getConcerns.
     */
    private fun saveConcernList(value: UserConcern) {
        try {
            val concernUserList = ArrayList<Concern>()
            val concernUserResponse = ArrayList<Concern?>()
            concernUserList.addAll(value.concerns)
            db.addParentConcernItems(concernUserList)
            val concernlist = ArrayList<Concern>()
            if (db.allParentConcern.size > 0) {
                concernlist.addAll(db.allParentConcern)
                java.util.Collections.sort(
                    concernlist,
                    DateUtils.DateComparatorParentConnect()
                )
                _concernList!!.postValue(concernlist)
                Logger.logger("concernListIs==" + toJson(db.allParentConcern) + "'")
                isConcernEmpty.postValue(false)
            } else isConcernEmpty.postValue(true)
            // While no concern cursor is stored, each received concern id is flagged with true;
            // once a cursor exists, each is flagged with false. For example, the first sync after
            // install flags every concern true, and later incremental syncs flag only the new ones
            // false.
            if (prefs.parentConcernNewerThan == null) {
                for (item in concernUserList) run {
                    // The id is parsed with toLong, so a null or non-numeric id throws. The outer
                    // catch only logs it, by which point the concerns are already inserted and
                    // posted.
                    db.addUnreadStatus(item.id!!.toLong(), true)
                }
                Log.d(
                    "ParentConcernViewModel",
                    "unreadConcern==21==" + prefs.parentConcernNewerThan
                )
            } else {
                for (item in concernUserList) run {
                    db.addUnreadStatus(item.id!!.toLong(), false)
                }
                Log.d(
                    "ParentConcernViewModel",
                    "unreadConcern==22==" + prefs.parentConcernNewerThan
                )
            }
            // Only reached when nothing above throws; getListOfConcern clears showProgress again
            // afterwards in either case.
            _showProgress.postValue(false)
        } catch (e: Exception) {
            Log.d("ParentConcernViewModel", "erroris" + e.message)
        }
    }

    /**
     * Offline source for both category lists, reading whatever the academic and non-academic
     * tables hold. Both backing LiveData fields must already exist, because they are posted
     * through `!!`.
     */
    private fun getSubCategory() {
        db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        val subCategory = ArrayList<ConcernSubCategory>()
        val nonAcademicSubCategory = ArrayList<ConcernSubCategory>()
        subCategory.addAll(db.parentConcernAcademicCategory)
        _category!!.postValue(subCategory)
        nonAcademicSubCategory.addAll(db.parentConcernNonAcademicCategory)
        _nonAcademicCategory!!.postValue(nonAcademicSubCategory)
        _showProgress.postValue(false)

    }

    /**
     * Stores the subcategories of the items with id 1 and id 2 and republishes each table after
     * writing it. Items with other ids are skipped. A null list throws inside the try and is only
     * logged.
     */
    private fun saveConcernCategory(value: java.util.ArrayList<ConcernCategoryItem>?) {
        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
            val subCategory = ArrayList<ConcernSubCategory>()
            val nonAcademicSubCategory = ArrayList<ConcernSubCategory>()

            for (i in value!!.indices) {
                // Category id 1 holds academic concerns, id 2 non-academic ones
                if (value[i].id == 1) {
                    db.addParentConcernAcademicCategory(value[i].concernSubCategories)
                    // Posting true here and false at the end of each iteration usually collapses
                    // into one update. postValue only delivers the latest pending value, so
                    // observers mostly see false.
                    _showProgress.postValue(true)
                    subCategory.addAll(db.parentConcernAcademicCategory)
                    Log.d("ParentConcernViewModel", "AcademicName===2=" + toJson(subCategory))
                    _category!!.postValue(subCategory)
                }
                if (value[i].id == 2) {
                    db.addParentConcernNonAcademicCategory(value[i].concernSubCategories)
                    nonAcademicSubCategory.addAll(db.parentConcernNonAcademicCategory)
                    Log.d(
                        "ParentConcernViewModel",
                        "AcademicName===3=" + value[i].concernSubCategories
                    )
                    _nonAcademicCategory!!.postValue(nonAcademicSubCategory)
                }
                _showProgress.postValue(false)


            }

        } catch (e: Exception) {
            Log.d("ParentConcernViewModel", "erroris" + e.message)
        }
    }

    /**
     * Runs on the IO dispatcher and returns the Job. On success the messages go through
     * saveMessageList. On an error or an unexpected result, or if saving throws, the cached
     * messages are posted by getMessages, so the screen still shows the stored data.
     */
    fun getMessageList(
        forUserId: Long,
        newerThan: String?
    ) = viewModelScope.launch(Dispatchers.IO) {
        _showMsgProgress.postValue(true)
        _somethingWentWrong.postValue(false)
        val result = parentConcernTask.getMessages(forUserId, newerThan)
        when (result) {
            is Result.Ok -> {
                try {
                    // The cursor from this response is passed on and stored by saveMessageList.
                    // saveMessageList catches its own exceptions, so this catch handles failures
                    // outside that method's try.
                    saveMessageList(result.value, result.value.newerThan)
                    _showMsgProgress.postValue(false)
                    Log.d(
                        "ParentConcernViewModel",
                        "unreadConcern==6=" + prefs.concernMessageNewerThan
                    )
                } catch (e: Exception) {
                    Logger.exceptionLog(e)
                    try {
                        Logger.logger(e.message.toString())
                        Logger.logger(e.stackTrace.toString())
                    } catch (e1: Exception) {
                        Logger.logger(e1.message.toString())
                        Logger.logger(e1.stackTrace.toString())
                        e.printStackTrace()
                    }
                    _showMsgProgress.postValue(false)
                    withContext(Dispatchers.IO) {
                        getMessages()
                    }
                    Log.d(
                        "ParentConcernViewModel",
                        "unreadConcern==8=" + e.message
                    )
                    Logger.logger(e.message.toString())
                }
                _showMsgProgress.postValue(false)
            }
            is Result.Error -> {
                _showMsgProgress.postValue(false)
                _somethingWentWrong.postValue(true)
                try {
                    Logger.logger(result.response.message())
                } catch (e: Exception) {
                    Logger.logger(e.message.toString())
                    Logger.logger(e.stackTrace.toString())
                    e.printStackTrace()
                }
                // The cached messages are posted before the error Toast, so stored messages appear
                // even when the request fails.
                withContext(Dispatchers.IO) {
                    getMessages()
                }
                when (result.response.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getApplication(),
                                "UnAuthorized",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                        _showMsgProgress.postValue(false)
                        Logger.logger(result.response.message())
                    }
                    else -> {
                        _showMsgProgress.postValue(false)
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getApplication(),
                                "An error occurred while fetching  message list",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        Logger.logger(result.response.message())
                    }
                }
            }
            else -> {
                try {
                    Logger.logger(result.toString())
                    db.addUnReadStatus("B6FE5CDE", 0)
                } catch (e: Exception) {
                    Logger.logger(e.stackTrace.toString())
                }
                _somethingWentWrong.postValue(true)
                withContext(Dispatchers.IO) {
                    getMessages()
                }
                _showMsgProgress.postValue(false)
            }
        }

        _showMsgProgress.postValue(false)

    }

    /**
     * Not a suspend function and touches the database on the calling thread, but publishes only
     * through postValue, so it can run off the main thread. It is called from the IO coroutine in
     * getMessageList.
     */
    fun getMessages() {
        db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        val messageConcern = ArrayList<MessageConcern>()
        messageConcern.addAll(db.allConcernMessage)
        if (db.allConcernMessage.size > 0) {
            _messageList?.postValue(messageConcern)
        }
        try {
            db.addUnReadStatus("B6FE5CDE", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted on every call, even when the table is empty, so the current concern's view is
        // always refreshed.
        _message?.postValue(db.getMessagefromId(prefs.concernId))
        // The LinkedHashSet keeps the first-seen order while removing duplicates. For example,
        // unread message ids [5, 7] and unread concern ids [7, 9] give [5, 7, 9].
        if (db.getUnreadConcernMessage(0).size > 0 || db.getUnreadConcern(0).size > 0) {
            // Merge unread message and unread concern ids without duplicates
            val unreadMessageSet: MutableSet<Long> = LinkedHashSet()
            unreadMessageSet.addAll(db.getUnreadConcernMessage(0))
            unreadMessageSet.addAll(db.getUnreadConcern(0))
            val unreadMessageList: java.util.ArrayList<Long> = java.util.ArrayList(
                unreadMessageSet
            )
            _unReadMessageList?.postValue(unreadMessageList)


        }
        _showMsgProgress.postValue(false)
    }

    /**
     * Stores the received messages, republishes the full table and the current concern's messages,
     * saves the message cursor, and then updates unread flags by concern id. Exceptions are caught
     * and logged, with showMsgProgress cleared.
     */
    private fun saveMessageList(concernMsg: UserConcernMessage, newerThan: String) {
        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
            Log.d("CommentViewModel", prefs.concernId.toString() + "  " + toJson(concernMsg))


                db.addParentConcernMessage(concernMsg.messages)
                val messageConcern = ArrayList<MessageConcern>()

                messageConcern.addAll(db.allConcernMessage)
                if (db.allConcernMessage.size > 0) {
                    _messageList?.postValue(messageConcern)
                }
                _message?.postValue(db.getMessagefromId(prefs.concernId))
                // The cursor is saved before the unread flags are written. If flagging throws, the
                // next fetch still starts after these messages.
                prefs.concernMessageNewerThan = newerThan
                _showMsgProgress.postValue(false)
                // The comparison with true treats a null flag like false. On a first open each
                // message's concernId is flagged true, and the unread list is not rebuilt here.
                if(prefs.isFirstTimeOpen == true){
                    for (item in concernMsg.messages) run {
                        db.addUnreadMessageStatus(item.concernId!!, true)
                    }
                }else{
                    for (item in concernMsg.messages) run {
                        db.addUnreadMessageStatus(item.concernId!!, false)
                    }
                    Log.d(
                        "ParentConcernViewModel",
                        "unreadConcern==7=" + prefs.concernMessageNewerThan
                    )
                    // Rebuilds the merged unread list in the same order as getMessages: message
                    // ids first, then concern ids, with duplicates removed.
                    if (db.getUnreadConcernMessage(0).size > 0 || db.getUnreadConcern(0).size > 0) {
                        val unreadMessageSet: MutableSet<Long> = LinkedHashSet()
                        unreadMessageSet.addAll(db.getUnreadConcernMessage(0))
                        Log.d(
                            "ParentConcernViewModel",
                            "unreadConcern==5=" + db.getUnreadConcernMessage(0)
                        )
                        unreadMessageSet.addAll(db.getUnreadConcern(0))
                        Log.d("ParentConcernViewModel", "unreadConcern==6=" + db.getUnreadConcern(0))
                        val unreadMessageList: java.util.ArrayList<Long> = java.util.ArrayList(
                            unreadMessageSet
                        )
                        Log.d(
                            "ParentConcernViewModel",
                            "unreadConcern===$unreadMessageList"
                        )
                        _unReadMessageList?.postValue(unreadMessageList)
                        Log.d(
                            "ParentConcernViewModel",
                            "unreadConcern==56=" + _unReadMessageList
                        )

                    }
                }
        } catch (e: Exception) {
            Logger.exceptionLog(e)
            _showMsgProgress.postValue(false)
            Logger.logger(e.message.toString())
            e.printStackTrace()
            Logger.logger(Unit.toString())
            Log.d("CommentViewModel", "exceptionIs===" + e.message)
        }
        _showMsgProgress.postValue(false)
    }

    /**
     * Removes every occurrence of the id from the current unread list and posts a new list. For
     * example, [5, 7, 9] with id 7 becomes [5, 9]. It reads `.value`, so a post that is still
     * pending is not seen, and a null list is posted as null.
     */
    fun updatedUnreadStatus(concernId: Long) {
        _unReadMessageList!!.postValue(
            _unReadMessageList!!.value?.filter { it != concernId }?.toCollection(java.util.ArrayList())
        )
    }

    /**
     * Sends a concern reply on the IO dispatcher. A result of exactly 0.0 sets currentStatus and
     * returns early; any other result refreshes the message list and marks the reply successful.
     * Errors show a Toast and leave isResponseSuccess false.
     */
    fun updateConcernMessage(
        forUserId: Long,
        updateConcern: UpdateUserConcern,
        newerThan: String?
    ) = viewModelScope.launch(Dispatchers.IO) {
        _showMsgProgress.postValue(true)
        _isResponseSuccess!!.postValue(false)
        _currentStatus!!.postValue(false)
        val result = parentConcernTask.updateUserConcern(forUserId, updateConcern)
        when (result) {
            is Result.Ok -> {
                when (result.value) {
                    // The early return skips the final progress clear, which is why
                    // showMsgProgress is cleared inside this branch.
                    0.0 -> {
                        _showMsgProgress.postValue(false)
                        _currentStatus?.postValue(true)
                        return@launch
                    }
                    else -> {
                        Log.d("ResponsePC", "result====    " + Gson().toJson(result.value))
                        // getMessageList launches its own coroutine and is not awaited, so
                        // isResponseSuccess turns true before the refreshed messages arrive.
                        getMessageList(forUserId, newerThan)
                        _isResponseSuccess!!.postValue(true)
                    }
                }
            }
            is Result.Error -> {
                try {
                    Logger.logger(result.exception.message.toString())
                    Logger.logger(result.exception.stackTrace.toString())
                } catch (e: Exception) {
                    Logger.logger(e.message.toString())
                    Logger.logger(e.stackTrace.toString())
                    e.printStackTrace()
                }
                _showMsgProgress.postValue(false)
                _isResponseSuccess!!.postValue(false)
                // A 401 response and all other codes only differ in the Toast text; both clear the
                // message progress.
                when (result.response.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getApplication(),
                                "UnAuthorized",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        _showMsgProgress.postValue(false)
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getApplication(),
                                "An error occurred while updating concern",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        _showMsgProgress.postValue(false)
                    }
                }
            }
            else -> {
                try {
                    Logger.logger(result.toString())

                } catch (e: Exception) {
                    Logger.logger(e.message.toString())
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        getApplication(),
                        "Something went wrong",
                        Toast.LENGTH_LONG
                    ).show()
                }
                _showMsgProgress.postValue(false)
            }
        }
        _showMsgProgress.postValue(false)

    }

    private fun getConcernMessage(concernId: Long) {
    }

    /**
     * Cancels only coroutines started directly on this object's scope. sJob itself stays active,
     * and viewModelScope work is cancelled by the lifecycle library.
     */
    override fun onCleared() {
        sJob.cancelChildren()
        super.onCleared()
    }
}
