/*
 * Binds the my_wall_list_activity layout: a RelativeLayout root holding two buttons, a ListView, a
 * LinearLayout and a TextView. inflate builds the tree and hands it to bind. bind finds each of
 * the five children below the root and stops with a NullPointerException naming the first absent
 * id. Only a fully resolved set of views reaches the private constructor.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class MyWallListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInbox;

  @NonNull
  public final Button btnSent;

  @NonNull
  public final ListView listMyWall;

  @NonNull
  public final LinearLayout listSwitcher;

  @NonNull
  public final TextView txtNotify;

  private MyWallListActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInbox,
      @NonNull Button btnSent, @NonNull ListView listMyWall, @NonNull LinearLayout listSwitcher,
      @NonNull TextView txtNotify) {
    this.rootView = rootView;
    this.btnInbox = btnInbox;
    this.btnSent = btnSent;
    this.listMyWall = listMyWall;
    this.listSwitcher = listSwitcher;
    this.txtNotify = txtNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWallListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWallListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens through addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.my_wall_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field here is taken from the root itself, so all five ids must exist below it, and the root
   * must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static MyWallListActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnInbox;
      // The generic lookup casts on assignment, so a view under btnInbox that is not a Button
      // throws ClassCastException.
      Button btnInbox = ViewBindings.findChildViewById(rootView, id);
      if (btnInbox == null) {
        break missingId;
      }

      id = R.id.btnSent;
      Button btnSent = ViewBindings.findChildViewById(rootView, id);
      if (btnSent == null) {
        break missingId;
      }

      id = R.id.listMyWall;
      ListView listMyWall = ViewBindings.findChildViewById(rootView, id);
      if (listMyWall == null) {
        break missingId;
      }

      id = R.id.listSwitcher;
      LinearLayout listSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (listSwitcher == null) {
        break missingId;
      }

      id = R.id.txtNotify;
      TextView txtNotify = ViewBindings.findChildViewById(rootView, id);
      if (txtNotify == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing id is reported before a
      // wrong root type.
      return new MyWallListActivityBinding((RelativeLayout) rootView, btnInbox, btnSent, listMyWall,
          listSwitcher, txtNotify);
    }
    // id still holds the value tried when the break happened, which is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
