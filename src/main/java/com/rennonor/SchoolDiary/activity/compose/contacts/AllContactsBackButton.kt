/*
 * Composable function object that draws a back-arrow icon button; a tap calls finish() on the
 * AllContactsCompose screen passed in, so it can fill a top-bar slot lambda.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class AllContactsBackButton(private val screen: AllContactsCompose) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = { screen.finish() }, enabled = true) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back Arrow")
        }
    }
}
