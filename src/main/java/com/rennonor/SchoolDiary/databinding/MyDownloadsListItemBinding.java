/*
 * Holds direct references to the views of the my_downloads_list_item layout: an image, a
 * RelativeLayout and a file-name TextView, all found beneath a ConstraintLayout root. inflate
 * creates the layout and passes the new view to bind, and bind can also be called on a view the
 * caller already has. Missing views are reported by resource name through a NullPointerException,
 * and no binding is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class MyDownloadsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The field points at the same object as rootView and getRoot, not at a separate child view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtFileName;

  private MyDownloadsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView txtFileName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.relativeLayout = relativeLayout;
    this.txtFileName = txtFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDownloadsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDownloadsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so a given parent only supplies layout parameters;
    // attachToParent may be true only when parent is non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.my_downloads_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDownloadsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out of the block,
    // so the error names only the earliest missing view; for example, with both relativeLayout and
    // txtFileName absent, only relativeLayout is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and the cast comes after the imageView lookup,
      // so a missing imageView is reported before a root of the wrong type can cause a
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      return new MyDownloadsListItemBinding((ConstraintLayout) rootView, imageView, layout,
          relativeLayout, txtFileName);
    }
    // getResourceName turns the numeric id left in id into its resource name, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
