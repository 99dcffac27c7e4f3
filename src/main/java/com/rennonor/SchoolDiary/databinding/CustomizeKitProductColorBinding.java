package com.rennonor.SchoolDiary.databinding;

import android.annotation.SuppressLint;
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

/**
 * A view binding for the layout file customize_kit_product_color.xml.
 * Provides direct access to views by their ID without casting or findViewById calls.
 */
public final class CustomizeKitProductColorBinding implements ViewBinding {

  /** The root view, layout.  */
  @NonNull
  private final RelativeLayout rootView;

  /** The view with the ID colorLayout.  */
  @NonNull
  public final RelativeLayout colorLayout;

  /** The view with the ID enableImage.  */
  @NonNull
  public final ImageView enableImage;

  /** The view with the ID layout.  */
  @NonNull
  public final RelativeLayout layout;

  /** The view with the ID title.  */
  @NonNull
  public final TextView title;

  /**
   * Private; bind passes the root twice, as rootView and as layout.
   */
  private CustomizeKitProductColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorLayout, @NonNull ImageView enableImage,
      @NonNull RelativeLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.colorLayout = colorLayout;
    this.enableImage = enableImage;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeKitProductColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static CustomizeKitProductColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout parameters.
    View view = inflater.inflate(R.layout.customize_kit_product_color, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CustomizeKitProductColorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first missing one is reported.
    missingId: {
      id = R.id.colorLayout;
      RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.enableImage;
      ImageView enableImage = ViewBindings.findChildViewById(rootView, id);
      if (enableImage == null) {
        break missingId;
      }

      // The root itself carries the ID layout, and findChildViewById searches only below the root,
      // so this field is taken from rootView by cast and can never be missing.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and layout are the same object.
      return new CustomizeKitProductColorBinding((RelativeLayout) rootView, colorLayout, enableImage,
          layout, title);
    }
    // No ID is assigned for layout, so a failure is always reported under colorLayout, enableImage
    // or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
