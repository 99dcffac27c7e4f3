/*
 * Loads the children of one grade for a user, sorts them by first name and exposes them through
 * filteredData, which searchChildren then narrows with a name match that ignores whitespace.
 * originalData holds the full sorted list that every search filters from, so loadContactsFromDb
 * must finish before searches give results. The LiveData fields are created lazily by their
 * getters. searchChildren posts through the nullable backing field, so it posts nothing unless
 * filteredData was read or a load ran first.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.tasks.IContactTask
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Locale

class ChildrenByGradeViewModel constructor(application: Application) :
    AndroidViewModelSupervisor(application) {
    val task = (getApplication<Application>() as AppRennonor).dataTasksComponent.getContactTask()

    /**
     * Replaced as a whole on each load. Searches never modify it, so clearing the query restores
     * the complete list.
     */
    private var originalData = ArrayList<Child>()

    private var _filteredData: MutableLiveData<ArrayList<Child>>? = null
    val filteredData: LiveData<ArrayList<Child>>
        get() {
            if (_filteredData == null)
                _filteredData = MutableLiveData()

            return _filteredData!!
        }


    private var _loading: MutableLiveData<Boolean>? = null
    val loading: LiveData<Boolean>
        get() {
            if (_loading == null) {
                _loading = MutableLiveData()
                _loading!!.value = false
            }
            return _loading!!
        }

    private var _error: MutableLiveData<String>? = null
    val error: LiveData<String>
        get() {
            if (_error == null)
                _error = MutableLiveData()

            return _error!!
        }

    fun loadContactsFromDb(forUserId: Long, gradeId: Long) {
        launch {

            // The load and sort run in the view model's own coroutine scope. Because the list is
            // sorted in place, the list that gets posted is the same instance kept in
            // originalData.
            originalData = task.loadChildren(forUserId, gradeId)
            sortArrayList(originalData);
            (filteredData as MutableLiveData).postValue(originalData)


        }
    }

    private fun sortArrayList(originalData: java.util.ArrayList<Child>) {

        for (i in 0 until originalData.size){
            Log.d("ChildrenBYGRADE", "CHILDNAME===" +
                    originalData.get(i).firstName + "=" +  originalData.get(i).lastName)
        }

        // Children without a usable first name are placed after named children
        Collections.sort(
            originalData, Comparator { o1, o2 ->

           val f =  o1?.firstName
                val s =  o2?.firstName

                // Two blank first names compare as equal and a blank one sorts after a named one;
                // otherwise first names are compared ignoring case.
                val fBlank = f.isNullOrBlank()
                val sBlank = s.isNullOrBlank()
                when {
                    fBlank && sBlank -> return@Comparator 0
                    fBlank -> return@Comparator 1
                    sBlank -> return@Comparator -1
                    else -> return@Comparator f!!.compareTo(s!!, true)
                }
        });
    }

    fun searchChildren(query: String?) {
        if (!query.isNullOrBlank()) {
            val filteredItems = ArrayList<Child>()
            // Example: the query "Ann L" becomes "annl". That matches "Ann Lee", stripped to
            // "annlee", but not "Ann Marie Lee", because the middle name is joined in before
            // stripping and gives "annmarielee".
            val wanted = query.replace("\\s+".toRegex(), "").lowercase(Locale.getDefault())

            originalData.forEach { item ->
                var name = item.firstName
                if (item.middleName != null) {
                    name += " " + item.middleName
                }
                if (item.lastName != null) {
                    name += " " + item.lastName
                }
                // Whitespace is stripped from both the name and the query, so "annlee" and
                // "ann lee" both match "Ann Lee".
                name = name.replace("\\s+".toRegex(), "")
                    .lowercase(Locale.getDefault())

                if (name.contains(wanted))
                    filteredItems.add(item)
            }

            // Filtered results go out as a new list, while a null or blank query reposts
            // originalData itself.
            _filteredData?.postValue(ArrayList(filteredItems))
        } else {
            _filteredData?.postValue(originalData)
        }
    }
}
