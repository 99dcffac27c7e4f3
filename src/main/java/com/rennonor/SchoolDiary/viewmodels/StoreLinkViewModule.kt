/*
 * Resolves a product id to its store link. It fetches the link text with storeCall on the IO
 * dispatcher inside an AndroidViewModelSupervisor coroutine and parses it with Gson into a
 * StoreLink. An exception from the fetch or from the parse lands in the catch, which lowers
 * loading and posts the message to error. loading is raised with setValue before the launch, so
 * callers must be on the main thread.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.rennonor.SchoolDiary.pojo.StoreLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Resolves a store link to a product: the product and the user's children who may buy it.
 */
class StoreLinkViewModule(application: Application) : AndroidViewModelSupervisor(application) {

    private val _loading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String>()
    private val _data = MutableLiveData<StoreLink>()

    /**
     * Each getter returns its private MutableLiveData typed as a read-only LiveData.
     */
    val loading: LiveData<Boolean> get() = _loading
    val error: LiveData<String> get() = _error
    val data: LiveData<StoreLink> get() = _data

    fun getStoreLinkData(forUserId: Long, productId: Long) {
        _loading.value = true
        launch(Dispatchers.IO) {
            try {
                // The URL is STORE_API + "link/" + productId. For example, product 42 asks for
                // "link/42".
                _data.postValue(Gson().fromJson(storeCall(getApplication(), STORE_API + "link/" + productId, forUserId), StoreLink::class.java))
                _loading.postValue(false)
            } catch (e: Exception) {
                _loading.postValue(false)
                _error.postValue(e.message)
            }
        }
    }
}
