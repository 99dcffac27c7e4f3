/*
 * Shows a one-off confirmation whose title is message. Each call to show inflates a fresh view and
 * dialog, so one ConfirmDialog can be shown again.
 */
package com.rennonor.SchoolDiary.dialogs

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.rennonor.SchoolDiary.databinding.StoreConfirmationDialogBinding

/**
 * Asks the user to confirm the message; proceeding runs onConfirm, cancelling only closes it.
 */
class ConfirmDialog(private val message: String) {

    fun show(activity: FragmentActivity, onConfirm: () -> Unit) {
        val binding = StoreConfirmationDialogBinding.inflate(activity.layoutInflater)
        binding.textTitle.text = message
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        // The dialog is dismissed before onConfirm runs, so a callback that opens another dialog
        // or finishes the activity does not leave this one showing.
        binding.buttonProceed.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        binding.buttonCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
