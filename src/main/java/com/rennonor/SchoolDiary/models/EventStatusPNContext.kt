/*
 * Holds the payload of an event status change notification for a date, including a holiday flag.
 */
package com.rennonor.SchoolDiary.models

import java.time.LocalDate

class EventStatusPNContext : PNContext() {
	companion object {
		val `idntifier` = "pn-event-status-change-v1"
	}

	override val idntifier: String = Companion.idntifier
	/**
	 * Null until an event id is assigned.
	 */
	var eventId: Long? = null
	var eventDescription: String = ""
	var date: LocalDate = LocalDate.now()
	var isHoliday: Boolean = false
	/**
	 * Defaults to CREATED, the only MessageStatus value.
	 */
	var status = MessageStatus.CREATED
}
