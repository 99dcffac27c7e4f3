/*
 * Shows one contact's profile and a preview grid of media tied to that contact. The contact
 * arrives as a serialized MyContact in the "contact_details" extra. onCreate inflates the binding,
 * then init reads the contact, fills the toolbar, photo, role, email and phone, and asks the view
 * model to load media. setListeners then observes the view model's error, media and loading
 * streams. Incoming media is reversed, filtered to items with a path and cut to four for the grid,
 * while the whole filtered list is kept for the view-all screen.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.picasso.Picasso
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.MyDownloadsAdapter
import com.rennonor.SchoolDiary.databinding.ActivityProfileDetailsBinding
import com.rennonor.SchoolDiary.pojo.MediaDetails
import com.rennonor.SchoolDiary.pojo.MyContact
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.ProfileDetailsViewModel
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ProfileDetailsActivity : AppCompatActivity(), CoroutineScope {

  /**
   * Each access combines sJob with the main dispatcher, so coroutines launched in this scope run
   * on the main thread under one SupervisorJob, where one child's failure does not cancel its
   * siblings.
   */
  override val coroutineContext: CoroutineContext
    get() = sJob + Dispatchers.Main

  val sJob: CompletableJob = SupervisorJob()

  /**
   * Holds the last filtered list given to setUpMedia; it starts empty, so a view-all click before
   * any media arrives passes an empty list.
   */
  private var mediaList: ArrayList<MediaDetails> = ArrayList()

  private lateinit var binding: ActivityProfileDetailsBinding

  private lateinit var viewModel: ProfileDetailsViewModel

  private lateinit var contact: MyContact

  /**
   * Read once, when the activity object is constructed, before onCreate runs.
   */
  private val loggedInUserId = AppRennonor.getLoggedInUserId()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityProfileDetailsBinding.inflate(
      layoutInflater
    )
    setContentView(binding.root)
    // init must run before setListeners, because setListeners observes viewModel, which init
    // assigns.
    init()
    setListeners()
  }

  private fun init() {
    // The cast throws if the extra is missing or holds another type.
    contact = intent.getSerializableExtra("contact_details") as MyContact

    viewModel = ViewModelProviders.of(this).get(ProfileDetailsViewModel::class.java)

    viewModel.loadMediaFromDb(loggedInUserId, contact.id)

    // Joins whichever names are present: "Ann" and "Lee" give "Ann Lee", while a last name alone
    // gives " Lee" with a leading space.
    var title = ""
    if (contact.firstName != null) {
      title = "" + contact.firstName
    }

    if (contact.lastName != null) {
      title = "$title ${contact.lastName}"
    }

    binding.toolbar.title = title
    binding.toolbar.subtitle = contact.role
    setSupportActionBar(binding.toolbar)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)

    // With a URL, the placeholder shows until Picasso finishes loading; without one, the
    // placeholder drawable itself is loaded.
    if (contact.imageUrl != null) {
      Picasso.get().load(contact.imageUrl).placeholder(
        R.drawable.no_profile_pic
      ).into(binding.profilePic)
    } else {
      Picasso.get().load(
        R.drawable.no_profile_pic
      ).into(binding.profilePic)
    }
    val childrenDetails = contact.childrenDetails
    // Children details show only for the "user" role, which the role mapping below labels as
    // parent.
    if (contact.role == "user" && !childrenDetails.isNullOrEmpty()) {
      binding.childrenDetailsCardView.visibility = View.VISIBLE

      binding.childrenDetailsText.text = contact.childrenDetails
    } else {
      binding.childrenDetailsCardView.visibility = View.GONE
    }

    // Known role keys map to localized labels; any other value, including null, is shown as given.
    when (contact.role) {

      "principal" -> binding.roleText.text = resources.getString(R.string.principal)
      "teacher" -> binding.roleText.text = resources.getString(R.string.teacher)
      "branchAdmin" -> binding.roleText.text = resources.getString(R.string.branch_admin)
      "user" -> binding.roleText.text = resources.getString(R.string.parent)
      "coordinator" -> binding.roleText.text = resources.getString(R.string.coordinator)
      else -> binding.roleText.text = contact.role
    }

    // Linkify.ALL makes addresses, numbers and web links in the text tappable; a null or empty
    // value shows "--" instead.
    if (!contact.email.isNullOrEmpty()) {
      binding.emailTextView.text = contact.email
      Linkify.addLinks(binding.emailTextView, Linkify.ALL)
    } else {
      binding.emailTextView.text = "--"
    }

    if (!contact.phone.nationalNumber.isNullOrEmpty()) {
      binding.phoneText.text = contact.phone.nationalNumber
      Linkify.addLinks(binding.phoneText, Linkify.ALL)
    } else {
      binding.phoneText.text = "--"
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
    }
    // Returns true for every item, so no selection is passed on to the superclass.
    return true
  }

  private fun setUpMedia(media: ArrayList<MediaDetails>) {
    val items = ArrayList<Any>()
    // The grid shows at most four items: six media items show the first four and reveal the
    // view-all button, while four or fewer hide it.
    if (media.size <= 4) {
      binding.viewAllImage.visibility = View.GONE
      items.addAll(media)
    } else {
      binding.viewAllImage.visibility = View.VISIBLE
      items.addAll(
        ArrayList(
          media.take(4)
        )
      )
    }
    val adapter = MyDownloadsAdapter(
      items,
      this,
      true
    )

    binding.mediaGridView.apply {
      layoutManager =
        GridLayoutManager(
          this@ProfileDetailsActivity, 4
        ).apply {
          // Media items take one cell; any other row spans the full width.
          spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
              if (items[position] is MediaDetails) 1 else 4
          }
        }

      this.adapter = adapter
    }
    adapter.notifyDataSetChanged()

    // Keeps the whole filtered list, not the four shown, for the view-all screen.
    mediaList = media
  }

  private fun setListeners() {

    // Besides the toast, any error stops and hides the progress view.
    viewModel.error.observe(this, Observer {
      Toast.makeText(
        this,
        resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
        Toast.LENGTH_SHORT
      ).show()
      binding.progressView.stop()
      binding.progressView.visibility = View.GONE
    })

    viewModel.mediaList.observe(this, Observer { list ->
      if (list == null) return@Observer
      Logger.logger("Media fetched ${list.size} ${list.toJson()}")
      // Reverses a copy of the view model's list, so the grid shows items in the opposite of the
      // order delivered.
      val ordered = list.reversed()
      // An empty list hides the media card. A non-empty list leaves the card's visibility as it is
      // and drops items whose mediaPath is null or empty.
      if (list.size <= 0) {
        binding.mediaCardView.visibility = View.GONE
      } else {
        val media = ArrayList<MediaDetails>()

        for (i in ordered) {
          if (!i.mediaPath.isNullOrEmpty()) media.add(i)
        }
        setUpMedia(
          ArrayList(
            media
          )
        )
      }
    })

    viewModel.loading.observe(this, Observer { value ->
      if (value != null && value) {
        binding.progressView.start()
        binding.progressView.visibility = View.VISIBLE
      } else {
        binding.progressView.visibility = View.GONE
        binding.progressView.stop()
      }
    })

    binding.viewAllImage.setOnClickListener {
      startActivity(
        Intent(
          this@ProfileDetailsActivity,
          MyDownloadsActivity::class.java
        ).apply {
          // Sends the whole filtered list, which may hold more than the four shown items.
          putExtra("all_path", mediaList as Serializable)
          putExtra("tag_ids", true)
        }
      )
    }
  }

  override fun onResume() {
    super.onResume()
    // Reloads on every resume; together with the call in init, the first start requests media
    // twice.
    viewModel.loadMediaFromDb(loggedInUserId, contact.id)
  }
}
