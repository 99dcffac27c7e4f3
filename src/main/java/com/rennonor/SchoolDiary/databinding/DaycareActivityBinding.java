/*
 * Holds typed, non-null references to the views of the daycare_activity layout, so callers can
 * reach them without doing their own id lookups. The two inflate methods build the view tree from
 * R.layout.daycare_activity and hand its root to bind. bind is also the entry point for a tree
 * that already exists. It resolves each child id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id; only when every lookup succeeds
 * does it call the private constructor. After that the references never change, so one instance
 * stays tied to one view tree.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.SquareImageView;

/**
 * Instances come only from bind, so holding one means every field below was found in the tree; the
 * object keeps no state beyond these references.
 */
public final class DaycareActivityBinding implements ViewBinding {
  /**
   * The tree's top view, cast to LinearLayout in bind; getRoot returns it, and bind searched
   * beneath it for all the other fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found beneath the root by R.id.container; it is a separate view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The SquareImageView fields from here through ivfood are each found by the R.id constant of the
   * same name; the field order matches both the order of lookups in bind and the constructor's
   * parameter order.
   */
  @NonNull
  public final SquareImageView ivAccident;

  @NonNull
  public final SquareImageView ivActivities;

  @NonNull
  public final SquareImageView ivCheckIn;

  @NonNull
  public final SquareImageView ivCheckOut;

  @NonNull
  public final SquareImageView ivCloth;

  @NonNull
  public final SquareImageView ivDiper;

  @NonNull
  public final SquareImageView ivLiquid;

  @NonNull
  public final SquareImageView ivMedication;

  @NonNull
  public final SquareImageView ivMoods;

  @NonNull
  public final SquareImageView ivNapTiming;

  @NonNull
  public final SquareImageView ivPhotos;

  @NonNull
  public final SquareImageView ivRequirement;

  @NonNull
  public final SquareImageView ivWhatILearned;

  @NonNull
  public final SquareImageView ivfood;

  /**
   * LinearLayout fields from llAccident through llmoods, each matched to the R.id of the same
   * name; the mixed casing (llWhatIlearned, llfood, llmoods) follows the id names used in bind and
   * must be kept exactly when referring to them.
   */
  @NonNull
  public final LinearLayout llAccident;

  @NonNull
  public final LinearLayout llActivities;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llCheckOut;

  @NonNull
  public final LinearLayout llCloth;

  @NonNull
  public final LinearLayout llDiper;

  @NonNull
  public final LinearLayout llLiquid;

  @NonNull
  public final LinearLayout llMedication;

  @NonNull
  public final LinearLayout llNapTiming;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final LinearLayout llRequirement;

  @NonNull
  public final LinearLayout llWhatIlearned;

  @NonNull
  public final LinearLayout llfood;

  @NonNull
  public final LinearLayout llmoods;

  /**
   * A ProgressView from the imported material widget package, not an Android framework class, so
   * its methods follow that library's API.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * The ScrollView found by R.id.scrollview; like every other field it sits beneath the root
   * rather than being the root itself.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * Found by R.id.textCheckIn; it and textCheckOut are the only TextView fields this binding
   * exposes.
   */
  @NonNull
  public final TextView textCheckIn;

  @NonNull
  public final TextView textCheckOut;

  /**
   * Plain ImageView fields from ticActivities through ticrequirement, each matched to the R.id of
   * the same name; unlike the iv fields they are typed as the framework ImageView.
   */
  @NonNull
  public final ImageView ticActivities;

  @NonNull
  public final ImageView ticCheckIn;

  @NonNull
  public final ImageView ticCheckOut;

  @NonNull
  public final ImageView ticLiquid;

  @NonNull
  public final ImageView ticaccident;

  @NonNull
  public final ImageView ticcloth;

  @NonNull
  public final ImageView ticdiper;

  @NonNull
  public final ImageView ticfood;

  @NonNull
  public final ImageView ticlearned;

  @NonNull
  public final ImageView ticmedication;

  @NonNull
  public final ImageView ticmoods;

  @NonNull
  public final ImageView ticnap;

  @NonNull
  public final ImageView ticphotos;

  @NonNull
  public final ImageView ticrequirement;

