/*
 * Gives typed access to the views of the transaction_history_adapter layout: amount, date and
 * time, profile image, more info, name and status. Both inflate overloads end in bind, which finds
 * the six children by id in order and builds the binding, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TransactionHistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView dateAndTime;

  /**
   * imgProfile is the only ImageView here; the other five children are TextViews, so text can be
   * set on them without a cast.
   */
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private TransactionHistoryAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView dateAndTime, @NonNull ImageView imgProfile, @NonNull TextView moreInfo,
      @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.dateAndTime = dateAndTime;
    this.imgProfile = imgProfile;
    this.moreInfo = moreInfo;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching to it is a separate addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.transaction_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Every lookup sets id first, so a break leaves id pointing at the missing view: with
    // dateAndTime absent, id is R.id.dateAndTime and imgProfile is never searched for.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.dateAndTime;
      TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new TransactionHistoryAdapterBinding((ConstraintLayout) rootView, amount, dateAndTime,
          imgProfile, moreInfo, name, status);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
