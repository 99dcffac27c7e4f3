/*
 * Wraps a tree inflated from the vaccination_list_adapter layout in an object holding typed
 * references to its 26 named views, so callers read fields instead of repeating view lookups.
 * Callers either call inflate, which builds the tree from the layout resource and passes it to
 * bind, or hand an existing tree straight to bind. bind looks up each child once by resource id in
 * a fixed order and stops at the first one it cannot find, reporting that id by name. It builds
 * the object only when every lookup succeeds. The object keeps no other state: each field points
 * into the same tree that getRoot returns.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class VaccinationListAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same object that parentLayout
   * receives, so both fields refer to the layout's top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dosage;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llDosage;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final LinearLayout llvacciManufacturer;

  /**
   * Not found by id: bind fills it with the root view itself cast to RelativeLayout, so it is
   * always the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVacciManufacturer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView vacciManufacturer;

  @NonNull
  public final TextView vaccinationName;

  @NonNull
  public final View view;

  private VaccinationListAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull RelativeLayout container, @NonNull TextView description, @NonNull TextView dosage,
      @NonNull RelativeLayout layout1, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llDosage, @NonNull LinearLayout llRemark, @NonNull LinearLayout llUnit,
      @NonNull LinearLayout llvacciManufacturer, @NonNull RelativeLayout parentLayout,
      @NonNull TextView remark, @NonNull TextView status, @NonNull RelativeLayout titleView,
      @NonNull TextView tvDescription, @NonNull TextView tvDosage, @NonNull TextView tvRemark,
      @NonNull TextView tvUnit, @NonNull TextView tvVacciManufacturer, @NonNull TextView txtDate,
      @NonNull TextView txtDay, @NonNull TextView txtYear, @NonNull TextView unit,
      @NonNull TextView vacciManufacturer, @NonNull TextView vaccinationName, @NonNull View view) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.container = container;
    this.description = description;
    this.dosage = dosage;
    this.layout1 = layout1;
    this.llDescription = llDescription;
    this.llDosage = llDosage;
    this.llRemark = llRemark;
    this.llUnit = llUnit;
    this.llvacciManufacturer = llvacciManufacturer;
    this.parentLayout = parentLayout;
    this.remark = remark;
    this.status = status;
    this.titleView = titleView;
    this.tvDescription = tvDescription;
    this.tvDosage = tvDosage;
    this.tvRemark = tvRemark;
    this.tvUnit = tvUnit;
    this.tvVacciManufacturer = tvVacciManufacturer;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtYear = txtYear;
    this.unit = unit;
    this.vacciManufacturer = vacciManufacturer;
    this.vaccinationName = vaccinationName;
    this.view = view;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout parameters declared on the top
   * view of the layout are not resolved against any container.
   */
  @NonNull
  public static VaccinationListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinationListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater would return the
    // parent rather than the new root, and bind must receive the layout's own root; a given parent
    // then only supplies layout parameters.
    View root = inflater.inflate(R.layout.vaccination_list_adapter, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any tree whose root is a RelativeLayout containing all 25 ids below, whether it came
   * from inflate or was inflated elsewhere.
   */
  @NonNull
  public static VaccinationListAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that was being searched; reaching the return at its end means all 25
    // lookups succeeded.
    missingId: {
      // Each step assigns id before searching, and the first missing view ends the search. For
      // example, if both arrowImg and view were absent, only arrowImg's id would be reported,
      // because its lookup runs first.
      id = R.id.arrowImg;
      // findChildViewById searches below the root and returns null when no view has that id; the
      // generic result is cast to the declared type on assignment, so a view of the wrong class
      // fails with ClassCastException, not the missing-id error.
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dosage;
      TextView dosage = ViewBindings.findChildViewById(rootView, id);
      if (dosage == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llDosage;
      LinearLayout llDosage = ViewBindings.findChildViewById(rootView, id);
      if (llDosage == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llUnit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.llvacciManufacturer;
      LinearLayout llvacciManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (llvacciManufacturer == null) {
        break missingId;
      }

      // The root is cast here, after ten lookups, so a root of another type throws
      // ClassCastException at this point unless one of those ten lookups has already broken out
      // with a missing id.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      TextView tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVacciManufacturer;
      TextView tvVacciManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvVacciManufacturer == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.vacciManufacturer;
      TextView vacciManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (vacciManufacturer == null) {
        break missingId;
      }

      id = R.id.vaccinationName;
      TextView vaccinationName = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationName == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class with this id passes; only a null result
      // breaks out.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Repeats the cast already made for parentLayout, so rootView and parentLayout hold the same
      // object.
      return new VaccinationListAdapterBinding((RelativeLayout) rootView, arrowImg, container,
          description, dosage, layout1, llDescription, llDosage, llRemark, llUnit,
          llvacciManufacturer, parentLayout, remark, status, titleView, tvDescription, tvDosage,
          tvRemark, tvUnit, tvVacciManufacturer, txtDate, txtDay, txtYear, unit, vacciManufacturer,
          vaccinationName, view);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, a
    // missing txtDay leaves id equal to R.id.txtDay, which getResourceName turns into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException rather than a dedicated type; only the message
    // says which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
