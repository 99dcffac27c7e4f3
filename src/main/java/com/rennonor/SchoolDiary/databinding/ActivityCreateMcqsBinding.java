/*
 * Turns the activity_create_mcqs layout into typed references for its 25 required child views.
 * These cover the toolbar and app bar, the question name, image question, option and marks inputs
 * with their TextInputLayouts, the question type selector and a RecyclerView. inflate builds the
 * view tree and passes its root to bind. bind looks up every child in a fixed order and either
 * returns the binding or throws a NullPointerException naming the first id it could not find.
 * Callers use the public final fields for the views, and getRoot returns the RelativeLayout at the
 * top of the tree.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

/**
 * Holds only references. Every field is set once in the constructor, and none is ever null, since
 * bind refuses to build an instance with a missing view.
 */
public final class ActivityCreateMcqsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button here is the com.rey.material widget, as the import shows, not android.widget.Button.
   */
  @NonNull
  public final Button addOption;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A child ConstraintLayout found by id under the root, not the root itself, which is a
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText imageQuestionEdt;

  @NonNull
  public final LinearLayout imageQuestionLayout;

  @NonNull
  public final TextInputLayout imageQuestionTextLayout;

  @NonNull
  public final LinearLayout markLayout;

  @NonNull
  public final TextInputEditText marksEditText;

  /**
   * The document marks pair: this edit text sits inside marksForDocumentInputLayout, and both are
   * looked up separately.
   */
  @NonNull
  public final TextInputEditText marksForDocumentEditText;

  @NonNull
  public final TextInputLayout marksForDocumentInputLayout;

  @NonNull
  public final TextInputLayout marksTextInputLayout;

  @NonNull
  public final TextInputEditText optionEdtText;

  @NonNull
  public final TextInputLayout optionEdtTextLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout qNameLayout;

  @NonNull
  public final TextInputEditText qNameText;

  @NonNull
  public final TextInputLayout qNameTextLayout;

  /**
   * A RelativeLayout nested under the root and distinct from it; getRoot() and questionLayout are
   * different objects.
   */
  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectQuestionType;

  @NonNull
  public final CardView selectQuestionTypeLayout;

  @NonNull
  public final TextView selectedType;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout typeLl;

  /**
   * Private, so an instance is built only by bind. It takes the root followed by the 25 children
   * in the same order bind finds them.
   */
  private ActivityCreateMcqsBinding(@NonNull RelativeLayout rootView, @NonNull Button addOption,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputEditText imageQuestionEdt, @NonNull LinearLayout imageQuestionLayout,
      @NonNull TextInputLayout imageQuestionTextLayout, @NonNull LinearLayout markLayout,
      @NonNull TextInputEditText marksEditText,
      @NonNull TextInputEditText marksForDocumentEditText,
      @NonNull TextInputLayout marksForDocumentInputLayout,
      @NonNull TextInputLayout marksTextInputLayout, @NonNull TextInputEditText optionEdtText,
      @NonNull TextInputLayout optionEdtTextLayout, @NonNull LinearLayout optionLayout,
      @NonNull LinearLayout qNameLayout, @NonNull TextInputEditText qNameText,
      @NonNull TextInputLayout qNameTextLayout, @NonNull RelativeLayout questionLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectQuestionType,
      @NonNull CardView selectQuestionTypeLayout, @NonNull TextView selectedType,
      @NonNull View titleDivider, @NonNull Toolbar toolbar, @NonNull LinearLayout typeLl) {
    this.rootView = rootView;
    this.addOption = addOption;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.imageQuestionEdt = imageQuestionEdt;
    this.imageQuestionLayout = imageQuestionLayout;
    this.imageQuestionTextLayout = imageQuestionTextLayout;
    this.markLayout = markLayout;
    this.marksEditText = marksEditText;
    this.marksForDocumentEditText = marksForDocumentEditText;
    this.marksForDocumentInputLayout = marksForDocumentInputLayout;
    this.marksTextInputLayout = marksTextInputLayout;
    this.optionEdtText = optionEdtText;
    this.optionEdtTextLayout = optionEdtTextLayout;
    this.optionLayout = optionLayout;
    this.qNameLayout = qNameLayout;
    this.qNameText = qNameText;
    this.qNameTextLayout = qNameTextLayout;
    this.questionLayout = questionLayout;
    this.recyclerView = recyclerView;
    this.selectQuestionType = selectQuestionType;
    this.selectQuestionTypeLayout = selectQuestionTypeLayout;
    this.selectedType = selectedType;
    this.titleDivider = titleDivider;
    this.toolbar = toolbar;
    this.typeLl = typeLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout, which is the view to attach or set as content; the fields
    // all refer to views beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityCreateMcqsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; root layout attributes that need a parent's LayoutParams are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMcqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done with addView afterwards, so bind
    // receives the layout root rather than the parent. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_create_mcqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMcqsBinding bind(@NonNull View rootView) {
    // Set before every lookup; after a break it holds the id of the first absent view, which the
    // error message reports.
    int id;
    // Labeled block: each null result breaks out to the throw below, so later views are not looked
    // up once one is missing.
    missingId: {
      id = R.id.addOption;
      // findChildViewById searches beneath rootView and returns the type the assignment asks for.
      // A view of a different type under this id throws ClassCastException here instead of
      // breaking.
      Button addOption = ViewBindings.findChildViewById(rootView, id);
      if (addOption == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Example: if imageQuestionEdt is absent, addOption, appBarLayout and constraintLayout are
      // found, id becomes R.id.imageQuestionEdt, the null check breaks, and the exception names
      // imageQuestionEdt while the 21 later lookups never run.
      id = R.id.imageQuestionEdt;
      TextInputEditText imageQuestionEdt = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestionEdt == null) {
        break missingId;
      }

      id = R.id.imageQuestionLayout;
      LinearLayout imageQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestionLayout == null) {
        break missingId;
      }

      id = R.id.imageQuestionTextLayout;
      TextInputLayout imageQuestionTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestionTextLayout == null) {
        break missingId;
      }

      id = R.id.markLayout;
      LinearLayout markLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }

      id = R.id.marksEditText;
      TextInputEditText marksEditText = ViewBindings.findChildViewById(rootView, id);
      if (marksEditText == null) {
        break missingId;
      }

      id = R.id.marksForDocumentEditText;
      TextInputEditText marksForDocumentEditText = ViewBindings.findChildViewById(rootView, id);
      if (marksForDocumentEditText == null) {
        break missingId;
      }

      id = R.id.marksForDocumentInputLayout;
      TextInputLayout marksForDocumentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (marksForDocumentInputLayout == null) {
        break missingId;
      }

      id = R.id.marksTextInputLayout;
      TextInputLayout marksTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (marksTextInputLayout == null) {
        break missingId;
      }

      id = R.id.optionEdtText;
      TextInputEditText optionEdtText = ViewBindings.findChildViewById(rootView, id);
      if (optionEdtText == null) {
        break missingId;
      }

      id = R.id.optionEdtTextLayout;
      TextInputLayout optionEdtTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionEdtTextLayout == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.qNameLayout;
      LinearLayout qNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (qNameLayout == null) {
        break missingId;
      }

      id = R.id.qNameText;
      TextInputEditText qNameText = ViewBindings.findChildViewById(rootView, id);
      if (qNameText == null) {
        break missingId;
      }

      id = R.id.qNameTextLayout;
      TextInputLayout qNameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (qNameTextLayout == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      RelativeLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectQuestionType;
      TextView selectQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (selectQuestionType == null) {
        break missingId;
      }

      id = R.id.selectQuestionTypeLayout;
      CardView selectQuestionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectQuestionTypeLayout == null) {
        break missingId;
      }

      id = R.id.selectedType;
      TextView selectedType = ViewBindings.findChildViewById(rootView, id);
      if (selectedType == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      // Because titleDivider is a plain View, only absence can stop bind here; a change of the
      // view's type in the layout goes unnoticed.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeLl;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. Casting the root throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new ActivityCreateMcqsBinding((RelativeLayout) rootView, addOption, appBarLayout,
          constraintLayout, imageQuestionEdt, imageQuestionLayout, imageQuestionTextLayout,
          markLayout, marksEditText, marksForDocumentEditText, marksForDocumentInputLayout,
          marksTextInputLayout, optionEdtText, optionEdtTextLayout, optionLayout, qNameLayout,
          qNameText, qNameTextLayout, questionLayout, recyclerView, selectQuestionType,
          selectQuestionTypeLayout, selectedType, titleDivider, toolbar, typeLl);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // identifies the view even though the int id alone is not readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
