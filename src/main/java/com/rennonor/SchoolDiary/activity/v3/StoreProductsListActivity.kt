/*
 * Shows a child's store products for one vendor as a two-column paged grid, with a category
 * spinner, a search field that fills a second results list, a cart badge and a toolbar menu.
 * onCreate reads the child, vendor id, optional vendor name and load_cart flag from the intent,
 * builds the StoreViewModel from them and subscribes to its LiveData before initData and initViews
 * run. Choosing a category loads that category's products, and submitting a search swaps the grid
 * for search results. isSearchOn records which of the two lists is visible. A local broadcast
 * blanks a product's next purchase date in the loaded list, and onResume refreshes the cart and
 * may jump to the orders screen after a payment.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.gson.Gson
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.WebViewActivity
import com.rennonor.SchoolDiary.activity.store.CartActivity
import com.rennonor.SchoolDiary.activity.store.MyOrdersActivity
import com.rennonor.SchoolDiary.adapter.StoreCategorySpinnerAdapter
import com.rennonor.SchoolDiary.adapter.StorePagedListAdapter
import com.rennonor.SchoolDiary.databinding.ActivityStoreProductsListBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.StoreViewModel
import com.rennonor.SchoolDiary.viewmodels.StoreViewModelFactory
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

class StoreProductsListActivity : AppCompatActivity() {
    /**
     * Custom action view of the cart menu item; stays null until onCreateOptionsMenu runs and is
     * the view the shake animation plays on.
     */
    private var actionCartView: View? = null
    /**
     * Badge text inside the cart action view; while it is null, setUpBadge does nothing.
     */
    private var textCartItemCount: TextView? = null
    private lateinit var adapter: StoreCategorySpinnerAdapter
    /**
     * Id of the current category: reset to the first category whenever the list arrives, replaced
     * on spinner selection and used as the search scope; 0 means no products are requested.
     */
    var categoryId: Long = 0
    var vendorId: Long = 0
    private var vendorName: String? = null
    private val loggedInUserId = AppRennonor.getLoggedInUserId()
    private lateinit var viewModel: StoreViewModel
    /**
     * Latest item paged list, set by the item list observer; the broadcast receiver edits its
     * entries in place.
     */
    private lateinit var storeProducts: PagedList<StoreProduct>
    private lateinit var storePagedAdapter: StorePagedListAdapter
    private lateinit var storeSearchPagedAdapter: StorePagedListAdapter
    private lateinit var child: Child
    /**
     * True while searchRecyclerView is shown and recyclerView hidden; Back and category changes
     * read it to leave search mode first.
     */
    var isSearchOn = false
    private lateinit var binding: ActivityStoreProductsListBinding
    private lateinit var storeProduct: StoreProduct
    /**
     * Set from the broadcast but only read by the receiver's log line.
     */
    private var isAlertStopped = false
    /**
     * True when any loaded product has multiple set; passed to CartActivity.
     */
    private var isMultiple = false

    // Clears the next purchase date of the product whose alert was stopped
    val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Finds every loaded entry whose id matches the broadcast product and blanks its
        // nextPurchaseDate, then resubmits the edited list and notifyDataSetChanged forces the
        // visible rows to rebind.
        override fun onReceive(context: Context, intent: Intent) {
            storeProduct = intent.getSerializableExtra("alertStoppedProduct") as StoreProduct
            isAlertStopped = intent.getBooleanExtra("isRemovedPurchaseDate", false)

            // Entries can be null for positions a PagedList has not loaded yet, hence the safe
            // calls.
            for(i in storeProducts.indices){
                if(storeProducts[i]?.id ==storeProduct.id){
                    storeProducts[i]?.nextPurchaseDate= ""
                }
            }
            storePagedAdapter.submitList(storeProducts)
            storePagedAdapter.notifyDataSetChanged()
            Log.d("StoreProductList", "ProductsIs===" + Gson().toJson(storeProduct) + "=" + isAlertStopped)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreProductsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching intent must carry child_details; without it this cast throws and the
        // screen cannot open.
        child = intent.getSerializableExtra("child_details") as Child
        vendorId = intent.getLongExtra("vendorId", 0)
        if (intent.getStringExtra("vendorName") != null) {
            vendorName = intent.getStringExtra("vendorName")
        }
        val loadCart = intent.getBooleanExtra("load_cart", false)
        // The factory passes user, child, vendor and load_cart to the view model, which outlives
        // configuration changes, so these observers reattach to the same data after rotation.
        viewModel = ViewModelProviders.of(this, StoreViewModelFactory(application, loggedInUserId, child.id, vendorId, loadCart)).get(StoreViewModel::class.java)
        // LiveData delivers to these observers only once the activity is started, which is after
        // initViews has created adapter and both paged adapters.
        viewModel.getCategories().observe(this, { storeCategories ->
            if (storeCategories != null && storeCategories.size > 0) {
                adapter.setCategoryList(storeCategories)
                categoryId = storeCategories[0].id
                // selectedItemPosition is -1 when nothing is selected yet, which takes the plain
                // refresh branch.
                val categorySpinnerSelectedItemPostion = binding.categorySpinner.selectedItemPosition
                if (categorySpinnerSelectedItemPostion > -1) {
                    // With 4 categories and position 0, 4 > 1 so the adapter is just refreshed;
                    // with 3 categories and position 2, 3 > 3 fails and the same position is
                    // selected again before refreshing.
                    if (binding.categorySpinner.count > categorySpinnerSelectedItemPostion + 1) {
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.categorySpinner.setSelection(categorySpinnerSelectedItemPostion)
                        adapter.notifyDataSetChanged()
                        return@observe
                    }
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        })
        viewModel.getError().observe(this, { error -> Toast.makeText(this@StoreProductsListActivity, error, Toast.LENGTH_SHORT).show() })
        // The loading flag must never be posted as null, or the non-null assertion throws.
        viewModel.getDataInserting().observe(this, { isLoading ->
            if (isLoading!!) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.stop()
                binding.progressView.visibility = View.GONE
            }
        })
        // A null count is shown as 0, which hides the badge.
        viewModel.getCartCount().observe(this, { integer -> setUpBadge(integer ?: 0) })
        // Besides feeding the grid, keeps the list for the receiver and recomputes isMultiple;
        // every product checked must have a non-null multiple.
        viewModel.getItemPagedList().observe(this, { storeProducts ->
            Log.d("StoreProductList", "LoadedAgain===")
            storePagedAdapter.submitList(storeProducts)
            this.storeProducts = storeProducts!!
            isMultiple = storeProducts.any { it.multiple!! }
            storePagedAdapter.notifyDataSetChanged()
        })
        // Only fills the search adapter; switching which list is visible happens in the search
        // editor listener.
        viewModel.getSearchItemPagedList().observe(this) { storeProducts ->
            storeSearchPagedAdapter.submitList(storeProducts)
            storeSearchPagedAdapter.notifyDataSetChanged()
        }
        initData()
        initViews()
    }
    override fun onPostResume() {
        super.onPostResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, IntentFilter("next-purchase-date"))
    }
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }

    private fun initData() {
        // Being offline only shows a dialog; loading still goes ahead.
        if (!IOUtils.isConnectingToInternet(this)) {
            checkNetworkConnection()
        }
        val pref = UserPreferenceManager.forUser(loggedInUserId, this)
        // The showcase runs until the user finishes it once, because onSequenceFinish then stores
        // storeNormalFlow; it is posted 500 ms later and setUpShowcase drops it if the activity is
        // no longer resumed.
        if (!pref.storeNormalFlow) {
            Handler().postDelayed({
                setUpShowcase()
            }, 500)
        }
        viewModel.loadStoreCategories()
    }

    private fun initViews() {
        if (vendorName.isNullOrEmpty()) binding.toolbar.title = resources.getString(R.string.store) else binding.toolbar.title = vendorName
        binding.toolbar.subtitle = child.fullName
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.btn_back)
        }
        // Both lists use the two-column grid manager defined at the bottom.
        binding.searchRecyclerView.layoutManager = WrapContentLinearLayoutManager()
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager()
        storeSearchPagedAdapter = StorePagedListAdapter()
        binding.searchRecyclerView.adapter = storeSearchPagedAdapter
        storeSearchPagedAdapter.notifyDataSetChanged()
        storePagedAdapter = StorePagedListAdapter()
        binding.recyclerView.adapter = storePagedAdapter
        storePagedAdapter.notifyDataSetChanged()
        // Both adapters open the details screen with the same extras, stamping attendance_date
        // with the current time.
        storePagedAdapter.onItemClick = { storeProduct ->
            startActivity(Intent(this@StoreProductsListActivity, StoreProductDetailsActivity::class.java).putExtra("Child", child as Serializable).putExtra("storeProduct", storeProduct as Serializable).putExtra("vendorId", viewModel.vendorId).putExtra("attendance_date", Calendar.getInstance().timeInMillis))
        }
        storeSearchPagedAdapter.onItemClick = { storeProduct ->
            startActivity(Intent(this@StoreProductsListActivity, StoreProductDetailsActivity::class.java).putExtra("Child", child as Serializable).putExtra("storeProduct", storeProduct as Serializable).putExtra("vendorId", viewModel.vendorId).putExtra("attendance_date", Calendar.getInstance().timeInMillis))
        }
        // On the keyboard search action, blank text is swallowed without searching; otherwise the
        // search is scoped to categoryId and the search list replaces the grid. Other actions
        // return false so default handling continues.
        binding.autoCompleteText.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.autoCompleteText.text != null) {
                    if (binding.autoCompleteText.text.toString().isBlank()) return@setOnEditorActionListener true
                }
                viewModel.getStoreProductsBySearch(categoryId, binding.autoCompleteText.text.toString())
                isSearchOn = true
                binding.searchRecyclerView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                return@setOnEditorActionListener true
            }
            false
        }
        // The button acts as a clear button only when the trimmed text is non-empty; on an empty
        // field a tap does nothing.
        binding.btnSearch.setOnClickListener { v: View? ->
            if (!TextUtils.isEmpty(binding.autoCompleteText.text.toString().trim { it <= ' ' })) {
                isSearchOn = false
                binding.autoCompleteText.setText("")
                binding.btnSearch.setImageResource(R.drawable.vector_search)
                binding.searchRecyclerView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
        // Suggestions start after a single typed character.
        binding.autoCompleteText.threshold = 1
        binding.autoCompleteText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Keeps the button icon in step with the text: a cross while there is text, the search
            // icon when empty.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s)) {
                    binding.btnSearch.setImageResource(R.drawable.btn_cross)
                } else {
                    binding.btnSearch.setImageResource(R.drawable.vector_search)
                }
            }
        })
        // Only onItemSelected does any work; the click and nothing-selected callbacks are empty.
        binding.categorySpinner.onItemSelectedListener = object : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {}
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            // position indexes the view model's category list, so it relies on the spinner adapter
            // holding categories in that same order; selecting a category also leaves search mode
            // and clears the query.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (viewModel.getCategories().value != null) {
                    Logger.logger("onSpinnerClick position: $position")
                    categoryId = viewModel.getCategories().value!![position].id
                    if (isSearchOn) {
                        isSearchOn = false
                        binding.autoCompleteText.setText("")
                        binding.btnSearch.setImageResource(R.drawable.vector_search)
                        binding.searchRecyclerView.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                    if (categoryId != 0L) viewModel.getProducts(categoryId)
                }
            }
        }
        // Starts empty; the categories observer fills it.
        adapter = StoreCategorySpinnerAdapter(this, emptyList())
        binding.categorySpinner.adapter = adapter
    }

    /**
     * The dialog cannot be dismissed by Back or outside taps, only by OK.
     */
    private fun checkNetworkConnection() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(resources.getString(R.string.network_connection_error))
        alertDialogBuilder
            .setMessage(resources.getString(R.string.please_check_your_internet))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        alertDialogBuilder.show()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadCartCount(false)
        // The payment flag is cleared before navigating so the redirect happens once; this screen
        // then finishes, leaving MyOrdersActivity on top.
        if (AppRennonor.isPaymentCompleted) {
            AppRennonor.isPaymentCompleted = false
            val intent = Intent(this, MyOrdersActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("payment_completed", "completed")
            intent.putExtra("vendorId", viewModel.vendorId)
            intent.putExtra("child_details", child as Serializable)
            startActivity(intent)
            finish()
        }
        // Categories are saved only when more than 5 seconds have passed since launch: launched at
        // 1,000,000 ms and resumed at 1,003,000 ms gives 1,005,000 < 1,003,000, false, so nothing
        // is saved; a missing extra is 0, so every resume saves.
        val attendanceDate = intent.getLongExtra("attendance_date", 0)
        val currentMilis = Calendar.getInstance().timeInMillis
        if (attendanceDate + 5000 < currentMilis) {
            viewModel.saveStoreCategories()
        }
        // The cart is reloaded on every resume so changes made on other screens are shown.
        viewModel.loadCart(child.id, loggedInUserId, vendorId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_store, menu)
        val menuItem = menu.findItem(R.id.action_cart)
        // A custom action view does not route taps to onOptionsItemSelected by itself, so the
        // click is forwarded below.
        actionCartView = MenuItemCompat.getActionView(menuItem)
        textCartItemCount = actionCartView!!.findViewById(R.id.cart_badge)
        // Cart counts that arrived before the menu existed were skipped by setUpBadge, so the
        // count is requested again now that the badge view exists.
        viewModel.loadCartCount(false)
        actionCartView!!.setOnClickListener { onOptionsItemSelected(menuItem!!) }
        return true
    }

    override fun attachBaseContext(base: Context) {
        // Applies the stored language before the base context is attached, so resources load in
        // that locale; it also becomes the process default locale.
        val lang: String = PreferenceManagerKt.getLanguage(base)

        val configuration = Configuration(base.resources.configuration)
        val locale = Locale(lang)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(configuration, locale)
        val context = base.createConfigurationContext(configuration)
        Log.d("attach", "attachBaseContext$lang")
        super.attachBaseContext(context)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is ignored and every item is reported as handled.
        super.onOptionsItemSelected(item)
        if (item.itemId == R.id.action_cart) {
            // The cart opens only when the cached count is above zero; the count must already be
            // loaded, or the assertion throws.
            if (viewModel.getCartCount().value!!.toInt() > 0) {
                val intent = Intent(this@StoreProductsListActivity, CartActivity::class.java)
                intent.putExtra("isMultiple", isMultiple)
                intent.putExtra("child_details", child as Serializable)
                intent.putExtra("vendorId", viewModel.vendorId)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } else {
                Toast.makeText(this, resources.getString(R.string.cart_is_empty), Toast.LENGTH_SHORT).show()
            }
        } else if (item.itemId == R.id.action_my_orders) {
            val intent1 = Intent(this@StoreProductsListActivity, MyOrdersActivity::class.java)
            intent1.putExtra("child_details", child as Serializable)
            intent1.putExtra("vendorId", viewModel.vendorId)
            intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent1)
        } else if (item.itemId == android.R.id.home) {
            // The keyboard is hidden only when the search field is attached to a window.
            if (binding.autoCompleteText.windowToken != null) {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(binding.autoCompleteText.windowToken, 0)
            }
            finish()
        } else if (item.itemId == R.id.action_transaction_history) {
            val intent1 = Intent(this@StoreProductsListActivity, TransactionHistoryActivity::class.java)
            intent1.putExtra("isStore", true)
            intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent1)
        } else if (item.itemId == R.id.action_help) {
            val webIntent = Intent(this, WebViewActivity::class.java)
            webIntent.putExtra("link", "https://store.example/Info/StoreHelp")
            webIntent.putExtra("tag_ids", application.resources.getString(R.string.help))
            startActivity(webIntent)
        }
        return true
    }

    /**
     * Does nothing until the menu has created the badge view. A count of 0 hides the badge, others
     * show up to 999 (1500 shows "999"), and when the view model asks, the cart icon shakes in an
     * endless loop.
     */
    private fun setUpBadge(cartCount: Int) {

        if (textCartItemCount != null) {
            if (cartCount == 0) {
                if (textCartItemCount!!.visibility != View.GONE) {
                    textCartItemCount!!.visibility = View.GONE
                }
            } else {
                textCartItemCount!!.text = cartCount.coerceAtMost(999).toString()
                if (textCartItemCount!!.visibility != View.VISIBLE) {
                    textCartItemCount!!.visibility = View.VISIBLE
                }
            }
            if (viewModel.animateCartCount)
            {
                val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_shake)
                hyperspaceJumpAnimation.repeatCount = Animation.INFINITE
                actionCartView?.startAnimation(hyperspaceJumpAnimation)
            }
        }
    }

    /**
     * Highlights the cart icon, then the overflow menu; cancelled steps move on to the next one,
     * and storeNormalFlow is only stored when the whole sequence finishes, so an unfinished tour
     * appears again next time.
     */
    private fun setUpShowcase() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Logger.logger("lifecycle state= " + lifecycle.currentState)
            return
        }
        TapTargetSequence(this).targets(TapTarget.forToolbarMenuItem(binding.toolbar, R.id.action_cart, resources.getString(R.string.this_is_the_cart_icon), resources.getString(R.string.cart_showcase_info)).dimColor(android.R.color.black).textColor(android.R.color.white).cancelable(true).descriptionTextColor(R.color.white).transparentTarget(true).id(R.id.action_cart), TapTarget.forToolbarOverflow(binding.toolbar, resources.getString(R.string.this_will_show_more_options_normal_flow), resources.getString(R.string.normal_more_option_showcase_info)).dimColor(android.R.color.black).textColor(android.R.color.white).cancelable(true).descriptionTextColor(R.color.white).id(R.id.action_logout))
            .considerOuterCircleCanceled(true)
            .continueOnCancel(true)
            .listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {
                    UserPreferenceManager.forUser(loggedInUserId, this@StoreProductsListActivity).storeNormalFlow = true
                }

                override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}

                override fun onSequenceCanceled(lastTarget: TapTarget) {}
            })
            .start()
    }

    /**
     * Back first leaves search mode and only finishes on a second press; unlike the clear button,
     * the typed text stays.
     */
    override fun onBackPressed() {
        if (isSearchOn) {
            isSearchOn = false
            binding.searchRecyclerView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            finish()
        }
    }

    /**
     * Two-column grid manager that catches IndexOutOfBoundsException thrown during layout and logs
     * it, so that layout pass is skipped rather than crashing the screen.
     */
    inner class WrapContentLinearLayoutManager : GridLayoutManager(this@StoreProductsListActivity, 2) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                Logger.logger(Unit.toString())
            }
        }
    }
}
