/*
 * Opens from a link URI and routes the user by the link's query parameters. Users whose role is
 * not "user" go straight to HomeActivity. A non-zero productid starts a fetch through the view
 * model. A non-zero vendorid opens GradesActivity instead. A non-zero id with a non-zero childId
 * opens QuestionnaireActivity. Anything else goes home. Only the product branch leaves this screen
 * open: the observers then show progress and errors, and when data arrives they choose the next
 * screen by how many child ids it lists.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.activity.HomeActivity
import com.rennonor.SchoolDiary.activity.QuestionnaireActivity
import com.rennonor.SchoolDiary.activity.v2.ChildActivity
import com.rennonor.SchoolDiary.activity.v2.GradesActivity
import com.rennonor.SchoolDiary.activity.v2.StoreLoadingActivity
import com.rennonor.SchoolDiary.databinding.StoreLinkActivityBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.viewmodels.StoreLinkViewModule

class StoreLinkActivity : BaseActivity() {
    lateinit var viewModel: StoreLinkViewModule
    private var url: String = ""
    private lateinit var binding: StoreLinkActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreLinkActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val userPreference: UserPreferenceManager =
            UserPreferenceManager.forUser(loggedInUserId, this)
        if (userPreference.userRole != "user") {
            startActivity(Intent(this@StoreLinkActivity, HomeActivity::class.java))
            finish()
            // Returning here skips parsing the link and registering the observers.
            return
        }
        // When the intent has no data, url becomes the text "null", which has no query parameters,
        // so control falls through to the home branch.
        url = intent.data.toString()
        val uri: Uri = Uri.parse(url)
        // A missing or non-numeric parameter gives null. Below, zero is handled the same as
        // missing.
        val productId: Long? = uri.getQueryParameter("productid")?.toLongOrNull()
        val vendorId: Long? = uri.getQueryParameter("vendorid")?.toLongOrNull()
        val gradeId: Long? = uri.getQueryParameter("id")?.toLongOrNull()
        val childId: Long? = uri.getQueryParameter("childId")?.toLongOrNull()
        val type: String? = uri.getQueryParameter("type")
        viewModel = ViewModelProviders.of(this).get(StoreLinkViewModule::class.java)
        // The branches are tested in order, so productid takes priority. For example,
        // productid=5&vendorid=7 fetches product 5 and ignores the vendor.
        if (productId != null && productId != 0L) {
            viewModel.getStoreLinkData(loggedInUserId, productId)

        } else if (vendorId != null && vendorId != 0L) {
            startActivity(Intent(this@StoreLinkActivity, GradesActivity::class.java).apply {
                putExtra("tag_ids", "StoreLink")
                putExtra("vendorId", vendorId)
                // CLEAR_TOP together with SINGLE_TOP reuses an instance of the target already in
                // the task and clears the activities above it, instead of stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            finish()

        } else if (gradeId != null && gradeId != 0L && childId != null && childId != 0L) {
            startActivity(Intent(this@StoreLinkActivity, QuestionnaireActivity::class.java).apply {
                putExtra("id", gradeId)
                putExtra("childId", childId)
                putExtra(resources.getString(R.string.type), type)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            finish()
        } else {
            startActivity(
                Intent(this@StoreLinkActivity, HomeActivity::class.java)
            )
            finish()

        }

        // Registered on every path that reaches here, but only the getStoreLinkData call in the
        // product branch feeds these observers.
        viewModel.loading.observe(this@StoreLinkActivity) {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
                binding.message.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.message.visibility = View.GONE
            }
        }

        // An error hides the spinner but keeps the message view visible to show the error text.
        viewModel.error.observe(this) {
            binding.progressBar.visibility = View.GONE
            binding.message.visibility = View.VISIBLE
            binding.message.text = it
        }

        viewModel.data.observe(this) {
            // Two or more child ids open ChildActivity with the whole data, so the user can choose
            // a child.
            if (it.childrenIds.size > 1) {
                val i = Intent(this, ChildActivity::class.java)
                i.putExtra("storeLinkData", it)
                i.putExtra("FROM", "STORE_LINK")
                startActivity(i)
            } else if (it.childrenIds.size == 1) {
                val i = Intent(this, StoreProductDetailsActivity::class.java)
                // With exactly one child id, that child is loaded from the local db and shown with
                // the product.
                i.putExtra("Child", db.getChildByID(it.childrenIds[0]))
                i.putExtra("storeProduct", it.product)
                startActivity(i)
            } else {
                val i = Intent(this, StoreLoadingActivity::class.java)
                // With no child ids, the first child stored locally for the parent is used. If the
                // lookup returns null, nothing is started.
                val childrenList: ArrayList<Child>? = db.getChildrenByParent(loggedInUserId)
                if (childrenList != null) {
                    i.putExtra("child_details", childrenList[0])
                    startActivity(i)
                }
            }
        }

    }
}
