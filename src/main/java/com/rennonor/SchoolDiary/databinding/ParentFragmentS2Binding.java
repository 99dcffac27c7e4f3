/*
 * Holds typed references to the identified views of the parent_fragment_s2 layout, so callers can
 * reach its inputs, spinners, check box and buttons without repeated lookups. Callers get an
 * instance from one of the two inflate methods, which inflate the layout and pass its root to
 * bind, or they call bind directly on a root that is already inflated. bind searches beneath the
 * root for each id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. When every view is found, bind passes them all to the
 * private constructor, which stores each in a final field. The object keeps no other state.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Instances come only from bind, because the constructor is private and bind is its only caller,
 * so every instance has passed the full lookup. Each public field is final and refers to a view
 * found under the root. A reference read from a field stays the same for the life of the object.
 */
public final class ParentFragmentS2Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts its argument to CoordinatorLayout before storing it
   * here, and getRoot exposes it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Checked first by bind, which looks ids up in the ASCII order of these field names. If this
   * view is absent, binding fails at once, the error names this id, and no other lookup runs.
   */
  @NonNull
  public final TextInputLayout aadharInputLayout;

  /**
   * Held as a RelativeLayout. bind only needs the view under R.id.addressScroll to be an instance
   * of that class; the name plays no part in the check.
   */
  @NonNull
  public final RelativeLayout addressScroll;

  /**
   * The spelling matches the id R.id.alternatePhoneInputLayput that bind looks up, so both the
   * field and the lookup use this exact name.
   */
  @NonNull
  public final TextInputLayout alternatePhoneInputLayput;

  /**
   * checkInLayout, checkInText, checkOutLayout and checkOutText are bound as LinearLayout and
   * TextView. A view of another class under one of these ids fails with a ClassCastException at
   * its assignment in bind, not with the missing-id error.
   */
  @NonNull
  public final LinearLayout checkInLayout;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final LinearLayout checkOutLayout;

  @NonNull
  public final TextView checkOutText;

  /**
   * The address inputs come in pairs, a TextInputLayout and a TextInputEditText, for the stems
   * city, colony, flat, landmark, pin and state. bind requires both views of every pair.
   */
  @NonNull
  public final TextInputLayout cityInputLayout;

  /**
   * Found right after cityInputLayout. If both are missing, the error names cityInputLayout,
   * because bind stops at the first absent id.
   */
  @NonNull
  public final TextInputEditText cityText;

  @NonNull
  public final TextInputLayout colonyInputLayout;

  @NonNull
  public final TextInputEditText colonyText;

  /**
   * Typed TextInputLayout even though it has no Layout suffix. textCountryCodeAlternate is a
   * separate TextInputEditText field with its own lookup.
   */
  @NonNull
  public final TextInputLayout countryCodeAlternate;

  /**
   * A LinearLayout that sits apart from the CheckBox isInDayCare and from the RelativeLayout
   * layoutDaycare. Each of the three is looked up and checked on its own.
   */
  @NonNull
  public final LinearLayout dayCareCheckLayout;

  /**
   * divider, divider1, divider3 and view1 are held as plain View. The assignment cannot fail a
   * cast for these ids, so only a missing view stops binding at them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  /**
   * An ImageView whose name does not use the image prefix, so bind checks it between divider3 and
   * esmsView rather than with the image* fields.
   */
  @NonNull
  public final ImageView enrollmentNumberIcon;

  /**
   * Typed TextInputLayout. textESMS, the TextInputEditText with the related name, is looked up
   * much later, after textDayCareProfileType.
   */
  @NonNull
  public final TextInputLayout esmsView;

  /**
   * flatInputLayout and flatNoText are looked up one after the other. Binding needs both, like
   * every other address pair.
   */
  @NonNull
  public final TextInputLayout flatInputLayout;

  @NonNull
  public final TextInputEditText flatNoText;

  /**
   * The guardians' and mothers' names each come as first, middle and last parts. Each part has
   * four views: a TextInputLayout, a TextInputEditText, an ImageView and a RelativeLayout. That
   * makes twelve views per group, and bind requires all of them.
   */
  @NonNull
  public final TextInputLayout guardiansFirstNameInputLayout;

  @NonNull
  public final TextInputLayout guardiansLastNameInputLayout;

  @NonNull
  public final TextInputLayout guardiansMiddleNameInputLayout;

  /**
   * The ImageView fields from imageAadhar to imageState are checked in ASCII order of their names.
   * For example, imageESMS comes before imageEnrollmentDate because uppercase S sorts before
   * lowercase n.
   */
  @NonNull
  public final ImageView imageAadhar;

  @NonNull
  public final ImageView imageCity;

  @NonNull
  public final ImageView imageColony;

  @NonNull
  public final ImageView imageESMS;

  @NonNull
  public final ImageView imageEnrollmentDate;

  @NonNull
  public final ImageView imageFlat;

  @NonNull
  public final ImageView imageGuardiansFirstName;

  @NonNull
  public final ImageView imageGuardiansLastName;

  @NonNull
  public final ImageView imageGuardiansMiddleName;

  @NonNull
  public final ImageView imageLandmark;

  @NonNull
  public final ImageView imageMothersFirstName;

  @NonNull
  public final ImageView imageMothersLastName;

  @NonNull
  public final ImageView imageMothersMiddleName;

  @NonNull
  public final ImageView imageParentAlternatePhone;

  @NonNull
  public final ImageView imageParentDOB;

  @NonNull
  public final ImageView imageParentProfile;

  @NonNull
  public final ImageView imagePin;

  @NonNull
  public final ImageView imageSSSM;

  @NonNull
  public final ImageView imageState;

  /**
   * imgDisplayChild and imgDisplayParent use the img prefix, and "img" sorts after "image", so
   * both are checked after imageState.
   */
  @NonNull
  public final ImageView imgDisplayChild;

  @NonNull
  public final ImageView imgDisplayParent;

  /**
   * inRoute and outRoute are TextViews. Each has a LinearLayout and a Spinner (rootSpinnerIn,
   * rootSpinnerOut) sharing the same In or Out part of the name, and all six must be present for
   * bind to succeed.
   */
  @NonNull
  public final TextView inRoute;

  @NonNull
  public final LinearLayout inRouteLayout;

  /**
   * This CheckBox is com.rey.material.widget.CheckBox, as the imports show, not
   * android.widget.CheckBox. The view under R.id.isInDayCare must be an instance of that class, or
   * the cast in bind fails.
   */
  @NonNull
  public final CheckBox isInDayCare;

  /**
   * landmarkInputLayout and landmarkText are looked up together, after isInDayCare. A missing
   * landmark view is therefore reported only if everything before it was found.
   */
  @NonNull
  public final TextInputLayout landmarkInputLayout;

  @NonNull
  public final TextInputEditText landmarkText;

  /**
   * layout1 sorts before layoutAadhar because the character 1 comes before A, so it is the first
   * RelativeLayout checked in the layout* run.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layoutAadhar;

  @NonNull
  public final RelativeLayout layoutCity;

  @NonNull
  public final RelativeLayout layoutColony;

  /**
   * layoutDaycare is checked between layoutColony and layoutESMS. Lowercase c in Daycare sorts
   * after uppercase C in Colony.
   */
  @NonNull
  public final RelativeLayout layoutDaycare;

  @NonNull
  public final RelativeLayout layoutESMS;

  @NonNull
  public final RelativeLayout layoutEnrollmentDate;

  @NonNull
  public final RelativeLayout layoutFlat;

  @NonNull
  public final RelativeLayout layoutGuardiansFirstName;

  @NonNull
  public final RelativeLayout layoutGuardiansLastName;

  @NonNull
  public final RelativeLayout layoutGuardiansMiddleName;

  @NonNull
  public final RelativeLayout layoutLandmark;

  @NonNull
  public final RelativeLayout layoutMothersFirstName;

  @NonNull
  public final RelativeLayout layoutMothersLastName;

  @NonNull
  public final RelativeLayout layoutMothersMiddleName;

  /**
   * layoutParent and the layoutParent* fields after it are separate RelativeLayouts. Each has its
   * own id and its own null check.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutParentAlternatePhone;

  @NonNull
  public final RelativeLayout layoutParentDateOfBirth;

  @NonNull
  public final RelativeLayout layoutParentImage;

  @NonNull
  public final RelativeLayout layoutPin;

  @NonNull
  public final RelativeLayout layoutSSSM;

  @NonNull
  public final RelativeLayout layoutState;

  /**
   * Last field in the layout* run. The mothers' input layouts follow it in bind's order.
   */
  @NonNull
  public final RelativeLayout layoutTransport;

  /**
   * mothersFirstNameInputLayout, mothersLastNameInputLayout and mothersMiddleNameInputLayout are
   * checked in First, Last, Middle order. That order is alphabetical, not the order the parts
   * appear in a name.
   */
  @NonNull
  public final TextInputLayout mothersFirstNameInputLayout;

  @NonNull
  public final TextInputLayout mothersLastNameInputLayout;

  @NonNull
  public final TextInputLayout mothersMiddleNameInputLayout;

  /**
   * Found after the mothers' input layouts and before outRouteLayout. "outRoute" is a prefix of
   * "outRouteLayout", so it sorts first.
   */
  @NonNull
  public final TextView outRoute;

  @NonNull
  public final LinearLayout outRouteLayout;

  /**
   * This Button is com.rey.material.widget.Button, not android.widget.Button. previousButton uses
   * the same class.
   */
  @NonNull
  public final Button parentProfileButton;

  /**
   * pinInputLayout and pinText are checked between parentProfileButton and previousButton,
   * following the ASCII order of pa, pi and pr.
   */
  @NonNull
  public final TextInputLayout pinInputLayout;

  @NonNull
  public final TextInputEditText pinText;

  /**
   * Shares the Button type with parentProfileButton.
   */
  @NonNull
  public final Button previousButton;

  /**
   * A RelativeLayout that does not use the layout prefix. Its name places it between
   * previousButton and progressView in bind's order.
   */
  @NonNull
  public final RelativeLayout profileLayout;

  /**
   * ProgressView also comes from com.rey.material. Like every field here, it must exist under the
   * root for binding to succeed.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Spinner rootSpinnerIn;

  @NonNull
  public final Spinner rootSpinnerOut;

  /**
   * An android.widget.ScrollView found beneath the root. The root itself is the CoordinatorLayout
   * kept in rootView and returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * stateInputLayout and stateText complete the address pairs. In bind's order they come right
   * after scrollView.
   */
  @NonNull
  public final TextInputLayout stateInputLayout;

  @NonNull
  public final TextInputEditText stateText;

  /**
   * textAadharNumber is checked before textAddress. The two names first differ at the fifth
   * character, a versus d.
   */
  @NonNull
  public final TextInputEditText textAadharNumber;

  /**
   * Plain TextView, not an input. It is still a required view, so its absence fails binding like
   * any other.
   */
  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextInputEditText textCountryCodeAlternate;

  /**
   * textDayCareProfileType, textParentProfileType, textProfileType and textTransportProfileType
   * are four separate TextViews. Each has its own lookup and null check.
   */
  @NonNull
  public final TextView textDayCareProfileType;

  @NonNull
  public final TextInputEditText textESMS;

  /**
   * A TextInputEditText paired by name with the ImageView imageEnrollmentDate and the
   * RelativeLayout layoutEnrollmentDate. There is no TextInputLayout field with that stem.
   */
  @NonNull
  public final TextInputEditText textEnrollmentDate;

  @NonNull
  public final TextInputEditText textGuardiansFirstName;

  @NonNull
  public final TextInputEditText textGuardiansLastName;

  @NonNull
  public final TextInputEditText textGuardiansMiddleName;

  @NonNull
  public final TextInputEditText textMothersFirstName;

  @NonNull
  public final TextInputEditText textMothersLastName;

  @NonNull
  public final TextInputEditText textMothersMiddleName;

  @NonNull
  public final TextInputEditText textParentAlternatePhone;

  /**
   * A TextInputEditText. It is looked up under R.id.textParentDOB, while its RelativeLayout uses
   * the longer id R.id.layoutParentDateOfBirth.
   */
  @NonNull
  public final TextInputEditText textParentDOB;

  @NonNull
  public final TextView textParentProfileType;

  @NonNull
  public final TextView textProfileType;

  @NonNull
  public final TextInputEditText textSSSM;

  @NonNull
  public final TextView textTransportProfileType;

  /**
   * The field is the camel-case form of the id R.id.tv_checkIn, which keeps its underscore.
   * Searching the resources for "tvCheckIn" will not find it.
   */
  @NonNull
  public final EditText tvCheckIn;

  /**
   * Plain EditText, not TextInputEditText. It is looked up under R.id.tv_checkOut.
   */
  @NonNull
  public final EditText tvCheckOut;

  /**
   * Checked just before view1, since txt sorts after tv.
   */
  @NonNull
  public final TextView txtDayCare;

  /**
   * Last id looked up in bind. If every earlier view is present but this one is not, the exception
   * names view1.
   */
  @NonNull
  public final View view1;

  /**
   * Takes one parameter per field, in the same order as the field declarations and the lookups in
   * bind. Adding a view means adding a field, a parameter, an assignment and a lookup in matching
   * positions. Many neighbouring parameters share a type, so a misplaced argument still compiles.
   */
  private ParentFragmentS2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout aadharInputLayout, @NonNull RelativeLayout addressScroll,
      @NonNull TextInputLayout alternatePhoneInputLayput, @NonNull LinearLayout checkInLayout,
      @NonNull TextView checkInText, @NonNull LinearLayout checkOutLayout,
      @NonNull TextView checkOutText, @NonNull TextInputLayout cityInputLayout,
      @NonNull TextInputEditText cityText, @NonNull TextInputLayout colonyInputLayout,
      @NonNull TextInputEditText colonyText, @NonNull TextInputLayout countryCodeAlternate,
      @NonNull LinearLayout dayCareCheckLayout, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider3, @NonNull ImageView enrollmentNumberIcon,
      @NonNull TextInputLayout esmsView, @NonNull TextInputLayout flatInputLayout,
      @NonNull TextInputEditText flatNoText, @NonNull TextInputLayout guardiansFirstNameInputLayout,
      @NonNull TextInputLayout guardiansLastNameInputLayout,
      @NonNull TextInputLayout guardiansMiddleNameInputLayout, @NonNull ImageView imageAadhar,
      @NonNull ImageView imageCity, @NonNull ImageView imageColony, @NonNull ImageView imageESMS,
      @NonNull ImageView imageEnrollmentDate, @NonNull ImageView imageFlat,
      @NonNull ImageView imageGuardiansFirstName, @NonNull ImageView imageGuardiansLastName,
      @NonNull ImageView imageGuardiansMiddleName, @NonNull ImageView imageLandmark,
      @NonNull ImageView imageMothersFirstName, @NonNull ImageView imageMothersLastName,
      @NonNull ImageView imageMothersMiddleName, @NonNull ImageView imageParentAlternatePhone,
      @NonNull ImageView imageParentDOB, @NonNull ImageView imageParentProfile,
      @NonNull ImageView imagePin, @NonNull ImageView imageSSSM, @NonNull ImageView imageState,
      @NonNull ImageView imgDisplayChild, @NonNull ImageView imgDisplayParent,
      @NonNull TextView inRoute, @NonNull LinearLayout inRouteLayout, @NonNull CheckBox isInDayCare,
      @NonNull TextInputLayout landmarkInputLayout, @NonNull TextInputEditText landmarkText,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layoutAadhar,
      @NonNull RelativeLayout layoutCity, @NonNull RelativeLayout layoutColony,
      @NonNull RelativeLayout layoutDaycare, @NonNull RelativeLayout layoutESMS,
      @NonNull RelativeLayout layoutEnrollmentDate, @NonNull RelativeLayout layoutFlat,
      @NonNull RelativeLayout layoutGuardiansFirstName,
      @NonNull RelativeLayout layoutGuardiansLastName,
      @NonNull RelativeLayout layoutGuardiansMiddleName, @NonNull RelativeLayout layoutLandmark,
      @NonNull RelativeLayout layoutMothersFirstName, @NonNull RelativeLayout layoutMothersLastName,
      @NonNull RelativeLayout layoutMothersMiddleName, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutParentAlternatePhone,
      @NonNull RelativeLayout layoutParentDateOfBirth, @NonNull RelativeLayout layoutParentImage,
      @NonNull RelativeLayout layoutPin, @NonNull RelativeLayout layoutSSSM,
      @NonNull RelativeLayout layoutState, @NonNull RelativeLayout layoutTransport,
      @NonNull TextInputLayout mothersFirstNameInputLayout,
      @NonNull TextInputLayout mothersLastNameInputLayout,
      @NonNull TextInputLayout mothersMiddleNameInputLayout, @NonNull TextView outRoute,
      @NonNull LinearLayout outRouteLayout, @NonNull Button parentProfileButton,
      @NonNull TextInputLayout pinInputLayout, @NonNull TextInputEditText pinText,
      @NonNull Button previousButton, @NonNull RelativeLayout profileLayout,
      @NonNull ProgressView progressView, @NonNull Spinner rootSpinnerIn,
      @NonNull Spinner rootSpinnerOut, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout stateInputLayout, @NonNull TextInputEditText stateText,
      @NonNull TextInputEditText textAadharNumber, @NonNull TextView textAddress,
      @NonNull TextInputEditText textCountryCodeAlternate,
      @NonNull TextView textDayCareProfileType, @NonNull TextInputEditText textESMS,
      @NonNull TextInputEditText textEnrollmentDate,
      @NonNull TextInputEditText textGuardiansFirstName,
      @NonNull TextInputEditText textGuardiansLastName,
      @NonNull TextInputEditText textGuardiansMiddleName,
      @NonNull TextInputEditText textMothersFirstName,
      @NonNull TextInputEditText textMothersLastName,
      @NonNull TextInputEditText textMothersMiddleName,
      @NonNull TextInputEditText textParentAlternatePhone,
      @NonNull TextInputEditText textParentDOB, @NonNull TextView textParentProfileType,
      @NonNull TextView textProfileType, @NonNull TextInputEditText textSSSM,
      @NonNull TextView textTransportProfileType, @NonNull EditText tvCheckIn,
      @NonNull EditText tvCheckOut, @NonNull TextView txtDayCare, @NonNull View view1) {
    // Stores each argument unchanged and checks nothing here. bind has already rejected a null
    // result for every view it looked up.
    this.rootView = rootView;
    this.aadharInputLayout = aadharInputLayout;
    this.addressScroll = addressScroll;
    this.alternatePhoneInputLayput = alternatePhoneInputLayput;
    this.checkInLayout = checkInLayout;
    this.checkInText = checkInText;
    this.checkOutLayout = checkOutLayout;
    this.checkOutText = checkOutText;
    this.cityInputLayout = cityInputLayout;
    this.cityText = cityText;
    this.colonyInputLayout = colonyInputLayout;
    this.colonyText = colonyText;
    this.countryCodeAlternate = countryCodeAlternate;
    this.dayCareCheckLayout = dayCareCheckLayout;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.enrollmentNumberIcon = enrollmentNumberIcon;
    this.esmsView = esmsView;
    this.flatInputLayout = flatInputLayout;
    this.flatNoText = flatNoText;
    this.guardiansFirstNameInputLayout = guardiansFirstNameInputLayout;
    this.guardiansLastNameInputLayout = guardiansLastNameInputLayout;
    this.guardiansMiddleNameInputLayout = guardiansMiddleNameInputLayout;
    this.imageAadhar = imageAadhar;
    this.imageCity = imageCity;
    this.imageColony = imageColony;
    this.imageESMS = imageESMS;
    this.imageEnrollmentDate = imageEnrollmentDate;
    this.imageFlat = imageFlat;
    this.imageGuardiansFirstName = imageGuardiansFirstName;
    this.imageGuardiansLastName = imageGuardiansLastName;
    this.imageGuardiansMiddleName = imageGuardiansMiddleName;
    this.imageLandmark = imageLandmark;
    this.imageMothersFirstName = imageMothersFirstName;
    this.imageMothersLastName = imageMothersLastName;
    this.imageMothersMiddleName = imageMothersMiddleName;
    this.imageParentAlternatePhone = imageParentAlternatePhone;
    this.imageParentDOB = imageParentDOB;
    this.imageParentProfile = imageParentProfile;
    this.imagePin = imagePin;
    this.imageSSSM = imageSSSM;
    this.imageState = imageState;
    this.imgDisplayChild = imgDisplayChild;
    this.imgDisplayParent = imgDisplayParent;
    this.inRoute = inRoute;
    this.inRouteLayout = inRouteLayout;
    this.isInDayCare = isInDayCare;
    this.landmarkInputLayout = landmarkInputLayout;
    this.landmarkText = landmarkText;
    this.layout1 = layout1;
    this.layoutAadhar = layoutAadhar;
    this.layoutCity = layoutCity;
    this.layoutColony = layoutColony;
    this.layoutDaycare = layoutDaycare;
    this.layoutESMS = layoutESMS;
    this.layoutEnrollmentDate = layoutEnrollmentDate;
    this.layoutFlat = layoutFlat;
    this.layoutGuardiansFirstName = layoutGuardiansFirstName;
    this.layoutGuardiansLastName = layoutGuardiansLastName;
    this.layoutGuardiansMiddleName = layoutGuardiansMiddleName;
    this.layoutLandmark = layoutLandmark;
    this.layoutMothersFirstName = layoutMothersFirstName;
    this.layoutMothersLastName = layoutMothersLastName;
    this.layoutMothersMiddleName = layoutMothersMiddleName;
    this.layoutParent = layoutParent;
    this.layoutParentAlternatePhone = layoutParentAlternatePhone;
    this.layoutParentDateOfBirth = layoutParentDateOfBirth;
    this.layoutParentImage = layoutParentImage;
    this.layoutPin = layoutPin;
    this.layoutSSSM = layoutSSSM;
    this.layoutState = layoutState;
    this.layoutTransport = layoutTransport;
    this.mothersFirstNameInputLayout = mothersFirstNameInputLayout;
    this.mothersLastNameInputLayout = mothersLastNameInputLayout;
    this.mothersMiddleNameInputLayout = mothersMiddleNameInputLayout;
    this.outRoute = outRoute;
    this.outRouteLayout = outRouteLayout;
    // parentProfileButton and previousButton are both Button parameters. Swapping them in bind's
    // call would compile and bind each field to the other view.
    this.parentProfileButton = parentProfileButton;
    this.pinInputLayout = pinInputLayout;
    this.pinText = pinText;
    this.previousButton = previousButton;
    this.profileLayout = profileLayout;
    this.progressView = progressView;
    this.rootSpinnerIn = rootSpinnerIn;
    this.rootSpinnerOut = rootSpinnerOut;
    this.scrollView = scrollView;
    this.stateInputLayout = stateInputLayout;
    this.stateText = stateText;
    this.textAadharNumber = textAadharNumber;
    this.textAddress = textAddress;
    this.textCountryCodeAlternate = textCountryCodeAlternate;
    this.textDayCareProfileType = textDayCareProfileType;
    this.textESMS = textESMS;
    this.textEnrollmentDate = textEnrollmentDate;
    this.textGuardiansFirstName = textGuardiansFirstName;
    this.textGuardiansLastName = textGuardiansLastName;
    this.textGuardiansMiddleName = textGuardiansMiddleName;
    this.textMothersFirstName = textMothersFirstName;
    this.textMothersLastName = textMothersLastName;
    this.textMothersMiddleName = textMothersMiddleName;
    this.textParentAlternatePhone = textParentAlternatePhone;
    this.textParentDOB = textParentDOB;
    this.textParentProfileType = textParentProfileType;
    this.textProfileType = textProfileType;
    this.textSSSM = textSSSM;
    this.textTransportProfileType = textTransportProfileType;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.txtDayCare = txtDayCare;
    this.view1 = view1;
  }

  /**
   * Narrows the View return type declared by ViewBinding to CoordinatorLayout, so callers can use
   * that class's API without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind received and cast, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root has no parent, so the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ParentFragmentS2Binding inflate(@NonNull LayoutInflater inflater) {
    // false is required here. With a null parent, true would reach parent.addView and throw a
    // NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView.
   * With false, parent may be null.
   */
  @NonNull
  public static ParentFragmentS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachRoot false. LayoutInflater returns the parent, not the inflated view,
    // when it attaches, and bind needs the layout's own root. Passing parent still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.parent_fragment_s2, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs. The lookups search only beneath root, so this order
      // does not change which views are found, but if bind throws, root is already attached to
      // parent.
      parent.addView(root);
    }
    // bind casts root to CoordinatorLayout, so the top element of parent_fragment_s2 must be one.
    return bind(root);
  }

  /**
   * Binds a hierarchy that is already inflated. rootView must be a CoordinatorLayout with every id
   * below beneath it, or this method throws. It works on any such root, not only one produced by
   * the inflate methods above.
   */
  @NonNull
  public static ParentFragmentS2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed. The error message after the block uses it.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call, so the code
    // after the block runs only on failure. Example: if every view up to checkInText exists but
    // checkOutLayout is missing, id was last set to R.id.checkOutLayout, and the message names
    // that id.
    missingId: {
      id = R.id.aadharInputLayout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of the wrong class under this id throws a ClassCastException here
      // instead of reaching the missing-id path.
      TextInputLayout aadharInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (aadharInputLayout == null) {
        // Breaking at the first null means later ids are never checked. Only one missing view is
        // reported per failure, even when several are absent.
        break missingId;
      }

      id = R.id.addressScroll;
      RelativeLayout addressScroll = ViewBindings.findChildViewById(rootView, id);
      if (addressScroll == null) {
        break missingId;
      }

      id = R.id.alternatePhoneInputLayput;
      TextInputLayout alternatePhoneInputLayput = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhoneInputLayput == null) {
        break missingId;
      }

      id = R.id.checkInLayout;
      LinearLayout checkInLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInLayout == null) {
        break missingId;
      }

      id = R.id.checkInText;
      TextView checkInText = ViewBindings.findChildViewById(rootView, id);
      if (checkInText == null) {
        break missingId;
      }

      id = R.id.checkOutLayout;
      LinearLayout checkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.checkOutText;
      TextView checkOutText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutText == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextInputEditText cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.colonyInputLayout;
      TextInputLayout colonyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (colonyInputLayout == null) {
        break missingId;
      }

      id = R.id.colonyText;
      TextInputEditText colonyText = ViewBindings.findChildViewById(rootView, id);
      if (colonyText == null) {
        break missingId;
      }

      id = R.id.countryCodeAlternate;
      TextInputLayout countryCodeAlternate = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeAlternate == null) {
        break missingId;
      }

      id = R.id.dayCareCheckLayout;
      LinearLayout dayCareCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayCareCheckLayout == null) {
        break missingId;
      }

      // The target is plain View, so no cast can fail at this assignment. Only absence stops
      // binding here.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.enrollmentNumberIcon;
      ImageView enrollmentNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentNumberIcon == null) {
        break missingId;
      }

      id = R.id.esmsView;
      TextInputLayout esmsView = ViewBindings.findChildViewById(rootView, id);
      if (esmsView == null) {
        break missingId;
      }

      id = R.id.flatInputLayout;
      TextInputLayout flatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (flatInputLayout == null) {
        break missingId;
      }

      id = R.id.flatNoText;
      TextInputEditText flatNoText = ViewBindings.findChildViewById(rootView, id);
      if (flatNoText == null) {
        break missingId;
      }

      id = R.id.guardiansFirstNameInputLayout;
      TextInputLayout guardiansFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardiansFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.guardiansLastNameInputLayout;
      TextInputLayout guardiansLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardiansLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.guardiansMiddleNameInputLayout;
      TextInputLayout guardiansMiddleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardiansMiddleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.imageAadhar;
      ImageView imageAadhar = ViewBindings.findChildViewById(rootView, id);
      if (imageAadhar == null) {
        break missingId;
      }

      id = R.id.imageCity;
      ImageView imageCity = ViewBindings.findChildViewById(rootView, id);
      if (imageCity == null) {
        break missingId;
      }

      id = R.id.imageColony;
      ImageView imageColony = ViewBindings.findChildViewById(rootView, id);
      if (imageColony == null) {
        break missingId;
      }

      id = R.id.imageESMS;
      ImageView imageESMS = ViewBindings.findChildViewById(rootView, id);
      if (imageESMS == null) {
        break missingId;
      }

      id = R.id.imageEnrollmentDate;
      ImageView imageEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.imageFlat;
      ImageView imageFlat = ViewBindings.findChildViewById(rootView, id);
      if (imageFlat == null) {
        break missingId;
      }

      id = R.id.imageGuardiansFirstName;
      ImageView imageGuardiansFirstName = ViewBindings.findChildViewById(rootView, id);
      if (imageGuardiansFirstName == null) {
        break missingId;
      }

      id = R.id.imageGuardiansLastName;
      ImageView imageGuardiansLastName = ViewBindings.findChildViewById(rootView, id);
      if (imageGuardiansLastName == null) {
        break missingId;
      }

      id = R.id.imageGuardiansMiddleName;
      ImageView imageGuardiansMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (imageGuardiansMiddleName == null) {
        break missingId;
      }

      id = R.id.imageLandmark;
      ImageView imageLandmark = ViewBindings.findChildViewById(rootView, id);
      if (imageLandmark == null) {
        break missingId;
      }

      id = R.id.imageMothersFirstName;
      ImageView imageMothersFirstName = ViewBindings.findChildViewById(rootView, id);
      if (imageMothersFirstName == null) {
        break missingId;
      }

      id = R.id.imageMothersLastName;
      ImageView imageMothersLastName = ViewBindings.findChildViewById(rootView, id);
      if (imageMothersLastName == null) {
        break missingId;
      }

      id = R.id.imageMothersMiddleName;
      ImageView imageMothersMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (imageMothersMiddleName == null) {
        break missingId;
      }

      id = R.id.imageParentAlternatePhone;
      ImageView imageParentAlternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (imageParentAlternatePhone == null) {
        break missingId;
      }

      id = R.id.imageParentDOB;
      ImageView imageParentDOB = ViewBindings.findChildViewById(rootView, id);
      if (imageParentDOB == null) {
        break missingId;
      }

      id = R.id.imageParentProfile;
      ImageView imageParentProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageParentProfile == null) {
        break missingId;
      }

      id = R.id.imagePin;
      ImageView imagePin = ViewBindings.findChildViewById(rootView, id);
      if (imagePin == null) {
        break missingId;
      }

      id = R.id.imageSSSM;
      ImageView imageSSSM = ViewBindings.findChildViewById(rootView, id);
      if (imageSSSM == null) {
        break missingId;
      }

      id = R.id.imageState;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.imgDisplayChild;
      ImageView imgDisplayChild = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplayChild == null) {
        break missingId;
      }

      id = R.id.imgDisplayParent;
      ImageView imgDisplayParent = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplayParent == null) {
        break missingId;
      }

      id = R.id.inRoute;
      TextView inRoute = ViewBindings.findChildViewById(rootView, id);
      if (inRoute == null) {
        break missingId;
      }

      id = R.id.inRouteLayout;
      LinearLayout inRouteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inRouteLayout == null) {
        break missingId;
      }

      // CheckBox refers to com.rey.material.widget.CheckBox through the imports. A view of an
      // unrelated CheckBox class would fail the cast here.
      id = R.id.isInDayCare;
      CheckBox isInDayCare = ViewBindings.findChildViewById(rootView, id);
      if (isInDayCare == null) {
        break missingId;
      }

      id = R.id.landmarkInputLayout;
      TextInputLayout landmarkInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (landmarkInputLayout == null) {
        break missingId;
      }

      id = R.id.landmarkText;
      TextInputEditText landmarkText = ViewBindings.findChildViewById(rootView, id);
      if (landmarkText == null) {
        break missingId;
      }

      // First of the RelativeLayout lookups in the layout* run. A gap here skips every layout*
      // check after it.
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutAadhar;
      RelativeLayout layoutAadhar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAadhar == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      RelativeLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutColony;
      RelativeLayout layoutColony = ViewBindings.findChildViewById(rootView, id);
      if (layoutColony == null) {
        break missingId;
      }

      id = R.id.layoutDaycare;
      RelativeLayout layoutDaycare = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaycare == null) {
        break missingId;
      }

      id = R.id.layoutESMS;
      RelativeLayout layoutESMS = ViewBindings.findChildViewById(rootView, id);
      if (layoutESMS == null) {
        break missingId;
      }

      id = R.id.layoutEnrollmentDate;
      RelativeLayout layoutEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.layoutFlat;
      RelativeLayout layoutFlat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlat == null) {
        break missingId;
      }

      id = R.id.layoutGuardiansFirstName;
      RelativeLayout layoutGuardiansFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuardiansFirstName == null) {
        break missingId;
      }

      id = R.id.layoutGuardiansLastName;
      RelativeLayout layoutGuardiansLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuardiansLastName == null) {
        break missingId;
      }

      id = R.id.layoutGuardiansMiddleName;
      RelativeLayout layoutGuardiansMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuardiansMiddleName == null) {
        break missingId;
      }

      id = R.id.layoutLandmark;
      RelativeLayout layoutLandmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandmark == null) {
        break missingId;
      }

      id = R.id.layoutMothersFirstName;
      RelativeLayout layoutMothersFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMothersFirstName == null) {
        break missingId;
      }

      id = R.id.layoutMothersLastName;
      RelativeLayout layoutMothersLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMothersLastName == null) {
        break missingId;
      }

      id = R.id.layoutMothersMiddleName;
      RelativeLayout layoutMothersMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMothersMiddleName == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layoutParentAlternatePhone;
      RelativeLayout layoutParentAlternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentAlternatePhone == null) {
        break missingId;
      }

      id = R.id.layoutParentDateOfBirth;
      RelativeLayout layoutParentDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentDateOfBirth == null) {
        break missingId;
      }

      id = R.id.layoutParentImage;
      RelativeLayout layoutParentImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentImage == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      RelativeLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.layoutSSSM;
      RelativeLayout layoutSSSM = ViewBindings.findChildViewById(rootView, id);
      if (layoutSSSM == null) {
        break missingId;
      }

      id = R.id.layoutState;
      RelativeLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layoutTransport;
      RelativeLayout layoutTransport = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransport == null) {
        break missingId;
      }

      id = R.id.mothersFirstNameInputLayout;
      TextInputLayout mothersFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mothersFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.mothersLastNameInputLayout;
      TextInputLayout mothersLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mothersLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.mothersMiddleNameInputLayout;
      TextInputLayout mothersMiddleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mothersMiddleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.outRoute;
      TextView outRoute = ViewBindings.findChildViewById(rootView, id);
      if (outRoute == null) {
        break missingId;
      }

      id = R.id.outRouteLayout;
      LinearLayout outRouteLayout = ViewBindings.findChildViewById(rootView, id);
      if (outRouteLayout == null) {
        break missingId;
      }

      // The cast here is to com.rey.material.widget.Button, the imported Button type.
      id = R.id.parentProfileButton;
      Button parentProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (parentProfileButton == null) {
        break missingId;
      }

      id = R.id.pinInputLayout;
      TextInputLayout pinInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinInputLayout == null) {
        break missingId;
      }

      id = R.id.pinText;
      TextInputEditText pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      // Requires a com.rey.material.widget.ProgressView instance under R.id.progressView.
      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rootSpinnerIn;
      Spinner rootSpinnerIn = ViewBindings.findChildViewById(rootView, id);
      if (rootSpinnerIn == null) {
        break missingId;
      }

      id = R.id.rootSpinnerOut;
      Spinner rootSpinnerOut = ViewBindings.findChildViewById(rootView, id);
      if (rootSpinnerOut == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateInputLayout;
      TextInputLayout stateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInputLayout == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextInputEditText stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.textAadharNumber;
      TextInputEditText textAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAadharNumber == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textCountryCodeAlternate;
      TextInputEditText textCountryCodeAlternate = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCodeAlternate == null) {
        break missingId;
      }

      id = R.id.textDayCareProfileType;
      TextView textDayCareProfileType = ViewBindings.findChildViewById(rootView, id);
      if (textDayCareProfileType == null) {
        break missingId;
      }

      id = R.id.textESMS;
      TextInputEditText textESMS = ViewBindings.findChildViewById(rootView, id);
      if (textESMS == null) {
        break missingId;
      }

      id = R.id.textEnrollmentDate;
      TextInputEditText textEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (textEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.textGuardiansFirstName;
      TextInputEditText textGuardiansFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textGuardiansFirstName == null) {
        break missingId;
      }

      id = R.id.textGuardiansLastName;
      TextInputEditText textGuardiansLastName = ViewBindings.findChildViewById(rootView, id);
      if (textGuardiansLastName == null) {
        break missingId;
      }

      id = R.id.textGuardiansMiddleName;
      TextInputEditText textGuardiansMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textGuardiansMiddleName == null) {
        break missingId;
      }

      id = R.id.textMothersFirstName;
      TextInputEditText textMothersFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textMothersFirstName == null) {
        break missingId;
      }

      id = R.id.textMothersLastName;
      TextInputEditText textMothersLastName = ViewBindings.findChildViewById(rootView, id);
      if (textMothersLastName == null) {
        break missingId;
      }

      id = R.id.textMothersMiddleName;
      TextInputEditText textMothersMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textMothersMiddleName == null) {
        break missingId;
      }

      id = R.id.textParentAlternatePhone;
      TextInputEditText textParentAlternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (textParentAlternatePhone == null) {
        break missingId;
      }

      id = R.id.textParentDOB;
      TextInputEditText textParentDOB = ViewBindings.findChildViewById(rootView, id);
      if (textParentDOB == null) {
        break missingId;
      }

      id = R.id.textParentProfileType;
      TextView textParentProfileType = ViewBindings.findChildViewById(rootView, id);
      if (textParentProfileType == null) {
        break missingId;
      }

      id = R.id.textProfileType;
      TextView textProfileType = ViewBindings.findChildViewById(rootView, id);
      if (textProfileType == null) {
        break missingId;
      }

      id = R.id.textSSSM;
      TextInputEditText textSSSM = ViewBindings.findChildViewById(rootView, id);
      if (textSSSM == null) {
        break missingId;
      }

      id = R.id.textTransportProfileType;
      TextView textTransportProfileType = ViewBindings.findChildViewById(rootView, id);
      if (textTransportProfileType == null) {
        break missingId;
      }

      // tv_checkIn and tv_checkOut are the only ids in this method whose spelling differs from
      // their field names; both keep the underscore.
      id = R.id.tv_checkIn;
      EditText tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_checkOut;
      EditText tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.txtDayCare;
      TextView txtDayCare = ViewBindings.findChildViewById(rootView, id);
      if (txtDayCare == null) {
        break missingId;
      }

      // If this succeeds, every lookup has returned a non-null view and control falls through to
      // the constructor call.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to CoordinatorLayout is the one check
      // the id search does not make, and it throws a ClassCastException if the root is another
      // kind of view. The arguments follow the constructor's parameter order, which is also the
      // field and lookup order.
      return new ParentFragmentS2Binding((CoordinatorLayout) rootView, aadharInputLayout,
          addressScroll, alternatePhoneInputLayput, checkInLayout, checkInText, checkOutLayout,
          checkOutText, cityInputLayout, cityText, colonyInputLayout, colonyText,
          countryCodeAlternate, dayCareCheckLayout, divider, divider1, divider3,
          enrollmentNumberIcon, esmsView, flatInputLayout, flatNoText, guardiansFirstNameInputLayout,
          guardiansLastNameInputLayout, guardiansMiddleNameInputLayout, imageAadhar, imageCity,
          imageColony, imageESMS, imageEnrollmentDate, imageFlat, imageGuardiansFirstName,
          imageGuardiansLastName, imageGuardiansMiddleName, imageLandmark, imageMothersFirstName,
          imageMothersLastName, imageMothersMiddleName, imageParentAlternatePhone, imageParentDOB,
          imageParentProfile, imagePin, imageSSSM, imageState, imgDisplayChild, imgDisplayParent,
          inRoute, inRouteLayout, isInDayCare, landmarkInputLayout, landmarkText, layout1,
          layoutAadhar, layoutCity, layoutColony, layoutDaycare, layoutESMS, layoutEnrollmentDate,
          layoutFlat, layoutGuardiansFirstName, layoutGuardiansLastName, layoutGuardiansMiddleName,
          layoutLandmark, layoutMothersFirstName, layoutMothersLastName, layoutMothersMiddleName,
          layoutParent, layoutParentAlternatePhone, layoutParentDateOfBirth, layoutParentImage,
          layoutPin, layoutSSSM, layoutState, layoutTransport, mothersFirstNameInputLayout,
          mothersLastNameInputLayout, mothersMiddleNameInputLayout, outRoute, outRouteLayout,
          parentProfileButton, pinInputLayout, pinText, previousButton, profileLayout,
          progressView, rootSpinnerIn, rootSpinnerOut, scrollView, stateInputLayout, stateText,
          textAadharNumber, textAddress, textCountryCodeAlternate, textDayCareProfileType, textESMS,
          textEnrollmentDate, textGuardiansFirstName, textGuardiansLastName, textGuardiansMiddleName,
          textMothersFirstName, textMothersLastName, textMothersMiddleName,
          textParentAlternatePhone, textParentDOB, textParentProfileType, textProfileType,
          textSSSM, textTransportProfileType, tvCheckIn, tvCheckOut, txtDayCare, view1);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // shows a readable name rather than an integer. This runs only after a break, never after a
    // successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that handle binding failures must catch that
    // type. The message is fixed text followed by the resource name; in the earlier example it
    // would end in id/checkOutLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
