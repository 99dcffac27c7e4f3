/*
 * Pairs an activity value with the age ranges it applies to.
 */
package com.rennonor.SchoolDiary.models

import java.io.Serializable
import java.util.ArrayList

class DayCareActivityModel(val value: String, val ageGroups: ArrayList<DayCareActivityGroup> = ArrayList()) {
	/**
	 * Only the group is Serializable, not the enclosing model.
	 */
	data class DayCareActivityGroup(val minAge: Int, val maxAge: Int): Serializable
}
