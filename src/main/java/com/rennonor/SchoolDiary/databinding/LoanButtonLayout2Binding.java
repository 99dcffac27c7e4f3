/*
 * Wraps the loan_button_layout_2 layout in a typed holder whose public fields point at a button,
 * two text views and two relative layouts under a RelativeLayout root. The inflate overloads build
 * the view tree and always finish in bind. Callers can also pass bind a tree they already have.
 * bind looks up each required child and throws at the first one it cannot find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class LoanButtonLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGo2;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView tvPoweredBy;

  private LoanButtonLayout2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnGo2,
      @NonNull TextView infoText, @NonNull RelativeLayout layout, @NonNull RelativeLayout layout1,
      @NonNull TextView tvPoweredBy) {
    this.rootView = rootView;
    this.btnGo2 = btnGo2;
    this.infoText = infoText;
    this.layout = layout;
    this.layout1 = layout1;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanButtonLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanButtonLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives this layout's own root; a non-null parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.loan_button_layout_2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanButtonLayout2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order; e.g. if btnGo2 is found but infoText is not, id still holds
    // R.id.infoText when the block is left, so the message names infoText.
    missingId: {
      id = R.id.btnGo2;
      Button btnGo2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGo2 == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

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

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new LoanButtonLayout2Binding((RelativeLayout) rootView, btnGo2, infoText, layout,
          layout1, tvPoweredBy);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
