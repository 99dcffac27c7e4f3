/*
 * Holds the payload of a child birthday reminder notification, with the identifier string on both
 * the companion and each instance.
 */
package com.rennonor.SchoolDiary.models

import java.time.LocalDate

class ChildBirthdayReminderPNContext : PNContext() {
	companion object {
		val `idntifier` = "pn-child-birthday-v1"
	}
	override val idntifier: String = Companion.idntifier
	var childId: Long = 0
	var childName: String = ""
	/**
	 * Defaults to the creation date until it is set.
	 */
	var dateOfBirth: LocalDate = LocalDate.now()
	var profilePic: String = ""

	var forType: String = ""
}
