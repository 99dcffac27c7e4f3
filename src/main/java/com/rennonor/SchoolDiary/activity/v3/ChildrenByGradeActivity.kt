/*
 * Lists the children of one grade, with a search box to filter them, and opens a contact detail
 * screen when a child is tapped. init sets up the toolbar, the list, the search watcher and the
 * ViewModel, then asks the ViewModel to load children for the logged-in user and grade. The
 * ViewModel answers through three LiveData streams: error shows a toast, filteredData fills the
 * list or the empty label, and loading drives the spinner. Each keystroke is sent to
 * searchChildren, and its result comes back through filteredData. Back from the toolbar or the
 * system behaves the same way, sending the user to a fresh ContactActivity task when the screen
 * was opened with activity set to GRADEACTIVITY.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.ContactActivity
import com.rennonor.SchoolDiary.activity.ContactDetailActivity
import com.rennonor.SchoolDiary.adapter.ChildrenByGradeAdapter
import com.rennonor.SchoolDiary.databinding.ActivityChildrenByGradeBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.viewmodels.ChildrenByGradeViewModel

class ChildrenByGradeActivity : AppCompatActivity() {


    private lateinit var binding: ActivityChildrenByGradeBinding
    private lateinit var viewModel: ChildrenByGradeViewModel
    private lateinit var adapter: ChildrenByGradeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildrenByGradeBinding.inflate(
            layoutInflater
        )
        setContentView(
            binding.root
        )
        init()
    }

    private fun init() {

        // The toolbar title uses the grade_details extra when it is present and non-empty, and
        // falls back to the grades string otherwise.
        val childDetails = intent.getStringExtra("grade_details")

        if (childDetails!=null && childDetails.isNotEmpty()) {
            binding.toolbar.title = intent.getStringExtra("grade_details")
        }else{
            binding.toolbar.title = resources.getString(R.string.grades)
        }

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        val layoutManager = LinearLayoutManager(this)

        with(binding.recyclerView) {
            // Rows are laid out in a fixed-size RecyclerView, so changes to the item count do not
            // trigger a re-layout of the view itself.
            setHasFixedSize(true)
            this.layoutManager = layoutManager

        }
        // searchbar listener

        with(binding.searchBar) { addTextChangedListener(textWatcher) }
        // ViewModelProviders.of(this) returns the same ViewModel to this activity across
        // configuration changes.
        viewModel =
            ViewModelProviders.of(this)
                .get(ChildrenByGradeViewModel::class.java)
        // The adapter starts empty; each filteredData emission replaces its whole data source.
        adapter = ChildrenByGradeAdapter(this, ArrayList())
        binding.recyclerView.adapter = adapter

        adapter.notifyDataSetChanged()


        // A missing gradeId extra defaults to 0.
        viewModel.loadContactsFromDb(AppRennonor.getLoggedInUserId(), intent.getLongExtra("gradeId", 0))

        // Every error shows the same generic message, whatever the error value was, and then hides
        // the spinner.
        viewModel.error.observe(this, Observer {
            Toast.makeText(this,resources.getString(R.string.oops_something_went_wrong_please_try_again_later),Toast.LENGTH_SHORT).show()
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
        })


        viewModel.filteredData.observe(this) {
            // A null emission is ignored, so the current rows stay on screen.
            it ?: return@observe
            // An empty result shows the no-children label, and the adapter still receives the
            // empty list, which clears the rows.
            if (it.isEmpty()) {
                binding.noChildTextView.visibility = View.VISIBLE
            }else{
                binding.noChildTextView.visibility = View.GONE
            }
            adapter.dataSource = it
            adapter.notifyDataSetChanged()
        }


        viewModel.loading.observe(this) {
            // Comparing with true handles a null Boolean, which counts as not loading.
            if (it == true) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        }


        // Tapping a row passes its Child to startNextActivity.
        adapter.onItemClick = {
            startNextActivity(it)
        }
    }




    // for the back press on the toolbar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // The check ignores case; a missing extra or any other value just closes this
                // screen.
                if (intent.getStringExtra("activity") != null && intent.getStringExtra(
                        "activity"
                    ).equals("GRADEACTIVITY", ignoreCase = true)
                ) {
                    // NEW_TASK together with CLEAR_TASK empties the current task, so
                    // ContactActivity becomes the only screen and back will not return here.
                    val intent = Intent(this, ContactActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                } else {
                    finish()
                }
                // Home is consumed here; every other item goes to the default handling.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // text wathcer listener
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The whole current text is sent on every change, and a null text is passed on as
            // null.
            viewModel.searchChildren(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }


    private fun startNextActivity(child: Child) {
        val goIntent = Intent(this, ContactDetailActivity::class.java)
        // The ids are passed as strings: CONTACT_ID holds the child's parent id and CHILD_ID holds
        // the child's own id.
        goIntent.putExtra("CONTACT_ID", child.parent.id.toString())
        goIntent.putExtra("tag_ids", resources.getString(R.string.children_and_parent_info))
        goIntent.putExtra("CHILD_ID", child.id.toString())
        startActivity(goIntent)
    }

    /**
     * Uses the same routing as the toolbar home button, so both back paths end up in the same
     * place.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getStringExtra("activity") != null && intent.getStringExtra(
                "activity"
            ).equals("GRADEACTIVITY", ignoreCase = true)
        ) {
            val intent = Intent(this, ContactActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }



}
