/*
 * Wraps the attendance_activity layout in a holder for a card, a "mark all" check box, a grid, a
 * middle layout, two text views and a progress view, all under a RelativeLayout root. inflate
 * creates the tree and passes its root to bind. bind resolves the seven children by id, in the
 * order the fields are declared, and fails fast on the first one that is missing. Callers use the
 * public final fields directly and getRoot for the top-level view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class AttendanceActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This is the com.rey.material CheckBox, not android.widget.CheckBox, so its methods and
   * listeners come from that library.
   */
  @NonNull
  public final CheckBox ctMarkAll;

  @NonNull
  public final GridView grid;

  @NonNull
  public final RelativeLayout lyMidle;

  @NonNull
  public final TextView markAllPresentText;

  /**
   * ProgressView also comes from the com.rey.material library, not from the platform widgets.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView showPresentCount;

  private AttendanceActivityBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CheckBox ctMarkAll, @NonNull GridView grid, @NonNull RelativeLayout lyMidle,
      @NonNull TextView markAllPresentText, @NonNull ProgressView progressView,
      @NonNull TextView showPresentCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ctMarkAll = ctMarkAll;
    this.grid = grid;
    this.lyMidle = lyMidle;
    this.markAllPresentText = markAllPresentText;
    this.progressView = progressView;
    this.showPresentCount = showPresentCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually, so bind gets the layout's own root.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.attendance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id set to that view's id. Later views are then
    // not looked up at all.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ctMarkAll;
      // Typed as the library CheckBox, so a layout that declares a platform CheckBox under this id
      // would fail the assignment with a ClassCastException.
      CheckBox ctMarkAll = ViewBindings.findChildViewById(rootView, id);
      if (ctMarkAll == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.lyMidle;
      RelativeLayout lyMidle = ViewBindings.findChildViewById(rootView, id);
      if (lyMidle == null) {
        break missingId;
      }

      id = R.id.markAllPresentText;
      TextView markAllPresentText = ViewBindings.findChildViewById(rootView, id);
      if (markAllPresentText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.showPresentCount;
      TextView showPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (showPresentCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new AttendanceActivityBinding((RelativeLayout) rootView, cardView, ctMarkAll, grid,
          lyMidle, markAllPresentText, progressView, showPresentCount);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
