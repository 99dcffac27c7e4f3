/*
 * Binds the fees_list_item_change1 layout, whose root must be a RelativeLayout, to final
 * references for seven child views: five TextViews, one nested RelativeLayout and one Button. Both
 * inflate methods end in bind, which can also be given a tree inflated elsewhere. bind checks each
 * view in turn and throws a NullPointerException naming the first absent ID, so a returned binding
 * holds no null view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class FeesListItemChange1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayFormat;

  @NonNull
  public final RelativeLayout layout;

  /**
   * This payNow is an android.widget.Button, whereas FeesListItemBinding types its payNow as the
   * com.rey.material Button. The two fields therefore have different classes, and the layout must
   * declare the class used here.
   */
  @NonNull
  public final Button payNow;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvTerm;

  private FeesListItemChange1Binding(@NonNull RelativeLayout rootView, @NonNull TextView dayFormat,
      @NonNull RelativeLayout layout, @NonNull Button payNow, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvPaid, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.dayFormat = dayFormat;
    this.layout = layout;
    this.payNow = payNow;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvPaid = tvPaid;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesListItemChange1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesListItemChange1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so bind always gets the layout's root, and a given parent
    // only supplies layout params. attachToParent true then adds the root by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fees_list_item_change1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesListItemChange1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so on a break it still holds the ID that failed. With
    // dayFormat and layout present but payNow absent, for example, the message names
    // "<package>:id/payNow", and the four TextViews after it go unchecked.
    missingId: {
      id = R.id.dayFormat;
      TextView dayFormat = ViewBindings.findChildViewById(rootView, id);
      if (dayFormat == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.payNow;
      Button payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // This cast throws ClassCastException instead of the missing-view exception if the root is
      // not a RelativeLayout.
      return new FeesListItemChange1Binding((RelativeLayout) rootView, dayFormat, layout, payNow,
          tvAmount, tvDate, tvPaid, tvTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
