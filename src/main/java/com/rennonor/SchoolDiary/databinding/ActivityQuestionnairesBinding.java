/*
 * Maps the views of the activity_questionnaires layout onto typed final fields, including the
 * create button, the list RecyclerView and two Guidelines. inflate produces the tree and passes
 * its root to bind, which can also wrap an already inflated tree. bind requires every id to
 * resolve before it builds the object, and otherwise throws a NullPointerException with the first
 * unresolved id.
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
 * Instances exist only through bind, so every public field is non-null and fixed for the object's
 * life.
 */
public final class ActivityQuestionnairesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the FloatingActionButton from com.rey.material, not the Material Components one, so
   * code using this field works with that library's class.
   */
  @NonNull
  public final FloatingActionButton createButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView questionnairesRecyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView studentName;

  /**
   * Argument order must match the call in bind, because both Guideline parameters and both
   * TextView parameters could be swapped without a compile error.
   */
  private ActivityQuestionnairesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton createButton, @NonNull Guideline endGuideline,
      @NonNull TextView pageTitle, @NonNull ProgressView progressView,
      @NonNull RecyclerView questionnairesRecyclerView, @NonNull Guideline startGuideline,
      @NonNull TextView studentName) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.endGuideline = endGuideline;
    this.pageTitle = pageTitle;
    this.progressView = progressView;
    this.questionnairesRecyclerView = questionnairesRecyclerView;
    this.startGuideline = startGuideline;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnairesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller gets an unattached root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnairesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the layout root as the return value. addView attaches it
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_questionnaires, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnairesBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    // Example trace: if createButton is absent, the first lookup breaks out with id still equal to
    // R.id.createButton, and the remaining six ids are never looked up.
    missingId: {
      id = R.id.createButton;
      FloatingActionButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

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

      id = R.id.questionnairesRecyclerView;
      RecyclerView questionnairesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionnairesRecyclerView == null) {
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

      // Reached once all seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ActivityQuestionnairesBinding((ConstraintLayout) rootView, createButton,
          endGuideline, pageTitle, progressView, questionnairesRecyclerView, startGuideline,
          studentName);
    }
    // Resolves the failing id to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
