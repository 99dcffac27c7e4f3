/*
 * Binds a ParentConcernViewModel's LiveData to a recycler list: concerns, their messages and
 * unread flags feed ParentConcernAdapter, and a progress flag starts or stops a shimmer
 * placeholder. onResume and the pull-to-refresh both start loadConcernData in lifecycleScope, so
 * the coroutine ends with the activity. The adapter is created empty before the observers attach,
 * so the list can be drawn before any data arrives. A tap first marks the concern read through the
 * view model, then opens its comments.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.adapter.ParentConcernAdapter
import com.rennonor.SchoolDiary.databinding.ActivityParentConcernBinding
import com.rennonor.SchoolDiary.pojo.Concern
import com.rennonor.SchoolDiary.viewmodels.ParentConcernViewModel
import kotlinx.coroutines.launch

/**
 * The parent concerns of the user, newest change first, with unread ones marked. A search narrows
 * the list, a pull reloads it (loadConcernData), and a tap opens the concern's comments.
 */
class ParentConcernActivity : AppCompatActivity(), ParentConcernAdapter.IparentConcen {

    private lateinit var binding: ActivityParentConcernBinding
    private lateinit var adapter: ParentConcernAdapter
    var parentConcernViewModel: ParentConcernViewModel? = null
    /**
     * Read once, when the activity is constructed; prefs are scoped to this id.
     */
    var loggedInUserId: Long = AppRennonor.getLoggedInUserId()
    lateinit var prefs: UserPreferenceManager
    lateinit var swipeContainer: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentConcernBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        prefs = UserPreferenceManager.forUser(loggedInUserId, this)
        swipeContainer = binding.swipeContainer
        // ViewModelProviders.of returns the same view model after a configuration change, so the
        // observers reattach to data that is already loaded.
        val viewModel = ViewModelProviders.of(this)[ParentConcernViewModel::class.java]
        parentConcernViewModel = viewModel

        adapter = ParentConcernAdapter(this, ArrayList(), this)
        adapter.updateList(ArrayList())
        binding.rvParentConcern.layoutManager = LinearLayoutManager(this)
        binding.rvParentConcern.adapter = adapter

        // Both this observer and the isConcernEmpty one set tvNoConcern, so whichever fires last
        // decides its visibility.
        viewModel.concernList!!.observe(this) { concerns ->
            adapter.updateList(ArrayList(concerns))
            binding.tvNoConcern.visibility = if (concerns.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.isConcernEmpty.observe(this) { empty ->
            binding.tvNoConcern.visibility = if (empty == true) View.VISIBLE else View.GONE
        }
        // Messages change what rows show without changing the list itself, so a full
        // notifyDataSetChanged redraws every row.
        viewModel.messageList!!.observe(this) { messages ->
            adapter.updateMessageList(messages)
            adapter.notifyDataSetChanged()
        }
        viewModel.unReadMessageList!!.observe(this) { unread ->
            if (unread != null) {
                adapter.updateUnreadMessageStatus(unread)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.showProgress!!.observe(this) { loading ->
            if (loading == true) binding.shimmerLayout.startShimmer() else binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        binding.searchTrip.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters on every keystroke; a null query is passed as "".
                adapter.getFilter().filter(newText ?: "")
                return true
            }
        })
        swipeContainer.setOnRefreshListener { lifecycleScope.launch { loadConcernData() } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a concern's comments, so the list and
        // its unread marks are reloaded.
        lifecycleScope.launch { loadConcernData() }
    }

    override fun clicked(concernList: Concern, position: Int) {
        // A concern without an id is sent as 0.
        parentConcernViewModel?.updatedUnreadStatus(concernList.id ?: 0L)
        startActivity(Intent(this, ParentCommentActivity::class.java).putExtra("Parent_concern", concernList))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
