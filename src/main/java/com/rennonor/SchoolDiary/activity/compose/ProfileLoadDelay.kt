package com.rennonor.SchoolDiary.activity.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Marks the profile as loaded after a short delay.
class ProfileLoadDelay(private val loadedDelegate: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    /**
     * Cancelling the scope during the 400 ms wait leaves the flag false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        loadedDelegate.value = true
    }
}
