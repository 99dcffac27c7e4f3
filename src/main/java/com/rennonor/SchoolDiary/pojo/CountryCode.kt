package com.rennonor.SchoolDiary.pojo

import android.content.Context
import com.rennonor.SchoolDiary.R
import java.util.Locale

/**
 * A country of the dial-code picker: its name, ISO 3166 code (e.g. "IN"), calling code (91) and
 * that code as shown ("+91").
 */
data class CountryCode(
    val name: String,
    val code: String,
    val dialCode: Int,
    val displayDialCode: String
) {
    companion object {
        /**
         * The countries of R.array.country_dial_codes ("IN:91" entries), named in the current
         * language and sorted by name. A dialCode other than 0 keeps only the countries with that
         * calling code.
         */
        @JvmStatic
        fun getCountryCodes(context: Context, dialCode: Int): List<CountryCode> =
            context.resources.getStringArray(R.array.country_dial_codes)
                .map { it.split(':') }
                .map { (code, dial) ->
                    CountryCode(Locale("", code).displayCountry, code, dial.toInt(), "+$dial")
                }
                .filter { dialCode == 0 || it.dialCode == dialCode }
                .sortedBy { it.name }
    }
}
