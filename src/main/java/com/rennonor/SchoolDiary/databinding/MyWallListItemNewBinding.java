/*
 * Binds the my_wall_list_item_new layout, a RelativeLayout root with ten children reached through
 * final fields. Either inflate overload builds the tree, adds it to a parent if asked, and calls
 * bind. bind looks up the ten ids in field order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. btnClose is the Button from
 * com.rey.material.widget, not android.widget.Button.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class MyWallListItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the com.rey.material.widget Button imported above; a plain android.widget.Button
   * under btnClose would fail the cast in bind.
   */
  @NonNull
  public final Button btnClose;

  /**
   * Looked up below the root like every other child, not taken from the root itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgProfile1;

  @NonNull
  public final ImageView imgReddot;

  @NonNull
  public final RelativeLayout llFirst;

  @NonNull
  public final TextView msgStatus;

  @NonNull
  public final TextView txtContactName;

  @NonNull
  public final TextView txtvWeetMessage;

  @NonNull
  public final TextView txtvWeetTime;

  /**
   * Typed as plain View, so any widget under the id view satisfies bind; callers need their own
   * cast for type-specific calls.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check by then.
   */
  private MyWallListItemNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull RelativeLayout container, @NonNull ImageView imgProfile1,
      @NonNull ImageView imgReddot, @NonNull RelativeLayout llFirst, @NonNull TextView msgStatus,
      @NonNull TextView txtContactName, @NonNull TextView txtvWeetMessage,
      @NonNull TextView txtvWeetTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
    this.imgProfile1 = imgProfile1;
    this.imgReddot = imgReddot;
    this.llFirst = llFirst;
    this.msgStatus = msgStatus;
    this.txtContactName = txtContactName;
    this.txtvWeetMessage = txtvWeetMessage;
    this.txtvWeetTime = txtvWeetTime;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWallListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWallListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row itself, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.my_wall_list_item_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, but that cast comes last, so a missing child is reported
   * first.
   */
  @NonNull
  public static MyWallListItemNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      // The generic lookup casts on assignment, so a view under btnClose that is not this
      // library's Button throws ClassCastException rather than being reported missing.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgProfile1;
      ImageView imgProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile1 == null) {
        break missingId;
      }

      id = R.id.imgReddot;
      ImageView imgReddot = ViewBindings.findChildViewById(rootView, id);
      if (imgReddot == null) {
        break missingId;
      }

      id = R.id.llFirst;
      RelativeLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.msgStatus;
      TextView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.txtContactName;
      TextView txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      id = R.id.txtvWeetMessage;
      TextView txtvWeetMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtvWeetMessage == null) {
        break missingId;
      }

      id = R.id.txtvWeetTime;
      TextView txtvWeetTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvWeetTime == null) {
        break missingId;
      }

      id = R.id.view;
      // A View target accepts any widget, so only a missing id can fail this step.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MyWallListItemNewBinding((RelativeLayout) rootView, btnClose, container,
          imgProfile1, imgReddot, llFirst, msgStatus, txtContactName, txtvWeetMessage,
          txtvWeetTime, view);
    }
    // id still holds the last id tried, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
