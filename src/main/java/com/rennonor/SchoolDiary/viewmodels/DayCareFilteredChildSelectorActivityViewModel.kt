/*
 * Loads children grouped by age range for the given activity groups and shows them as a flat list
 * in which each header is followed by its children. It then filters that list by name.
 * originalData keeps the full flat list that every search filters from. Searches post to the
 * lazily created filteredData only once it has been read.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.models.ChildSelectorHeader
import com.rennonor.SchoolDiary.models.ChildSelectorItem
import com.rennonor.SchoolDiary.models.DayCareActivityModel
import com.rennonor.SchoolDiary.models.IChildSelector
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.toJson
import kotlinx.coroutines.launch

class DayCareFilteredChildSelectorActivityViewModel(application: Application) : AndroidViewModelSupervisor(application) {
    val daycareTasks = (getApplication<Application>() as AppRennonor).dataTasksComponent.daycareTask

    private var originalData: ArrayList<out IChildSelector> = ArrayList<IChildSelector>()

    private var _filteredData: MutableLiveData<ArrayList<out IChildSelector>>? = null
    val filteredData: LiveData<ArrayList<out IChildSelector>>
        get() {
            if (_filteredData == null)
                _filteredData = MutableLiveData()

            return _filteredData!!
        }

    fun loadChildren(forUserId: Long, ageGroups: Array<DayCareActivityModel.DayCareActivityGroup>) {
        launch {
            val data = daycareTasks.getChildrenByAgeGroupsAsync(forUserId, ageGroups)
            val all = ArrayList<IChildSelector>()

            // Each pair adds one header and then its children, in the order that data yields them.
            data.forEach { (header, children) ->
                all.add(ChildSelectorHeader(header))
                children.forEach { child -> all.add(ChildSelectorItem(child)) }
            }

            originalData = all

            Logger.logger("Child Selection " + toJson(originalData))
            _filteredData?.postValue(originalData)
        }
    }

    fun searchChildren(query: String?) {
        if (!query.isNullOrBlank()) {
            val filteredItems = originalData.filter { item ->
                val include = when (item.dataType) {
                    IChildSelector.DataType.HEADER -> true
                    else -> {
                        val name = (item as ChildSelectorItem).child.fullName
                        // This is a case-insensitive substring match on the query exactly as
                        // typed, so "ann" matches "Joanne Smith".
                        name.contains(query, true)
                    }
                }
                return@filter include
            }
            _filteredData?.postValue(ArrayList(filteredItems))
        } else {
            _filteredData?.postValue(originalData)
        }
    }
}
