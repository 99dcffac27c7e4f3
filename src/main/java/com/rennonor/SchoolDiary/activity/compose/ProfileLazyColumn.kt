/*
 * Shows a full-width lazy list for a profile popup, passing the view model, user id, activity and
 * close callback to ProfileLazyColumnContent, which supplies the list content.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.rennonor.SchoolDiary.viewmodels.DashboardViewModel

internal class ProfileLazyColumn(
    private val viewModel: DashboardViewModel,
    private val loggedInUserId: Long,
    private val context: Activity,
    private val closePopup : () -> Unit
) {

    /**
     * As a ColumnScope extension, Content can only be called from inside a Column's content block.
     */
    @Composable
    fun ColumnScope.Content() {
        // The list takes the parent's full width.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            content = ProfileLazyColumnContent(
                viewModel = viewModel,
                loggedInUserId = loggedInUserId,
                context = context,
                closePopop = closePopup
            )
        )
    }
}
