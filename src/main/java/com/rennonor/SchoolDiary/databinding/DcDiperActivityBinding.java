/*
 * Binds the dc_diper_activity layout: a LinearLayout root containing a FloatingActionButton, a
 * ListView, a ViewFlipper, a ProgressView, four LinearLayouts and four TextViews. inflate builds
 * the tree and calls bind. bind resolves the twelve children in a fixed order and passes them to
 * the private constructor. The first missing child ends bind with a NullPointerException naming
 * that resource. A view found with the wrong class fails its assignment cast with
 * ClassCastException instead.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class DcDiperActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * FloatingActionButton and ProgressView are the com.rey.material widgets, so their methods and
   * styling follow that library, not the platform classes.
   */
  @NonNull
  public final FloatingActionButton addData;

  /**
   * Found under R.id.layout as a descendant of the root, so it is never the root itself; the root
   * is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView listDipers;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llProvided;

  @NonNull
  public final LinearLayout llUsed;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView providedText;

  @NonNull
  public final TextView tvProvided;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView usedText;

  /**
   * Bound from the resource id view_flipper; the field takes the camel-case form of that id.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Called only from bind after all twelve lookups have returned views; it stores them unchanged.
   */
  private DcDiperActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addData, @NonNull LinearLayout layout,
      @NonNull ListView listDipers, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llProvided, @NonNull LinearLayout llUsed,
      @NonNull ProgressView progressView, @NonNull TextView providedText,
      @NonNull TextView tvProvided, @NonNull TextView tvUsed, @NonNull TextView usedText,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.addData = addData;
    this.layout = layout;
    this.listDipers = listDipers;
    this.llDetails = llDetails;
    this.llProvided = llProvided;
    this.llUsed = llUsed;
    this.progressView = progressView;
    this.providedText = providedText;
    this.tvProvided = tvProvided;
    this.tvUsed = tvUsed;
    this.usedText = usedText;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static DcDiperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. addView does the attaching, which
   * keeps the returned root equal to the layout's own root; true requires a non-null parent.
   */
  @NonNull
  public static DcDiperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_diper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvUsed is missing, the first nine lookups succeed and id is left at R.id.tvUsed.
   * usedText and view_flipper are never searched, and the exception names tvUsed.
   */
  @NonNull
  public static DcDiperActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Every step sets id before searching, so after a break id identifies the first view that was
    // not found.
    missingId: {
      id = R.id.addData;
      FloatingActionButton addData = ViewBindings.findChildViewById(rootView, id);
      if (addData == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.listDipers;
      ListView listDipers = ViewBindings.findChildViewById(rootView, id);
      if (listDipers == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llProvided;
      LinearLayout llProvided = ViewBindings.findChildViewById(rootView, id);
      if (llProvided == null) {
        break missingId;
      }

      id = R.id.llUsed;
      LinearLayout llUsed = ViewBindings.findChildViewById(rootView, id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.providedText;
      TextView providedText = ViewBindings.findChildViewById(rootView, id);
      if (providedText == null) {
        break missingId;
      }

      id = R.id.tvProvided;
      TextView tvProvided = ViewBindings.findChildViewById(rootView, id);
      if (tvProvided == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.usedText;
      TextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      // The resource name here is view_flipper; renaming it in the layout changes this constant,
      // not the field name.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the LinearLayout cast on the root is the last
      // check.
      return new DcDiperActivityBinding((LinearLayout) rootView, addData, layout, listDipers,
          llDetails, llProvided, llUsed, progressView, providedText, tvProvided, tvUsed, usedText,
          viewFlipper);
    }
    // The numeric id becomes its package:id/name resource string so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
