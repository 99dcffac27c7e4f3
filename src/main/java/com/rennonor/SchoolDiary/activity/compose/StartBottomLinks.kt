/*
 * Constraint lambda that places a composable just past the end edge of btm, with its bottom
 * resting on left's top, and no margin on either link.
 */
package com.rennonor.SchoolDiary.activity.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartBottomLinks(
    private val btm: ConstrainedLayoutReference,
    private val left: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(btm.end)
        constrainAs.bottom.linkTo(left.top)
    }
}
