/*
 * Gives typed access to the fourteen child views of the transaction_history_bottomsheet_view
 * layout: nine text views, two images, a card, a divider and a button. inflate builds the tree and
 * hands the root to bind, which checks each child by id in the same order as the fields are
 * declared and passes all of them to the private constructor. The first missing child stops bind
 * with a NullPointerException that names its resource id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TransactionHistoryBottomsheetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountDeatils;

  @NonNull
  public final ImageView childImage;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView childNameText;

  @NonNull
  public final TextView dateAndTime;

  /**
   * deatilView is a CardView, so card methods such as setRadius are available without a cast.
   */
  @NonNull
  public final CardView deatilView;

  /**
   * divider is typed as a plain View, so bind accepts any widget type under that id, and callers
   * get only View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView suggestedAction;

  @NonNull
  public final TextView suggestedActionText;

  @NonNull
  public final TextView transactionId;

  @NonNull
  public final TextView transactionIdText;

  /**
   * viewMore is the only Button bound here; this class sets no listener on it, so any click
   * handling comes from callers through this field.
   */
  @NonNull
  public final Button viewMore;

  private TransactionHistoryBottomsheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView amountDeatils, @NonNull ImageView childImage,
      @NonNull TextView childName, @NonNull TextView childNameText, @NonNull TextView dateAndTime,
      @NonNull CardView deatilView, @NonNull View divider, @NonNull ImageView successImage,
      @NonNull TextView suggestedAction, @NonNull TextView suggestedActionText,
      @NonNull TextView transactionId, @NonNull TextView transactionIdText,
      @NonNull Button viewMore) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountDeatils = amountDeatils;
    this.childImage = childImage;
    this.childName = childName;
    this.childNameText = childNameText;
    this.dateAndTime = dateAndTime;
    this.deatilView = deatilView;
    this.divider = divider;
    this.successImage = successImage;
    this.suggestedAction = suggestedAction;
    this.suggestedActionText = suggestedActionText;
    this.transactionId = transactionId;
    this.transactionIdText = transactionIdText;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryBottomsheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryBottomsheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the addView below does the
    // attaching, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_history_bottomsheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryBottomsheetViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Because id is assigned before each search, a break leaves it naming the failing view; if
    // childName and viewMore are both missing, the exception names childName, which is checked
    // first.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountDeatils;
      TextView amountDeatils = ViewBindings.findChildViewById(rootView, id);
      if (amountDeatils == null) {
        break missingId;
      }

      id = R.id.childImage;
      ImageView childImage = ViewBindings.findChildViewById(rootView, id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.childName;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.childNameText;
      TextView childNameText = ViewBindings.findChildViewById(rootView, id);
      if (childNameText == null) {
        break missingId;
      }

      id = R.id.dateAndTime;
      TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.deatilView;
      CardView deatilView = ViewBindings.findChildViewById(rootView, id);
      if (deatilView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Since the local is typed View, this step fails only when no view has the divider id, never
      // over its widget type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.suggestedAction;
      TextView suggestedAction = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAction == null) {
        break missingId;
      }

      id = R.id.suggestedActionText;
      TextView suggestedActionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestedActionText == null) {
        break missingId;
      }

      id = R.id.transactionId;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      id = R.id.transactionIdText;
      TextView transactionIdText = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdText == null) {
        break missingId;
      }

      id = R.id.viewMore;
      Button viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once all fourteen children are found, so a root of
      // another type fails here with ClassCastException.
      return new TransactionHistoryBottomsheetViewBinding((ConstraintLayout) rootView, amount,
          amountDeatils, childImage, childName, childNameText, dateAndTime, deatilView, divider,
          successImage, suggestedAction, suggestedActionText, transactionId, transactionIdText,
          viewMore);
    }
    // getResourceName maps the failing integer id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
