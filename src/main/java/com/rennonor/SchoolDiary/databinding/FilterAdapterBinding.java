/*
 * Binds the filter_adapter layout to typed final fields: a RelativeLayout root holding a
 * horizontal divider View, an ImageView and a TextView. Both inflate overloads defer to bind,
 * which resolves the three ids in order and constructs the holder only when all three resolve. A
 * missing one aborts with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class FilterAdapterBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull

  public final View horizontalDivider;

  @NonNull

  public final ImageView icon;

  @NonNull

  public final TextView tagSuggestions;

  private FilterAdapterBinding(@NonNull final RelativeLayout rootView,

      @NonNull final View horizontalDivider, @NonNull final ImageView icon,

      @NonNull final TextView tagSuggestions) {

    this.rootView = rootView;

    this.horizontalDivider = horizontalDivider;

    this.icon = icon;

    this.tagSuggestions = tagSuggestions;
  }

  @Override
  @NonNull

  public RelativeLayout getRoot() {

    return rootView;
  }

  @NonNull

  public static FilterAdapterBinding inflate(@NonNull final LayoutInflater inflater) {

    return inflate(inflater, null, false);
  }

  @NonNull

  public static FilterAdapterBinding inflate(@NonNull final LayoutInflater inflater,

      @Nullable final ViewGroup parent, final boolean attachToParent) {

    // Passing parent here only shapes the root's layout params. The check below decides whether
    // the view is actually added to parent.
    final View root = inflater.inflate(R.layout.filter_adapter, parent, false);

    if (attachToParent) {

      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull

  public static FilterAdapterBinding bind(@NonNull final View rootView) {

    // Tracks the id under test so the error path can name the one that was missing.
    int id;

    missingId:

    {

      id = R.id.horizontalDivider;

      final View horizontalDivider = ViewBindings.findChildViewById(rootView, id);

      if (horizontalDivider == null) {

        break missingId;
      }

      // Reached only after horizontalDivider was found. If icon is absent, id stays R.id.icon and
      // tagSuggestions is never looked up.
      id = R.id.icon;

      final ImageView icon = ViewBindings.findChildViewById(rootView, id);

      if (icon == null) {

        break missingId;
      }

      id = R.id.tagSuggestions;

      final TextView tagSuggestions = ViewBindings.findChildViewById(rootView, id);

      if (tagSuggestions == null) {

        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the getRoot return type.
      return new FilterAdapterBinding((RelativeLayout) rootView, horizontalDivider, icon,

          tagSuggestions);
    }

    final String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
