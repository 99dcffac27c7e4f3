/*
 * Builds the list of daycare activities that fit a child's age, and posts the user's chosen
 * activities to the server as field entries. loadActivities reads activity groups from the user's
 * preferences and merges entries that share an activity name into one model carrying every age
 * range it appears in. It then keeps the models that have a range covering the child's age.
 * postActivities reports its outcome through onSuccessResponse and, on failure, onErrorResponse.
 * Each LiveData is created by its getter and updated through the nullable backing field, so an
 * observer must read the property before a load or post for the value to arrive.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.models.DayCareActivityModel
import com.rennonor.SchoolDiary.pojo.DaycareFieldsGroupResponse
import com.rennonor.SchoolDiary.pojo.FieldEntry
import com.rennonor.SchoolDiary.pojo.FieldEntryRequest
import com.rennonor.SchoolDiary.services.response.RetrofitResponse
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.toJson

class DayCareAddActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val daycareTask =
        (getApplication<Application>() as AppRennonor).dataTasksComponent.daycareTask

    private var _activities: MutableLiveData<ArrayList<DayCareActivityModel>>? = null
    val activities: LiveData<ArrayList<DayCareActivityModel>>
        get() {
            if (_activities == null) {
                _activities = MutableLiveData()
            }
            return _activities!!
        }

    private var _onSuccessResponse: MutableLiveData<Boolean>? = null
    val onSuccessResponse: LiveData<Boolean>
        get() {
            if (_onSuccessResponse == null)
                _onSuccessResponse = MutableLiveData()

            return _onSuccessResponse!!
        }


    private var _onErrorResponse: MutableLiveData<String>? = null
    val onErrorResponse: LiveData<String>
        get() {
            if (_onErrorResponse == null)
                _onErrorResponse = MutableLiveData()

            return _onErrorResponse!!
        }

    fun loadActivities(forUserId: Long, childId: Long) {
        val childAgeInMonths = daycareTask.getChildAgeInMonths(forUserId, childId)
        val activitiesList = (UserPreferenceManager.forUser(
            forUserId,
            getApplication()
        )).daycareActivities
        val tempActivities = mutableListOf<DayCareActivityModel>()
        activitiesList.forEach { activityGroup ->
            activityGroup.activities.forEach { activity ->
                var tempActivity = tempActivities.find { t -> t.value == activity.name }
                if (tempActivity == null) {
                    tempActivity = DayCareActivityModel(activity.name)
                    tempActivity.ageGroups.add(
                        DayCareActivityModel.DayCareActivityGroup(
                            activityGroup.minMonth,
                            activityGroup.maxMonth
                        )
                    )
                    tempActivities.add(tempActivity)
                } else {
                    tempActivity.ageGroups.add(
                        DayCareActivityModel.DayCareActivityGroup(
                            activityGroup.minMonth,
                            activityGroup.maxMonth
                        )
                    )
                }
            }
            Log.e(
                "Tag",
                "Data " + childAgeInMonths + " " + activityGroup.minMonth + " " + activityGroup.maxMonth + " " + childId
            )
        }

        // Both bounds are inclusive. With ranges 0–12 and 12–36, a child of 12 or 20 months keeps
        // the activity, while a child of 40 months drops it.
        val data =
            ArrayList(tempActivities.filter { item -> item.ageGroups.any { group -> group.minAge <= childAgeInMonths && group.maxAge >= childAgeInMonths } })
        _activities?.postValue(data)
    }

    fun postActivities(
        forUserId: Long,
        childIds: ArrayList<Long>,
        selectedDate: String,
        activityTime: String?,
        activities: ArrayList<String>
    ) {
        val entries = mutableListOf<FieldEntry>()
        // The first entry carries activityTime, which may be null. The second carries the
        // activities joined with ", ", so ["a", "b"] is sent as "a, b".
        var fieldEntry = FieldEntry()
        fieldEntry.key = "tr1hf5"
        fieldEntry.value = activityTime
        entries.add(fieldEntry)

        fieldEntry = FieldEntry()
        fieldEntry.key = "a43dfe"
        fieldEntry.value = android.text.TextUtils.join(", ", activities)
        entries.add(fieldEntry)

        val request = FieldEntryRequest()
        // Packs both entries into one request together with a fixed key, the selected date and
        // every chosen child id.
        request.setFieldEntries(entries, "s9d7za", selectedDate, childIds)
        Logger.logger("fieldEntryRequest## = " + toJson(request))
        daycareTask.postFieldEntries(
            request,
            forUserId,
            null
        ) { respone: RetrofitResponse<DaycareFieldsGroupResponse, String> ->

            if (respone.isSuccess) {
                _onSuccessResponse?.postValue(true)
            } else {
                _onSuccessResponse?.postValue(false)
                _onErrorResponse?.postValue(
                    if (respone.error.isNullOrBlank()
                    ) "Oops! Something went wrong. Please check your internet connection and try again later." else respone.error
                )

            }
        }
    }

    /**
     * Delegates to daycareTask, the same lookup that loadActivities uses for its age filter.
     */
    fun getChildAgeInMonths(forUserId: Long, childId: Long): Int {
        return daycareTask.getChildAgeInMonths(forUserId, childId)
    }

}
