package com.rennonor.SchoolDiary.activity.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/**
 * Epoch-millis input is read in the device's time zone, so the same value can give a different day
 * on another device.
 */
fun parseDate(dateStr: String): LocalDate {
    return try {
        // Try parse as ISO string
        ZonedDateTime.parse(dateStr).toLocalDate()
    } catch (e: DateTimeParseException) {
        try {
            // Try parse as epoch millis
            Instant.ofEpochMilli(dateStr.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()
        } catch (e: NumberFormatException) {
            // The original parse error is dropped and only the input text is reported.
            throw IllegalArgumentException("Unable to parse date: $dateStr")
        }
    }
}

private fun Modifier.slidingLineTransition(
    pagerState: PagerState,
    distance: Float
) = graphicsLayer {
    // Page 1 with offset 0.5 and distance 100 gives a shift of 150.
    translationX =
        (pagerState.currentPage + pagerState.currentPageOffsetFraction) * distance
}
