/*
 * Wraps the daycare_multiple_select_child_fragment layout so callers get typed references to its
 * button, its text view and its RelativeLayout root without calling findViewById themselves. Both
 * inflate overloads end in bind. bind resolves each child once, checks that it is present and
 * builds the immutable holder, and getRoot then hands back the inflated tree.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DaycareMultipleSelectChildFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnItemSelected;

  /**
   * Points at the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtSelectedChild;

  private DaycareMultipleSelectChildFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnItemSelected, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView txtSelectedChild) {
    this.rootView = rootView;
    this.btnItemSelected = btnItemSelected;
    this.relativeLayout = relativeLayout;
    this.txtSelectedChild = txtSelectedChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareMultipleSelectChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareMultipleSelectChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attachment is left to
    // the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.daycare_multiple_select_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareMultipleSelectChildFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnItemSelected;
      Button btnItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnItemSelected == null) {
        break missingId;
      }

      // The cast comes after the button check, so a missing button is reported as a missing view
      // before a root that is not a RelativeLayout can fail with ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.txtSelectedChild;
      TextView txtSelectedChild = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedChild == null) {
        break missingId;
      }

      return new DaycareMultipleSelectChildFragmentBinding((RelativeLayout) rootView,
          btnItemSelected, relativeLayout, txtSelectedChild);
    }
    // If only txtSelectedChild is absent, id still holds R.id.txtSelectedChild here, so the
    // message names that view in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
