/*
 * Holds typed references to eighteen views of the quiz_questionnaire_activity layout, plus its
 * root, so callers can reach them without repeated lookups. inflate builds the view tree from the
 * layout resource and hands it to bind, or a caller can call bind directly on a tree it already
 * has. bind looks up each required id in a fixed order. On the first one missing it throws a
 * NullPointerException naming that resource; otherwise it passes every view to the private
 * constructor. The fields are final, so the references never change after construction.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * end in bind.
 */
public final class QuizQuestionnaireActivityBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. It is the same object as container,
   * because bind casts the root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so container and getRoot() are
   * one view for every instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView questionsNumRecyclerView;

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
  public final TextView timeCountDown1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuestionTimer;

  @NonNull
  public final TextView validTillDate;

  private QuizQuestionnaireActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout container,
      @NonNull Guideline endGuideline, @NonNull Button nextButton, @NonNull TextView pageTitle,
      @NonNull Button previousButton, @NonNull TextView progress, @NonNull ProgressView progressView,
      @NonNull RecyclerView questionsNumRecyclerView, @NonNull RecyclerView questionsRecyclerView,
      @NonNull Guideline startGuideline, @NonNull TextView studentName,
      @NonNull FloatingActionButton submitButton, @NonNull TextView timeCountDown,
      @NonNull TextView timeCountDown1, @NonNull Toolbar toolbar, @NonNull TextView tvQuestionTimer,
      @NonNull TextView validTillDate) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.endGuideline = endGuideline;
    this.nextButton = nextButton;
    this.pageTitle = pageTitle;
    this.previousButton = previousButton;
    this.progress = progress;
    this.progressView = progressView;
    this.questionsNumRecyclerView = questionsNumRecyclerView;
    this.questionsRecyclerView = questionsRecyclerView;
    this.startGuideline = startGuideline;
    this.studentName = studentName;
    this.submitButton = submitButton;
    this.timeCountDown = timeCountDown;
    this.timeCountDown1 = timeCountDown1;
    this.toolbar = toolbar;
    this.tvQuestionTimer = tvQuestionTimer;
    this.validTillDate = validTillDate;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static QuizQuestionnaireActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false, because true would make it return parent
   * rather than the new root. When a non-null parent is given, it is still passed so the root's
   * layout params are created for it. attachToParent true needs a non-null parent, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static QuizQuestionnaireActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quiz_questionnaire_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, else the casts throw ClassCastException. Lookups
   * run from appBarLayout through validTillDate in field order, skipping container.
   */
  @NonNull
  public static QuizQuestionnaireActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // The labeled block is the single exit for every lookup failure. The code after it runs only
    // after a break, since the success path returns inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot fail and needs no null
      // check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.questionsNumRecyclerView;
      RecyclerView questionsNumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsNumRecyclerView == null) {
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

      id = R.id.timeCountDown1;
      TextView timeCountDown1 = ViewBindings.findChildViewById(rootView, id);
      if (timeCountDown1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvQuestionTimer;
      TextView tvQuestionTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTimer == null) {
        break missingId;
      }

      id = R.id.validTillDate;
      TextView validTillDate = ViewBindings.findChildViewById(rootView, id);
      if (validTillDate == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is cast again for the private
      // rootView field.
      return new QuizQuestionnaireActivityBinding((ConstraintLayout) rootView, appBarLayout,
          container, endGuideline, nextButton, pageTitle, previousButton, progress, progressView,
          questionsNumRecyclerView, questionsRecyclerView, startGuideline, studentName, submitButton,
          timeCountDown, timeCountDown1, toolbar, tvQuestionTimer, validTillDate);
    }
    // Turns the failing id into its full resource name, of the form package:id/nextButton when
    // that button is absent, so the message shows which entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // If both nextButton and pageTitle are missing, only nextButton is reported, since it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
