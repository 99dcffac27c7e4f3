/*
 * Turns a per-contact content-type function into an index lookup: invoke reads items[index] and
 * passes that contact on.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel

class ContentTypeAtIndex(
    private val contentType: (ContactsModel) ->Any?,
    private val items: List<ContactsModel>
):(Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
