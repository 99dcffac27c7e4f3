/*
 * Draws a white 36 dp left-arrow icon described as "Back". It has no click handling of its own, so
 * a caller must wrap it to react to taps.
 */
package com.rennonor.SchoolDiary.activity.compose.feeDashBoard

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun FeeDashBoardBackIcon(){
    Icon(
        imageVector = Icons.Default.KeyboardArrowLeft,
        contentDescription = "Back",
        modifier = Modifier.size(36.dp),
        tint = Color.White
    )
}
