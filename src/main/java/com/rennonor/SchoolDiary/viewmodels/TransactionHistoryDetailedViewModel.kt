/*
 * Fetches every order of a child by running StoreTask.GetAllMyOrdersTask through TaskExecutor,
 * then parses the JSON answer into a list of MyOrders. Task errors and parse failures both end up
 * in errors. The listener uses setValue, so its callbacks must arrive on the main thread.
 */
package com.rennonor.SchoolDiary.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.async.StoreTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.MyOrders

/**
 * The orders of a child, so that a store payment can open its order.
 */
class TransactionHistoryDetailedViewModel : ViewModel() {
    private val _errors = MutableLiveData<String?>()
    val errors: LiveData<String?> = _errors
    private val _myAllOrders = MutableLiveData<List<MyOrders>>()
    val myAllOrders: LiveData<List<MyOrders>> = _myAllOrders

    fun loadAllMyOrder(forUserId: Long, childId: Long) {
        TaskExecutor.execute(StoreTask.GetAllMyOrdersTask(AppRennonor.getAppContext(), object : CustomListener.StringListener {
            override fun onSuccess(response: String, forUserId: Long) {
                try {
                    // If Gson cannot parse the body, its message goes to errors and the order list
                    // keeps its previous value.
                    _myAllOrders.value = Gson().fromJson<List<MyOrders>>(response, object : TypeToken<List<MyOrders>>() {}.type)
                } catch (e: Exception) {
                    _errors.value = e.message
                }
            }

            override fun onError(message: String?) {
                _errors.value = message
            }
        }, childId, forUserId))
    }
}
