/*
 * Wraps a body_measurement_dialog view tree and exposes its eight named child views as final
 * fields, so calling code reads them directly instead of repeating id lookups. Instances come only
 * from the static factories. inflate builds the tree from the layout resource and passes it to
 * bind, while bind alone accepts a tree that already exists. bind resolves every child before
 * calling the private constructor, so a finished binding never holds a null field, and a layout
 * that lacks any of the ids fails at bind time rather than at first use.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;

public final class BodyMeasurementDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout heightDialog;

  @NonNull
  public final EditText heightEnter;

  @NonNull
  public final Button submitBtnHeight;

  @NonNull
  public final Button submitBtnWeight;

  @NonNull
  public final Toolbar toolbarDialog;

  @NonNull
  public final LinearLayout weightDialog;

  @NonNull
  public final EditText weightEnter;

  /**
   * Only bind calls this, and only after checking every argument for null; that check is what
   * backs the NonNull annotations on the fields.
   */
  private BodyMeasurementDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout heightDialog,
      @NonNull EditText heightEnter, @NonNull Button submitBtnHeight,
      @NonNull Button submitBtnWeight, @NonNull Toolbar toolbarDialog,
      @NonNull LinearLayout weightDialog, @NonNull EditText weightEnter) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.heightDialog = heightDialog;
    this.heightEnter = heightEnter;
    this.submitBtnHeight = submitBtnHeight;
    this.submitBtnWeight = submitBtnWeight;
    this.toolbarDialog = toolbarDialog;
    this.weightDialog = weightDialog;
    this.weightEnter = weightEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static BodyMeasurementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyMeasurementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets a parent supply layout
    // params while the returned root stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.body_measurement_dialog, parent, false);
    // Passing true for attachToParent with a null parent throws NullPointerException here, so any
    // caller that passes true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyMeasurementDialogBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the exception can name the missing view.
    int id;
    // The lookups run in alphabetical field order, and each break skips the return with id still
    // set to the view that failed. For example, if heightEnter and weightEnter are both absent,
    // the break happens at heightEnter and only that id is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.heightDialog;
      LinearLayout heightDialog = ViewBindings.findChildViewById(rootView, id);
      if (heightDialog == null) {
        break missingId;
      }

      id = R.id.heightEnter;
      EditText heightEnter = ViewBindings.findChildViewById(rootView, id);
      if (heightEnter == null) {
        break missingId;
      }

      id = R.id.submitBtnHeight;
      Button submitBtnHeight = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnHeight == null) {
        break missingId;
      }

      id = R.id.submitBtnWeight;
      Button submitBtnWeight = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnWeight == null) {
        break missingId;
      }

      id = R.id.toolbarDialog;
      Toolbar toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }

      id = R.id.weightDialog;
      LinearLayout weightDialog = ViewBindings.findChildViewById(rootView, id);
      if (weightDialog == null) {
        break missingId;
      }

      id = R.id.weightEnter;
      EditText weightEnter = ViewBindings.findChildViewById(rootView, id);
      if (weightEnter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all eight children were found.
      return new BodyMeasurementDialogBinding((RelativeLayout) rootView, appBarLayout,
          heightDialog, heightEnter, submitBtnHeight, submitBtnWeight, toolbarDialog,
          weightDialog, weightEnter);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
