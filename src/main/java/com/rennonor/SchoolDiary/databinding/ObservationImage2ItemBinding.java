/*
 * Binds the observation_image_2_item layout, which has the same views as the
 * observation_image_1_item binding plus a second display image, imgDisplay2, and a textPlus
 * TextView. Its RelativeLayout root is exposed both through getRoot and through container, while
 * the field named root is a separate descendant LinearLayout. The inflate overloads create the
 * view and defer to bind. bind resolves eighteen children by id in a fixed order and constructs
 * the binding only when all exist, otherwise throwing a NullPointerException that names the first
 * missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class ObservationImage2ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView, set by casting in bind, so changes to either affect the one
   * top-level view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView descriptionTag;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imgDisplay1;

  @NonNull
  public final ImageView imgDisplay2;

  @NonNull
  public final LinearLayout lyImages;

  @NonNull
  public final LinearLayout lyright;

  @NonNull
  public final Button markAsComplete;

  /**
   * A descendant LinearLayout found by the id root; it is distinct from the top-level view
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textPlus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView trackedText;

  @NonNull
  public final Button viewDetails;

  private ObservationImage2ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull CardView cardView,
      @NonNull RelativeLayout container, @NonNull TextView descriptionTag,
      @NonNull TextView descriptionText, @NonNull TextView header, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull LinearLayout imageLayout, @NonNull ImageView imgDisplay1,
      @NonNull ImageView imgDisplay2, @NonNull LinearLayout lyImages, @NonNull LinearLayout lyright,
      @NonNull Button markAsComplete, @NonNull LinearLayout root, @NonNull TextView textPlus,
      @NonNull TextView time, @NonNull TextView trackedText, @NonNull Button viewDetails) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cardView = cardView;
    this.container = container;
    this.descriptionTag = descriptionTag;
    this.descriptionText = descriptionText;
    this.header = header;
    this.image2 = image2;
    this.image3 = image3;
    this.imageLayout = imageLayout;
    this.imgDisplay1 = imgDisplay1;
    this.imgDisplay2 = imgDisplay2;
    this.lyImages = lyImages;
    this.lyright = lyright;
    this.markAsComplete = markAsComplete;
    this.root = root;
    this.textPlus = textPlus;
    this.time = time;
    this.trackedText = trackedText;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObservationImage2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObservationImage2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of by the inflater; the parent here only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.observation_image_2_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObservationImage2ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and the first null breaks out, so id keeps the earliest failing
    // id; for example, with both imgDisplay2 and textPlus missing, imgDisplay2 is the one
    // reported.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // container is the root itself, so it is cast rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, after only buttonLayout and cardView were
      // checked, so any later missing view is not reported in that case.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.descriptionTag;
      TextView descriptionTag = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTag == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imgDisplay1;
      ImageView imgDisplay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay1 == null) {
        break missingId;
      }

      id = R.id.imgDisplay2;
      ImageView imgDisplay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay2 == null) {
        break missingId;
      }

      id = R.id.lyImages;
      LinearLayout lyImages = ViewBindings.findChildViewById(rootView, id);
      if (lyImages == null) {
        break missingId;
      }

      id = R.id.lyright;
      LinearLayout lyright = ViewBindings.findChildViewById(rootView, id);
      if (lyright == null) {
        break missingId;
      }

      id = R.id.markAsComplete;
      Button markAsComplete = ViewBindings.findChildViewById(rootView, id);
      if (markAsComplete == null) {
        break missingId;
      }

      // Matches a descendant whose id is root, not rootView itself.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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

      id = R.id.trackedText;
      TextView trackedText = ViewBindings.findChildViewById(rootView, id);
      if (trackedText == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      Button viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // container and the first argument are the same object, stored as the private root and the
      // public container field.
      return new ObservationImage2ItemBinding((RelativeLayout) rootView, buttonLayout, cardView,
          container, descriptionTag, descriptionText, header, image2, image3, imageLayout,
          imgDisplay1, imgDisplay2, lyImages, lyright, markAsComplete, root, textPlus, time,
          trackedText, viewDetails);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its
    // package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
