/*
 * Hosts a Compose screen for a store checkout and routes the user once a checkout result arrives.
 * onCreate reads the child, the CartCheckOut object and the vendor id from intent extras, keeps
 * the child and vendor id in fields, and opens a per-user database handle. showDialog shows a
 * CheckOut message, and dismissing it calls navigate. navigate branches on statusCode and either
 * opens another screen, rewrites the local cart or finishes. Because navigate reads child,
 * vendorId and db with !!, it must run only after onCreate has set them.
 */
package com.rennonor.SchoolDiary.activity.compose.multipleStore

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.store.MyOrdersActivity
import com.rennonor.SchoolDiary.activity.store.PaymentGatewaySelectionActivity
import com.rennonor.SchoolDiary.activity.v3.StoreProductsListActivity
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.pojo.CartCheckOut
import com.rennonor.SchoolDiary.pojo.CheckOut
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.StoreProduct

class AddressListActivity : ComponentActivity() {
    var child: Child? = null
    /**
     * Stays 0L when the launching intent carries no "vendorId" extra, since getLongExtra falls
     * back to 0.
     */
    var vendorId: Long? = 0L
    var db: SqliteHelper.DatabaseHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loggedInUserId = AppRennonor.getLoggedInUserId()
        // The handle belongs to the logged-in user's database, so the cart changes made in
        // navigate affect only that user's data.
        db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        val viewModel = AddressListViewModel()

        val deliverTo = intent.getStringExtra("deliverTo")
        // The non-null cast throws if the "child_details" extra is missing or has another type, so
        // callers must always supply a Child.
        child = intent.getSerializableExtra("child_details") as Child
        val cartObj = intent.getSerializableExtra("WhichScreen")
        // Same rule: a missing or mistyped "WhichScreen" extra makes this cast throw before any UI
        // is built.
        val WhichScreen = cartObj as CartCheckOut
        val wallet = intent.getDoubleExtra("tax", 0.0)
        val tax = intent.getDoubleExtra("total_price", 0.0)
        val pincode = intent.getDoubleExtra("tag_ids", 0.0)
        vendorId = intent.getLongExtra("vendorId", 0)

        setContent {
            AddressListContent(viewModel, activity= this , WhichScreen,loggedInUserId )
        }


    }

    fun navigate(checkOut: CheckOut) {
        // Status 0 passes the whole CheckOut object to payment selection under the "tag_ids" key.
        if (checkOut.statusCode == 0) {
            val intent = Intent(this, PaymentGatewaySelectionActivity::class.java)
            intent.putExtra("child_details", child)
            intent.putExtra("tag_ids", checkOut)
            intent.putExtra("isFromKit", false)
            intent.putExtra("vendorId", vendorId)
            startActivity(intent)
        } else if (checkOut.statusCode ==
            1
        ) {
            // Clears this child's cart for this vendor before returning, so the product list opens
            // with an empty cart.
            db!!.removeAllProductFromCart(child!!.getId(), vendorId!!)
            val intent = Intent(this, StoreProductsListActivity::class.java)
            intent.putExtra("child_details", child)
            intent.putExtra("vendorId", vendorId)
            // CLEAR_TOP with SINGLE_TOP reuses an existing product list instance and removes the
            // activities above it, including this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)

            Toast.makeText(this,
                resources.getString(R.string.cart_is_empty), Toast.LENGTH_SHORT
            ).show()
        } else if (checkOut.statusCode == 2) {
            val checkOutObj: List<StoreProduct>? = checkOut.cartProducts
            // A null or empty product list skips both database writes, but the toast and finish
            // still run.
            if (checkOutObj != null && checkOutObj.size > 0) {
                // The returned list first updates the stored products and then refills the cart
                // for this child and vendor.
                db!!.updateProduct(checkOutObj, child!!.id, vendorId!!)
                db!!.addAllProductToCart(checkOutObj, child!!.getId(), vendorId!!)
            }
            Toast.makeText(this,
                resources.getString(R.string.cart_items_has_been_changed),
                Toast.LENGTH_SHORT
            ).show()
            // Closing this screen returns to the activity that launched it, which can then show
            // the rewritten cart.
            finish()
        } else if (checkOut.statusCode == 3) {
            val checkOutObj: List<StoreProduct>? = checkOut.cartProducts
            if (checkOutObj != null && checkOutObj.size > 0) {
                db!!.updateProduct(checkOutObj, child!!.id, vendorId!!)
                db!!.addAllProductToCart(checkOutObj, child!!.getId(), vendorId!!)
            }
            val toast = Toast.makeText(
                this, resources.getString(R.string.price_has_been_changed),
                Toast.LENGTH_SHORT
            )
            toast.show()
            finish()
        } else if (checkOut.statusCode == 100) {
            val i = Intent(this, MyOrdersActivity::class.java)
            i.putExtra("child_details", child)
            i.putExtra("vendorId", vendorId)
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(i)
            finish()
        }
    }

    fun showDialog(checkOut: CheckOut) {
        val builder = AlertDialog.Builder(this)
        //set title for alert dialog
        builder.setTitle("Message")
        //set message for alert dialog
        builder.setMessage(checkOut.message)
        // The dismiss listener fires on OK, back press or an outside tap, so navigate runs however
        // the dialog closes.
        builder.setOnDismissListener {
            navigate(checkOut)
        }

        // The button dismisses the dialog, so the dismiss listener navigates
        builder.setPositiveButton("OK", null)

        builder.show()

    }


    /**
     * Draws one address as a full-width card that changes its border and fill colours when
     * selected. A tap passes the address string to the callback rather than changing isSelected
     * here, so the caller must recompose with the new selection.
     */
    @Composable
    fun AddressListItem(
        address: String,
        isSelected: Boolean,
        onAddressSelected: (String) -> Unit
    ) {
        val borderColor = if (isSelected) Color(0xFF2F80ED) else Color.LightGray
        val backgroundColor = if (isSelected) Color(0xFFEAF2FD) else Color.White

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.5.dp, borderColor, shape = RectangleShape)
                .clickable { onAddressSelected(address) },
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = backgroundColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            AddressListItemContent(isSelected, onAddressSelected, address)
        }
    }

}
