package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.app.AlertDialog
import android.widget.CompoundButton
import com.rey.material.widget.RadioButton

class RadioCheckedListener(
    private val dialog: AlertDialog,
    private val btnEnglish: RadioButton,
    private val activity: Activity,
    private val btnHindi: RadioButton,
    private val btnMarathi: RadioButton,
    private val btnGujarati: RadioButton,
    private val btnVietnamese: RadioButton,
    private val btnRussian: RadioButton,
    private val btnFrench: RadioButton,
    private val btnSpanish: RadioButton,
    private val btnPortuguese: RadioButton,
    private val btnGerman: RadioButton
) :CompoundButton.OnCheckedChangeListener {
    /**
     * Forwards every change, both checking and unchecking, to ProfileRadioSelection.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Passes the dialog, the activity and all ten options on each call, in the handler's
        // parameter order with activity after btnEnglish, so it can act on the whole group.
        LanguageDialogAction.onLanguageChecked(
            dialog,
            btnEnglish,
            activity,
            btnHindi,
            btnMarathi,
            btnGujarati,
            btnVietnamese,
            btnRussian,
            btnFrench,
            btnSpanish,
            btnPortuguese,
            btnGerman,
            buttonView,
            isChecked,
        )
    }
}
