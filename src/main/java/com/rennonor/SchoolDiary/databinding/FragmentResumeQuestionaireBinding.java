/*
 * Gives typed access to the four required children of the fragment_resume_questionaire layout,
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which looks each
 * child up by id in order and throws, naming the first one absent. A constructed instance
 * therefore never holds a null field.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class FragmentResumeQuestionaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain EditText, and unlockButton below as a plain Button, so any subclass in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView timeAwayTextView;

  @NonNull
  public final Button unlockButton;

  private FragmentResumeQuestionaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEditText, @NonNull ProgressView progressView,
      @NonNull TextView timeAwayTextView, @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.progressView = progressView;
    this.timeAwayTextView = timeAwayTextView;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeQuestionaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeQuestionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes bind receive the layout root rather than parent. A true attachToParent requires
    // a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_resume_questionaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeQuestionaireBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its search so a break reports the missing view. With unlockButton
    // absent, the first three are found and id ends as R.id.unlockButton.
    missingId: {
      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.timeAwayTextView;
      TextView timeAwayTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeAwayTextView == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout.
      return new FragmentResumeQuestionaireBinding((ConstraintLayout) rootView, codeEditText,
          progressView, timeAwayTextView, unlockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
