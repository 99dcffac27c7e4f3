/*
 * Inflates the daycare_add_food_activity layout and resolves its required child views into typed,
 * final public fields. Control runs from either inflate overload into bind, which looks up every
 * id in a fixed sequence and only then calls the private constructor, so a returned binding never
 * holds a null view. If any id is absent, bind stops at that id and throws a NullPointerException
 * naming it. The root must also be a LinearLayout, because bind casts it to one, and getRoot hands
 * back that same root.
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
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so the references stay fixed for the binding's lifetime even though the widgets' own state
 * can change.
 */
public final class DaycareAddFoodActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the object passed to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtItem;

  @NonNull
  public final EditText edtQuantity;

  @NonNull
  public final EditText edtUnit;

  /**
   * The three ll* containers are RelativeLayouts here, while the liquid binding types llUnit as a
   * LinearLayout, so code shared between the two screens cannot assume one type for llUnit.
   */
  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final RelativeLayout llQuantity;

  @NonNull
  public final RelativeLayout llUnit;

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
   * Typed as the imported com.rey.material.widget.Button, not android.widget.Button, so callers
   * need that import to hold it in a typed variable.
   */
  @NonNull
  public final Button removeTime;

  @NonNull
  public final ImageView removeUnit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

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
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match bind's argument list, because many parameters share a type and a
   * swap would still compile.
   */
  private DaycareAddFoodActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText edtItem,
      @NonNull EditText edtQuantity, @NonNull EditText edtUnit, @NonNull RelativeLayout llName,
      @NonNull RelativeLayout llQuantity, @NonNull RelativeLayout llUnit,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerViewList,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeTimeView,
      @NonNull RelativeLayout relativeToggleButton, @NonNull ImageView removeItem,
      @NonNull ImageView removeQuantity, @NonNull Button removeTime, @NonNull ImageView removeUnit,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout textInputLayout1,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3,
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
    this.removeUnit = removeUnit;
    this.scrollView = scrollView;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textTime = textTime;
    this.textUnderLine = textUnderLine;
    this.toggleButton = toggleButton;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated standalone, so LayoutInflater ignores the layout_
   * attributes on the root element.
   */
  @NonNull
  public static DaycareAddFoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareAddFoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params that fit it, but attaching is
    // left false and done by addView below. A true attachToParent therefore needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.daycare_add_food_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere, not only by inflate; it never returns null, since either
   * every view resolves or an exception is thrown.
   */
  @NonNull
  public static DaycareAddFoodActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, so when several ids are missing only the earliest is
      // reported. With both edtQuantity and txtTitle absent, for example, the message names
      // edtQuantity.
      id = R.id.edtItem;
      // The result type comes from the declared local, so a view with this id but of another class
      // fails here with a ClassCastException rather than a null.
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
      RelativeLayout llUnit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.removeUnit;
      ImageView removeUnit = ViewBindings.findChildViewById(rootView, id);
      if (removeUnit == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id uses underscores while the field is camelCase, so in the layout this view is found
      // under text_input_layout1, not textInputLayout1.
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

      id = R.id.text_input_layout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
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

      // The cast runs only after all lookups pass. A root of another type with every id present
      // therefore fails here with a ClassCastException, not the missing-view message.
      return new DaycareAddFoodActivityBinding((LinearLayout) rootView, edtItem, edtQuantity,
          edtUnit, llName, llQuantity, llUnit, progressView, recyclerViewList, relativeLayout,
          relativeTimeView, relativeToggleButton, removeItem, removeQuantity, removeTime, removeUnit,
          scrollView, textInputLayout1, textInputLayout2, textInputLayout3, textTime, textUnderLine,
          toggleButton, tvTimeValue, tvTitle, txtTitle);
    }
    // id still holds the lookup that failed. getResourceName gives the full "package:type/entry"
    // form, e.g. "com.rennonor.SchoolDiary:id/edtUnit" when edtUnit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every field be @NonNull and spares callers a
    // null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
