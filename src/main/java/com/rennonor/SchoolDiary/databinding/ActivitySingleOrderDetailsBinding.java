/*
 * Binds the activity_single_order_details layout, whose root is a RelativeLayout, to seventeen
 * typed child views, among them an AppBarLayout, an appcompat Toolbar, a RecyclerView, a Button, a
 * com.rey.material ProgressView, two CardViews and six TextViews. Both inflate overloads end in
 * bind, which resolves each child by resource id in a fixed order and constructs the binding only
 * once every lookup has returned a view. The first id with no matching descendant stops binding
 * with a NullPointerException carrying that id's resource name, so each id used here has to stay
 * present in the layout.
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

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Built only through bind, since the constructor is private; all view fields are final and point
 * at the views found when bind ran.
 */
public final class ActivitySingleOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout colorLayoutValue;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final ImageView imageDemo;

  @NonNull
  public final CardView imageLayout;

  /**
   * A child RelativeLayout found by R.id.parent_layout, distinct from rootView, which holds the
   * layout root itself.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView selectColorText;

  @NonNull
  public final TextView selectSizeText;

  @NonNull
  public final CardView sizeLayout;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalPrice;

  /**
   * Typed as plain View, so any view class under R.id.view1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  private ActivitySingleOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnConfirm,
      @NonNull RelativeLayout colorLayoutValue, @NonNull TextView colorTitle,
      @NonNull TextView descriptionText, @NonNull TextView descriptionValue,
      @NonNull ImageView imageDemo, @NonNull CardView imageLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressView progressView,
      @NonNull TextView selectColorText, @NonNull TextView selectSizeText,
      @NonNull CardView sizeLayout, @NonNull RecyclerView sizeList, @NonNull Toolbar toolbar,
      @NonNull TextView totalPrice, @NonNull View view1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConfirm = btnConfirm;
    this.colorLayoutValue = colorLayoutValue;
    this.colorTitle = colorTitle;
    this.descriptionText = descriptionText;
    this.descriptionValue = descriptionValue;
    this.imageDemo = imageDemo;
    this.imageLayout = imageLayout;
    this.parentLayout = parentLayout;
    this.progressView = progressView;
    this.selectColorText = selectColorText;
    this.selectSizeText = selectSizeText;
    this.sizeLayout = sizeLayout;
    this.sizeList = sizeList;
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
  public static ActivitySingleOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached and has to be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root rather than parent, which is what bind
    // expects; attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleOrderDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it while id still
    // holds the failing id. Lookups run in declaration order, so with appBarLayout and btn_confirm
    // present but colorLayoutValue absent, the break leaves id as R.id.colorLayoutValue and the
    // later lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Resource ids in snake case, such as btn_confirm and parent_layout, are held in camel-case
      // fields, btnConfirm and parentLayout.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.colorLayoutValue;
      RelativeLayout colorLayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (colorLayoutValue == null) {
        break missingId;
      }

      id = R.id.colorTitle;
      TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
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

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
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

      id = R.id.sizeLayout;
      CardView sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.sizeList;
      RecyclerView sizeList = ViewBindings.findChildViewById(rootView, id);
      if (sizeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Each assignment casts the found view to the declared type, so a view of another class
      // under that id, such as a framework android.widget.Toolbar here, throws ClassCastException
      // instead of reaching the missing-id path.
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

      // Reached only when all seventeen lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new ActivitySingleOrderDetailsBinding((RelativeLayout) rootView, appBarLayout,
          btnConfirm, colorLayoutValue, colorTitle, descriptionText, descriptionValue, imageDemo,
          imageLayout, parentLayout, progressView, selectColorText, selectSizeText, sizeLayout,
          sizeList, toolbar, totalPrice, view1);
    }
    // getResourceName yields the package:type/entry form, so the exception message points at the
    // exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
