/*
 * Binds the store_link_activity layout, a ConstraintLayout root with one message TextView and one
 * ProgressBar. inflate creates the view tree and calls bind, and bind finds both children before
 * the constructor stores them.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class StoreLinkActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  private StoreLinkActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which is what bind needs. The
    // root is added to the parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.store_link_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLinkActivityBinding bind(@NonNull View rootView) {
    int id;
    // message is checked before progressBar, so if both are missing the exception names message
    // only.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new StoreLinkActivityBinding((ConstraintLayout) rootView, message, progressBar);
    }
    // getResourceName maps the int id back to a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
