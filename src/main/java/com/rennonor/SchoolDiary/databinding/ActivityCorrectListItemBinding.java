/*
 * Binds the correct-list-item layout, which holds fourteen child views: a toolbar in an app bar, a
 * RecyclerView, quantity and selection texts, two status images, and several progress widgets and
 * containers. inflate builds the tree and passes its root to bind. bind resolves every child by ID
 * in a fixed sequence and either returns an instance holding all of them or throws an exception
 * naming the first one that is absent. Field names mostly follow the IDs in camel case, with the
 * exceptions noted on the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityCorrectListItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field's name equals its type's simple name. Java resolves each use by context, which is
   * why the local in bind can be declared as ProgressBar ProgressBar.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final AppBarLayout appBarLayoutCorrectItem;

  @NonNull
  public final RecyclerView correctListRv;

  @NonNull
  public final TextView productQuantity;

  /**
   * Bound to R.id.progressView, a different ID from the progress_view and progress_view1 IDs used
   * by the next two fields.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * Bound to R.id.progress_view1.
   */
  @NonNull
  public final RelativeLayout progressView1;

  /**
   * Bound to R.id.progress_view, not to an ID ending in 2, so the number in the field name does
   * not match the ID; renaming or removing progress_view in the layout breaks this lookup.
   */
  @NonNull
  public final RelativeLayout progressView2;

  @NonNull
  public final LinearLayout progressbarView;

  /**
   * A RelativeLayout found by R.id.root_layout inside the tree, separate from the private rootView
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView statusEnd;

  @NonNull
  public final ImageView statusSelect;

  @NonNull
  public final Toolbar toolbarCorrectItem;

  @NonNull
  public final TextView tvCorrectItem;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so only bind constructs instances, after all fourteen lookups have succeeded.
   */
  private ActivityCorrectListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull AppBarLayout appBarLayoutCorrectItem,
      @NonNull RecyclerView correctListRv, @NonNull TextView productQuantity,
      @NonNull ProgressView progressView, @NonNull RelativeLayout progressView1,
      @NonNull RelativeLayout progressView2, @NonNull LinearLayout progressbarView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView statusEnd,
      @NonNull ImageView statusSelect, @NonNull Toolbar toolbarCorrectItem,
      @NonNull TextView tvCorrectItem, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.appBarLayoutCorrectItem = appBarLayoutCorrectItem;
    this.correctListRv = correctListRv;
    this.productQuantity = productQuantity;
    this.progressView = progressView;
    this.progressView1 = progressView1;
    this.progressView2 = progressView2;
    this.progressbarView = progressbarView;
    this.rootLayout = rootLayout;
    this.statusEnd = statusEnd;
    this.statusSelect = statusSelect;
    this.toolbarCorrectItem = toolbarCorrectItem;
    this.tvCorrectItem = tvCorrectItem;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the root's layout parameters come from it, and attaching is done
   * afterwards by addView. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityCorrectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_correct_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With fourteen lookups, the order decides what the error reports. If progress_view1 and
   * root_layout were both absent, progress_view1 would be named because it is checked earlier, and
   * the search stops there.
   */
  @NonNull
  public static ActivityCorrectListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout_correct_item;
      AppBarLayout appBarLayoutCorrectItem = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCorrectItem == null) {
        break missingId;
      }

      id = R.id.correctList_rv;
      RecyclerView correctListRv = ViewBindings.findChildViewById(rootView, id);
      if (correctListRv == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_view1;
      RelativeLayout progressView1 = ViewBindings.findChildViewById(rootView, id);
      if (progressView1 == null) {
        break missingId;
      }

      id = R.id.progress_view;
      RelativeLayout progressView2 = ViewBindings.findChildViewById(rootView, id);
      if (progressView2 == null) {
        break missingId;
      }

      id = R.id.progressbar_view;
      LinearLayout progressbarView = ViewBindings.findChildViewById(rootView, id);
      if (progressbarView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.status_end;
      ImageView statusEnd = ViewBindings.findChildViewById(rootView, id);
      if (statusEnd == null) {
        break missingId;
      }

      id = R.id.status_select;
      ImageView statusSelect = ViewBindings.findChildViewById(rootView, id);
      if (statusSelect == null) {
        break missingId;
      }

      id = R.id.toolbar_correct_item;
      Toolbar toolbarCorrectItem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCorrectItem == null) {
        break missingId;
      }

      id = R.id.tv_correctItem;
      TextView tvCorrectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectItem == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new ActivityCorrectListItemBinding((RelativeLayout) rootView, ProgressBar,
          appBarLayoutCorrectItem, correctListRv, productQuantity, progressView, progressView1,
          progressView2, progressbarView, rootLayout, statusEnd, statusSelect, toolbarCorrectItem,
          tvCorrectItem, tvSelect);
    }
    // getResourceName turns the ID still held in id into its package:type/name form, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
