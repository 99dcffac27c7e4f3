// Small stand-in for the IntroShowcase library (package com.canopas.lib.showcase), written for this
// project. It is not the library's code; it covers only what the app calls.
package com.canopas.lib.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import com.canopas.lib.showcase.component.IntroShowcaseState
import com.canopas.lib.showcase.component.IntroShowcaseTarget

/** What the content of IntroShowcase marks its tour's targets with. */
class IntroShowcaseScope(val state: IntroShowcaseState) {
    fun Modifier.introShowCaseTarget(index: Int, content: @Composable () -> Unit): Modifier =
        onGloballyPositioned { coordinates ->
            state.targets[index] = IntroShowcaseTarget(index, coordinates.boundsInRoot(), content)
        }
}

/**
 * Shows the content; while showIntroShowCase holds and the tour isn't done, a dimmed layer on top
 * shows the current target's text at the target. A tap moves to the next target; after the last,
 * onShowCaseCompleted is called. With dismissOnClickOutside a tap is taken anywhere on the layer.
 */
@Composable
fun IntroShowcase(
    showIntroShowCase: Boolean = true,
    dismissOnClickOutside: Boolean = false,
    onShowCaseCompleted: () -> Unit,
    state: IntroShowcaseState,
    content: @Composable IntroShowcaseScope.() -> Unit,
) {
    val scope = IntroShowcaseScope(state)
    Box {
        scope.content()
        val target = state.currentTarget
        if (showIntroShowCase && target != null) {
            val next = {
                state.currentTargetIndex++
                if (state.isIntroShowCaseCompleted) onShowCaseCompleted()
            }
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0xCC000000))
                    .then(if (dismissOnClickOutside) Modifier.clickable { next() } else Modifier)
            ) {
                Box(
                    Modifier
                        .offset { IntOffset(target.bounds.left.toInt(), target.bounds.top.toInt()) }
                        .clickable { next() }
                ) { target.content() }
            }
        }
    }
}
