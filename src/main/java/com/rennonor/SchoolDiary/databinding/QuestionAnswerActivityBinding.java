/*
 * Binds question_answer_activity, a RelativeLayout root, to eighteen typed fields. The fields hold
 * four RadioButton answers, question and answer text views, three ImageViews, four nested
 * RelativeLayouts and a submit Button. Both inflate overloads end in bind, which searches the tree
 * once per field in declaration order and either returns a binding whose fields are all non-null
 * or throws naming the first missing view. The binding keeps only these references, so callers
 * read widgets from it rather than searching again.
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

import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.R;

public final class QuestionAnswerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ans1 to ans4 use the RadioButton class from com.rey.material.widget, not the one from
   * android.widget.
   */
  @NonNull
  public final RadioButton ans1;

  @NonNull
  public final RadioButton ans2;

  @NonNull
  public final RadioButton ans3;

  @NonNull
  public final RadioButton ans4;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView answerTextOne;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout12;

  @NonNull
  public final RelativeLayout layout13;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionNumberTwo;

  @NonNull
  public final TextView questionTextOne;

  @NonNull
  public final TextView questionTextTwo;

  /**
   * The Button class here also comes from com.rey.material.widget.
   */
  @NonNull
  public final Button submit;

  /**
   * Private, so instances only come from bind after every lookup has returned a view.
   */
  private QuestionAnswerActivityBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton ans1,
      @NonNull RadioButton ans2, @NonNull RadioButton ans3, @NonNull RadioButton ans4,
      @NonNull TextView answerText, @NonNull TextView answerTextOne, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout12, @NonNull RelativeLayout layout13,
      @NonNull RelativeLayout layout2, @NonNull TextView questionNumber,
      @NonNull TextView questionNumberTwo, @NonNull TextView questionTextOne,
      @NonNull TextView questionTextTwo, @NonNull Button submit) {
    this.rootView = rootView;
    this.ans1 = ans1;
    this.ans2 = ans2;
    this.ans3 = ans3;
    this.ans4 = ans4;
    this.answerText = answerText;
    this.answerTextOne = answerTextOne;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.layout1 = layout1;
    this.layout12 = layout12;
    this.layout13 = layout13;
    this.layout2 = layout2;
    this.questionNumber = questionNumber;
    this.questionNumberTwo = questionNumberTwo;
    this.questionTextOne = questionTextOne;
    this.questionTextTwo = questionTextTwo;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches only if asked. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.question_answer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the id of the first missing view. For
    // example, if image1 and submit were both absent, only image1 would be reported.
    missingId: {
      id = R.id.ans1;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches. A match of another class throws ClassCastException on assignment to RadioButton.
      RadioButton ans1 = ViewBindings.findChildViewById(rootView, id);
      if (ans1 == null) {
        break missingId;
      }

      id = R.id.ans2;
      RadioButton ans2 = ViewBindings.findChildViewById(rootView, id);
      if (ans2 == null) {
        break missingId;
      }

      id = R.id.ans3;
      RadioButton ans3 = ViewBindings.findChildViewById(rootView, id);
      if (ans3 == null) {
        break missingId;
      }

      id = R.id.ans4;
      RadioButton ans4 = ViewBindings.findChildViewById(rootView, id);
      if (ans4 == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.answerTextOne;
      TextView answerTextOne = ViewBindings.findChildViewById(rootView, id);
      if (answerTextOne == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout12;
      RelativeLayout layout12 = ViewBindings.findChildViewById(rootView, id);
      if (layout12 == null) {
        break missingId;
      }

      id = R.id.layout13;
      RelativeLayout layout13 = ViewBindings.findChildViewById(rootView, id);
      if (layout13 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.questionNumberTwo;
      TextView questionNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTwo == null) {
        break missingId;
      }

      id = R.id.questionTextOne;
      TextView questionTextOne = ViewBindings.findChildViewById(rootView, id);
      if (questionTextOne == null) {
        break missingId;
      }

      id = R.id.questionTextTwo;
      TextView questionTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (questionTextTwo == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root comes only after all eighteen lookups succeed.
      // Arguments are positional and must match the private constructor's parameter order when
      // fields are added or moved.
      return new QuestionAnswerActivityBinding((RelativeLayout) rootView, ans1, ans2, ans3, ans4,
          answerText, answerTextOne, image, image1, image2, layout1, layout12, layout13, layout2,
          questionNumber, questionNumberTwo, questionTextOne, questionTextTwo, submit);
    }
    // The numeric id is turned back into its resource name so the exception identifies the missing
    // view. A layout change that drops or renames one of these ids fails here on every bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
