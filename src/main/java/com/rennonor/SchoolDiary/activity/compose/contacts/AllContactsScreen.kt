/*
 * Adapters that turn the contacts screen's parts, objects invoked like functions, into the lambda
 * types that Compose slots and lazy list content take. Each factory builds its part once, at the
 * moment it is called, and returns a lambda or the part itself. The values passed in are wrapped
 * in new mutableStateOf holders on each call. A part therefore shows the values given when it was
 * built and picks up changes only when the factory is called again.
 */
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

/**
 * The contacts screen of the activity. The parts below are classes of a composable function type;
 * each is handed on inside a composable lambda that calls it, as composition calls lambdas.
 */
@Composable
fun AllContactsScreen(viewModel: AllContactsViewModel, activity: AllContactsCompose) {
    // The part is built and then invoked at once, on every composition of this function.
    AllContactsContent(viewModel, activity)()
}

/** The top bar's title: the search field while searching, else the screen's title. */
fun topBarTitle(
    keyboard: SoftwareKeyboardController?,
    compose: AllContactsCompose,
    isSearch: Boolean,
    uiState: AllContactsUiState,
    viewModel: AllContactsViewModel
): @Composable () -> Unit {
    // isSearch and uiState get fresh state holders here, so new values take effect only through a
    // new call to topBarTitle.
    val title = AllContactsTopBarTitle(keyboard, compose, mutableStateOf(isSearch), mutableStateOf(uiState), viewModel)
    return { title() }
}

fun topBarNavigationIcon(compose: AllContactsCompose): @Composable () -> Unit {
    val button = AllContactsBackButton(compose)
    return { button() }
}

/**
 * The action object is returned directly, since it is itself a () -> Unit.
 */
fun onSearchIconClick(viewModel: AllContactsViewModel): () -> Unit = OpenSearchAction(viewModel)

fun onCloseSearchClick(viewModel: AllContactsViewModel): () -> Unit = CloseSearchAction(viewModel)

/**
 * This icon and the two below are drawn white and have no content description.
 */
val searchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null, tint = Color.White) }

val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }

val nextIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowForward, contentDescription = null, tint = Color.White) }

/**
 * The selected tab is fixed when the indicator is built.
 */
fun allContactsTabIndicator(currTab: Int): @Composable (List<TabPosition>) -> Unit {
    val indicator = TabIndicator(currTab)
    return { positions -> indicator(positions) }
}

fun allContactsTabContent(tabs: List<String>, currTab: Int, onTabChange: (Int) -> Unit): @Composable () -> Unit {
    val items = TabRowItems(tabs, currTab, onTabChange)
    return { items() }
}

/**
 * Staff and students use different list parts: StaffLazyListContent here, and
 * AllContactsTabLazyContent below.
 */
fun allContactsStaffList(uiState: AllContactsUiState, compose: AllContactsCompose, viewModel: AllContactsViewModel): LazyListScope.() -> Unit =
    StaffLazyListContent(mutableStateOf(uiState), compose, viewModel)

fun allContactsStudentList(uiState: AllContactsUiState, compose: AllContactsCompose, viewModel: AllContactsViewModel): LazyListScope.() -> Unit =
    AllContactsTabLazyContent(mutableStateOf(uiState), compose, viewModel)
