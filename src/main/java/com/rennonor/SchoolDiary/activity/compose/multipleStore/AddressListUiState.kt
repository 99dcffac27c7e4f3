/*
 * Screen state: stop names, loading flag, error flag with message, chosen stop.
 */
package com.rennonor.SchoolDiary.activity.compose.multipleStore

data class AddressListUiState(
    val data: List<String>,
    val isLoading: Boolean,
    val isError: Pair<Boolean,String>,
    val selectedAddress: String? = null
)
