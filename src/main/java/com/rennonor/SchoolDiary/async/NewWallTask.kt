package com.rennonor.SchoolDiary.async

import android.content.Context
import com.rennonor.SchoolDiary.listener.CustomListener
import java.lang.ref.WeakReference

/** Wall and notice-board downloads started from Kotlin screens. */
object NewWallTask {

    /**
     * Downloads an attachment from its absolute url (with a loading dialog while the context is
     * alive) and hands its bytes, or an error, to the listener.
     */
    class FetchAttachment(
        private val context: WeakReference<Context>,
        private val listener: CustomListener.GetRecordedVWeetListener,
        private val url: String?,
        private val forUserId: Long
    ) {
        fun fetchAttachment() {
            if (url.isNullOrEmpty()) {
                listener.onError()
                return
            }
            TaskExecutor.execute(WallTask.FetchAttachMent(context, listener, forUserId), url as Any)
        }
    }
}
