/*
 * Tags child selector items as either a header or a child through dataType.
 */
package com.rennonor.SchoolDiary.models

interface IChildSelector {
	val dataType: DataType
	enum class DataType {
		HEADER, CHILD
	}
}
