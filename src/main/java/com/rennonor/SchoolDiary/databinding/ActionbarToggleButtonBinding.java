/*
 * Binds the actionbar_toggle_button layout to a single typed Switch field. inflate creates the
 * tree and hands it to bind, which looks up the one child by id. Because there is only one view,
 * bind checks it directly instead of breaking out of a labeled block, throwing a
 * NullPointerException with the resource name if it is absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Switch;
import com.rennonor.SchoolDiary.R;

public final class ActionbarToggleButtonBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch toggleButton;

  private ActionbarToggleButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch toggleButton) {
    this.rootView = rootView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. With attachToParent true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarToggleButtonBinding bind(@NonNull View rootView) {
    int id = R.id.toggleButton;
    Switch toggleButton = ViewBindings.findChildViewById(rootView, id);
    if (toggleButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root of actionbar_toggle_button must be a RelativeLayout, or this cast throws
    // ClassCastException.
    return new ActionbarToggleButtonBinding((RelativeLayout) rootView, toggleButton);
  }
}
