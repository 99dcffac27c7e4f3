/*
 * Tags each implementing item as a description, header or question through dataType.
 */
package com.rennonor.SchoolDiary.models

interface EYFSSummary {
	val dataType: Type
	enum class Type {
		DESCRIPTION, HEADER, QUESTION
	}
}
