/*
 * Fills a lazy list with the student rows held in the current AllContactsUiState. An empty list
 * yields a single centred no-data label. Otherwise each student becomes a row drawn by the
 * screen's OptimizedContactItem, followed by a divider. Row selection goes back to the view model
 * through updatedContactSelection. Each row's selected flag comes from the view model, and its
 * background colour comes from the state.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsUiState
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel

internal class AllContactsTabLazyContent(
    private val uiState: State<AllContactsUiState>,
    private val screen: AllContactsCompose,
    private val viewModel: AllContactsViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (uiState.value.studentList.isEmpty()) {
            lazyColumn.item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp), contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.lbl_no_data), style = TextStyle(
                            fontFamily = FontFamily.SansSerif,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        } else {
            val students = uiState.value.studentList
            // Keys come from the contact id, so Compose keeps each row's state with its contact
            // when the list is reordered or filtered. Ids must be unique, because the lazy list
            // rejects duplicate keys.
            val contactKey: (ContactsModel) -> Any = { it.id }

            lazyColumn.items(
                count = students.size,
                key = { index -> contactKey(students[index]) },
                contentType = { null }
            ) {
                val contact = students[it]
                // A contact with no entry in the colour map falls back to black.
                val backgroundColor = uiState.value.backGroundColorMap[contact.id] ?: Color.Black
                screen.OptimizedContactItem(
                    contact = contact,
                    onContactSelected = { selected -> viewModel.updatedContactSelection(selected) },
                    isSelected = viewModel.isSelectedContact(contact),
                    color = backgroundColor
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray
                )
            }
        }
    }
}
