// Small stand-in for the IntroShowcase library (package com.canopas.lib.showcase), written for this
// project. It is not the library's code; it covers only what the app calls.
package com.canopas.lib.showcase.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

/** One step of the tour: where its target is on screen and what it says. */
class IntroShowcaseTarget(val index: Int, var bounds: Rect, val content: @Composable () -> Unit)

/** The tour's targets by index and the index of the one shown now; done once past the last. */
class IntroShowcaseState(initialIndex: Int) {
    var currentTargetIndex by mutableIntStateOf(initialIndex)
    val targets = mutableStateMapOf<Int, IntroShowcaseTarget>()
    val currentTarget: IntroShowcaseTarget?
        get() = targets.values.sortedBy { it.index }.getOrNull(currentTargetIndex)
    val isIntroShowCaseCompleted: Boolean
        get() = currentTargetIndex >= targets.size
}

@Composable
fun rememberIntroShowcaseState(initialIndex: Int = 0): IntroShowcaseState =
    remember { IntroShowcaseState(initialIndex) }
