package com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.tasks.EcommerceStoreTask
import com.rennonor.SchoolDiary.tasks.IEcommerceStoreTask

/**
 * Loads the sizes each ordered product comes in (fetchSize): product id -> (SKU id -> size), and
 * keeps each catalogue product fetched, with all its SKUs, by product id.
 */
class ExchangeStoreViewModel : ViewModel() {
    val storeTask: IEcommerceStoreTask by lazy { EcommerceStoreTask() }
    val loggedInUserId: Long = AppRennonor.getLoggedInUserId()
    lateinit var child: Child
    val orderSizeMap = MutableLiveData<HashMap<Long, HashMap<Long, String>>>(HashMap())
    val products = HashMap<Long, StoreProduct>()
    val error = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
}
