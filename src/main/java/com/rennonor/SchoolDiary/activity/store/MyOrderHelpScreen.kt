/*
 * Shows my_order_help.pdf from the app's assets in a PDF view, under a toolbar whose back arrow
 * closes the screen.
 */
package com.rennonor.SchoolDiary.activity.store

import android.os.Bundle
import android.view.MenuItem
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.databinding.ActivityMyOrderHelpScreenBinding

/** The help of the my orders screen, a PDF shipped with the app. */
class MyOrderHelpScreen : BaseActivity() {

    private lateinit var binding: ActivityMyOrderHelpScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrderHelpScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.help)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.btn_back)
        }
        // The file name must match an asset bundled with the app.
        binding.pdfView.fromAsset("my_order_help.pdf").load()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so no menu selection reaches the base class.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }
}
