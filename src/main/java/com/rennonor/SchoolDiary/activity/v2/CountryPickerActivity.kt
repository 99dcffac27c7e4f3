/*
 * Lets the user pick a country from a list and returns the choice to the caller as a JSON string.
 * onCreate builds CountriesAdapter from CountryCode.getCountryCodes, passing the "dialCode" extra
 * (0 when the extra is absent), and gives the adapter the onCountryClick lambda. A tap puts the
 * serialized country under INTENT_COUNTRY, sets the result with RESULT_CODE and finishes the
 * activity.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.databinding.ActivityCountryPickerBinding
import com.rennonor.SchoolDiary.pojo.CountryCode

class CountryPickerActivity : AppCompatActivity() {
    companion object {
        /**
         * This is the extra key under which the chosen country's JSON is returned.
         */
        val INTENT_COUNTRY = "country"
        /**
         * This value is sent as the result code in place of a standard result constant, so callers
         * must compare against it to detect a pick.
         */
        val RESULT_CODE = 982
    }


    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: CountriesAdapter
    private lateinit var binding: ActivityCountryPickerBinding
    private lateinit var viewManager: RecyclerView.LayoutManager


    /**
     * Declared as a property so it can be handed to the adapter. Finishing right after setResult
     * delivers the pick and closes the picker in a single tap.
     */
    private val onCountryClick: (CountryCode) -> Unit = {
        val intent = Intent()
        intent.putExtra(INTENT_COUNTRY, it.toJson())
        setResult(RESULT_CODE, intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCountryPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        viewManager = LinearLayoutManager(this)
        viewAdapter = CountriesAdapter(CountryCode.getCountryCodes(this, intent.getIntExtra("dialCode", 0))).apply {
            onCountryClick = this@CountryPickerActivity.onCountryClick
        }

        recyclerView = findViewById<RecyclerView>(com.rennonor.SchoolDiary.R.id.my_recycler_view).apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager

            // specify an viewAdapter
            adapter = viewAdapter

        }
    }
}
