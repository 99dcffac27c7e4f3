/*
 * A single stateless settings row; what a tap does is left entirely to the caller's clickAction.
 */
package com.rennonor.SchoolDiary.activity.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One row of the profile settings list: the icon (the drawable res when given, else the vector
 * icon) and the title; a tap runs clickAction.
 */
@Composable
fun SettingOption(icon: ImageVector, title: String, clickAction: () -> Unit, res: Int? = null) {
    // clickable comes before padding, so the tap area and its ripple also cover the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { clickAction() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        if (res != null) {
            // Image draws the drawable in its own colours, while Icon below tints the vector with
            // the current content colour.
            Image(painter = painterResource(res), contentDescription = title, modifier = Modifier.size(24.dp))
        } else {
            Icon(icon, contentDescription = title)
        }
        // The leading 16dp spacer plus the row's 16dp padding put the icon 32dp from the start
        // edge.
        Spacer(modifier = Modifier.width(32.dp))
        Text(
            text = title,
            style = TextStyle(fontSize = 14.sp, color = Color(0xFF151515))
        )
    }
}
