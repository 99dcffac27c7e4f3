/*
 * Runs the launch and sign-in screen. onCreate styles the splash for the build flavor, starts a
 * looping pan-and-zoom background, copies images between folders once, and starts background
 * setup, while startNavigation either sends a signed-in user onward or reveals the login form.
 * verificationMethods decides which inputs the form accepts: handleVerificationMethods turns it
 * into hints and OTP availability, and onUsernameTextChanged, onLoginClick and onOtpSubmit all
 * read it. Picking a country chains two activity results: the picker's result updates
 * selectedCountry, then onCountryChange opens the config screen, whose result replaces
 * verificationMethods. Coroutines run in this activity's own scope and are cancelled together with
 * the animator in onDestroy.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.annotation.SuppressLint
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.TaskStackBuilder
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.RegistrationIntentService
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.UsersListActivity
import com.rennonor.SchoolDiary.activity.v2.CountryPickerActivity
import com.rennonor.SchoolDiary.activity.v2.SettingUpActivity
import com.rennonor.SchoolDiary.databinding.ActivityLoginV3Binding
import com.rennonor.SchoolDiary.listener.CustomTextWatcher
import com.rennonor.SchoolDiary.pojo.Authorization
import com.rennonor.SchoolDiary.pojo.CountryCode
import com.rennonor.SchoolDiary.pojo.PushDetails
import com.rennonor.SchoolDiary.services.models.CountryVerificationMethodResponse
import com.rennonor.SchoolDiary.tasks.LocaleTask
import com.rennonor.SchoolDiary.tasks.LoginTask
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.FileUtils
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil
import com.rennonor.SchoolDiary.createCircularReveal
import com.rennonor.SchoolDiary.dpToPixels
import com.rennonor.SchoolDiary.fromJson
import com.rennonor.SchoolDiary.toJson
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * Implements CoroutineScope so every bare launch inside the activity belongs to supervisorJob
 * instead of a global scope.
 */
class LoginActivity : AppCompatActivity(), CoroutineScope {
    val TAG = "Log-LoginActivity"
    lateinit var binding: ActivityLoginV3Binding
    private var isLyceum = false

    lateinit var loginTask: LoginTask

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Default list until CountryConfigActivity returns a replacement. Entries are matched by name,
     * ignoring case, so with both names present every check in the form accepts either an email or
     * a phone number.
     */
    var verificationMethods: List<CountryVerificationMethodResponse> =
        listOf(
            CountryVerificationMethodResponse("Email", true),
            CountryVerificationMethodResponse("Phone", true)
        )

    private val supervisorJob: CompletableJob = SupervisorJob()

    /**
     * Main plus a SupervisorJob: a failing child coroutine does not cancel its siblings or the
     * scope. Launches that pass Dispatchers.IO keep this job but run on the IO pool.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    private val layoutTransition = LayoutTransition()

    /**
     * Kept so onDestroy can cancel the infinite background animation. Without that, its update
     * listener would keep touching binding after the activity is gone.
     */
    private var backgroundAnimator: ValueAnimator? = null

    /**
     * Used until a saved instance state or the country picker replaces it. The dial code, name and
     * flag views are all filled from it.
     */
    var selectedCountry = CountryCode("India", "IN", 91, "+91")

    /**
     * Resolved on first access from the application's component, which requires the application
     * object to be an AppRennonor.
     */
    val retrofit: Retrofit by lazy { (application as AppRennonor).netComponent.retrofit }

    /**
     * Applies the stored language before the activity's resources are created, so every getString
     * on this screen resolves in that language. Locale.setDefault changes the default for the
     * whole process, including the lowercase(Locale.getDefault()) calls used for flag URLs.
     */
    override fun attachBaseContext(base: Context) {
        val language = PreferenceManagerKt.getLanguage(base)
        val baseConfiguration = Configuration(base.resources.configuration)


        val locale = Locale(language)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(baseConfiguration, locale)

        val context = base.createConfigurationContext(baseConfiguration)
        Log.d("attach", "attachBaseContext" + language)
        super.attachBaseContext(context)

    }

