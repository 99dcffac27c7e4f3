/*
 * Holds typed references to the views of the order_details_item layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up each of the fifteen
 * child views by id in a fixed order and hands them all to the private constructor. The first id
 * not found ends the lookups and is reported by name in a NullPointerException, so a returned
 * binding never holds a null field; getRoot returns the top RelativeLayout of that tree.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Instances come only from bind because the constructor is private, and every field is final, so
 * one binding keeps pointing at the same view tree for its whole life.
 */
public final class OrderDetailsItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot rather than as a public field like
   * the child views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView colorValue;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final TextView pdStatus;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout productImgLayout;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final RelativeLayout statusView;

  /**
   * Typed as plain View, so callers get only the View API for it unless they cast.
   */
  @NonNull
  public final View view1;

  /**
   * Only stores references; bind has already checked every argument for null before calling this.
   */
  private OrderDetailsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView colorText,
      @NonNull TextView colorValue, @NonNull Button detailsButton, @NonNull ImageView forward,
      @NonNull TextView pdStatus, @NonNull TextView priceValue, @NonNull ImageView productImage,
      @NonNull LinearLayout productImgLayout, @NonNull RelativeLayout productLayout,
      @NonNull TextView productName, @NonNull ProgressBar progressBar, @NonNull TextView sizeText,
      @NonNull TextView sizeValue, @NonNull RelativeLayout statusView, @NonNull View view1) {
    this.rootView = rootView;
    this.colorText = colorText;
    this.colorValue = colorValue;
    this.detailsButton = detailsButton;
    this.forward = forward;
    this.pdStatus = pdStatus;
    this.priceValue = priceValue;
    this.productImage = productImage;
    this.productImgLayout = productImgLayout;
    this.productLayout = productLayout;
    this.productName = productName;
    this.progressBar = progressBar;
    this.sizeText = sizeText;
    this.sizeValue = sizeValue;
    this.statusView = statusView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build LayoutParams from and the
   * layout root's layout_ attributes are dropped; use the three-argument form when the target
   * container is known.
   */
  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root instead of the parent,
    // which is the view bind must receive; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.order_details_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: success returns from inside it and each failed lookup breaks out, so the code
    // after the block runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // e.g. if colorText and colorValue are found but detailsButton is not, id equals
      // R.id.detailsButton and the later twelve lookups never run.
      id = R.id.colorText;
      // ViewBindings.findChildViewById returns null when no view with this id lies under rootView,
      // which the check below turns into a break.
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.colorValue;
      TextView colorValue = ViewBindings.findChildViewById(rootView, id);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.pd_status;
      TextView pdStatus = ViewBindings.findChildViewById(rootView, id);
      if (pdStatus == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_img_Layout;
      LinearLayout productImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImgLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.statusView;
      RelativeLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new OrderDetailsItemBinding((RelativeLayout) rootView, colorText, colorValue,
          detailsButton, forward, pdStatus, priceValue, productImage, productImgLayout, productLayout,
          productName, progressBar, sizeText, sizeValue, statusView, view1);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads have to declare
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
