/*
 * Click handler that forwards its bound contact to the selection callback, the same path the
 * checked-change adapter takes.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel

internal class ContactClickAction(
    private val onContactSelected: (ContactsModel) -> Unit,
    private val contact: ContactsModel
) : () -> Unit {
    override fun invoke() {
        onContactSelected(contact)
    }
}
