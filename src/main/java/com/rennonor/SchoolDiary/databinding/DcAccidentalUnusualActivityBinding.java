/*
 * Binds the views of the dc_accidental_unusual_activity layout: three EditText fields, three
 * ImageViews, a LinearLayout container and a ProgressView under a LinearLayout root. The inflate
 * overloads build the tree and call bind. bind looks up the eight children in a fixed order and
 * passes them to the private constructor. If any child is absent, bind throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class DcAccidentalUnusualActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the incoming view to LinearLayout, so any
   * other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * etActionTaken, etDescription and etLocation are the editable views; each is found and checked
   * separately in bind.
   */
  @NonNull
  public final EditText etActionTaken;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final ProgressView progressView;

  /**
   * removeAction, removeDescription and removeLocation are plain ImageViews; this class ties no
   * behaviour to them.
   */
  @NonNull
  public final ImageView removeAction;

  @NonNull
  public final ImageView removeDescription;

  @NonNull
  public final ImageView removeLocation;

  /**
   * Reached only from bind once all eight lookups have succeeded, so every argument is non-null.
   */
  private DcAccidentalUnusualActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActionTaken, @NonNull EditText etDescription,
      @NonNull EditText etLocation, @NonNull LinearLayout middleContainer,
      @NonNull ProgressView progressView, @NonNull ImageView removeAction,
      @NonNull ImageView removeDescription, @NonNull ImageView removeLocation) {
    this.rootView = rootView;
    this.etActionTaken = etActionTaken;
    this.etDescription = etDescription;
    this.etLocation = etLocation;
    this.middleContainer = middleContainer;
    this.progressView = progressView;
    this.removeAction = removeAction;
    this.removeDescription = removeDescription;
    this.removeLocation = removeLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are discarded during inflation.
   */
  @NonNull
  public static DcAccidentalUnusualActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching is done by addView
   * afterwards so that bind receives the layout's own root. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static DcAccidentalUnusualActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_accidental_unusual_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout without removeDescription passes the first six lookups, leaves id at
   * R.id.removeDescription and throws with that name; removeLocation is then never searched.
   */
  @NonNull
  public static DcAccidentalUnusualActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is set before each search, so the code after the block always reports the lookup that
    // broke out.
    missingId: {
      id = R.id.etActionTaken;
      EditText etActionTaken = ViewBindings.findChildViewById(rootView, id);
      if (etActionTaken == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.removeAction;
      ImageView removeAction = ViewBindings.findChildViewById(rootView, id);
      if (removeAction == null) {
        break missingId;
      }

      id = R.id.removeDescription;
      ImageView removeDescription = ViewBindings.findChildViewById(rootView, id);
      if (removeDescription == null) {
        break missingId;
      }

      id = R.id.removeLocation;
      ImageView removeLocation = ViewBindings.findChildViewById(rootView, id);
      if (removeLocation == null) {
        break missingId;
      }

      // All lookups have returned views at this point; the LinearLayout cast is the last check
      // that can fail.
      return new DcAccidentalUnusualActivityBinding((LinearLayout) rootView, etActionTaken,
          etDescription, etLocation, middleContainer, progressView, removeAction, removeDescription,
          removeLocation);
    }
    // The numeric id is turned into its resource name here so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
