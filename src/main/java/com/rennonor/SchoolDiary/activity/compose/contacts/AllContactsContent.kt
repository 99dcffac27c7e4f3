/*
 * Builds the contacts screen: a top app bar and a tab body, both driven by AllContactsViewModel
 * state. The host AllContactsCompose serves as the Context, intent source and result target. The
 * bar toggles between search and close buttons from the view model's isSearch flag. It also shows
 * a next button while any contacts are selected. That button sends the selection to
 * IncidentReportingActivity, either as the host's result or as a new activity launch. The body
 * delegates to AllContactsTab and keeps the selected tab index in local state.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel
import com.rennonor.SchoolDiary.activity.compose.theme.MyApplicationTheme
import com.rennonor.SchoolDiary.activity.v3.IncidentReportingActivity

/**
 * Pairs the view model with the host activity so that invoke can read state from one and navigate
 * through the other.
 */
class AllContactsContent(
    private val viewModel: AllContactsViewModel,
    private val compose: AllContactsCompose,
) {

    @Composable
    operator fun invoke() {
        // Survives recomposition but not recreation of the activity, because it uses remember
        // rather than rememberSaveable; it starts on tab 0 and changes only through onTabChange.
        var currTab by remember { mutableStateOf(0) }
        // Recomposes the bar and body on each uiState emission, so the next button appears as soon
        // as selectedContacts becomes non-empty.
        val uiState by viewModel.uiState.collectAsState()
        // May be null when no controller is available; it is only handed on to topBarTitle.
        val keyboard = LocalSoftwareKeyboardController.current
        // Drives the choice of title and of the search or close button.
        val isSearch by viewModel.isSearch.collectAsState()
        MyApplicationTheme {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = topBarTitle(
                            keyboard = keyboard,
                            compose = compose,
                            isSearch = isSearch,
                            uiState = uiState,
                            viewModel = viewModel
                        ),

                        // Navigation icon
                        navigationIcon = topBarNavigationIcon(compose),

                        // Add actions in the top right
                        actions = {

                            // Search icon
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = androidx.compose.ui.Alignment.Top
                            ) {
                                // Only one of the two buttons is shown at a time: search while not
                                // searching, close while searching.
                                if (!isSearch) {
                                    IconButton(
                                        onClick = onSearchIconClick(viewModel),
                                        content = searchIcon
                                    )
                                } else {
                                    IconButton(
                                        onClick = onCloseSearchClick(viewModel),
                                        content = closeIcon
                                    )
                                }

                                // Next icon
                                if (uiState.selectedContacts.size > 0) {
                                    // The next action appears when at least one contact is
                                    // selected.
                                    IconButton(
                                        onClick = {
                                            Intent(
                                                compose,
                                                IncidentReportingActivity::class.java
                                            ).apply {
                                                // The receiver reads the selection under the
                                                // "selectedContacts" key, so that key must stay in
                                                // step with it.
                                                putExtra(
                                                    "selectedContacts",
                                                    uiState.selectedContacts as ArrayList<*>
                                                )
                                                // Sent on both paths, whether the intent becomes a
                                                // result or starts the activity.
                                                putExtra("canDo", false)
                                                // When the host was opened with an "isEdit" extra,
                                                // the same intent goes back to the caller as an OK
                                                // result. Otherwise IncidentReportingActivity is
                                                // started on top of the host.
                                                if (compose.intent.hasExtra("isEdit")) {
                                                    compose.setResult(
                                                        Activity.RESULT_OK,
                                                        this
                                                    )
                                                    // Finishing right after setResult delivers the
                                                    // result to the caller and removes this screen.
                                                    compose.finish()
                                                } else compose.startActivity(this)
                                            }


                                        },
                                        content = nextIcon
                                    )
                                }

                            }
                        },

                        // Set color for TopAppBar using TopAppBarColors
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = Color(0xFF03A9F5),
                            titleContentColor = Color.White
                        )
                    )
                },
                content = { innerPadding ->
                    compose.AllContactsTab(
                        modifier = Modifier.padding(paddingValues = innerPadding),
                        viewModel = viewModel,
                        currTab = currTab,
                        onTabChange = { newTab -> currTab = newTab }
                    )
                }
            )
        }
    }
}
