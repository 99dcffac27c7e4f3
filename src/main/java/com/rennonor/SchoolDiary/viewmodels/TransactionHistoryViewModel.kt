/*
 * Loads the user's payment history through the Retrofit PaymentService and exposes the response,
 * an error text and a loading flag. loadData sets loading to true and awaits the call. It then
 * posts either the response or the generic retry message, and finally sets loading back to false.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.services.PaymentService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.models.PaymentHistoryResponse
import kotlinx.coroutines.launch

/**
 * The user's payments; errors carries a message when the load fails.
 */
class TransactionHistoryViewModel(application: Application) : AndroidViewModelSupervisor(application) {
    /**
     * The service is built from the application's shared Retrofit instance, so the application
     * must be an AppRennonor or this cast throws when the model is created.
     */
    private val service = (getApplication<Application>() as AppRennonor).netComponent.retrofit.create(PaymentService::class.java)
    private val transactions = MutableLiveData<PaymentHistoryResponse?>()
    private val errors = MutableLiveData<String?>()
    private val loading = MutableLiveData(false)

    fun getTransactions(): LiveData<PaymentHistoryResponse?> = transactions

    fun getErrors(): LiveData<String?> = errors

    fun getLoading(): LiveData<Boolean> = loading

    fun loadData(forUserId: Long) {
        launch {
            loading.postValue(true)
            // Every result other than Ok maps to the same message, whatever its cause, and the
            // previously loaded transactions stay posted.
            when (val result = service.getPaymentHistory(forUserId).awaitResult()) {
                is Result.Ok -> transactions.postValue(result.value)
                else -> errors.postValue(getApplication<Application>().getString(R.string.oops_something_went_wrong_please_try_again_later))
            }
            loading.postValue(false)
        }
    }
}
