/*
 * Holds the payload of a fee received notification: which child and academic year, the amount, and
 * the fee types.
 */
package com.rennonor.SchoolDiary.models

import java.time.LocalDateTime

class FeeReceivedPNContext : PNContext() {
	companion object {
		val `idntifier` = "pn-fee-received-v1"
	}
	override val idntifier: String = Companion.idntifier
	var academicYearId: Long = 0
	var childId: Long = 0
	var childName: String = ""
	/**
	 * Defaults to the time the object is created.
	 */
	var dateTime: LocalDateTime = LocalDateTime.now()
	var amount: Double = 0.0
	var typesOfFee: List<String> = emptyList()
}
