/*
 * Carries a route marker's mutable position, with optional title and caretaker contact details.
 */
package com.rennonor.SchoolDiary.models

data class GoogleMarkerContext(
	val routeId: Long,
	var lat: Double,
	var lng: Double,
	val title: String? = null,
	val caretakerName: String? = null,
	val caretakerNumber: String? = null
)
