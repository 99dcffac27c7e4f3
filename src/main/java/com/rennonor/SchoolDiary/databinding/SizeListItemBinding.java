/*
 * Binds the size_list_item layout, a RelativeLayout root holding one text view for a size value.
 * The inflate overloads build the tree and pass its root to bind. bind checks for the single
 * required child and fails with a NullPointerException naming its ID when it is absent.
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

import com.rennonor.SchoolDiary.R;

public final class SizeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sizeValue;

  private SizeListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView sizeValue) {
    this.rootView = rootView;
    this.sizeValue = sizeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root here, not parent, because attachToRoot is false. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.size_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeListItemBinding bind(@NonNull View rootView) {
    // With only one child to find, a direct null check replaces the labeled block used where
    // several views are required.
    int id = R.id.sizeValue;
    TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
    if (sizeValue == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a root of another type surfaces as
    // ClassCastException.
    return new SizeListItemBinding((RelativeLayout) rootView, sizeValue);
  }
}
