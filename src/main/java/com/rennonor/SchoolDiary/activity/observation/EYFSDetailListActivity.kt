/*
 * Lists the EYFS observations of one child in a two-level expandable list, one group per header.
 * onCreate loads the header list first and only then requests the observations, so groups can be
 * named; if the header call fails, observations still load and every group takes the EYFS fallback
 * name. show groups the observations by headerId and builds both adapter levels from the same
 * grouping, so group N lines up with child list N.
 */
package com.rennonor.SchoolDiary.activity.observation

import android.os.Bundle
import android.view.MenuItem
import android.widget.SimpleExpandableListAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.ObservationTask
import com.rennonor.SchoolDiary.databinding.ObservationActivityBinding
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Child

/**
 * The EYFS observations of the child in "child_details", grouped under their areas of learning
 * (the observation headers), each with its date.
 */
class EYFSDetailListActivity : BaseActivity() {

    private lateinit var binding: ObservationActivityBinding
    /**
     * Stays an empty array when the header call fails, so no header matches in show.
     */
    private var headers = JsonArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ObservationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The safe cast leaves child null when the extra is missing, and the title falls back to
        // the EYFS string.
        val child = intent.getSerializableExtra("child_details") as? Child
        binding.toolbar.title = child?.fullName ?: resources.getString(R.string.eyfs)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without a child id no request is made and the list stays empty.
        if (child?.id == null) return
        TaskExecutor.execute(ObservationTask.GetAllHeaders(this, object : CustomListener.StringListener {
            override fun onSuccess(response: String, forUserId: Long) {
                headers = JsonParser.parseString(response).asJsonArray
                loadObservations(child.id)
            }

            // A failed header call still shows the observations, with fallback group names.
            override fun onError(message: String?) = loadObservations(child.id)
        }, loggedInUserId))
    }

    private fun loadObservations(childId: Long) {
        TaskExecutor.execute(ObservationTask.GetAllObservationOfChild(this, object : CustomListener.StringListener {
            override fun onSuccess(response: String, forUserId: Long) = show(JsonParser.parseString(response).asJsonArray)
            // A failed call shows an empty list instead of keeping the old one.
            override fun onError(message: String?) = show(JsonArray())
        }, childId, loggedInUserId))
    }

    private fun show(observations: JsonArray) {
        // Observations without headerId fall under key 0; groupBy keeps keys in the order they
        // first appear.
        val byHeader = observations.map { it.asJsonObject }.groupBy { it.get("headerId")?.asLong ?: 0L }
        val groups = byHeader.keys.map { id ->
            val header = headers.map { it.asJsonObject }.firstOrNull { it.get("id")?.asLong == id }
            // A header with no match or no text gets the EYFS string.
            mapOf("name" to (header?.get("text")?.asString ?: resources.getString(R.string.eyfs)))
        }
        val children = byHeader.values.map { list ->
            list.map { mapOf("name" to (it.get("text")?.asString ?: ""), "date" to (it.get("createdOn")?.asString?.take(10) ?: "")) }
        }
        binding.expandableListView.setAdapter(SimpleExpandableListAdapter(
            this, groups, android.R.layout.simple_expandable_list_item_1, arrayOf("name"), intArrayOf(android.R.id.text1),
            children, android.R.layout.simple_list_item_2, arrayOf("name", "date"), intArrayOf(android.R.id.text1, android.R.id.text2)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every menu item; only the home item closes the screen.
        if (item.itemId == android.R.id.home) finish()
        return true
    }
}
