/*
 * Gives typed access to the sixteen required children of the fragment_creating_mcqs layout, whose
 * root must be a RelativeLayout. Callers get an instance from inflate, which creates the tree and
 * hands it to bind, or from bind on a tree they already have. bind searches the children one by
 * one in field order and throws on the first that is absent, so a successful return means every
 * field holds a view. Nothing is stored beyond those references, and all of them are final.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class FragmentCreatingMcqsBinding implements ViewBinding {
  /**
   * The same object that was given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as the ProgressView from the com.rey.material widget package, so the layout must declare
   * that class under R.id.progressView rather than another progress widget.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * The edit field and its TextInputLayout are separate fields found by separate ids. bind checks
   * that both exist but not how they are nested.
   */
  @NonNull
  public final TextInputEditText questionnaireDescription;

  @NonNull
  public final TextInputLayout questionnaireDescriptionLayout;

  @NonNull
  public final TextInputEditText questionnaireTitle;

  @NonNull
  public final TextInputLayout questionnaireTitleLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView textValidFrom;

  @NonNull
  public final TextView textValidTill;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final View titleDivider;

  /**
   * valiFromDateLayout and valiTillDateLayout keep the spelling of the ids bind looks up. Renaming
   * a field alone would not change the R.id constant used in bind.
   */
  @NonNull
  public final CardView valiFromDateLayout;

  @NonNull
  public final CardView valiTillDateLayout;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final TextView validTill;

  /**
   * Arguments are positional and several share a type: two MaterialButtons, two
   * TextInputEditTexts, two TextInputLayouts, two CardViews and four TextViews. A swapped pair
   * still compiles but wires the wrong view to a field.
   */
  private FragmentCreatingMcqsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull ProgressView progressView, @NonNull TextInputEditText questionnaireDescription,
      @NonNull TextInputLayout questionnaireDescriptionLayout,
      @NonNull TextInputEditText questionnaireTitle,
      @NonNull TextInputLayout questionnaireTitleLayout, @NonNull MaterialButton saveButton,
      @NonNull TextView textValidFrom, @NonNull TextView textValidTill,
      @NonNull RelativeLayout titleContainer, @NonNull View titleDivider,
      @NonNull CardView valiFromDateLayout, @NonNull CardView valiTillDateLayout,
      @NonNull TextView validFrom, @NonNull TextView validTill) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.constraintLayout = constraintLayout;
    this.progressView = progressView;
    this.questionnaireDescription = questionnaireDescription;
    this.questionnaireDescriptionLayout = questionnaireDescriptionLayout;
    this.questionnaireTitle = questionnaireTitle;
    this.questionnaireTitleLayout = questionnaireTitleLayout;
    this.saveButton = saveButton;
    this.textValidFrom = textValidFrom;
    this.textValidTill = textValidTill;
    this.titleContainer = titleContainer;
    this.titleDivider = titleDivider;
    this.valiFromDateLayout = valiFromDateLayout;
    this.valiTillDateLayout = valiTillDateLayout;
    this.validFrom = validFrom;
    this.validTill = validTill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatingMcqsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatingMcqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's root rather than parent.
    // parent still supplies layout params, and attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_creating_mcqs, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatingMcqsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup, id is overwritten with the id about to be searched, so breaking out
    // leaves it pointing at the missing view. For example, a layout lacking titleDivider stops at
    // that check with id equal to R.id.titleDivider, and the last four lookups never run.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.questionnaireDescription;
      TextInputEditText questionnaireDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireDescription == null) {
        break missingId;
      }

      id = R.id.questionnaireDescriptionLayout;
      TextInputLayout questionnaireDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.questionnaireTitle;
      TextInputEditText questionnaireTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireTitle == null) {
        break missingId;
      }

      id = R.id.questionnaireTitleLayout;
      TextInputLayout questionnaireTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireTitleLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textValidFrom;
      TextView textValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (textValidFrom == null) {
        break missingId;
      }

      id = R.id.textValidTill;
      TextView textValidTill = ViewBindings.findChildViewById(rootView, id);
      if (textValidTill == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.valiFromDateLayout;
      CardView valiFromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (valiFromDateLayout == null) {
        break missingId;
      }

      id = R.id.valiTillDateLayout;
      CardView valiTillDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (valiTillDateLayout == null) {
        break missingId;
      }

      id = R.id.validFrom;
      TextView validFrom = ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.validTill;
      TextView validTill = ViewBindings.findChildViewById(rootView, id);
      if (validTill == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast throws if the passed view
      // is not itself a RelativeLayout.
      return new FragmentCreatingMcqsBinding((RelativeLayout) rootView, cancelButton,
          constraintLayout, progressView, questionnaireDescription, questionnaireDescriptionLayout,
          questionnaireTitle, questionnaireTitleLayout, saveButton, textValidFrom, textValidTill,
          titleContainer, titleDivider, valiFromDateLayout, valiTillDateLayout, validFrom,
          validTill);
    }
    // Translates the int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
