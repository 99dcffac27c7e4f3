/*
 * Supplies LazyColumn content as a function object that takes a LazyListScope. It adds a single
 * item built by ProfileSettingsItem from the stored view model, user id, activity and close
 * callback.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity

import androidx.compose.foundation.lazy.LazyListScope

import com.rennonor.SchoolDiary.viewmodels.DashboardViewModel


class ProfileLazyColumnContent(
    private val viewModel: DashboardViewModel,
    private val loggedInUserId: Long,
    private val context: Activity,
    private val closePopop: () -> Unit
) : (LazyListScope) -> Unit {

    /**
     * with makes the scope the receiver, so item is called on it; exactly one item is added on
     * each call.
     */
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        item { ProfileSettingsItem(viewModel, loggedInUserId, context, closePopop) }
    }
}
