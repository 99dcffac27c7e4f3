/*
 * Holds the fee dashboard's page URL, whether it is loading, and how far loading has progressed.
 */
package com.rennonor.SchoolDiary.activity.compose.feeDashBoard

data class FeeDashBoardState(
    val url: String,
    val loading: Boolean,
    val loadingProgress: Float
)
