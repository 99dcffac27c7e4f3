/*
 * Binds the questions_list_item_question layout: a RelativeLayout root that must contain two
 * ImageViews, imageSvg and imageView, and two TextViews, marks and question. inflate builds the
 * tree and hands it to bind, which finds each child in that order and only then builds the object,
 * so callers never get a half-bound instance. A missing child throws a NullPointerException naming
 * its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class QuestionsListItemQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSvg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView marks;

  @NonNull
  public final TextView question;

  private QuestionsListItemQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSvg, @NonNull ImageView imageView, @NonNull TextView marks,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.imageSvg = imageSvg;
    this.imageView = imageView;
    this.marks = marks;
    this.question = question;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsListItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the root RelativeLayout rather than parent; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.questions_list_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsListItemQuestionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The order imageSvg, imageView, marks, question decides which id is reported when several
      // are missing.
      id = R.id.imageSvg;
      ImageView imageSvg = ViewBindings.findChildViewById(rootView, id);
      if (imageSvg == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.marks;
      TextView marks = ViewBindings.findChildViewById(rootView, id);
      if (marks == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Casting the root here, after all four lookups, means a root that is not a RelativeLayout
      // is reported as ClassCastException only when every child exists.
      return new QuestionsListItemQuestionBinding((RelativeLayout) rootView, imageSvg, imageView,
          marks, question);
    }
    // id still holds the failed id; with imageSvg and imageView found but marks missing, the
    // message names marks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
