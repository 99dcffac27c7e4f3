/*
 * Holds typed references to the store_type_list_item layout: a LinearLayout root containing a
 * CardView, an inner LinearLayout, a product ImageView and two TextViews. Both inflate overloads
 * go through bind, which looks up all five children and throws if any is absent. The fields are
 * set once and are never null.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class StoreTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView textFromPrice;

  @NonNull
  public final TextView textTitle;

  private StoreTypeListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout layout1, @NonNull ImageView productImage,
      @NonNull TextView textFromPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layout1 = layout1;
    this.productImage = productImage;
    this.textFromPrice = textFromPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params. When the item goes into a container, the three-argument overload with that container
    // as parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreTypeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cardView, layout1, productImage, textFromPrice, textTitle. Example: a layout
    // missing both productImage and textTitle reports productImage, the first one reached.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.textFromPrice;
      TextView textFromPrice = ViewBindings.findChildViewById(rootView, id);
      if (textFromPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new StoreTypeListItemBinding((LinearLayout) rootView, cardView, layout1, productImage,
          textFromPrice, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
