package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * View binding for the `navigation_view_users_header` layout. Holds direct references to the
 * views of that layout so they can be used without `findViewById()` calls.
 */
public final class NavigationViewUsersHeaderBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the ID `groupIndicator`.
   */
  @NonNull
  public final ImageView groupIndicator;

  /**
   * The view with the ID `name`.
   */
  @NonNull
  public final TextView name;

  /**
   * The view with the ID `schoolName`.
   */
  @NonNull
  public final TextView schoolName;

  /**
   * The card that holds the user's avatar.
   */
  @NonNull
  public final CardView userAvatarCard;

  /**
   * The image view that shows the user's avatar.
   */
  @NonNull
  public final ImageView userAvatarImage;

  /**
   * The view with the ID `userRole`.
   */
  @NonNull
  public final TextView userRole;

  /**
   * Used by `bind` to create the binding object.
   *
   * @param rootView               The root view of the layout.
   * @param groupIndicator         The `ImageView` for the group indicator.
   * @param name                   The `TextView` for the name.
   * @param schoolName             The `TextView` for the school name.
   * @param userAvatarCard         The `CardView` for the user avatar.
   * @param userAvatarImage        The `ImageView` for the user avatar image.
   * @param userRole               The `TextView` for the user role.
   */
  private NavigationViewUsersHeaderBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView groupIndicator, @NonNull TextView name,
                                           @NonNull TextView schoolName, @NonNull CardView userAvatarCard,
                                           @NonNull ImageView userAvatarImage, @NonNull TextView userRole) {
    this.rootView = rootView;
    this.groupIndicator = groupIndicator;
    this.name = name;
    this.schoolName = schoolName;
    this.userAvatarCard = userAvatarCard;
    this.userAvatarImage = userAvatarImage;
    this.userRole = userRole;
  }

  /**
   * @return the root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @param layoutInflater the layout inflater to inflate the view hierarchy.
   * @return a new binding for the inflated layout.
   */
  @NonNull
  public static NavigationViewUsersHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the layout with `viewGroup` as its would-be parent, so the root gets layout params of
   * that parent's type, and then binds its views. `viewGroup` must not be null when
   * `attachToViewGroup` is true.
   */
  @NonNull
  public static NavigationViewUsersHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    // Passes false so the inflater returns the inflated root rather than `viewGroup`, since `bind`
    // needs that root. Attaching is then done by hand below.
    View view = layoutInflater.inflate(R.layout.navigation_view_users_header, viewGroup, false);
    if(attachToViewGroup){
      viewGroup.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the views of an inflated `navigation_view_users_header` layout.
   * Throws a `NullPointerException` naming the first required view that is missing.
   */
  @NonNull
  public static NavigationViewUsersHeaderBinding bind(@NonNull View view) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first one in this
      // order is reported.
      id = R.id.groupIndicator;
      ImageView groupIndicator = ViewBindings.findChildViewById(view, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(view, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(view, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.userAvatarCard;
      CardView userAvatarCard = ViewBindings.findChildViewById(view, id);
      if (userAvatarCard == null) {
        break missingId;
      }

      id = R.id.userAvatarImage;
      ImageView userAvatarImage = ViewBindings.findChildViewById(view, id);
      if (userAvatarImage == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(view, id);
      if (userRole == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws `ClassCastException` if the root
      // is not a `ConstraintLayout`.
      return new NavigationViewUsersHeaderBinding((ConstraintLayout) view, groupIndicator, name,
          schoolName, userAvatarCard, userAvatarImage, userRole);
    }
    // Turns the ID into its full resource name for the message, in the form
    // `com.rennonor.SchoolDiary:id/userRole`.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
