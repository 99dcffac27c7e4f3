/*
 * A no-argument callback that asks the dashboard view model to sync all data, then calls
 * closePopop.
 */
package com.rennonor.SchoolDiary.activity.compose

import com.rennonor.SchoolDiary.viewmodels.DashboardViewModel

class SyncDataAction(private val viewModel: DashboardViewModel, private val closePopop: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        viewModel.syncAllData()
        closePopop()
    }
}
