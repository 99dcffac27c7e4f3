/*
 * Fetches a child's store vendors with storeCall on the IO dispatcher and parses the JSON array
 * with Gson. The result goes to a LiveData of vendors, and the message of any failure goes to
 * another LiveData. Both are exposed only through getter functions that return them read-only.
 * This class keeps no loading state.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.pojo.StoreVendor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The store vendors a child can buy from, for the store's loading screen. */
class StoreLoadingActivityViewModel(application: Application) : AndroidViewModelSupervisor(application) {

    private val storeVendors = MutableLiveData<ArrayList<StoreVendor>>()
    private val onError = MutableLiveData<String>()

    fun getStoreVendors(): LiveData<ArrayList<StoreVendor>> = storeVendors
    fun getOnError(): LiveData<String> = onError

    fun getVendors(forUserId: Long, childId: Long) {
        launch(Dispatchers.IO) {
            try {
                // The request is STORE_API + "vendors?childId=" + childId. Gson returns null for
                // empty input, and the elvis turns that into an empty list, so storeVendors never
                // receives null from here.
                val vendors: ArrayList<StoreVendor> = Gson().fromJson(
                    storeCall(getApplication(), STORE_API + "vendors?childId=" + childId, forUserId),
                    object : TypeToken<ArrayList<StoreVendor>>() {}.type
                ) ?: ArrayList()
                storeVendors.postValue(vendors)
            } catch (e: Exception) {
                // Failures of both the call and the parse land here, and the message may be null.
                onError.postValue(e.message)
            }
        }
    }
}
