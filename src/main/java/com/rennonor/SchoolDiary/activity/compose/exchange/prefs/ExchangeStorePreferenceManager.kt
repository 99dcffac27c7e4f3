package com.rennonor.SchoolDiary.activity.compose.exchange.prefs

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.CartCheckOut
import com.rennonor.SchoolDiary.pojo.StoreOrderDeliveryAddress
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.services.models.ExchangeItem
import java.io.Serializable

/**
 * Defaults to the application context, so callers may build it without one.
 */
class ExchangeStorePreferenceManager(private val context: Context = AppRennonor.getAppContext()) {

    private val prefs = context.getSharedPreferences("store_exchange_return", Context.MODE_PRIVATE)

    private fun <T> read(key: String, type: java.lang.reflect.Type): T? =
        prefs.getString(key, null)?.let { Gson().fromJson<T>(it, type) }

    private fun write(key: String, value: Any?) {
        prefs.edit().putString(key, if (value == null) null else Gson().toJson(value)).apply()
    }

    /** The order whose items are being exchanged or returned. */
    var orderId: Long
        get() = prefs.getLong("orderId", 0L)
        set(value) = prefs.edit().putLong("orderId", value).apply()

    /** The order's products the user picked for exchange or return, one SKU each. */
    var selectedProducts: List<StoreProduct>
        get() = read<List<StoreProduct>>(KEY_SELECTED, object : TypeToken<List<StoreProduct>>() {}.type) ?: emptyList()
        set(value) = write(KEY_SELECTED, value)

    var noOfItems: Int
        get() = prefs.getInt("noOfItems", 0)
        set(value) = prefs.edit().putInt("noOfItems", value).apply()

    /** One line for each unit to deliver or pick up. */
    var summary: List<ExchangeItem>
        get() = read<List<ExchangeItem>>(KEY_SUMMARY, object : TypeToken<List<ExchangeItem>>() {}.type) ?: emptyList()
        set(value) = write(KEY_SUMMARY, value)

    /** The address the user chose for the pickup and delivery. */
    var newAddress: CartCheckOut.DeliveryAddress?
        get() = read<CartCheckOut.DeliveryAddress>(KEY_NEW_ADDRESS, CartCheckOut.DeliveryAddress::class.java)
        set(value) = write(KEY_NEW_ADDRESS, value)

    /** The address the order was delivered to. */
    var origianlAddress: Serializable?
        get() = read<StoreOrderDeliveryAddress>(KEY_ORIGINAL_ADDRESS, StoreOrderDeliveryAddress::class.java)
        set(value) = write(KEY_ORIGINAL_ADDRESS, value)


    companion object {
        private const val KEY_SELECTED = "selectedProducts"
        private const val KEY_SUMMARY = "summary"
        private const val KEY_NEW_ADDRESS = "newAddress"
        private const val KEY_ORIGINAL_ADDRESS = "origianlAddress"
    }
}
