/*
 * Wraps the select_learning_outcome_one_tab layout in an object whose final fields point straight
 * at its seven child views, so callers skip repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by ID and either returns a filled binding
 * or throws if any child is absent. A tree that is already inflated can go to bind directly.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class SelectLearningOutcomeOneTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count1;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout imageLayout1;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final RelativeLayout textLayout1;

  @NonNull
  public final View view1;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each view is non-null.
   */
  private SelectLearningOutcomeOneTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView count1, @NonNull ImageView image1, @NonNull RelativeLayout imageLayout1,
      @NonNull RelativeLayout layout1, @NonNull TextView text1,
      @NonNull RelativeLayout textLayout1, @NonNull View view1) {
    this.rootView = rootView;
    this.count1 = count1;
    this.image1 = image1;
    this.imageLayout1 = imageLayout1;
    this.layout1 = layout1;
    this.text1 = text1;
    this.textLayout1 = textLayout1;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLearningOutcomeOneTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLearningOutcomeOneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated view, when it attaches. Adding the view by hand keeps root as the layout's own top
    // view while parent still supplies its layout params. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_learning_outcome_one_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLearningOutcomeOneTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Views are checked in field order, and the block is left at the first null, so id ends up
    // holding that view's ID. If both count1 and view1 are absent, only count1 is reported.
    missingId: {
      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageLayout1;
      RelativeLayout imageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout1 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textLayout1;
      RelativeLayout textLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SelectLearningOutcomeOneTabBinding((RelativeLayout) rootView, count1, image1,
          imageLayout1, layout1, text1, textLayout1, view1);
    }
    // Turns the numeric ID into its full resource name, such as com.rennonor.SchoolDiary:id/text1,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
