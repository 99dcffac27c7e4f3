/*
 * Wraps a view tree built from the learning_outcome_info layout and exposes its button, text
 * views, relative layouts and plain views as typed final fields. Callers either use one of the two
 * inflate methods, which both end in bind, or hand an already inflated root straight to bind. bind
 * looks up every child id in a fixed order and builds the object only when all of them are found,
 * so an instance that exists has every field set. The first id that cannot be found stops binding
 * with an exception that names that resource.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class LearningOutcomeInfoBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root here and to the public rootView field, so both
   * fields refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * This Button is the class from the com.rey.material widget library, not the platform
   * android.widget.Button, so code reading this field gets that library's type.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView clText;

  @NonNull
  public final TextView edaText;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layoutCL;

  @NonNull
  public final RelativeLayout layoutEAD;

  @NonNull
  public final RelativeLayout layoutLit;

  @NonNull
  public final RelativeLayout layoutMaths;

  @NonNull
  public final RelativeLayout layoutNotTracked;

  @NonNull
  public final RelativeLayout layoutPD;

  @NonNull
  public final RelativeLayout layoutPSED;

  @NonNull
  public final RelativeLayout layoutWorld;

  @NonNull
  public final TextView litText;

  @NonNull
  public final TextView mathsText;

  @NonNull
  public final TextView notTrackedText;

  @NonNull
  public final TextView pdText;

  @NonNull
  public final TextView psedText;

  /**
   * Same object as rootView_. It is filled from the root cast to RelativeLayout inside bind, not
   * from a child lookup, so it can never fail the missing-id check.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View viewCL;

  @NonNull
  public final View viewEAD;

  @NonNull
  public final View viewLit;

  @NonNull
  public final View viewMaths;

  @NonNull
  public final View viewNotTracked;

  @NonNull
  public final View viewPD;

  @NonNull
  public final View viewPSED;

  @NonNull
  public final View viewWorld;

  @NonNull
  public final TextView worldText;

  private LearningOutcomeInfoBinding(@NonNull RelativeLayout rootView_, @NonNull Button btnOk,
      @NonNull TextView clText, @NonNull TextView edaText, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layoutCL, @NonNull RelativeLayout layoutEAD,
      @NonNull RelativeLayout layoutLit, @NonNull RelativeLayout layoutMaths,
      @NonNull RelativeLayout layoutNotTracked, @NonNull RelativeLayout layoutPD,
      @NonNull RelativeLayout layoutPSED, @NonNull RelativeLayout layoutWorld,
      @NonNull TextView litText, @NonNull TextView mathsText, @NonNull TextView notTrackedText,
      @NonNull TextView pdText, @NonNull TextView psedText, @NonNull RelativeLayout rootView,
      @NonNull View viewCL, @NonNull View viewEAD, @NonNull View viewLit, @NonNull View viewMaths,
      @NonNull View viewNotTracked, @NonNull View viewPD, @NonNull View viewPSED,
      @NonNull View viewWorld, @NonNull TextView worldText) {
    this.rootView_ = rootView_;
    this.btnOk = btnOk;
    this.clText = clText;
    this.edaText = edaText;
    this.layout1 = layout1;
    this.layoutCL = layoutCL;
    this.layoutEAD = layoutEAD;
    this.layoutLit = layoutLit;
    this.layoutMaths = layoutMaths;
    this.layoutNotTracked = layoutNotTracked;
    this.layoutPD = layoutPD;
    this.layoutPSED = layoutPSED;
    this.layoutWorld = layoutWorld;
    this.litText = litText;
    this.mathsText = mathsText;
    this.notTrackedText = notTrackedText;
    this.pdText = pdText;
    this.psedText = psedText;
    this.rootView = rootView;
    this.viewCL = viewCL;
    this.viewEAD = viewEAD;
    this.viewLit = viewLit;
    this.viewMaths = viewMaths;
    this.viewNotTracked = viewNotTracked;
    this.viewPD = viewPD;
    this.viewPSED = viewPSED;
    this.viewWorld = viewWorld;
    this.worldText = worldText;
  }

  /**
   * Returns the root that was passed to bind, which is the top of the tree that every field points
   * into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment, so the root comes back detached. Any layout_
   * attributes on the root have no parent to be turned into LayoutParams.
   */
  @NonNull
  public static LearningOutcomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningOutcomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies the
    // root's LayoutParams. Attaching is done by hand below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.learning_outcome_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each child id below in a fixed order with ViewBindings.findChildViewById, which searches
   * beneath rootView, and the first null ends the search. For example, if edaText is absent, id
   * holds R.id.edaText when the break runs, and the exception names that resource even though
   * btnOk and clText were found.
   */
  @NonNull
  public static LearningOutcomeInfoBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a break leaves the block it still holds the id
    // that failed.
    int id;
    // Labeled block: every break jumps past the return to the exception code that follows the
    // block.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clText;
      TextView clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.edaText;
      TextView edaText = ViewBindings.findChildViewById(rootView, id);
      if (edaText == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutCL;
      RelativeLayout layoutCL = ViewBindings.findChildViewById(rootView, id);
      if (layoutCL == null) {
        break missingId;
      }

      id = R.id.layoutEAD;
      RelativeLayout layoutEAD = ViewBindings.findChildViewById(rootView, id);
      if (layoutEAD == null) {
        break missingId;
      }

      id = R.id.layoutLit;
      RelativeLayout layoutLit = ViewBindings.findChildViewById(rootView, id);
      if (layoutLit == null) {
        break missingId;
      }

      id = R.id.layoutMaths;
      RelativeLayout layoutMaths = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaths == null) {
        break missingId;
      }

      id = R.id.layoutNotTracked;
      RelativeLayout layoutNotTracked = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotTracked == null) {
        break missingId;
      }

      id = R.id.layoutPD;
      RelativeLayout layoutPD = ViewBindings.findChildViewById(rootView, id);
      if (layoutPD == null) {
        break missingId;
      }

      id = R.id.layoutPSED;
      RelativeLayout layoutPSED = ViewBindings.findChildViewById(rootView, id);
      if (layoutPSED == null) {
        break missingId;
      }

      id = R.id.layoutWorld;
      RelativeLayout layoutWorld = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorld == null) {
        break missingId;
      }

      id = R.id.litText;
      TextView litText = ViewBindings.findChildViewById(rootView, id);
      if (litText == null) {
        break missingId;
      }

      id = R.id.mathsText;
      TextView mathsText = ViewBindings.findChildViewById(rootView, id);
      if (mathsText == null) {
        break missingId;
      }

      id = R.id.notTrackedText;
      TextView notTrackedText = ViewBindings.findChildViewById(rootView, id);
      if (notTrackedText == null) {
        break missingId;
      }

      id = R.id.pdText;
      TextView pdText = ViewBindings.findChildViewById(rootView, id);
      if (pdText == null) {
        break missingId;
      }

      id = R.id.psedText;
      TextView psedText = ViewBindings.findChildViewById(rootView, id);
      if (psedText == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier lookups have already passed.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.viewCL;
      View viewCL = ViewBindings.findChildViewById(rootView, id);
      if (viewCL == null) {
        break missingId;
      }

      id = R.id.viewEAD;
      View viewEAD = ViewBindings.findChildViewById(rootView, id);
      if (viewEAD == null) {
        break missingId;
      }

      id = R.id.viewLit;
      View viewLit = ViewBindings.findChildViewById(rootView, id);
      if (viewLit == null) {
        break missingId;
      }

      id = R.id.viewMaths;
      View viewMaths = ViewBindings.findChildViewById(rootView, id);
      if (viewMaths == null) {
        break missingId;
      }

      id = R.id.viewNotTracked;
      View viewNotTracked = ViewBindings.findChildViewById(rootView, id);
      if (viewNotTracked == null) {
        break missingId;
      }

      id = R.id.viewPD;
      View viewPD = ViewBindings.findChildViewById(rootView, id);
      if (viewPD == null) {
        break missingId;
      }

      id = R.id.viewPSED;
      View viewPSED = ViewBindings.findChildViewById(rootView, id);
      if (viewPSED == null) {
        break missingId;
      }

      id = R.id.viewWorld;
      View viewWorld = ViewBindings.findChildViewById(rootView, id);
      if (viewWorld == null) {
        break missingId;
      }

      id = R.id.worldText;
      TextView worldText = ViewBindings.findChildViewById(rootView, id);
      if (worldText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the first argument,
      // and rootView2 fills the public rootView field, so both root fields hold the same object.
      return new LearningOutcomeInfoBinding((RelativeLayout) rootView, btnOk, clText, edaText,
          layout1, layoutCL, layoutEAD, layoutLit, layoutMaths, layoutNotTracked, layoutPD,
          layoutPSED, layoutWorld, litText, mathsText, notTrackedText, pdText, psedText, rootView2,
          viewCL, viewEAD, viewLit, viewMaths, viewNotTracked, viewPD, viewPSED, viewWorld,
          worldText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // A NullPointerException is thrown instead of returning a partly filled object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
