/*
 * Handles the server's answer to an add-to-cart request made from either store fragment. The
 * private constructor accepts any Fragment, but the two public constructors admit only
 * StoreFragment and MultipleStoreFragment, the two cases the when in onSuccess branches on. Every
 * callback first stops the host activity's progress view. Success then parses cartProducts, saves
 * it through the fragment's database handler and starts the fly animation, while both failures
 * show a toast.
 */
package com.rennonor.SchoolDiary.fragments

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.v3.StoreProductDetailsActivity
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.StoreProduct

/**
 * The answer to a product page's add to cart (POST store/cart/modify): the cart the server now
 * holds for the child at the vendor is kept in the local database, and the product's picture flies
 * to the cart badge, which then shows the new count.
 */
class AddToCartListener private constructor(private val fragment: Fragment) : CustomListener.StringListener {

    constructor(fragment: StoreFragment) : this(fragment as Fragment)

    constructor(fragment: MultipleStoreFragment) : this(fragment as Fragment)

    override fun onSuccess(response: String, forUserId: Long) {
        stopProgress()
        // A body that is not a JSON object, or any parse failure, gives null here; storeCart then
        // saves nothing, but the animation still runs.
        val cartProducts = try {
            JsonParser.parseString(response).asJsonObject.get("cartProducts")
        } catch (e: Exception) {
            null
        }
        when (fragment) {
            is StoreFragment -> {
                storeCart(cartProducts, fragment.db, fragment.child?.id, fragment.vendorId)
                fragment.makeFlyAnimation(fragment.imageDemo)
            }
            is MultipleStoreFragment -> {
                storeCart(cartProducts, fragment.db, fragment.child?.id, fragment.vendorId)
                fragment.imageDemo?.let { fragment.makeFlyAnimation(it) }
            }
        }
    }

    override fun onUnauthorized() {
        stopProgress()
        // fragment.context is null once the fragment is detached, so no toast is shown then.
        fragment.context?.let { Toast.makeText(it, it.getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show() }
    }

    override fun onError(message: String?) {
        stopProgress()
        fragment.context?.let {
            Toast.makeText(it, message ?: it.getString(R.string.oops_something_went_wrong_please_try_again_later), Toast.LENGTH_SHORT).show()
        }
    }

    private fun storeCart(cartProducts: com.google.gson.JsonElement?, db: com.rennonor.SchoolDiary.db.SqliteHelper.DatabaseHandler?, childId: Long?, vendorId: Long) {
        // Saving needs a JSON array, a database handler and a selected child; without any of them
        // the local cart is left as it was.
        if (cartProducts == null || !cartProducts.isJsonArray || db == null || childId == null) return
        val products: List<StoreProduct> = Gson().fromJson(cartProducts, object : TypeToken<List<StoreProduct>>() {}.type)
        db.addAllProductToCart(products, childId, vendorId)
    }

    private fun stopProgress() {
        val activity = fragment.activity
        // Only StoreProductDetailsActivity carries this progress view; other hosts, and an
        // activity that is finishing, are left alone.
        if (activity is StoreProductDetailsActivity && !activity.isFinishing) {
            activity.progressView.stop()
            activity.progressView.visibility = View.GONE
        }
    }
}