    /**
     * Marks when the splash began. The post block in onCreate resets it once layout is done, and
     * startNavigation measures the three-second minimum display time from it.
     */
    private var startTime = Date().time

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "loginActivity====")
        binding = ActivityLoginV3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The flavor blocks below run in sequence, and each can overwrite visibilities set by an
        // earlier one, so for overlapping cases the last matching block decides what is shown.
        if (Constants.IS_EURO) {
            binding.appName.visibility = View.GONE
            binding.logoImageCard.visibility = View.VISIBLE
            binding.appImage.visibility = View.VISIBLE
            binding.darkOverlay.setBackgroundColor(resources.getColor(R.color.white))
            binding.darkOverlayAbovePolkaPattern.setBackgroundColor(resources.getColor(R.color.white))
            FontUtils.setFont(this, binding.appName, FontUtils.GIBSON_SEMIBOLD, 0f)

            // Hiding Image
            binding.loginImageLayout.visibility = View.INVISIBLE
        } else {
            binding.loginImageLayout.visibility = View.VISIBLE
            binding.appName.visibility = View.VISIBLE
            binding.appName.text = getString(R.string.app_name)
            binding.appImage.visibility = View.GONE
        }

        if (Constants.APP_FLAVOR === Constants.AppFlavor.Nps_Diary) {
            binding.logoImageCard.visibility = View.VISIBLE
            binding.euroLoginImage.setImageResource(R.drawable.login_top)
            FontUtils.setFont(this, binding.appName, FontUtils.GIBSON_SEMIBOLD, 0f)

            // Hiding Image
            binding.loginImageLayout.visibility = View.INVISIBLE
        }

        if (Constants.APP_FLAVOR === Constants.AppFlavor.Kido_India) {
            binding.logoImageCard.visibility = View.VISIBLE
            binding.euroLoginImage.setImageResource(R.drawable.login_top_kido)
            FontUtils.setFont(this, binding.appName, FontUtils.GIBSON_SEMIBOLD, 0f)

            // Hiding Image
            binding.loginImageLayout.visibility = View.INVISIBLE
        }

        // for bw diary
        if (Constants.APP_FLAVOR === Constants.AppFlavor.BW_DIARY) {
            // This flavor hides the logo card and logo entirely and shows a splash image instead
            // of the polka pattern. The card is only made visible again in startNavigation.
            binding.logoImageCard.animate().alpha(0f).start()
            binding.appName.visibility = View.GONE
            binding.appImage.visibility = View.GONE
            binding.logoImageCard.visibility = View.GONE
            binding.logoImage.visibility = View.GONE

            binding.loginImageLayout.visibility = View.VISIBLE
            binding.polkaPatternLayout.setBackgroundColor(resources.getColor(R.color.bw_yellow))
            binding.polkaPattern.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.polkaPattern.setImageResource(R.drawable.orangesplash)
        }
        // The tagline survives only for the one flavor tested here.
        if (Constants.APP_FLAVOR !== Constants.AppFlavor.School_Diary) {
            binding.appTagline.visibility = View.GONE
        }

        // A radius of 0 dp gives the logo card square corners for these flavors.
        if (Constants.APP_FLAVOR === Constants.AppFlavor.Euro_Daycarez || Constants.IS_EURO)
            binding.logoImageCard.setRadius(dpToPixels(this, 0).toFloat())


        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        loginTask = (application as AppRennonor).dataTasksComponent.loginTask

        binding.poweredByImage.visibility = View.GONE

        // Method references route the taps. onOtpSubmit and onLoginUsingOtpClick take a View
        // parameter only to match the listener signature.
        binding.loginButton.setOnClickListener(this::onLoginClick)

        binding.useOtpButton.setOnClickListener(this::onLoginUsingOtpClick)
        binding.otpSubmitButton.setOnClickListener(this::onOtpSubmit)
        binding.otpCancelButton.setOnClickListener { showInputCard() }


        // The picker's answer arrives in onActivityResult, which matches on the result code, not
        // the request code. The picker must therefore return CountryPickerActivity.RESULT_CODE as
        // its result.
        binding.countryContainer.setOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    CountryPickerActivity::class.java
                ), CountryPickerActivity.RESULT_CODE
            )
        }


        // Runs on every edit so the dial-code prefix appears or disappears as soon as the text
        // starts or stops looking like a phone number.
        binding.usernameEditText.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                onUsernameTextChanged()
            }
        })


        // Tapping the help text opens the dialer with a fixed number prefilled. The isLyceum block
        // below replaces this listener with a different number when that flag is set.
        if (Constants.APP_FLAVOR !== Constants.AppFlavor.Zoment && !isLyceum) {
            binding.helpText.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:+15555550100")
                    )
                )
            }
        }

        if (isLyceum) {
            binding.helpText.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:+15555550101")
                    )
                )
            }
        }

        // Restores the country saved as JSON under the same key in onSaveInstanceState. Without a
        // saved state, the default country stays.
        savedInstanceState?.getString("SelectedCountry")?.let {
            selectedCountry = Gson().fromJson<CountryCode>(it)
        }
        binding.countryCode.text = selectedCountry.displayDialCode
        binding.countryName.text = selectedCountry.name

        // Loads a flag image keyed by the country's two-letter code in lowercase. onCountryChange
        // repeats the same load when the country changes.
        Glide.with(this)
            .load("https://www.countryflags.io/${selectedCountry.code.lowercase(Locale.getDefault())}/flat/64.png")
            .into(binding.countryFlag)


        // Posting defers this block until after the first layout pass, so loginImageLayout.width
        // is measured when the animator range is computed. Everything inside runs after onCreate
        // has returned.
        binding.loginImage.post {
            binding.countryName.paintFlags =
                binding.countryName.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
            FileUtils.createFileStructure()

            if (Constants.APP_FLAVOR !== Constants.AppFlavor.School_Diary) {
                binding.logoImageCard.setCardBackgroundColor(Color.TRANSPARENT)
                binding.logoImage.setPadding(0, 0, 0, 0)
            }

            // Making copy of existing images to new folder location
            try {
                // The preference flag makes this copy happen once. It is set even when the source
                // folder does not exist. If getListFiles throws, the catch skips the flag, so the
                // copy is tried again on the next launch.
                if (!PreferenceManagerKt.isFilesCopied(this)) {
                    val srcPathFile: File = File(
                        StorageUtil.getExternalFilesDir()
                            .toString() + "/.School Diary/Media/School Diary Images/"
                    )
                    // Files found in subfolders are all written into one destination folder, so
                    // two files with the same name end up as one, with the last copied winning.
                    if (srcPathFile.exists()) {
                        val files: java.util.ArrayList<File> = getListFiles(srcPathFile)
                        for (i in 0 until files.size) {
                            moveFile(
                                files.get(i).parent + "/",
                                files.get(i).name,
                                StorageUtil.getExternalFilesDir()
                                    .toString() + "/School Diary/Media/School Diary Images/"
                            )
                        }
                    }
                    PreferenceManagerKt.setIsFilesCopied(true, this)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }


            // Uses the full display height, not the view height, to size the background image.
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val height = size.y

            binding.poweredByImage.visibility = View.GONE
            binding.loginImageLayout.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)


            // Makes the background 1.5 times the screen height in width, for example 3000 × 2000
            // px on a 2000 px tall screen. This leaves horizontal room to pan.
            binding.loginImage.layoutParams = FrameLayout.LayoutParams(
                (height * 1.5).roundToInt(),
                height
            )
            binding.loginImage.scaleType = ImageView.ScaleType.CENTER_CROP

            // The end value is the share of the image wider than the visible frame. With height
            // 2000 and a layout width of 1080, it is 1 − 1080/3000 = 0.64. At that point
            // translationX is −0.64 × 3000 = −1920 px and the scale is 1.64.
            val animator = ValueAnimator.ofFloat(
                0f,
                1f - binding.loginImageLayout.width / (height * 1.5f)
            ).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                // Each sweep takes 80 seconds, then REVERSE plays it back. INFINITE repetition
                // means only cancel() in onDestroy stops it.
                duration = 80000L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.loginImage.translationX = -value * binding.loginImage.width
                    binding.loginImage.scaleX = 1f + value
                    binding.loginImage.scaleY = 1f + value
                }
            }
            animator.start()
            backgroundAnimator = animator

            startTime = Date().time

            // Both branches run the same circular reveal after 400 ms. This flavor fades the card
            // to alpha 0 while the others fade it in to 1, keeping its logo hidden until
            // startNavigation.
            if (Constants.APP_FLAVOR === Constants.AppFlavor.BW_DIARY) {
                binding.logoImageCard.postDelayed({
                    binding.logoImageCard.createCircularReveal(duration = 400)
                    binding.logoImageCard.animate().translationY(0F).alpha(0f).setDuration(400)
                        .start()
                }, 400)
            } else {
                binding.logoImageCard.postDelayed({
                    binding.logoImageCard.createCircularReveal(duration = 400)
                    binding.logoImageCard.animate().translationY(0F).alpha(1f).setDuration(400)
                        .start()
                }, 400)
            }

            // Anchors the username barrier just above the description text, 32 px away, since
            // ConstraintSet margins are in pixels. showOtpCard and showInputCard later re-anchor
            // the same barrier to their own cards.
            val set = ConstraintSet().apply {
                clone(binding.root)
                connect(
                    R.id.usernameBarrier, ConstraintSet.BOTTOM,
                    R.id.descriptionText, ConstraintSet.TOP,
                    32
                )

                applyTo(binding.root)
            }
            startService(Intent(this, RegistrationIntentService::class.java))

            // If any stored push entry lacks notification text, the whole stored list is cleared,
            // not just that entry. Clearing again on later matches changes nothing.
            val pushdetailsArrayList: ArrayList<PushDetails> = PreferenceManagerKt.getPushdetails(this)
            for (pushdetailsItem in pushdetailsArrayList) {
                if (pushdetailsItem.notificationText == null) {
                    PreferenceManagerKt.setPushdetails(null, this)
                }
            }

            // onCreateTask runs on the IO pool under supervisorJob, so onDestroy cancels it and
            // its failure leaves other coroutines running.
            launch(Dispatchers.IO) {
                onCreateTask(this@LoginActivity)
            }
        }
        // Runs synchronously with the default list, before the posted block, so hints and the OTP
        // button are set before the first frame.
        handleVerificationMethods()
    }

    private fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val height = dpToPixels(this, 600)
        if (height > bottom) {
            if (binding.poweredByImage.visibility != View.GONE) {
                binding.poweredByImage.visibility = View.GONE
            }
        } else {
            if (binding.poweredByImage.visibility != View.VISIBLE) {
                binding.poweredByImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the dial-code prefix only for a plain number of at least three digits when phone
     * sign-in is allowed. For example, "98765" shows it, while "12", "+9198" and "abc12" hide it.
     * The '+' check is needed because toLongOrNull accepts a leading plus sign.
     */
    private fun onUsernameTextChanged() {
        val input = binding.usernameEditText.text.toString().trim()
        val length = input.length
        val isItPhoneNumber =
            input.isNotBlank() && input.toLongOrNull() != null && !input.startsWith('+') && length >= 3 &&
                    verificationMethods.any { it.name.equals("phone", true) }

        val visibility = if (isItPhoneNumber) View.VISIBLE else View.GONE
        if (visibility != binding.countryCode.visibility) {

            Logger.logger("$TAG countryCode visibility changed: $visibility")
            // The transition is attached only for this one change, so the prefix slides in or out.
            // Other visibility changes on root stay unanimated.
            binding.root.layoutTransition = layoutTransition
            binding.countryCode.visibility = visibility
            binding.root.layoutTransition = null
        }
    }

    /**
     * Copies the file byte by byte in 1024-byte chunks and leaves the source in place. Both paths
     * are joined by plain concatenation, so inputPath and outputPath must end in '/'. Errors are
     * logged and swallowed, so one bad file does not stop the others.
     */
    private fun moveFile(inputPath: String, inputFile: String, outputPath: String) {
        var `in`: InputStream? = null
        var out: OutputStream? = null
        try {
            //create output directory if it doesn't exist
            val dir = File(outputPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            `in` = FileInputStream(inputPath + inputFile)
            out = FileOutputStream(outputPath + inputFile)
            val buffer = ByteArray(1024)
            var read: Int
            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            `in`.close()

            // write the output file
            out.flush()
            out.close()
        } catch (fnfe1: FileNotFoundException) {
            Logger.logger("FILE==", fnfe1.message)
        } catch (e: Exception) {
            Logger.logger("FILE==", e.message)
        }
    }

    /**
     * Walks the folder tree depth-first and collects files whose names end in .jpg, .png or .jpeg.
     * The match is case-sensitive, so ".JPG" is skipped.
     */
    private fun getListFiles(parentDir: File): ArrayList<File> {
        val inFiles: ArrayList<File> = ArrayList<File>()
        val files = parentDir.listFiles()!!
        for (file in files) {
            if (file.isDirectory) {
                inFiles.addAll(getListFiles(file))
            } else {
                if (file.name.endsWith(".jpg") ||
                    file.name.endsWith(".png") || file.name.endsWith(".jpeg")
                ) {
                    inFiles.add(file)
                }
            }
        }
        return inFiles
    }

    /**
     * First, on the IO pool, checks the data of an already signed-in user. Then it waits out the
     * rest of the splash and routes: unauthorized users get the login form, while signed-in users
     * go to the user list, home or setup. The check runs only when the user is authorized and
     * holds a migrated token.
     */
    suspend fun startNavigation() {

        withContext(Dispatchers.IO) {
            if (!PreferenceManagerKt.getUnAuthorized(applicationContext) &&
                PreferenceManagerKt.getHasMigratedToken(applicationContext)
            ) {
                // An explicit "user-id" extra takes precedence over the stored logged-in id, and 0
                // means no user.
                val userId =
                    if (this@LoginActivity.intent.hasExtra("user-id")) this@LoginActivity.intent.getLongExtra(
                        "user-id",
                        0
                    ) else AppRennonor.getLoggedInUserId()
                if (userId != 0L) {
                    var isError = false
                    val userPreferenceManager =
                        UserPreferenceManager.forUser(userId, this@LoginActivity)
                    // Missing or unparsable school details mark setup as incomplete, which sends
                    // the user through SettingUpActivity later. A thrown exception, for example
                    // from getAllProfiles, is caught here and handled by onFailure below.
                    val result = kotlin.runCatching {
                        Logger.logger("Checking data integrity")
                        if (userPreferenceManager.schoolDetails?.let {
                                Gson().fromJson<Authorization.School>(
                                    it
                                )
                            } == null) {
                            Logger.logger("Checking data integrity, is isSetupComplete = false")
                            userPreferenceManager.isSetupComplete = false
                            isError = true
                        } else {
                            IOUtils.getAllProfiles(this@LoginActivity, userId)
                        }
                    }
                    result.onFailure {
                        UserPreferenceManager.forUser(userId, this@LoginActivity)
                            .isSetupComplete = false
                    }
                    // The analytics STATUS is "Failed" when an exception was thrown and "Success"
                    // when the school details were only missing, since isError is set without
                    // throwing.
                    if (result.isFailure || isError) {
                        firebaseAnalytics.logEvent(
                            "RESET_IS_SETUP_COMPLETE",
                            Bundle().apply {
                                putString(
                                    "STATUS",
                                    if (result.isSuccess) "Success" else "Failed"
                                )
                            }
                        )
                    }
                } else {
                    // With no user id the check is skipped, and the case is reported to
                    // Crashlytics without failing.
                    FirebaseCrashlytics.getInstance()
                        .recordException(Throwable("LoggedIdUserId is 0"))
                }
            }
        }

        // Keep the splash visible for at least 3 seconds since it was shown
        val delayMillis = (3000 - (Date().time - startTime)).takeIf { it > 0 } ?: 0L
        Logger.logger(TAG, "${Date().time - startTime}" + " delay millis $delayMillis")

        // Tops the splash up to three seconds, as in the comment above. Reaching this point 1200
        // ms after startTime waits 1800 ms, while 3500 ms gives −500, which takeIf turns into 0.
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one.
        Handler().postDelayed({
            if (PreferenceManagerKt.getUnAuthorized(this)) {
                if (Constants.APP_FLAVOR == Constants.AppFlavor.Zoment) {
                    // Select country from the current locale, falling back to US
                    val locale = LocaleTask().getCurrentLocale()
                    // first throws NoSuchElementException if the list has no "US" entry.
                    // onCountryChange then opens CountryConfigActivity, and the input card appears
                    // when that result returns.
                    val countryCodes = CountryCode.getCountryCodes(this, 0)
                    val countryCode =
                        locale?.let { countryCodes.firstOrNull { countryCode -> it.country.equals(countryCode.code, true) } }
                            ?: countryCodes.first { it.code == "US" }
                    selectedCountry = countryCode
                    onCountryChange()
                } else if (Constants.IS_BWDIARY) {
                    // The second animate() on the same view replaces the fade to 0, so the logo
                    // card fades in over 800 ms while the overlays and pattern fade out.
                    binding.logoImageCard.animate().alpha(0f).start()
                    showInputCard()

                    binding.logoImageCard.animate().alpha(1f).apply { duration = 800 }.start()
                    binding.darkOverlay.animate().alpha(0f).start()
                    binding.polkaPattern.animate().alpha(0f).start()
                    binding.darkOverlayAbovePolkaPattern.animate().alpha(0f).start()
                    binding.logoImageCard.visibility = View.VISIBLE
                    binding.logoImage.visibility = View.VISIBLE
                    binding.polkaPatternLayout.visibility = View.GONE

                } else {
                    showInputCard()

                    // These flavors fade out the logo card and overlays behind the form. Other
                    // flavors keep the splash visuals under the input card.
                    if (Constants.IS_EURO || Constants.APP_FLAVOR == Constants.AppFlavor.Nps_Diary || Constants.APP_FLAVOR == Constants.AppFlavor.Kido_India) {
                        binding.logoImageCard.animate().alpha(0f).apply { duration = 800 }.start()
                        binding.darkOverlay.animate().alpha(0f).start()
                        binding.polkaPattern.animate().alpha(0f).start()
                        binding.darkOverlayAbovePolkaPattern.animate().alpha(0f).start()
                    }
                }

            } else {
                val userId =
                    if (intent.hasExtra("user-id")) intent.getLongExtra(
                        "user-id",
                        0
                    ) else AppRennonor.getLoggedInUserId()
                // Every authorized branch starts a new screen and then finishes this one. A
                // missing id or a per-user unauthorized flag goes to the user list with the task
                // cleared.
                if (userId == 0L || UserPreferenceManager.forUser(userId, this).unAuthorized) {
                    val intent = Intent(this, UsersListActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else if (UserPreferenceManager.forUser(userId, this).isSetupComplete) {
                    val intent = Intent(this, UsersListActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    // Builds the stack as the user list followed by the home activity, so Back
                    // from home lands on the list instead of leaving the app.
                    TaskStackBuilder.create(this)
                        .addNextIntent(intent)
                        .addNextIntent(Intent(this, Constants.getHomeActivity()))
                        .startActivities()
                } else {
                    // Setup is incomplete, including when the integrity check above reset it, so
                    // the user is sent through setup with a "Fetching..." placeholder.
                    startActivity(
                        SettingUpActivity.getIntent(
                            this,
                            userId,
                            null,
                            "",
                            "Fetching...",
                            null
                        )
                    )
                }
                finish()
            }
        }, delayMillis)
    }


    fun onLoginUsingOtpClick(view: View) {
        showOtpCard()
    }

    /**
     * Swaps the password form for the OTP card with an animated transition. It copies the typed
     * username across and hides the dial-code prefix, which only belongs to the password form.
     */
    fun showOtpCard() {
        TransitionManager.beginDelayedTransition(binding.root)
        ConstraintSet().apply {
            clone(binding.root)
            connect(
                R.id.usernameBarrier, ConstraintSet.BOTTOM,
                R.id.otpCard, ConstraintSet.TOP,
                32
            )
        }.applyTo(binding.root)
        binding.descriptionText.visibility = View.GONE
        binding.inputGroup.visibility = View.GONE
        binding.otpUsernameEditText.setText(binding.usernameEditText.text)
        binding.otpCard.visibility = View.VISIBLE
        binding.countryCode.visibility = View.GONE
    }

    /**
     * Returns to the password form with the barrier anchored above the country row, 66 px away. It
     * then re-runs onUsernameTextChanged, since showOtpCard hid the dial-code prefix regardless of
     * the input.
     */
    fun showInputCard() {
        TransitionManager.beginDelayedTransition(binding.root)
        ConstraintSet().apply {
            clone(binding.root)
            connect(
                R.id.usernameBarrier, ConstraintSet.BOTTOM,
                R.id.countryContainer, ConstraintSet.TOP,
                66
            )
        }.applyTo(binding.root)
        binding.descriptionText.visibility = View.GONE
        binding.otpCard.visibility = View.GONE
        binding.inputGroup.visibility = View.VISIBLE

        if (Constants.APP_FLAVOR !== Constants.AppFlavor.Zoment && !"com.rennonor.SchoolDiary".endsWith(".Lyceum")) {
            binding.countryFlag.visibility = (View.GONE)
            binding.countryName.visibility = (View.GONE)
        } else {
            binding.helpText.text = ""
            binding.helpText.height = 0
        }
        onUsernameTextChanged()
    }

    /**
     * Clears old errors, then runs every check without stopping early, so both fields can show
     * errors at once. A later format error replaces an earlier blank-username message in the same
     * layout.
     */
    fun onLoginClick(view: View) {
        binding.usernameTextInputLayout.error = ""
        binding.usernameTextInputLayout.isErrorEnabled = false
        binding.passwordTextInputLayout.error = ""
        binding.passwordTextInputLayout.isErrorEnabled = false
        val username = binding.usernameEditText.text?.toString()?.trim()

        val password = binding.passwordEditText.text?.toString()?.trim()

        var isValid = true

        if (username.isNullOrBlank()) {
            isValid = false
            binding.usernameTextInputLayout.error =
                getString(R.string.msg_enter_username)
            binding.usernameTextInputLayout.isErrorEnabled = true
        }

        if (password.isNullOrBlank()) {
            isValid = false
            binding.passwordTextInputLayout.error =
                getString(R.string.msg_enter_password)
            binding.passwordTextInputLayout.isErrorEnabled = true
        }

        // Unlike onOtpSubmit, these checks ignore OTP support and only ask whether each method is
        // listed at all.
        val isEmailSupported =
            verificationMethods.any { it.name.equals("email", true) }

        val isPhoneSupported =
            verificationMethods.any { it.name.equals("phone", true) }

        if (isEmailSupported && isPhoneSupported) {
            if (!IOUtils.isEmail(binding.usernameEditText.text.toString()) && !IOUtils.isPhoneNo(
                    binding.usernameEditText.text.toString()
                )
            ) {
                isValid = false
                binding.usernameTextInputLayout.error =
                    getString(R.string.msg_enter_valid_email_or_mobile)
                binding.usernameTextInputLayout.isErrorEnabled = true
            }
        } else if (isEmailSupported) {
            if (!IOUtils.isEmail(binding.usernameEditText.text.toString())) {
                isValid = false
                binding.usernameTextInputLayout.error =
                    getString(R.string.msg_enter_valid_email)
                binding.usernameTextInputLayout.isErrorEnabled = true
            }
        } else if (isPhoneSupported) {
            if (!IOUtils.isPhoneNo(binding.usernameEditText.text.toString())) {
                isValid = false
                binding.usernameTextInputLayout.error =
                    getString(R.string.msg_enter_valid_mobile_number)
                binding.usernameTextInputLayout.isErrorEnabled = true
            }
        }

        // The non-null assertions hold because isValid stays true only if both values were
        // non-blank.
        if (isValid) {
            IOUtils.hideKeyBoard(binding.usernameEditText.applicationWindowToken)
            login(username!!, password!!)
        }
    }

    /**
     * Disables both buttons and shows progress, so a second tap cannot start a parallel request.
     * The network work then runs on the IO pool inside this activity's scope.
     */
    fun login(username: String, password: String) {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.loginButton.isClickable = false
        binding.useOtpButton.isClickable = false
        binding.progressView.start()
        binding.progressView.visibility = View.VISIBLE
        launch(Dispatchers.IO) {
            loginInBackground(username, this@LoginActivity, password)
        }
    }

    /**
     * Stores the session token and user id before anything reads them.
     * UserPreferenceManager.forUser relies on the id set just above, and null modules are stored
     * as an empty list.
     */
    fun loginSuccess(loginResponse: Authorization) {
        PreferenceManagerKt.setUnAuthorized(false, this)
        PreferenceManagerKt.setAuthorization(loginResponse.session.id, this)
        PreferenceManagerKt.setHasMigratedToken(true, applicationContext)
        AppRennonor.setLoggedInUserId(loginResponse.userId)
        val userPreferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
        userPreferenceManager.schoolDetails = Gson().toJson(loginResponse.school)
        userPreferenceManager.modules = loginResponse.school.modules ?: arrayListOf()
        userPreferenceManager.userRole = loginResponse.role

        val profileUsers = loginResponse.allUsers

        // With exactly one profile, setup starts directly for it. If that single entry is null,
        // nothing is started and this screen stays open. With zero, several or a null list, the
        // user list opens with the task cleared.
        if (profileUsers != null && profileUsers.size == 1) {
            profileUsers.first()?.also {
                startActivity(
                    SettingUpActivity.getIntent(
                        this,
                        it.id.toLong(),
                        "${it.firstName} ${it.lastName ?: ""}".trim(), it.role,
                        it.instituteName,
                        null
                    )
                )
                finish()
            }
        } else {
            val intent = Intent(this, UsersListActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Validates against only the methods that support OTP. If neither email nor phone supports
     * OTP, the format checks are skipped.
     */
    fun onOtpSubmit(view: View) {
        val username = binding.otpUsernameEditText.text?.toString()?.trim()
        binding.otpUsernameTextInputLayout.error = ""
        binding.otpUsernameTextInputLayout.isErrorEnabled = false
        if (username.isNullOrBlank()) {
            binding.otpUsernameTextInputLayout.error =
                getString(R.string.msg_enter_valid_email_or_mobile)
            binding.otpUsernameTextInputLayout.isErrorEnabled = true
            return
        }
        val isEmailSupported =
            verificationMethods.any { it.name.equals("email", true) && it.isOTPSupported }

        val isPhoneSupported =
            verificationMethods.any { it.name.equals("phone", true) && it.isOTPSupported }

        if (isEmailSupported && isPhoneSupported) {
            if (!IOUtils.isEmail(username) && !IOUtils.isPhoneNo(username)) {
                binding.otpUsernameTextInputLayout.error =
                    getString(R.string.msg_enter_valid_email_or_mobile)
                binding.otpUsernameTextInputLayout.isErrorEnabled = true
                return
            }
        } else if (isEmailSupported) {
            if (!IOUtils.isEmail(username)) {
                binding.otpUsernameTextInputLayout.error =
                    getString(R.string.msg_enter_valid_email)
                binding.otpUsernameTextInputLayout.isErrorEnabled = true
                return
            }
        } else if (isPhoneSupported) {
            if (!IOUtils.isPhoneNo(username)) {
                binding.otpUsernameTextInputLayout.error =
                    getString(R.string.msg_enter_valid_mobile_number)
                binding.otpUsernameTextInputLayout.isErrorEnabled = true
                return
            }
        }
        // An email address requests the OTP with isMobile false.
        if (IOUtils.isEmail(username)) {
            requestOTP(username, false)
        } else if (!IOUtils.isValidMobile(username)) {
            requestOTP(username, true)
        }
    }

    /**
     * Disables submit and cancel while the request runs. onBackPressed also refuses to leave the
     * OTP card while otpProgressView is visible.
     */
    fun requestOTP(username: String, isMobile: Boolean) {
        binding.otpProgressView.start()
        binding.otpProgressView.visibility = View.VISIBLE
        binding.otpSubmitButton.isClickable = false
        binding.otpCancelButton.isClickable = false
        launch(Dispatchers.IO) {
            requestOtpInBackground(username, this@LoginActivity, isMobile)
        }
    }

    /**
     * Matches on resultCode rather than requestCode, so each launched screen must return its own
     * RESULT_CODE constant. A country pick leads straight into a config request through
     * onCountryChange.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == CountryPickerActivity.RESULT_CODE && data != null) {
            val json = data.getStringExtra(CountryPickerActivity.INTENT_COUNTRY)!!
            selectedCountry = Gson().fromJson(json)
            onCountryChange()
        } else if (resultCode == CountryConfigActivity.RESULT_CODE && data != null) {
            val json = data.getStringExtra("result-data")!!
            verificationMethods = Gson().fromJson(json)
            handleVerificationMethods()

            // The Zoment path in startNavigation relies on this to show the form once the config
            // result arrives.
            if (binding.cardView2.visibility != View.VISIBLE) {
                showInputCard()
            }
        }
    }

    /**
     * Refreshes the country row and flag, then always asks CountryConfigActivity for the country's
     * methods. Even re-picking the same country re-fetches and replaces verificationMethods.
     */
    fun onCountryChange() {
        binding.countryName.text = selectedCountry.name
        binding.countryCode.text = selectedCountry.displayDialCode

        Glide.with(this)
            .load("https://www.countryflags.io/${selectedCountry.code.lowercase(Locale.getDefault())}/flat/64.png")
            .into(binding.countryFlag)
        startActivityForResult(
            Intent(this, CountryConfigActivity::class.java).putExtra(
                "country",
                toJson(selectedCountry)
            ), CountryConfigActivity.RESULT_CODE
        )
    }

    /**
     * Maps the available methods to the username hint and then to OTP settings. It ends by
     * re-running onUsernameTextChanged, because phone support decides whether the dial-code prefix
     * may show.
     */
    fun handleVerificationMethods() {
        val email = verificationMethods.find { it.name.equals("email", true) }
        val phone = verificationMethods.find { it.name.equals("phone", true) }
        if (email != null && phone != null) {
            binding.usernameTextInputLayout.hint = "Mobile/Email"
        } else if (email != null) {
            binding.usernameTextInputLayout.hint = "Email"
        } else if (phone != null) {
            binding.usernameTextInputLayout.hint = "Mobile"
        } else {
            // A list with neither method throws from here, including when it comes from the config
            // result.
            throw NotImplementedError("Both email and phone are unsupported.")
        }
        binding.usernameTextInputLayout.error = null
        binding.usernameTextInputLayout.isErrorEnabled = false
        binding.otpUsernameTextInputLayout.error = null
        binding.otpUsernameTextInputLayout.isErrorEnabled = false

        // The OTP button is disabled only when neither method supports OTP. Email OTP without
        // phone OTP sets email wording, phone alone sets mobile wording, and both set the combined
        // wording.
        when {
            email == null || !email.isOTPSupported -> {
                when {
                    phone == null || !phone.isOTPSupported -> {
                        binding.useOtpButton.isEnabled = false
                    }
                    else -> {
                        binding.otpUsernameTextInputLayout.hint = "Mobile"
                        binding.otpTitle.text = "Please enter your registered mobile no below"
                        binding.useOtpButton.isEnabled = true
                    }
                }
            }
            phone == null || !phone.isOTPSupported -> {
                binding.otpUsernameTextInputLayout.hint = "Email"
                binding.otpTitle.text = "Please enter your registered email address below"
                binding.useOtpButton.isEnabled = true
            }
            else -> {
                binding.otpUsernameTextInputLayout.hint = "Mobile/Email"
                binding.otpTitle.text =
                    "Please enter your registered mobile no or email address below"
                binding.useOtpButton.isEnabled = true
            }
        }
        onUsernameTextChanged()
    }

    /**
     * Back leaves the OTP card for the password form only when no OTP request is in progress.
     * Otherwise it performs the default back behavior.
     */
    override fun onBackPressed() {
        if (binding.otpCard.visibility == View.VISIBLE && binding.otpProgressView.visibility == View.GONE) {
            showInputCard()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Saves the country under the key that onCreate reads back, so the choice survives rotation
     * and process death.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("SelectedCountry", toJson(selectedCountry))
        super.onSaveInstanceState(outState)
    }


    /**
     * cancelChildren stops running coroutines but leaves supervisorJob usable. The animator must
     * be cancelled here because its INFINITE repeat never ends on its own.
     */
    override fun onDestroy() {
        backgroundAnimator?.cancel()
        supervisorJob.cancelChildren()
        super.onDestroy()
    }
}
