/*
 * Fills the top-bar title slot in one of two ways: while the search flag is on it shows a one-line
 * search field, and otherwise it shows a plain title chosen by the screen's isEdit flag. The
 * field's text comes from uiState.searchedText and every edit is sent to setSearchedText. What
 * appears in the field is therefore whatever the view model stores back into the state.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsUiState
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel

internal class AllContactsTopBarTitle(
    private val keyboard: SoftwareKeyboardController?,
    private val screen: AllContactsCompose,
    private val isSearch: State<Boolean>,
    private val uiState: State<AllContactsUiState>,
    private val viewModel: AllContactsViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isSearch is a State, so reading it here recomposes this slot whenever search is opened
        // or closed.
        if (isSearch.value) {
            // The IME Search key only hides the keyboard when a controller is present, since the
            // text already reaches the view model on every change. Container and indicator colours
            // are all white, so the field shows no visible underline against its own background.
            TextField(
                value = uiState.value.searchedText,
                onValueChange = { viewModel.setSearchedText(it) },
                placeholder = {
                    Text(
                        text = stringResource(R.string.hint_search), style = TextStyle(
                            fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Normal
                        )
                    )
                },
                maxLines = 1,
                singleLine = true,
                keyboardActions = KeyboardActions(onSearch = {
                    keyboard?.hide()
                }),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                modifier = Modifier.background(Color.Transparent, shape = RectangleShape),
                textStyle = TextStyle(
                    fontSize = 14.sp
                ),
                enabled = true, colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    disabledContainerColor = Color.White,
                    focusedIndicatorColor = Color.White,
                    unfocusedIndicatorColor = Color.White
                )
            )
        } else {
            val title =
                if (screen.isEdit) stringResource(R.string.title_select_contacts) else stringResource(
                    R.string.title_selected_contacts
                )

            Text(text = title)
        }
    }
}
