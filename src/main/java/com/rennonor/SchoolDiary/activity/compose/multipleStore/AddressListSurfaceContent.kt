/*
 * Draws the address list screen from state objects and callbacks passed in when the class is
 * built. invoke puts a Surface around a Scaffold that has a top bar and a cart floating button.
 * While the UI state reports loading, the body is only a centred spinner. Otherwise the body is a
 * search field above a lazy list. The field's change handler gets textState and searchedText, and
 * the list content gets the same searchedText, so both work on shared state. The separate
 * isLoading flag, which the cart button also receives, only adds a thin progress bar above the
 * field.
 */
package com.rennonor.SchoolDiary.activity.compose.multipleStore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.CartCheckOut

import kotlin.jvm.internal.Ref

/**
 * checkCartProductListener is a Kotlin Ref.ObjectRef, a mutable holder, so any code sharing the
 * same ref can set or replace the listener after this object is built.
 */
class AddressListSurfaceContent(
    private val activity: AddressListActivity,
    private val uiState: State<AddressListUiState>,
    private val cartCheckOut: CartCheckOut,
    private val checkCartProductListener: Ref.ObjectRef<CustomListener.StringListener?>,
    private val loggedInUserId: Long,
    private val isLoading: MutableState<Boolean>,
    private val textState: MutableState<TextFieldValue>,
    private val keyboard: SoftwareKeyboardController?,
    private val searchedText: MutableState<String>,
    private val viewModel: AddressListViewModel
) {
    /**
     * Marked operator so an instance can be called like a function inside a composable. Reading
     * each State's value here subscribes this composition to that state, so it recomposes when the
     * state changes.
     */
    @Composable
    operator fun invoke() {
        Surface(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                topBar = { AddressListTopBar(this.activity) },
                floatingActionButton = {
                    AddressListCartButton(
                        this.uiState,
                        this.activity,
                        this.cartCheckOut,
                        this.checkCartProductListener,
                        this.loggedInUserId,
                        this.isLoading
                    )
                }
            ) { innerPadding ->
                Column(
                    modifier = Modifier.padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This flag from the UI state replaces the whole body, search field and list
                    // included, with a spinner. The isLoading MutableState below never hides the
                    // body.
                    if (this@AddressListSurfaceContent.uiState.value.isLoading) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(40.dp),
                                color = Color(0xFF03A9F4),
                                strokeWidth = 4.dp
                            )
                        }
                    } else {
                        // This flag is the same MutableState handed to the cart button, so that
                        // button's work can show this bar while the search field and list stay
                        // visible and usable.
                        if (this@AddressListSurfaceContent.isLoading.value) {
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxWidth(),
                                color = Color(0xFF03A9F4)
                            )
                        }

                        // Indicator colours match the white container, so the field's underline
                        // cannot be seen when focused or unfocused. Error and disabled indicator
                        // colours keep their defaults.
                        val textFieldColors: TextFieldColors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            disabledContainerColor = Color.White,
                            focusedIndicatorColor = Color.White,
                            unfocusedIndicatorColor = Color.White
                        )
                        // The state objects are copied into locals so the remember keys and the
                        // handlers built below refer to the same instances.
                        val textState = this@AddressListSurfaceContent.textState
                        val searchedText = this@AddressListSurfaceContent.searchedText
                        val keyboard = this@AddressListSurfaceContent.keyboard
                        TextField(
                            value = textState.value,
                            onValueChange = remember(textState, searchedText) {
                                // remember keyed on both state objects keeps one handler instance
                                // across recompositions. A new handler is built only when
                                // textState or searchedText is swapped for a different object.
                                SearchFieldChangeListener(
                                    textState,
                                    searchedText
                                )
                            },
                            modifier = Modifier
                                .background(Color.Transparent, RectangleShape)
                                .padding(top = 8.dp),
                            readOnly = false,
                            textStyle = TextStyle(fontSize = 14.sp),
                            placeholder = { AddressListSearchPlaceholder() },
                            isError = false,
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Search
                            ),
                            keyboardActions = KeyboardActions(
                                onSearch = remember(keyboard) {
                                    // The controller is nullable and is passed on as it is.
                                    // Because the handler is remembered on keyboard, a different
                                    // controller instance produces a new handler.
                                    AddressListKeyboardAction(
                                        keyboard
                                    )
                                }
                            ),
                            singleLine = true,
                            maxLines = 1,
                            colors = textFieldColors
                        )
                        // The value returned by AddressListContent serves as the list's
                        // LazyListScope content. It gets the same searchedText the field's handler
                        // receives, plus the view model.
                        LazyColumn(
                            content = AddressListContent(
                                searchedText,
                                this@AddressListSurfaceContent.uiState,
                                this@AddressListSurfaceContent.activity,
                                this@AddressListSurfaceContent.viewModel
                            )
                        )
                    }
                }
            }
        }
    }
}
