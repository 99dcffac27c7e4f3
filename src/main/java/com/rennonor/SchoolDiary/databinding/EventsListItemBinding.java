/*
 * Binds the events_list_item layout, a RelativeLayout root with two required TextViews. Both
 * inflate overloads produce the tree and call bind. bind fails fast on the first missing id, so a
 * successful binding always holds non-null views.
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

public final class EventsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id birthdayDetails and required; bind throws if the layout lacks it.
   */
  @NonNull
  public final TextView birthdayDetails;

  /**
   * Found by id textChildDetails. It is checked after birthdayDetails, so it is reported only when
   * birthdayDetails is present.
   */
  @NonNull
  public final TextView textChildDetails;

  private EventsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView birthdayDetails, @NonNull TextView textChildDetails) {
    this.rootView = rootView;
    this.birthdayDetails = birthdayDetails;
    this.textChildDetails = textChildDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets the root take layout params from that
    // parent. The single-argument overload passes null and gets none.
    View root = inflater.inflate(R.layout.events_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks birthdayDetails first, then textChildDetails. If both are missing, the exception
    // names birthdayDetails.
    missingId: {
      id = R.id.birthdayDetails;
      TextView birthdayDetails = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDetails == null) {
        break missingId;
      }

      id = R.id.textChildDetails;
      TextView textChildDetails = ViewBindings.findChildViewById(rootView, id);
      if (textChildDetails == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is some
      // other ViewGroup.
      return new EventsListItemBinding((RelativeLayout) rootView, birthdayDetails,
          textChildDetails);
    }
    // id holds whichever lookup returned null. Its resource name is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
