/*
 * Runs as a suspend extension of ParentConcernActivity: it asks the view model for concerns, then
 * for messages, and then stops the swipe-refresh spinner.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.util.Log

// Loads concerns and messages, fetching only newer entries when a timestamp is stored
suspend fun ParentConcernActivity.loadConcernData() {
    if (prefs.parentConcernNewerThan != null) {
        Log.d("ParentConcernActivity", "newThanValue===5=" + prefs.parentConcernNewerThan)
        parentConcernViewModel!!.getListOfConcern(loggedInUserId, prefs.parentConcernNewerThan)
    } else {
        parentConcernViewModel!!.getListOfConcern(loggedInUserId, null)
        Log.d("ParentConcernActivity", "newThanValue===4=" + prefs.parentConcernNewerThan)
    }

    // A missing message timestamp counts as a first open, recorded through setFirstTimeOpen.
    if (prefs.concernMessageNewerThan == null) {
        parentConcernViewModel!!.getMessageList(loggedInUserId, null)
        prefs.setFirstTimeOpen(true)
    } else {
        parentConcernViewModel!!.getMessageList(loggedInUserId, prefs.concernMessageNewerThan)
        prefs.setFirstTimeOpen(false)
    }
    // Cleared only after both requests are issued.
    swipeContainer.isRefreshing = false
}
