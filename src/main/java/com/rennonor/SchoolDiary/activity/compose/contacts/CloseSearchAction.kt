/*
 * Turns search mode off and clears the query, so the field starts empty the next time search is
 * opened.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel

internal class CloseSearchAction(private val viewModel: AllContactsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setSearchedText("")
        viewModel.setIsSearch(false)
    }
}
