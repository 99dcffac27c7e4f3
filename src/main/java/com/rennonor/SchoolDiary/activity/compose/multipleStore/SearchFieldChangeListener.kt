/*
 * Copies each edited search field value into two shared states.
 */
package com.rennonor.SchoolDiary.activity.compose.multipleStore

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchFieldChangeListener(
    private val textState: MutableState<TextFieldValue>,
    private val searchedText: MutableState<String>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        textState.value = it
        // AddressListContent filters addresses by this plain text, ignoring case, so each
        // keystroke refilters the list.
        searchedText.value = it.text
    }
}
