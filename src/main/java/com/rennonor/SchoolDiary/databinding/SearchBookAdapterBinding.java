/*
 * Binds the search_book_adapter layout to typed final fields: its RelativeLayout root holds two
 * buttons, a CardView and two text views. inflate builds the view tree and passes its root to
 * bind. bind looks up each child id and returns an instance only when all five exist; otherwise it
 * throws, naming the first absent id.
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

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class SearchBookAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the rey material Button from the imports, not android.widget.Button, and the same
   * holds for btnReserve.
   */
  @NonNull
  public final Button btnCancelReservation;

  @NonNull
  public final Button btnReserve;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtTitle;

  private SearchBookAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelReservation, @NonNull Button btnReserve,
      @NonNull CardView cardView, @NonNull TextView txtAuthor, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancelReservation = btnCancelReservation;
    this.btnReserve = btnReserve;
    this.cardView = cardView;
    this.txtAuthor = txtAuthor;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBookAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent rather than
    // the new root that bind needs. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_book_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBookAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancelReservation;
      // Lookups run in field order, so if btnReserve and txtTitle are both absent the message
      // names btnReserve.
      Button btnCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReservation == null) {
        break missingId;
      }

      id = R.id.btnReserve;
      Button btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when every child
      // was found.
      return new SearchBookAdapterBinding((RelativeLayout) rootView, btnCancelReservation,
          btnReserve, cardView, txtAuthor, txtTitle);
    }
    // Resolves the id to its package:type/entry name for the message, for example
    // com.rennonor.SchoolDiary:id/txtAuthor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
