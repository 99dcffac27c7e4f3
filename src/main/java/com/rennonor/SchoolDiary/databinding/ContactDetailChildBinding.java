/*
 * Keeps typed references to the 28 child views of the contact_detail_child layout, whose root must
 * be a RelativeLayout. Nine of them are EditText fields that take input, alongside LinearLayout
 * rows, plain text labels, an image and plain divider-like views. inflate builds the tree and
 * passes it to bind, which looks up every child by id in one fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find. The
 * constructor is private, so bind is the only way a binding is made.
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

public final class ContactDetailChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView esmsIdText;

  @NonNull
  public final ImageView imgDisplay;

  /**
   * The seven ly fields hold LinearLayout containers; because the lookup result is assigned to a
   * LinearLayout variable in bind, a view of another class under that id throws ClassCastException
   * there rather than the missing-view NullPointerException.
   */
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
  public final LinearLayout lySixth;

  @NonNull
  public final LinearLayout lyThird;

  @NonNull
  public final TextView scholarNumberText;

  /**
   * These text fields are EditText, so callers can read and change their input; esmsIdText,
   * scholarNumberText and textProfileType are plain TextView and are typed for display only.
   */
  @NonNull
  public final EditText textAllergy;

  @NonNull
  public final EditText textDob;

  @NonNull
  public final EditText textESMS;

  @NonNull
  public final EditText textGrade;

  @NonNull
  public final EditText textLastName;

  @NonNull
  public final EditText textMiddleName;

  @NonNull
  public final EditText textName;

  @NonNull
  public final TextView textProfileType;

  @NonNull
  public final EditText textScholarNumber;

  @NonNull
  public final EditText textStatus;

  /**
   * The view fields are typed only as View, so bind accepts any view class under these ids and
   * only their presence is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view21;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewScholarNumber;

  /**
   * Arguments are stored in the order bind passes them; many parameters share a type, so swapping
   * two of the same type would still compile yet bind the wrong views.
   */
  private ContactDetailChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView esmsIdText, @NonNull ImageView imgDisplay, @NonNull LinearLayout lyFirst,
      @NonNull LinearLayout lyFive, @NonNull LinearLayout lyFourth,
      @NonNull LinearLayout lyScholarNumber, @NonNull LinearLayout lySecond,
      @NonNull LinearLayout lySixth, @NonNull LinearLayout lyThird,
      @NonNull TextView scholarNumberText, @NonNull EditText textAllergy, @NonNull EditText textDob,
      @NonNull EditText textESMS, @NonNull EditText textGrade, @NonNull EditText textLastName,
      @NonNull EditText textMiddleName, @NonNull EditText textName,
      @NonNull TextView textProfileType, @NonNull EditText textScholarNumber,
      @NonNull EditText textStatus, @NonNull View view1, @NonNull View view2,
      @NonNull View view21, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View viewScholarNumber) {
    this.rootView = rootView;
    this.esmsIdText = esmsIdText;
    this.imgDisplay = imgDisplay;
    this.lyFirst = lyFirst;
    this.lyFive = lyFive;
    this.lyFourth = lyFourth;
    this.lyScholarNumber = lyScholarNumber;
    this.lySecond = lySecond;
    this.lySixth = lySixth;
    this.lyThird = lyThird;
    this.scholarNumberText = scholarNumberText;
    this.textAllergy = textAllergy;
    this.textDob = textDob;
    this.textESMS = textESMS;
    this.textGrade = textGrade;
    this.textLastName = textLastName;
    this.textMiddleName = textMiddleName;
    this.textName = textName;
    this.textProfileType = textProfileType;
    this.textScholarNumber = textScholarNumber;
    this.textStatus = textStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.view21 = view21;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewScholarNumber = viewScholarNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attaching off makes inflate return this layout's own root with layout
    // params suited to parent; attaching happens by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_detail_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailChildBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the error path with one break, so the
    // constructor runs only after all 28 lookups succeed.
    missingId: {
      // id is updated before each lookup and the lookups follow the constructor's parameter order,
      // so after a break id names the first missing view in that order.
      id = R.id.esmsIdText;
      TextView esmsIdText = ViewBindings.findChildViewById(rootView, id);
      if (esmsIdText == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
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

      id = R.id.viewScholarNumber;
      View viewScholarNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewScholarNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ContactDetailChildBinding((RelativeLayout) rootView, esmsIdText, imgDisplay,
          lyFirst, lyFive, lyFourth, lyScholarNumber, lySecond, lySixth, lyThird, scholarNumberText,
          textAllergy, textDob, textESMS, textGrade, textLastName, textMiddleName, textName,
          textProfileType, textScholarNumber, textStatus, view1, view2, view21, view3, view4, view5,
          view6, viewScholarNumber);
    }
    // If a layout lacks both textDob and view6, the break happens at textDob, so the message names
    // only textDob and view6 is never looked up; getResourceName supplies the package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
