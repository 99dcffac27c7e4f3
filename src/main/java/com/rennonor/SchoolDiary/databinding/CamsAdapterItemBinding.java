/*
 * Binds the cams_adapter_item layout, whose root is a CardView, to its three required child views.
 * inflate passes the card to bind, which checks the ids in order and throws with the resource name
 * of the first missing one. The CardView cast of the root happens only after all three are found,
 * and getRoot returns that card.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class CamsAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup. Only the
   * ImageView and TextView lookups can fail because of a class mismatch.
   */
  @NonNull
  public final View camBackColor;

  @NonNull
  public final ImageView camImage;

  @NonNull
  public final TextView camTitle;

  private CamsAdapterItemBinding(@NonNull CardView rootView, @NonNull View camBackColor,
      @NonNull ImageView camImage, @NonNull TextView camTitle) {
    this.rootView = rootView;
    this.camBackColor = camBackColor;
    this.camImage = camImage;
    this.camTitle = camTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CamsAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params to the inflated root. With true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CamsAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cams_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamsAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with camBackColor and camImage present but camTitle absent, id holds R.id.camTitle
    // at the break and the error names camTitle.
    missingId: {
      id = R.id.camBackColor;
      View camBackColor = ViewBindings.findChildViewById(rootView, id);
      if (camBackColor == null) {
        break missingId;
      }

      id = R.id.camImage;
      ImageView camImage = ViewBindings.findChildViewById(rootView, id);
      if (camImage == null) {
        break missingId;
      }

      id = R.id.camTitle;
      TextView camTitle = ViewBindings.findChildViewById(rootView, id);
      if (camTitle == null) {
        break missingId;
      }

      return new CamsAdapterItemBinding((CardView) rootView, camBackColor, camImage, camTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
