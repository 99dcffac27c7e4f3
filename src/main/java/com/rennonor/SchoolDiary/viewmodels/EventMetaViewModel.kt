package com.rennonor.SchoolDiary.viewmodels

/**
 * The date of an event card (day and month as shown) and whether the event is upcoming.
 */
class EventMetaViewModel(val upcoming: Boolean, val day: String, val month: String)
