/*
 * Gives typed access to the views of the payment_gateways_dialog layout: a RecyclerView, a
 * progress view, and a title with its container and divider. Both inflate overloads pass the
 * inflated root to bind. bind checks the five ids in order and constructs the binding only when
 * all of them are present.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class PaymentGatewaysDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleDivider;

  private PaymentGatewaysDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressView progressView, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.list = list;
    this.progressView = progressView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewaysDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewaysDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent supplies only layout params, and adding the
    // root happens below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.payment_gateways_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is set before each lookup, when the block is left early it holds the first missing
   * id. For example, with list absent, the first check breaks out and the message names list, even
   * if title is also absent.
   */
  @NonNull
  public static PaymentGatewaysDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new PaymentGatewaysDialogBinding((RelativeLayout) rootView, list, progressView, title,
          titleContainer, titleDivider);
    }
    // Converts the failing id to its resource name, so the NullPointerException message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
