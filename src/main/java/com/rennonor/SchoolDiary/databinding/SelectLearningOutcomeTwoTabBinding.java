/*
 * Binds the select_learning_outcome_two_tab layout, which holds two sets of the count, text,
 * image, image layout, text layout, outer layout and plain View children, suffixed 1 and 2.
 * inflate builds the tree and calls bind. bind looks up all fourteen views and returns a binding
 * only if every one exists, otherwise it throws with the first missing ID. An already inflated
 * tree can be passed to bind directly.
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

public final class SelectLearningOutcomeTwoTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final RelativeLayout imageLayout1;

  @NonNull
  public final RelativeLayout imageLayout2;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout textLayout1;

  @NonNull
  public final RelativeLayout textLayout2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so each instance is produced by bind after all fourteen lookups
   * have returned non-null views.
   */
  private SelectLearningOutcomeTwoTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView count1, @NonNull TextView count2, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull RelativeLayout imageLayout1,
      @NonNull RelativeLayout imageLayout2, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull RelativeLayout textLayout1, @NonNull RelativeLayout textLayout2,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.count1 = count1;
    this.count2 = count2;
    this.image1 = image1;
    this.image2 = image2;
    this.imageLayout1 = imageLayout1;
    this.imageLayout2 = imageLayout2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.text1 = text1;
    this.text2 = text2;
    this.textLayout1 = textLayout1;
    this.textLayout2 = textLayout2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLearningOutcomeTwoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLearningOutcomeTwoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root and not the parent.
    // Attaching is done below with addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.select_learning_outcome_two_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLearningOutcomeTwoTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups go by kind: both counts, both images, and so on, stopping at the first null with id
    // holding that view's ID. If image2 and text1 are both missing, image2 is reported, because
    // images are checked before texts. A tree lacking the whole second set fails first at count2.
    missingId: {
      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageLayout1;
      RelativeLayout imageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout1 == null) {
        break missingId;
      }

      id = R.id.imageLayout2;
      RelativeLayout imageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textLayout1;
      RelativeLayout textLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout1 == null) {
        break missingId;
      }

      id = R.id.textLayout2;
      RelativeLayout textLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, or the cast throws ClassCastException.
      return new SelectLearningOutcomeTwoTabBinding((RelativeLayout) rootView, count1, count2,
          image1, image2, imageLayout1, imageLayout2, layout1, layout2, text1, text2, textLayout1,
          textLayout2, view1, view2);
    }
    // The resource name, such as com.rennonor.SchoolDiary:id/view2, makes the exception point at
    // the missing view rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
