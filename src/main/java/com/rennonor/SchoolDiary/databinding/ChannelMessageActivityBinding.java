/*
 * Binds channel_message_activity, whose RelativeLayout root must hold a ListView and a
 * LinearLayout header. The inflate overloads build the tree and delegate to bind. bind looks up
 * listview and then lyHeader and throws a NullPointerException naming the first absent ID, so an
 * instance always holds both views.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ChannelMessageActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ListView listview;

  /**
   * Here lyHeader is a LinearLayout, while ChannelListActivityBinding binds an ID of the same name
   * as a RelativeLayout; each layout decides the type.
   */
  public final LinearLayout lyHeader;

  private ChannelMessageActivityBinding(RelativeLayout rootView, ListView listview,
      LinearLayout lyHeader) {
    this.rootView = rootView;
    this.listview = listview;
    this.lyHeader = lyHeader;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_message_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMessageActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      LinearLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      // If listview is missing, lyHeader is never searched; both must be present to reach this
      // cast.
      return new ChannelMessageActivityBinding((RelativeLayout) rootView, listview, lyHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
