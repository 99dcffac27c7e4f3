/*
 * Shows a country's flag and name, then fetches that country's configuration through
 * CountryService and returns the configuration's verification methods to the caller once an email
 * or phone method is found. The starting country arrives as JSON in the launching intent. A
 * country chosen in CountryPickerActivity goes through the same loadCountry path. Coroutines run
 * in the activity's own scope, and onDestroy cancels its SupervisorJob so that pending loads stop
 * with the screen. A failed request, or a configuration with neither email nor phone, shows the
 * error group, and the retry button runs the load again for the current country.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.activity.v2.CountryPickerActivity
import com.rennonor.SchoolDiary.databinding.ActivityCountryConfigBinding
import com.rennonor.SchoolDiary.pojo.CountryCode
import com.rennonor.SchoolDiary.services.CountryService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Constants
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryConfigActivity : AppCompatActivity(), CoroutineScope {

    /**
     * The getter is read at each launch, so it can use supervisorJob even though that field is
     * declared below. Main is the default dispatcher, so UI work can run without switching
     * threads.
     */
    override val coroutineContext: CoroutineContext
        get() = supervisorJob + Dispatchers.Main

    private val supervisorJob = SupervisorJob()

    lateinit var binding: ActivityCountryConfigBinding
    lateinit var country: CountryCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountryConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(Constants.APP_FLAVOR==Constants.AppFlavor.Zoment){
            binding.rootView.setBackgroundColor(Color.parseColor("#FF03A9F4"))
        }

        // The !! throws if ARG_COUNTRY is missing, so callers must always pass a CountryCode
        // serialized as JSON.
        val countryJson = intent.getStringExtra(ARG_COUNTRY)!!
        country =Gson().fromJson(countryJson, object : TypeToken<CountryCode>() {}.type)
        loadCountry(country)

        binding.changeCountryButton.setOnClickListener {
            val intent = Intent(this, CountryPickerActivity::class.java)
            startActivityForResult(intent, CountryPickerActivity.RESULT_CODE)
        }

        binding.retryButton.setOnClickListener {
            loadCountry(country)
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        supervisorJob.cancel()
        super.onDestroy()
    }


    fun loadCountry(country: CountryCode) {
        // The visibility change is posted to the progress view, so every call resets the screen
        // from the error state back to progress before the request finishes.
        binding.progressView.post {
            binding.progressGroup.visibility = View.VISIBLE
            binding.errorGroup.visibility = View.GONE

            binding.progressView.start()
        }
        // The country is stored so that retry reloads the most recently picked country rather than
        // the one from the intent.
        this.country = country
        Glide.with(this).load("https://www.countryflags.io/${country.code.lowercase()}/flat/64.png").into(binding.countryFlag)
        binding.countryName.text = country.name
        launch(Dispatchers.IO) {
            val service = (application as AppRennonor).netComponent.retrofit.create(
                CountryService::class.java)
            val startTime=Date().time
            val response = service.getCountryConfig(country.code).awaitResult()
            val endTime = Date().time
            val delta = endTime - startTime
            // Keep the progress indicator visible for at least 1.5 seconds
            if(delta<1500){
                // If the request took 400 ms, this waits another 1100 ms. A request of 1500 ms or
                // more skips the wait.
                delay(1500-delta)
            }

            withContext(Dispatchers.Main) {
                binding.progressView.stop()
                if (response is Result.Ok) {
                    val countryConfig = response.value
                   // The first method named email or phone, in any letter case, closes the screen
                   // with RESULT_CODE and the full method list as JSON under RESULT_DATA. The
                   // return skips the error branch below.
                   for(verification in countryConfig.verificationMethods){
                       if(verification.name.equals("email", ignoreCase = true) || verification.name.equals("phone", ignoreCase = true)) {
                           val result = Intent()
                           result.putExtra(RESULT_DATA, countryConfig.verificationMethods.toJson())
                           setResult(RESULT_CODE, result)
                           finish()
                           return@withContext
                       }
                   }
                    // This is reached when the request succeeded but listed neither email nor
                    // phone, and it is shown the same way as a failure.
                    binding.progressGroup.visibility = View.GONE
                    binding.errorGroup.visibility = View.VISIBLE
                } else {
                    binding.progressGroup.visibility = View.GONE
                    binding.errorGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null intent with the picker's result code is handled, and the request code is
        // not checked.
        if(resultCode== CountryPickerActivity.RESULT_CODE && data!=null){
            val countryJson = data.getStringExtra(CountryPickerActivity.INTENT_COUNTRY)!!
            val country: CountryCode = Gson().fromJson(countryJson, object : TypeToken<CountryCode>() {}.type)
            binding.countryName.text = country.name
            Glide.with(this).load("https://www.countryflags.io/${country.code.lowercase()}/flat/64.png").into(binding.countryFlag)
            loadCountry(country)
        }
    }


    companion object {
        const val ARG_COUNTRY = "country"
        const val RESULT_DATA = "result-data"
        /**
         * This value is passed to setResult as a result code, so the caller must compare it
         * against resultCode.
         */
        val RESULT_CODE = 7667
    }
}
