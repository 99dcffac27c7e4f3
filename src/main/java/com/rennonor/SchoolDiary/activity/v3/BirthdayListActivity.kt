/*
 * Activity that lists children whose birthdays fall in a chosen month, with buttons that move the
 * month back or forward. The calendar field holds the chosen month. init and setList each query
 * children for it, show a "no birthday" message when there are none, and call getHashMap.
 * getHashMap groups the children by birthday key, sorts the keys as strings and flattens them into
 * a header-then-children list for a fresh BirthdayListAdapter. attachBaseContext applies the
 * stored language before any of this runs.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.BirthdayListAdapter
import com.rennonor.SchoolDiary.adapter.DateHeader
import com.rennonor.SchoolDiary.adapter.IChildrenBirthday
import com.rennonor.SchoolDiary.adapter.UserDetailsItem
import com.rennonor.SchoolDiary.databinding.ActivityBirthdayListBinding
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.dbflow.DBQuerys
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.toJson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayListActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before init, which touches it first.
     */
    private lateinit var binding: ActivityBirthdayListBinding
    private lateinit var children: ArrayList<Child>
    lateinit var db: SqliteHelper.DatabaseHandler
    private val calendar: Calendar = Calendar.getInstance()
    private lateinit var adapter: BirthdayListAdapter
    /**
     * Read once when the activity is built; later calls use this value.
     */
    private var loggedInUserId: Long = AppRennonor.getLoggedInUserId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBirthdayListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Runs before onCreate. It wraps the context in a configuration with the stored language and
     * sets the default Locale, so later date formatting and string lookups use that language.
     */
    override fun attachBaseContext(base: Context) {
        val language = PreferenceManagerKt.getLanguage(base)
        val config: Configuration = Configuration(base.resources.configuration)
        val sysLocale = Locale(language)
        Locale.setDefault(sysLocale)
        IOUtils.setSystemLocale(config, sysLocale)
        val ctx: Context = base.createConfigurationContext(config)
        Log.d("attach", "attachBaseContext" + language)
        super.attachBaseContext(ctx)

    }

    private fun init() {

        db = AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper
        // Day plus abbreviated month name in the default locale set in attachBaseContext, e.g. "05
        // Mar".
        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM")

        binding.rlMonthSelector.visibility = View.VISIBLE;
        // Calendar.MONTH is zero-based, and that value is passed to getMonthForInt and followed by
        // the year.
        binding.tvMonth.text = DateUtils.getMonthForInt(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR);
        FontUtils.setFont(this@BirthdayListActivity, binding.tvMonth, FontUtils.MYRIADPRO_SEMIBOLD, 0.0f);
        binding.toolbar.title = this.resources.getString(R.string.birthday);
        setSupportActionBar(binding.toolbar);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowHomeEnabled(true);
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager;

        FontUtils.setFont(this@BirthdayListActivity, binding.textNoBithday, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_LARGE)
        children = DBQuerys.getAllChildrenForBirthday(db, this@BirthdayListActivity.calendar, this@BirthdayListActivity, loggedInUserId)

        if (children.size == 0) {
            binding.textNoBithday.visibility = View.VISIBLE;
            // The message formats the calendar's full current date, so it names a day as well as
            // the month.
            binding.textNoBithday.text = this@BirthdayListActivity.resources.getString(R.string.no_birthday_on) + " " + dateFormat.format(calendar.time);
        } else {
            binding.textNoBithday.visibility = View.GONE;
        }
        getHashMap(children);
    }

    /**
     * Rebuilds the list through Gson from child.toJson() into new Child objects, so grouping works
     * on those objects, not on the query results.
     */
    private fun getHashMap(child: ArrayList<Child>): ArrayList<IChildrenBirthday> {

        val gson = Gson()

        val collectionType = object : TypeToken<ArrayList<Child>>() {}.type
        val serializedList: ArrayList<Child> = gson.fromJson(child.toJson(), collectionType)

        val sortedMap: HashMap<String, ArrayList<Child>> = createList(ArrayList(serializedList.toMutableList()))
        // Keys compare as strings, so numeric parts sort by characters, e.g. "10" before "9".
        val sortedMapItems: List<Pair<String, ArrayList<Child>>> = sortedMap.toList().sortedBy {
            (key, _) -> key }

        val mainList: ArrayList<IChildrenBirthday> = ArrayList()

        // Each group adds one DateHeader and then one UserDetailsItem per child, e.g. groups of 2
        // and 1 children give 5 entries.
        sortedMapItems.forEach {
            val child = it.second
            mainList.add(DateHeader(it.first))
            child.forEach { mainList.add(UserDetailsItem(it)) }
        }

        // A new adapter replaces the old one on every load, so the list is rebuilt from scratch.
        adapter = BirthdayListAdapter(this@BirthdayListActivity, mainList)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        return mainList
    }


    /**
     * Groups children under DateUtils.getBirthday(dateOfBirth). HashMap order is arbitrary, which
     * is why getHashMap sorts the entries.
     */
    private fun createList(child: ArrayList<Child>): HashMap<String, ArrayList<Child>> {

        val both: HashMap<String, ArrayList<Child>> = HashMap()

        child.forEach { child ->
            if (both.containsKey(DateUtils.getBirthday(child.dateOfBirth))) {
                // The existing group is copied, extended and stored back under the same key, so
                // children keep their input order within a group.
                val userDetailsBirthdayList: ArrayList<Child> = ArrayList(both[DateUtils.getBirthday(child.dateOfBirth)]!!)
                userDetailsBirthdayList.add(child)
                var d: String = DateUtils.getBirthday(child.dateOfBirth)
                both[d] = userDetailsBirthdayList

            } else {
                val userDetailsBirthdayList: ArrayList<Child> = ArrayList()
                userDetailsBirthdayList.add(child)
                var d: String = DateUtils.getBirthday(child.dateOfBirth)
                both[d] = userDetailsBirthdayList

            }
        }

        return both
    }

    override fun onClick(v: View?) {
        // A null view falls through to the empty branch.
        when (v?.id) {
            R.id.btnNext -> {
                // Calendar.add carries over the year, e.g. December plus one becomes January of
                // the next year.
                calendar.add(Calendar.MONTH, 1);
                setList();
            }
            R.id.btnPrevious -> {
                calendar.add(Calendar.MONTH, -1)
                setList()
            }
            else -> {
            }
        }
    }

    private fun setList() {
        binding.tvMonth.text = DateUtils.getMonthForInt(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR);

        val handler = Handler()

        // Posting defers the query and rebuild until the current click handling returns; the work
        // still runs on this thread's looper.
        handler.post {
            val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM")
            // Inside the lambda, this is still the activity, so it serves as the Context.
            children = DBQuerys.getAllChildrenForBirthday(db, calendar, this, loggedInUserId)

            if (children.size == 0) {
                binding.textNoBithday.visibility = View.VISIBLE;
                binding.textNoBithday.text = this.resources.getString(R.string.no_birthday_on) + " " + dateFormat.format(calendar.time);
            } else {
                binding.textNoBithday.visibility = View.GONE;
            }
            getHashMap(children);
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home/up closes the activity.
            android.R.id.home -> finish()
            else -> {
            }
        }
        // Returns true for every item, so all menu selections count as handled here.
        return true;
    }
}
