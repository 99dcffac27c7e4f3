/*
 * Holds direct references to the views of the dc_diper_adapter layout, so callers can use them
 * without repeated ID lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each child by ID and passes them all to the private constructor, and it can
 * also be called alone on a tree that is already inflated. After that, the object is only read
 * through its final fields, and getRoot returns the same LinearLayout on every call.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

/**
 * Instances come only from bind, so every public field refers to a view that was present when the
 * object was built.
 */
public final class DcDiperAdapterBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts it to LinearLayout, so getRoot can return that
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final LinearLayout llDiper;

  @NonNull
  public final RadioButton radioBoilingM;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioWet;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final RadioGroup rgDiperUsed;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final TextView tvDiperUsed;

  @NonNull
  public final TextView tvTime;

  private DcDiperAdapterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout buttonLayout,
      @NonNull LinearLayout llDiper, @NonNull RadioButton radioBoilingM,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioNormal,
      @NonNull RadioButton radioWet, @NonNull RadioButton radioYes, @NonNull Button removeButton,
      @NonNull RadioGroup rgDiperUsed, @NonNull RadioGroup rgReason, @NonNull TextView tvDiperUsed,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.llDiper = llDiper;
    this.radioBoilingM = radioBoilingM;
    this.radioNo = radioNo;
    this.radioNormal = radioNormal;
    this.radioWet = radioWet;
    this.radioYes = radioYes;
    this.removeButton = removeButton;
    this.rgDiperUsed = rgDiperUsed;
    this.rgReason = rgReason;
    this.tvDiperUsed = tvDiperUsed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcDiperAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from any container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcDiperAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent, which bind needs; the parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.dc_diper_adapter, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcDiperAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup so that, after a break out of this block, it holds the ID whose
    // view was absent; for example, if radioNo is missing, the three earlier lookups succeed and
    // the break leaves id equal to R.id.radioNo.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.llDiper;
      LinearLayout llDiper = ViewBindings.findChildViewById(rootView, id);
      if (llDiper == null) {
        break missingId;
      }

      id = R.id.radioBoilingM;
      RadioButton radioBoilingM = ViewBindings.findChildViewById(rootView, id);
      if (radioBoilingM == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioNormal;
      RadioButton radioNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioNormal == null) {
        break missingId;
      }

      id = R.id.radioWet;
      RadioButton radioWet = ViewBindings.findChildViewById(rootView, id);
      if (radioWet == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.rgDiperUsed;
      RadioGroup rgDiperUsed = ViewBindings.findChildViewById(rootView, id);
      if (rgDiperUsed == null) {
        break missingId;
      }

      id = R.id.rgReason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.tvDiperUsed;
      TextView tvDiperUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDiperUsed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DcDiperAdapterBinding((LinearLayout) rootView, buttonLayout, llDiper,
          radioBoilingM, radioNo, radioNormal, radioWet, radioYes, removeButton, rgDiperUsed,
          rgReason, tvDiperUsed, tvTime);
    }
    // Turns the numeric ID into its resource name, which in the radioNo case ends in id/radioNo,
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
