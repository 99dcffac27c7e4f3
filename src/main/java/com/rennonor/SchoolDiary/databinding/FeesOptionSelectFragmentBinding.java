/*
 * Binds the fees_option_select_fragment layout, rooted in a RelativeLayout, to a holder exposing
 * fourteen required child views as final fields: a Button, eight TextViews, three LinearLayouts, a
 * nested RelativeLayout and one plain View. Both inflate overloads end in bind, which checks the
 * ids one after another and returns the holder only when all fourteen were found. Callers read the
 * fields directly. The holder keeps no other state, and nothing in it changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class FeesOptionSelectFragmentBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  /**
   * Typed as the imported com.rey.material.widget.Button, so the view under R.id.btnNext must be
   * that class or a subclass. bind assigns it through an unchecked generic return, and a mismatch
   * surfaces as a ClassCastException at that assignment.
   */
  @NonNull

  public final Button btnNext;

  @NonNull

  public final TextView convenienceFees;

  @NonNull

  public final TextView convenienceFeesValue;

  @NonNull

  public final RelativeLayout layout1;

  @NonNull

  public final LinearLayout layout2;

  @NonNull

  public final LinearLayout layout3;

  @NonNull

  public final LinearLayout layout4;

  @NonNull

  public final TextView schoolFees;

  @NonNull

  public final TextView schoolFeesValue;

  @NonNull

  public final TextView text1;

  @NonNull

  public final TextView text2;

  @NonNull

  public final TextView totalFees;

  @NonNull

  public final TextView totalFeesValue;

  @NonNull

  public final View view1;

  private FeesOptionSelectFragmentBinding(@NonNull final RelativeLayout rootView,

      @NonNull final Button btnNext, @NonNull final TextView convenienceFees,

      @NonNull final TextView convenienceFeesValue, @NonNull final RelativeLayout layout1,

      @NonNull final LinearLayout layout2, @NonNull final LinearLayout layout3,

      @NonNull final LinearLayout layout4, @NonNull final TextView schoolFees,

      @NonNull final TextView schoolFeesValue, @NonNull final TextView text1,

      @NonNull final TextView text2, @NonNull final TextView totalFees,

      @NonNull final TextView totalFeesValue, @NonNull final View view1) {

    this.rootView = rootView;

    this.btnNext = btnNext;

    this.convenienceFees = convenienceFees;

    this.convenienceFeesValue = convenienceFeesValue;

    this.layout1 = layout1;

    this.layout2 = layout2;

    this.layout3 = layout3;

    this.layout4 = layout4;

    this.schoolFees = schoolFees;

    this.schoolFeesValue = schoolFeesValue;

    this.text1 = text1;

    this.text2 = text2;

    this.totalFees = totalFees;

    this.totalFeesValue = totalFeesValue;

    this.view1 = view1;
  }

  @Override
  @NonNull

  public RelativeLayout getRoot() {

    return rootView;
  }

  @NonNull

  public static FeesOptionSelectFragmentBinding inflate(@NonNull final LayoutInflater inflater) {

    // Shorthand for inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static FeesOptionSelectFragmentBinding inflate(@NonNull final LayoutInflater inflater,

      @Nullable final ViewGroup parent, final boolean attachToParent) {

    // Inflation never attaches here. The parent only supplies layout params, and attachment is
    // done explicitly below.
    final View root = inflater.inflate(R.layout.fees_option_select_fragment, parent, false);

    if (attachToParent) {

      // A parent must be supplied whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull

  public static FeesOptionSelectFragmentBinding bind(@NonNull final View rootView) {

    // Each lookup writes its id here before searching, so after a break this holds exactly the id
    // that failed.
    int id;

    // Any failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor and falling through to the error path.
    missingId:

    {

      id = R.id.btnNext;

      // findChildViewById searches below rootView and yields null rather than throwing when the id
      // is absent, which is what each null check relies on.
      final Button btnNext = ViewBindings.findChildViewById(rootView, id);

      if (btnNext == null) {

        break missingId;
      }

      id = R.id.convenienceFees;

      final TextView convenienceFees = ViewBindings.findChildViewById(rootView, id);

      if (convenienceFees == null) {

        break missingId;
      }

      id = R.id.convenienceFeesValue;

      final TextView convenienceFeesValue = ViewBindings.findChildViewById(rootView, id);

      if (convenienceFeesValue == null) {

        break missingId;
      }

      id = R.id.layout1;

      final RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);

      if (layout1 == null) {

        break missingId;
      }

      id = R.id.layout2;

      final LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);

      if (layout2 == null) {

        break missingId;
      }

      id = R.id.layout3;

      final LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);

      if (layout3 == null) {

        break missingId;
      }

      id = R.id.layout4;

      final LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);

      if (layout4 == null) {

        break missingId;
      }

      id = R.id.schoolFees;

      final TextView schoolFees = ViewBindings.findChildViewById(rootView, id);

      if (schoolFees == null) {

        break missingId;
      }

      id = R.id.schoolFeesValue;

      final TextView schoolFeesValue = ViewBindings.findChildViewById(rootView, id);

      if (schoolFeesValue == null) {

        break missingId;
      }

      id = R.id.text1;

      final TextView text1 = ViewBindings.findChildViewById(rootView, id);

      if (text1 == null) {

        break missingId;
      }

      id = R.id.text2;

      final TextView text2 = ViewBindings.findChildViewById(rootView, id);

      if (text2 == null) {

        break missingId;
      }

      id = R.id.totalFees;

      final TextView totalFees = ViewBindings.findChildViewById(rootView, id);

      if (totalFees == null) {

        break missingId;
      }

      id = R.id.totalFeesValue;

      final TextView totalFeesValue = ViewBindings.findChildViewById(rootView, id);

      if (totalFeesValue == null) {

        break missingId;
      }

      id = R.id.view1;

      final View view1 = ViewBindings.findChildViewById(rootView, id);

      if (view1 == null) {

        break missingId;
      }

      // Reached only when all fourteen views were found. The cast requires the inflated root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new FeesOptionSelectFragmentBinding((RelativeLayout) rootView, btnNext,

          convenienceFees, convenienceFeesValue, layout1, layout2, layout3, layout4, schoolFees,

          schoolFeesValue, text1, text2, totalFees, totalFeesValue, view1);
    }

    // For example, if btnNext and convenienceFees are found but convenienceFeesValue is not, id
    // still equals R.id.convenienceFeesValue, its full resource name is looked up here, and the
    // other eleven ids are never checked.
    final String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
