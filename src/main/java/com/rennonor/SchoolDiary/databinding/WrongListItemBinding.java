/*
 * Binds the wrong_list_item layout, whose root is a LinearLayout, to typed fields for its
 * container, card, image and name views. The inflate overloads build the layout and pass its root
 * to bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first id it cannot find, so a binding exists only when all four are present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class WrongListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView containerWrongItem;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  private WrongListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull CardView containerWrongItem,
      @NonNull ImageView productImage, @NonNull TextView productName) {
    this.rootView = rootView;
    this.container = container;
    this.containerWrongItem = containerWrongItem;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is left unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root. When attachToParent
    // is true, the view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wrong_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by this point, so a missing id throws after the view sits in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static WrongListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the lookups fixes which id is reported. With container and productName both
    // absent, the message names container.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_wrong_item;
      CardView containerWrongItem = ViewBindings.findChildViewById(rootView, id);
      if (containerWrongItem == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new WrongListItemBinding((LinearLayout) rootView, container, containerWrongItem,
          productImage, productName);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
