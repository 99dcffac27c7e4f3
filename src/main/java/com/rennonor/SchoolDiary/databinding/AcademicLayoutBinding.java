/*
 * Binds the academic_layout layout to typed fields: an image, the card holding it, a name text and
 * an inner RelativeLayout. inflate builds the view tree and passes it to bind, which finds each
 * child by id once, so callers avoid repeated lookups. bind stops at the first id it cannot find
 * and throws a NullPointerException naming it, so removing or renaming one of these ids in the
 * layout fails at bind time rather than at first use.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class AcademicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView imgLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rootLayout;

  private AcademicLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull CardView imgLayout, @NonNull TextView name, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.img = img;
    this.imgLayout = imgLayout;
    this.name = name;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params to apply, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root. Attaching is done
    // afterwards with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.academic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed,
    // and getResourceName can name it.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      CardView imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires the root of academic_layout to be a RelativeLayout.
      return new AcademicLayoutBinding((RelativeLayout) rootView, img, imgLayout, name, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
