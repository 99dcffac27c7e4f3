/*
 * Records one food entry for a child under a meal header and posts it through the daycare task
 * from the app component. onCreate reads the child, day, header name and key from the intent, and
 * wires the time picker and the clear buttons; the menu's update item calls save. save checks the
 * food text and the header key, then posts four fields for that day. On success it opens the meal
 * list for the same child and day and closes itself.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.databinding.DaycareAddFoodActivityBinding
import com.rennonor.SchoolDiary.pojo.FieldEntry
import com.rennonor.SchoolDiary.pojo.FieldEntryRequest
import com.rennonor.SchoolDiary.tasks.DaycareTask
import com.rennonor.SchoolDiary.util.DateUtils
import java.util.Calendar

/**
 * Adds a meal entry for the child: the food, how much and when, under the meal's header
 * ("headerkey"). Once the school has it, the meal's list opens again.
 */
class DayCareAddFoodActivty : BaseActivity() {

    private lateinit var binding: DaycareAddFoodActivityBinding
    /**
     * Read from the application object when the activity is constructed, before onCreate; the cast
     * requires the application to be AppRennonor.
     */
    private val daycareTask = (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.daycareTask
    /**
     * The entry's day, overwritten from DateIntent in onCreate; a missing extra gives 0 millis.
     * The same millis are passed to the list screen after saving.
     */
    private val dateTime: Calendar = Calendar.getInstance()
    private var childId = 0L
    private var headerName: String? = null
    private var headerKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DaycareAddFoodActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        childId = intent.getLongExtra("child_id", 0)
        dateTime.timeInMillis = intent.getLongExtra("DateIntent", 0)
        headerName = intent.getStringExtra("headerName")
        headerKey = intent.getStringExtra("headerkey")
        binding.txtTitle.text = getString(R.string.food)
        binding.tvTitle.text = headerName
        // Starts at the current time, so a time is still sent when the user leaves this field
        // alone.
        binding.tvTimeValue.text = DateUtils.currentSystemTimeForDayCare(this)
        binding.relativeTimeView.setOnClickListener {
            val now = Calendar.getInstance()
            // Opens at the current hour and minute in 12-hour mode (the false argument).
            // format24TO12 turns the picked 24-hour values into text, and save sends that text
            // unchanged.
            TimePickerDialog(this, { _, hour, minute ->
                binding.tvTimeValue.text = DateUtils.format24TO12(hour, minute)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show()
        }
        binding.removeItem.setOnClickListener { binding.edtItem.text.clear() }
        binding.removeQuantity.setOnClickListener { binding.edtQuantity.text.clear() }
        binding.removeUnit.setOnClickListener { binding.edtUnit.text.clear() }
        binding.removeTime.setOnClickListener { binding.tvTimeValue.text = "" }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loader, menu)
        return true
    }

    /**
     * Up closes the screen and action_update saves; true is returned for every item, handled or
     * not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_update -> save()
        }
        return true
    }

    private fun save() {
        val food = binding.edtItem.text.toString().trim()
        // A null or unknown headerKey finds no food key and stops the save, just as empty food
        // text does.
        val foodKey = FOOD_KEYS[headerKey]
        if (food.isEmpty() || foodKey == null) {
            Toast.makeText(this, getString(R.string.fill_for) + " " + (headerName ?: ""), Toast.LENGTH_SHORT).show()
            return
        }
        // Only food is checked, so quantity, unit and time may go out as empty strings under the
        // shared DaycareTask keys.
        val entries = arrayListOf(
            field(foodKey, food),
            field(DaycareTask.QUANTITY_KEY, binding.edtQuantity.text.toString().trim()),
            field(DaycareTask.UNIT_KEY, binding.edtUnit.text.toString().trim()),
            field(DaycareTask.TIME_KEY, binding.tvTimeValue.text.toString())
        )
        val request = FieldEntryRequest()
        request.setFieldEntries(entries, headerKey, DateUtils.getDaycareDate(dateTime), arrayListOf(childId))
        // Shown before the post and hidden in the callback for both outcomes.
        binding.progressView.visibility = View.VISIBLE
        binding.progressView.start()
        daycareTask.postFieldEntries(request, loggedInUserId, null) { response ->
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
            if (response.isSuccess) {
                // The list gets the header name under tag_ids plus the same child and day millis.
                // finish then removes this screen, so back does not return to the filled form.
                startActivity(
                    Intent(this, DayCareFoodListActivity::class.java)
                        .putExtra("tag_ids", headerName)
                        .putExtra("child_id", childId)
                        .putExtra("DateIntent", dateTime.timeInMillis)
                )
                finish()
            } else {
                Toast.makeText(this, response.error ?: getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun field(key: String, value: String) = FieldEntry().apply {
        this.key = key
        this.value = value
    }

    /**
     * Only these five header keys can be saved; any other headerkey extra makes save refuse.
     */
    companion object {
        /** The field that names the food, by meal header (breakfast, lunch, dinner, snacks AM, snacks PM). */
        private val FOOD_KEYS = mapOf(
            "3g1wg5" to "r1wnns", "dc22gh" to "4gh6ui", "ee21ui" to "vfs32n", "efh2t5" to "wwf3r2", "wq3vto" to "qq28nr"
        )
    }
}
