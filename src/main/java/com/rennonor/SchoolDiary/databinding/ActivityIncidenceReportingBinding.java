/*
 * Gives typed access to the 34 required child views of the activity_incidence_reporting layout:
 * text inputs, two spinners, two grid views, several MaterialButtons, a SwitchMaterial, card
 * sections and a com.rey.material ProgressView. Either inflate overload inflates the layout and
 * passes the root to bind, which looks up every id in a fixed order and stops at the first one
 * missing. Only when all 34 are found does bind call the private constructor, so no field of a
 * built instance is null. The root is cast to RelativeLayout, and getRoot returns that same
 * object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityIncidenceReportingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView attachIncidentMediaText;

  @NonNull
  public final Button attachResolutionMedia;

  @NonNull
  public final TextView attachResolutionMediaText;

  /**
   * Typed as ImageView, so code using it gets ImageView methods only. The view with id btnCancel
   * in the layout must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final MaterialButton dateOfIncident;

  @NonNull
  public final CardView descriptionLayout;

  @NonNull
  public final TextInputEditText detailsOfIncident;

  /**
   * One of two GridViews, the other being gridViewResolution below. Because both share the type
   * GridView, mixing them up in the constructor call would not be caught by the compiler.
   */
  @NonNull
  public final GridView gridViewIncidentAttachments;

  @NonNull
  public final GridView gridViewResolution;

  @NonNull
  public final Button incidentAttachmentButton;

  @NonNull
  public final CardView informationLayout;

  @NonNull
  public final TextInputLayout layoutActionTaken;

  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final TextInputLayout layoutTypeEdt;

  /**
   * The com.rey.material ProgressView, not the platform ProgressBar, so its API comes from that
   * library rather than android.widget.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextInputEditText resolution;

  @NonNull
  public final MaterialButton resolutionDate;

  @NonNull
  public final CardView resolutionLayout;

  @NonNull
  public final Spinner spinnerIncidentType;

  @NonNull
  public final CardView spinnerIncidentTypeCard;

  @NonNull
  public final CardView statusLayout;

  /**
   * A platform Spinner, like spinnerIncidentType; the two are told apart only by their ids.
   */
  @NonNull
  public final Spinner statusSpinner;

  /**
   * Filled from the id switch_layout, which is spelled with an underscore, unlike this field.
   */
  @NonNull
  public final RelativeLayout switchLayout;

  /**
   * Filled from the id switch_toParent. As a SwitchMaterial, its checked state is read with
   * isChecked.
   */
  @NonNull
  public final SwitchMaterial switchToParent;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textResolution;

  /**
   * Despite the text prefix in its name, this is a MaterialButton. The lookup in bind fails with a
   * ClassCastException if the layout declares a plain TextView for this id.
   */
  @NonNull
  public final MaterialButton textSelectedContacts;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the id tv_visibleToParent, which is spelled differently from this field.
   */
  @NonNull
  public final TextView tvVisibleToParent;

  @NonNull
  public final TextInputEditText typeOfIncidentEdt;

  @NonNull
  public final CardView visibleToParentTypeCard;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, such as
   * the TextViews, CardViews and TextInputLayouts, so swapping two of them in bind's call would
   * still compile yet bind the wrong views. The parameter order must match the call in bind.
   */
  private ActivityIncidenceReportingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView attachIncidentMediaText,
      @NonNull Button attachResolutionMedia, @NonNull TextView attachResolutionMediaText,
      @NonNull ImageView btnCancel, @NonNull MaterialButton dateOfIncident,
      @NonNull CardView descriptionLayout, @NonNull TextInputEditText detailsOfIncident,
      @NonNull GridView gridViewIncidentAttachments, @NonNull GridView gridViewResolution,
      @NonNull Button incidentAttachmentButton, @NonNull CardView informationLayout,
      @NonNull TextInputLayout layoutActionTaken, @NonNull TextInputLayout layoutDescription,
      @NonNull TextInputLayout layoutTypeEdt, @NonNull ProgressView progressView,
      @NonNull TextInputEditText resolution, @NonNull MaterialButton resolutionDate,
      @NonNull CardView resolutionLayout, @NonNull Spinner spinnerIncidentType,
      @NonNull CardView spinnerIncidentTypeCard, @NonNull CardView statusLayout,
      @NonNull Spinner statusSpinner, @NonNull RelativeLayout switchLayout,
      @NonNull SwitchMaterial switchToParent, @NonNull TextView textDescription,
      @NonNull TextView textInfo, @NonNull TextView textResolution,
      @NonNull MaterialButton textSelectedContacts, @NonNull TextView textStatus,
      @NonNull Toolbar toolbar, @NonNull TextView tvVisibleToParent,
      @NonNull TextInputEditText typeOfIncidentEdt, @NonNull CardView visibleToParentTypeCard) {
    // Each parameter is stored as received with no further check; the non-null guarantee comes
    // entirely from bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attachIncidentMediaText = attachIncidentMediaText;
    this.attachResolutionMedia = attachResolutionMedia;
    this.attachResolutionMediaText = attachResolutionMediaText;
    this.btnCancel = btnCancel;
    this.dateOfIncident = dateOfIncident;
    this.descriptionLayout = descriptionLayout;
    this.detailsOfIncident = detailsOfIncident;
    this.gridViewIncidentAttachments = gridViewIncidentAttachments;
    this.gridViewResolution = gridViewResolution;
    this.incidentAttachmentButton = incidentAttachmentButton;
    this.informationLayout = informationLayout;
    this.layoutActionTaken = layoutActionTaken;
    this.layoutDescription = layoutDescription;
    this.layoutTypeEdt = layoutTypeEdt;
    this.progressView = progressView;
    this.resolution = resolution;
    this.resolutionDate = resolutionDate;
    this.resolutionLayout = resolutionLayout;
    this.spinnerIncidentType = spinnerIncidentType;
    this.spinnerIncidentTypeCard = spinnerIncidentTypeCard;
    this.statusLayout = statusLayout;
    this.statusSpinner = statusSpinner;
    this.switchLayout = switchLayout;
    this.switchToParent = switchToParent;
    this.textDescription = textDescription;
    this.textInfo = textInfo;
    this.textResolution = textResolution;
    this.textSelectedContacts = textSelectedContacts;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
    this.tvVisibleToParent = tvVisibleToParent;
    this.typeOfIncidentEdt = typeOfIncidentEdt;
    this.visibleToParentTypeCard = visibleToParentTypeCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityIncidenceReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidenceReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching is always false here.
    // When attachToParent is true, the root is added below with addView, so parent must then be
    // non-null. That add happens before bind, which may still throw afterwards.
    View root = inflater.inflate(R.layout.activity_incidence_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidenceReportingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every lookup below follows one pattern: record the id, search the root for it, and break out
    // on null. The break skips the constructor call, so a single missing view aborts the whole
    // binding. For example, if dateOfIncident is missing, id holds R.id.dateOfIncident at the
    // break, and no later view such as descriptionLayout is searched.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns a generic type that is cast to the local's declared type on
      // assignment. A view that exists but has a different class therefore fails here with a
      // ClassCastException, not with the missing-view exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachIncidentMediaText;
      TextView attachIncidentMediaText = ViewBindings.findChildViewById(rootView, id);
      if (attachIncidentMediaText == null) {
        break missingId;
      }

      id = R.id.attachResolutionMedia;
      // attachResolutionMedia and incidentAttachmentButton are plain Buttons, while
      // dateOfIncident, resolutionDate and textSelectedContacts are MaterialButtons. Each local's
      // type must match what the layout declares.
      Button attachResolutionMedia = ViewBindings.findChildViewById(rootView, id);
      if (attachResolutionMedia == null) {
        break missingId;
      }

      id = R.id.attachResolutionMediaText;
      TextView attachResolutionMediaText = ViewBindings.findChildViewById(rootView, id);
      if (attachResolutionMediaText == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dateOfIncident;
      MaterialButton dateOfIncident = ViewBindings.findChildViewById(rootView, id);
      if (dateOfIncident == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      CardView descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.detailsOfIncident;
      TextInputEditText detailsOfIncident = ViewBindings.findChildViewById(rootView, id);
      if (detailsOfIncident == null) {
        break missingId;
      }

      id = R.id.gridViewIncidentAttachments;
      GridView gridViewIncidentAttachments = ViewBindings.findChildViewById(rootView, id);
      if (gridViewIncidentAttachments == null) {
        break missingId;
      }

      id = R.id.gridViewResolution;
      GridView gridViewResolution = ViewBindings.findChildViewById(rootView, id);
      if (gridViewResolution == null) {
        break missingId;
      }

      id = R.id.incidentAttachmentButton;
      Button incidentAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (incidentAttachmentButton == null) {
        break missingId;
      }

      id = R.id.informationLayout;
      CardView informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.layoutActionTaken;
      TextInputLayout layoutActionTaken = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionTaken == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      TextInputLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutTypeEdt;
      TextInputLayout layoutTypeEdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeEdt == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.resolution;
      TextInputEditText resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.resolutionDate;
      MaterialButton resolutionDate = ViewBindings.findChildViewById(rootView, id);
      if (resolutionDate == null) {
        break missingId;
      }

      id = R.id.resolutionLayout;
      CardView resolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLayout == null) {
        break missingId;
      }

      id = R.id.spinnerIncidentType;
      Spinner spinnerIncidentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIncidentType == null) {
        break missingId;
      }

      id = R.id.spinnerIncidentTypeCard;
      CardView spinnerIncidentTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIncidentTypeCard == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      CardView statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      // The layout id uses an underscore form, so renaming it in the layout means changing this
      // R.id reference too.
      id = R.id.switch_layout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // SwitchMaterial comes from the Material Components library, so this id must point to that
      // widget or a subclass in the layout.
      id = R.id.switch_toParent;
      SwitchMaterial switchToParent = ViewBindings.findChildViewById(rootView, id);
      if (switchToParent == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textResolution;
      TextView textResolution = ViewBindings.findChildViewById(rootView, id);
      if (textResolution == null) {
        break missingId;
      }

      id = R.id.textSelectedContacts;
      MaterialButton textSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedContacts == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_visibleToParent;
      TextView tvVisibleToParent = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleToParent == null) {
        break missingId;
      }

      id = R.id.typeOfIncidentEdt;
      TextInputEditText typeOfIncidentEdt = ViewBindings.findChildViewById(rootView, id);
      if (typeOfIncidentEdt == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 34 ids were found.
      id = R.id.visibleToParentTypeCard;
      CardView visibleToParentTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (visibleToParentTypeCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the root is cast to
      // RelativeLayout. A root of another type fails here with a ClassCastException even though
      // all 34 views were found.
      return new ActivityIncidenceReportingBinding((RelativeLayout) rootView, appBarLayout,
          attachIncidentMediaText, attachResolutionMedia, attachResolutionMediaText, btnCancel,
          dateOfIncident, descriptionLayout, detailsOfIncident, gridViewIncidentAttachments,
          gridViewResolution, incidentAttachmentButton, informationLayout, layoutActionTaken,
          layoutDescription, layoutTypeEdt, progressView, resolution, resolutionDate,
          resolutionLayout, spinnerIncidentType, spinnerIncidentTypeCard, statusLayout,
          statusSpinner, switchLayout, switchToParent, textDescription, textInfo, textResolution,
          textSelectedContacts, textStatus, toolbar, tvVisibleToParent, typeOfIncidentEdt,
          visibleToParentTypeCard);
    }
    // getResourceName gives the full resource name of the recorded id, so the message names the
    // layout id itself rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
