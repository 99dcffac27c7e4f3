/*
 * Wraps the view tree of the activity_damaged_product layout in an object whose fields hold its
 * fifteen required child views and the RelativeLayout root. Callers either call inflate, which
 * builds the tree from the layout resource and hands it to bind, or call bind directly on a tree
 * that already exists. bind resolves every child by its resource ID and builds the object only
 * when all are found, so a returned binding never holds a null view. All references are final and
 * set once in the private constructor.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;

/**
 * Holds no state beyond view references and can be created only through bind, since the
 * constructor is private.
 */
public final class ActivityDamagedProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addComent;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnConfirmDamaged;

  @NonNull
  public final ImageView captureImg;

  @NonNull
  public final CardView cardDesc;

  @NonNull
  public final CardView descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgClick;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProductphoto;

  @NonNull
  public final RelativeLayout uploadLayout;

  @NonNull
  public final RelativeLayout uploadLayout1;

  /**
   * Takes the root and each child in the same order as the field declarations; bind is its only
   * caller and passes views it has already checked for null.
   */
  private ActivityDamagedProductBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addComent, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnConfirmDamaged, @NonNull ImageView captureImg, @NonNull CardView cardDesc,
      @NonNull CardView descriptionLayout, @NonNull TextView descriptionText,
      @NonNull TextView headerTitle, @NonNull ImageView imgClick, @NonNull RecyclerView imgList,
      @NonNull RelativeLayout layoutHeader, @NonNull Toolbar toolbar,
      @NonNull TextView tvProductphoto, @NonNull RelativeLayout uploadLayout,
      @NonNull RelativeLayout uploadLayout1) {
    this.rootView = rootView;
    this.addComent = addComent;
    this.appBarLayout = appBarLayout;
    this.btnConfirmDamaged = btnConfirmDamaged;
    this.captureImg = captureImg;
    this.cardDesc = cardDesc;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.headerTitle = headerTitle;
    this.imgClick = imgClick;
    this.imgList = imgList;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvProductphoto = tvProductphoto;
    this.uploadLayout = uploadLayout;
    this.uploadLayout1 = uploadLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDamagedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamagedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return parent
    // instead of the layout's own root; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_damaged_product, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Children are checked in alphabetical order of field name, so if both captureImg and toolbar
   * are absent, only captureImg's ID is reported because it is checked first.
   */
  @NonNull
  public static ActivityDamagedProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.addComent;
      EditText addComent = ViewBindings.findChildViewById(rootView, id);
      if (addComent == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirm_damaged;
      Button btnConfirmDamaged = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDamaged == null) {
        break missingId;
      }

      id = R.id.captureImg;
      ImageView captureImg = ViewBindings.findChildViewById(rootView, id);
      if (captureImg == null) {
        break missingId;
      }

      id = R.id.card_desc;
      CardView cardDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      CardView descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.img_click;
      ImageView imgClick = ViewBindings.findChildViewById(rootView, id);
      if (imgClick == null) {
        break missingId;
      }

      id = R.id.imgList;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_productphoto;
      TextView tvProductphoto = ViewBindings.findChildViewById(rootView, id);
      if (tvProductphoto == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      RelativeLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_layout1;
      RelativeLayout uploadLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityDamagedProductBinding((RelativeLayout) rootView, addComent, appBarLayout,
          btnConfirmDamaged, captureImg, cardDesc, descriptionLayout, descriptionText, headerTitle,
          imgClick, imgList, layoutHeader, toolbar, tvProductphoto, uploadLayout, uploadLayout1);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
