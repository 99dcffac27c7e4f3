/*
 * Supplies the content of a ConstraintLayout as a composable lambda. It lays out three images
 * along the bottom of the parent: a centred image between two side images, each side image pinned
 * to one bottom corner. All three follow the caller's scale and yOffset animatables, and the side
 * images also rock back and forth through an infinite shake. It compares the scope's helpers hash
 * before and after building the constraints, and calls onHelpersChanged when they differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rennonor.SchoolDiary.activity.compose.birthday

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.rennonor.SchoolDiary.R

class ConstraintLayoutContent(
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val scale: Animatable<Float, AnimationVector1D>,
    val yOffset: Animatable<Float, AnimationVector1D>
) : @Composable () ->Unit{




    @Composable
    override fun invoke() {

        // Capture the hash before any references or constraints are built, so the check at the end
        // sees only what this pass changed.
        val helpersHashCode = scope.helpersHashCode

        // Reset the scope before creating references, so each composition starts from a cleared
        // scope instead of adding to the previous pass.
        scope.reset()



        val (happy,party,main) = scope.createRefs()

        val infiniteTransition = rememberInfiniteTransition(label = "shakeTransition")
        // The shake value swings between -5 and 5 over 300 ms and then reverses, so one full swing
        // takes 600 ms. It is used as the rotation in degrees for the side images.
        val shake by infiniteTransition.animateFloat(
            initialValue = -5f,
            targetValue = 5f,
            animationSpec = infiniteRepeatable(
                animation = tween(300, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            ), label = "shake"
        )

        // Every image is drawn at scale.value / 1.5, so a scale of 2.5 renders at about 1.67.
        // yOffset.value is applied directly in dp.
        Image(modifier = with(scope) { Modifier.constrainAs(main) {
            start.linkTo(happy.end)
            end.linkTo(party.start)
            bottom.linkTo(parent.bottom)
            centerHorizontallyTo(parent)
        } }.scale(scale.value/1.5f).offset(
            y = yOffset.value.dp), painter = painterResource(
            id = R.drawable.powered_by_school_diary
        ), contentDescription = "")




        Image(modifier = with(scope) { Modifier.constrainAs(happy){
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)

        } }.scale(scale.value/1.5f).offset(
            y = yOffset.value.dp).rotate(shake), painter = painterResource(R.drawable.happy), contentDescription ="")
        Image(modifier = with(scope) { Modifier.constrainAs(party){
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)

        } }.scale(scale.value/1.5f).offset(
            y = yOffset.value.dp).rotate(shake), painter = painterResource(R.drawable.party), contentDescription ="")


        // The callback fires only when building the constraints changed the helpers hash. If the
        // hash is unchanged, nothing is reported.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
