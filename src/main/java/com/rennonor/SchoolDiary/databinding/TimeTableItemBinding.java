/*
 * Gives typed access to the views of the time_table_item layout. Either inflate overload builds
 * the view tree from that layout and passes its root to bind, which finds ten child views by id in
 * a fixed order and hands them, with the root, to the private constructor. If any child is absent,
 * bind throws a NullPointerException naming its resource id, so an instance exists only when every
 * field holds a view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TimeTableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final RelativeLayout linearLayout3;

  @NonNull
  public final TextView txtBreak;

  @NonNull
  public final TextView txtBreakTime;

  @NonNull
  public final TextView txtStaff;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtTime;

  private TimeTableItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull RelativeLayout linearLayout1,
      @NonNull RelativeLayout linearLayout2, @NonNull RelativeLayout linearLayout3,
      @NonNull TextView txtBreak, @NonNull TextView txtBreakTime, @NonNull TextView txtStaff,
      @NonNull TextView txtSubject, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.txtBreak = txtBreak;
    this.txtBreakTime = txtBreakTime;
    this.txtStaff = txtStaff;
    this.txtSubject = txtSubject;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params; attaching stays
    // false here and is done by addView below. With attachToParent true the parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.time_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTableItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each step writes its id before searching, so when a break leaves this labeled block, id
    // still holds the id of the view that was not found and no later lookup runs.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      // For example, if card_view is absent, the break happens here with id equal to
      // R.id.card_view, and none of the other nine lookups are made.
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      RelativeLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.txtBreak;
      TextView txtBreak = ViewBindings.findChildViewById(rootView, id);
      if (txtBreak == null) {
        break missingId;
      }

      id = R.id.txtBreakTime;
      TextView txtBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBreakTime == null) {
        break missingId;
      }

      id = R.id.txtStaff;
      TextView txtStaff = ViewBindings.findChildViewById(rootView, id);
      if (txtStaff == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found; a root of
      // another type throws ClassCastException at this point.
      return new TimeTableItemBinding((RelativeLayout) rootView, cardView, imageView,
          linearLayout1, linearLayout2, linearLayout3, txtBreak, txtBreakTime, txtStaff,
          txtSubject, txtTime);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the id as written in resources rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
