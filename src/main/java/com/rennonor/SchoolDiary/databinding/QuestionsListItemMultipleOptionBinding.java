/*
 * Binds one row of the questions_list_item_multiple_option layout: a LinearLayout root with an
 * ImageView correct_ans and a CheckBox option. inflate creates the row, and bind checks for both
 * children before building the object. If either child is absent, bind throws with that id's name.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class QuestionsListItemMultipleOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView correctAns;

  @NonNull
  public final CheckBox option;

  private QuestionsListItemMultipleOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView correctAns, @NonNull CheckBox option) {
    this.rootView = rootView;
    // The field is named correctAns while the layout id is correct_ans; bind maps one to the
    // other.
    this.correctAns = correctAns;
    this.option = option;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsListItemMultipleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsListItemMultipleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root for bind; the manual addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.questions_list_item_multiple_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsListItemMultipleOptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // correct_ans is checked before option, so it is the id reported when both are absent.
      id = R.id.correct_ans;
      ImageView correctAns = ViewBindings.findChildViewById(rootView, id);
      if (correctAns == null) {
        break missingId;
      }

      id = R.id.option;
      CheckBox option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The CheckBox type is what sets this row apart from the single-option binding, which
      // expects a RadioButton under the same R.id.option.
      return new QuestionsListItemMultipleOptionBinding((LinearLayout) rootView, correctAns,
          option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
