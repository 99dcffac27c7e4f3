/*
 * Loads today's daycare entries for one child on the IO dispatcher and flattens them into one
 * report row per header. The rows go into a list whose adapter shares the reports list. The same
 * child id and day string are reused by the OK button, which posts the current rating and hides
 * the rating view once the server accepts it. Both network calls run in lifecycleScope, so they
 * are cancelled when the activity is destroyed.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.DayCareParentReportAdapter
import com.rennonor.SchoolDiary.databinding.DaycareParentReportActivityBinding
import com.rennonor.SchoolDiary.network.NetworkUtils
import com.rennonor.SchoolDiary.pojo.DayCareParentResponse
import com.rennonor.SchoolDiary.pojo.FieldEntry
import com.rennonor.SchoolDiary.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.net.HttpURLConnection

/**
 * Today's daycare report of a child (CHILDID), for the parent: every entry the staff made for the
 * child today (GET daycare for the child and day), one row per header with its time and fields.
 * The parent can rate the day; the rating is posted to daycare/feedback.
 */
class DayCareParentReportActivity : BaseActivity() {

    private lateinit var binding: DaycareParentReportActivityBinding
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place, then the adapter
     * is notified.
     */
    private val reports = ArrayList<DayCareParentResponse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DaycareParentReportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing CHILDID extra gives 0.
        val childId = intent.getLongExtra("CHILDID", 0)
        // Formatted once, so the fetched report and the posted rating refer to the same day even
        // if the screen stays open past midnight.
        val date = DateUtils.getDaycareDate(Calendar.getInstance())
        title = resources.getString(R.string.daycare)
        // If the child lookup throws, the trace is printed and the subtitle stays unset.
        try {
            supportActionBar?.subtitle = db.getChildByID(childId).firstName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.recyclerViewList.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewList.adapter = DayCareParentReportAdapter(this, reports)
        binding.progressView.start()
        lifecycleScope.launch {
            val entries = withContext(Dispatchers.IO) {
                try {
                    val response = NetworkUtils.sendHttpGet(
                        "https://api.portal.example/daycare?childId=$childId&date=$date", loggedInUserId
                    )
                    // Only HTTP 200 is parsed; any other code or any exception yields null, which
                    // marks the load as failed.
                    if (response.responseCode == HttpURLConnection.HTTP_OK) Gson().fromJson(response.response, JsonArray::class.java) else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // A failed load shows the toast but still falls through, so the spinner is hidden and
            // the list is emptied.
            if (entries == null) {
                Toast.makeText(this@DayCareParentReportActivity, resources.getString(R.string.msg_error), Toast.LENGTH_SHORT).show()
            }
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
            reports.clear()
            // Each entry carries one time and a headers array, and every header becomes its own
            // row with that entry's time. Two entries with three and one headers give four rows;
            // an entry without headers adds none.
            entries?.forEach { e ->
                val entry = e.asJsonObject
                entry.getAsJsonArray("headers")?.forEach { h ->
                    val header = h.asJsonObject
                    // A header without fields parses as an empty list. A missing key becomes "",
                    // while a missing name or time stays null.
                    val fields: ArrayList<FieldEntry> = Gson().fromJson(
                        header.get("fields") ?: JsonArray(), object : TypeToken<ArrayList<FieldEntry>>() {}.type
                    )
                    reports.add(
                        DayCareParentResponse(
                            headerKey = header.get("key")?.asString ?: "",
                            headerName = header.get("name")?.asString,
                            time = entry.get("time")?.asString,
                            fields = fields
                        )
                    )
                }
            }
            binding.recyclerViewList.adapter?.notifyDataSetChanged()
            // The no-data text appears only when the load succeeded and produced no rows; after a
            // failure the toast stands in for it.
            binding.txtNoData.visibility = if (reports.isEmpty() && entries != null) View.VISIBLE else View.GONE
            // Rating is offered only when there is at least one row.
            binding.ratingView.visibility = if (reports.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.btnOk.setOnClickListener {
            // Built at click time, so it carries the bar's current float rating together with the
            // child and day.
            val feedback = JsonObject().apply {
                addProperty("childId", childId)
                addProperty("date", date)
                addProperty("rating", binding.ratingBar.rating)
            }
            lifecycleScope.launch {
                val ok = withContext(Dispatchers.IO) {
                    try {
                        // True only for HTTP 200; any exception counts as failure.
                        NetworkUtils.sendHttpPost("https://api.portal.example/daycare/feedback", feedback.toString(), loggedInUserId).responseCode == HttpURLConnection.HTTP_OK
                    } catch (e: Exception) {
                        false
                    }
                }
                Toast.makeText(
                    this@DayCareParentReportActivity,
                    resources.getString(if (ok) R.string.feedback_sent else R.string.msg_error),
                    Toast.LENGTH_SHORT
                ).show()
                // After a successful post the rating view stays hidden until the screen is created
                // again and loads rows.
                if (ok) binding.ratingView.visibility = View.GONE
            }
        }
    }

    /**
     * Up closes the screen; true is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return true
    }
}
