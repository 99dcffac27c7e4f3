/*
 * Loads a user's virtual classrooms and sends a Google server auth code to the server, on a
 * private main-thread scope that onCleared cancels. loadChannels sets loading to true before it
 * launches. When the task returns, it either fills channels and clears error, or sets the retry
 * message. googleMeetAuth reports only whether the task answered NullableResult.Ok.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.VirtualClassroomResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The user's virtual classrooms: channels gets the list, loading is true while it loads, error a
 * message when it failed; googleAuthResult tells whether the server took the Google account.
 */
class VirtualClassroomsActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Dispatchers.Main lets the
     * results be set with setValue directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val task = (application as AppRennonor).dataTasksComponent.virtualClassroomsTask

    private val _channels = MutableLiveData<List<VirtualClassroomResponse>>()
    val channels: LiveData<List<VirtualClassroomResponse>>
        get() = _channels

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = _error

    private val _googleAuthResult = MutableLiveData<Boolean>()
    val googleAuthResult: LiveData<Boolean>
        get() = _googleAuthResult

    fun loadChannels(forUserId: Long) {
        _loading.value = true
        scope.launch {
            when (val result = task.getChannels(forUserId)) {
                is Result.Ok -> {
                    _channels.value = result.value
                    // Clears a message left by an earlier failed load, so a success hides the old
                    // error.
                    _error.value = null
                }
                else -> _error.value = getApplication<Application>().getString(R.string.oops_something_went_wrong_please_try_again_later)
            }
            // This runs after either branch of the when, so a loaded list and a failed result both
            // end the loading state.
            _loading.value = false
        }
    }

    fun googleMeetAuth(forUserId: Long, userId: String, username: String, serverAuthCode: String) {
        scope.launch {
            _googleAuthResult.value = task.googleMeetAuth(forUserId, userId, username, serverAuthCode) is NullableResult.Ok
        }
    }

    override fun onCleared() {
        // Cancels calls still in flight, so they no longer write to the LiveData once the model is
        // gone.
        scope.cancel()
        super.onCleared()
    }
}
