/*
 * Binds the views of the activity_questionnaire layout to typed final fields: two Guideline views,
 * a ProgressView, a RecyclerView, a FloatingActionButton and four TextViews. inflate builds the
 * tree and forwards its root to bind, which callers may also invoke on their own. bind checks each
 * id in turn and constructs the object only when every one resolves; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * The fields hold the views inside the bound tree, not copies, so changes made through the binding
 * change the displayed layout.
 */
public final class ActivityQuestionnaireBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot as the ConstraintLayout type that bind casts it
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so it is looked up and required like any other view here even though it
   * only positions other views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final TextView timeCountDown;

  @NonNull
  public final TextView validTillDate;

  /**
   * Called only from bind, with arguments in this exact order. Adjacent parameters of the same
   * type, such as the two Guidelines or the TextViews, would compile even if swapped.
   */
  private ActivityQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull TextView pageTitle,
      @NonNull ProgressView progressView, @NonNull RecyclerView questionsRecyclerView,
      @NonNull Guideline startGuideline, @NonNull TextView studentName,
      @NonNull FloatingActionButton submitButton, @NonNull TextView timeCountDown,
      @NonNull TextView validTillDate) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.pageTitle = pageTitle;
    this.progressView = progressView;
    this.questionsRecyclerView = questionsRecyclerView;
    this.startGuideline = startGuideline;
    this.studentName = studentName;
    this.submitButton = submitButton;
    this.timeCountDown = timeCountDown;
    this.validTillDate = validTillDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stands alone and
    // has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root rather than the
    // parent. Attachment is done by the addView below instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    // Lookups run from endGuideline to validTillDate. If endGuideline is missing, the very first
    // lookup breaks out with id equal to R.id.endGuideline, and none of the other eight ids are
    // checked.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.submitButton;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timeCountDown;
      TextView timeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (timeCountDown == null) {
        break missingId;
      }

      id = R.id.validTillDate;
      TextView validTillDate = ViewBindings.findChildViewById(rootView, id);
      if (validTillDate == null) {
        break missingId;
      }

      // Runs only after all nine views are found. The ConstraintLayout cast is the only check on
      // the root's type, and it throws a ClassCastException for any other root.
      return new ActivityQuestionnaireBinding((ConstraintLayout) rootView, endGuideline, pageTitle,
          progressView, questionsRecyclerView, startGuideline, studentName, submitButton,
          timeCountDown, validTillDate);
    }
    // The numeric id is resolved to its resource name only when a lookup has failed, and that name
    // is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
