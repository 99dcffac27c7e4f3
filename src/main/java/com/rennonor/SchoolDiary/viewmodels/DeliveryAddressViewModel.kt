/*
 * Loads the states, cities and pin codes a vendor delivers to, and checks an address against them,
 * publishing each answer in LiveData for the screen to observe. Each public method hands its
 * Retrofit Call to load. load runs the call in viewModelScope, sets loading around the wait, and
 * sends the outcome to a success callback or to a failure callback. By default the failure
 * callback writes the message to error. reverseZipCode sends its failures to pinError instead, and
 * addressVerification turns a failure into an invalid address. The lists depend on each other only
 * through the caller's order: a state's cities need that state, and a city's pin codes need that
 * city.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The places a vendor delivers to (states, their cities, their pin codes) and the checks of an
 * address against them.
 */
interface DeliveryAddressService {
    @GET("https://api.backend.example/store/address/states")
    fun getStates(@Header("user-id") forUserId: Long, @Query("vendorId") vendorId: Long,
                  @Query("country") country: String): Call<ArrayList<String>>

    @GET("https://api.backend.example/store/address/cities")
    fun getCities(@Header("user-id") forUserId: Long, @Query("vendorId") vendorId: Long,
                  @Query("country") country: String, @Query("state") state: String): Call<ArrayList<String>>

    @GET("https://api.backend.example/store/address/pincodes")
    fun getPinCodes(@Header("user-id") forUserId: Long, @Query("vendorId") vendorId: Long,
                    @Query("country") country: String, @Query("state") state: String,
                    @Query("city") city: String): Call<ArrayList<String>>

    /** The state and city of a pin code. */
    @GET("https://api.backend.example/store/address/pincodes/{pincode}")
    fun reverseZipCode(@Header("user-id") forUserId: Long, @Path("pincode") pincode: String,
                       @Query("vendorId") vendorId: Long, @Query("country") country: String): Call<PinCodeAddress>

    /** Whether the vendor delivers to that state, city and pin code. */
    @GET("https://api.backend.example/store/address/verify")
    fun addressVerification(@Header("user-id") forUserId: Long, @Query("vendorId") vendorId: Long,
                            @Query("country") country: String, @Query("state") state: String,
                            @Query("city") city: String, @Query("pincode") pincode: String): Call<Boolean>
}

/**
 * Both fields may be null. reverseZipCode treats a null or empty state or city as an invalid pin
 * code.
 */
data class PinCodeAddress(val state: String?, val city: String?)

class DeliveryAddressViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast needs the Application to be AppRennonor. Any other Application type throws
     * ClassCastException when the ViewModel is built.
     */
    private val service = (application as AppRennonor).netComponent.retrofit.create(DeliveryAddressService::class.java)

    /**
     * Set to true as each call starts and to false when it returns, before that call's result is
     * published.
     */
    val loading = MutableLiveData<Boolean>()
    val isAddressValid = MutableLiveData<Boolean>()
    val stateList = MutableLiveData<ArrayList<String>>()
    val cityList = MutableLiveData<ArrayList<String>>()
    val pinList = MutableLiveData<ArrayList<String>>()
    /** Set once a pin lookup has filled the state and city lists. */
    val isFromApi = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val pinError = MutableLiveData<String>()

    /**
     * The default onFail writes to error. For Result.Error the text is the exception's message().
     * For Result.Exception it is the message, or toString() when the message is null.
     */
    private fun <T> load(call: Call<T>, onOk: (T) -> Unit, onFail: (String) -> Unit = { error.value = it }) {
        viewModelScope.launch {
            loading.value = true
            val result = call.awaitResult()
            // loading is lowered before onOk or onFail runs, so observers see the load end before
            // the data or error arrives.
            loading.value = false
            when (result) {
                is Result.Ok -> onOk(result.value)
                is Result.Error -> onFail(result.exception.message())
                is Result.Exception -> onFail(result.exception.message ?: result.exception.toString())
            }
        }
    }

    fun getStates(forUserId: Long, vendorId: Long, country: String) =
        load(service.getStates(forUserId, vendorId, country), { stateList.value = it })

    fun getCities(forUserId: Long, vendorId: Long, country: String, state: String) =
        load(service.getCities(forUserId, vendorId, country, state), { cityList.value = it })

    fun getPinCodes(forUserId: Long, vendorId: Long, country: String, state: String, city: String) =
        load(service.getPinCodes(forUserId, vendorId, country, state, city), { pinList.value = it })

    /**
     * The service takes the pincode before vendorId, so the arguments are reordered here. A failed
     * call and an answer missing its state or city both end in the same pinError text.
     */
    fun reverseZipCode(forUserId: Long, vendorId: Long, country: String, pincode: String) =
        load(service.reverseZipCode(forUserId, pincode, vendorId, country), { address ->
            if (address.state.isNullOrEmpty() || address.city.isNullOrEmpty()) {
                pinError.value = "Invalid pin code"
            } else {
                // isFromApi is set before the lists. Because setValue notifies observers at once,
                // list observers already read it as true.
                isFromApi.value = true
                // A found pin code narrows the choices to one. For example, state "S" and city "C"
                // give stateList ["S"] and cityList ["C"].
                stateList.value = arrayListOf(address.state)
                cityList.value = arrayListOf(address.city)
            }
        }, { pinError.value = "Invalid pin code" })

    /**
     * isAddressValid is true only when the server answers true. An HTTP error or an exception sets
     * it to false, and error is left untouched.
     */
    fun addressVerification(forUserId: Long, vendorId: Long, country: String, state: String, city: String, pincode: String) =
        load(service.addressVerification(forUserId, vendorId, country, state, city, pincode), { isAddressValid.value = it },
            { isAddressValid.value = false })
}
