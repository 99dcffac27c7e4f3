/*
 * Wraps the view model's selection update as a plain function value, so each call passes the given
 * contact straight to updatedContactSelection.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel

class ContactSelectionHandler(
    private val viewModel: AllContactsViewModel
):(ContactsModel) -> Unit {
    override fun invoke(contacts: ContactsModel) {
        viewModel.updatedContactSelection(contacts)
    }
}
