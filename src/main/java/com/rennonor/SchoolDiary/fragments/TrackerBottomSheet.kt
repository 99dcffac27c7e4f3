/*
 * Shows a bottom sheet with a call button that opens the phone dialer for a number and a cancel
 * button that closes the dialog. The layout is built in setupDialog, not onCreateView. Once the
 * content is set, the sheet's BottomSheetBehavior gets a callback that dismisses the fragment on
 * most state changes. onCreate closes the sheet first when no number was given.
 */
package com.rennonor.SchoolDiary.fragments

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennonor.SchoolDiary.R

/**
 * The number to dial is fixed when the sheet is constructed; the dialer is started from the
 * sheet's own context. The default value lets the fragment manager recreate the sheet, which
 * then has no number and closes itself.
 */
class TrackerBottomSheet(private val number: String = "") :
    BottomSheetDialogFragment() {

    // Every state except dragging closes the sheet.
    private val mBottomSheetBehaviorCallback: BottomSheetCallback =
        object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The when has no else, so any state without a branch leaves the sheet as it is.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        this@TrackerBottomSheet.dismiss()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        this@TrackerBottomSheet.dismiss()
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> this@TrackerBottomSheet.dismiss()
                    BottomSheetBehavior.STATE_SETTLING -> {
                        this@TrackerBottomSheet.dismiss()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty number, which is the default, ends the sheet before any view is set up.
        if (number.isEmpty()) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the base view unchanged; the visible content comes from setupDialog instead.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Inflated with no parent, so the view gets its layout params only when setContentView
        // places it.
        val contentView = View.inflate(context, R.layout.call_view, null)
        val btn_call = contentView.findViewById<View>(R.id.btn_call) as Button
        val btn_cancel = contentView.findViewById<View>(R.id.btn_cancel) as Button
        btn_call.setOnClickListener {
            // Perform action on click
            Log.d("BottoShhet", "mobileNumber===" + number)
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // the number is appended to "tel:" as given.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))
            // requireContext throws if the fragment is no longer attached when the button is
            // tapped.
            requireContext().startActivity(callIntent)
        }
        btn_cancel.setOnClickListener {
            // Perform action on click
            dialog.dismiss()
        }

        // This must run before the parent lookup below, because setContentView is what puts the
        // view inside the sheet's CoordinatorLayout container.
        dialog.setContentView(contentView)

        // The cast to CoordinatorLayout.LayoutParams fails if the parent is not a
        // CoordinatorLayout child.
        val params = (contentView.parent as View).layoutParams
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior
        // The callback is attached only when the parent's behavior is a BottomSheetBehavior.
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            (behavior as BottomSheetBehavior<View?>)!!.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }
    }


    }
