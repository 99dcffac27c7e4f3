/*
 * Adapts a checked-change callback to the selection callback. It ignores the new checked value, so
 * the handler decides selection from the contact alone.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel

internal class ContactCheckedAction(
    private val onContactSelected: (ContactsModel) -> Unit,
    private val contact: ContactsModel
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onContactSelected(contact)
    }
}
