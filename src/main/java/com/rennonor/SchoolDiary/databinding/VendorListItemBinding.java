/*
 * Binds the vendor_list_item layout into one object with a field for each named view: a
 * RelativeLayout root holding two image views, a LinearLayout and a name text view. inflate builds
 * the tree and passes it to bind. bind finds the four children by id in order and takes the root
 * itself as parentLayout. It throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class VendorListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullBleedImageView;

  @NonNull
  public final ImageView itemImage;

  /**
   * Filled from the root view, not by id lookup, so it is always the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout vendorLayout;

  @NonNull
  public final TextView vendorName;

  private VendorListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullBleedImageView, @NonNull ImageView itemImage,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout vendorLayout,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.fullBleedImageView = fullBleedImageView;
    this.itemImage = itemImage;
    this.parentLayout = parentLayout;
    this.vendorLayout = vendorLayout;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, not the parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vendor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves the
    // failing id for the message built after it.
    missingId: {
      id = R.id.fullBleedImageView;
      ImageView fullBleedImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullBleedImageView == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // This cast sits between lookups: a root of another type throws ClassCastException here only
      // when fullBleedImageView and itemImage were both found; otherwise the missing-id error
      // comes first.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.vendorLayout;
      LinearLayout vendorLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorLayout == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      return new VendorListItemBinding((RelativeLayout) rootView, fullBleedImageView, itemImage,
          parentLayout, vendorLayout, vendorName);
    }
    // Example: if only vendorName is missing, the first three steps pass and id is left at
    // R.id.vendorName, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
