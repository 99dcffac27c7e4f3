package com.rennonor.SchoolDiary.activity.compose.birthday

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns once the shrink ends and the image is hidden. The upward move runs in a child of the
 * receiver scope, which this function does not wait for.
 */
suspend fun CoroutineScope.happyBirthDayImageAnimation(
    scale: Animatable<Float, AnimationVector1D>,
    baseScale: Float,
    showImage: MutableState<Boolean>,
    yOffset: Animatable<Float, AnimationVector1D>
) {
    delay(2000) // Wait 2 seconds

    showImage.value = true // Make the image visible

    // Scale up with FastOutSlowInEasing
    scale.animateTo(
        targetValue = baseScale * 4f,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
    )

    // Overshoots to 4x, then settles at 2.5x. With a baseScale of 1 that is a peak of 4 and a rest
    // at 2.5.
    scale.animateTo(
        targetValue = baseScale * 2.5f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )

    // Wait for 2 seconds before moving up and shrinking
    delay(2000)

    // Start moving up and shrinking at the same time
    launch {
        // Both moves last 1500 ms, so they run in parallel. A baseScale of 1 moves the image 300
        // dp up.
        yOffset.animateTo(
            targetValue = baseScale * -300f,
            animationSpec = tween(durationMillis = 1500, easing = LinearEasing)
        )
    }

    // Shrink to 0.01f simultaneously with moving up
    scale.animateTo(
        targetValue = 0.01f,
        animationSpec = tween(durationMillis = 1500, easing = LinearEasing)
    )

    // Hide the image after the animation ends
    showImage.value = false
}
