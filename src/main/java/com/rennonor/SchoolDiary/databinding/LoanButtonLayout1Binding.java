/*
 * Gives typed, non-null references to the eight required child views of the loan_button_layout_1
 * layout, rooted at a RelativeLayout. inflate builds the tree and passes it to bind, and bind can
 * also wrap a tree that already exists. bind looks the views up in a fixed order and constructs
 * the binding only when all of them are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

/**
 * Built only by bind, so every field holds a found view.
 */
public final class LoanButtonLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The imported com.rey.material Button, not the platform Button, so the view with id btnGo in
   * the layout must be of that class for the lookup's cast to succeed.
   */
  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPoweredBy;

  /**
   * Only stores the references; bind has already checked that each one exists.
   */
  private LoanButtonLayout1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnGo,
      @NonNull TextView info, @NonNull TextView infoText, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layout1, @NonNull ImageView logo, @NonNull TextView title,
      @NonNull TextView tvPoweredBy) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.info = info;
    this.infoText = infoText;
    this.layout = layout;
    this.layout1 = layout1;
    this.logo = logo;
    this.title = title;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanButtonLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanButtonLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.loan_button_layout_1, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanButtonLayout1Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id of the failed lookup is still available after a
    // break.
    int id;
    // Any failed check breaks out here, skipping the constructor call and reaching the throw.
    missingId: {
      // The order of checks fixes which id is reported: with both info and logo missing, info is
      // named because it is checked first.
      id = R.id.btnGo;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The two layout lookups, layout and layout1, are separate ids; each must be a
      // RelativeLayout, or the cast in the lookup throws ClassCastException.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the cast requires the root passed to bind to be
      // a RelativeLayout.
      return new LoanButtonLayout1Binding((RelativeLayout) rootView, btnGo, info, infoText, layout,
          layout1, logo, title, tvPoweredBy);
    }
    // getResourceName gives the package:type/entry form, so a missing tvPoweredBy yields a message
    // ending in id/tvPoweredBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
