/*
 * Routes a user after sign-in: if their setup is complete it sends them straight to the home
 * screen, and otherwise it shows a user card and runs setup through the view model until it
 * reports completion. Before that decision, an authorized user with a migrated token gets an
 * integrity check. The check parses the stored school details and loads the profiles, and clears
 * isSetupComplete if anything is missing or throws. The check must run before isSetupComplete is
 * read, so that a failed check sends the user through setup. On the setup path, LiveData from the
 * view model fills the card, the status text and the progress view, and a done event switches to
 * home.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.createCircularReveal
import com.rennonor.SchoolDiary.databinding.ActivitySettingUpBinding
import com.rennonor.SchoolDiary.PreferenceManagerKt.getHasMigratedToken
import com.rennonor.SchoolDiary.PreferenceManagerKt.getUnAuthorized
import com.rennonor.SchoolDiary.pojo.Authorization
import com.rennonor.SchoolDiary.PreferenceManagerKt.setContactIsUpdated
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.SettingUpActivityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SettingUpActivity : AppCompatActivity() {
    lateinit var viewModel: SettingUpActivityViewModel

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    
    private lateinit var binding: ActivitySettingUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Falls back to 0L when the extra is absent, and that id is then used for the preference
        // lookup and setup.
        val userId = intent.getLongExtra(ARG_USER_ID, 0L)
        val preferenceManager = UserPreferenceManager.forUser(userId, this)
        setContactIsUpdated(true)
        // The integrity check only runs for users who are not flagged unauthorized and whose token
        // has been migrated; other users keep their stored isSetupComplete value as is.
        if (!getUnAuthorized(applicationContext) && getHasMigratedToken(applicationContext)) {
            // Set when the stored school details are missing and setup has to be redone
            var setupReset = false
            // Exceptions from Gson parsing or from getAllProfiles become a failed Result instead
            // of crashing onCreate.
            val checkFlag = runCatching {
                Logger.logger("SettingUpActivity Checking data integrity")
                val school = preferenceManager.schoolDetails?.let {
                    val type = object : TypeToken<Authorization.School>() {}.type
                    Gson().fromJson<Authorization.School>(it, type)
                }
                if (school == null) {
                    setupReset = true
                    Logger.logger("SettingUpActivity Checking data integrity, is isSetupComplete = false")
                    preferenceManager.isSetupComplete = false
                    // Returning here makes the Result a success, so the isFailure branch below
                    // does not fire; setupReset is what records this case.
                    return@runCatching
                }
                IOUtils.getAllProfiles(this, userId)
            }
            if (checkFlag.isFailure) {
                preferenceManager.isSetupComplete = false
            }

            // A STATUS of "Success" means the school details were absent, and "Failed" means the
            // check threw an exception.
            if (checkFlag.isFailure || setupReset) {
                val parameters = bundleOf("STATUS" to if (checkFlag.isSuccess) "Success" else "Failed")
                firebaseAnalytics.logEvent("RESET_IS_SETUP_COMPLETE", parameters)
            }
        }

        // Read after the integrity check, so a reset made above sends the user through setup
        // instead of home.
        if (preferenceManager.isSetupComplete) {
            preferenceManager.unAuthorized = false
            AppRennonor.setLoggedInUserId(userId)
            // With a forwarded intent, the back stack becomes home's parents, then home, then the
            // target, so pressing back from the target lands on home.
            if (intent.hasExtra(Intent.EXTRA_INTENT)) {
                try {
                    val finalIntent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                    val taskStackBuilder = TaskStackBuilder.create(this)
                    taskStackBuilder.addParentStack(Constants.getHomeActivity())
                    taskStackBuilder.addNextIntent(Intent(this, Constants.getHomeActivity()))
                    taskStackBuilder.addNextIntent(finalIntent)
                    taskStackBuilder.startActivities()
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing home instance
                // in the task.
                startActivity(Intent(this, Constants.getHomeActivity()).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
            }
            finish()
            return
        }

        // Reached only when setup is incomplete, so the binding is inflated only here.
        binding = ActivitySettingUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no URL, the placeholder drawable is loaded directly so the image view is never left
        // empty.
        val avatarUrl = intent.getStringExtra(ARG_USER_AVATAR_URL)
        if (avatarUrl != null) {
            Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.user_avatar_50)
                .into(binding.userAvatarImage)
        } else {
            Glide.with(this)
                .load(R.drawable.user_avatar_50)
                .into(binding.userAvatarImage)
        }
        val name = intent.getStringExtra(ARG_USER_NAME)
        if (name != null) {
            binding.name.text = name
        } else {
            // Stays hidden until viewModel.name emits, and that observer makes it visible again.
            binding.name.visibility = View.GONE
        }
        binding.userRole.text = intent.getStringExtra(ARG_USER_ROLE) ?: ""
        binding.schoolName.text = intent.getStringExtra(ARG_SCHOOL_NAME) ?: ""

        // The ViewModel is retained across configuration changes, but setUp is still called on
        // every onCreate that reaches this point.
        viewModel = ViewModelProviders.of(this).get(SettingUpActivityViewModel::class.java)
        viewModel.avatarUrl.observe(this) {
            Glide.with(this)
                .load(it)
                .placeholder(R.drawable.user_avatar_50)
                .into(binding.userAvatarImage)
        }
        viewModel.status.observe(this) {
            binding.statusText.text = it
            android.util.Log.d("status", it)
        }
        viewModel.name.observe(this) {
            // Animates the card's layout change as the text and visibility update.
            TransitionManager.beginDelayedTransition(binding.userCard)
            binding.name.text = it
            binding.name.visibility = View.VISIBLE
        }
        viewModel.role.observe(this) {
            TransitionManager.beginDelayedTransition(binding.userCard)
            binding.userRole.text = it
            binding.userRole.visibility = View.VISIBLE
        }
        viewModel.schoolName.observe(this) {
            TransitionManager.beginDelayedTransition(binding.userCard)
            binding.schoolName.text = it
            binding.schoolName.visibility = View.VISIBLE
        }
        // The emitted value is ignored, and any emission leads to home.
        viewModel.done.observe(this) {
            startActivity(Intent(this, Constants.getHomeActivity()).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
            finish()
        }
        viewModel.loading.observe(this) {
            if (it) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.stop()
                binding.progressView.visibility = View.GONE
            }
        }
        // Called after every observer is registered, so the UI reflects the first values the view
        // model posts.
        viewModel.setUp(userId)

        // After 400 ms the card animates to its resting position, rotation and full opacity, and
        // gets a circular reveal.
        binding.userCard.postDelayed({
            binding.userCard.animate().translationY(0f).rotation(0f).alpha(1f).start()
            binding.userCard.createCircularReveal()
        }, 400)
        // login date time
        val c = Calendar.getInstance()
        // The pattern holds only year, month and day, so loginDateTime carries no time of day.
        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var currentDateandTime: String = formattedDate.format(c.time)
        preferenceManager.loginDateTime=currentDateandTime
        android.util.Log.d("SettingUpActivity", "TIMEDATEIS==="+preferenceManager.loginDateTime)

    }

    companion object {
        const val ARG_USER_ID = "user-id"
        const val ARG_USER_NAME = "user-name"
        const val ARG_USER_ROLE = "user-role"
        const val ARG_SCHOOL_NAME = "school-name"
        const val ARG_USER_AVATAR_URL = "avatar-url"

        /**
         * Only userRole is non-null; a null name, school or avatar URL is stored as a null extra,
         * so onCreate applies its fallbacks.
         */
        fun getIntent(
            context: Context,
            userId: Long,
            userName: String?,
            userRole: String,
            schoolName: String?,
            avatarUrl: String?,
        ) =
            Intent(context, SettingUpActivity::class.java).apply {
                putExtra(ARG_USER_ID, userId)
                putExtra(ARG_USER_NAME, userName)
                putExtra(ARG_USER_ROLE, userRole)
                putExtra(ARG_SCHOOL_NAME, schoolName)
                putExtra(ARG_USER_AVATAR_URL, avatarUrl)
            }
    }
}
