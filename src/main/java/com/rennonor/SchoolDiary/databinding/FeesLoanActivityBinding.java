/*
 * Binds the fees_loan_activity layout, whose root must be a RelativeLayout, to final references
 * for nine child views. These are four TextViews, a RecyclerView, a CardView, an ImageView, a
 * nested RelativeLayout and a ProgressView from the com.rey.material library. Callers either
 * inflate through one of the inflate methods, both of which end in bind, or pass an already
 * inflated tree to bind. bind checks each view in a fixed order and either returns a binding with
 * no null view or throws a NullPointerException naming the first absent ID.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class FeesLoanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView academicYear;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView applyLoanHeader;

  /**
   * Only the view reference is stored. The binding sets no adapter or layout manager, so the
   * RecyclerView shows nothing until a caller provides both.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final CardView feeDetailsView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout loanView;

  @NonNull
  public final TextView noDataAvailable;

  /**
   * The com.rey.material ProgressView, so the layout must declare that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private FeesLoanActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView academicYear, @NonNull TextView amountView,
      @NonNull TextView applyLoanHeader, @NonNull RecyclerView dataList,
      @NonNull CardView feeDetailsView, @NonNull ImageView imageView,
      @NonNull RelativeLayout loanView, @NonNull TextView noDataAvailable,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.academicYear = academicYear;
    this.amountView = amountView;
    this.applyLoanHeader = applyLoanHeader;
    this.dataList = dataList;
    this.feeDetailsView = feeDetailsView;
    this.imageView = imageView;
    this.loanView = loanView;
    this.noDataAvailable = noDataAvailable;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesLoanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesLoanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root, while a given
    // parent still supplies layout params. attachToParent true adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fees_loan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesLoanActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failing view. With
    // academicYear and amountView found but applyLoanHeader missing, for example, the message
    // names "<package>:id/applyLoanHeader", and dataList onward is never searched.
    missingId: {
      id = R.id.academicYear;
      TextView academicYear = ViewBindings.findChildViewById(rootView, id);
      if (academicYear == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.applyLoanHeader;
      TextView applyLoanHeader = ViewBindings.findChildViewById(rootView, id);
      if (applyLoanHeader == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.feeDetailsView;
      CardView feeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailsView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loanView;
      RelativeLayout loanView = ViewBindings.findChildViewById(rootView, id);
      if (loanView == null) {
        break missingId;
      }

      id = R.id.noDataAvailable;
      TextView noDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailable == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. The arguments must
      // stay in constructor order, since the four TextViews could be swapped without a compile
      // error.
      return new FeesLoanActivityBinding((RelativeLayout) rootView, academicYear, amountView,
          applyLoanHeader, dataList, feeDetailsView, imageView, loanView, noDataAvailable,
          progressView);
    }
    // Reached only by a break from the block above, and turns the numeric ID into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
