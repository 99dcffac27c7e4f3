/*
 * Binds the questionnaires_list_item card: inflate builds the tree from that layout, and bind
 * casts the root to CardView. It then looks up seven children in order (deleteBtn, editBtn,
 * rvQuestionText, textViewView, title, validity, view1) before calling the private constructor.
 * Callers reach each child through a final field instead of searching the tree. The first id that
 * cannot be found stops binding with a NullPointerException that names it.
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

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class QuestionnairesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final RelativeLayout rvQuestionText;

  @NonNull
  public final Button textViewView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validity;

  @NonNull
  public final View view1;

  private QuestionnairesListItemBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView deleteBtn, @NonNull Button editBtn,
      @NonNull RelativeLayout rvQuestionText, @NonNull Button textViewView,
      @NonNull TextView title, @NonNull TextView validity, @NonNull View view1) {
    this.rootView = rootView;
    this.container = container;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.rvQuestionText = rvQuestionText;
    this.textViewView = textViewView;
    this.title = title;
    this.validity = validity;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnairesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnairesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself rather than parent; attaching is then done by
    // hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.questionnaires_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnairesListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first, so a root that is not a CardView fails with ClassCastException before any
      // lookup.
      CardView container = (CardView) rootView;

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      // The generic lookup result is cast to the declared type at this assignment, so a view with
      // this id of another class raises ClassCastException here rather than the missing-id error.
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.rvQuestionText;
      RelativeLayout rvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionText == null) {
        break missingId;
      }

      id = R.id.textViewView;
      Button textViewView = ViewBindings.findChildViewById(rootView, id);
      if (textViewView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new QuestionnairesListItemBinding((CardView) rootView, container, deleteBtn, editBtn,
          rvQuestionText, textViewView, title, validity, view1);
    }
    // id still holds the value from the failing lookup; if title is absent after the first four
    // lookups succeed, for example, the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
