/*
 * Binds the activity_exchange_and_missing layout, exposing an app bar, a toolbar, an options
 * RecyclerView, two TextViews and an inner RelativeLayout alongside the root. inflate builds the
 * tree from the resource and passes it to bind; bind resolves all six children by ID and
 * constructs the object only when every one is found. A returned binding therefore has no null
 * fields, and all references are final.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;

public final class ActivityExchangeAndMissingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutExch;

  @NonNull
  public final RecyclerView optionsRv;

  @NonNull
  public final TextView productName;

  /**
   * An inner RelativeLayout found by ID among the root's descendants; it is a separate view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbarExch;

  @NonNull
  public final TextView totalQuantity;

  /**
   * Called only from bind, after each child has been checked for null.
   */
  private ActivityExchangeAndMissingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutExch, @NonNull RecyclerView optionsRv,
      @NonNull TextView productName, @NonNull RelativeLayout rootLayout,
      @NonNull Toolbar toolbarExch, @NonNull TextView totalQuantity) {
    this.rootView = rootView;
    this.appBarLayoutExch = appBarLayoutExch;
    this.optionsRv = optionsRv;
    this.productName = productName;
    this.rootLayout = rootLayout;
    this.toolbarExch = toolbarExch;
    this.totalQuantity = totalQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeAndMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeAndMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the inflated layout; attaching, when asked, is
    // done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_and_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, so if both product_name and toolbar_exch are
   * absent, the exception names product_name.
   */
  @NonNull
  public static ActivityExchangeAndMissingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup so it still holds the failing ID after a break.
    missingId: {
      id = R.id.appBarLayout_exch;
      AppBarLayout appBarLayoutExch = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutExch == null) {
        break missingId;
      }

      id = R.id.options_rv;
      RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, id);
      if (optionsRv == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_exch;
      Toolbar toolbarExch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExch == null) {
        break missingId;
      }

      id = R.id.total_quantity;
      TextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityExchangeAndMissingBinding((RelativeLayout) rootView, appBarLayoutExch,
          optionsRv, productName, rootLayout, toolbarExch, totalQuantity);
    }
    // getResourceName gives the package:type/name form of the ID and throws
    // Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
