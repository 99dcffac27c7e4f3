package com.rennonor.SchoolDiary.activity.compose.contacts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsUiState
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel

/** The contacts screen of the activity. */
@Composable
fun AllContactsScreen(viewModel: AllContactsViewModel, activity: AllContactsCompose) {
    AllContactsContent(viewModel, activity)()
}

/** The top bar's title: the search field while searching, else the screen's title. */
fun topBarTitle(
    keyboard: SoftwareKeyboardController?,
    compose: AllContactsCompose,
    isSearch: Boolean,
    uiState: AllContactsUiState,
    viewModel: AllContactsViewModel
): @Composable () -> Unit =
    AllContactsTopBarTitle(keyboard, compose, mutableStateOf(isSearch), mutableStateOf(uiState), viewModel)

fun topBarNavigationIcon(compose: AllContactsCompose): @Composable () -> Unit = AllContactsBackButton(compose)

fun onSearchIconClick(viewModel: AllContactsViewModel): () -> Unit = OpenSearchAction(viewModel)

fun onCloseSearchClick(viewModel: AllContactsViewModel): () -> Unit = CloseSearchAction(viewModel)

val searchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null, tint = Color.White) }

val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }

val nextIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowForward, contentDescription = null, tint = Color.White) }

fun allContactsTabIndicator(currTab: Int): @Composable (List<TabPosition>) -> Unit = TabIndicator(currTab)

fun allContactsTabContent(tabs: List<String>, currTab: Int, onTabChange: (Int) -> Unit): @Composable () -> Unit =
    TabRowItems(tabs, currTab, onTabChange)

fun allContactsStaffList(uiState: AllContactsUiState, compose: AllContactsCompose, viewModel: AllContactsViewModel): LazyListScope.() -> Unit =
    StaffLazyListContent(mutableStateOf(uiState), compose, viewModel)

fun allContactsStudentList(uiState: AllContactsUiState, compose: AllContactsCompose, viewModel: AllContactsViewModel): LazyListScope.() -> Unit =
    AllContactsTabLazyContent(mutableStateOf(uiState), compose, viewModel)