  /**
   * Private so that bind is the only caller, which guarantees every argument is a non-null view
   * already found in the tree. Many parameters share a type, so swapping two of them in the call
   * at the end of bind would still compile and silently bind the wrong view; keep that argument
   * list in the same order as these parameters.
   */
  private DaycareActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SquareImageView ivAccident, @NonNull SquareImageView ivActivities,
      @NonNull SquareImageView ivCheckIn, @NonNull SquareImageView ivCheckOut,
      @NonNull SquareImageView ivCloth, @NonNull SquareImageView ivDiper,
      @NonNull SquareImageView ivLiquid, @NonNull SquareImageView ivMedication,
      @NonNull SquareImageView ivMoods, @NonNull SquareImageView ivNapTiming,
      @NonNull SquareImageView ivPhotos, @NonNull SquareImageView ivRequirement,
      @NonNull SquareImageView ivWhatILearned, @NonNull SquareImageView ivfood,
      @NonNull LinearLayout llAccident, @NonNull LinearLayout llActivities,
      @NonNull LinearLayout llCheckIn, @NonNull LinearLayout llCheckOut,
      @NonNull LinearLayout llCloth, @NonNull LinearLayout llDiper,
      @NonNull LinearLayout llLiquid, @NonNull LinearLayout llMedication,
      @NonNull LinearLayout llNapTiming, @NonNull LinearLayout llPhotos,
      @NonNull LinearLayout llRequirement, @NonNull LinearLayout llWhatIlearned,
      @NonNull LinearLayout llfood, @NonNull LinearLayout llmoods,
      @NonNull ProgressView progressView, @NonNull ScrollView scrollview,
      @NonNull TextView textCheckIn, @NonNull TextView textCheckOut,
      @NonNull ImageView ticActivities, @NonNull ImageView ticCheckIn,
      @NonNull ImageView ticCheckOut, @NonNull ImageView ticLiquid,
      @NonNull ImageView ticaccident, @NonNull ImageView ticcloth, @NonNull ImageView ticdiper,
      @NonNull ImageView ticfood, @NonNull ImageView ticlearned,
      @NonNull ImageView ticmedication, @NonNull ImageView ticmoods, @NonNull ImageView ticnap,
      @NonNull ImageView ticphotos, @NonNull ImageView ticrequirement) {
    // Each assignment stores one reference; nothing here inspects or changes the views themselves.
    this.rootView = rootView;
    this.container = container;
    this.ivAccident = ivAccident;
    this.ivActivities = ivActivities;
    this.ivCheckIn = ivCheckIn;
    this.ivCheckOut = ivCheckOut;
    this.ivCloth = ivCloth;
    this.ivDiper = ivDiper;
    this.ivLiquid = ivLiquid;
    this.ivMedication = ivMedication;
    this.ivMoods = ivMoods;
    this.ivNapTiming = ivNapTiming;
    this.ivPhotos = ivPhotos;
    this.ivRequirement = ivRequirement;
    this.ivWhatILearned = ivWhatILearned;
    this.ivfood = ivfood;
    this.llAccident = llAccident;
    this.llActivities = llActivities;
    this.llCheckIn = llCheckIn;
    this.llCheckOut = llCheckOut;
    this.llCloth = llCloth;
    this.llDiper = llDiper;
    this.llLiquid = llLiquid;
    this.llMedication = llMedication;
    this.llNapTiming = llNapTiming;
    this.llPhotos = llPhotos;
    this.llRequirement = llRequirement;
    this.llWhatIlearned = llWhatIlearned;
    this.llfood = llfood;
    this.llmoods = llmoods;
    this.progressView = progressView;
    this.scrollview = scrollview;
    this.textCheckIn = textCheckIn;
    this.textCheckOut = textCheckOut;
    this.ticActivities = ticActivities;
    this.ticCheckIn = ticCheckIn;
    this.ticCheckOut = ticCheckOut;
    this.ticLiquid = ticLiquid;
    this.ticaccident = ticaccident;
    this.ticcloth = ticcloth;
    this.ticdiper = ticdiper;
    this.ticfood = ticfood;
    this.ticlearned = ticlearned;
    this.ticmedication = ticmedication;
    this.ticmoods = ticmoods;
    this.ticnap = ticnap;
    this.ticphotos = ticphotos;
    this.ticrequirement = ticrequirement;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the layout's
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
   * and the root is left unattached; the caller is responsible for placing it in a hierarchy.
   */
  @NonNull
  public static DaycareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static DaycareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // from that parent. It still returns the layout's own root rather than parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.daycare_activity, parent, false);
    // Attaching here, after inflation, instead of inflating with attachToRoot true keeps root
    // pointing at the layout's view; with true the inflater would return parent, and bind would
    // search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the NullPointerException from bind, which may come after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all the ids below, whether it
   * came from inflate or from elsewhere; a different root type fails at the cast in the final
   * constructor call with a ClassCastException.
   */
  @NonNull
  public static DaycareActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets each failed lookup jump past the return with break to the code after
    // the block; id always holds the last id tried, which is therefore the one that was missing.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAccident;
      SquareImageView ivAccident = ViewBindings.findChildViewById(rootView, id);
      if (ivAccident == null) {
        break missingId;
      }

      id = R.id.ivActivities;
      SquareImageView ivActivities = ViewBindings.findChildViewById(rootView, id);
      if (ivActivities == null) {
        break missingId;
      }

      id = R.id.ivCheckIn;
      SquareImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.ivCheckOut;
      SquareImageView ivCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOut == null) {
        break missingId;
      }

      id = R.id.ivCloth;
      SquareImageView ivCloth = ViewBindings.findChildViewById(rootView, id);
      if (ivCloth == null) {
        break missingId;
      }

      id = R.id.ivDiper;
      SquareImageView ivDiper = ViewBindings.findChildViewById(rootView, id);
      if (ivDiper == null) {
        break missingId;
      }

      id = R.id.ivLiquid;
      SquareImageView ivLiquid = ViewBindings.findChildViewById(rootView, id);
      if (ivLiquid == null) {
        break missingId;
      }

      id = R.id.ivMedication;
      SquareImageView ivMedication = ViewBindings.findChildViewById(rootView, id);
      if (ivMedication == null) {
        break missingId;
      }

      id = R.id.ivMoods;
      SquareImageView ivMoods = ViewBindings.findChildViewById(rootView, id);
      if (ivMoods == null) {
        break missingId;
      }

      id = R.id.ivNapTiming;
      SquareImageView ivNapTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivNapTiming == null) {
        break missingId;
      }

      // Example: if the layout lacks ivPhotos, container through ivNapTiming are found, id becomes
      // R.id.ivPhotos, this lookup returns null, and the break skips every later lookup, so the
      // message names ivPhotos even if later ids are also missing.
      id = R.id.ivPhotos;
      SquareImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.ivRequirement;
      SquareImageView ivRequirement = ViewBindings.findChildViewById(rootView, id);
      if (ivRequirement == null) {
        break missingId;
      }

      id = R.id.ivWhatILearned;
      SquareImageView ivWhatILearned = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatILearned == null) {
        break missingId;
      }

      id = R.id.ivfood;
      SquareImageView ivfood = ViewBindings.findChildViewById(rootView, id);
      if (ivfood == null) {
        break missingId;
      }

      id = R.id.llAccident;
      LinearLayout llAccident = ViewBindings.findChildViewById(rootView, id);
      if (llAccident == null) {
        break missingId;
      }

      id = R.id.llActivities;
      LinearLayout llActivities = ViewBindings.findChildViewById(rootView, id);
      if (llActivities == null) {
        break missingId;
      }

      id = R.id.llCheckIn;
      LinearLayout llCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.llCheckOut;
      LinearLayout llCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (llCheckOut == null) {
        break missingId;
      }

      id = R.id.llCloth;
      LinearLayout llCloth = ViewBindings.findChildViewById(rootView, id);
      if (llCloth == null) {
        break missingId;
      }

      id = R.id.llDiper;
      LinearLayout llDiper = ViewBindings.findChildViewById(rootView, id);
      if (llDiper == null) {
        break missingId;
      }

      id = R.id.llLiquid;
      LinearLayout llLiquid = ViewBindings.findChildViewById(rootView, id);
      if (llLiquid == null) {
        break missingId;
      }

      id = R.id.llMedication;
      LinearLayout llMedication = ViewBindings.findChildViewById(rootView, id);
      if (llMedication == null) {
        break missingId;
      }

      id = R.id.llNapTiming;
      LinearLayout llNapTiming = ViewBindings.findChildViewById(rootView, id);
      if (llNapTiming == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.llRequirement;
      LinearLayout llRequirement = ViewBindings.findChildViewById(rootView, id);
      if (llRequirement == null) {
        break missingId;
      }

      id = R.id.llWhatIlearned;
      LinearLayout llWhatIlearned = ViewBindings.findChildViewById(rootView, id);
      if (llWhatIlearned == null) {
        break missingId;
      }

      id = R.id.llfood;
      LinearLayout llfood = ViewBindings.findChildViewById(rootView, id);
      if (llfood == null) {
        break missingId;
      }

      id = R.id.llmoods;
      LinearLayout llmoods = ViewBindings.findChildViewById(rootView, id);
      if (llmoods == null) {
        break missingId;
      }

      // The result is cast to the declared type without a check, so a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textCheckIn;
      TextView textCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textCheckIn == null) {
        break missingId;
      }

      id = R.id.textCheckOut;
      TextView textCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (textCheckOut == null) {
        break missingId;
      }

      id = R.id.ticActivities;
      ImageView ticActivities = ViewBindings.findChildViewById(rootView, id);
      if (ticActivities == null) {
        break missingId;
      }

      id = R.id.ticCheckIn;
      ImageView ticCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ticCheckIn == null) {
        break missingId;
      }

      id = R.id.ticCheckOut;
      ImageView ticCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (ticCheckOut == null) {
        break missingId;
      }

      id = R.id.ticLiquid;
      ImageView ticLiquid = ViewBindings.findChildViewById(rootView, id);
      if (ticLiquid == null) {
        break missingId;
      }

      id = R.id.ticaccident;
      ImageView ticaccident = ViewBindings.findChildViewById(rootView, id);
      if (ticaccident == null) {
        break missingId;
      }

      id = R.id.ticcloth;
      ImageView ticcloth = ViewBindings.findChildViewById(rootView, id);
      if (ticcloth == null) {
        break missingId;
      }

      id = R.id.ticdiper;
      ImageView ticdiper = ViewBindings.findChildViewById(rootView, id);
      if (ticdiper == null) {
        break missingId;
      }

      id = R.id.ticfood;
      ImageView ticfood = ViewBindings.findChildViewById(rootView, id);
      if (ticfood == null) {
        break missingId;
      }

      id = R.id.ticlearned;
      ImageView ticlearned = ViewBindings.findChildViewById(rootView, id);
      if (ticlearned == null) {
        break missingId;
      }

      id = R.id.ticmedication;
      ImageView ticmedication = ViewBindings.findChildViewById(rootView, id);
      if (ticmedication == null) {
        break missingId;
      }

      id = R.id.ticmoods;
      ImageView ticmoods = ViewBindings.findChildViewById(rootView, id);
      if (ticmoods == null) {
        break missingId;
      }

      id = R.id.ticnap;
      ImageView ticnap = ViewBindings.findChildViewById(rootView, id);
      if (ticnap == null) {
        break missingId;
      }

      id = R.id.ticphotos;
      ImageView ticphotos = ViewBindings.findChildViewById(rootView, id);
      if (ticphotos == null) {
        break missingId;
      }

      id = R.id.ticrequirement;
      ImageView ticrequirement = ViewBindings.findChildViewById(rootView, id);
      if (ticrequirement == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast to LinearLayout here,
      // after all lookups, so a tree with the wrong root type is rejected only once its ids have
      // all been found.
      return new DaycareActivityBinding((LinearLayout) rootView, container, ivAccident,
          ivActivities, ivCheckIn, ivCheckOut, ivCloth, ivDiper, ivLiquid, ivMedication, ivMoods,
          ivNapTiming, ivPhotos, ivRequirement, ivWhatILearned, ivfood, llAccident, llActivities,
          llCheckIn, llCheckOut, llCloth, llDiper, llLiquid, llMedication, llNapTiming, llPhotos,
          llRequirement, llWhatIlearned, llfood, llmoods, progressView, scrollview, textCheckIn,
          textCheckOut, ticActivities, ticCheckIn, ticCheckOut, ticLiquid, ticaccident, ticcloth,
          ticdiper, ticfood, ticlearned, ticmedication, ticmoods, ticnap, ticphotos, ticrequirement);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; an id
    // unknown to these resources would instead throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
