/*
 * Shows the fixed white heading "DashBoard" and takes no parameters.
 */
package com.rennonor.SchoolDiary.activity.compose.feeDashBoard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun FeeDashBoardTitle(){

    Text(text = "DashBoard",color = Color.White)
}
