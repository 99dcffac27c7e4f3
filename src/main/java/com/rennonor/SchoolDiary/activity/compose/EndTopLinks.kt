/*
 * Stateless constraint lambda that pins a composable to its parent's end edge, 11 dp below the
 * parent's top.
 */
package com.rennonor.SchoolDiary.activity.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object EndTopLinks : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top, 11.dp)
    }
}
