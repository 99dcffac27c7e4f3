/*
 * Reads the signed-in parent's children once, in onCreate, from that user's SQLite helper, and
 * lists them in a LazyColumn. Each row opens VaccinationListActivity with its child under
 * "child_details". The list is not read again while the activity lives.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.activity.BaseComponentActivity
import com.rennonor.SchoolDiary.activity.compose.theme.MyApplicationTheme
import com.rennonor.SchoolDiary.activity.v2.VaccinationListActivity

/**
 * The parent's children, from the immunization card of the dashboard: a tap opens the child's
 * vaccinations and recommendations.
 */
class MyChild : BaseComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = AppRennonor.getLoggedInUserId()
        // This query runs in onCreate, on the main thread.
        val children = AppRennonor.getSqliteHelper(userId).mOpenHelper.getChildrenByParent(userId)
        setContent {
            MyApplicationTheme {
                LazyColumn {
                    items(children) { child ->
                        Text(
                            text = listOfNotNull(child.firstName, child.lastName).joinToString(" "),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The clickable is applied before the padding, so the whole
                                    // padded row takes the tap.
                                    startActivity(Intent(this@MyChild, VaccinationListActivity::class.java).putExtra("child_details", child))
                                }
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}
