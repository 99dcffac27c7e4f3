/*
 * Shows a vendor's products in a two-column grid so the user can pick the item they wrongly
 * received, then asks them to confirm a return. navigate starts it for a result with the child and
 * vendor id. init reads those extras, sets up the toolbar and grid, and loads the products on the
 * main dispatcher under a supervisor job that onDestroy cancels. Picking a product shows the
 * confirm button, whose click opens a confirmation dialog.
 */
package com.rennonor.SchoolDiary.activity.store

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.StoreExchangeReturnPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.WrongListAdapter
import com.rennonor.SchoolDiary.databinding.ActivityWrongItemReceivedBinding
import com.rennonor.SchoolDiary.dialogs.ConfirmDialog
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.tasks.IEcommerceStoreTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WrongItemReceivedActivity : BaseActivity(), CoroutineScope {

    companion object {
        private const val INTENT_PRODUCT_INDEX = "index"
        const val INTENT_CHILD = "child"
        const val ACTIVITY_RESULT_OK_PAYLOAD = "selection"
        const val START_ACTIVITY_REQUEST_CODE = 1485
        /**
         * Stores the child and vendor id under the keys init reads back, then starts for a result
         * with code 1485 so the caller can match the reply. Flags replace the intent's flags only
         * when non-null.
         */
        fun navigate(context: FragmentActivity, child: Child, productIndex: Int, vendorId: Long, flags: Int? = null) {
            val intent = Intent(context, WrongItemReceivedActivity::class.java)
            flags?.also(intent::setFlags)
            intent.putExtra(INTENT_PRODUCT_INDEX, productIndex)
            intent.putExtra(INTENT_CHILD, child)
            intent.putExtra("store/products/", vendorId)
            context.startActivityForResult(intent, START_ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Parent of every coroutine launched here, so cancelling it in onDestroy stops a pending
     * product load from touching views after destruction.
     */
    val sJob = SupervisorJob()

    /**
     * The main dispatcher lets the launch block in init update views on either side of its
     * suspending call.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    private lateinit var binding: ActivityWrongItemReceivedBinding
    private val storePref by lazy { StoreExchangeReturnPreferenceManager(this) }
    private lateinit var adapter: WrongListAdapter
    private val storeTask: IEcommerceStoreTask by lazy { createStoreTask() }

    private var vendorId: Long = 0L
    private var productId: Long = 0L
    private var productSize: String?=null
    /**
     * Appears in the confirmation text in place of the item to be delivered. init replaces it when
     * a "/return" extra exists.
     */
    private var name: String = "correct product"

    private lateinit var child: Child
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityWrongItemReceivedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // The cast throws if the extra is missing or not a Child.
        this.child = intent.getSerializableExtra(INTENT_CHILD) as Child
        this.vendorId = intent.getLongExtra("store/products/", 0)
        name =
            if (intent.hasExtra("/return")) intent.getStringExtra("/return")!! else "correct product"
        productId = intent.getLongExtra("productid", 0)
        setSupportActionBar(binding.toolbarWrongItem)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.btn_back)
            this.title = "Select wrong item delivered"
        }
        binding.wrongListRv.setHasFixedSize(true)
        binding.wrongListRv.layoutManager = GridLayoutManager(this, 2)
        // The adapter starts empty, and every tap is passed to productSelected.
        adapter = WrongListAdapter(ArrayList(), this) { product -> productSelected(product) }
        binding.wrongListRv.adapter = adapter
        launch {
            binding.progressView.start()
            binding.progressView.visibility=View.VISIBLE
            // Suspends while the products load, and the progress view spins until it returns.
            val response =
                storeTask.getAllProductsForVendor(this@WrongItemReceivedActivity.loggedInUserId,this@WrongItemReceivedActivity.vendorId,child.id)
            binding.progressView.stop()
            binding.progressView.visibility=View.INVISIBLE
            // Only an Ok result fills the grid. Any other result leaves it empty with no message.
            when(response){
                is Result.Ok -> {
                    adapter.items = response.value
                    adapter.notifyDataSetChanged()
                }
                else -> {}
            }

        }
    }

    /**
     * A null product hides confirm. A non-null one shows it and rebinds the click, so the dialog
     * names the latest pick, e.g. "You have selected Cap for return. correct product will be
     * delivered within 15 days."
     */
    fun productSelected(product: StoreProduct?) {

        if (product!=null){
            binding.confirm.visibility=View.VISIBLE
            binding.confirm.setOnClickListener {
                ConfirmDialog("You have selected ${product.title} for return. $name will be delivered within 15 days." +
                        "\nPlease Confirm.")
                    .show(this,createReturnConfirmation(this,product))
            }
        } else {
            binding.confirm.visibility=View.GONE
        }

    }

    override fun onDestroy() {
        sJob.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow acts as back. Returning true marks every menu item as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

}
