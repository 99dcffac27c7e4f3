/*
 * Resolves a push template identifier to the PNContext subclass that holds its fields. The keys
 * come from each subclass's companion idntifier, and an unlisted identifier gets null from the
 * map.
 */
package com.rennonor.SchoolDiary.models

/**
 * The PNContext subclass for each push template identifier.
 */
object PNTemplateClassMapping {
    val map: Map<String, Class<out PNContext>> = mapOf(
        ChildAttendanceSwipePNContext.idntifier to ChildAttendanceSwipePNContext::class.java,
        ChildBirthdayReminderPNContext.idntifier to ChildBirthdayReminderPNContext::class.java,
        EventStatusPNContext.idntifier to EventStatusPNContext::class.java,
        FeeReceivedPNContext.idntifier to FeeReceivedPNContext::class.java,
        ChannelMessagePNContext.idntifier to ChannelMessagePNContext::class.java
    )
}
