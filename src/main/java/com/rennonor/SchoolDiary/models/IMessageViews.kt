/*
 * Tags message list items as either a date row or user details through dataType.
 */
package com.rennonor.SchoolDiary.models

interface IMessageViews {
	val dataType: DataType
	enum class DataType {
		DATE, USER_DETAILS
	}
}
