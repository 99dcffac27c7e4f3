/*
 * Holds the views of one dipercloth_list_item: a time TextView, a reason EditText, a LinearLayout,
 * and a RadioGroup with three RadioButtons. The three-argument inflate takes a parent so the
 * root's layout params are resolved against the container. bind checks all seven children before
 * it creates the holder. The group and each button are separate fields, so callers can work with
 * the group as a whole or with any single button.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DiperclothListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llDiper;

  @NonNull
  public final RadioButton radioBoilingM;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioWet;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final TextView tvTime;

  private DiperclothListItemBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReason,
      @NonNull LinearLayout llDiper, @NonNull RadioButton radioBoilingM,
      @NonNull RadioButton radioNormal, @NonNull RadioButton radioWet,
      @NonNull RadioGroup rgReason, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.llDiper = llDiper;
    this.radioBoilingM = radioBoilingM;
    this.radioNormal = radioNormal;
    this.radioWet = radioWet;
    this.rgReason = rgReason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiperclothListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root's layout_width and layout_height are not
    // applied. The three-argument form keeps them by passing the container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiperclothListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view is only measured against parent's layout params; it is
    // added below only on request. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dipercloth_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiperclothListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.etReason;
      // Each child is searched for below rootView in field order. The first null ends the block
      // with id still naming that view; for example, a missing radioNormal leaves id equal to
      // R.id.radioNormal for the message below.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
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

      id = R.id.rgReason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A different root type fails with
      // ClassCastException rather than the missing-view error.
      return new DiperclothListItemBinding((RelativeLayout) rootView, etReason, llDiper,
          radioBoilingM, radioNormal, radioWet, rgReason, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
