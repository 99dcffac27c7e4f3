/*
 * Binds the contact_detail_person layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up each listed child by id and stops at
 * the first one that is absent. bind calls the private constructor only when every lookup
 * succeeds, so every public field of a returned instance refers to a view found under that root. A
 * missing child ends in a NullPointerException naming its id, and a root that is not a
 * RelativeLayout fails the cast in bind.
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
 * Implements ViewBinding so callers reach the root through getRoot; each field below is final and
 * set once by the constructor.
 */
public final class ContactDetailPersonBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final LinearLayout lyAlternatePhone;

  @NonNull
  public final LinearLayout lyEighth;

  @NonNull
  public final LinearLayout lyFirst;

  @NonNull
  public final LinearLayout lyFourth;

  @NonNull
  public final LinearLayout lyNinth;

  @NonNull
  public final LinearLayout lySecond;

  @NonNull
  public final LinearLayout lySeventh;

  @NonNull
  public final LinearLayout lyThird;

  @NonNull
  public final EditText textAddress;

  /**
   * One of four TextView fields (with textEmail, textPhone and textProfileType) among otherwise
   * EditText text fields, so any TextView under this id, including an EditText, satisfies bind.
   */
  @NonNull
  public final TextView textAlternateNo;

  @NonNull
  public final EditText textDob;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final EditText textFatherName;

  @NonNull
  public final EditText textLastName;

  @NonNull
  public final EditText textMiddleName;

  @NonNull
  public final EditText textMotherName;

  @NonNull
  public final EditText textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textProfileType;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view23;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewAddres;

  @NonNull
  public final View viewAlternatePhone;

  /**
   * Private and unchecked: it stores whatever it receives and relies on bind to have proved each
   * argument non-null. Many parameters share a type, such as the eight LinearLayouts and the nine
   * plain Views, so a swapped argument here would still compile but bind the wrong view.
   */
  private ContactDetailPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDisplay, @NonNull LinearLayout lyAlternatePhone,
      @NonNull LinearLayout lyEighth, @NonNull LinearLayout lyFirst, @NonNull LinearLayout lyFourth,
      @NonNull LinearLayout lyNinth, @NonNull LinearLayout lySecond,
      @NonNull LinearLayout lySeventh, @NonNull LinearLayout lyThird, @NonNull EditText textAddress,
      @NonNull TextView textAlternateNo, @NonNull EditText textDob, @NonNull TextView textEmail,
      @NonNull EditText textFatherName, @NonNull EditText textLastName,
      @NonNull EditText textMiddleName, @NonNull EditText textMotherName,
      @NonNull EditText textName, @NonNull TextView textPhone, @NonNull TextView textProfileType,
      @NonNull View view1, @NonNull View view2, @NonNull View view23, @NonNull View view3,
      @NonNull View view4, @NonNull View view7, @NonNull View view8, @NonNull View viewAddres,
      @NonNull View viewAlternatePhone) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
    this.lyAlternatePhone = lyAlternatePhone;
    this.lyEighth = lyEighth;
    this.lyFirst = lyFirst;
    this.lyFourth = lyFourth;
    this.lyNinth = lyNinth;
    this.lySecond = lySecond;
    this.lySeventh = lySeventh;
    this.lyThird = lyThird;
    this.textAddress = textAddress;
    this.textAlternateNo = textAlternateNo;
    this.textDob = textDob;
    this.textEmail = textEmail;
    this.textFatherName = textFatherName;
    this.textLastName = textLastName;
    this.textMiddleName = textMiddleName;
    this.textMotherName = textMotherName;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textProfileType = textProfileType;
    this.view1 = view1;
    this.view2 = view2;
    this.view23 = view23;
    this.view3 = view3;
    this.view4 = view4;
    this.view7 = view7;
    this.view8 = view8;
    this.viewAddres = viewAddres;
    this.viewAlternatePhone = viewAlternatePhone;
  }

  /**
   * Returns the root that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ContactDetailPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches. With attaching it would return parent
    // instead of this layout's root, and bind would search the wrong tree. parent only supplies
    // layout params here, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.contact_detail_person, parent, false);
    // When attachToParent is true, parent must be non-null for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout with all 29 ids below somewhere under it, each
   * holding a view of the declared type.
   */
  @NonNull
  public static ContactDetailPersonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each successful lookup falls through to the next, and any null breaks out of this block past
    // the return, so control reaches the throw only on failure. For example, if textDob is
    // missing, id was last set to R.id.textDob, the message names that id, and the later lookups
    // are never tried.
    missingId: {
      // id is assigned before each lookup, never after, so at a break it always holds the id that
      // just failed.
      id = R.id.imgDisplay;
      // The lookup's generic result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException here rather than the missing-view
      // error.
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.lyAlternatePhone;
      LinearLayout lyAlternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (lyAlternatePhone == null) {
        break missingId;
      }

      id = R.id.lyEighth;
      LinearLayout lyEighth = ViewBindings.findChildViewById(rootView, id);
      if (lyEighth == null) {
        break missingId;
      }

      id = R.id.lyFirst;
      LinearLayout lyFirst = ViewBindings.findChildViewById(rootView, id);
      if (lyFirst == null) {
        break missingId;
      }

      id = R.id.lyFourth;
      LinearLayout lyFourth = ViewBindings.findChildViewById(rootView, id);
      if (lyFourth == null) {
        break missingId;
      }

      id = R.id.lyNinth;
      LinearLayout lyNinth = ViewBindings.findChildViewById(rootView, id);
      if (lyNinth == null) {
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

      id = R.id.lyThird;
      LinearLayout lyThird = ViewBindings.findChildViewById(rootView, id);
      if (lyThird == null) {
        break missingId;
      }

      id = R.id.textAddress;
      EditText textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAlternateNo;
      TextView textAlternateNo = ViewBindings.findChildViewById(rootView, id);
      if (textAlternateNo == null) {
        break missingId;
      }

      id = R.id.textDob;
      EditText textDob = ViewBindings.findChildViewById(rootView, id);
      if (textDob == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textFatherName;
      EditText textFatherName = ViewBindings.findChildViewById(rootView, id);
      if (textFatherName == null) {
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

      id = R.id.textMotherName;
      EditText textMotherName = ViewBindings.findChildViewById(rootView, id);
      if (textMotherName == null) {
        break missingId;
      }

      id = R.id.textName;
      EditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textProfileType;
      TextView textProfileType = ViewBindings.findChildViewById(rootView, id);
      if (textProfileType == null) {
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

      id = R.id.viewAddres;
      View viewAddres = ViewBindings.findChildViewById(rootView, id);
      if (viewAddres == null) {
        break missingId;
      }

      id = R.id.viewAlternatePhone;
      View viewAlternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (viewAlternatePhone == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another class whose
      // children are all present throws ClassCastException here.
      return new ContactDetailPersonBinding((RelativeLayout) rootView, imgDisplay,
          lyAlternatePhone, lyEighth, lyFirst, lyFourth, lyNinth, lySecond, lySeventh, lyThird,
          textAddress, textAlternateNo, textDob, textEmail, textFatherName, textLastName,
          textMiddleName, textMotherName, textName, textPhone, textProfileType, view1, view2,
          view23, view3, view4, view7, view8, viewAddres, viewAlternatePhone);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
