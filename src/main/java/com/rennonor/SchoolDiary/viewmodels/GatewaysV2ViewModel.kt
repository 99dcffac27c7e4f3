/*
 * Fetches the payment gateways through an IEcommerceStoreTask inside coroutines started by the
 * AndroidViewModelSupervisor base, and publishes them to LiveData. Both entry points raise
 * loading, await the task, and pass the Result to show. show lowers loading and posts either the
 * list or the error text. Every update uses postValue, so the values can be set from whichever
 * thread the coroutine runs on.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.tasks.IEcommerceStoreTask
import com.rennonor.SchoolDiary.tasks.EcommerceStoreTask
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The payment gateways offered for fees (type 0) or for a store order (type 1).
 */
class GatewaysV2ViewModel(application: Application) : AndroidViewModelSupervisor(application) {
    /**
     * Created on first use, and the same instance serves both kinds of lookup.
     */
    private val storeTask: IEcommerceStoreTask by lazy { EcommerceStoreTask() }
    val gateways = MutableLiveData<ArrayList<UserResponse.PaymentGatewaysV2>>()
    /**
     * Exposed read-only. The writes below cast it back, which relies on it being built as a
     * MutableLiveData.
     */
    val loading: LiveData<Boolean> = MutableLiveData(false)
    val error = MutableLiveData<String?>()

    fun getPaymentGatewayForFees(forUserId: Long, type: Int) {
        launch {
            (loading as MutableLiveData).postValue(true)
            show(storeTask.getPaymentGatewaysForFees(forUserId, type, ""))
        }
    }

    fun getPaymentGatewayForStore(forUserId: Long, orderId: Long, type: Int) {
        launch {
            (loading as MutableLiveData).postValue(true)
            show(storeTask.getPaymentGateways(forUserId, type, orderId))
        }
    }

    private fun show(outcome: Result<List<UserResponse.PaymentGatewaysV2>>) {
        (loading as MutableLiveData).postValue(false)
        when (outcome) {
            is Result.Ok -> gateways.postValue(ArrayList(outcome.value))
            is Result.Error -> error.postValue(outcome.exception.message())
            is Result.Exception -> error.postValue(outcome.exception.message)
        }
    }
}
