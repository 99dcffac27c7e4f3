/*
 * Hands a ViewModelProvider the constructor arguments a StoreViewModel needs, which a factory with
 * no arguments could not supply.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the StoreViewModel of a user, child and vendor. */
class StoreViewModelFactory(
    private val application: Application,
    private val forUserId: Long,
    private val childId: Long,
    private val vendorId: Long,
    private val loadCart: Boolean
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: a StoreViewModel comes back whatever modelClass is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        StoreViewModel(application, forUserId, childId, vendorId, loadCart) as T
}
