/*
 * Sends a zero-cost checkout for one vendor and exposes the parsed CheckOut or an error text. The
 * request object is turned into JSON and sent as the POST body through storeCall on the IO
 * dispatcher. The answer goes to checkOut and any failure's message goes to onError, both by
 * postValue, since they are set off the main thread.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.rennonor.SchoolDiary.pojo.CheckOut
import com.rennonor.SchoolDiary.services.models.ZeroCostProductCheckoutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the checkout of a zero-cost product: the server answers with a CheckOut whose statusCode
 * and deliverTo say where the order goes next.
 */
class StoreZeroCostApiLoadingViewModel(application: Application) : AndroidViewModelSupervisor(application) {

    private val _checkOut = MutableLiveData<CheckOut>()
    private val _onError = MutableLiveData<String>()

    val checkOut: LiveData<CheckOut> get() = _checkOut
    val onError: LiveData<String> get() = _onError

    fun getCheckOutObject(forUserId: Long, vendorId: Long, request: ZeroCostProductCheckoutRequest) {
        launch(Dispatchers.IO) {
            try {
                _checkOut.postValue(
                    Gson().fromJson(
                        storeCall(getApplication(), STORE_API + "zerocost/checkout?vendorId=" + vendorId, forUserId, Gson().toJson(request)),
                        CheckOut::class.java
                    )
                )
            } catch (e: Exception) {
                // This is storeCall's message (the server's own, the unauthorized text on a 401,
                // or the generic retry text), or Gson's message when the answer is not valid JSON.
                _onError.postValue(e.message)
            }
        }
    }
}
