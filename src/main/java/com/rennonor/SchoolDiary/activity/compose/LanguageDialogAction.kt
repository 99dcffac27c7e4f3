/*
 * Shows a dialog of ten language radio buttons, pre-checks the one matching the stored language
 * code, and applies the code of whichever button the user checks next. The class is a no-argument
 * function object, so it can be passed wherever a plain callback is expected. invoke builds and
 * shows the dialog and attaches one shared listener to every button; onLanguageChecked then maps
 * the checked button back to its code. Any exception while building the dialog is logged, printed
 * and sent to Crashlytics rather than thrown, and the dialog is then not shown.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rey.material.widget.RadioButton
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.util.Logger

class LanguageDialogAction(private val context: Activity) : () -> Unit {

    override fun invoke() {
        try {
            val builder = AlertDialog.Builder(context)
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val view: View = inflater.inflate(R.layout.language_dialog, null)

            builder.setView(view)
            // The dialog is created before the listener is built so the listener can capture it
            // and dismiss it on selection.
            val alertDialog = builder.create()
            val btnEnglish: RadioButton = view.findViewById(R.id.btnEnglish)

            val btnHindi: RadioButton = view.findViewById(R.id.btnHindi)
            val btnMarathi: RadioButton = view.findViewById(R.id.btnMarathi)
            val btnGujarati: RadioButton = view.findViewById(R.id.btnGujarati)
            val btnVietnamese: RadioButton = view.findViewById(R.id.btnVietnamese)
            val btnSpanish: RadioButton = view.findViewById(R.id.btnSpanish)
            val btnFrench: RadioButton = view.findViewById(R.id.btnFrench)
            val btnPortuguese: RadioButton = view.findViewById(R.id.btnPortuguese)
            val btnRussian: RadioButton = view.findViewById(R.id.btnRussian)
            val btnGerman: RadioButton = view.findViewById(R.id.btnGerman)

            // Example: a stored "fr" checks btnFrench. This runs before any listener is attached,
            // so the pre-check does not trigger a language change.
            when (PreferenceManagerKt.getLanguage(context)) {
                "en" -> btnEnglish.isChecked = true
                "hi" -> btnHindi.isChecked = true
                "mr" -> btnMarathi.isChecked = true
                "gu" -> btnGujarati.isChecked = true
                "es" -> btnSpanish.isChecked = true
                "fr" -> btnFrench.isChecked = true
                "ru" -> btnRussian.isChecked = true
                "pt" -> btnPortuguese.isChecked = true
                "de" -> btnGerman.isChecked = true
                // any other language code, including "vi", marks Vietnamese
                else -> btnVietnamese.isChecked = true
            }
            // One listener is shared by all buttons; onLanguageChecked tells them apart by
            // comparing the event's view with each button.
            val buttonClickListener =
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    onLanguageChecked(
                        alertDialog, btnEnglish, context, btnHindi, btnMarathi, btnGujarati,
                        btnVietnamese, btnRussian, btnFrench, btnSpanish, btnPortuguese,
                        btnGerman, buttonView, isChecked
                    )
                }
            btnEnglish.setOnCheckedChangeListener(buttonClickListener)
            btnHindi.setOnCheckedChangeListener(buttonClickListener)
            btnMarathi.setOnCheckedChangeListener(buttonClickListener)
            btnGujarati.setOnCheckedChangeListener(buttonClickListener)
            btnVietnamese.setOnCheckedChangeListener(buttonClickListener)
            btnRussian.setOnCheckedChangeListener(buttonClickListener)
            btnFrench.setOnCheckedChangeListener(buttonClickListener)
            btnSpanish.setOnCheckedChangeListener(buttonClickListener)
            btnPortuguese.setOnCheckedChangeListener(buttonClickListener)
            btnGerman.setOnCheckedChangeListener(buttonClickListener)
            // Showing the dialog comes last, after every button has its listener, so no tap can go
            // unhandled.
            alertDialog.show()
        } catch (e: Exception) {
            Logger.exceptionLog(e)
            e.printStackTrace()
            // On failure nothing is shown; the error is only reported here and in the two lines
            // above.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        /**
         * Kept in the companion so it needs no instance. Events with isChecked false are ignored,
         * so only a button becoming checked acts. Buttons are matched by equality against the
         * passed references, and the first match passes its code to changeLanguage. Example:
         * checking btnGerman dismisses the dialog, then calls changeLanguage(context, "de").
         */
        fun onLanguageChecked(
            alertDialog: AlertDialog,
            btnEnglish: RadioButton,
            context: Activity,
            btnHindi: RadioButton,
            btnMarathi: RadioButton,
            btnGujarati: RadioButton,
            btnVietnamese: RadioButton,
            btnRussian: RadioButton,
            btnFrench: RadioButton,
            btnSpanish: RadioButton,
            btnPortuguese: RadioButton,
            btnGerman: RadioButton,
            view: CompoundButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                // Dismissal runs before the match, so the dialog closes even if the view equals
                // none of the buttons.
                alertDialog.dismiss()
                when {
                    view == btnEnglish -> changeLanguage(context, "en")
                    view == btnHindi -> changeLanguage(context, "hi")
                    view == btnMarathi -> changeLanguage(context, "mr")
                    view == btnGujarati -> changeLanguage(context, "gu")
                    view == btnVietnamese -> changeLanguage(context, "vi")
                    view == btnRussian -> changeLanguage(context, "ru")
                    view == btnFrench -> changeLanguage(context, "fr")
                    view == btnSpanish -> changeLanguage(context, "es")
                    view == btnPortuguese -> changeLanguage(context, "pt")
                    view == btnGerman -> changeLanguage(context, "de")
                }
            }
        }
    }

}
