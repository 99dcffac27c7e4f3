/*
 * Shows the details of one store product for a child. It reads the product, child, vendor and
 * flags from the launching intent, opens the cart database, and hosts either a multiple-item or a
 * single-item store fragment. The fragment is added only after the options menu is built, because
 * it takes the cart badge view created there. setUpBadge reads the cart count from the local
 * database. After a restart past the loading window, a background task reloads the cart, and its
 * listener refreshes the badge and hides the progress view.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat

import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.NotificationActivity
import com.rennonor.SchoolDiary.activity.store.CartActivity
import com.rennonor.SchoolDiary.async.StoreTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.databinding.ActivityNewStoreBinding
import com.rennonor.SchoolDiary.databinding.ActivityStoreProductDetailsBinding
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.fragments.BaseFragmentKt
import com.rennonor.SchoolDiary.fragments.MultipleStoreFragment
import com.rennonor.SchoolDiary.fragments.StoreFragment
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.util.Logger

import java.util.Calendar

class StoreProductDetailsActivity : AppCompatActivity() {

    /**
     * Read once, when the activity is constructed; it picks the per-user database helper and is
     * passed to the cart reload task.
     */
    val loggedInUserId = AppRennonor.getLoggedInUserId()
    var isClearCart: Boolean = false
    var isDummy: Boolean = false
    /**
     * Zero means no vendor was supplied; init then falls back to the product's own vendor.
     */
    var vendorId: Long = 0

    private lateinit var binding: ActivityStoreProductDetailsBinding
    private lateinit var newStoreBinding: ActivityNewStoreBinding

    lateinit var db: SqliteHelper
        .DatabaseHandler

    private lateinit var storeProduct: StoreProduct

    /**
     * Stays null until onCreateOptionsMenu finds the badge, so setUpBadge leaves the badge alone
     * until then.
     */
    private var textCartItemCount: TextView? = null

    /**
     * Last count read by setUpBadge; the cart button checks this cached value instead of asking
     * the database again.
     */
    private var cartItemCount: Int = 0

    private var actionCartView: View? = null

    private var child: Child? = null

    lateinit var progressView: ProgressView

    /**
     * Time before which onRestart skips the cart reload; set in init from the launching intent.
     */
    private var loadingTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStoreProductDetailsBinding.inflate(layoutInflater)
        newStoreBinding = ActivityNewStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()


    }


    fun init() {

        try{
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        }catch (e: Exception){
            e.printStackTrace()
        }

        binding.toolbar.title = "Product Details"
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        progressView = findViewById(R.id.progressView)!!

        vendorId = intent.getLongExtra("vendorId", 0)
        // These casts require both extras to be present with these types, or the activity fails
        // while starting.
        storeProduct = intent.getSerializableExtra("storeProduct") as StoreProduct
        child = intent.getSerializableExtra("Child") as Child
        loadingTime = intent.getLongExtra("attendance_date", 0)
        isClearCart = intent.getBooleanExtra("isClearCart", false)

        // Pushes the window 3000 ms past the passed time, so an extra of 1000 gives 4000, and a
        // restart at 3500 does not reload the cart.
        loadingTime += 3000L

        // The intent's vendor wins; the product's vendor is used only when the intent gave zero
        // and the product's is non-zero.
        if (vendorId == 0L)
            if (storeProduct.vendorId != 0L)
                vendorId = storeProduct.vendorId

    }

    private fun setFragment() {

        for (product in storeProduct.skus) {
            product.type.contains("dummy", ignoreCase = true)
        }

        // The product's multiple flag picks the fragment type; both get the same badge view,
        // vendor and clear-cart flag.
        val fragment: BaseFragmentKt = if (storeProduct.multiple) {
            MultipleStoreFragment(this, storeProduct, child, textCartItemCount, vendorId, isClearCart)
        } else {
            StoreFragment(this, storeProduct, child, textCartItemCount, vendorId, isClearCart)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frameLayout, fragment)
        transaction.commit()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_store, menu)

        val item = menu.findItem(R.id.action_cart)
        menu.findItem(R.id.action_my_orders).isVisible = false
        menu.findItem(R.id.action_help).isVisible = false
        menu.findItem(R.id.action_transaction_history).isVisible = false

        actionCartView = MenuItemCompat.getActionView(item)
        textCartItemCount = actionCartView!!.findViewById<View>(R.id.cart_badge) as TextView

        // Runs here rather than in onCreate because textCartItemCount, which the fragment
        // receives, is only assigned a few lines above.
        setFragment()
        setUpBadge(false)

        // The custom action view takes the click itself, so it is passed on to
        // onOptionsItemSelected to reach the cart logic.
        actionCartView!!.setOnClickListener {
            onOptionsItemSelected(item)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Handle item selection
        val itemId =
            item.itemId
        if (itemId == R.id.action_cart) {
            // Uses the count cached by the last setUpBadge; when it is zero the cart is not opened
            // and a toast is shown instead.
            if (cartItemCount > 0) {
                val intent = Intent(this, CartActivity::class.java)
                intent.putExtra("child_details", child)
                intent.putExtra("vendorId", vendorId)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                Logger.logger("cart click")
            } else {
                Toast.makeText(this, resources.getString(R.string.cart_is_empty), Toast.LENGTH_SHORT).show()
            }
        } else if (itemId == android.R.id.home) {

            // With the clear-cart flag set, Up goes to NotificationActivity as a new task,
            // clearing activities above it, instead of just closing.
            if(isClearCart){
                val intent = Intent(this, NotificationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            } else{
                // The keyboard is hidden only when the field is attached to a window, since a null
                // token means there is nothing to hide from.
                if (newStoreBinding.autoCompleteText?.windowToken != null) {
                    val imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(newStoreBinding.autoCompleteText!!.windowToken, 0)
                }
                finish()
            }

        }
        return true
    }

    /**
     * Reads the cart count for the current child and vendor, then shows or hides the badge. It
     * needs db assigned and child non-null.
     */
    fun setUpBadge(isAnimation: Boolean) {
        cartItemCount = db.getCartCount(child!!.id, vendorId)

        if (textCartItemCount != null) {
            if (cartItemCount == 0) {
                if (textCartItemCount!!.visibility != View.GONE) {
                    textCartItemCount!!.visibility = View.GONE
                }
            } else {
                // The badge is capped at 999, so a count of 1200 shows "999".
                textCartItemCount!!.text =
                    Math.min(cartItemCount, 999).toString()
                if (textCartItemCount!!.visibility != View.VISIBLE) {
                    textCartItemCount!!.visibility = View.VISIBLE
                }
            }
        }

        if (isAnimation) {
            val hyperspaceJumpAnimation =
                AnimationUtils.loadAnimation(this, R.anim.anim_shake)
            // The shake repeats without end once started on the cart view.
            hyperspaceJumpAnimation.repeatCount = Animation.INFINITE
            actionCartView?.startAnimation(hyperspaceJumpAnimation)
        }
    }

    override fun onRestart() {
        super.onRestart()
        val calendar =
            Calendar.getInstance()
        val currentMillis = calendar.timeInMillis

        // Refresh the cart contents once the initial loading window has passed
        if (loadingTime < currentMillis) {
            // The reload result comes back through getAllCartProductListener, which recounts the
            // badge from the database.
            TaskExecutor.execute(
                StoreTask.GetAllCartProductTask(this, getAllCartProductListener,
                    child!!.id, loggedInUserId, vendorId
                )
            )
        }

    }

    /**
     * Every callback stops and hides the progress view; only success refreshes the badge, while
     * failures show a toast.
     */
    private val getAllCartProductListener: CustomListener.StringListener = object :
        CustomListener.StringListener {
        override fun onSuccess(response: String, forUserId: Long) {

            setUpBadge(false)
            progressView.stop()
            progressView.visibility = View.GONE
        }

        override fun onUnauthorized() {
            progressView.stop()
            progressView.visibility = View.GONE
            Toast.makeText(this@StoreProductDetailsActivity, this@StoreProductDetailsActivity.resources.getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show()
        }

        override fun onError(msg: String?) {
            progressView.stop()
            progressView.visibility = View.GONE
            // A null or empty message falls back to the generic no-data string.
            if(msg == null || msg.isEmpty()) {
                Toast.makeText(this@StoreProductDetailsActivity, R.string.msg_no_data_found, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@StoreProductDetailsActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
