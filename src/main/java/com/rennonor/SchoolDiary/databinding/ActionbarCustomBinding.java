/*
 * Binds the actionbar_custom layout to typed fields: notification and settings image buttons, an
 * image, a notification-count text and a title text. inflate creates the tree and delegates to
 * bind, which finds the five children by id in a fixed order. The binding is built only when every
 * one is present; otherwise bind throws a NullPointerException naming the first id it could not
 * find. Because the fields are final and set once, holders can read them without null checks after
 * a successful bind.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ActionbarCustomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView notiCount;

  @NonNull
  public final TextView title;

  private ActionbarCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnNotification, @NonNull ImageButton btnSettings,
      @NonNull ImageView imageView1, @NonNull TextView notiCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNotification = btnNotification;
    this.btnSettings = btnSettings;
    this.imageView1 = imageView1;
    this.notiCount = notiCount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the layout root is kept for bind. If attachToParent is
    // true, the root is added with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.actionbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The lookups run in a fixed order, and id is set before each one. If, say, both notiCount and
    // title were missing, id would hold notiCount when the break happens, so the message names
    // that view.
    missingId: {
      id = R.id.btnNotification;
      ImageButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.notiCount;
      TextView notiCount = ViewBindings.findChildViewById(rootView, id);
      if (notiCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root of actionbar_custom must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActionbarCustomBinding((RelativeLayout) rootView, btnNotification, btnSettings,
          imageView1, notiCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
