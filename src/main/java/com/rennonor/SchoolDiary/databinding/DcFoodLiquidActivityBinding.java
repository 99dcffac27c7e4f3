/*
 * Binds the dc_food_liquid_activity layout, whose root is a RelativeLayout, to twenty-four
 * child-view fields: fourteen LinearLayouts, nine TextViews and one ViewFlipper. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by ID in a
 * fixed order and calls the private constructor only if all of them are found. The resulting
 * object is used by reading its final fields and getRoot, which returns the root that was passed
 * to bind.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Constructed only by bind, so none of the twenty-four public fields can be null; they are final,
 * so a binding keeps referring to the views found at bind time.
 */
public final class DcFoodLiquidActivityBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a RelativeLayout;
   * getRoot and the cast in bind both rely on the layout's root element having that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBreakfast;

  @NonNull
  public final LinearLayout llDinner;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llJuice;

  @NonNull
  public final LinearLayout llLiquid;

  @NonNull
  public final LinearLayout llLunch;

  @NonNull
  public final LinearLayout llMilk;

  @NonNull
  public final LinearLayout llSnacksAM;

  @NonNull
  public final LinearLayout llSnacksPM;

  @NonNull
  public final LinearLayout llSoup;

  @NonNull
  public final LinearLayout llWater;

  @NonNull
  public final LinearLayout lyFirst;

  @NonNull
  public final LinearLayout lyFirstL;

  @NonNull
  public final LinearLayout lySecond;

  @NonNull
  public final TextView tvBreakFast;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final TextView tvJuice;

  @NonNull
  public final TextView tvLunch;

  @NonNull
  public final TextView tvMilk;

  @NonNull
  public final TextView tvSnacksAM;

  @NonNull
  public final TextView tvSnacksPM;

  @NonNull
  public final TextView tvSoup;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Takes each view in the same order that bind passes them; many parameters share LinearLayout or
   * TextView, so reordering them here compiles but swaps views unless the call in bind is changed
   * to match.
   */
  private DcFoodLiquidActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBreakfast, @NonNull LinearLayout llDinner,
      @NonNull LinearLayout llFood, @NonNull LinearLayout llJuice, @NonNull LinearLayout llLiquid,
      @NonNull LinearLayout llLunch, @NonNull LinearLayout llMilk,
      @NonNull LinearLayout llSnacksAM, @NonNull LinearLayout llSnacksPM,
      @NonNull LinearLayout llSoup, @NonNull LinearLayout llWater, @NonNull LinearLayout lyFirst,
      @NonNull LinearLayout lyFirstL, @NonNull LinearLayout lySecond,
      @NonNull TextView tvBreakFast, @NonNull TextView tvDinner, @NonNull TextView tvJuice,
      @NonNull TextView tvLunch, @NonNull TextView tvMilk, @NonNull TextView tvSnacksAM,
      @NonNull TextView tvSnacksPM, @NonNull TextView tvSoup, @NonNull TextView tvWater,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.llBreakfast = llBreakfast;
    this.llDinner = llDinner;
    this.llFood = llFood;
    this.llJuice = llJuice;
    this.llLiquid = llLiquid;
    this.llLunch = llLunch;
    this.llMilk = llMilk;
    this.llSnacksAM = llSnacksAM;
    this.llSnacksPM = llSnacksPM;
    this.llSoup = llSoup;
    this.llWater = llWater;
    this.lyFirst = lyFirst;
    this.lyFirstL = lyFirstL;
    this.lySecond = lySecond;
    this.tvBreakFast = tvBreakFast;
    this.tvDinner = tvDinner;
    this.tvJuice = tvJuice;
    this.tvLunch = tvLunch;
    this.tvMilk = tvMilk;
    this.tvSnacksAM = tvSnacksAM;
    this.tvSnacksPM = tvSnacksPM;
    this.tvSoup = tvSoup;
    this.tvWater = tvWater;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcFoodLiquidActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so no container's layout parameters are applied; the caller
    // must put it into a window or container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcFoodLiquidActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the return value of inflate equal to the
    // layout root, which bind needs; with true it would be the parent.
    View root = inflater.inflate(R.layout.dc_food_liquid_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcFoodLiquidActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the first absent
    // view in this listed order, not at every absent one.
    missingId: {
      id = R.id.llBreakfast;
      LinearLayout llBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (llBreakfast == null) {
        break missingId;
      }

      id = R.id.llDinner;
      LinearLayout llDinner = ViewBindings.findChildViewById(rootView, id);
      if (llDinner == null) {
        break missingId;
      }

      id = R.id.llFood;
      LinearLayout llFood = ViewBindings.findChildViewById(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      id = R.id.llJuice;
      LinearLayout llJuice = ViewBindings.findChildViewById(rootView, id);
      if (llJuice == null) {
        break missingId;
      }

      id = R.id.llLiquid;
      LinearLayout llLiquid = ViewBindings.findChildViewById(rootView, id);
      if (llLiquid == null) {
        break missingId;
      }

      id = R.id.llLunch;
      LinearLayout llLunch = ViewBindings.findChildViewById(rootView, id);
      if (llLunch == null) {
        break missingId;
      }

      id = R.id.llMilk;
      LinearLayout llMilk = ViewBindings.findChildViewById(rootView, id);
      if (llMilk == null) {
        break missingId;
      }

      id = R.id.llSnacksAM;
      LinearLayout llSnacksAM = ViewBindings.findChildViewById(rootView, id);
      if (llSnacksAM == null) {
        break missingId;
      }

      id = R.id.llSnacksPM;
      LinearLayout llSnacksPM = ViewBindings.findChildViewById(rootView, id);
      if (llSnacksPM == null) {
        break missingId;
      }

      id = R.id.llSoup;
      LinearLayout llSoup = ViewBindings.findChildViewById(rootView, id);
      if (llSoup == null) {
        break missingId;
      }

      id = R.id.llWater;
      LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.lyFirst;
      LinearLayout lyFirst = ViewBindings.findChildViewById(rootView, id);
      if (lyFirst == null) {
        break missingId;
      }

      id = R.id.lyFirstL;
      LinearLayout lyFirstL = ViewBindings.findChildViewById(rootView, id);
      if (lyFirstL == null) {
        break missingId;
      }

      id = R.id.lySecond;
      LinearLayout lySecond = ViewBindings.findChildViewById(rootView, id);
      if (lySecond == null) {
        break missingId;
      }

      // The TextViews are looked up after all fourteen LinearLayouts, so a missing layout
      // container is reported ahead of any missing TextView.
      id = R.id.tvBreakFast;
      TextView tvBreakFast = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakFast == null) {
        break missingId;
      }

      id = R.id.tvDinner;
      TextView tvDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDinner == null) {
        break missingId;
      }

      id = R.id.tvJuice;
      TextView tvJuice = ViewBindings.findChildViewById(rootView, id);
      if (tvJuice == null) {
        break missingId;
      }

      id = R.id.tvLunch;
      TextView tvLunch = ViewBindings.findChildViewById(rootView, id);
      if (tvLunch == null) {
        break missingId;
      }

      id = R.id.tvMilk;
      TextView tvMilk = ViewBindings.findChildViewById(rootView, id);
      if (tvMilk == null) {
        break missingId;
      }

      id = R.id.tvSnacksAM;
      TextView tvSnacksAM = ViewBindings.findChildViewById(rootView, id);
      if (tvSnacksAM == null) {
        break missingId;
      }

      id = R.id.tvSnacksPM;
      TextView tvSnacksPM = ViewBindings.findChildViewById(rootView, id);
      if (tvSnacksPM == null) {
        break missingId;
      }

      id = R.id.tvSoup;
      TextView tvSoup = ViewBindings.findChildViewById(rootView, id);
      if (tvSoup == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // The last lookup uses R.id.view_flipper, whose name differs from the field viewFlipper;
      // keep the two in step when renaming.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast throws ClassCastException if
      // the root given to bind is not a RelativeLayout.
      return new DcFoodLiquidActivityBinding((RelativeLayout) rootView, llBreakfast, llDinner,
          llFood, llJuice, llLiquid, llLunch, llMilk, llSnacksAM, llSnacksPM, llSoup, llWater,
          lyFirst, lyFirstL, lySecond, tvBreakFast, tvDinner, tvJuice, tvLunch, tvMilk, tvSnacksAM,
          tvSnacksPM, tvSoup, tvWater, viewFlipper);
    }
    // Example: if llMilk is missing, the six lookups before it succeed, the break leaves id equal
    // to R.id.llMilk, and the exception message ends in id/llMilk. A missing tvMilk with llMilk
    // present would instead report tvMilk, since only the first failure is kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
