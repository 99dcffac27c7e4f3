/*
 * Backs a grade selection screen: loadGrades reads every grade from the logged-in user's SQLite
 * database in a coroutine, caches it and publishes it. searchGrades republishes a case-insensitive
 * name filter over that cached copy. Both write to the same LiveData, so a search before loading
 * filters an empty list.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.pojo.Grade
import com.rennonor.SchoolDiary.tasks.IQuestionnairesTask
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Logger
import kotlinx.coroutines.launch

class SelectGradesViewModel(application: Application) : AndroidViewModelSupervisor(application) {

    private var _filteredData : MutableLiveData<ArrayList<Grade>>? = MutableLiveData()
    val filteredData : LiveData<ArrayList<Grade>>
        get() {
            // Creates the LiveData on first access if the backing field is null.
            if(_filteredData == null) _filteredData = MutableLiveData()

            return _filteredData!!
        }

    private var originalData : ArrayList<Grade>
    private var _loading : MutableLiveData<Boolean>? = null

    val loading : LiveData<Boolean>
        get() {
            // The loading flag starts as false on first access.
            if(_loading == null ) {
                _loading = MutableLiveData<Boolean>()
                _loading!!.value = false
            }

            return _loading!!
        }

    val task :  IQuestionnairesTask = (getApplication() as AppRennonor).dataTasksComponent.questionnairesTask

    var db: SqliteHelper.DatabaseHandler? = null
    init {
         try {
             // If opening fails, db stays null and the error is reported to Crashlytics.
             db = AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper
         } catch (e: Exception){
             FirebaseCrashlytics.getInstance().recordException(e)
             e.printStackTrace()
         }
        originalData = ArrayList<Grade>()
    }

    fun loadGrades(forUserId: Long){
        launch{
            // Replaces the cache that later searches filter.
            originalData = db!!.allGrades
            Logger.logger("Grade Selection " + toJson(originalData))
            // Uses postValue because this may run off the main thread.
            _filteredData?.postValue(originalData)
        }

    }

    fun searchGrades(query : String?){

        // Null, empty or whitespace-only queries restore the full list. For example, "ma" matches
        // "Math" and "Grammar".
        if(query != null && !query.isBlank()) {
            val filteredData = originalData.filter { it.name.contains(query, true) }
            _filteredData?.postValue(ArrayList(filteredData))
        } else
            _filteredData?.postValue(originalData)
    }
}
