/*
 * Inflates or wraps the parent_fragment layout and gives callers one typed, non-null field for
 * each view it needs, so they do not have to repeat view lookups. Callers use one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which finds
 * each view by its resource ID below the root and only then calls the private constructor. If any
 * ID is absent, bind stops at the first missing ID it reaches and throws, so an instance exists
 * only when every field has been filled. The root must be a CoordinatorLayout, because bind casts
 * it to that type before building the binding.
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
import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.R;

/**
 * Holds view references and nothing else. Every field is final and is set once in the private
 * constructor, so nothing in this class changes after bind returns. An instance references every
 * bound view and the tree they belong to, so holding the instance keeps that whole tree reachable.
 */
public final class ParentFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and read only through getRoot. It is the same object that
   * was passed to bind, cast once to CoordinatorLayout, so it is the top of the tree in which
   * every other field was found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field's declared type is the type bind casts its lookup result to, and the view
   * under the matching ID must really be of that type. For example, a plain LinearLayout under
   * this field's ID makes bind fail with a ClassCastException, not with the missing-view
   * exception, because a TextInputLayout is a LinearLayout but not the other way round.
   */
  @NonNull
  public final TextInputLayout aadharInputLayout;

  /**
   * Declared as RelativeLayout, so bind requires a RelativeLayout under this ID whatever the name
   * suggests. The only field declared as a ScrollView is scrollView, which is found by its own
   * lookup.
   */
  @NonNull
  public final RelativeLayout addressScroll;

  /**
   * bind looks this view up through R.id.alternatePhoneInputLayput, not through the field name.
   * Renaming only the field therefore leaves the lookup unchanged. The layout ID, the R.id
   * reference in bind, the local variable, the constructor parameter and this field have to be
   * renamed together to stay consistent.
   */
  @NonNull
  public final TextInputLayout alternatePhoneInputLayput;

  /**
   * The check-in group is held as three independent fields: checkInLayout as a LinearLayout,
   * checkInText as a TextView and tvCheckIn as an EditText. The check-out group mirrors it. Each
   * is its own required lookup, so the layout must keep all six IDs even if a screen hides one
   * group.
   */
  @NonNull
  public final LinearLayout checkInLayout;

  /**
   * Declared as TextView, so any TextView subclass under this ID also passes bind, including
   * EditText. Callers see only TextView methods through this field unless they cast it themselves.
   */
  @NonNull
  public final TextView checkInText;

  @NonNull
  public final LinearLayout checkOutLayout;

  @NonNull
  public final TextView checkOutText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  /**
   * This field and cityInputLayout come from separate lookups, and nothing in this class ties one
   * to the other. Any nesting between a TextInputLayout and a TextInputEditText comes from the
   * layout alone, and the binding hands out both references directly.
   */
  @NonNull
  public final TextInputEditText cityText;

  @NonNull
  public final TextInputLayout colonyInputLayout;

  @NonNull
  public final TextInputEditText colonyText;

  /**
   * Declared as TextInputLayout, not as an editable field. The TextInputEditText with the similar
   * name is textCountryCode, which bind finds in a separate step.
   */
  @NonNull
  public final TextInputLayout countryCode;

  @NonNull
  public final TextInputLayout countryCodeAlternate;

  @NonNull
  public final LinearLayout dayCareCheckLayout;

  /**
   * Declared as plain View, so the cast in bind cannot fail for this field and only the presence
   * check applies. Any kind of view placed under this ID is accepted. The same holds for divider1,
   * divider2 and view1.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextInputLayout dobInputLayout;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * bind neither loads nor changes images. Each ImageView field shows whatever the layout gave it
   * until a caller changes it through this reference.
   */
  @NonNull
  public final ImageView enrollmentNumberIcon;

  /**
   * Declared as TextInputLayout even though its name ends in View. bind checks the view against
   * that type, so a plain View under this ID would fail the cast.
   */
  @NonNull
  public final TextInputLayout esmsView;

  @NonNull
  public final TextInputLayout fathersFirstNameInputLayout;

  @NonNull
  public final TextInputLayout fathersLastNameInputLayout;

  @NonNull
  public final TextInputLayout fathersMiddleNameInputLayout;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputLayout flatInputLayout;

  @NonNull
  public final TextInputEditText flatNoText;

  @NonNull
  public final TextView genderText;

  /**
   * A platform android.widget.Spinner. bind only checks that it exists and has this type. It sets
   * no adapter, selection or listener on it, and the same is true for the other spinner fields.
   */
  @NonNull
  public final Spinner gradeSpinner;

  @NonNull
  public final TextInputLayout guardiansFirstNameInputLayout;

  @NonNull
  public final TextInputLayout guardiansLastNameInputLayout;

  @NonNull
  public final TextInputLayout guardiansMiddleNameInputLayout;

  @NonNull
  public final ImageView imageAadhar;

  @NonNull
  public final ImageView imageCity;

  @NonNull
  public final ImageView imageColony;

  @NonNull
  public final ImageView imageDOB;

  @NonNull
  public final ImageView imageESMS;

  @NonNull
  public final ImageView imageEnrollmentDate;

  @NonNull
  public final ImageView imageFathersLastName;

  @NonNull
  public final ImageView imageFathersMiddleName;

  @NonNull
  public final ImageView imageFirstName;

  @NonNull
  public final ImageView imageFlat;

  @NonNull
  public final ImageView imageGender;

  @NonNull
  public final ImageView imageGrade;

  @NonNull
  public final ImageView imageGuardiansFirstName;

  @NonNull
  public final ImageView imageGuardiansLastName;

  @NonNull
  public final ImageView imageGuardiansMiddleName;

  @NonNull
  public final ImageView imageLandmark;

  @NonNull
  public final ImageView imageLastName;

  @NonNull
  public final ImageView imageLoginMethod;

  @NonNull
  public final ImageView imageMiddleName;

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
  public final ImageView imageParentEmail;

  @NonNull
  public final ImageView imageParentFirstName;

  @NonNull
  public final ImageView imageParentPassword;

  @NonNull
  public final ImageView imageParentPhone;

  @NonNull
  public final ImageView imageParentProfile;

  @NonNull
  public final ImageView imageParentRelation;

  @NonNull
  public final ImageView imagePin;

  @NonNull
  public final ImageView imageSSSM;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imgDisplayChild;

  @NonNull
  public final ImageView imgDisplayParent;

  /**
   * inRoute, inRouteLayout and rootSpinnerIn are three separate required IDs, as are their out
   * counterparts. Removing a route row from the layout therefore means removing its fields and
   * lookups too, otherwise bind throws at the first of them it reaches.
   */
  @NonNull
  public final TextView inRoute;

  @NonNull
  public final LinearLayout inRouteLayout;

  /**
   * This CheckBox is com.rey.material.widget.CheckBox, brought in by the import, not
   * android.widget.CheckBox. A layout that uses the platform CheckBox under this ID fails the cast
   * in bind, because the platform class is not an instance of this one.
   */
  @NonNull
  public final CheckBox isInDayCare;

  @NonNull
  public final TextInputLayout landmarkInputLayout;

  @NonNull
  public final TextInputEditText landmarkText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  /**
   * Like most layout-prefixed fields, this is a RelativeLayout and a required ID. bind does not
   * look at visibility, so a view marked gone in the layout still passes. Only an ID that is
   * missing from the inflated tree fails.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layoutAadhar;

  @NonNull
  public final RelativeLayout layoutCity;

  @NonNull
  public final RelativeLayout layoutColony;

  @NonNull
  public final RelativeLayout layoutDOB;

  @NonNull
  public final RelativeLayout layoutDaycare;

  @NonNull
  public final RelativeLayout layoutESMS;

  @NonNull
  public final RelativeLayout layoutEnrollmentDate;

  @NonNull
  public final RelativeLayout layoutFathersFirstName;

  @NonNull
  public final RelativeLayout layoutFathersLastName;

  @NonNull
  public final RelativeLayout layoutFathersMiddleName;

  @NonNull
  public final RelativeLayout layoutFirstName;

  @NonNull
  public final RelativeLayout layoutFlat;

  @NonNull
  public final RelativeLayout layoutGender;

  @NonNull
  public final RelativeLayout layoutGrade;

  @NonNull
  public final RelativeLayout layoutGuardiansFirstName;

  @NonNull
  public final RelativeLayout layoutGuardiansLastName;

  @NonNull
  public final RelativeLayout layoutGuardiansMiddleName;

  @NonNull
  public final RelativeLayout layoutLandmark;

  @NonNull
  public final RelativeLayout layoutLastName;

  @NonNull
  public final RelativeLayout layoutLoginMethod;

  @NonNull
  public final RelativeLayout layoutMiddleName;

  @NonNull
  public final RelativeLayout layoutMothersFirstName;

  @NonNull
  public final RelativeLayout layoutMothersLastName;

  @NonNull
  public final RelativeLayout layoutMothersMiddleName;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutParentAlternatePhone;

  @NonNull
  public final RelativeLayout layoutParentDateOfBirth;

  @NonNull
  public final RelativeLayout layoutParentEmail;

  @NonNull
  public final RelativeLayout layoutParentImage;

  @NonNull
  public final RelativeLayout layoutParentPassword;

  @NonNull
  public final RelativeLayout layoutParentPhone;

  @NonNull
  public final RelativeLayout layoutParentRelation;

  @NonNull
  public final RelativeLayout layoutPin;

  @NonNull
  public final RelativeLayout layoutSSSM;

  @NonNull
  public final RelativeLayout layoutState;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RelativeLayout layoutTransport;

  /**
   * Declared as android.widget.Spinner, like gradeSpinner and relationSpinner. The binding hands
   * out the reference and adds no behaviour to it.
   */
  @NonNull
  public final Spinner loginMethodSpinner;

  @NonNull
  public final TextInputLayout middleNameInputLayout;

  @NonNull
  public final TextInputLayout mothersFirstNameInputLayout;

  @NonNull
  public final TextInputLayout mothersLastNameInputLayout;

  @NonNull
  public final TextInputLayout mothersMiddleNameInputLayout;

  /**
   * Button here resolves to com.rey.material.widget.Button through the import, so the view under
   * this ID must be that class or one of its subclasses. A platform Button would fail the cast in
   * bind. The same applies to parentProfileButton.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView outRoute;

  @NonNull
  public final LinearLayout outRouteLayout;

  @NonNull
  public final TextInputLayout parentPhoneInputLayout;

  @NonNull
  public final Button parentProfileButton;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputLayout pinInputLayout;

  @NonNull
  public final TextInputEditText pinText;

  @NonNull
  public final RelativeLayout profileLayout;

  /**
   * A com.rey.material.widget.ProgressView, not a platform ProgressBar. The field type and the
   * class used in the layout must agree, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * radioFemale, radioMale and radioNotSpecified are separate lookups of
   * com.rey.material.widget.RadioButton. Nothing in this class groups them or keeps only one of
   * them checked.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioNotSpecified;

  @NonNull
  public final Spinner relationSpinner;

  /**
   * rootSpinnerIn and rootSpinnerOut are both plain Spinners found by separate IDs. Swapping their
   * arguments in the constructor call would still compile, so their positions in bind's argument
   * list must match the parameter order.
   */
  @NonNull
  public final Spinner rootSpinnerIn;

  @NonNull
  public final Spinner rootSpinnerOut;

  /**
   * The only field declared as android.widget.ScrollView. A NestedScrollView is not a subclass of
   * ScrollView, so replacing the layout's view under this ID with one would make bind throw
   * ClassCastException at this lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout stateInputLayout;

  @NonNull
  public final TextInputEditText stateText;

  @NonNull
  public final TextInputEditText textAadharNumber;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextInputEditText textCountryCode;

  @NonNull
  public final TextInputEditText textCountryCodeAlternate;

  @NonNull
  public final TextInputEditText textDOB;

  @NonNull
  public final TextView textDayCareProfileType;

  @NonNull
  public final TextInputEditText textESMS;

  @NonNull
  public final TextInputEditText textEnrollmentDate;

  @NonNull
  public final TextInputEditText textFathersFirstName;

  @NonNull
  public final TextInputEditText textFathersLastName;

  @NonNull
  public final TextInputEditText textFathersMiddleName;

  @NonNull
  public final TextInputEditText textFirstName;

  @NonNull
  public final TextView textGradeRelation;

  @NonNull
  public final TextInputEditText textGuardiansFirstName;

  @NonNull
  public final TextInputEditText textGuardiansLastName;

  @NonNull
  public final TextInputEditText textGuardiansMiddleName;

  @NonNull
  public final TextInputEditText textLastName;

  @NonNull
  public final TextView textLoginMethod;

  @NonNull
  public final TextInputEditText textMiddleName;

  @NonNull
  public final TextInputEditText textMothersFirstName;

  @NonNull
  public final TextInputEditText textMothersLastName;

  @NonNull
  public final TextInputEditText textMothersMiddleName;

  @NonNull
  public final TextInputEditText textParentAlternatePhone;

  @NonNull
  public final TextInputEditText textParentDOB;

  @NonNull
  public final TextInputEditText textParentEmail;

  /**
   * Declared as TextInputEditText, like the other parent fields. bind sets no input type, text or
   * listener on it, so any masking or keyboard setting comes from the layout or from the code that
   * uses the binding.
   */
  @NonNull
  public final TextInputEditText textParentPassword;

  @NonNull
  public final TextInputEditText textParentPhone;

  @NonNull
  public final TextView textParentProfileType;

  @NonNull
  public final TextView textParentRelation;

  @NonNull
  public final TextView textProfileType;

  @NonNull
  public final TextInputEditText textSSSM;

  @NonNull
  public final TextInputEditText textStatus;

  @NonNull
  public final TextView textTransportProfileType;

  /**
   * Bound from R.id.tv_checkIn, so the field name does not match the ID spelling. To find this
   * view in the layout, search for tv_checkIn, not tvCheckIn. tvCheckOut is bound the same way
   * from tv_checkOut. Both are plain EditText, not TextInputEditText.
   */
  @NonNull
  public final EditText tvCheckIn;

  @NonNull
  public final EditText tvCheckOut;

  @NonNull
  public final TextView txtDayCare;

  /**
   * The last field and the last lookup in bind. A missing view1 is reported only when every ID
   * checked before it was found.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed bind's
   * presence and type checks. Parameters are positional and many share a type. Swapping two of the
   * same type, such as two ImageView or two Spinner arguments, still compiles but assigns the
   * wrong view to each field. Adding a view means adding a field, a parameter, an assignment, a
   * lookup and an argument, all kept in matching order.
   */
  private ParentFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout aadharInputLayout, @NonNull RelativeLayout addressScroll,
      @NonNull TextInputLayout alternatePhoneInputLayput, @NonNull LinearLayout checkInLayout,
      @NonNull TextView checkInText, @NonNull LinearLayout checkOutLayout,
      @NonNull TextView checkOutText, @NonNull TextInputLayout cityInputLayout,
      @NonNull TextInputEditText cityText, @NonNull TextInputLayout colonyInputLayout,
      @NonNull TextInputEditText colonyText, @NonNull TextInputLayout countryCode,
      @NonNull TextInputLayout countryCodeAlternate, @NonNull LinearLayout dayCareCheckLayout,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextInputLayout dobInputLayout, @NonNull TextInputLayout emailInputLayout,
      @NonNull ImageView enrollmentNumberIcon, @NonNull TextInputLayout esmsView,
      @NonNull TextInputLayout fathersFirstNameInputLayout,
      @NonNull TextInputLayout fathersLastNameInputLayout,
      @NonNull TextInputLayout fathersMiddleNameInputLayout,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputLayout flatInputLayout,
      @NonNull TextInputEditText flatNoText, @NonNull TextView genderText,
      @NonNull Spinner gradeSpinner, @NonNull TextInputLayout guardiansFirstNameInputLayout,
      @NonNull TextInputLayout guardiansLastNameInputLayout,
      @NonNull TextInputLayout guardiansMiddleNameInputLayout, @NonNull ImageView imageAadhar,
      @NonNull ImageView imageCity, @NonNull ImageView imageColony, @NonNull ImageView imageDOB,
      @NonNull ImageView imageESMS, @NonNull ImageView imageEnrollmentDate,
      @NonNull ImageView imageFathersLastName, @NonNull ImageView imageFathersMiddleName,
      @NonNull ImageView imageFirstName, @NonNull ImageView imageFlat,
      @NonNull ImageView imageGender, @NonNull ImageView imageGrade,
      @NonNull ImageView imageGuardiansFirstName, @NonNull ImageView imageGuardiansLastName,
      @NonNull ImageView imageGuardiansMiddleName, @NonNull ImageView imageLandmark,
      @NonNull ImageView imageLastName, @NonNull ImageView imageLoginMethod,
      @NonNull ImageView imageMiddleName, @NonNull ImageView imageMothersFirstName,
      @NonNull ImageView imageMothersLastName, @NonNull ImageView imageMothersMiddleName,
      @NonNull ImageView imageParentAlternatePhone, @NonNull ImageView imageParentDOB,
      @NonNull ImageView imageParentEmail, @NonNull ImageView imageParentFirstName,
      @NonNull ImageView imageParentPassword, @NonNull ImageView imageParentPhone,
      @NonNull ImageView imageParentProfile, @NonNull ImageView imageParentRelation,
      @NonNull ImageView imagePin, @NonNull ImageView imageSSSM, @NonNull ImageView imageState,
      @NonNull ImageView imageStatus, @NonNull ImageView imgDisplayChild,
      @NonNull ImageView imgDisplayParent, @NonNull TextView inRoute,
      @NonNull LinearLayout inRouteLayout, @NonNull CheckBox isInDayCare,
      @NonNull TextInputLayout landmarkInputLayout, @NonNull TextInputEditText landmarkText,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layoutAadhar, @NonNull RelativeLayout layoutCity,
      @NonNull RelativeLayout layoutColony, @NonNull RelativeLayout layoutDOB,
      @NonNull RelativeLayout layoutDaycare, @NonNull RelativeLayout layoutESMS,
      @NonNull RelativeLayout layoutEnrollmentDate, @NonNull RelativeLayout layoutFathersFirstName,
      @NonNull RelativeLayout layoutFathersLastName, @NonNull RelativeLayout layoutFathersMiddleName,
      @NonNull RelativeLayout layoutFirstName, @NonNull RelativeLayout layoutFlat,
      @NonNull RelativeLayout layoutGender, @NonNull RelativeLayout layoutGrade,
      @NonNull RelativeLayout layoutGuardiansFirstName,
      @NonNull RelativeLayout layoutGuardiansLastName,
      @NonNull RelativeLayout layoutGuardiansMiddleName, @NonNull RelativeLayout layoutLandmark,
      @NonNull RelativeLayout layoutLastName, @NonNull RelativeLayout layoutLoginMethod,
      @NonNull RelativeLayout layoutMiddleName, @NonNull RelativeLayout layoutMothersFirstName,
      @NonNull RelativeLayout layoutMothersLastName, @NonNull RelativeLayout layoutMothersMiddleName,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutParentAlternatePhone,
      @NonNull RelativeLayout layoutParentDateOfBirth, @NonNull RelativeLayout layoutParentEmail,
      @NonNull RelativeLayout layoutParentImage, @NonNull RelativeLayout layoutParentPassword,
      @NonNull RelativeLayout layoutParentPhone, @NonNull RelativeLayout layoutParentRelation,
      @NonNull RelativeLayout layoutPin, @NonNull RelativeLayout layoutSSSM,
      @NonNull RelativeLayout layoutState, @NonNull RelativeLayout layoutStatus,
      @NonNull RelativeLayout layoutTransport, @NonNull Spinner loginMethodSpinner,
      @NonNull TextInputLayout middleNameInputLayout,
      @NonNull TextInputLayout mothersFirstNameInputLayout,
      @NonNull TextInputLayout mothersLastNameInputLayout,
      @NonNull TextInputLayout mothersMiddleNameInputLayout, @NonNull Button nextButton,
      @NonNull TextView outRoute, @NonNull LinearLayout outRouteLayout,
      @NonNull TextInputLayout parentPhoneInputLayout, @NonNull Button parentProfileButton,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputLayout pinInputLayout,
      @NonNull TextInputEditText pinText, @NonNull RelativeLayout profileLayout,
      @NonNull ProgressView progressView, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioMale, @NonNull RadioButton radioNotSpecified,
      @NonNull Spinner relationSpinner, @NonNull Spinner rootSpinnerIn,
      @NonNull Spinner rootSpinnerOut, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout stateInputLayout, @NonNull TextInputEditText stateText,
      @NonNull TextInputEditText textAadharNumber, @NonNull TextView textAddress,
      @NonNull TextInputEditText textCountryCode, @NonNull TextInputEditText textCountryCodeAlternate,
      @NonNull TextInputEditText textDOB, @NonNull TextView textDayCareProfileType,
      @NonNull TextInputEditText textESMS, @NonNull TextInputEditText textEnrollmentDate,
      @NonNull TextInputEditText textFathersFirstName,
      @NonNull TextInputEditText textFathersLastName,
      @NonNull TextInputEditText textFathersMiddleName, @NonNull TextInputEditText textFirstName,
      @NonNull TextView textGradeRelation, @NonNull TextInputEditText textGuardiansFirstName,
      @NonNull TextInputEditText textGuardiansLastName,
      @NonNull TextInputEditText textGuardiansMiddleName, @NonNull TextInputEditText textLastName,
      @NonNull TextView textLoginMethod, @NonNull TextInputEditText textMiddleName,
      @NonNull TextInputEditText textMothersFirstName, @NonNull TextInputEditText textMothersLastName,
      @NonNull TextInputEditText textMothersMiddleName,
      @NonNull TextInputEditText textParentAlternatePhone, @NonNull TextInputEditText textParentDOB,
      @NonNull TextInputEditText textParentEmail, @NonNull TextInputEditText textParentPassword,
      @NonNull TextInputEditText textParentPhone, @NonNull TextView textParentProfileType,
      @NonNull TextView textParentRelation, @NonNull TextView textProfileType,
      @NonNull TextInputEditText textSSSM, @NonNull TextInputEditText textStatus,
      @NonNull TextView textTransportProfileType, @NonNull EditText tvCheckIn,
      @NonNull EditText tvCheckOut, @NonNull TextView txtDayCare, @NonNull View view1) {
    // Stores each reference exactly as passed. No check is needed here, because bind has already
    // rejected null and wrongly typed views before calling the constructor.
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
    this.countryCode = countryCode;
    this.countryCodeAlternate = countryCodeAlternate;
    this.dayCareCheckLayout = dayCareCheckLayout;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dobInputLayout = dobInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.enrollmentNumberIcon = enrollmentNumberIcon;
    this.esmsView = esmsView;
    this.fathersFirstNameInputLayout = fathersFirstNameInputLayout;
    this.fathersLastNameInputLayout = fathersLastNameInputLayout;
    this.fathersMiddleNameInputLayout = fathersMiddleNameInputLayout;
    this.firstNameInputLayout = firstNameInputLayout;
    this.flatInputLayout = flatInputLayout;
    this.flatNoText = flatNoText;
    this.genderText = genderText;
    this.gradeSpinner = gradeSpinner;
    this.guardiansFirstNameInputLayout = guardiansFirstNameInputLayout;
    this.guardiansLastNameInputLayout = guardiansLastNameInputLayout;
    this.guardiansMiddleNameInputLayout = guardiansMiddleNameInputLayout;
    this.imageAadhar = imageAadhar;
    this.imageCity = imageCity;
    this.imageColony = imageColony;
    this.imageDOB = imageDOB;
    this.imageESMS = imageESMS;
    this.imageEnrollmentDate = imageEnrollmentDate;
    this.imageFathersLastName = imageFathersLastName;
    this.imageFathersMiddleName = imageFathersMiddleName;
    this.imageFirstName = imageFirstName;
    this.imageFlat = imageFlat;
    this.imageGender = imageGender;
    this.imageGrade = imageGrade;
    this.imageGuardiansFirstName = imageGuardiansFirstName;
    this.imageGuardiansLastName = imageGuardiansLastName;
    this.imageGuardiansMiddleName = imageGuardiansMiddleName;
    this.imageLandmark = imageLandmark;
    this.imageLastName = imageLastName;
    this.imageLoginMethod = imageLoginMethod;
    this.imageMiddleName = imageMiddleName;
    this.imageMothersFirstName = imageMothersFirstName;
    this.imageMothersLastName = imageMothersLastName;
    this.imageMothersMiddleName = imageMothersMiddleName;
    this.imageParentAlternatePhone = imageParentAlternatePhone;
    this.imageParentDOB = imageParentDOB;
    this.imageParentEmail = imageParentEmail;
    this.imageParentFirstName = imageParentFirstName;
    this.imageParentPassword = imageParentPassword;
    this.imageParentPhone = imageParentPhone;
    this.imageParentProfile = imageParentProfile;
    this.imageParentRelation = imageParentRelation;
    this.imagePin = imagePin;
    this.imageSSSM = imageSSSM;
    this.imageState = imageState;
    this.imageStatus = imageStatus;
    this.imgDisplayChild = imgDisplayChild;
    this.imgDisplayParent = imgDisplayParent;
    this.inRoute = inRoute;
    this.inRouteLayout = inRouteLayout;
    this.isInDayCare = isInDayCare;
    this.landmarkInputLayout = landmarkInputLayout;
    this.landmarkText = landmarkText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.layout1 = layout1;
    this.layoutAadhar = layoutAadhar;
    this.layoutCity = layoutCity;
    this.layoutColony = layoutColony;
    this.layoutDOB = layoutDOB;
    this.layoutDaycare = layoutDaycare;
    this.layoutESMS = layoutESMS;
    this.layoutEnrollmentDate = layoutEnrollmentDate;
    this.layoutFathersFirstName = layoutFathersFirstName;
    this.layoutFathersLastName = layoutFathersLastName;
    this.layoutFathersMiddleName = layoutFathersMiddleName;
    this.layoutFirstName = layoutFirstName;
    this.layoutFlat = layoutFlat;
    this.layoutGender = layoutGender;
    this.layoutGrade = layoutGrade;
    this.layoutGuardiansFirstName = layoutGuardiansFirstName;
    this.layoutGuardiansLastName = layoutGuardiansLastName;
    this.layoutGuardiansMiddleName = layoutGuardiansMiddleName;
    this.layoutLandmark = layoutLandmark;
    this.layoutLastName = layoutLastName;
    this.layoutLoginMethod = layoutLoginMethod;
    this.layoutMiddleName = layoutMiddleName;
    this.layoutMothersFirstName = layoutMothersFirstName;
    this.layoutMothersLastName = layoutMothersLastName;
    this.layoutMothersMiddleName = layoutMothersMiddleName;
    this.layoutParent = layoutParent;
    this.layoutParentAlternatePhone = layoutParentAlternatePhone;
    this.layoutParentDateOfBirth = layoutParentDateOfBirth;
    this.layoutParentEmail = layoutParentEmail;
    this.layoutParentImage = layoutParentImage;
    this.layoutParentPassword = layoutParentPassword;
    this.layoutParentPhone = layoutParentPhone;
    this.layoutParentRelation = layoutParentRelation;
    this.layoutPin = layoutPin;
    this.layoutSSSM = layoutSSSM;
    this.layoutState = layoutState;
    this.layoutStatus = layoutStatus;
    this.layoutTransport = layoutTransport;
    this.loginMethodSpinner = loginMethodSpinner;
    this.middleNameInputLayout = middleNameInputLayout;
    this.mothersFirstNameInputLayout = mothersFirstNameInputLayout;
    this.mothersLastNameInputLayout = mothersLastNameInputLayout;
    this.mothersMiddleNameInputLayout = mothersMiddleNameInputLayout;
    this.nextButton = nextButton;
    this.outRoute = outRoute;
    this.outRouteLayout = outRouteLayout;
    this.parentPhoneInputLayout = parentPhoneInputLayout;
    this.parentProfileButton = parentProfileButton;
    this.passwordInputLayout = passwordInputLayout;
    this.pinInputLayout = pinInputLayout;
    this.pinText = pinText;
    this.profileLayout = profileLayout;
    this.progressView = progressView;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioNotSpecified = radioNotSpecified;
    this.relationSpinner = relationSpinner;
    this.rootSpinnerIn = rootSpinnerIn;
    this.rootSpinnerOut = rootSpinnerOut;
    this.scrollView = scrollView;
    this.stateInputLayout = stateInputLayout;
    this.stateText = stateText;
    this.textAadharNumber = textAadharNumber;
    this.textAddress = textAddress;
    this.textCountryCode = textCountryCode;
    this.textCountryCodeAlternate = textCountryCodeAlternate;
    this.textDOB = textDOB;
    this.textDayCareProfileType = textDayCareProfileType;
    this.textESMS = textESMS;
    this.textEnrollmentDate = textEnrollmentDate;
    this.textFathersFirstName = textFathersFirstName;
    this.textFathersLastName = textFathersLastName;
    this.textFathersMiddleName = textFathersMiddleName;
    this.textFirstName = textFirstName;
    this.textGradeRelation = textGradeRelation;
    this.textGuardiansFirstName = textGuardiansFirstName;
    this.textGuardiansLastName = textGuardiansLastName;
    this.textGuardiansMiddleName = textGuardiansMiddleName;
    this.textLastName = textLastName;
    this.textLoginMethod = textLoginMethod;
    this.textMiddleName = textMiddleName;
    this.textMothersFirstName = textMothersFirstName;
    this.textMothersLastName = textMothersLastName;
    this.textMothersMiddleName = textMothersMiddleName;
    this.textParentAlternatePhone = textParentAlternatePhone;
    this.textParentDOB = textParentDOB;
    this.textParentEmail = textParentEmail;
    this.textParentPassword = textParentPassword;
    this.textParentPhone = textParentPhone;
    this.textParentProfileType = textParentProfileType;
    this.textParentRelation = textParentRelation;
    this.textProfileType = textProfileType;
    this.textSSSM = textSSSM;
    this.textStatus = textStatus;
    this.textTransportProfileType = textTransportProfileType;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.txtDayCare = txtDayCare;
    this.view1 = view1;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers get the root with
   * its real type and need no cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater has no container to build layout
   * parameters for the root, so the root's own layout_ attributes from the XML are dropped.
   * Whatever later adds the view to a container supplies its parameters.
   */
  @NonNull
  public static ParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The false here matters. Passing true with this null parent would reach parent.addView in the
    // three-argument inflate and throw a NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call and fails the same ways bind does. When attachToParent is true,
   * parent must be non-null because addView is called on it. When attachToParent is false, parent
   * may be null, and a non-null parent is used only to give the root suitable layout parameters.
   */
  @NonNull
  public static ParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // instead of the inflated layout, and bind needs the layout's own root, the CoordinatorLayout.
    // Passing parent still lets the root take layout parameters that suit that container.
    View root = inflater.inflate(R.layout.parent_fragment, parent, false);
    // Attaching by hand gives the same placement as letting the inflater attach, while root keeps
    // pointing at the inflated view. For example, inflate(inflater, frame, true) adds the
    // CoordinatorLayout to frame and then binds it, while inflate(inflater, frame, false) leaves
    // frame's children unchanged. The view is added before bind runs, so it is already a child of
    // parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the root to bind. A missing ID or a wrongly typed view surfaces as an exception from
    // inflate, and no binding is returned.
    return bind(root);
  }

  /**
   * Checks each required ID below rootView in a fixed order, the order the fields are declared,
   * and returns a binding only when all of them are present and correctly typed. Use it for a tree
   * inflated elsewhere from this layout. A root that is not a CoordinatorLayout fails the cast in
   * the return statement with a ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ParentFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked. It is set before each lookup, so when the block is
    // left early it still names the view that was not found, and the code after the block reads it
    // to build the message.
    int id;
    // A labelled block. Every break missingId jumps past the return to the error path after the
    // block, so the return is the only normal way out. The label and the String named missingId
    // after the block share a name without clashing, because Java keeps statement labels and
    // variable names in separate namespaces.
    missingId: {
      id = R.id.aadharInputLayout;
      // findChildViewById is generic, so its result is cast to the local's declared type right at
      // this assignment. A view of an incompatible class under this ID therefore throws
      // ClassCastException here, before the null check runs. A null result means no view with this
      // ID was found below rootView.
      TextInputLayout aadharInputLayout = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search. For example, if a layout lacks both divider1 and pinText,
      // the block is left at the divider1 step with id holding R.id.divider1. The pinText lookup
      // is never reached, so only divider1 is named in the message, and fixing it would then
      // expose pinText on the next run.
      if (aadharInputLayout == null) {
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

      id = R.id.countryCode;
      TextInputLayout countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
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

      // Every step repeats the same three moves: set id, look up, break on null. A new required
      // view needs a new step placed where its field sits in the declared order, so that the order
      // of reported failures keeps following the field order.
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

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dobInputLayout;
      TextInputLayout dobInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobInputLayout == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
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

      id = R.id.fathersFirstNameInputLayout;
      TextInputLayout fathersFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fathersFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.fathersLastNameInputLayout;
      TextInputLayout fathersLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fathersLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.fathersMiddleNameInputLayout;
      TextInputLayout fathersMiddleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fathersMiddleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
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

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      // A view that exists with the wrong class fails differently from one that is absent. A
      // TextView under this ID would throw ClassCastException from the assignment and skip the
      // missing-view message entirely, so the two exception types point to different layout
      // mistakes.
      id = R.id.gradeSpinner;
      Spinner gradeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gradeSpinner == null) {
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

      id = R.id.imageDOB;
      ImageView imageDOB = ViewBindings.findChildViewById(rootView, id);
      if (imageDOB == null) {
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

      id = R.id.imageFathersLastName;
      ImageView imageFathersLastName = ViewBindings.findChildViewById(rootView, id);
      if (imageFathersLastName == null) {
        break missingId;
      }

      id = R.id.imageFathersMiddleName;
      ImageView imageFathersMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (imageFathersMiddleName == null) {
        break missingId;
      }

      id = R.id.imageFirstName;
      ImageView imageFirstName = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstName == null) {
        break missingId;
      }

      id = R.id.imageFlat;
      ImageView imageFlat = ViewBindings.findChildViewById(rootView, id);
      if (imageFlat == null) {
        break missingId;
      }

      id = R.id.imageGender;
      ImageView imageGender = ViewBindings.findChildViewById(rootView, id);
      if (imageGender == null) {
        break missingId;
      }

      id = R.id.imageGrade;
      ImageView imageGrade = ViewBindings.findChildViewById(rootView, id);
      if (imageGrade == null) {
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

      id = R.id.imageLastName;
      ImageView imageLastName = ViewBindings.findChildViewById(rootView, id);
      if (imageLastName == null) {
        break missingId;
      }

      id = R.id.imageLoginMethod;
      ImageView imageLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginMethod == null) {
        break missingId;
      }

      id = R.id.imageMiddleName;
      ImageView imageMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (imageMiddleName == null) {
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

      id = R.id.imageParentEmail;
      ImageView imageParentEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageParentEmail == null) {
        break missingId;
      }

      id = R.id.imageParentFirstName;
      ImageView imageParentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (imageParentFirstName == null) {
        break missingId;
      }

      id = R.id.imageParentPassword;
      ImageView imageParentPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageParentPassword == null) {
        break missingId;
      }

      id = R.id.imageParentPhone;
      ImageView imageParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageParentPhone == null) {
        break missingId;
      }

      id = R.id.imageParentProfile;
      ImageView imageParentProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageParentProfile == null) {
        break missingId;
      }

      id = R.id.imageParentRelation;
      ImageView imageParentRelation = ViewBindings.findChildViewById(rootView, id);
      if (imageParentRelation == null) {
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

      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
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

      // If the layout gives the same ID to more than one view, the lookup returns whichever match
      // it reaches first. Only that one is bound, and bind does not detect the duplicate.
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

      // Checking a view's class happens only at the assignment. A platform CheckBox placed under
      // this ID would be found, so the null check would never fire, and bind would stop with a
      // ClassCastException instead.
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

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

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

      id = R.id.layoutDOB;
      RelativeLayout layoutDOB = ViewBindings.findChildViewById(rootView, id);
      if (layoutDOB == null) {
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

      id = R.id.layoutFathersFirstName;
      RelativeLayout layoutFathersFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFathersFirstName == null) {
        break missingId;
      }

      id = R.id.layoutFathersLastName;
      RelativeLayout layoutFathersLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFathersLastName == null) {
        break missingId;
      }

      id = R.id.layoutFathersMiddleName;
      RelativeLayout layoutFathersMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFathersMiddleName == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      RelativeLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layoutFlat;
      RelativeLayout layoutFlat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlat == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      RelativeLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutGrade;
      RelativeLayout layoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrade == null) {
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

      id = R.id.layoutLastName;
      RelativeLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.layoutLoginMethod;
      RelativeLayout layoutLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginMethod == null) {
        break missingId;
      }

      id = R.id.layoutMiddleName;
      RelativeLayout layoutMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleName == null) {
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

      // Each lookup searches from rootView independently of nesting. Moving a view into a
      // different container in the layout keeps bind working, as long as the view keeps its ID and
      // its class.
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

      id = R.id.layoutParentEmail;
      RelativeLayout layoutParentEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentEmail == null) {
        break missingId;
      }

      id = R.id.layoutParentImage;
      RelativeLayout layoutParentImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentImage == null) {
        break missingId;
      }

      id = R.id.layoutParentPassword;
      RelativeLayout layoutParentPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentPassword == null) {
        break missingId;
      }

      id = R.id.layoutParentPhone;
      RelativeLayout layoutParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentPhone == null) {
        break missingId;
      }

      id = R.id.layoutParentRelation;
      RelativeLayout layoutParentRelation = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentRelation == null) {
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

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutTransport;
      RelativeLayout layoutTransport = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransport == null) {
        break missingId;
      }

      id = R.id.loginMethodSpinner;
      Spinner loginMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodSpinner == null) {
        break missingId;
      }

      id = R.id.middleNameInputLayout;
      TextInputLayout middleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInputLayout == null) {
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

      // The views are found but not configured. bind sets no listener on this button or on any
      // other view it finds, so click handling has to be attached through the returned binding.
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.parentPhoneInputLayout;
      TextInputLayout parentPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.parentProfileButton;
      Button parentProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (parentProfileButton == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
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

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioNotSpecified;
      RadioButton radioNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (radioNotSpecified == null) {
        break missingId;
      }

      id = R.id.relationSpinner;
      Spinner relationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relationSpinner == null) {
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

      // scrollView is checked like any other field. Being the scrolling container gives it no
      // special role here, and its children are looked up from rootView rather than from it.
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

      id = R.id.textCountryCode;
      TextInputEditText textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      id = R.id.textCountryCodeAlternate;
      TextInputEditText textCountryCodeAlternate = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCodeAlternate == null) {
        break missingId;
      }

      id = R.id.textDOB;
      TextInputEditText textDOB = ViewBindings.findChildViewById(rootView, id);
      if (textDOB == null) {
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

      id = R.id.textFathersFirstName;
      TextInputEditText textFathersFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFathersFirstName == null) {
        break missingId;
      }

      id = R.id.textFathersLastName;
      TextInputEditText textFathersLastName = ViewBindings.findChildViewById(rootView, id);
      if (textFathersLastName == null) {
        break missingId;
      }

      id = R.id.textFathersMiddleName;
      TextInputEditText textFathersMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textFathersMiddleName == null) {
        break missingId;
      }

      id = R.id.textFirstName;
      TextInputEditText textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.textGradeRelation;
      TextView textGradeRelation = ViewBindings.findChildViewById(rootView, id);
      if (textGradeRelation == null) {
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

      id = R.id.textLastName;
      TextInputEditText textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.textLoginMethod;
      TextView textLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (textLoginMethod == null) {
        break missingId;
      }

      id = R.id.textMiddleName;
      TextInputEditText textMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textMiddleName == null) {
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

      id = R.id.textParentEmail;
      TextInputEditText textParentEmail = ViewBindings.findChildViewById(rootView, id);
      if (textParentEmail == null) {
        break missingId;
      }

      id = R.id.textParentPassword;
      TextInputEditText textParentPassword = ViewBindings.findChildViewById(rootView, id);
      if (textParentPassword == null) {
        break missingId;
      }

      id = R.id.textParentPhone;
      TextInputEditText textParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (textParentPhone == null) {
        break missingId;
      }

      id = R.id.textParentProfileType;
      TextView textParentProfileType = ViewBindings.findChildViewById(rootView, id);
      if (textParentProfileType == null) {
        break missingId;
      }

      id = R.id.textParentRelation;
      TextView textParentRelation = ViewBindings.findChildViewById(rootView, id);
      if (textParentRelation == null) {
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

      id = R.id.textStatus;
      TextInputEditText textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTransportProfileType;
      TextView textTransportProfileType = ViewBindings.findChildViewById(rootView, id);
      if (textTransportProfileType == null) {
        break missingId;
      }

      // The ID here is tv_checkIn, while the local and field are tvCheckIn. Renaming the ID in the
      // layout needs this R.id reference changed, not the variable name.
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

      // Getting past this check means every required ID was found with the expected class, so the
      // return below is reached only with non-null values for all arguments.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast on rootView is the final check. A root of any other type throws
      // ClassCastException here even though every child was found. The arguments are positional
      // and must follow the constructor's parameter order exactly, because same-typed neighbours,
      // such as radioMale and radioNotSpecified, would swap silently.
      return new ParentFragmentBinding((CoordinatorLayout) rootView, aadharInputLayout,
          addressScroll, alternatePhoneInputLayput, checkInLayout, checkInText, checkOutLayout,
          checkOutText, cityInputLayout, cityText, colonyInputLayout, colonyText, countryCode,
          countryCodeAlternate, dayCareCheckLayout, divider, divider1, divider2, dobInputLayout,
          emailInputLayout, enrollmentNumberIcon, esmsView, fathersFirstNameInputLayout,
          fathersLastNameInputLayout, fathersMiddleNameInputLayout, firstNameInputLayout,
          flatInputLayout, flatNoText, genderText, gradeSpinner, guardiansFirstNameInputLayout,
          guardiansLastNameInputLayout, guardiansMiddleNameInputLayout, imageAadhar, imageCity,
          imageColony, imageDOB, imageESMS, imageEnrollmentDate, imageFathersLastName,
          imageFathersMiddleName, imageFirstName, imageFlat, imageGender, imageGrade,
          imageGuardiansFirstName, imageGuardiansLastName, imageGuardiansMiddleName, imageLandmark,
          imageLastName, imageLoginMethod, imageMiddleName, imageMothersFirstName,
          imageMothersLastName, imageMothersMiddleName, imageParentAlternatePhone, imageParentDOB,
          imageParentEmail, imageParentFirstName, imageParentPassword, imageParentPhone,
          imageParentProfile, imageParentRelation, imagePin, imageSSSM, imageState, imageStatus,
          imgDisplayChild, imgDisplayParent, inRoute, inRouteLayout, isInDayCare,
          landmarkInputLayout, landmarkText, lastNameInputLayout, layout1, layoutAadhar, layoutCity,
          layoutColony, layoutDOB, layoutDaycare, layoutESMS, layoutEnrollmentDate,
          layoutFathersFirstName, layoutFathersLastName, layoutFathersMiddleName, layoutFirstName,
          layoutFlat, layoutGender, layoutGrade, layoutGuardiansFirstName,
          layoutGuardiansLastName, layoutGuardiansMiddleName, layoutLandmark, layoutLastName,
          layoutLoginMethod, layoutMiddleName, layoutMothersFirstName, layoutMothersLastName,
          layoutMothersMiddleName, layoutParent, layoutParentAlternatePhone,
          layoutParentDateOfBirth, layoutParentEmail, layoutParentImage, layoutParentPassword,
          layoutParentPhone, layoutParentRelation, layoutPin, layoutSSSM, layoutState,
          layoutStatus, layoutTransport, loginMethodSpinner, middleNameInputLayout,
          mothersFirstNameInputLayout, mothersLastNameInputLayout, mothersMiddleNameInputLayout,
          nextButton, outRoute, outRouteLayout, parentPhoneInputLayout, parentProfileButton,
          passwordInputLayout, pinInputLayout, pinText, profileLayout, progressView, radioFemale,
          radioMale, radioNotSpecified, relationSpinner, rootSpinnerIn, rootSpinnerOut, scrollView,
          stateInputLayout, stateText, textAadharNumber, textAddress, textCountryCode,
          textCountryCodeAlternate, textDOB, textDayCareProfileType, textESMS, textEnrollmentDate,
          textFathersFirstName, textFathersLastName, textFathersMiddleName, textFirstName,
          textGradeRelation, textGuardiansFirstName, textGuardiansLastName,
          textGuardiansMiddleName, textLastName, textLoginMethod, textMiddleName,
          textMothersFirstName, textMothersLastName, textMothersMiddleName,
          textParentAlternatePhone, textParentDOB, textParentEmail, textParentPassword,
          textParentPhone, textParentProfileType, textParentRelation, textProfileType, textSSSM,
          textStatus, textTransportProfileType, tvCheckIn, tvCheckOut, txtDayCare, view1);
    }
    // Reached only through a break, so id always holds the ID of the step that broke out. The
    // resource name is looked up only on this failure path, and a successful bind never reads
    // resource names.
    String missingId = rootView.getResources().getResourceName(id);
    // The message takes the form `package:type/entry`. For example, a layout without the PIN field
    // would fail with "Missing required view with ID: com.rennonor.SchoolDiary:id/pinText". The
    // exception is always unchecked, so callers of `bind` and `inflate` see it only at run time.
    // No partly built binding escapes, because the constructor is never reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
