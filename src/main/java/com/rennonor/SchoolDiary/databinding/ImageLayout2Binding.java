/*
 * Holds two image views and a text view from a layout rooted at a linear layout. Both inflate
 * overloads end in bind, which finds each child under the root in the order first image, second
 * image, text, and throws naming the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ImageLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDisplay1;

  @NonNull
  public final ImageView imgDisplay2;

  @NonNull
  public final TextView textPlus;

  private ImageLayout2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgDisplay1,
      @NonNull ImageView imgDisplay2, @NonNull TextView textPlus) {
    this.rootView = rootView;
    this.imgDisplay1 = imgDisplay1;
    this.imgDisplay2 = imgDisplay2;
    this.textPlus = textPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_layout_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayout2Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgDisplay1;
      ImageView imgDisplay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay1 == null) {
        break missingId;
      }

      id = R.id.imgDisplay2;
      ImageView imgDisplay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay2 == null) {
        break missingId;
      }

      id = R.id.textPlus;
      TextView textPlus = ViewBindings.findChildViewById(rootView, id);
      if (textPlus == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ImageLayout2Binding((LinearLayout) rootView, imgDisplay1, imgDisplay2, textPlus);
    }
    // The lookup order decides which id is reported: if imgDisplay2 and textPlus are both absent,
    // id still holds imgDisplay2's id when the break fires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
