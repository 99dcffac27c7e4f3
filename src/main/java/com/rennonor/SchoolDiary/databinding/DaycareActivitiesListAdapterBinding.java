/*
 * Binds the daycare_activities_list_adapter layout, whose ConstraintLayout root also serves as the
 * container field. Because of that, bind searches only for the three text views: txtActivityName,
 * txtActivityTime and txtChildName. inflate builds the layout, optionally adds it to a parent, and
 * hands it to bind. bind returns a holder once all three text views are found, and otherwise
 * throws with the missing view's name.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DaycareActivitiesListAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtActivityName;

  @NonNull
  public final TextView txtActivityTime;

  @NonNull
  public final TextView txtChildName;

  private DaycareActivitiesListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtActivityName,
      @NonNull TextView txtActivityTime, @NonNull TextView txtChildName) {
    this.rootView = rootView;
    this.container = container;
    this.txtActivityName = txtActivityName;
    this.txtActivityTime = txtActivityTime;
    this.txtChildName = txtChildName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareActivitiesListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareActivitiesListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding to the parent happens only through the check below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.daycare_activities_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareActivitiesListAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as the container without any search, so this step can never take the
      // missing-ID path. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each search so a break leaves it naming the missing text view. For
      // example, if txtActivityName exists but txtActivityTime does not, id ends as
      // R.id.txtActivityTime.
      id = R.id.txtActivityName;
      TextView txtActivityName = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityName == null) {
        break missingId;
      }

      id = R.id.txtActivityTime;
      TextView txtActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityTime == null) {
        break missingId;
      }

      id = R.id.txtChildName;
      TextView txtChildName = ViewBindings.findChildViewById(rootView, id);
      if (txtChildName == null) {
        break missingId;
      }

      return new DaycareActivitiesListAdapterBinding((ConstraintLayout) rootView, container,
          txtActivityName, txtActivityTime, txtChildName);
    }
    // Only the three text-view lookups can reach this line, so the reported name is always one of
    // those IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
