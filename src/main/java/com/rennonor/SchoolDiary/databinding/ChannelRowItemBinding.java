/*
 * Wraps an inflated channel_row_item layout, exposing a profile image, pin image, item and count
 * text, two nested RelativeLayouts and a plain View. The inflate overloads build the tree and pass
 * it to bind, which resolves the seven children in order. bind stops at the first missing one and
 * throws with that id's resource name. The private constructor runs only after every lookup
 * succeeds.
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

public final class ChannelRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  /**
   * layout and layout1 are two distinct nested RelativeLayouts, neither of them the rootView
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final TextView textItem;

  /**
   * Typed only as View, so callers needing a subclass must cast it.
   */
  @NonNull
  public final View view1;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private ChannelRowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProfile,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layout1,
      @NonNull TextView messageCount, @NonNull ImageView pinImage, @NonNull TextView textItem,
      @NonNull View view1) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layout = layout;
    this.layout1 = layout1;
    this.messageCount = messageCount;
    this.pinImage = pinImage;
    this.textItem = textItem;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params for that parent without
    // attaching it; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.channel_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attach, so a missing child throws after the row is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ChannelRowItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id set to that view's id. Example: if pinImage is missing,
    // the four lookups before it succeed and the exception names R.id.pinImage.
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

      id = R.id.pinImage;
      ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
      if (pinImage == null) {
        break missingId;
      }

      id = R.id.textItem;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.view1;
      // Because the declared type is View, any class of view with this id is accepted here.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a RelativeLayout at the top
      // of the layout.
      return new ChannelRowItemBinding((RelativeLayout) rootView, imgProfile, layout, layout1,
          messageCount, pinImage, textItem, view1);
    }
    // Runs only after a break and turns the failed numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
