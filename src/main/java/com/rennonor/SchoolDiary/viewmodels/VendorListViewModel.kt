package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.rennonor.SchoolDiary.services.models.StoreType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The store type of a vendor for a child (kit or category, with the kit's products), for the
 * vendor list. A failed call posts a StoreType without a type, which only stops the progress.
 */
class VendorListViewModel(application: Application) : AndroidViewModelSupervisor(application) {

    private val _storeType = MutableLiveData<StoreType>()
    val storeType: LiveData<StoreType> get() = _storeType

    fun getStoreType(forUserId: Long, childId: Long, vendorId: Long) {
        launch(Dispatchers.IO) {
            val type = try {
                Gson().fromJson(storeCall(getApplication(), STORE_API + "vendors/" + vendorId + "?childId=" + childId, forUserId), StoreType::class.java)
            } catch (e: Exception) {
                null
            }
            _storeType.postValue(type ?: Gson().fromJson("{}", StoreType::class.java))
        }
    }
}
