/*
 * Opens ChildActivity with the "tag_ids" extra set to "LocationSelect", then calls closePopop.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent

import com.rennonor.SchoolDiary.activity.v2.ChildActivity


class OpenLocationSelectAction(
    private val context: Activity,
    private val closePopop: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, ChildActivity::class.java)
        // The fixed tag is the only extra passed to ChildActivity.
        intent.putExtra("tag_ids", "LocationSelect")
        context.startActivity(intent)
        closePopop()
    }

}
