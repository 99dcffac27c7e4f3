/*
 * Holds one composable lambda that, run inside a BoxWithConstraints scope, draws a single styled
 * line of text centred near the top of the box, offset downward in proportion to the box's
 * measured maximum height.
 */
package com.rennonor.SchoolDiary.activity.compose.birthday

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object `ComposableSingletons$BirthDayComposeActivityKt` {
    /**
     * Declared as a var, so the lambda can be reassigned; align and maxHeight come from the
     * BoxWithConstraintsScope receiver. With maxHeight 800.dp the top padding is 64.dp, and the
     * chained 4.dp vertical padding adds to it, so the text starts 68.dp down.
     */
    internal var lambda_1: @Composable BoxWithConstraintsScope.() -> Unit = {

        val maxHeight = this.maxHeight
        // Placeholder title at the top centre, pushed down by 8% of the available height
        Text(
            text = " Dummy ",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = maxHeight * 0.08f)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            style = TextStyle(
                color = Color(0xFFDDBD6F).copy(alpha = 0.8f),
                fontSize = 40.sp,
                fontWeight = FontWeight.Companion.SemiBold,
                fontStyle = FontStyle.Companion.Italic,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Companion.Center)
        )
    }
}
