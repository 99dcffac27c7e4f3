/*
 * Emits one Tab per title, labelled in white, marking the one whose index equals currTab as
 * selected and reporting a click through onTabChange with that tab's index.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

class TabRowItems(
    private val tabs:List<String>,
    private val currTab:Int,
    private val onTabChange:(Int) -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each tab's click lambda is remembered per onTabChange and index, so recomposition reuses
        // it until either changes.
        tabs.forEachIndexed { index, title->
            val setCurrTab = remember(onTabChange,index) { { onTabChange(index) } }
            Tab(
                selected = currTab == index,
                onClick = setCurrTab,
                text = {
                    Text(
                        text = title,
                        color = Color.White
                    )
                }
            )
        }

    }
}
