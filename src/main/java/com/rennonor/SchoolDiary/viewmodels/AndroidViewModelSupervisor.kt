package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * An AndroidViewModel that is its own coroutine scope: work launched in it runs off the main
 * thread, one failing job does not cancel the others, and all of it stops when the model is
 * cleared.
 */
open class AndroidViewModelSupervisor(application: Application) : AndroidViewModel(application),
    CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
