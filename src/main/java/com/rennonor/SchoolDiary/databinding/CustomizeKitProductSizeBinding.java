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
 * A view binding for the layout file customize_kit_product_size.xml.
 * Provides direct access to views by their ID without casting or findViewById calls.
 */
public final class CustomizeKitProductSizeBinding implements ViewBinding {

  /** The root view, layout.  */
  @NonNull
  private final RelativeLayout rootView;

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
   * Private; rootView and layout passed in by bind are the same object.
   */
  private CustomizeKitProductSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView enableImage, @NonNull RelativeLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static CustomizeKitProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static CustomizeKitProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only resolves the root's layout parameters.
    View view = inflater.inflate(R.layout.customize_kit_product_size, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CustomizeKitProductSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.enableImage;
      ImageView enableImage = ViewBindings.findChildViewById(rootView, id);
      if (enableImage == null) {
        break missingId;
      }

      // The root carries the ID layout; findChildViewById looks only below the root, so the field
      // comes from a cast and cannot be missing.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomizeKitProductSizeBinding((RelativeLayout) rootView, enableImage, layout,
          title);
    }
    // Only enableImage or title can be reported, since layout sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
