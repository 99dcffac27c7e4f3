/*
 * Lets the user pick children from a list built from groups passed in as JSON, and returns the
 * chosen child ids to the calling screen. The intent extras are read in init, which wires the
 * search bar, the select-all box and the adapter before handing the decoded groups to the view
 * model. The view model's filteredData feeds the adapter, and each keystroke in the search bar
 * asks the view model to filter again. The update menu action closes the screen with the adapter's
 * selected ids, or stays open with a toast when none are selected.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.ChildSelectorAdapter
import com.rennonor.SchoolDiary.models.DayCareActivityModel.DayCareActivityGroup
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.DayCareFilteredChildSelectorActivityViewModel
import java.util.ArrayList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Selection state lives in the adapter, and data loading and searching live in the view model.
 */
class DayCareFilteredChildSelectorActivity: BaseActivity() {

    private lateinit var selectAllLayout: RelativeLayout
    private lateinit var selectAllCheckBox: CheckBox
    private lateinit var dateTime: Calendar
    private lateinit var viewModel: DayCareFilteredChildSelectorActivityViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var childAdapter: ChildSelectorAdapter
    private lateinit var searchBar:EditText
    internal val formatter = SimpleDateFormat("dd MMM")
    private var checkBoxEnable:Boolean = false
    private lateinit var searchChild:String

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // This is called on every edit, including deletions, so the whole current text is passed
        // each time. A null text is forwarded as null.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.searchChildren(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.daycare_child_filter_activity)

        init()
    }

    private fun init() {
        dateTime= Calendar.getInstance()
        dateTime.timeZone = TimeZone.getDefault()
        // These ids are handed to the adapter; with the key "child_list" missing, this cast
        // throws.
        val list:ArrayList<Long> = intent.getSerializableExtra("child_list") as ArrayList<Long>
        // A missing "tag_ids" extra throws here.
        searchChild = intent.getStringExtra("tag_ids")!!
        // The subtitle shows today's day of month and short month name in the device's default
        // time zone.
        Common.showActionBar(this, resources.getString(R.string.select_a_child), formatter.format(dateTime.time))

        recyclerView = findViewById(R.id.recyclerViewList)
        recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        searchBar = findViewById(R.id.searchBar)
        searchBar.addTextChangedListener(textWatcher)
        selectAllCheckBox = findViewById(R.id.selectAllCheckBox)
        selectAllLayout = findViewById(R.id.selectAllLayout)
        val selectAllText: TextView = findViewById(R.id.textSelectAll)

        searchBar.visibility = View.VISIBLE

        FontUtils.setFont(this, selectAllText, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE_LARGE)



        // A click listener runs only on user taps, not when isChecked is set in code.
        selectAllCheckBox.setOnClickListener {
            Logger.logger("select all checked: " + selectAllCheckBox.isChecked + " " + list.size)
            if (selectAllCheckBox.isChecked) {
                childAdapter.setAllChecked(true)
            } else {
                // Unchecking clears every row only while checkBoxEnable is false.
                if (!checkBoxEnable) {
                    childAdapter.setAllChecked(false)
                }
            }
        }
        // When a row reports false, select-all is unchecked. Because this does not fire the click
        // listener above, the other rows keep their state.
        childAdapter = ChildSelectorAdapter(this, arrayListOf(), list) {
            if (!it) {
                selectAllCheckBox.isChecked = false
            }
        }
        recyclerView.adapter = childAdapter

        viewModel = ViewModelProviders.of(this).get(DayCareFilteredChildSelectorActivityViewModel::class.java)


        // Null emissions are ignored. Each list replaces the adapter's data, and the whole list is
        // redrawn.
        viewModel.filteredData.observe(this){
            if (it == null) return@observe
            childAdapter.dataSource = it
            childAdapter.notifyDataSetChanged()
        }

        val filteredData = intent.getStringExtra("filteredData")
        val gson = Gson()
        // The TypeToken gives Gson the array's element type, which it cannot infer from a plain
        // class.
        val type = object : TypeToken<Array<DayCareActivityGroup>>() {}.type
        Logger.logger("Group "+ filteredData)
        // A missing or malformed "filteredData" extra fails here rather than loading an empty
        // list.
        val models: Array<DayCareActivityGroup> = gson.fromJson(filteredData, type)
        Logger.logger("Group "+ models.toJson())
        viewModel.loadChildren(loggedInUserId,models)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loader, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_update -> {
                // An empty selection keeps the screen open so the caller never receives an empty
                // list.
                if (childAdapter.selectedChildIds.size == 0) {
                    Toast.makeText(this, resources.getString(R.string.please_select_atleast_one_child), Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent()
                    // The result uses the same "child_list" key the screen reads on entry.
                    intent.putExtra("child_list", childAdapter.selectedChildIds)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // Every item is reported as handled, including ones not matched above.
        return true
    }
}
