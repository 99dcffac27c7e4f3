/*
 * Shows a two-column grid of camera links loaded by CamLinksActivityViewModel and opens a tapped
 * link in RtspPlayerActivity. onCreate subscribes to the view model's externalLinks, loading and
 * error LiveData, wires up the adapter and swipe-to-refresh, then asks the view model to load
 * links for loggedInUserId. The observers share the "no cams" layout: it is hidden only when a
 * non-empty list arrives, and shown again when loading ends with no links. Pull-to-refresh repeats
 * the same load call, so the loading observer is what stops the spinner.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.valueOrDefault
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.activity.RtspPlayerActivity
import com.rennonor.SchoolDiary.adapter.CamsRecyclerViewAdapter
import com.rennonor.SchoolDiary.viewmodels.CamLinksActivityViewModel

class CamLinksActivity : BaseActivity() {
    private val errorTxt: TextView by lazy { this.findViewById(com.rennonor.SchoolDiary.R.id.errorText) as TextView }
    private lateinit var camsRecylerView: RecyclerView
    private lateinit var camsAdapter: CamsRecyclerViewAdapter
    private lateinit var progressView: ProgressView
    private lateinit var noCamsLayout: LinearLayout
    private lateinit var swipeContainer: SwipeRefreshLayout
    private lateinit var viewModel: CamLinksActivityViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.rennonor.SchoolDiary.R.layout.activity_cam_links)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProviders.of(this).get(CamLinksActivityViewModel::class.java)

        // A null value is ignored, so the current list and the empty-state visibility stay as they
        // are. Otherwise each link becomes a (description, link) pair; for example, two links give
        // two grid cells and hide the empty layout.
        viewModel.externalLinks.observe(this) { data ->
            data ?: return@observe
            noCamsLayout.visibility = if (data.size > 0) View.GONE else View.VISIBLE
            camsAdapter.updateLinks(ArrayList(data.map { Pair(it.description, it.link) }))
        }

        // A null loading value counts as not refreshing. The empty layout is also made visible
        // here, because externalLinks may hold no list at all, and then the list observer never
        // gets to show it.
        viewModel.loading.observe(this) {
            swipeContainer.isRefreshing = it ?: false
            if (it == false && viewModel.externalLinks.value?.size.valueOrDefault(0) == 0)
                noCamsLayout.visibility = View.VISIBLE
        }

        // With no error, the text falls back to the default message. A toast appears only when
        // links are already on screen; otherwise the message is shown only through errorTxt.
        viewModel.error.observe(this) {
            errorTxt.text = it ?: "NO LIVE CAM AVAILABLE"
            if (it != null && viewModel.externalLinks.value?.size.valueOrDefault(0) > 0) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        camsAdapter = CamsRecyclerViewAdapter(ArrayList<Pair<String, String>>()).apply {
            // Whatever value the adapter passes to this callback goes to the player under the
            // "url" extra.
            setOnCamClick {
                val intent = Intent(this@CamLinksActivity, RtspPlayerActivity::class.java)
                intent.putExtra("url", it)
                startActivity(intent)
            }
        }
        progressView = this.findViewById(com.rennonor.SchoolDiary.R.id.progressView) as ProgressView
        noCamsLayout = findViewById(com.rennonor.SchoolDiary.R.id.noCamLayout) as LinearLayout
        camsRecylerView = findViewById<RecyclerView>(com.rennonor.SchoolDiary.R.id.camsRecyclerView).apply {
            layoutManager = GridLayoutManager(this@CamLinksActivity, 2)
            adapter = camsAdapter
        }
        camsAdapter.notifyDataSetChanged()
        swipeContainer = this.findViewById(com.rennonor.SchoolDiary.R.id.swipeContainer) as SwipeRefreshLayout
        swipeContainer.setOnRefreshListener {
            // refresh action
            viewModel.loadExternaLinks(loggedInUserId)
        }
        swipeContainer.setColorSchemeColors(
                ContextCompat.getColor(this@CamLinksActivity, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this@CamLinksActivity, android.R.color.holo_green_light),
                ContextCompat.getColor(this@CamLinksActivity, android.R.color.holo_orange_light),
                ContextCompat.getColor(this@CamLinksActivity, android.R.color.holo_red_light))

        // This is the first load. Until it completes, the grid stays empty because the adapter
        // started with an empty list.
        viewModel.loadExternaLinks(loggedInUserId)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

}
