package com.rennonor.SchoolDiary.activity.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.rennonor.SchoolDiary.R

/**
 * The app's Material 3 theme for Compose screens, in the colours of the app's AppTheme.
 */
@Composable
fun MyApplicationTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colorResource(R.color.colorPrimary),
            secondary = colorResource(R.color.colorAccent)
        ),
        content = content
    )
}
