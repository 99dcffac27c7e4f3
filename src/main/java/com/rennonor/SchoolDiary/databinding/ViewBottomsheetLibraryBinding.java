/*
 * Binds the view_bottomsheet_library layout: a RelativeLayout root holding two inner
 * RelativeLayouts and OK and cancel buttons of the com.rey.material Button class. inflate builds
 * the tree and passes it to bind. bind looks up the four children in order and casts the root only
 * when all are found, then builds the object. Otherwise it throws a NullPointerException naming
 * the missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class ViewBottomsheetLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final Button okBtn;

  private ViewBottomsheetLibraryBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the returned view; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_bottomsheet_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id at the lookup that failed.
    missingId: {
      // The buttons are cast to com.rey.material's Button on assignment, so a view of another
      // class under this id throws ClassCastException instead of reporting a missing id.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a missing child is reported before a root
      // of the wrong type can fail.
      return new ViewBottomsheetLibraryBinding((RelativeLayout) rootView, cancelBtn, layout1,
          layout2, okBtn);
    }
    // Example: if layout2 is absent, id was set to R.id.layout2 just before the failed lookup, so
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
