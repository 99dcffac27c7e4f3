/*
 * Fills a lazy list with the staff contacts from the current UI state, each as a selectable row
 * followed by a dark gray divider. Selection is read from and written back to the view model, and
 * each row's color comes from the state's map keyed by staff id.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsUiState
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel

class StaffLazyListContent(
private val uiState: State<AllContactsUiState>,
private val compose: AllContactsCompose,
private val viewModel: AllContactsViewModel)
:(LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // With no staff, one blank item is still emitted, so this scope never adds zero items.
        if (uiState.value.staffList.isEmpty()){
            lazyListScope.item {  }
        }else{
            val staffList = uiState.value.staffList
            // Keys carry a "_staff" suffix, e.g. id 7 gives "7_staff", which keeps them apart from
            // the "7_student" keys StudentKeyFunction builds.
            lazyListScope.items(
                staffList,
                key = { "${it.id}_staff" },
            ) { staff ->
                val color = uiState.value.backGroundColorMap[staff.id]
                // A staff id absent from the color map falls back to black.
                compose.OptimizedContactItem(
                    contact = staff,
                    onContactSelected = { viewModel.updatedContactSelection(it) },
                    isSelected = viewModel.isSelectedContact(staff),
                    color = color ?: Color.Black
                )

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray
                )
            }
        }

    }
}
