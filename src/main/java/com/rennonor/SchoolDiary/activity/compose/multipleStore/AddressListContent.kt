package com.rennonor.SchoolDiary.activity.compose.multipleStore

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * States are read on every invocation, so a new search text or ui state refilters the list.
 */
internal class AddressListContent(
    private val searchedText: MutableState<String>,
    private val uiState: State<AddressListUiState>,
    private val activity: AddressListActivity,
    private val viewModel: AddressListViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Case-insensitive filter by the current search text; all addresses when it is empty
        val filteredList = if (searchedText.value.isNotEmpty()) {
            uiState.value.data.filter {
                it.contains(searchedText.value, ignoreCase = true)
            }
        } else {
            uiState.value.data
        }

        // Each key combines the position and the address string, so repeated addresses stay distinct,
        // since Compose rejects repeated lazy-list keys.
        lazyColumn.itemsIndexed(filteredList, key = { index, address -> "$index:$address" }, itemContent = { _, address ->
            activity.AddressListItem(
                address,
                uiState.value.selectedAddress == address,
                { viewModel.onAddressSelected(address) }
            )
        })
    }
}
