package com.rennonor.SchoolDiary

/** Settings of the Firebase remote-config fetches. */
object FirebaseConfigs {
    /** Seconds a fetched remote config stays in use before a fetch asks the server again. */
    const val cacheExpiration: Long = 3600
}
