/*
 * Gives typed access to the widgets of the delivery_address_activity layout, so callers never look
 * views up by id themselves. Callers start from either inflate overload, which builds the view
 * tree from R.layout.delivery_address_activity and passes its root to bind, or call bind directly
 * on a tree that is already inflated. bind finds each required child by its R.id and throws at the
 * first one it cannot find. When all are found, it passes every view to the private constructor,
 * which stores them in final fields. The root is kept as well and returned by getRoot, so the
 * whole tree can be placed on screen.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Every public field is final and set exactly once in the constructor. The constructor is only
 * reached after every lookup in bind has returned non-null, so none of these fields is null in an
 * instance handed out by bind or inflate.
 */
public final class DeliveryAddressActivityBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot. It is typed RelativeLayout because
   * bind casts the view it was given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final CardView cityView;

  @NonNull
  public final RadioButton collectFromSchool;

  @NonNull
  public final TextInputLayout colonyInputLayout;

  @NonNull
  public final TextInputEditText colonyText;

  /**
   * deliveredAddress and deliveredAddress2 are separate lookups with separate ids, and bind
   * requires both to be present.
   */
  @NonNull
  public final MaterialButton deliveredAddress;

  @NonNull
  public final MaterialButton deliveredAddress2;

  @NonNull
  public final RadioButton deliveredToAddress;

  @NonNull
  public final ScrollView deliveryAddressScroll;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout flatInputLayout;

  @NonNull
  public final TextInputEditText flatNoText;

  @NonNull
  public final TextInputLayout landmarkInputLayout;

  @NonNull
  public final TextInputEditText landmarkText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final TextInputEditText pinEdiText;

  @NonNull
  public final TextInputLayout pinInputEditTextLayout;

  @NonNull
  public final RelativeLayout pinRv;

  @NonNull
  public final CardView pinView;

  @NonNull
  public final Spinner pincodeSpinner;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout radioBtnLayout;

  @NonNull
  public final RadioGroup radioCollection;

  @NonNull
  public final RadioGroup radioHomeAddress;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final RadioButton setHome;

  @NonNull
  public final RadioButton setOther;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final CardView stateView;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextInputEditText textPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNote;

  /**
   * Stored as a plain View, so any view class with this id is accepted, but only View methods are
   * available without a cast.
   */
  @NonNull
  public final View txtNoteDivider;

  /**
   * Private, so instances come only from bind, and the null checks always run first. The parameter
   * order must match the call at the end of bind. Several parameters share a type, for example the
   * six TextInputEditText fields, so swapping two of them would still compile but would wire the
   * wrong widget to a field.
   */
  private DeliveryAddressActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnCancel, @NonNull Spinner citySpinner,
      @NonNull CardView cityView, @NonNull RadioButton collectFromSchool,
      @NonNull TextInputLayout colonyInputLayout, @NonNull TextInputEditText colonyText,
      @NonNull MaterialButton deliveredAddress, @NonNull MaterialButton deliveredAddress2,
      @NonNull RadioButton deliveredToAddress, @NonNull ScrollView deliveryAddressScroll,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputLayout flatInputLayout,
      @NonNull TextInputEditText flatNoText, @NonNull TextInputLayout landmarkInputLayout,
      @NonNull TextInputEditText landmarkText, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextInputEditText nameText, @NonNull TextInputLayout phoneNumberInputLayout,
      @NonNull TextInputEditText pinEdiText, @NonNull TextInputLayout pinInputEditTextLayout,
      @NonNull RelativeLayout pinRv, @NonNull CardView pinView, @NonNull Spinner pincodeSpinner,
      @NonNull ProgressView progressView, @NonNull RelativeLayout radioBtnLayout,
      @NonNull RadioGroup radioCollection, @NonNull RadioGroup radioHomeAddress,
      @NonNull TextView selectType, @NonNull RadioButton setHome, @NonNull RadioButton setOther,
      @NonNull Spinner stateSpinner, @NonNull CardView stateView,
      @NonNull TextInputEditText textEmail, @NonNull TextInputEditText textPhoneNumber,
      @NonNull Toolbar toolbar, @NonNull TextView txtNote, @NonNull View txtNoteDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.citySpinner = citySpinner;
    this.cityView = cityView;
    this.collectFromSchool = collectFromSchool;
    this.colonyInputLayout = colonyInputLayout;
    this.colonyText = colonyText;
    this.deliveredAddress = deliveredAddress;
    this.deliveredAddress2 = deliveredAddress2;
    this.deliveredToAddress = deliveredToAddress;
    this.deliveryAddressScroll = deliveryAddressScroll;
    this.emailInputLayout = emailInputLayout;
    this.flatInputLayout = flatInputLayout;
    this.flatNoText = flatNoText;
    this.landmarkInputLayout = landmarkInputLayout;
    this.landmarkText = landmarkText;
    this.nameInputLayout = nameInputLayout;
    this.nameText = nameText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.pinEdiText = pinEdiText;
    this.pinInputEditTextLayout = pinInputEditTextLayout;
    this.pinRv = pinRv;
    this.pinView = pinView;
    this.pincodeSpinner = pincodeSpinner;
    this.progressView = progressView;
    this.radioBtnLayout = radioBtnLayout;
    this.radioCollection = radioCollection;
    this.radioHomeAddress = radioHomeAddress;
    this.selectType = selectType;
    this.setHome = setHome;
    this.setOther = setOther;
    this.stateSpinner = stateSpinner;
    this.stateView = stateView;
    this.textEmail = textEmail;
    this.textPhoneNumber = textPhoneNumber;
    this.toolbar = toolbar;
    this.txtNote = txtNote;
    this.txtNoteDivider = txtNoteDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that was passed to bind, not a new view.
    return rootView;
  }

  /**
   * Inflates with no parent. Per LayoutInflater's contract, the layout root's layout_* attributes
   * then get no LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static DeliveryAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater returning the layout's own root instead of parent,
    // which is the view bind needs. parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.delivery_address_activity, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, otherwise the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflating and binding an existing tree go through the same checks.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all of the ids below. rootView itself must be a
   * RelativeLayout, or the cast in the final return throws ClassCastException after all lookups
   * have passed.
   */
  @NonNull
  public static DeliveryAddressActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed; the error path below reads it.
    int id;
    // A break from anywhere in this block skips the return and lands on the error path. Leaving
    // the block is therefore only possible when a lookup came back null.
    missingId: {
      // Each id is assigned before its lookup, and the lookups run in a fixed order, so only the
      // first missing view is reported. For example, if both appBarLayout and citySpinner are
      // absent, the break happens here and the exception names appBarLayout; citySpinner is never
      // checked.
      id = R.id.appBarLayout;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its result is cast to the type of the local variable, so a view with this id but a
      // different class throws ClassCastException at this assignment instead of being reported as
      // missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.citySpinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.cityView;
      CardView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.collectFromSchool;
      RadioButton collectFromSchool = ViewBindings.findChildViewById(rootView, id);
      if (collectFromSchool == null) {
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

      id = R.id.deliveredAddress;
      MaterialButton deliveredAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveredAddress == null) {
        break missingId;
      }

      id = R.id.deliveredAddress2;
      MaterialButton deliveredAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveredAddress2 == null) {
        break missingId;
      }

      id = R.id.deliveredToAddress;
      RadioButton deliveredToAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveredToAddress == null) {
        break missingId;
      }

      id = R.id.deliveryAddressScroll;
      ScrollView deliveryAddressScroll = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressScroll == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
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

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextInputEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.pinEdiText;
      TextInputEditText pinEdiText = ViewBindings.findChildViewById(rootView, id);
      if (pinEdiText == null) {
        break missingId;
      }

      id = R.id.pinInputEditTextLayout;
      TextInputLayout pinInputEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinInputEditTextLayout == null) {
        break missingId;
      }

      id = R.id.pinRv;
      RelativeLayout pinRv = ViewBindings.findChildViewById(rootView, id);
      if (pinRv == null) {
        break missingId;
      }

      id = R.id.pinView;
      CardView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.pincodeSpinner;
      Spinner pincodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pincodeSpinner == null) {
        break missingId;
      }

      // ProgressView comes from the com.rey.material library, so the layout must use that class
      // for this id, or the assignment fails as described above.
      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.radioBtnLayout;
      RelativeLayout radioBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLayout == null) {
        break missingId;
      }

      id = R.id.radioCollection;
      RadioGroup radioCollection = ViewBindings.findChildViewById(rootView, id);
      if (radioCollection == null) {
        break missingId;
      }

      id = R.id.radioHomeAddress;
      RadioGroup radioHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (radioHomeAddress == null) {
        break missingId;
      }

      id = R.id.selectType;
      TextView selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.setHome;
      RadioButton setHome = ViewBindings.findChildViewById(rootView, id);
      if (setHome == null) {
        break missingId;
      }

      id = R.id.setOther;
      RadioButton setOther = ViewBindings.findChildViewById(rootView, id);
      if (setOther == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.stateView;
      CardView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      TextInputEditText textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The last required lookup; falling past this check means all of the views were found.
      id = R.id.txtNoteDivider;
      View txtNoteDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to RelativeLayout here, and the
      // found views are passed in the constructor's parameter order.
      return new DeliveryAddressActivityBinding((RelativeLayout) rootView, appBarLayout, btnCancel,
          citySpinner, cityView, collectFromSchool, colonyInputLayout, colonyText, deliveredAddress,
          deliveredAddress2, deliveredToAddress, deliveryAddressScroll, emailInputLayout,
          flatInputLayout, flatNoText, landmarkInputLayout, landmarkText, nameInputLayout, nameText,
          phoneNumberInputLayout, pinEdiText, pinInputEditTextLayout, pinRv, pinView, pincodeSpinner,
          progressView, radioBtnLayout, radioCollection, radioHomeAddress, selectType, setHome,
          setOther, stateSpinner, stateView, textEmail, textPhoneNumber, toolbar, txtNote,
          txtNoteDivider);
    }
    // Converts the int id left over from the failed lookup into its full resource name, in
    // Android's package:type/entry form, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException, not a checked exception, so callers of
    // bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
