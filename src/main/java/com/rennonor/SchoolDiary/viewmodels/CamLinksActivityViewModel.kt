/*
 * Fetches the camera link list over HTTP and exposes it as read-only LiveData, along with a
 * loading flag and an error message. The model owns a main-thread supervisor scope. The request
 * runs inside withContext(IO), and the LiveData are set directly back on main. onCleared cancels
 * the scope so no result arrives after the model is gone.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.network.NetworkUtils
import com.rennonor.SchoolDiary.pojo.ExternalLinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The school's camera links (GET externallinks): externalLinks gets the list, loading is true while
 * it loads, error gets a message when it could not be loaded.
 */
class CamLinksActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _externalLinks = MutableLiveData<List<ExternalLinks>>()
    val externalLinks: LiveData<List<ExternalLinks>>
        get() = _externalLinks

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = _error

    fun loadExternaLinks(forUserId: Long) {
        _loading.value = true
        scope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    NetworkUtils.sendHttpGet("https://api.backend.example/externallinks", forUserId)
                }
                // Only a 2xx response with a body is parsed. If Gson returns null, as it does for
                // a body of null, the list becomes empty, and success clears any earlier error.
                // Otherwise the list keeps its old value and error gets the server message.
                if (response.responseCode in 200..299 && response.response != null) {
                    _externalLinks.value = Gson().fromJson<List<ExternalLinks>>(
                        response.response, object : TypeToken<List<ExternalLinks>>() {}.type) ?: emptyList()
                    _error.value = null
                } else {
                    _error.value = getApplication<Application>().getString(R.string.error_occured_At_server_please_try_again)
                }
            } catch (e: Exception) {
                // Any exception, whether from the connection or from parsing, is reported as a
                // network problem.
                e.printStackTrace()
                _error.value = getApplication<Application>().getString(R.string.please_check_network_connection)
            }
            _loading.value = false
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
