/*
 * Fetches the daycare activity groups for the logged-in user and saves them to that user's
 * preferences. showProgress is on while the call runs.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.services.DaycareService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import kotlinx.coroutines.launch

/**
 * Loads the school's daycare activities by age group and keeps them in the user's preferences,
 * where the add-activity screen reads them.
 */
class DayCareActivitiesListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Retrofit service is created once per model from the app's network component.
     */
    private val service = (application as AppRennonor).netComponent.retrofit.create(DaycareService::class.java)

    val showProgress = MutableLiveData<Boolean>()

    fun loadActivities() {
        val forUserId = AppRennonor.getLoggedInUserId()
        showProgress.value = true
        viewModelScope.launch {
            // On any result that is not Ok nothing is saved, so the stored list stays as it was.
            // Progress is hidden either way.
            val result = service.getActivities(forUserId).awaitResult()
            if (result is Result.Ok) {
                UserPreferenceManager.forUser(forUserId, getApplication()).setDaycareActivities(result.value)
            }
            showProgress.value = false
        }
    }
}
