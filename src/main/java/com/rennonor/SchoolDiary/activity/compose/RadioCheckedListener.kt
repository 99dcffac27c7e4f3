package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.app.AlertDialog
import android.widget.CompoundButton
import com.rey.material.widget.RadioButton

class RadioCheckedListener(
    private val dialog: AlertDialog,
    private val option0: RadioButton,
    private val activity: Activity,
    private val option1: RadioButton,
    private val option2: RadioButton,
    private val option3: RadioButton,
    private val option4: RadioButton,
    private val option5: RadioButton,
    private val option6: RadioButton,
    private val option7: RadioButton,
    private val option8: RadioButton,
    private val option9: RadioButton
) :CompoundButton.OnCheckedChangeListener {
    /**
     * Forwards every change, both checking and unchecking, to ProfileRadioSelection.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Passes the dialog, the activity and all ten options on each call, in the handler's
        // parameter order with activity after option0, so it can act on the whole group.
        LanguageDialogAction.onLanguageChecked(
            dialog,
            option0,
            activity,
            option1,
            option2,
            option3,
            option4,
            option5,
            option6,
            option7,
            option8,
            option9,
            buttonView,
            isChecked,
        )
    }
}
