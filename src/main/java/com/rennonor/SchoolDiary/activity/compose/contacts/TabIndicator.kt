/*
 * Draws a white indicator for a tab row, offset to the position of the tab at currTab, using the
 * tab positions the row supplies.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TabIndicator(private val currTab: Int): @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(position: List<TabPosition>) {
        // A currTab at or past the end draws nothing instead of indexing out of range, e.g.
        // currTab 3 with three positions.
        if (currTab < position.size) {
            TabRowDefaults.Indicator(
                modifier = with(TabRowDefaults) {
                    Modifier.tabIndicatorOffset(
                        position[currTab]
                    )
                },
                color = Color.White
            )
        }
    }
}
