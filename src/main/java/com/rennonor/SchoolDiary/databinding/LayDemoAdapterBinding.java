/*
 * Binds the demo adapter row layout, a LinearLayout holding six text views. Both inflate overloads
 * inflate the layout and pass it to bind. bind checks each text view in a fixed order and either
 * returns a fully populated binding or throws, naming the first missing id. The public container
 * field and the private root are the same LinearLayout, because bind takes container from the root
 * view itself rather than looking it up by id.
 */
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

public final class LayDemoAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind never searches for it, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtActivityName;

  @NonNull
  public final TextView txtActivityName1;

  @NonNull
  public final TextView txtActivityName2;

  @NonNull
  public final TextView txtActivityName3;

  @NonNull
  public final TextView txtActivityTime;

  @NonNull
  public final TextView txtChildName;

  private LayDemoAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView txtActivityName, @NonNull TextView txtActivityName1,
      @NonNull TextView txtActivityName2, @NonNull TextView txtActivityName3,
      @NonNull TextView txtActivityTime, @NonNull TextView txtChildName) {
    this.rootView = rootView;
    this.container = container;
    this.txtActivityName = txtActivityName;
    this.txtActivityName1 = txtActivityName1;
    this.txtActivityName2 = txtActivityName2;
    this.txtActivityName3 = txtActivityName3;
    this.txtActivityTime = txtActivityTime;
    this.txtChildName = txtChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDemoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDemoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the layout's own root comes
    // back and the parent only lends layout params.
    View root = inflater.inflate(R.layout.lay_demo_adapter, parent, false);
    // Needs a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDemoAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtActivityName;
      TextView txtActivityName = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityName == null) {
        break missingId;
      }

      id = R.id.txtActivityName1;
      TextView txtActivityName1 = ViewBindings.findChildViewById(rootView, id);
      // Example: if txtActivityName is present but txtActivityName1 is absent, this break leaves
      // id equal to R.id.txtActivityName1, and that is the name reported.
      if (txtActivityName1 == null) {
        break missingId;
      }

      id = R.id.txtActivityName2;
      TextView txtActivityName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityName2 == null) {
        break missingId;
      }

      id = R.id.txtActivityName3;
      TextView txtActivityName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityName3 == null) {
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

      return new LayDemoAdapterBinding((LinearLayout) rootView, container, txtActivityName,
          txtActivityName1, txtActivityName2, txtActivityName3, txtActivityTime, txtChildName);
    }
    // Reached only after a break; converts the last id tried into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
