/*
 * Binds the footer layout to final fields: a RelativeLayout root containing an ImageView, a nested
 * RelativeLayout and a TextView. bind checks the three ids in order and returns the holder only
 * when all are present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id.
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

public final class FooterBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull

  public final ImageView imgAppIcon;

  /**
   * A RelativeLayout located under the root, distinct from the root view that getRoot returns.
   */
  @NonNull

  public final RelativeLayout lyFooter;

  @NonNull

  public final TextView textfooter;

  private FooterBinding(@NonNull final RelativeLayout rootView,

      @NonNull final ImageView imgAppIcon, @NonNull final RelativeLayout lyFooter,

      @NonNull final TextView textfooter) {

    this.rootView = rootView;

    this.imgAppIcon = imgAppIcon;

    this.lyFooter = lyFooter;

    this.textfooter = textfooter;
  }

  @Override
  @NonNull

  public RelativeLayout getRoot() {

    return rootView;
  }

  @NonNull

  public static FooterBinding inflate(@NonNull final LayoutInflater inflater) {

    return inflate(inflater, null, false);
  }

  @NonNull

  public static FooterBinding inflate(@NonNull final LayoutInflater inflater,

      @Nullable final ViewGroup parent, final boolean attachToParent) {

    // Inflated detached, so that attachment is controlled solely by attachToParent below.
    final View root = inflater.inflate(R.layout.footer, parent, false);

    if (attachToParent) {

      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull

  public static FooterBinding bind(@NonNull final View rootView) {

    // Set before each lookup, so the failing id is known once the labeled block is left.
    int id;

    missingId:

    {

      id = R.id.imgAppIcon;

      final ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);

      if (imgAppIcon == null) {

        break missingId;
      }

      id = R.id.lyFooter;

      final RelativeLayout lyFooter = ViewBindings.findChildViewById(rootView, id);

      if (lyFooter == null) {

        break missingId;
      }

      // The last lookup. If it returns null, id is R.id.textfooter and that name appears in the
      // exception message.
      id = R.id.textfooter;

      final TextView textfooter = ViewBindings.findChildViewById(rootView, id);

      if (textfooter == null) {

        break missingId;
      }

      // The cast requires the footer layout's root to be a RelativeLayout.
      return new FooterBinding((RelativeLayout) rootView, imgAppIcon, lyFooter, textfooter);
    }

    final String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
