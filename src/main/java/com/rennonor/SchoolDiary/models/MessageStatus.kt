/*
 * Defines message statuses, and CREATED, the only value, is the default in EventStatusPNContext.
 */
package com.rennonor.SchoolDiary.models

enum class MessageStatus {
	CREATED
}
