/*
 * Binds the rank_dialog layout. inflate builds the tree and passes it to bind, which looks up the
 * four required views in order. bind either throws a NullPointerException naming the first missing
 * id or hands the views, with the LinearLayout root, to the private constructor.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class RankDialogBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the rey material Button type imported above, as is rankDialogButton, not
   * android.widget.Button.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RatingBar dialogRatingbar;

  @NonNull
  public final Button rankDialogButton;

  @NonNull
  public final TextView rankDialogText;

  private RankDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull RatingBar dialogRatingbar, @NonNull Button rankDialogButton,
      @NonNull TextView rankDialogText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogRatingbar = dialogRatingbar;
    this.rankDialogButton = rankDialogButton;
    this.rankDialogText = rankDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static RankDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rank_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Checked in the order btnCancel, dialog_ratingbar, rank_dialog_button, rank_dialog_text; the
    // first null ends the block.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ratingbar;
      RatingBar dialogRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingbar == null) {
        break missingId;
      }

      id = R.id.rank_dialog_button;
      Button rankDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogButton == null) {
        break missingId;
      }

      id = R.id.rank_dialog_text;
      TextView rankDialogText = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogText == null) {
        break missingId;
      }

      return new RankDialogBinding((LinearLayout) rootView, btnCancel, dialogRatingbar,
          rankDialogButton, rankDialogText);
    }
    // Reached only after a break. A layout without the rating bar yields a message ending in
    // id/dialog_ratingbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
