/*
 * Wraps the loan_heading_layout layout, a RelativeLayout root holding a single text view, in a
 * typed binding. inflate creates the view tree and passes it to bind, which also accepts a tree
 * created elsewhere. bind throws with the text view's id if that view is not found.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class LoanHeadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLoanHeading;

  private LoanHeadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLoanHeading) {
    this.rootView = rootView;
    this.tvLoanHeading = tvLoanHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanHeadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanHeadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always receives the layout's own root; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.loan_heading_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanHeadingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvLoanHeading;
      TextView tvLoanHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanHeading == null) {
        break missingId;
      }

      // Reached only when the heading was found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new LoanHeadingLayoutBinding((RelativeLayout) rootView, tvLoanHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
