/*
 * Lets the user pick contacts from a searchable list, or only view a given set, and passes the
 * picked set on. The extras "canOnlyView", "isEdit" and "selectedContacts" read in init decide the
 * mode. In view-only mode the passed list is shown and search is hidden. Otherwise the view model
 * loads contacts for the logged-in user, its filteredData feeds the adapter, and each search
 * keystroke goes to searchChildren. The options menu either starts IncidentReportingActivity with
 * the adapter's selection or, in edit mode, returns the selection to the caller as a result.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.AllContactsAdapter
import com.rennonor.SchoolDiary.databinding.ActivityAllContactBinding
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.viewmodels.AllContactsViewModel
import java.io.Serializable
import java.util.Locale

class AllContactActivity : AppCompatActivity() {

    /**
     * Replaced by the caller's list when one is passed. This reference is handed to the adapter
     * and is what the next and trim actions check for emptiness; trim also returns it.
     */
    var selectedContacts = ArrayList<Any>()

    private var isEdit: Boolean = false
    private lateinit var binding: ActivityAllContactBinding
    private lateinit var viewModel: AllContactsViewModel
    private lateinit var adapter: AllContactsAdapter
    /**
     * When true, search and both menu actions are hidden and only the passed contacts are shown.
     */
    private var canOnlyView = false

    /**
     * Only onTextChanged acts. Each change re-runs the search with the whole current text, or null
     * when the text is null.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.searchChildren(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllContactBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }

    private fun init() {
        binding.toolbar.title = getString(R.string.select_contacts)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager

        binding.searchBar.addTextChangedListener(textWatcher)

        // Both flags default to false, which gives the selectable, forward-to-next mode.
        canOnlyView = intent.getBooleanExtra("canOnlyView", false)
        isEdit = intent.getBooleanExtra("isEdit", false)
        viewModel = ViewModelProviders.of(this).get(AllContactsViewModel::class.java)
        // A list passed by the caller replaces the empty default, so both the adapter and the trim
        // result start from the caller's picks.
        if (intent.getSerializableExtra("selectedContacts") != null) {
            selectedContacts = intent.getSerializableExtra("selectedContacts") as ArrayList<Any>
        }
        // The adapter starts with no rows. They arrive either from the passed list just below or
        // from filteredData.
        adapter = AllContactsAdapter(this, ArrayList(), canOnlyView, selectedContacts)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // In view-only mode nothing is loaded from the database.
        if (canOnlyView) {
            binding.searchContainer.visibility = View.GONE
            adapter.dataSource = selectedContacts
            adapter.notifyDataSetChanged()
        } else viewModel.loadContactsFromDb(AppRennonor.getLoggedInUserId())
        // Any error emission shows a generic toast and hides the progress view.
        viewModel.error.observe(this) {
            Toast.makeText(
                this,
                resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
        }
        viewModel.filteredData.observe(this) {
            // A null emission is ignored and the current rows stay.
            if (it == null) return@observe
            adapter.dataSource = it
            adapter.notifyDataSetChanged()
        }
        // A null value counts as not loading, because it fails the == true check.
        viewModel.loading.observe(this) { aBoolean ->
            if (aBoolean == true) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // This runs before onCreate, so the saved language applies to every string and layout this
        // activity loads. It also changes the process-wide default locale.
        val lang = PreferenceManagerKt.getLanguage(base)
        val overrideConfiguration = Configuration(base.resources.configuration)
        val locale = Locale(lang)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(overrideConfiguration, locale)
        val context = base.createConfigurationContext(overrideConfiguration)
        Log.d("attach", "attachBaseContext$lang")
        super.attachBaseContext(context)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next_button, menu)
        menuInflater.inflate(R.menu.menu_trim, menu)
        val trimMenu = menu.findItem(R.id.trim)
        val nextMenu = menu.findItem(R.id.action_next_button)
        // isEdit decides which of the two actions shows. canOnlyView then overrides both to
        // hidden.
        if (isEdit) {
            trimMenu.isVisible = true
            nextMenu.isVisible = false
        } else {
            trimMenu.isVisible = false
            nextMenu.isVisible = true
        }
        if (canOnlyView) {
            trimMenu.isVisible = false
            nextMenu.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_next_button -> {
                // Moving on requires at least one entry in this activity's list; otherwise a toast
                // is shown and the screen stays.
                if (selectedContacts.size > 0) startNextActivity()
                else Toast.makeText(
                    this,
                    "No contact selected. Please select at least one contact",
                    Toast.LENGTH_SHORT
                ).show()
            }
            R.id.trim -> {
                // On success the selection goes back to the caller with RESULT_OK and this screen
                // closes. An empty list keeps the screen open and shows a toast.
                if (selectedContacts.size > 0) {
                    val intent = Intent()
                    intent.putExtra("selectedContacts", selectedContacts as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else Toast.makeText(
                    this,
                    "No contact selected. Please select at least one contact",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Every item is reported as consumed, whether or not it was handled.
        return true
    }

    /**
     * Sends the adapter's selection on and then finishes, so pressing back on the next screen does
     * not come back here.
     */
    private fun startNextActivity() {
        val intent = Intent(this, IncidentReportingActivity::class.java)
        intent.putExtra("selectedContacts", adapter.selectedContacts as Serializable)
        startActivity(intent)
        finish()
    }
}
