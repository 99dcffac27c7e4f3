package com.rennonor.SchoolDiary.models

import android.app.Activity
import androidx.annotation.DrawableRes

/**
 * One home-screen module: its card colour and icon, the school module key and the permission that
 * show it, its name (a string resource when nameId is set) and what a tap opens.
 */
data class ModuleData(
    val id: Long,
    val name: String,
    val color: Long,
    @DrawableRes val iconId: Int,
    val moduleKey: String = "",
    val nameId: Int? = null,
    val permissionId: Int? = null,
    val navigate: ((Activity) -> Unit)? = null
)
