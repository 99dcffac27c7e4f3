/*
 * Binds channel_message_list_item, a RelativeLayout row with eleven required children: five text
 * views, three image views and three LinearLayouts. The two inflate overloads build the tree and
 * finish in bind, which runs one lookup per child in a fixed order. The private constructor is
 * called only once all eleven are found; otherwise bind throws a NullPointerException that names
 * the first absent ID.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ChannelMessageListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextView createdBy;

  public final TextView createdByDesignation;

  /**
   * image1, image2 and image3 are each required separately, so removing any one of them from the
   * layout makes bind throw.
   */
  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final LinearLayout lyImages;

  /**
   * lyleft and lyright are both required, so an instance always holds the two layouts together.
   */
  public final LinearLayout lyleft;

  public final LinearLayout lyright;

  public final TextView textMessage;

  public final TextView textPlus;

  public final TextView time;

  private ChannelMessageListItemBinding(RelativeLayout rootView, TextView createdBy,
      TextView createdByDesignation, ImageView image1, ImageView image2, ImageView image3,
      LinearLayout lyImages, LinearLayout lyleft, LinearLayout lyright, TextView textMessage,
      TextView textPlus, TextView time) {
    this.rootView = rootView;
    this.createdBy = createdBy;
    this.createdByDesignation = createdByDesignation;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.lyImages = lyImages;
    this.lyleft = lyleft;
    this.lyright = lyright;
    this.textMessage = textMessage;
    this.textPlus = textPlus;
    this.time = time;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned value is the inflated root and bind can search
    // it; parent only lends LayoutParams.
    View root = inflater.inflate(R.layout.channel_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMessageListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks to the error path with id still naming that view. For example, if
    // createdByDesignation is absent, id stays R.id.createdByDesignation and the nine lookups from
    // image1 to time are skipped.
    missingId: {
      id = R.id.createdBy;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.createdByDesignation;
      TextView createdByDesignation = ViewBindings.findChildViewById(rootView, id);
      if (createdByDesignation == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.lyImages;
      LinearLayout lyImages = ViewBindings.findChildViewById(rootView, id);
      if (lyImages == null) {
        break missingId;
      }

      id = R.id.lyleft;
      LinearLayout lyleft = ViewBindings.findChildViewById(rootView, id);
      if (lyleft == null) {
        break missingId;
      }

      id = R.id.lyright;
      LinearLayout lyright = ViewBindings.findChildViewById(rootView, id);
      if (lyright == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textPlus;
      TextView textPlus = ViewBindings.findChildViewById(rootView, id);
      if (textPlus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new ChannelMessageListItemBinding((RelativeLayout) rootView, createdBy,
          createdByDesignation, image1, image2, image3, lyImages, lyleft, lyright, textMessage,
          textPlus, time);
    }
    // The ID becomes its full package:type/entry resource name, so for the example above the
    // message ends in :id/createdByDesignation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
