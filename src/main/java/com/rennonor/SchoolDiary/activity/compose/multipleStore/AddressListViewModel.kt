/*
 * Loads the stop list from the server and exposes it as screen state through a StateFlow.
 * Construction starts the first load. Each load first sets a loading state, then sets either the
 * list or an error message after a blocking Retrofit call on the IO dispatcher. An OkHttp
 * interceptor adds the auth headers to each request.
 */
package com.rennonor.SchoolDiary.activity.compose.multipleStore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AddressListViewModel: ViewModel() {
    private val _uiState =
        MutableStateFlow(AddressListUiState(emptyList(),true, Pair(false,"")))
    val uiState: StateFlow<AddressListUiState> = _uiState

    // Adds the logged-in user's credentials to every request
    private val authInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        builder.addHeader("Authorization", PreferenceManagerKt.getAuthorization(AppRennonor.getAppContext()))
        builder.addHeader("user-id", AppRennonor.getLoggedInUserId().toString())
        builder.addHeader("Content-Type", "application/json")
        chain.proceed(builder.build())
    }
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(2, TimeUnit.MINUTES)
        .writeTimeout(2, TimeUnit.MINUTES)
        .readTimeout(2, TimeUnit.MINUTES)
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        .addInterceptor(authInterceptor)
        .build()
    private val gson: Gson = GsonBuilder()
        .create()

    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.service.example/")
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    init {
        fetchStops()
    }


    /**
     * Returns the launched Job so callers can await or cancel a reload.
     */
    fun fetchStops(): Job = viewModelScope.launch {
        // A fresh state resets selectedAddress to null, so reloading drops any earlier choice.
        _uiState.value = AddressListUiState(emptyList(),true, Pair(false,""))
        withContext(Dispatchers.IO) {
            val inter = retrofit.create(AddressListInterface::class.java)
            try {
                val call = inter.fetchStops()
                // execute() blocks the thread until a response or timeout, hence Dispatchers.IO.
                val response = call.execute()
                if (response.isSuccessful) {
                    // A null body throws here and is caught below, ending in the error state.
                    _uiState.value = AddressListUiState(response.body()!!,false, Pair(false,""))
                } else {
                    // For example, a 404 gives an empty list, loading false and the HTTP status
                    // message as error text.
                    _uiState.value = AddressListUiState(emptyList(),false, Pair(true,response.message()))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                _uiState.value = AddressListUiState(emptyList(),false, Pair(true,exception.message?:"Something went wrong"))
                FirebaseCrashlytics.getInstance()
            }
        }
    }

    fun onAddressSelected(address: String) {
        // copy keeps the loaded list and flags and changes only the selection.
        _uiState.value = _uiState.value.copy(selectedAddress = address)
    }
}
