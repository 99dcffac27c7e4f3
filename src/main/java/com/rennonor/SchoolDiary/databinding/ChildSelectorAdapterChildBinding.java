/*
 * Binds the child_selector_adapter_child layout to its ConstraintLayout root, a CheckBox and a
 * TextView. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then call bind. bind fetches both children by id and builds the binding only when
 * both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ChildSelectorAdapterChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView txtChildName;

  private ChildSelectorAdapterChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView txtChildName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.txtChildName = txtChildName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildSelectorAdapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSelectorAdapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout itself, which bind
    // needs. Adding it by hand requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_selector_adapter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSelectorAdapterChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // checkBox is checked first, so if both children are absent the error names checkBox.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.txtChildName;
      TextView txtChildName = ViewBindings.findChildViewById(rootView, id);
      if (txtChildName == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ChildSelectorAdapterChildBinding((ConstraintLayout) rootView, checkBox,
          txtChildName);
    }
    // Example message: "Missing required view with ID: <package>:id/txtChildName" when only the
    // name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
