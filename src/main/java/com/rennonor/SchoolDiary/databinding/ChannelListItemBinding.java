/*
 * Turns the channel_list_item layout into an object holding its RelativeLayout root and four
 * required children: an image, a nested RelativeLayout, a text view and a plain view. The inflate
 * overloads build the tree and end in bind, which checks the children in declaration order.
 * Callers therefore get either a full holder or a NullPointerException naming the first absent ID.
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

import com.rennonor.SchoolDiary.R;

public final class ChannelListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgProfile;

  /**
   * A child found by R.id.layout, distinct from the RelativeLayout root that getRoot returns.
   */
  public final RelativeLayout layout;

  public final TextView textItem;

  /**
   * Plain View type, so any widget with ID view1 is accepted.
   */
  public final View view1;

  private ChannelListItemBinding(RelativeLayout rootView, ImageView imgProfile,
      RelativeLayout layout, TextView textItem, View view1) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layout = layout;
    this.textItem = textItem;
    this.view1 = view1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textItem;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast runs after the four lookups; a root of any other class throws ClassCastException.
      return new ChannelListItemBinding((RelativeLayout) rootView, imgProfile, layout, textItem,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
