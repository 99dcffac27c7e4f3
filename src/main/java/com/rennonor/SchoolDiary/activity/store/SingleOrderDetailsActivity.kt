/*
 * Shows one previously selected product for a child, loads its available sizes, and returns the
 * product narrowed to the chosen SKU to the caller. navigate starts the screen for a result,
 * onCreate reads the child and product index, and init fills the header before fetching the full
 * product in a coroutine. The fetch stores the SKUs and fills the size strip. Picking a size shows
 * the confirm button, whose click matches a SKU, sets the result and finishes. currentProduct is
 * resolved lazily from the preference store at currentIndex, so the index must be read before its
 * first use.
 */
package com.rennonor.SchoolDiary.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.StoreExchangeReturnPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.StoreSizeAdapter
import com.rennonor.SchoolDiary.databinding.ActivitySingleOrderDetailsBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.ProductSkus
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.tasks.EcommerceStoreTask
import com.rennonor.SchoolDiary.tasks.IEcommerceStoreTask
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The activity is its own coroutine scope on the main dispatcher, so coroutines launched in init
 * can touch views directly until sJob is cancelled in onDestroy.
 */
class SingleOrderDetailsActivity : BaseActivity(), CoroutineScope {
    val sJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    companion object {
        private const val INTENT_CHILD = "child"
        private const val INTENT_PRODUCT_INDEX = "index"
        const val START_ACTIVITY_REQUEST_CODE = 445
        const val ACTIVITY_RESULT_OK_PAYLOAD = "selection"

        /**
         * The caller gets the chosen product in onActivityResult under request code 445, keyed by
         * ACTIVITY_RESULT_OK_PAYLOAD. Any given flags replace the intent's flags; null leaves them
         * unchanged.
         */
        fun navigate(context: FragmentActivity, child: Child, productIndex: Int,  flags: Int? = null){
            val intent = Intent(context, SingleOrderDetailsActivity::class.java)
            if(flags!= null)
                intent.flags = flags
            intent.putExtra(INTENT_PRODUCT_INDEX, productIndex)
            intent.putExtra(INTENT_CHILD, child as Serializable)
            context.startActivityForResult(intent, START_ACTIVITY_REQUEST_CODE)
        }
    }

    private val storePref by lazy {
        StoreExchangeReturnPreferenceManager(this)
    }

    /**
     * The first access happens in init, after onCreate has set currentIndex. An index outside
     * selectedProducts throws there.
     */
    private val currentProduct by lazy {
        storePref.selectedProducts[currentIndex]
    }

    private lateinit var sizeAdapter: StoreSizeAdapter

    private val storeTask: IEcommerceStoreTask by lazy { EcommerceStoreTask() }

    /**
     * Filled from the first SKU in init. If no size attribute matches, it stays null and the
     * subtitle shows "(null)".
     */
    private var productSize: String? = null
    private lateinit var child: Child
    private var currentIndex = 0
    /**
     * Stays null until the fetch succeeds, so confirm does nothing before then.
     */
    private var skus: List<ProductSkus>? = null


