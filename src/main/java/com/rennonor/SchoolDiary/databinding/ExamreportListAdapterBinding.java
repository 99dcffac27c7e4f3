/*
 * Binds the examreport_list_adapter layout: a RelativeLayout root with a MaterialButton, a
 * MaterialCardView, two RelativeLayouts and a TextView, all required. The inflate overloads create
 * the tree and delegate to bind. Code that already holds an inflated view can call bind directly.
 * bind looks up the five ids in declaration order and throws naming the first that is absent.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rennonor.SchoolDiary.R;

public final class ExamreportListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material Components MaterialButton; the layout must declare that class at btnExamReport.
   */
  @NonNull
  public final MaterialButton btnExamReport;

  /**
   * Read from layout id card_view and stored as cardView.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed RelativeLayout. bind requires the view at id linearLayout1 to be a RelativeLayout, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout1;

  /**
   * Like linearLayout1, this must be a RelativeLayout at id linearLayout2 for bind to succeed.
   */
  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final TextView name;

  private ExamreportListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnExamReport, @NonNull MaterialCardView cardView,
      @NonNull RelativeLayout linearLayout1, @NonNull RelativeLayout linearLayout2,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.btnExamReport = btnExamReport;
    this.cardView = cardView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamreportListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamreportListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies layout params, and the returned view is
    // the item root. The caller's attachToParent flag decides whether addView runs afterwards.
    View root = inflater.inflate(R.layout.examreport_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamreportListAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if card_view is present but linearLayout1 is not, the loop breaks with id equal
    // to R.id.linearLayout1, and later views are not checked.
    missingId: {
      id = R.id.btnExamReport;
      MaterialButton btnExamReport = ViewBindings.findChildViewById(rootView, id);
      if (btnExamReport == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed. The root cast to RelativeLayout is the
      // last point of failure.
      return new ExamreportListAdapterBinding((RelativeLayout) rootView, btnExamReport, cardView,
          linearLayout1, linearLayout2, name);
    }
    // Builds the message from the full resource name of the missing id.
    // Resources.NotFoundException is thrown instead if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
