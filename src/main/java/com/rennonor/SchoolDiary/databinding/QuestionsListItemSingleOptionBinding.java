/*
 * Binds one row of the questions_list_item_single_option layout: a LinearLayout root holding an
 * ImageView correct_ans and a RadioButton option. inflate creates the row and passes it to bind,
 * which requires both children and exposes them as fields.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class QuestionsListItemSingleOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView correctAns;

  @NonNull
  public final RadioButton option;

  private QuestionsListItemSingleOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView correctAns, @NonNull RadioButton option) {
    this.rootView = rootView;
    this.correctAns = correctAns;
    this.option = option;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsListItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsListItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row, which bind needs; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.questions_list_item_single_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsListItemSingleOptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.correct_ans;
      // Lookups stop at the first null, so correct_ans is reported when both children are absent.
      ImageView correctAns = ViewBindings.findChildViewById(rootView, id);
      if (correctAns == null) {
        break missingId;
      }

      id = R.id.option;
      // The generic result is cast to RadioButton at this assignment, so a view with this id of
      // another class throws ClassCastException rather than the missing-id error.
      RadioButton option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new QuestionsListItemSingleOptionBinding((LinearLayout) rootView, correctAns, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
