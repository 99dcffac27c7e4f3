package com.rennonor.SchoolDiary.viewmodels

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * A feed card that needs no details beyond its icon, title and text; color is the card's
 * background.
 */
class BasicNotificationViewModel(
    type: String,
    @DrawableRes override val icon: Int,
    override val title: String,
    override val text: String,
    meta: Unit,
    val color: Color = Color(0xFFDBE2FF)
) : NotificationViewModel<Unit>(type, meta)
