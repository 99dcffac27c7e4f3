/*
 * Holds direct references to the views of the daycare_timing_activity layout, so callers do not
 * have to look them up again. Both inflate overloads build the layout tree and pass its root to
 * bind. bind finds all twenty-seven child views by id in a fixed order and hands them to the
 * private constructor. bind can also be called on a tree inflated elsewhere. Every reference is
 * final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class DaycareTimingActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; bind casts the incoming
   * view to LinearLayout, so the layout's top element must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final TextView checkOutText;

  @NonNull
  public final TextView droppedByText;

  /**
   * An EditText rather than a plain TextView, so its text can be edited, unlike the label views
   * around it.
   */
  @NonNull
  public final EditText editDroppedBy;

  @NonNull
  public final EditText editPickedBy;

  /**
   * imgProfile and imgProfile1 through imgProfile5 are six separate lookups; each one must be
   * present in the layout or bind throws before any binding exists.
   */
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgProfile1;

  @NonNull
  public final ImageView imgProfile2;

  @NonNull
  public final ImageView imgProfile3;

  @NonNull
  public final ImageView imgProfile4;

  @NonNull
  public final ImageView imgProfile5;

  /**
   * The ll-prefixed fields are CardViews. findChildViewById returns through a generic type, so a
   * view of another class under that id fails with ClassCastException in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final CardView llCheckIn;

  @NonNull
  public final CardView llCheckOut;

  @NonNull
  public final CardView llDroppedBy;

  @NonNull
  public final CardView llPickedBy;

  @NonNull
  public final CardView llTempCI;

  @NonNull
  public final CardView llTempCO;

  @NonNull
  public final TextView pickedByText;

  /**
   * ProgressView comes from the com.rey.material widget library, so its API follows that library
   * rather than the platform ProgressBar.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tempTextCI;

  @NonNull
  public final TextView tempTextCO;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final TextView tvDroppedBy;

  @NonNull
  public final TextView tvPickedBy;

  @NonNull
  public final TextView tvTempValueCI;

  @NonNull
  public final TextView tvTempValueCO;

  /**
   * Called only from bind after every lookup has returned a view, so no argument is null here; it
   * just stores them.
   */
  private DaycareTimingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView checkInText,
      @NonNull TextView checkOutText, @NonNull TextView droppedByText,
      @NonNull EditText editDroppedBy, @NonNull EditText editPickedBy,
      @NonNull ImageView imgProfile, @NonNull ImageView imgProfile1, @NonNull ImageView imgProfile2,
      @NonNull ImageView imgProfile3, @NonNull ImageView imgProfile4,
      @NonNull ImageView imgProfile5, @NonNull CardView llCheckIn, @NonNull CardView llCheckOut,
      @NonNull CardView llDroppedBy, @NonNull CardView llPickedBy, @NonNull CardView llTempCI,
      @NonNull CardView llTempCO, @NonNull TextView pickedByText,
      @NonNull ProgressView progressView, @NonNull TextView tempTextCI,
      @NonNull TextView tempTextCO, @NonNull TextView tvCheckIn, @NonNull TextView tvCheckOut,
      @NonNull TextView tvDroppedBy, @NonNull TextView tvPickedBy, @NonNull TextView tvTempValueCI,
      @NonNull TextView tvTempValueCO) {
    this.rootView = rootView;
    this.checkInText = checkInText;
    this.checkOutText = checkOutText;
    this.droppedByText = droppedByText;
    this.editDroppedBy = editDroppedBy;
    this.editPickedBy = editPickedBy;
    this.imgProfile = imgProfile;
    this.imgProfile1 = imgProfile1;
    this.imgProfile2 = imgProfile2;
    this.imgProfile3 = imgProfile3;
    this.imgProfile4 = imgProfile4;
    this.imgProfile5 = imgProfile5;
    this.llCheckIn = llCheckIn;
    this.llCheckOut = llCheckOut;
    this.llDroppedBy = llDroppedBy;
    this.llPickedBy = llPickedBy;
    this.llTempCI = llTempCI;
    this.llTempCO = llTempCO;
    this.pickedByText = pickedByText;
    this.progressView = progressView;
    this.tempTextCI = tempTextCI;
    this.tempTextCO = tempTextCO;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.tvDroppedBy = tvDroppedBy;
    this.tvPickedBy = tvPickedBy;
    this.tvTempValueCI = tvTempValueCI;
    this.tvTempValueCO = tvTempValueCO;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes have no container to be resolved
   * against, so LayoutInflater drops them.
   */
  @NonNull
  public static DaycareTimingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout parameters. The
   * explicit addView then attaches the view; with true, inflate would return the parent instead of
   * the layout's root, and bind would search the wrong tree. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static DaycareTimingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daycare_timing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. Example: if tvCheckOut is absent, the twenty-two
   * earlier lookups succeed, id is left at R.id.tvCheckOut, the break skips the constructor, and
   * the exception message ends with that id's resource name.
   */
  @NonNull
  public static DaycareTimingActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each step assigns id before searching, so after a break id still holds the view that was not
    // found.
    missingId: {
      id = R.id.checkInText;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to TextView by this assignment.
      TextView checkInText = ViewBindings.findChildViewById(rootView, id);
      if (checkInText == null) {
        break missingId;
      }

      id = R.id.checkOutText;
      TextView checkOutText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutText == null) {
        break missingId;
      }

      id = R.id.droppedByText;
      TextView droppedByText = ViewBindings.findChildViewById(rootView, id);
      if (droppedByText == null) {
        break missingId;
      }

      id = R.id.editDroppedBy;
      EditText editDroppedBy = ViewBindings.findChildViewById(rootView, id);
      if (editDroppedBy == null) {
        break missingId;
      }

      id = R.id.editPickedBy;
      EditText editPickedBy = ViewBindings.findChildViewById(rootView, id);
      if (editPickedBy == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfile1;
      ImageView imgProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile1 == null) {
        break missingId;
      }

      id = R.id.imgProfile2;
      ImageView imgProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile2 == null) {
        break missingId;
      }

      id = R.id.imgProfile3;
      ImageView imgProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile3 == null) {
        break missingId;
      }

      id = R.id.imgProfile4;
      ImageView imgProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile4 == null) {
        break missingId;
      }

      id = R.id.imgProfile5;
      ImageView imgProfile5 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile5 == null) {
        break missingId;
      }

      id = R.id.ll_checkIn;
      CardView llCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_checkOut;
      CardView llCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (llCheckOut == null) {
        break missingId;
      }

      id = R.id.llDroppedBy;
      CardView llDroppedBy = ViewBindings.findChildViewById(rootView, id);
      if (llDroppedBy == null) {
        break missingId;
      }

      id = R.id.llPickedBy;
      CardView llPickedBy = ViewBindings.findChildViewById(rootView, id);
      if (llPickedBy == null) {
        break missingId;
      }

      id = R.id.ll_tempCI;
      CardView llTempCI = ViewBindings.findChildViewById(rootView, id);
      if (llTempCI == null) {
        break missingId;
      }

      id = R.id.ll_tempCO;
      CardView llTempCO = ViewBindings.findChildViewById(rootView, id);
      if (llTempCO == null) {
        break missingId;
      }

      id = R.id.pickedByText;
      TextView pickedByText = ViewBindings.findChildViewById(rootView, id);
      if (pickedByText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tempTextCI;
      TextView tempTextCI = ViewBindings.findChildViewById(rootView, id);
      if (tempTextCI == null) {
        break missingId;
      }

      id = R.id.tempTextCO;
      TextView tempTextCO = ViewBindings.findChildViewById(rootView, id);
      if (tempTextCO == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckOut;
      TextView tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.tvDroppedBy;
      TextView tvDroppedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvDroppedBy == null) {
        break missingId;
      }

      id = R.id.tvPickedBy;
      TextView tvPickedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPickedBy == null) {
        break missingId;
      }

      id = R.id.tvTempValueCI;
      TextView tvTempValueCI = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValueCI == null) {
        break missingId;
      }

      id = R.id.tvTempValueCO;
      TextView tvTempValueCO = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValueCO == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new DaycareTimingActivityBinding((LinearLayout) rootView, checkInText, checkOutText,
          droppedByText, editDroppedBy, editPickedBy, imgProfile, imgProfile1, imgProfile2,
          imgProfile3, imgProfile4, imgProfile5, llCheckIn, llCheckOut, llDroppedBy, llPickedBy,
          llTempCI, llTempCO, pickedByText, progressView, tempTextCI, tempTextCO, tvCheckIn,
          tvCheckOut, tvDroppedBy, tvPickedBy, tvTempValueCI, tvTempValueCO);
    }
    // getResourceName turns the numeric id into its readable package:id/name form, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
