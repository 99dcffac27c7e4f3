/*
 * Gives typed access to the view_bottomsheet layout: a header text, seven radio buttons, OK and
 * cancel buttons, two inner RelativeLayouts and a plain View, all under a RelativeLayout root. The
 * buttons and radio buttons use com.rey.material widget classes rather than android.widget ones.
 * The views in the layout must therefore be of those classes, or subclasses of them, for the
 * assignments in bind to pass. inflate builds the tree and hands it to bind, which looks up 13
 * children by id in a fixed order. bind throws a NullPointerException naming the first missing one
 * and builds the object only when all are present.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.R;

public final class ViewBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton absent;

  @NonNull
  public final Button cancelBtn;

  /**
   * This field is looked up by R.id.early_going, so the field name and the id differ; trace it to
   * the layout by the id.
   */
  @NonNull
  public final RadioButton earlyGoing;

  @NonNull
  public final RadioButton halfDay;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RadioButton lateArrival;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RadioButton leave;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RadioButton outdoor;

  @NonNull
  public final RadioButton present;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which passes each view only after a successful
   * non-null lookup.
   */
  private ViewBottomsheetBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton absent,
      @NonNull Button cancelBtn, @NonNull RadioButton earlyGoing, @NonNull RadioButton halfDay,
      @NonNull TextView headerText, @NonNull RadioButton lateArrival,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2, @NonNull RadioButton leave,
      @NonNull Button okBtn, @NonNull RadioButton outdoor, @NonNull RadioButton present,
      @NonNull View view1) {
    this.rootView = rootView;
    this.absent = absent;
    this.cancelBtn = cancelBtn;
    this.earlyGoing = earlyGoing;
    this.halfDay = halfDay;
    this.headerText = headerText;
    this.lateArrival = lateArrival;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.leave = leave;
    this.okBtn = okBtn;
    this.outdoor = outdoor;
    this.present = present;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; when attachToParent is true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.view_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id being searched, so
    // the code after the block knows which view was missing.
    missingId: {
      // The order below decides which id is reported when several are missing; with both absent
      // and view1 gone, only absent is named.
      id = R.id.absent;
      RadioButton absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      // The result is cast to com.rey.material's Button on assignment, so a plain
      // android.widget.Button with this id fails with ClassCastException, not the missing-id
      // error.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Note the snake_case id here against the camelCase field earlyGoing.
      id = R.id.early_going;
      RadioButton earlyGoing = ViewBindings.findChildViewById(rootView, id);
      if (earlyGoing == null) {
        break missingId;
      }

      id = R.id.halfDay;
      RadioButton halfDay = ViewBindings.findChildViewById(rootView, id);
      if (halfDay == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lateArrival;
      RadioButton lateArrival = ViewBindings.findChildViewById(rootView, id);
      if (lateArrival == null) {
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

      id = R.id.leave;
      RadioButton leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.outdoor;
      RadioButton outdoor = ViewBindings.findChildViewById(rootView, id);
      if (outdoor == null) {
        break missingId;
      }

      id = R.id.present;
      RadioButton present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as plain View, so any view class with this id satisfies the lookup; only null breaks
      // out.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only here, after all 13 lookups, so a missing id is always reported
      // before a wrong root type can fail.
      return new ViewBottomsheetBinding((RelativeLayout) rootView, absent, cancelBtn, earlyGoing,
          halfDay, headerText, lateArrival, layout1, layout2, leave, okBtn, outdoor, present,
          view1);
    }
    // Reached only through a break; getResourceName turns the int left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
