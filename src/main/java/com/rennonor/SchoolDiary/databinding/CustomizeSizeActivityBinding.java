/*
 * Holds typed references to the thirteen child views of the customize_size_activity layout, plus
 * its RelativeLayout root. Four TextInputLayout and four EditText views are bound as separate
 * fields, alongside an app bar, a toolbar, an image, a nested RelativeLayout and a button. inflate
 * produces the layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves the children in a fixed order and constructs the binding only when all
 * thirteen exist; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.rennonor.SchoolDiary.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

/**
 * A view binding for the layout file customize_size_activity.xml.
 * Provides direct access to views by their ID without casting or findViewById calls.
 */
public final class CustomizeSizeActivityBinding implements ViewBinding {

  /** The root view.  */
  @NonNull
  private final RelativeLayout rootView;

  /** The view with the ID addressInputLayout.  */
  @NonNull
  public final TextInputLayout addressInputLayout;

  /** The view with the ID addressText.  */
  @NonNull
  public final EditText addressText;

  /** The view with the ID appBarLayout.  */
  @NonNull
  public final AppBarLayout appBarLayout;

  /** The view with the ID countryCode.  */
  @NonNull
  public final TextInputLayout countryCode;

  /** The view with the ID deliveredAddress.  */
  @NonNull
  public final Button deliveredAddress;

  /** The view with the ID imageParentPhone.  */
  @NonNull
  public final ImageView imageParentPhone;

  /** The view with the ID layoutParentPhone.  */
  @NonNull
  public final RelativeLayout layoutParentPhone;

  /** The view with the ID nameInputLayout.  */
  @NonNull
  public final TextInputLayout nameInputLayout;

  /** The view with the ID nameText.  */
  @NonNull
  public final EditText nameText;

  /** The view with the ID phoneNumberInputLayout.  */
  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  /** The view with the ID textCountryCode.  */
  @NonNull
  public final EditText textCountryCode;

  /** The view with the ID textPhoneNumber.  */
  @NonNull
  public final EditText textPhoneNumber;

  /** The view with the ID toolbar.  */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, so every child field is non-null. The argument order must match that
   * call exactly: several parameters share a type (four TextInputLayout, four EditText), so a swap
   * would still compile and silently bind the wrong views.
   */
  private CustomizeSizeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout addressInputLayout, @NonNull EditText addressText,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputLayout countryCode,
      @NonNull Button deliveredAddress, @NonNull ImageView imageParentPhone,
      @NonNull RelativeLayout layoutParentPhone, @NonNull TextInputLayout nameInputLayout,
      @NonNull EditText nameText, @NonNull TextInputLayout phoneNumberInputLayout,
      @NonNull EditText textCountryCode, @NonNull EditText textPhoneNumber,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.addressText = addressText;
    this.appBarLayout = appBarLayout;
    this.countryCode = countryCode;
    this.deliveredAddress = deliveredAddress;
    this.imageParentPhone = imageParentPhone;
    this.layoutParentPhone = layoutParentPhone;
    this.nameInputLayout = nameInputLayout;
    this.nameText = nameText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.textCountryCode = textCountryCode;
    this.textPhoneNumber = textPhoneNumber;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout given to bind, typed narrower than ViewBinding's View so no
   * cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and its root gets no layout
   * params from a parent.
   */
  @NonNull
  public static CustomizeSizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static CustomizeSizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes the inflater return the new root instead of parent, while a non-null
    // parent still supplies the root's layout params.
    View view = inflater.inflate(R.layout.customize_size_activity, parent, false);
    // A true flag requires a non-null parent. The view is added before bind runs, so if bind
    // throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CustomizeSizeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of ID name, matching the field and parameter order. This
    // order decides what is reported: if nameText and toolbar are both absent, the break at
    // nameText leaves id as R.id.nameText, and toolbar is never checked.
    missingId: {
      id = R.id.addressInputLayout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      EditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextInputLayout countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.deliveredAddress;
      // This Button is the com.rey.material widget imported above, not android.widget.Button. The
      // generic lookup casts on assignment, so the view with this ID must be of that class or a
      // subclass, or a ClassCastException is thrown.
      Button deliveredAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveredAddress == null) {
        break missingId;
      }

      id = R.id.imageParentPhone;
      ImageView imageParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageParentPhone == null) {
        break missingId;
      }

      id = R.id.layoutParentPhone;
      RelativeLayout layoutParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentPhone == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.textCountryCode;
      EditText textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      EditText textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all thirteen child lookups have
      // passed; a root of another class fails with ClassCastException at this point.
      return new CustomizeSizeActivityBinding((RelativeLayout) rootView, addressInputLayout,
          addressText, appBarLayout, countryCode, deliveredAddress, imageParentPhone,
          layoutParentPhone, nameInputLayout, nameText, phoneNumberInputLayout, textCountryCode,
          textPhoneNumber, toolbar);
    }
    // Converts the numeric ID left in id by the failed lookup into its full resource name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
