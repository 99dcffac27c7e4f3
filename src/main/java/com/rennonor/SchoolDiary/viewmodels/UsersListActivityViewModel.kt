package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse
import kotlinx.coroutines.launch

/**
 * The accounts of the session for UsersListActivity: the stored list at once, then the server's.
 */
class UsersListActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val _users = MutableLiveData<List<UserVariantBasicResponse>>()
    val users: LiveData<List<UserVariantBasicResponse>> = _users

    private val _unAuthorized = MutableLiveData<Boolean>()

    /** Emits once the server refuses the session (401); it is then marked unauthorized. */
    val unAuthorized: LiveData<Boolean> = _unAuthorized

    /**
     * Shows the stored accounts, or placeholder rows (negative ids) while none are stored, then
     * asks the server for the session's accounts, stores them and shows them.
     */
    fun loadUsers() {
        val app = getApplication<Application>()
        val stored = PreferenceManagerKt.getUserVariants(app)
        _users.value = if (stored.isNullOrEmpty()) (1..3).map { UserVariantBasicResponse(-it.toLong(), "", "") } else stored
        viewModelScope.launch {
            when (val result = (app as AppRennonor).dataTasksComponent.userVariantsTask.getLoginResponse()) {
                is Result.Ok -> {
                    val variants = ArrayList(result.value.allUsers ?: arrayListOf())
                    PreferenceManagerKt.setUserVariants(variants, app)
                    _users.value = variants
                }
                is Result.Error -> if (result.response.code() == 401) {
                    PreferenceManagerKt.setUnAuthorized(true, app)
                    _unAuthorized.value = true
                } else if (stored.isNullOrEmpty()) _users.value = emptyList()
                is Result.Exception -> if (stored.isNullOrEmpty()) _users.value = emptyList()
            }
        }
    }
}
