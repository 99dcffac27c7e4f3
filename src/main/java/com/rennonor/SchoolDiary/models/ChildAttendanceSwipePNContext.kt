/*
 * Holds the payload of a child attendance swipe notification. The identifier string is on the
 * companion and on each instance, and mode comes from IAttendancePNContext.
 */
package com.rennonor.SchoolDiary.models

import java.time.LocalDate

class ChildAttendanceSwipePNContext: PNContext(), IAttendancePNContext {
	companion object {
		val `idntifier` = "pn-attendance-child-swipe-v1"
	}
	var childId: Long = 0
	override var mode: AttendanceMode? = null
	override val idntifier: String = Companion.idntifier
	/**
	 * Defaults to the date the object is created.
	 */
	var date: LocalDate = LocalDate.now()
	var childName:String = ""
	var profilePic:String = ""
}
