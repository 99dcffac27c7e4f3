/*
 * Builds lazy-list item keys for notifications by prefixing each id with "bottom_".
 */
package com.rennonor.SchoolDiary.activity.compose

import com.rennonor.SchoolDiary.pojo.Notifications

internal object DashBoardGreetingPreviewKey : (Notifications) -> Any {
    override fun invoke(it: Notifications): Any =
        "bottom_".plus(other = it.id)
}
