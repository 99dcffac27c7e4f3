package com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel

import androidx.compose.ui.graphics.Color
import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel

/**
 * What the contacts screen shows: the (filtered) student and staff lists, the search text, the
 * selected contacts, each contact's avatar colour by id, and whether the lists are loading.
 */
data class AllContactsUiState(
    val studentList: List<ContactsModel>,
    val staffList: List<ContactsModel>,
    val searchedText: String,
    val selectedContacts: List<ContactsModel>,
    val backGroundColorMap: Map<Long, Color>,
    val isLoading: Boolean
)
