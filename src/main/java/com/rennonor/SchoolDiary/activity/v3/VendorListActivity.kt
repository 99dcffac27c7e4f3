/*
 * Lists a child's store vendors in a two-column grid and, once a vendor is chosen, asks
 * VendorListViewModel for that vendor's store type to pick the next screen. A "kit" type opens
 * CartKitActivity with the returned products, and a "category" type opens
 * StoreProductsListActivity with the vendor id and name. Entry with FROM set to "STORE_LINK" skips
 * the grid and requests the type at once for the vendorId extra. The selection lives in vendorId
 * and vendorName, which a grid tap or the single-vendor shortcut sets before getStoreType, so the
 * category branch forwards the chosen vendor.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.store.CartKitActivity
import com.rennonor.SchoolDiary.activity.store.MyOrdersActivity
import com.rennonor.SchoolDiary.adapter.VendorListAdapter
import com.rennonor.SchoolDiary.databinding.ActivityVendorListBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.StoreVendor
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.VendorListViewModel

import java.util.Calendar

class VendorListActivity : AppCompatActivity() {

    /**
     * Stays null when entered via STORE_LINK, so the category screen then receives no vendor name.
     */
    private var vendorName: String? = null
    private var loadCart = true
    /**
     * Attendance date from the intent, passed unchanged to the category screen; it is 0 when the
     * extra is absent.
     */
    private var dataTime: Long = 0L
    private var vendorId: Long = 0L
    private lateinit var binding: ActivityVendorListBinding
    private lateinit var child: Child
    private lateinit var storeViewModel: VendorListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVendorListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {


        with(binding.toolbar) {
            title = "Store"
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.btn_back)
        }


        // Set when exactly one vendor was passed in. The store-type observer then finishes this
        // activity after any result. For example, a one-vendor list opens its next screen and
        // closes itself, so back does not land on a one-item grid.
        var isSingleItem = false
        val vendorProduct = intent.getSerializableExtra("storeProducts") as ArrayList<StoreVendor>?
        val from = intent.getStringExtra("FROM")
        // Cast without a null check, so this extra must be present on every entry path.
        child = intent.getSerializableExtra("child_details") as Child
        loadCart = intent.getBooleanExtra("load_cart", false)
        dataTime = intent.getLongExtra("attendance_date", 0L)
        vendorId = intent.getLongExtra("vendorId", 0)

        storeViewModel = ViewModelProviders.of(this).get(VendorListViewModel::class.java)

        // With any other non-null FROM value, neither this request nor the grid setup at the end
        // of init runs.
        if (from != null && from == "STORE_LINK") {
            binding.progressView.let {
                it.start()
                it.visibility = View.VISIBLE
            }
            val loggedInUserId = AppRennonor.getLoggedInUserId()
            storeViewModel.getStoreType(loggedInUserId, child.id, vendorId)
        }
        else{
            // vendorProduct must be non-null outside the STORE_LINK path.
            if (vendorProduct!!.isNotEmpty() && vendorProduct.size == 1) {
                isSingleItem = true
            }
        }


        storeViewModel.storeType.observe(this) {
            with(binding) {
                // Every store-type result hides the progress view, including results whose type
                // matches neither kit nor category.
                progressView.stop()
                progressView.visibility = View.INVISIBLE
            }
            if (it.type != null) {
                if (it.type.equals(resources.getString(R.string.kit), ignoreCase = true)) {
                    val intent = Intent(this, CartKitActivity::class.java)
                    intent.putExtra("child_details", child)
                    intent.putExtra("storeProducts", it.storeProduct)
                    // vendorId comes from the first returned product, or is 0 when the product
                    // list is null or empty.
                    if (it.storeProduct != null && it.storeProduct.size > 0) {
                        intent.putExtra("vendorId", it.storeProduct[0].vendorId)
                    }else{
                        intent.putExtra("vendorId", 0)
                    }
                    // The kit screen gets the current time rather than the incoming attendance
                    // date.
                    intent.putExtra("attendance_date", Calendar.getInstance().timeInMillis)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    // Here from is non-null only on the STORE_LINK path, so that entry is replaced
                    // by the next screen while a grid entry stays on the back stack.
                    if (from != null) {
                        finish()
                    }

                } else if (it.type.equals(resources.getString(R.string.category), ignoreCase = true)) {
                    val intent = Intent(this, StoreProductsListActivity::class.java)
                    intent.putExtra("attendance_date", dataTime)
                    intent.putExtra("child_details", child)
                    intent.putExtra("vendorId", vendorId)
                    intent.putExtra("vendorName", vendorName)
                    intent.putExtra("load_cart", loadCart)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    if (from != null) {
                        finish()
                    }
                }
                Logger.logger("storeType =  " + it.type)
            }
            if (isSingleItem) {
                finish()
            }
        }

        if (from == null) {
            if (vendorProduct?.isNotEmpty() == true) {
                val gridLayoutManager = GridLayoutManager(this, 2)
                binding.recyclerView.layoutManager = gridLayoutManager
                val vendorListAdapter = VendorListAdapter(vendorProduct)
                binding.recyclerView.adapter = vendorListAdapter


                // Each tap stores the chosen vendor in the fields before requesting its type,
                // because the category branch reads vendorId and vendorName from them.
                vendorListAdapter.setOnItemClick {
                    with(binding) {
                        progressView.start()
                        progressView.visibility = View.VISIBLE
                    }
                    vendorId = it.id
                    vendorName = it.name
                    val loggedInUserId = AppRennonor.getLoggedInUserId()
                    storeViewModel.getStoreType(loggedInUserId, child.id, vendorId)
                }

                // With a single vendor, its type is requested straight away instead of waiting for
                // a tap.
                if (vendorProduct.size == 1) {
                    binding.progressView.let {
                        it.start()
                        it.visibility = View.VISIBLE
                    }
                    vendorId = vendorProduct[0].id
                    vendorName = vendorProduct[0].name
                    val loggedInUserId = AppRennonor.getLoggedInUserId()
                    storeViewModel.getStoreType(loggedInUserId, child.id, vendorProduct[0].id)
                }
            } else {
                // An empty vendor list closes the screen with a message.
                Toast.makeText(this, resources.getString(R.string.msg_no_data_found), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        binding.myOrder.setOnClickListener {
            val intent2 = Intent(this, MyOrdersActivity::class.java)
            intent2.putExtra("child_details", child)
            intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent2)
        }
    }

    /**
     * Every menu item is reported as handled; only the home arrow closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

}
