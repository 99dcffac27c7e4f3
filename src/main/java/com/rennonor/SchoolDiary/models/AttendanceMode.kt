/*
 * Lists attendance outcomes, each with a Gson JSON name and an integer code, and NOT_TAKEN uses
 * -1.
 */
package com.rennonor.SchoolDiary.models

import com.google.gson.annotations.SerializedName

/**
 * value is not a property, so an entry's code cannot be read back; Gson uses the SerializedName
 * strings.
 */
enum class AttendanceMode(value: Int){
	@SerializedName("absent") ABSENT(0),
	@SerializedName("present") PRESENT(1),
	@SerializedName("lateArrival") LATE_ARRIVAL(2),
	@SerializedName("halfDay") HALF_DAY(3),
	@SerializedName("leave") LEAVE(4),
	@SerializedName("earlyGoing") EARLY_GOING(5),
	@SerializedName("notTaken") NOT_TAKEN(-1);
}