    private lateinit var binding: ActivitySingleOrderDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.btn_back)
        }

        // The literal key matches INTENT_CHILD.
        child = intent.getSerializableExtra("child") as Child

        currentIndex = intent.getIntExtra(INTENT_PRODUCT_INDEX, 0)

        // Queues init on the main looper, so it runs after onCreate has returned.
        Handler().postDelayed({ init() }, 1)

        // Stays hidden until sizeSelected receives a non-null size.
        binding.btnConfirm.visibility = View.GONE

    }

    private fun init() {
        // For every attribute typed exactly "size", this finds the first SKU's attribute with the
        // same id. The break exits only the inner loop, so a later size attribute can overwrite
        // productSize.
        if(currentProduct.skus.size>0) {
            for (attribute in currentProduct.attributes) {
                if (attribute.type != null && attribute.type == "size") {
                    for (attr in currentProduct.skus[0].attributes) {
                        if (attr.id == attribute.id) {
                            productSize = attr.value
                            break
                        }
                    }
                }
            }
        }
        supportActionBar?.apply {
            // For example, currentIndex 0 with noOfItems 3 gives "Processing 1/3 items selected".
            title = "Processing ${currentIndex+1}/${storePref.noOfItems} items selected"
            subtitle = "${currentProduct.title} ($productSize)"
        }
        currentProduct.media.firstOrNull()?.let {
            Glide.with(this@SingleOrderDetailsActivity)
                .load(it.url)
                .into(binding.imageDemo)
        }
        binding.sizeList.apply {
            layoutManager = LinearLayoutManager(this@SingleOrderDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
            hasFixedSize()
            // Starts empty and is filled once the fetch returns.
            sizeAdapter = StoreSizeAdapter(context, mutableListOf(),  ::sizeSelected)
            adapter = sizeAdapter
        }
        // A null description leaves the field empty instead of parsing HTML.
        binding.descriptionValue.text = (currentProduct.description?.let { Html.fromHtml(it, 0) }) ?: ""
        launch {
            binding.progressView.start()
            binding.progressView.visibility = View.VISIBLE
            val result = storeTask.getSingleProduct(loggedInUserId, currentProduct.id, child.id)

            // The spinner is hidden whatever the result.
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE

            when(result){
                is Result.Ok -> {

                    // This match ignores case, unlike the exact "size" check in init.
                    val sizeAttr = result.value.attributes.firstOrNull {
                        it.type.lowercase() == "size"
                    }

                    val skuAttrId = sizeAttr?.id

                    skus = result.value.skus

                    // With a size attribute, each SKU contributes its attribute with that id;
                    // otherwise it contributes its first attribute. SKUs without one are dropped,
                    // null values become "", and duplicates are removed.
                    val sizeList = if(skuAttrId != null){
                        result.value.skus.asSequence()
                            .map {
                             it.attributes.firstOrNull { it.id == skuAttrId }
                            }
                            .filter {
                                it != null
                            }
                            .map {
                                it!!
                                it.value?:""
                            }
                            .distinct()
                            .toList()
                    }else {
                        result.value.skus.asSequence()
                            .map {
                                it.attributes.firstOrNull()
                            }
                            .filter {
                                it != null
                            }
                            .map {
                                it!!
                                it.value?:""
                            }
                            .distinct()
                            .toList()
                    }

                    // Numeric sizes are sorted by value, anything else alphabetically
                    sizeAdapter.sizeList = if (sizeList.all { it.toIntOrNull() != null }) {
                        // For example, "10", "8", "12" sort as 8, 10, 12, whereas a string sort
                        // would give "10", "12", "8".
                        sizeList.sortedBy {
                            it.toIntOrNull()
                        }.toList()
                    } else {
                        sizeList.sortedBy {
                            it
                        }.toList()
                    }

                    // A failed result reaches the empty branch and leaves the list empty.
                    sizeAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    private fun sizeSelected(size: String?) {
        // Each call replaces the listener, so the button always acts on the latest selection.
        binding.btnConfirm.visibility = size?.let { View.VISIBLE} ?: View.GONE
        binding.btnConfirm.setOnClickListener {
            if (size == null) return@setOnClickListener

            // The first SKU with any attribute value equal to the size is taken, whether or not
            // that attribute is the size attribute.
            val selectedSku = skus?.firstOrNull { sku ->
                sku.attributes.any { attr ->
                    attr.value == size
                }
            } ?: return@setOnClickListener

            // This changes the shared product from selectedProducts in place, keeping only the
            // chosen SKU, and then sends it back as the result.
            currentProduct.skus = arrayListOf(selectedSku)

            Intent().apply {
                putExtra(ACTIVITY_RESULT_OK_PAYLOAD, currentProduct as Serializable)
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the job stops a pending fetch from touching views after the activity is
        // destroyed.
        sJob.cancel()
        super.onDestroy()
    }

    /**
     * The up arrow behaves like back, and every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }
}
