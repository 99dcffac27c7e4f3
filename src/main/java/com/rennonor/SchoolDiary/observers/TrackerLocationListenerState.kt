package com.rennonor.SchoolDiary.observers

/** The state of a live-location connection, shown on the map as it is named. */
enum class TrackerLocationListenerState {
    Connecting,
    Connected,
    Disconnected
}
