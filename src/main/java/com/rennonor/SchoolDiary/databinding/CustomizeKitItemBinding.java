/*
 * Wraps an inflated customize_kit_item layout and holds typed references to its fourteen child
 * views plus the RelativeLayout root. Callers either use inflate, which inflates the layout and
 * hands the new root to bind, or call bind directly on a view inflated elsewhere. bind resolves
 * every child first, and the private constructor runs only once all of them are found. If one is
 * absent, bind stops there and throws a NullPointerException naming that resource. The public
 * fields are final, so the references never change after construction.
 */
package com.rennonor.SchoolDiary.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * A view binding for the layout file customize_kit_item.xml.
 * Provides direct access to views by their ID without casting or findViewById calls.
 */
public final class CustomizeKitItemBinding implements ViewBinding {

  /** The root view.  */
  @NonNull
  private final RelativeLayout rootView;

  /** The view with the ID card_view.  */
  @NonNull
  public final CardView cardView;

  /** The view with the ID colorHorizontalScrollView.  */
  @NonNull
  public final RecyclerView colorHorizontalScrollView;

  /** The view with the ID detailsButton.  */
  @NonNull
  public final Button detailsButton;

  /** The view with the ID productImage.  */
  @NonNull
  public final ImageView productImage;

  /** The view with the ID productName.  */
  @NonNull
  public final TextView productName;

  /** The view with the ID productPrice.  */
  @NonNull
  public final TextView productPrice;

  /** The view with the ID progressBar.  */
  @NonNull
  public final ProgressBar progressBar;

  /** The view with the ID recommandedBracketText.  */
  @NonNull
  public final TextView recommandedBracketText;

  /** The view with the ID recommandedText.  */
  @NonNull
  public final TextView recommandedText;

  /** The view with the ID selectColorText.  */
  @NonNull
  public final TextView selectColorText;

  /** The view with the ID selectSizeText.  */
  @NonNull
  public final TextView selectSizeText;

  /** The view with the ID sizeHorizontalScrollView.  */
  @NonNull
  public final RecyclerView sizeHorizontalScrollView;

  /** The view with the ID sizeLayout.  */
  @NonNull
  public final RelativeLayout sizeLayout;

  /** The view with the ID view1.  */
  @NonNull
  public final View view1;

  /**
   * Private, so the only way to get an instance is through bind after all its lookups have
   * succeeded; each argument is stored unchanged in the matching final field.
   */
  private CustomizeKitItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView colorHorizontalScrollView, @NonNull Button detailsButton,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull ProgressBar progressBar,
      @NonNull TextView recommandedBracketText, @NonNull TextView recommandedText,
      @NonNull TextView selectColorText, @NonNull TextView selectSizeText,
      @NonNull RecyclerView sizeHorizontalScrollView, @NonNull RelativeLayout sizeLayout,
      @NonNull View view1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorHorizontalScrollView = colorHorizontalScrollView;
    this.detailsButton = detailsButton;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.progressBar = progressBar;
    this.recommandedBracketText = recommandedBracketText;
    this.recommandedText = recommandedText;
    this.selectColorText = selectColorText;
    this.selectSizeText = selectSizeText;
    this.sizeHorizontalScrollView = sizeHorizontalScrollView;
    this.sizeLayout = sizeLayout;
    this.view1 = view1;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast; it returns
   * the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated from a container, and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomizeKitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static CustomizeKitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, while a
    // non-null parent is still used to build the root's layout params; attaching is left to the
    // explicit addView below.
    View view = inflater.inflate(R.layout.customize_kit_item, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CustomizeKitItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The labeled block is a single failure exit: a null lookup breaks out, skipping the
    // constructor, with id still holding the ID that failed.
    missingId: {
      id = R.id.card_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this ID but of another class throws ClassCastException here instead of taking
      // the missing-view path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorHorizontalScrollView;
      RecyclerView colorHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (colorHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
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

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommandedBracketText;
      TextView recommandedBracketText = ViewBindings.findChildViewById(rootView, id);
      if (recommandedBracketText == null) {
        break missingId;
      }

      id = R.id.recommandedText;
      TextView recommandedText = ViewBindings.findChildViewById(rootView, id);
      if (recommandedText == null) {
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
      RelativeLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is never looked up; it must itself be a RelativeLayout, or this cast throws
      // ClassCastException after all fourteen children were found.
      return new CustomizeKitItemBinding((RelativeLayout) rootView, cardView,
          colorHorizontalScrollView, detailsButton, productImage, productName, productPrice,
          progressBar, recommandedBracketText, recommandedText, selectColorText, selectSizeText,
          sizeHorizontalScrollView, sizeLayout, view1);
    }
    // Example: if card_view, colorHorizontalScrollView and detailsButton are found but
    // productImage is not, the break leaves id equal to R.id.productImage, and getResourceName
    // turns it into its full package:id/productImage form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one never run, so when several views are absent only the first in
    // this order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
