/*
 * Coil request listener that records in a shared Compose state whether the latest image load
 * failed, setting it on error and clearing it on success. Other callbacks leave the flag
 * unchanged.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import androidx.compose.runtime.MutableState

import coil.request.ImageRequest
import coil.request.ImageResult

class PainterLoadListener(
    private val hasLoadError: MutableState<Boolean>
) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, throwable: Throwable) {
        hasLoadError.value = true
    }

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
        hasLoadError.value = false
    }
}
