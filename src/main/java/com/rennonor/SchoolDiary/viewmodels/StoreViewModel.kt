package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.network.NetworkUtils
import com.rennonor.SchoolDiary.pojo.StoreCategory
import com.rennonor.SchoolDiary.pojo.StoreProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Executor

internal const val STORE_API = "https://api.backend.example/store/"

/**
 * A GET or POST of the store API for the user: the body of a 2xx answer, else an exception whose
 * message is the server's message (or the unauthorized text for a 401).
 */
internal fun storeCall(application: Application, url: String, forUserId: Long, body: String? = null): String {
    val data = if (body == null) NetworkUtils.sendHttpGet(url, forUserId) else NetworkUtils.sendHttpPost(url, body, forUserId)
    if (data.responseCode in 200..299) return data.response
    if (data.responseCode == 401) throw IllegalStateException(application.getString(R.string.unauthorized_access))
    val message = try {
        JsonParser.parseString(data.response).asJsonObject.get("message")?.asString
    } catch (e: Exception) {
        null
    }
    throw IllegalStateException(message ?: application.getString(R.string.oops_something_went_wrong_please_try_again_later))
}

/**
 * The catalogue of one vendor for one child: its categories, the products of the chosen category
 * (and those matching a search) as paged lists, and the child's cart there, kept in the local
 * database and counted for the toolbar badge.
 */
class StoreViewModel(
    application: Application,
    private val forUserId: Long,
    private val childId: Long,
    val vendorId: Long,
    val loadCart: Boolean
) : AndroidViewModelSupervisor(application) {

    private val categories = MutableLiveData<ArrayList<StoreCategory>>()
    private val error = MutableLiveData<String>()
    private val dataInserting = MutableLiveData<Boolean>()
    private val cartCount = MutableLiveData<Int>()
    private val itemPagedList = MutableLiveData<PagedList<StoreProduct>>()
    private val searchItemPagedList = MutableLiveData<PagedList<StoreProduct>>()

    /** The products of the category last loaded, which a search looks through. */
    private var products: List<StoreProduct> = emptyList()

    /** Whether the badge shakes when the count next arrives (after an add to the cart). */
    var animateCartCount = false

    private val db = AppRennonor.getSqliteHelper(forUserId).mOpenHelper

    fun getCategories(): LiveData<ArrayList<StoreCategory>> = categories
    fun getError(): LiveData<String> = error
    fun getDataInserting(): LiveData<Boolean> = dataInserting
    fun getCartCount(): LiveData<Int> = cartCount
    fun getItemPagedList(): LiveData<PagedList<StoreProduct>> = itemPagedList
    fun getSearchItemPagedList(): LiveData<PagedList<StoreProduct>> = searchItemPagedList

    /** Loads the vendor's categories; the screen then asks for the first one's products. */
    fun loadStoreCategories() {
        launch(Dispatchers.IO) {
            try {
                val all: List<StoreCategory> = Gson().fromJson(
                    storeCall(getApplication(), STORE_API + "categories/", forUserId),
                    object : TypeToken<List<StoreCategory>>() {}.type
                ) ?: emptyList()
                categories.postValue(ArrayList(all.filter { vendorId == 0L || it.vendorId == null || it.vendorId == vendorId }))
            } catch (e: Exception) {
                error.postValue(e.message)
            }
        }
    }

    /** Loads the categories again, so that what changed on the server while the screen was away shows. */
    fun saveStoreCategories() {
        loadStoreCategories()
    }

    /** Loads the products of a category for the child at this vendor. */
    fun getProducts(categoryId: Long) {
        dataInserting.value = true
        launch(Dispatchers.IO) {
            try {
                products = Gson().fromJson(
                    storeCall(getApplication(), STORE_API + "categories/" + categoryId + "/products?childId=" + childId + "&vendorId=" + vendorId, forUserId),
                    object : TypeToken<List<StoreProduct>>() {}.type
                ) ?: emptyList()
                itemPagedList.postValue(pagedList(products))
            } catch (e: Exception) {
                error.postValue(e.message)
            }
            dataInserting.postValue(false)
        }
    }

    /** The products of the category whose title or description holds the text (any case). */
    fun getStoreProductsBySearch(categoryId: Long, text: String) {
        launch(Dispatchers.IO) {
            val found = products.filter {
                it.title?.contains(text.trim(), true) == true || it.description?.contains(text.trim(), true) == true
            }
            searchItemPagedList.postValue(pagedList(found))
        }
    }

    /** Reads the number of units in the child's cart here from the local database. */
    fun loadCartCount(animate: Boolean) {
        animateCartCount = animate
        launch(Dispatchers.IO) {
            cartCount.postValue(db.getCartCount(childId, vendorId))
        }
    }

    /** Fetches the child's cart at the vendor, keeps it in the local database and counts it. */
    fun loadCart(childId: Long, forUserId: Long, vendorId: Long) {
        launch(Dispatchers.IO) {
            try {
                val cart = JsonParser.parseString(
                    storeCall(getApplication(), STORE_API + "cart?childId=" + childId + "&vendorId=" + vendorId, forUserId)
                ).asJsonObject
                val products: List<StoreProduct> = Gson().fromJson(
                    cart.get("cartProducts"), object : TypeToken<List<StoreProduct>>() {}.type
                ) ?: emptyList()
                db.addAllProductToCart(products, childId, vendorId)
                cartCount.postValue(db.getCartCount(childId, vendorId))
            } catch (e: Exception) {
                error.postValue(e.message)
            }
        }
    }

    private fun pagedList(list: List<StoreProduct>): PagedList<StoreProduct> {
        val main = ContextCompat.getMainExecutor(getApplication())
        @Suppress("DEPRECATION")
        return PagedList.Builder(ListDataSource(list), PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build())
            .setNotifyExecutor(main)
            .setFetchExecutor(Executor { it.run() })
            .build()
    }

    /** Pages through a list already in memory. */
    @Suppress("DEPRECATION")
    private class ListDataSource(private val items: List<StoreProduct>) : PositionalDataSource<StoreProduct>() {
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<StoreProduct>) {
            val start = computeInitialLoadPosition(params, items.size)
            val size = computeInitialLoadSize(params, start, items.size)
            callback.onResult(items.subList(start, start + size), start, items.size)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<StoreProduct>) {
            callback.onResult(items.subList(params.startPosition, minOf(items.size, params.startPosition + params.loadSize)))
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
