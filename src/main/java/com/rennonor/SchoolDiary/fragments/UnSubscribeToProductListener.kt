/*
 * Handles the server's answer to stopping a product's reminder, for either of two store screens.
 * The private constructor and the two typed public ones admit only a StoreFragment or a
 * MultipleStoreFragment. On success, it hides that screen's subscribe layout, blanks the product's
 * next purchase date and broadcasts the product locally. Failures show a toast.
 */
package com.rennonor.SchoolDiary.fragments

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.StoreProduct

/**
 * The answer to stopping a product's repeat-purchase reminder (PUT store/notifications/stop): the
 * reminder row goes, and the product list hears ("next-purchase-date") that the product has no
 * next purchase date any more.
 */
class UnSubscribeToProductListener private constructor(private val fragment: Fragment) :
    com.rennonor.SchoolDiary.listener.CustomListener.StringListener {

    constructor(fragment: StoreFragment) : this(fragment as Fragment)

    constructor(fragment: MultipleStoreFragment) : this(fragment as Fragment)

    override fun onSuccess(response: String, forUserId: Long) {
        // Takes the screen's own storeProduct and hides its subscribe layout in the same step. The
        // public constructors never lead to the else branch, but if it ran it would give null, and
        // nothing would be broadcast.
        val product: StoreProduct? = when (fragment) {
            is StoreFragment -> fragment.storeProduct.also { fragment.subsCribeLayout?.visibility = View.GONE }
            is MultipleStoreFragment -> fragment.storeProduct.also { fragment.subsCribeLayout?.visibility = View.GONE }
            else -> null
        }
        // A fragment that was detached before the answer arrived has no context. The handler stops
        // here, after the layout was already hidden, and sends no broadcast.
        val context = fragment.context ?: return
        if (product != null) {
            // The date is blanked before the product goes into the intent, so the product that is
            // sent carries no date.
            product.nextPurchaseDate = ""
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent("next-purchase-date")
                    .putExtra("alertStoppedProduct", product)
                    .putExtra("isRemovedPurchaseDate", true)
            )
        }
    }

    override fun onUnauthorized() {
        fragment.context?.let { Toast.makeText(it, it.getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show() }
    }

    override fun onError(message: String?) {
        fragment.context?.let {
            // A null message falls back to the generic try-again text.
            Toast.makeText(it, message ?: it.getString(R.string.oops_something_went_wrong_please_try_again_later), Toast.LENGTH_SHORT).show()
        }
    }
}
