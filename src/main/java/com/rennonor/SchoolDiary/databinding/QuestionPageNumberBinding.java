/*
 * Binds the question_page_number layout, whose RelativeLayout root must contain a Button with id
 * questionPageNum; inflate creates the tree and delegates to bind, and the single button is
 * exposed as a field.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class QuestionPageNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button questionPageNum;

  private QuestionPageNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button questionPageNum) {
    this.rootView = rootView;
    this.questionPageNum = questionPageNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the RelativeLayout itself rather than parent; addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.question_page_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPageNumberBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.questionPageNum;
      // There is no container field here, so the root is cast only when the object is built, after
      // the button lookup succeeds; a wrong root type therefore surfaces as ClassCastException
      // only once the button is found.
      Button questionPageNum = ViewBindings.findChildViewById(rootView, id);
      if (questionPageNum == null) {
        break missingId;
      }

      return new QuestionPageNumberBinding((RelativeLayout) rootView, questionPageNum);
    }
    // Only reached when the button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
