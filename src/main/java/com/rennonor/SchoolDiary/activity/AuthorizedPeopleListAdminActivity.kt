/*
 * Shows staff the people allowed to pick up a child, in a two-line list. onCreate builds a bare
 * ListView, titles the action bar with the child's full name and fetches through
 * UserTask.GetAuthorizedPeopleListForAdmin. The success callback turns each JSON object into a
 * name/details map, which a SimpleAdapter binds to the two text lines.
 */
package com.rennonor.SchoolDiary.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.Toast
import com.google.gson.JsonParser
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.UserTask
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.util.Common

/**
 * For staff: the people allowed to pick up the child in "child_details" (GET
 * AuthorizedGuardian?childId=), each with the relation and phone the parents gave.
 */
class AuthorizedPeopleListAdminActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        val child = intent.getSerializableExtra("child_details") as? Child
        Common.showActionBar(this, child?.fullName ?: resources.getString(R.string.authorized_person), null)
        // Without a child or id, the screen stays empty with the fallback title and no request is
        // made.
        val childId = child?.id ?: return
        TaskExecutor.execute(UserTask.GetAuthorizedPeopleListForAdmin(this, childId, object : CustomListener.AddAuthorizedListener {
            override fun onSuccess(response: String) {
                val people = JsonParser.parseString(response).asJsonArray.map { it.asJsonObject }.map { person ->
                    fun text(key: String) = person.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
                    // Name joins the non-empty firstName and lastName with a space and falls back
                    // to name; details joins the non-empty relation and phone with " · ". For
                    // example, firstName Ann, lastName missing, relation Aunt and no phone give
                    // "Ann" over "Aunt".
                    mapOf("name" to listOf(text("firstName"), text("lastName")).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { text("name") },
                        "details" to listOf(text("relation"), text("phone")).filter { it.isNotEmpty() }.joinToString(" · "))
                }
                list.adapter = SimpleAdapter(this@AuthorizedPeopleListAdminActivity, people, android.R.layout.simple_list_item_2,
                    arrayOf("name", "details"), intArrayOf(android.R.id.text1, android.R.id.text2))
            }

            override fun onError(message: String?) {
                Toast.makeText(this@AuthorizedPeopleListAdminActivity, message ?: getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show()
            }
        }, loggedInUserId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        // Every menu item is reported as handled, but only home also closes the screen.
        return true
    }
}
