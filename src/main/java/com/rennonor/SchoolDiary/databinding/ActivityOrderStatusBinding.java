/*
 * Collects the thirty-seven required child views of the activity_order_status layout, plus its
 * RelativeLayout root, into public final fields. Callers either start at an inflate overload,
 * which inflates the layout and passes the new root to bind, or call bind directly on an existing
 * tree. bind searches for each child by ID in the order the fields are declared and stops at the
 * first absent one with a NullPointerException that names it. Otherwise it passes every view to
 * the private constructor, so a partly filled binding is never returned. The object holds no state
 * beyond these references.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;

public final class ActivityOrderStatusBinding implements ViewBinding {
  /**
   * The root of the inflated tree and the value returned by getRoot. statusRootLayout below is
   * looked up separately by ID rather than taken from this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout delivered;

  @NonNull
  public final RelativeLayout deliveredImg;

  @NonNull
  public final TextView deliveredToFieldsText;

  @NonNull
  public final TextView deliveredToFieldsText1;

  @NonNull
  public final TextView deliveredToFieldsText2;

  @NonNull
  public final RelativeLayout deliveryImg;

  @NonNull
  public final RelativeLayout deliveryText;

  @NonNull
  public final RelativeLayout deliveryText1;

  /**
   * img is matched by the short ID img. Like every ImageView field, it must resolve to an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgBottom1;

  @NonNull
  public final ImageView imgBottom2;

  @NonNull
  public final CardView itemsList;

  @NonNull
  public final RelativeLayout orderPlacedLayout;

  @NonNull
  public final RelativeLayout outForDelivery;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView priceValue1;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressView1 to progressView3 are typed as plain View, so any view class under those IDs is
   * accepted. Every other field requires its declared class or a subclass.
   */
  @NonNull
  public final View progressView1;

  @NonNull
  public final View progressView2;

  @NonNull
  public final View progressView3;

  @NonNull
  public final TextView quantityValue;

  @NonNull
  public final RelativeLayout shippedImg;

  @NonNull
  public final RelativeLayout shippedText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout statusLayout1;

  @NonNull
  public final LinearLayout statusLayout2;

  @NonNull
  public final RelativeLayout statusRootLayout;

  /**
   * This is the androidx.appcompat Toolbar, so the view with ID toolbar must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPdPlaced;

  @NonNull
  public final TextView tvPdPlaced1;

  @NonNull
  public final TextView tvPdPlaced2;

  @NonNull
  public final TextView tvPdPlaced3;

  /**
   * Private and called only from bind once all thirty-seven lookups have succeeded, which is why
   * every public field of a returned binding is non-null. Callers cannot build a binding from
   * views of their own.
   */
  private ActivityOrderStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout delivered,
      @NonNull RelativeLayout deliveredImg, @NonNull TextView deliveredToFieldsText,
      @NonNull TextView deliveredToFieldsText1, @NonNull TextView deliveredToFieldsText2,
      @NonNull RelativeLayout deliveryImg, @NonNull RelativeLayout deliveryText,
      @NonNull RelativeLayout deliveryText1, @NonNull ImageView img, @NonNull ImageView imgBottom,
      @NonNull ImageView imgBottom1, @NonNull ImageView imgBottom2, @NonNull CardView itemsList,
      @NonNull RelativeLayout orderPlacedLayout, @NonNull RelativeLayout outForDelivery,
      @NonNull TextView priceValue, @NonNull TextView priceValue1, @NonNull ImageView productImage,
      @NonNull RelativeLayout productLayout, @NonNull TextView productName,
      @NonNull ProgressBar progressBar, @NonNull View progressView1, @NonNull View progressView2,
      @NonNull View progressView3, @NonNull TextView quantityValue,
      @NonNull RelativeLayout shippedImg, @NonNull RelativeLayout shippedText,
      @NonNull LinearLayout statusLayout, @NonNull LinearLayout statusLayout1,
      @NonNull LinearLayout statusLayout2, @NonNull RelativeLayout statusRootLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvPdPlaced, @NonNull TextView tvPdPlaced1,
      @NonNull TextView tvPdPlaced2, @NonNull TextView tvPdPlaced3) {
    // These assignments only store the references given; the constructor makes no lookups or
    // checks of its own.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.delivered = delivered;
    this.deliveredImg = deliveredImg;
    this.deliveredToFieldsText = deliveredToFieldsText;
    this.deliveredToFieldsText1 = deliveredToFieldsText1;
    this.deliveredToFieldsText2 = deliveredToFieldsText2;
    this.deliveryImg = deliveryImg;
    this.deliveryText = deliveryText;
    this.deliveryText1 = deliveryText1;
    this.img = img;
    this.imgBottom = imgBottom;
    this.imgBottom1 = imgBottom1;
    this.imgBottom2 = imgBottom2;
    this.itemsList = itemsList;
    this.orderPlacedLayout = orderPlacedLayout;
    this.outForDelivery = outForDelivery;
    this.priceValue = priceValue;
    this.priceValue1 = priceValue1;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.progressBar = progressBar;
    this.progressView1 = progressView1;
    this.progressView2 = progressView2;
    this.progressView3 = progressView3;
    this.quantityValue = quantityValue;
    this.shippedImg = shippedImg;
    this.shippedText = shippedText;
    this.statusLayout = statusLayout;
    this.statusLayout1 = statusLayout1;
    this.statusLayout2 = statusLayout2;
    this.statusRootLayout = statusRootLayout;
    this.toolbar = toolbar;
    this.tvPdPlaced = tvPdPlaced;
    this.tvPdPlaced1 = tvPdPlaced1;
    this.tvPdPlaced2 = tvPdPlaced2;
    this.tvPdPlaced3 = tvPdPlaced3;
  }

  /**
   * Returns the view that bind received. After inflate, this is the layout's own root even when it
   * was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view, not parent; parent is still
    // used to build its layout parameters.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and which contains every required ID among its
   * descendants.
   */
  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the labelled block with id still set to the ID whose lookup returned null.
    // Normal completion ends in the return inside the block.
    missingId: {
      // The ID goes into id before the search, so the exception path below can report it if the
      // search returns null.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.delivered;
      RelativeLayout delivered = ViewBindings.findChildViewById(rootView, id);
      if (delivered == null) {
        break missingId;
      }

      id = R.id.delivered_img;
      RelativeLayout deliveredImg = ViewBindings.findChildViewById(rootView, id);
      if (deliveredImg == null) {
        break missingId;
      }

      id = R.id.deliveredToFieldsText;
      TextView deliveredToFieldsText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredToFieldsText == null) {
        break missingId;
      }

      id = R.id.deliveredToFieldsText1;
      TextView deliveredToFieldsText1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveredToFieldsText1 == null) {
        break missingId;
      }

      id = R.id.deliveredToFieldsText2;
      TextView deliveredToFieldsText2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveredToFieldsText2 == null) {
        break missingId;
      }

      id = R.id.delivery_img;
      RelativeLayout deliveryImg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImg == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      RelativeLayout deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.delivery_text1;
      RelativeLayout deliveryText1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText1 == null) {
        break missingId;
      }

      // Every later lookup follows the same pattern: set id, search beneath rootView, and break on
      // null. This keeps id and the exception message in step.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_bottom1;
      ImageView imgBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom1 == null) {
        break missingId;
      }

      id = R.id.img_bottom2;
      ImageView imgBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom2 == null) {
        break missingId;
      }

      id = R.id.itemsList;
      CardView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.order_placed_layout;
      RelativeLayout orderPlacedLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedLayout == null) {
        break missingId;
      }

      id = R.id.out_for_delivery;
      RelativeLayout outForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (outForDelivery == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.priceValue1;
      TextView priceValue1 = ViewBindings.findChildViewById(rootView, id);
      if (priceValue1 == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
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

      // Because this local is a plain View, the lookup can fail only when the ID is absent, never
      // because of the view's class.
      id = R.id.progressView1;
      View progressView1 = ViewBindings.findChildViewById(rootView, id);
      if (progressView1 == null) {
        break missingId;
      }

      id = R.id.progressView2;
      View progressView2 = ViewBindings.findChildViewById(rootView, id);
      if (progressView2 == null) {
        break missingId;
      }

      id = R.id.progressView3;
      View progressView3 = ViewBindings.findChildViewById(rootView, id);
      if (progressView3 == null) {
        break missingId;
      }

      id = R.id.quantityValue;
      TextView quantityValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityValue == null) {
        break missingId;
      }

      id = R.id.shipped_img;
      RelativeLayout shippedImg = ViewBindings.findChildViewById(rootView, id);
      if (shippedImg == null) {
        break missingId;
      }

      id = R.id.shipped_text;
      RelativeLayout shippedText = ViewBindings.findChildViewById(rootView, id);
      if (shippedText == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_layout1;
      LinearLayout statusLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout1 == null) {
        break missingId;
      }

      id = R.id.status_layout2;
      LinearLayout statusLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout2 == null) {
        break missingId;
      }

      // statusRootLayout is found as a child by ID like the others; bind never reuses rootView for
      // any field except the private root.
      id = R.id.status_root_layout;
      RelativeLayout statusRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusRootLayout == null) {
        break missingId;
      }

      // A view with this ID that is an android.widget.Toolbar, not the appcompat class, would fail
      // the cast implied by this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pdPlaced;
      TextView tvPdPlaced = ViewBindings.findChildViewById(rootView, id);
      if (tvPdPlaced == null) {
        break missingId;
      }

      id = R.id.tv_pdPlaced1;
      TextView tvPdPlaced1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPdPlaced1 == null) {
        break missingId;
      }

      id = R.id.tv_pdPlaced2;
      TextView tvPdPlaced2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPdPlaced2 == null) {
        break missingId;
      }

      // This is the last lookup; passing it is what lets control reach the constructor call below.
      id = R.id.tv_pdPlaced3;
      TextView tvPdPlaced3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPdPlaced3 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all thirty-seven lookups. A root of
      // another class throws ClassCastException even though every child was found.
      return new ActivityOrderStatusBinding((RelativeLayout) rootView, appBarLayout, delivered,
          deliveredImg, deliveredToFieldsText, deliveredToFieldsText1, deliveredToFieldsText2,
          deliveryImg, deliveryText, deliveryText1, img, imgBottom, imgBottom1, imgBottom2,
          itemsList, orderPlacedLayout, outForDelivery, priceValue, priceValue1, productImage,
          productLayout, productName, progressBar, progressView1, progressView2, progressView3,
          quantityValue, shippedImg, shippedText, statusLayout, statusLayout1, statusLayout2,
          statusRootLayout, toolbar, tvPdPlaced, tvPdPlaced1, tvPdPlaced2, tvPdPlaced3);
    }
    // Example: if every lookup through tv_pdPlaced2 succeeds and tv_pdPlaced3 is absent, the
    // thirty-six views already found are discarded. id still holds R.id.tv_pdPlaced3, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException whose message carries the resolved
    // resource name, so a log shows which ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
