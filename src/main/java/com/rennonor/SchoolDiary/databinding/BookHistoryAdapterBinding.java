/*
 * Holds the views of one book_history_adapter tree, whose root is a RelativeLayout holding a
 * CardView and ten TextViews. inflate creates that tree from the layout resource and hands it to
 * bind. bind looks up each child by id in a fixed order and either builds the binding with all
 * eleven references or throws, naming the first id it could not find. The caller then reads or
 * sets the text through the public fields and gets the top view from getRoot.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class BookHistoryAdapterBinding implements ViewBinding {
  /**
   * Private so the typed root is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.card_view, so the field name and the resource entry name differ, and an error
   * message shows the underscore form.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fineValue;

  @NonNull
  public final TextView issuedOnValue;

  @NonNull
  public final TextView returnOnValue;

  @NonNull
  public final TextView returnedOnValue;

  @NonNull
  public final TextView titleValue;

  @NonNull
  public final TextView txtFine;

  @NonNull
  public final TextView txtIssuedOn;

  /**
   * The names txtRetunOn and txtRetunedOn match the resource ids looked up in bind, so renaming
   * one side alone breaks the lookup.
   */
  @NonNull
  public final TextView txtRetunOn;

  @NonNull
  public final TextView txtRetunedOn;

  private BookHistoryAdapterBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView fineValue, @NonNull TextView issuedOnValue,
      @NonNull TextView returnOnValue, @NonNull TextView returnedOnValue,
      @NonNull TextView titleValue, @NonNull TextView txtFine, @NonNull TextView txtIssuedOn,
      @NonNull TextView txtRetunOn, @NonNull TextView txtRetunedOn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fineValue = fineValue;
    this.issuedOnValue = issuedOnValue;
    this.returnOnValue = returnOnValue;
    this.returnedOnValue = returnedOnValue;
    this.titleValue = titleValue;
    this.txtFine = txtFine;
    this.txtIssuedOn = txtIssuedOn;
    this.txtRetunOn = txtRetunOn;
    this.txtRetunedOn = txtRetunedOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it to build layout params for the root, but attaching
    // waits for the check below.
    View root = inflater.inflate(R.layout.book_history_adapter, parent, false);
    // A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookHistoryAdapterBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the exception can name the missing view.
    int id;
    // The first lookup that returns null leaves the block, so later ids are never searched and id
    // keeps the failing value.
    missingId: {
      // The lookups run alphabetically by id name, starting with card_view. If both fineValue and
      // txtFine are missing, the throw names fineValue.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fineValue;
      TextView fineValue = ViewBindings.findChildViewById(rootView, id);
      if (fineValue == null) {
        break missingId;
      }

      id = R.id.issuedOnValue;
      TextView issuedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (issuedOnValue == null) {
        break missingId;
      }

      id = R.id.returnOnValue;
      TextView returnOnValue = ViewBindings.findChildViewById(rootView, id);
      if (returnOnValue == null) {
        break missingId;
      }

      id = R.id.returnedOnValue;
      TextView returnedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (returnedOnValue == null) {
        break missingId;
      }

      id = R.id.titleValue;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.txtFine;
      TextView txtFine = ViewBindings.findChildViewById(rootView, id);
      if (txtFine == null) {
        break missingId;
      }

      id = R.id.txtIssuedOn;
      TextView txtIssuedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedOn == null) {
        break missingId;
      }

      id = R.id.txtRetunOn;
      TextView txtRetunOn = ViewBindings.findChildViewById(rootView, id);
      if (txtRetunOn == null) {
        break missingId;
      }

      id = R.id.txtRetunedOn;
      TextView txtRetunedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtRetunedOn == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeed. A root that is not a
      // RelativeLayout still throws ClassCastException here.
      return new BookHistoryAdapterBinding((RelativeLayout) rootView, cardView, fineValue,
          issuedOnValue, returnOnValue, returnedOnValue, titleValue, txtFine, txtIssuedOn,
          txtRetunOn, txtRetunedOn);
    }
    // Converts the numeric id to its full resource name, including the package and type, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
