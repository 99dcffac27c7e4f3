/*
 * Inflates the daycare_add_liquid_activity layout and resolves its required views into typed,
 * final fields, following the same inflate-to-bind-to-constructor path as the food binding. The
 * view set differs: llUnit is a LinearLayout, there is no removeUnit, and the input layouts are
 * text_input_layout, text_input_layout1 and text_input_layout2 rather than 1 to 3. bind constructs
 * the binding only once every id resolves and otherwise throws naming the first missing one. The
 * root must be a LinearLayout.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Instances come only from bind through the private constructor; every field is final and non-null
 * once built.
 */
public final class DaycareAddLiquidActivityBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtItem;

  @NonNull
  public final EditText edtQuantity;

  @NonNull
  public final EditText edtUnit;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final RelativeLayout llQuantity;

  /**
   * A LinearLayout here, unlike the RelativeLayout in the food binding. Changing the layout
   * element's type means changing this field, the constructor parameter and the lookup in bind
   * together.
   */
  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeTimeView;

  @NonNull
  public final RelativeLayout relativeToggleButton;

  @NonNull
  public final ImageView removeItem;

  @NonNull
  public final ImageView removeQuantity;

  /**
   * The imported com.rey.material.widget.Button type, not android.widget.Button.
   */
  @NonNull
  public final Button removeTime;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This field has no numeric suffix and maps to the id text_input_layout. The food binding has no
   * such field, so the suffixes 1 and 2 do not line up across the two screens.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View textUnderLine;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind once all lookups are non-null. Arguments are positional and many share a
   * type, so the order here and in bind's return statement must stay in step.
   */
  private DaycareAddLiquidActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtItem, @NonNull EditText edtQuantity, @NonNull EditText edtUnit,
      @NonNull RelativeLayout llName, @NonNull RelativeLayout llQuantity,
      @NonNull LinearLayout llUnit, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerViewList, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeTimeView, @NonNull RelativeLayout relativeToggleButton,
      @NonNull ImageView removeItem, @NonNull ImageView removeQuantity, @NonNull Button removeTime,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView textTime, @NonNull View textUnderLine, @NonNull ToggleButton toggleButton,
      @NonNull TextView tvTimeValue, @NonNull TextView tvTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtItem = edtItem;
    this.edtQuantity = edtQuantity;
    this.edtUnit = edtUnit;
    this.llName = llName;
    this.llQuantity = llQuantity;
    this.llUnit = llUnit;
    this.progressView = progressView;
    this.recyclerViewList = recyclerViewList;
    this.relativeLayout = relativeLayout;
    this.relativeTimeView = relativeTimeView;
    this.relativeToggleButton = relativeToggleButton;
    this.removeItem = removeItem;
    this.removeQuantity = removeQuantity;
    this.removeTime = removeTime;
    this.scrollView = scrollView;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textTime = textTime;
    this.textUnderLine = textUnderLine;
    this.toggleButton = toggleButton;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater drops the root element's layout_ attributes.
   */
  @NonNull
  public static DaycareAddLiquidActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareAddLiquidActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because the attach flag passed here is false.
    // Attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.daycare_add_liquid_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was attached above stays in the parent.
    return bind(root);
  }

  /**
   * Resolves views from an existing root; no inflation happens here, and the result is never null.
   */
  @NonNull
  public static DaycareAddLiquidActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one is missing.
      // With edtItem and tvTitle both absent, for example, only edtItem appears in the message.
      id = R.id.edtItem;
      EditText edtItem = ViewBindings.findChildViewById(rootView, id);
      if (edtItem == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.edtUnit;
      EditText edtUnit = ViewBindings.findChildViewById(rootView, id);
      if (edtUnit == null) {
        break missingId;
      }

      id = R.id.llName;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      RelativeLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.llUnit;
      // The declared LinearLayout type is applied to whatever view carries this id, so a
      // RelativeLayout there fails with a ClassCastException rather than the missing-view
      // exception.
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeTimeView;
      RelativeLayout relativeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeTimeView == null) {
        break missingId;
      }

      id = R.id.relativeToggleButton;
      RelativeLayout relativeToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (relativeToggleButton == null) {
        break missingId;
      }

      id = R.id.removeItem;
      ImageView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = R.id.removeQuantity;
      ImageView removeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (removeQuantity == null) {
        break missingId;
      }

      id = R.id.removeTime;
      Button removeTime = ViewBindings.findChildViewById(rootView, id);
      if (removeTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The underscored id text_input_layout backs the camelCase field textInputLayout.
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.text_input_layout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textUnderLine;
      View textUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (textUnderLine == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A non-LinearLayout root with
      // all ids present throws a ClassCastException at this point.
      return new DaycareAddLiquidActivityBinding((LinearLayout) rootView, edtItem, edtQuantity,
          edtUnit, llName, llQuantity, llUnit, progressView, recyclerViewList, relativeLayout,
          relativeTimeView, relativeToggleButton, removeItem, removeQuantity, removeTime, scrollView,
          textInputLayout, textInputLayout1, textInputLayout2, textTime, textUnderLine, toggleButton,
          tvTimeValue, tvTitle, txtTitle);
    }
    // id is the first lookup that returned null, reported by full name, e.g.
    // "com.rennonor.SchoolDiary:id/edtUnit".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so a binding that exists always has all its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
