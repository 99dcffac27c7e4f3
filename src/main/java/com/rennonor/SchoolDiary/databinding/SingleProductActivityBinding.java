/*
 * Gives typed access to every view on the single_product_activity screen, from the app bar down to
 * the purchase button. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves eighteen children by ID in a fixed order and builds the holder only if every one
 * exists. The first missing ID stops the search and is reported in a NullPointerException. The
 * root must be a RelativeLayout for the final cast to succeed.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class SingleProductActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addToCart;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This list is typed as RecyclerView, so its items come from whatever adapter the caller
   * attaches, not from this class.
   */
  @NonNull
  public final RecyclerView colorHorizontalScrollView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final ImageView imageDemo;

  @NonNull
  public final CardView imageLayout;

  /**
   * This is the androidx ViewPager from the viewpager library, bound only by ID. No adapter is set
   * here.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * This progress widget comes from the com.rey.material library, not the platform ProgressBar, so
   * its API differs.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView selectColorText;

  @NonNull
  public final TextView selectSizeText;

  @NonNull
  public final RecyclerView sizeHorizontalScrollView;

  @NonNull
  public final CardView sizeLayout;

  /**
   * The indicator comes from the viewpagerindicator library. Binding it does not connect it to
   * pager; that link has to be made by the caller.
   */
  @NonNull
  public final CirclePageIndicator titles;

  @NonNull
  public final TextView toolBarText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalPrice;

  /**
   * This view is bound as a plain View, so any subclass-specific method needs a cast by the
   * caller.
   */
  @NonNull
  public final View view1;

  /**
   * The constructor is private, so instances come only from bind. That means every field is
   * non-null once an object exists.
   */
  private SingleProductActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button addToCart,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView colorHorizontalScrollView,
      @NonNull TextView descriptionText, @NonNull TextView descriptionValue,
      @NonNull ImageView imageDemo, @NonNull CardView imageLayout, @NonNull ViewPager pager,
      @NonNull ProgressView progressView, @NonNull TextView selectColorText,
      @NonNull TextView selectSizeText, @NonNull RecyclerView sizeHorizontalScrollView,
      @NonNull CardView sizeLayout, @NonNull CirclePageIndicator titles,
      @NonNull TextView toolBarText, @NonNull Toolbar toolbar, @NonNull TextView totalPrice,
      @NonNull View view1) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.appBarLayout = appBarLayout;
    this.colorHorizontalScrollView = colorHorizontalScrollView;
    this.descriptionText = descriptionText;
    this.descriptionValue = descriptionValue;
    this.imageDemo = imageDemo;
    this.imageLayout = imageLayout;
    this.pager = pager;
    this.progressView = progressView;
    this.selectColorText = selectColorText;
    this.selectSizeText = selectSizeText;
    this.sizeHorizontalScrollView = sizeHorizontalScrollView;
    this.sizeLayout = sizeLayout;
    this.titles = titles;
    this.toolBarText = toolBarText;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root has no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root itself. The manual addView below then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.single_product_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleProductActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is updated before each one. If,
    // say, toolbar is absent, the block exits with id equal to R.id.toolbar, and totalPrice and
    // view1 are never searched.
    missingId: {
      id = R.id.addToCart;
      Button addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.colorHorizontalScrollView;
      RecyclerView colorHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (colorHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionValue;
      TextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.imageDemo;
      ImageView imageDemo = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.selectColorText;
      TextView selectColorText = ViewBindings.findChildViewById(rootView, id);
      if (selectColorText == null) {
        break missingId;
      }

      id = R.id.selectSizeText;
      TextView selectSizeText = ViewBindings.findChildViewById(rootView, id);
      if (selectSizeText == null) {
        break missingId;
      }

      id = R.id.sizeHorizontalScrollView;
      RecyclerView sizeHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sizeHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      CardView sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.titles;
      CirclePageIndicator titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.toolBarText;
      TextView toolBarText = ViewBindings.findChildViewById(rootView, id);
      if (toolBarText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eighteen lookups succeed. A root of
      // another type therefore throws ClassCastException rather than the missing-view error.
      return new SingleProductActivityBinding((RelativeLayout) rootView, addToCart, appBarLayout,
          colorHorizontalScrollView, descriptionText, descriptionValue, imageDemo, imageLayout,
          pager, progressView, selectColorText, selectSizeText, sizeHorizontalScrollView,
          sizeLayout, titles, toolBarText, toolbar, totalPrice, view1);
    }
    // This is reached only through a break, so id names exactly one absent view, the earliest in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
