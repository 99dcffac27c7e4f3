/*
 * Holds typed references to the children of the fragment_cartcustomizekitlistitem_list_dialog_item
 * layout, whose root must be a CardView. Both inflate methods end in bind, and bind also accepts a
 * tree inflated elsewhere. bind looks up eleven required children in a fixed order and builds the
 * object only when all of them are present; otherwise it throws, naming the first absent id. Every
 * field is final and set once by the private constructor, so the references stay tied to the one
 * view tree they were found in.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class FragmentCartcustomizekitlistitemListDialogItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attributesHeader1;

  @NonNull
  public final TextView attributesHeader2;

  @NonNull
  public final RecyclerView attributesRecyclerView1;

  @NonNull
  public final RecyclerView attributesRecyclerView2;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  /**
   * Declared as a Barrier, so whatever view carries R.id.group in the layout must be a Barrier, or
   * bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final Barrier group;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final Guideline rightOfImage;

  @NonNull
  public final ImageView skuImage;

  @NonNull
  public final TextView skuTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private FragmentCartcustomizekitlistitemListDialogItemBinding(@NonNull CardView rootView,
      @NonNull TextView attributesHeader1, @NonNull TextView attributesHeader2,
      @NonNull RecyclerView attributesRecyclerView1, @NonNull RecyclerView attributesRecyclerView2,
      @NonNull View divider, @NonNull TextView errorText, @NonNull Barrier group,
      @NonNull TextView productPrice, @NonNull Guideline rightOfImage, @NonNull ImageView skuImage,
      @NonNull TextView skuTitle) {
    this.rootView = rootView;
    this.attributesHeader1 = attributesHeader1;
    this.attributesHeader2 = attributesHeader2;
    this.attributesRecyclerView1 = attributesRecyclerView1;
    this.attributesRecyclerView2 = attributesRecyclerView2;
    this.divider = divider;
    this.errorText = errorText;
    this.group = group;
    this.productPrice = productPrice;
    this.rightOfImage = rightOfImage;
    this.skuImage = skuImage;
    this.skuTitle = skuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartcustomizekitlistitemListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is attached nowhere; the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartcustomizekitlistitemListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attach stays false
    // because LayoutInflater would otherwise return the parent, while bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_cartcustomizekitlistitem_list_dialog_item, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartcustomizekitlistitemListDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it holding the id that was not found and
    // skips all later lookups. If skuImage is absent, id is R.id.skuImage and skuTitle is never
    // searched.
    missingId: {
      id = R.id.attributesHeader1;
      TextView attributesHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (attributesHeader1 == null) {
        break missingId;
      }

      id = R.id.attributesHeader2;
      TextView attributesHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (attributesHeader2 == null) {
        break missingId;
      }

      id = R.id.attributesRecyclerView1;
      RecyclerView attributesRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (attributesRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.attributesRecyclerView2;
      RecyclerView attributesRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (attributesRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.group;
      Barrier group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.rightOfImage;
      Guideline rightOfImage = ViewBindings.findChildViewById(rootView, id);
      if (rightOfImage == null) {
        break missingId;
      }

      id = R.id.skuImage;
      ImageView skuImage = ViewBindings.findChildViewById(rootView, id);
      if (skuImage == null) {
        break missingId;
      }

      id = R.id.skuTitle;
      TextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      return new FragmentCartcustomizekitlistitemListDialogItemBinding((CardView) rootView,
          attributesHeader1, attributesHeader2, attributesRecyclerView1, attributesRecyclerView2,
          divider, errorText, group, productPrice, rightOfImage, skuImage, skuTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
