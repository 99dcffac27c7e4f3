/*
 * Builds the pieces of the delivery stop list used at checkout: the content entry point, the top
 * bar, the search placeholder and keyboard action, one radio row per stop, and the button that
 * submits the cart. AddressListContent collects the view model's UI state and keeps the listener
 * holder, loading flag and search text in remembered state, then hands them all to
 * AddressListSurfaceContent. The cart button reads the selected stop from that state, writes it
 * into the CartCheckOut as its street and runs the checkout task; the listener it builds then
 * reports the server's answer back to the activity. The loading flag keeps a second checkout from
 * starting while one runs.
 */
package com.rennonor.SchoolDiary.activity.compose.multipleStore

import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.async.StoreTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.CartCheckOut
import com.rennonor.SchoolDiary.pojo.CheckOut
import kotlin.jvm.internal.Ref

/** The delivery stop list of the checkout: search, pick a stop, deliver the cart there. */
@Composable
fun AddressListContent(
    viewModel: AddressListViewModel,
    activity: AddressListActivity,
    cartCheckOut: CartCheckOut,
    loggedInUserId: Long
) {
    // collectAsState turns the view model's flow into Compose state, so a new UI state recomposes
    // the list.
    val uiState = viewModel.uiState.collectAsState()
    // Remembered so the listener created on the first tap is kept across recompositions and reused
    // by later taps.
    val checkCartProductListener = remember { Ref.ObjectRef<CustomListener.StringListener?>() }
    val isLoading = remember { mutableStateOf(false) }
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    val searchedText = remember { mutableStateOf("") }
    // The composable's result is invoked at once, inside this composition.
    AddressListSurfaceContent(
        activity, uiState, cartCheckOut, checkCartProductListener, loggedInUserId, isLoading,
        textState, LocalSoftwareKeyboardController.current, searchedText, viewModel
    )()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressListTopBar(activity: AddressListActivity) {
    // The navigation icon closes the activity.
    TopAppBar(
        title = { Text(stringResource(R.string.select_delivery_stop)) },
        navigationIcon = { IconButton(onClick = { activity.finish() }) { Text("<") } }
    )
}

@Composable
fun AddressListSearchPlaceholder() {
    Text(stringResource(R.string.search_stop))
}

/** Closes the keyboard when the search is sent; the list already filters as the user types. */
class AddressListKeyboardAction(private val keyboard: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboard?.hide()
    }
}

@Composable
fun AddressListItemContent(isSelected: Boolean, onAddressSelected: (String) -> Unit, address: String) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
        // The row reports its own address, which becomes the selected stop.
        RadioButton(selected = isSelected, onClick = { onAddressSelected(address) })
        Text(address)
    }
}

/**
 * Checks the cart out for delivery at the selected stop (POST store/cart/checkout); the answer
 * goes to the activity as DeliveryAddressActivity handles it: its message first, if any, then the
 * screen its status code leads to.
 */
@Composable
fun AddressListCartButton(
    uiState: State<AddressListUiState>,
    activity: AddressListActivity,
    cartCheckOut: CartCheckOut,
    checkCartProductListener: Ref.ObjectRef<CustomListener.StringListener?>,
    loggedInUserId: Long,
    isLoading: MutableState<Boolean>
) {
    ExtendedFloatingActionButton(onClick = {
        val stop = uiState.value.selectedAddress
        if (stop == null) {
            Toast.makeText(activity, R.string.select_delivery_stop, Toast.LENGTH_SHORT).show()
            return@ExtendedFloatingActionButton
        }
        if (isLoading.value) return@ExtendedFloatingActionButton
        if (checkCartProductListener.element == null) {
            checkCartProductListener.element = object : CustomListener.StringListener {
                override fun onSuccess(response: String, forUserId: Long) {
                    isLoading.value = false
                    // The response is parsed with the type from CheckOutTypeToken.
                    val result: CheckOut = Gson().fromJson(response, CheckOutTypeToken().type)
                    // A non-empty message goes to showDialog; otherwise navigate handles the
                    // result.
                    if (!result.message.isNullOrEmpty()) activity.showDialog(result) else activity.navigate(result)
                }

                override fun onUnauthorized() {
                    // Every callback clears the loading flag, so the button works again after any
                    // answer.
                    isLoading.value = false
                    Toast.makeText(activity, R.string.unauthorized_access, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String?) {
                    isLoading.value = false
                    Toast.makeText(activity, message ?: activity.getString(R.string.msg_no_data_found), Toast.LENGTH_SHORT).show()
                }
            }
        }
        val address = cartCheckOut.deliveryAddress ?: CartCheckOut.DeliveryAddress()
        address.street = stop
        cartCheckOut.deliveryAddress = address
        cartCheckOut.postCheckout = true
        cartCheckOut.deliverToAddress = false
        isLoading.value = true
        TaskExecutor.execute(
            StoreTask.checkOutCartCheckTask(activity, checkCartProductListener.element, cartCheckOut, loggedInUserId, activity.vendorId ?: 0L)
        )
    }) {
        Text(stringResource(R.string.deliver_to_this_address))
    }
}
