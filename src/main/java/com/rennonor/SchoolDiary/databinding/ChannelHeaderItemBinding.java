/*
 * Binds the channel_header_item layout. It exposes a header label, a profile image, a message
 * count, an item text, a video-call icon, two RelativeLayout containers and a plain View, together
 * with the RelativeLayout root. inflate creates the tree and optionally attaches it to a parent.
 * bind then resolves all eight children by id before constructing the instance, and the first
 * missing id ends binding with an exception.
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

public final class ChannelHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView textItem;

  @NonNull
  public final ImageView videoCallImg;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which ensures every argument was found.
   */
  private ChannelHeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView imgProfile, @NonNull RelativeLayout layout, @NonNull RelativeLayout layout1,
      @NonNull TextView messageCount, @NonNull TextView textItem, @NonNull ImageView videoCallImg,
      @NonNull View view1) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.imgProfile = imgProfile;
    this.layout = layout;
    this.layout1 = layout1;
    this.messageCount = messageCount;
    this.textItem = textItem;
    this.videoCallImg = videoCallImg;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the root gets no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is done separately so that bind
    // always receives the inflated root itself, because an attaching inflate call would return the
    // parent instead.
    View root = inflater.inflate(R.layout.channel_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // layout and layout1 are distinct ids, both bound as RelativeLayout. Both checks pass
      // whichever element carries which id, so the ids alone decide which field points where.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.textItem;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.videoCallImg;
      ImageView videoCallImg = ViewBindings.findChildViewById(rootView, id);
      if (videoCallImg == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ChannelHeaderItemBinding((RelativeLayout) rootView, headerText, imgProfile, layout,
          layout1, messageCount, textItem, videoCallImg, view1);
    }
    // Never reached when every lookup succeeds. Otherwise id names the failing view; for example,
    // it is R.id.videoCallImg if only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
