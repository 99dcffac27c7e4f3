/*
 * Loads one week of periods for a child and shows them as day tabs in a pager. The field monday
 * holds the week's start: the previous and next buttons move it by a week and call load. load asks
 * TimeTableTask for the week's items and passes the parsed array to show. show builds a new pager
 * adapter each time, giving each day a DayFragment with the items whose date falls on it. Success
 * and error both end in show, so the tabs are rebuilt even when the request fails.
 */
package com.rennonor.SchoolDiary.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.ViewPagerAdapter
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.TimeTableTask
import com.rennonor.SchoolDiary.databinding.TimeTableActivityBinding
import com.rennonor.SchoolDiary.databinding.TimeTableFragmentBinding
import com.rennonor.SchoolDiary.databinding.TimeTableItemBinding
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Child
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/**
 * The week's time table of the child in "child_details" (its grade's weekly planner): one tab a
 * day, Monday to Saturday, with each day's periods; previous and next move a week.
 */
class TimeTableTabActivity : BaseFragmentActivity() {

    private lateinit var binding: TimeTableActivityBinding
    private var child: Child? = null
    /**
     * previousOrSame gives today itself on a Monday, else the latest earlier Monday; on a
     * Thursday, for example, it goes back three days.
     */
    private var monday: LocalDate = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimeTableActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = resources.getString(R.string.time_table)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // as? yields null when the extra is missing or is not a Child; load then updates only the
        // week label and sends no request.
        child = intent.getSerializableExtra("child_details") as? Child
        // Each button changes monday before calling load, so the label and the request both use
        // the new week.
        binding.btnPrevious.setOnClickListener { monday = monday.minusWeeks(1); load() }
        binding.btnNext.setOnClickListener { monday = monday.plusWeeks(1); load() }
        // The tabs are linked to the pager once here; show later only replaces the pager's
        // adapter.
        binding.tabs.setupWithViewPager(binding.viewPager)
        load()
    }

    private fun load() {
        // The range runs from monday to six days later, seven days in all, while show builds tabs
        // for the first six days only.
        val sunday = monday.plusDays(6)
        // The label is set before the child check, so it follows the week even when there is no
        // child.
        binding.tvMonth.text = monday.format(DAY) + " - " + sunday.format(DAY)
        val child = child ?: return
        // A null child id or grade id is sent as 0; the week bounds go out in ISO form
        // (yyyy-MM-dd) from LocalDate.toString.
        TaskExecutor.execute(TimeTableTask.GetTimeTable(this, object : CustomListener.StringListener {
            // The response must be the text of a JSON array, since Gson's asJsonArray accepts no
            // other JSON type.
            override fun onSuccess(response: String, forUserId: Long) = show(JsonParser.parseString(response).asJsonArray)
            // On error an empty array is shown, so the no-data text appears and every day tab
            // shows its holiday text.
            override fun onError(message: String?) = show(JsonArray())
        }, true, child.id ?: 0L, child.grade?.id ?: 0L, monday.toString(), sunday.toString(), loggedInUserId))
    }

    private fun show(items: JsonArray) {
        // Visibility depends on the whole week's item count, not on any single day.
        binding.noDataText.visibility = if (items.size() == 0) View.VISIBLE else View.GONE
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.supportsRefresh = true
        for (i in 0 until 6) {
            val day = monday.plusDays(i.toLong())
            // A period belongs to the day whose ISO date its "date" string starts with, so a value
            // with a time part after the date still matches; items without "date" fall on no day.
            val periods = items.map { it.asJsonObject }.filter { it.get("date")?.asString?.startsWith(day.toString()) == true }
            // The tab title is the short weekday and the two-digit day of the month, for example
            // "Mon 05", in the device's locale.
            adapter.addFragment(DayFragment.of(periods), day.format(DateTimeFormatter.ofPattern("EEE dd")))
        }
        binding.viewPager.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item returns true, so no menu item is passed on to super.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    /**
     * One day's periods: subject, time and the planner's text for it, which stands in the staff
     * row, as the weekly planner names no teacher.
     */
    class DayFragment : Fragment() {
        /**
         * Set only by of() before the fragment is shown; when the list is empty, the holiday text
         * is shown instead.
         */
        private var periods: List<JsonObject> = emptyList()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = TimeTableFragmentBinding.inflate(inflater, container, false)
            binding.holidayText.visibility = if (periods.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerViewList.layoutManager = LinearLayoutManager(context)
            binding.recyclerViewList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    TimeTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // The row views are looked up again from the item view on each bind, since the
                    // holder keeps no references.
                    val row = TimeTableItemBinding.bind(holder.itemView)
                    val period = periods[position]
                    row.txtSubject.text = text(period, "subject")
                    row.txtTime.text = text(period, "time")
                    // The staff row takes the period's "text" field.
                    row.txtStaff.text = text(period, "text")
                    // The break rows are hidden for every period.
                    row.txtBreak.visibility = View.GONE
                    row.txtBreakTime.visibility = View.GONE
                }

                override fun getItemCount() = periods.size
            }
            return binding.root
        }

        /**
         * A missing key or a JSON null becomes the empty string.
         */
        private fun text(o: JsonObject, key: String) = o.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

        companion object {
            fun of(periods: List<JsonObject>) = DayFragment().apply { this.periods = periods }
        }
    }

    companion object {
        /**
         * Two-digit day, short month name and four-digit year, used for both ends of the week
         * label.
         */
        private val DAY = DateTimeFormatter.ofPattern("dd MMM yyyy")
    }
}
