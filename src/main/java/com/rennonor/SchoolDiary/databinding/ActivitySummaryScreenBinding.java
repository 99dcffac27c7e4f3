/*
 * Turns the activity_summary_screen layout into one object holding its confirm button, two
 * recycler lists, progress view and policy text view. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, and hand the root to bind. bind looks up
 * each child in a fixed order and only then calls the private constructor, so a returned binding
 * never carries a null field.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;
import com.rey.material.widget.ProgressView;

/**
 * Holds the views of activity_summary_screen: the exchange policy, the lists of items to deliver
 * and to pick up, the progress view and the confirm button.
 */
public final class ActivitySummaryScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView listDelivered;

  @NonNull
  public final RecyclerView listReturned;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvExchangePolicyText;

  private ActivitySummaryScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull RecyclerView listDelivered, @NonNull RecyclerView listReturned,
      @NonNull ProgressView progressView, @NonNull TextView tvExchangePolicyText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.listDelivered = listDelivered;
    this.listReturned = listReturned;
    this.progressView = progressView;
    this.tvExchangePolicyText = tvExchangePolicyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached anywhere, and the layout params written on the
    // root in XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than parent.
    // Attaching is done separately, so the binding still wraps the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_summary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. On the first miss the labeled block is
    // left with id still set to that view's ID, so the exception names only the first missing view
    // even when several are absent.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list_delivered;
      RecyclerView listDelivered = ViewBindings.findChildViewById(rootView, id);
      if (listDelivered == null) {
        break missingId;
      }

      id = R.id.list_returned;
      RecyclerView listReturned = ViewBindings.findChildViewById(rootView, id);
      if (listReturned == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_exchange_policy_text;
      TextView tvExchangePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePolicyText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type passed to bind
      // throws ClassCastException here.
      return new ActivitySummaryScreenBinding((LinearLayout) rootView, btnConfirm, listDelivered,
          listReturned, progressView, tvExchangePolicyText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
