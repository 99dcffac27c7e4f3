/*
 * Gives typed field access to the views of the activity_question_details layout. Either inflate
 * overload creates the view tree and passes its root to bind, and bind also works on a tree built
 * elsewhere. bind looks up each required id under the root and constructs the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Every view field is final and non-null once built, because the private constructor is reachable
 * only from bind after its null checks.
 */
public final class ActivityQuestionDetailsBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView questionTypeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalMarks;

  /**
   * The parameter order must match the call in bind, because several TextView parameters sit next
   * to each other and swapping two would compile but bind the wrong views.
   */
  private ActivityQuestionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressView progressView,
      @NonNull TextView questionText, @NonNull TextView questionTitle,
      @NonNull TextView questionTypeText, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView totalMarks) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressView = progressView;
    this.questionText = questionText;
    this.questionTitle = questionTitle;
    this.questionTypeText = questionTypeText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.totalMarks = totalMarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the returned view is the layout root itself.
    // When attachToParent is set, addView attaches it afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_question_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    // id is set before each lookup, so the break leaves it pointing at the view that failed. For
    // instance, if only totalMarks is absent, the seven earlier lookups succeed and id ends as
    // R.id.totalMarks.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.questionTypeText;
      TextView questionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalMarks;
      TextView totalMarks = ViewBindings.findChildViewById(rootView, id);
      if (totalMarks == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. Casting rootView to RelativeLayout here
      // throws a ClassCastException if the root is some other layout type.
      return new ActivityQuestionDetailsBinding((RelativeLayout) rootView, appBarLayout,
          progressView, questionText, questionTitle, questionTypeText, recyclerView, toolbar,
          totalMarks);
    }
    // Converts the failing numeric id to its resource name, so the exception message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
