/*
 * Shows a dialog that can't be cancelled, has a transparent background and displays a message from
 * the caller, then dismisses it later. Each showDialog call builds a new Dialog, and hideDialog
 * dismisses the one built most recently.
 */
package com.rennonor.SchoolDiary.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.rey.material.app.Dialog
import com.rennonor.SchoolDiary.R

class LoadingDialogBar(val context: Context) {
  private lateinit var dialog: Dialog

  fun showDialog(text: String) {
    dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_view)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.findViewById<TextView>(R.id.tv_text)!!.text = text
    dialog.cancelable(false)
    dialog.create()
    dialog.show()
  }

  /**
   * Call showDialog first, because the lateinit dialog field is unset before that and reading it
   * throws.
   */
  fun hideDialog() {
    dialog.dismiss()
  }
}
