/*
 * Binds eight child views of the daycare_multiple_photos_list_adapter layout to typed fields: a
 * ConstraintLayout, a nested RelativeLayout, three TextViews, two ImageViews and a LinearLayout. A
 * caller either inflates the layout through an inflate overload, which then calls bind, or passes
 * an existing root to bind. bind resolves the ids in the order the fields are declared and throws
 * a NullPointerException naming the first absent one. A built binding therefore holds eight
 * non-null views under a RelativeLayout root.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DaycareMultiplePhotosListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the androidx ConstraintLayout type, so the layout must use that class, or a
   * subclass of it, for this id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A RelativeLayout found beneath the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout hashTagsContainer;

  @NonNull
  public final TextView hashTagsText;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView imagesCount;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DaycareMultiplePhotosListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout hashTagsContainer,
      @NonNull TextView hashTagsText, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull TextView imagesCount, @NonNull LinearLayout llLayout, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.hashTagsContainer = hashTagsContainer;
    this.hashTagsText = hashTagsText;
    this.image1 = image1;
    this.image2 = image2;
    this.imagesCount = imagesCount;
    this.llLayout = llLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareMultiplePhotosListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareMultiplePhotosListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a non-null parent still shapes the root's layout params, and the step below
    // decides whether to attach it.
    View root = inflater.inflate(R.layout.daycare_multiple_photos_list_adapter, parent, false);
    if (attachToParent) {
      // Attached after inflation, so the value passed to bind is this layout's root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareMultiplePhotosListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure. If container and txtTitle are both missing, only
      // container is reported, and the remaining ids are not searched.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hashTagsContainer;
      RelativeLayout hashTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hashTagsContainer == null) {
        break missingId;
      }

      id = R.id.hashTagsText;
      TextView hashTagsText = ViewBindings.findChildViewById(rootView, id);
      if (hashTagsText == null) {
        break missingId;
      }

      id = R.id.image1;
      // image1 and image2 are separate lookups with their own ids, so each must be present on its
      // own.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imagesCount;
      // Each typed assignment fails with ClassCastException if the view found under this id has
      // another type, for example an ImageView where a TextView is expected.
      TextView imagesCount = ViewBindings.findChildViewById(rootView, id);
      if (imagesCount == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight views are found. The cast requires the inflated root to be a
      // RelativeLayout.
      return new DaycareMultiplePhotosListAdapterBinding((RelativeLayout) rootView, container,
          hashTagsContainer, hashTagsText, image1, image2, imagesCount, llLayout, txtTitle);
    }
    // Resolves the id left by the break into a name such as package:id/imagesCount for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
