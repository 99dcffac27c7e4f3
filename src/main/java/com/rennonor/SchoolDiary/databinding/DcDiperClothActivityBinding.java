/*
 * Binds the dc_diper_cloth_activity layout: inflate creates the view tree, bind finds its twelve
 * required children, and the private constructor stores them with the LinearLayout root. Callers
 * then reach the two ListViews, the ProgressView, the ViewFlipper and the TextViews through final
 * fields instead of calling findViewById.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Every public field is non-null because the only constructor is private and is called from bind
 * only after each lookup has succeeded.
 */
public final class DcDiperClothActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout to match the cast in bind and the return type
   * of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listCloths;

  @NonNull
  public final ListView listDipers;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llProvided;

  @NonNull
  public final LinearLayout llUsed;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView providedText;

  @NonNull
  public final TextView tvProvided;

  @NonNull
  public final TextView tvSelectrecipients;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView usedText;

  @NonNull
  public final ViewFlipper viewFlipper;

  private DcDiperClothActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listCloths, @NonNull ListView listDipers, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llProvided, @NonNull LinearLayout llUsed,
      @NonNull ProgressView progressView, @NonNull TextView providedText,
      @NonNull TextView tvProvided, @NonNull TextView tvSelectrecipients, @NonNull TextView tvUsed,
      @NonNull TextView usedText, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.listCloths = listCloths;
    this.listDipers = listDipers;
    this.llDetails = llDetails;
    this.llProvided = llProvided;
    this.llUsed = llUsed;
    this.progressView = progressView;
    this.providedText = providedText;
    this.tvProvided = tvProvided;
    this.tvSelectrecipients = tvSelectrecipients;
    this.tvUsed = tvUsed;
    this.usedText = usedText;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcDiperClothActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach give a detached root with no parent-derived layout
    // parameters; the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcDiperClothActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach true would return the parent, not
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.dc_diper_cloth_activity, parent, false);
    // addView runs after inflation only on request, and a null parent with attachToParent true
    // fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcDiperClothActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Leaving this block by break skips the return, so control reaches the error code below only
    // when some lookup returned null, with id still naming that lookup.
    missingId: {
      id = R.id.listCloths;
      ListView listCloths = ViewBindings.findChildViewById(rootView, id);
      if (listCloths == null) {
        break missingId;
      }

      id = R.id.listDipers;
      ListView listDipers = ViewBindings.findChildViewById(rootView, id);
      if (listDipers == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llProvided;
      LinearLayout llProvided = ViewBindings.findChildViewById(rootView, id);
      if (llProvided == null) {
        break missingId;
      }

      id = R.id.llUsed;
      LinearLayout llUsed = ViewBindings.findChildViewById(rootView, id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.providedText;
      TextView providedText = ViewBindings.findChildViewById(rootView, id);
      if (providedText == null) {
        break missingId;
      }

      id = R.id.tvProvided;
      TextView tvProvided = ViewBindings.findChildViewById(rootView, id);
      if (tvProvided == null) {
        break missingId;
      }

      // The field is tvSelectrecipients but the layout ID is tv_selectrecipients; renaming the ID
      // in the layout requires changing this constant, and a mismatch surfaces as the missing-view
      // exception.
      id = R.id.tv_selectrecipients;
      TextView tvSelectrecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectrecipients == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.usedText;
      TextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      // Likewise, the view_flipper ID maps to the viewFlipper field.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so swapping
      // two ListViews or TextViews would compile but bind the wrong views.
      return new DcDiperClothActivityBinding((LinearLayout) rootView, listCloths, listDipers,
          llDetails, llProvided, llUsed, progressView, providedText, tvProvided, tvSelectrecipients,
          tvUsed, usedText, viewFlipper);
    }
    // For example, if progressView is absent, the five lookups before it succeed, id holds
    // R.id.progressView, and the thrown message ends in id/progressView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
