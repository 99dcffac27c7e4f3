/*
 * Holds references to sixteen views of the rating_bar_bottomsheet layout: a comment field, a
 * submit button, a scroll container, an image, a rating bar and a set of text views. inflate
 * creates the view tree from the layout and passes it to bind, and bind may also be called
 * directly on an existing tree. bind checks each id in field order and stops at the first missing
 * one with a NullPointerException naming it. Otherwise it builds the binding around the
 * LinearLayout root, and callers then read the public final fields.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Construction goes only through bind, so every instance has all sixteen views present.
 */
public final class RatingBarBottomsheetBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout, so bind fails with ClassCastException if the layout's root is
   * another kind of view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable text field in this binding; its content is neither read nor set here.
   */
  @NonNull
  public final EditText addComment;

  @NonNull
  public final Button btnSubmit;

  /**
   * Found by id like the other views, not taken from the root, so it is a separate lookup that can
   * fail on its own.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ImageView product;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvFit;

  @NonNull
  public final TextView tvHighLights;

  @NonNull
  public final TextView tvOrderExperience;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSize;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvThnx;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private RatingBarBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull EditText addComment,
      @NonNull Button btnSubmit, @NonNull NestedScrollView nestedScroll,
      @NonNull ImageView product, @NonNull RatingBar ratingBar, @NonNull TextView tvDelivery,
      @NonNull TextView tvFit, @NonNull TextView tvHighLights, @NonNull TextView tvOrderExperience,
      @NonNull TextView tvPayment, @NonNull TextView tvProduct, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSize, @NonNull TextView tvQuality, @NonNull TextView tvSkip,
      @NonNull TextView tvThnx) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.btnSubmit = btnSubmit;
    this.nestedScroll = nestedScroll;
    this.product = product;
    this.ratingBar = ratingBar;
    this.tvDelivery = tvDelivery;
    this.tvFit = tvFit;
    this.tvHighLights = tvHighLights;
    this.tvOrderExperience = tvOrderExperience;
    this.tvPayment = tvPayment;
    this.tvProduct = tvProduct;
    this.tvProductName = tvProductName;
    this.tvProductSize = tvProductSize;
    this.tvQuality = tvQuality;
    this.tvSkip = tvSkip;
    this.tvThnx = tvThnx;
  }

  /**
   * Returns the LinearLayout root of the tree passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent for layout params, and nothing is
   * attached.
   */
  @NonNull
  public static RatingBarBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Kept at attachToRoot false, because true would make inflate return parent instead of the new
   * root. The root is attached afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static RatingBarBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating_bar_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBarBottomsheetBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Checks run from addComment to tv_thnx in field order, so a layout missing several ids
    // reports only the earliest one.
    missingId: {
      id = R.id.addComment;
      EditText addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      // Resource ids use underscores, such as btn_submit, while the Java fields are camel-case,
      // such as btnSubmit; the error message shows the resource form.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_fit;
      TextView tvFit = ViewBindings.findChildViewById(rootView, id);
      if (tvFit == null) {
        break missingId;
      }

      id = R.id.tv_highLights;
      TextView tvHighLights = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLights == null) {
        break missingId;
      }

      id = R.id.tv_order_experience;
      TextView tvOrderExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExperience == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_productSize;
      TextView tvProductSize = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSize == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_thnx;
      TextView tvThnx = ViewBindings.findChildViewById(rootView, id);
      if (tvThnx == null) {
        break missingId;
      }

      // Reached only with all sixteen views found.
      return new RatingBarBottomsheetBinding((LinearLayout) rootView, addComment, btnSubmit,
          nestedScroll, product, ratingBar, tvDelivery, tvFit, tvHighLights, tvOrderExperience,
          tvPayment, tvProduct, tvProductName, tvProductSize, tvQuality, tvSkip, tvThnx);
    }
    // For a layout without tv_skip, the message ends in id/tv_skip even if tv_thnx is missing too,
    // because tv_skip is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
