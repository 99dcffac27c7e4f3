/*
 * Binds the views of the activity_create_questionnaire layout, a RelativeLayout root, to
 * twenty-two typed final fields. inflate builds the view tree and hands its root to bind. bind
 * resolves each id in declaration order, and the first one it cannot find ends binding with a
 * NullPointerException naming that id. On success, the private constructor stores every view, so a
 * binding instance never holds a null field. All fields refer to views under the single root that
 * getRoot returns.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Instances can be obtained only through bind or inflate, because the constructor is private. Each
 * public field is final and set exactly once.
 */
public final class ActivityCreateQuestionnaireBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the Material Components button, so a plain platform Button under this id fails the
   * typed assignment in bind.
   */
  @NonNull
  public final MaterialButton buttonSelectedGrades;

  /**
   * cardView and selectedGradesLayout are both CardView fields. Code must pick them by name, since
   * their types are identical.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView maxAnsTime;

  @NonNull
  public final TextView maxAnsTimeText;

  @NonNull
  public final TextView noQuestionText;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView questionnaireDescription;

  @NonNull
  public final TextView questionnaireDescriptionText;

  @NonNull
  public final TextView questionnaireTitle;

  @NonNull
  public final TextView questionnaireTitleText;

  @NonNull
  public final TextView questionsText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView selectedGradesLayout;

  /**
   * The four CheckBox fields come from four separate ids. Their checked state lives in the views
   * themselves, not in this class.
   */
  @NonNull
  public final CheckBox showCorrectAns;

  @NonNull
  public final CheckBox showOnebyOneQuestions;

  @NonNull
  public final CheckBox showProctoring;

  @NonNull
  public final CheckBox submitOnlyOnce;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView validTill;

  @NonNull
  public final TextView validTillText;

  /**
   * Stores views already located and null-checked by bind. The root is the only one cast to a
   * concrete class before arriving here.
   */
  private ActivityCreateQuestionnaireBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonSelectedGrades,
      @NonNull CardView cardView, @NonNull RelativeLayout llLayout, @NonNull TextView maxAnsTime,
      @NonNull TextView maxAnsTimeText, @NonNull TextView noQuestionText,
      @NonNull ProgressView progressView, @NonNull TextView questionnaireDescription,
      @NonNull TextView questionnaireDescriptionText, @NonNull TextView questionnaireTitle,
      @NonNull TextView questionnaireTitleText, @NonNull TextView questionsText,
      @NonNull RecyclerView recyclerView, @NonNull CardView selectedGradesLayout,
      @NonNull CheckBox showCorrectAns, @NonNull CheckBox showOnebyOneQuestions,
      @NonNull CheckBox showProctoring, @NonNull CheckBox submitOnlyOnce,
      @NonNull Toolbar toolbar, @NonNull TextView validTill, @NonNull TextView validTillText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonSelectedGrades = buttonSelectedGrades;
    this.cardView = cardView;
    this.llLayout = llLayout;
    this.maxAnsTime = maxAnsTime;
    this.maxAnsTimeText = maxAnsTimeText;
    this.noQuestionText = noQuestionText;
    this.progressView = progressView;
    this.questionnaireDescription = questionnaireDescription;
    this.questionnaireDescriptionText = questionnaireDescriptionText;
    this.questionnaireTitle = questionnaireTitle;
    this.questionnaireTitleText = questionnaireTitleText;
    this.questionsText = questionsText;
    this.recyclerView = recyclerView;
    this.selectedGradesLayout = selectedGradesLayout;
    this.showCorrectAns = showCorrectAns;
    this.showOnebyOneQuestions = showOnebyOneQuestions;
    this.showProctoring = showProctoring;
    this.submitOnlyOnce = submitOnlyOnce;
    this.toolbar = toolbar;
    this.validTill = validTill;
    this.validTillText = validTillText;
  }

  /**
   * Returns the same RelativeLayout instance bind received, narrowed from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes in the XML are not turned into layout
   * parameters. The three-argument overload avoids this when a container is known.
   */
  @NonNull
  public static ActivityCreateQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root for bind instead
    // of the parent. The parent argument still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_create_questionnaire, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id in the fixed lookup order is reported, and the rest are not checked.
   * The RelativeLayout cast happens after all lookups, so a root of another class throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityCreateQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out jumps past the return with id left at the failed lookup. For example, if
    // cardView is missing, appBarLayout and buttonSelectedGrades succeed first, and the exception
    // names cardView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonSelectedGrades;
      MaterialButton buttonSelectedGrades = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectedGrades == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llLayout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.maxAnsTime;
      TextView maxAnsTime = ViewBindings.findChildViewById(rootView, id);
      if (maxAnsTime == null) {
        break missingId;
      }

      id = R.id.maxAnsTimeText;
      TextView maxAnsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (maxAnsTimeText == null) {
        break missingId;
      }

      id = R.id.noQuestionText;
      TextView noQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.questionnaireDescription;
      TextView questionnaireDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireDescription == null) {
        break missingId;
      }

      id = R.id.questionnaireDescriptionText;
      TextView questionnaireDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireDescriptionText == null) {
        break missingId;
      }

      id = R.id.questionnaireTitle;
      TextView questionnaireTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireTitle == null) {
        break missingId;
      }

      id = R.id.questionnaireTitleText;
      TextView questionnaireTitleText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireTitleText == null) {
        break missingId;
      }

      id = R.id.questionsText;
      TextView questionsText = ViewBindings.findChildViewById(rootView, id);
      if (questionsText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Typed as CardView like cardView above. A view of another class under this id throws
      // ClassCastException at this assignment instead of being reported as missing.
      id = R.id.selectedGradesLayout;
      CardView selectedGradesLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedGradesLayout == null) {
        break missingId;
      }

      id = R.id.showCorrectAns;
      CheckBox showCorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (showCorrectAns == null) {
        break missingId;
      }

      id = R.id.showOnebyOneQuestions;
      CheckBox showOnebyOneQuestions = ViewBindings.findChildViewById(rootView, id);
      if (showOnebyOneQuestions == null) {
        break missingId;
      }

      id = R.id.showProctoring;
      CheckBox showProctoring = ViewBindings.findChildViewById(rootView, id);
      if (showProctoring == null) {
        break missingId;
      }

      id = R.id.submitOnlyOnce;
      CheckBox submitOnlyOnce = ViewBindings.findChildViewById(rootView, id);
      if (submitOnlyOnce == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validTill;
      TextView validTill = ViewBindings.findChildViewById(rootView, id);
      if (validTill == null) {
        break missingId;
      }

      id = R.id.validTillText;
      TextView validTillText = ViewBindings.findChildViewById(rootView, id);
      if (validTillText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views, so the constructor
      // always receives a complete set.
      return new ActivityCreateQuestionnaireBinding((RelativeLayout) rootView, appBarLayout,
          buttonSelectedGrades, cardView, llLayout, maxAnsTime, maxAnsTimeText, noQuestionText,
          progressView, questionnaireDescription, questionnaireDescriptionText, questionnaireTitle,
          questionnaireTitleText, questionsText, recyclerView, selectedGradesLayout, showCorrectAns,
          showOnebyOneQuestions, showProctoring, submitOnlyOnce, toolbar, validTill,
          validTillText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The String may share
    // the label's name, since labels and variables do not clash in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
