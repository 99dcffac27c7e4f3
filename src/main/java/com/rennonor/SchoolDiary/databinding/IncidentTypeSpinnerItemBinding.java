/*
 * Wraps a spinner item layout whose root is itself its only text view, so binding needs no child
 * lookups.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

public final class IncidentTypeSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root; bind assigns the cast root to both fields.
   */
  @NonNull
  public final TextView textItem;

  private IncidentTypeSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentTypeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentTypeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; a true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.incident_type_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentTypeSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is on the argument itself, which throws with
    // the message "rootView" when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; another type throws ClassCastException.
    TextView textItem = (TextView) rootView;

    return new IncidentTypeSpinnerItemBinding((TextView) rootView, textItem);
  }
}
