/*
 * Wraps the question_item layout: inflate builds the view tree from R.layout.question_item and
 * hands its root to bind. bind casts the root to CardView, finds each required child by id and
 * passes them all to the private constructor. The views are then exposed as final fields, so a
 * caller looks them up once and reuses them. A layout that lacks any one of the six looked-up ids
 * makes bind throw instead of returning a partly filled object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RelativeLayout rvQuestionText;

  @NonNull
  public final TextView textViewView;

  @NonNull
  public final View view1;

  private QuestionItemBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView deleteBtn, @NonNull ImageView editBtn, @NonNull TextView questionText,
      @NonNull RelativeLayout rvQuestionText, @NonNull TextView textViewView,
      @NonNull View view1) {
    this.rootView = rootView;
    this.container = container;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.questionText = questionText;
    this.rvQuestionText = rvQuestionText;
    this.textViewView = textViewView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than parent, and bind needs
    // that root; attaching is done by hand next, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-id error below.
      CardView container = (CardView) rootView;

      // Lookups run in a fixed order and stop at the first null, so the error names the first
      // missing id; with deleteBtn present and editBtn absent, for example, id still holds
      // R.id.editBtn when the block is left.
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.rvQuestionText;
      RelativeLayout rvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionText == null) {
        break missingId;
      }

      id = R.id.textViewView;
      TextView textViewView = ViewBindings.findChildViewById(rootView, id);
      if (textViewView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new QuestionItemBinding((CardView) rootView, container, deleteBtn, editBtn,
          questionText, rvQuestionText, textViewView, view1);
    }
    // Reached only through a break; getResourceName turns the kept id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
