package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * View binding for the `navigation_view_users_item` layout. Gives direct access to its
 * `name` and `schoolName` `TextView`s.
 *
 * @see ViewBinding
 */
public final class NavigationViewUsersItemBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the ID `name`.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView schoolName;

  /**
   * Private, so instances come only from `bind`, which has already checked every view for null.
   */
  private NavigationViewUsersItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
                                         @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.name = name;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the `navigation_view_users_item` layout without a parent and passes the resulting
   * view hierarchy to `bind`.
   *
   * @param inflater The `LayoutInflater` used to inflate the layout.
   * @return A new instance of `NavigationViewUsersItemBinding` with the inflated views bound.
   */
  @NonNull
  public static NavigationViewUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public static NavigationViewUsersItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attach false, the inflater returns the
    // inflated root itself, which is added to `parent` afterwards when requested. `parent` must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.navigation_view_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewUsersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `id` is updated before each lookup so the message below names the first missing view.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `LinearLayout`.
      return new NavigationViewUsersItemBinding((LinearLayout) rootView, name, schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
