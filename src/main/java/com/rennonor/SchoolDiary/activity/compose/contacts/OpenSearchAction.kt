/*
 * Turns search mode on in the view model and leaves the query as it is, since closing is what
 * clears it.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel

internal class OpenSearchAction(private val viewModel: AllContactsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setIsSearch(true)
    }
}
