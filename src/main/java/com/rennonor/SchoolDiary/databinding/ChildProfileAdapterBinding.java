/*
 * Binds the child_profile_adapter layout, whose root is a RelativeLayout, to typed, non-null
 * references for 42 of its child views plus the root. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up every required id in a fixed order and calls the private
 * constructor only after all of them are found, so no instance exists with a missing field. If a
 * lookup fails, bind stops there and throws a NullPointerException that names the first missing
 * id. The public fields are final, so a binding always refers to the same views it was built with.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Implementing ViewBinding lets shared code reach the layout's root through getRoot without
 * knowing this concrete type.
 */
public final class ChildProfileAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from the view that bind found for the
   * matching id. The declared type must fit the view in the layout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView esmsIdText;

  /**
   * This and the other EditText fields accept user edits; the TextView fields such as esmsIdText
   * or tvControlNumber are typed only for display.
   */
  @NonNull
  public final EditText etControlNumber;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final LinearLayout lyBloodGroup;

  @NonNull
  public final LinearLayout lyControlNumber;

  @NonNull
  public final LinearLayout lyEight;

  @NonNull
  public final LinearLayout lyFirst;

  @NonNull
  public final LinearLayout lyFive;

  @NonNull
  public final LinearLayout lyFourth;

  @NonNull
  public final LinearLayout lyScholarNumber;

  @NonNull
  public final LinearLayout lySecond;

  @NonNull
  public final LinearLayout lySeventh;

  @NonNull
  public final LinearLayout lySixth;

  @NonNull
  public final LinearLayout lyThird;

  @NonNull
  public final TextView scholarNumberText;

  @NonNull
  public final EditText textAllergy;

  @NonNull
  public final EditText textBloodGroup;

  @NonNull
  public final EditText textDob;

  @NonNull
  public final EditText textESMS;

  @NonNull
  public final EditText textGrade;

  @NonNull
  public final TextView textInRoute;

  @NonNull
  public final EditText textLastName;

  @NonNull
  public final EditText textMiddleName;

  @NonNull
  public final EditText textName;

  @NonNull
  public final TextView textOutRoute;

  @NonNull
  public final TextView textProfileType;

  @NonNull
  public final EditText textScholarNumber;

  @NonNull
  public final EditText textStatus;

  @NonNull
  public final TextView tvControlNumber;

  /**
   * Fields typed as plain View accept any widget class, so for these bind checks only that the id
   * is present.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view23;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewBloodGroup;

  /**
   * Private, so bind is the only way in: an instance is built only after every lookup has returned
   * non-null. The argument order must match the call at the end of bind, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ChildProfileAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView esmsIdText, @NonNull EditText etControlNumber,
      @NonNull ImageView imgDisplay, @NonNull LinearLayout lyBloodGroup,
      @NonNull LinearLayout lyControlNumber, @NonNull LinearLayout lyEight,
      @NonNull LinearLayout lyFirst, @NonNull LinearLayout lyFive,
      @NonNull LinearLayout lyFourth, @NonNull LinearLayout lyScholarNumber,
      @NonNull LinearLayout lySecond, @NonNull LinearLayout lySeventh,
      @NonNull LinearLayout lySixth, @NonNull LinearLayout lyThird,
      @NonNull TextView scholarNumberText, @NonNull EditText textAllergy,
      @NonNull EditText textBloodGroup, @NonNull EditText textDob, @NonNull EditText textESMS,
      @NonNull EditText textGrade, @NonNull TextView textInRoute, @NonNull EditText textLastName,
      @NonNull EditText textMiddleName, @NonNull EditText textName,
      @NonNull TextView textOutRoute, @NonNull TextView textProfileType,
      @NonNull EditText textScholarNumber, @NonNull EditText textStatus,
      @NonNull TextView tvControlNumber, @NonNull View view1, @NonNull View view10,
      @NonNull View view11, @NonNull View view2, @NonNull View view23, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull View view9, @NonNull View viewBloodGroup) {
    this.rootView = rootView;
    this.esmsIdText = esmsIdText;
    this.etControlNumber = etControlNumber;
    this.imgDisplay = imgDisplay;
    this.lyBloodGroup = lyBloodGroup;
    this.lyControlNumber = lyControlNumber;
    this.lyEight = lyEight;
    this.lyFirst = lyFirst;
    this.lyFive = lyFive;
    this.lyFourth = lyFourth;
    this.lyScholarNumber = lyScholarNumber;
    this.lySecond = lySecond;
    this.lySeventh = lySeventh;
    this.lySixth = lySixth;
    this.lyThird = lyThird;
    this.scholarNumberText = scholarNumberText;
    this.textAllergy = textAllergy;
    this.textBloodGroup = textBloodGroup;
    this.textDob = textDob;
    this.textESMS = textESMS;
    this.textGrade = textGrade;
    this.textInRoute = textInRoute;
    this.textLastName = textLastName;
    this.textMiddleName = textMiddleName;
    this.textName = textName;
    this.textOutRoute = textOutRoute;
    this.textProfileType = textProfileType;
    this.textScholarNumber = textScholarNumber;
    this.textStatus = textStatus;
    this.tvControlNumber = tvControlNumber;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view23 = view23;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.viewBloodGroup = viewBloodGroup;
  }

  /**
   * Returns the same root object on every call; it is never replaced after construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root has no parent to build LayoutParams from, so its layout_ attributes
   * are not turned into LayoutParams.
   */
  @NonNull
  public static ChildProfileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildProfileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent is used only to build the root's LayoutParams.
    // With true, LayoutInflater would return the parent, and bind would then run on the wrong
    // view.
    View root = inflater.inflate(R.layout.child_profile_adapter, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, such as a recycled item view. The passed view must
   * itself be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ChildProfileAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block to the error code below it; the block is
    // left normally only by the return at its end.
    missingId: {
      // Lookups run in this fixed order, and the first failure stops the scan. For example, if
      // both textDob and view9 are absent, only textDob is reported.
      id = R.id.esmsIdText;
      // findChildViewById returns null when no view under rootView carries this id; that null
      // sends control to the error path.
      TextView esmsIdText = ViewBindings.findChildViewById(rootView, id);
      if (esmsIdText == null) {
        break missingId;
      }

      // The resource id keeps its underscore name, et_controlNumber, while the field is
      // camel-cased. The error message uses the resource name, not the field name.
      id = R.id.et_controlNumber;
      EditText etControlNumber = ViewBindings.findChildViewById(rootView, id);
      if (etControlNumber == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.lyBloodGroup;
      LinearLayout lyBloodGroup = ViewBindings.findChildViewById(rootView, id);
      if (lyBloodGroup == null) {
        break missingId;
      }

      id = R.id.lyControlNumber;
      LinearLayout lyControlNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyControlNumber == null) {
        break missingId;
      }

      id = R.id.lyEight;
      LinearLayout lyEight = ViewBindings.findChildViewById(rootView, id);
      if (lyEight == null) {
        break missingId;
      }

      id = R.id.lyFirst;
      LinearLayout lyFirst = ViewBindings.findChildViewById(rootView, id);
      if (lyFirst == null) {
        break missingId;
      }

      id = R.id.lyFive;
      LinearLayout lyFive = ViewBindings.findChildViewById(rootView, id);
      if (lyFive == null) {
        break missingId;
      }

      id = R.id.lyFourth;
      LinearLayout lyFourth = ViewBindings.findChildViewById(rootView, id);
      if (lyFourth == null) {
        break missingId;
      }

      id = R.id.lyScholarNumber;
      LinearLayout lyScholarNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyScholarNumber == null) {
        break missingId;
      }

      id = R.id.lySecond;
      LinearLayout lySecond = ViewBindings.findChildViewById(rootView, id);
      if (lySecond == null) {
        break missingId;
      }

      id = R.id.lySeventh;
      LinearLayout lySeventh = ViewBindings.findChildViewById(rootView, id);
      if (lySeventh == null) {
        break missingId;
      }

      id = R.id.lySixth;
      LinearLayout lySixth = ViewBindings.findChildViewById(rootView, id);
      if (lySixth == null) {
        break missingId;
      }

      id = R.id.lyThird;
      LinearLayout lyThird = ViewBindings.findChildViewById(rootView, id);
      if (lyThird == null) {
        break missingId;
      }

      id = R.id.scholarNumberText;
      TextView scholarNumberText = ViewBindings.findChildViewById(rootView, id);
      if (scholarNumberText == null) {
        break missingId;
      }

      id = R.id.textAllergy;
      EditText textAllergy = ViewBindings.findChildViewById(rootView, id);
      if (textAllergy == null) {
        break missingId;
      }

      id = R.id.textBloodGroup;
      EditText textBloodGroup = ViewBindings.findChildViewById(rootView, id);
      if (textBloodGroup == null) {
        break missingId;
      }

      id = R.id.textDob;
      EditText textDob = ViewBindings.findChildViewById(rootView, id);
      if (textDob == null) {
        break missingId;
      }

      id = R.id.textESMS;
      EditText textESMS = ViewBindings.findChildViewById(rootView, id);
      if (textESMS == null) {
        break missingId;
      }

      id = R.id.textGrade;
      EditText textGrade = ViewBindings.findChildViewById(rootView, id);
      if (textGrade == null) {
        break missingId;
      }

      id = R.id.textInRoute;
      TextView textInRoute = ViewBindings.findChildViewById(rootView, id);
      if (textInRoute == null) {
        break missingId;
      }

      id = R.id.textLastName;
      EditText textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.textMiddleName;
      EditText textMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textMiddleName == null) {
        break missingId;
      }

      id = R.id.textName;
      EditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textOutRoute;
      TextView textOutRoute = ViewBindings.findChildViewById(rootView, id);
      if (textOutRoute == null) {
        break missingId;
      }

      id = R.id.textProfileType;
      TextView textProfileType = ViewBindings.findChildViewById(rootView, id);
      if (textProfileType == null) {
        break missingId;
      }

      id = R.id.textScholarNumber;
      EditText textScholarNumber = ViewBindings.findChildViewById(rootView, id);
      if (textScholarNumber == null) {
        break missingId;
      }

      id = R.id.textStatus;
      EditText textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tv_controlNumber;
      TextView tvControlNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvControlNumber == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.viewBloodGroup;
      View viewBloodGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewBloodGroup == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded; the root is cast here rather than looked up by
      // id.
      return new ChildProfileAdapterBinding((RelativeLayout) rootView, esmsIdText, etControlNumber,
          imgDisplay, lyBloodGroup, lyControlNumber, lyEight, lyFirst, lyFive, lyFourth,
          lyScholarNumber, lySecond, lySeventh, lySixth, lyThird, scholarNumberText, textAllergy,
          textBloodGroup, textDob, textESMS, textGrade, textInRoute, textLastName, textMiddleName,
          textName, textOutRoute, textProfileType, textScholarNumber, textStatus, tvControlNumber,
          view1, view10, view11, view2, view23, view3, view4, view5, view6, view7, view8, view9,
          viewBloodGroup);
    }
    // getResourceName turns the int id into "package:type/entry" text. A missing textDob is
    // therefore reported as "Missing required view with ID: <package>:id/textDob".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
