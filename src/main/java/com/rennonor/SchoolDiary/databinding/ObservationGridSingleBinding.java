/*
 * Binds the observation_grid_single layout, a LinearLayout root exposed together with a card, two
 * attachment TextViews, a text field and three numbered groups of ImageView, RelativeLayout and
 * count TextView. The inflate overloads create the hierarchy and hand it to bind. bind looks up
 * thirteen children by id in a fixed order and constructs the binding only if every one is found,
 * so an instance never holds a null view. The root itself is reachable twice, through getRoot and
 * through the layout field.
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

import com.rennonor.SchoolDiary.R;

public final class ObservationGridSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentMode;

  @NonNull
  public final TextView attachmentPosition;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RelativeLayout imageLayout1;

  @NonNull
  public final RelativeLayout imageLayout2;

  @NonNull
  public final RelativeLayout imageLayout3;

  /**
   * Refers to the same LinearLayout object as rootView; it is set by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView notiCount1;

  @NonNull
  public final TextView notiCount2;

  @NonNull
  public final TextView notiCount3;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind, which has already checked each of the fourteen
   * views it passes for null.
   */
  private ObservationGridSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentMode, @NonNull TextView attachmentPosition,
      @NonNull CardView cardView, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull RelativeLayout imageLayout1,
      @NonNull RelativeLayout imageLayout2, @NonNull RelativeLayout imageLayout3,
      @NonNull LinearLayout layout, @NonNull TextView notiCount1, @NonNull TextView notiCount2,
      @NonNull TextView notiCount3, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachmentMode = attachmentMode;
    this.attachmentPosition = attachmentPosition;
    this.cardView = cardView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageLayout1 = imageLayout1;
    this.imageLayout2 = imageLayout2;
    this.imageLayout3 = imageLayout3;
    this.layout = layout;
    this.notiCount1 = notiCount1;
    this.notiCount2 = notiCount2;
    this.notiCount3 = notiCount3;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObservationGridSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObservationGridSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the parent only supplies layout params and the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.observation_grid_single, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObservationGridSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first null, so when several views are
    // missing only the earliest in this order is named; for example, if both image2 and text are
    // absent, the message names image2.
    missingId: {
      id = R.id.attachmentMode;
      TextView attachmentMode = ViewBindings.findChildViewById(rootView, id);
      if (attachmentMode == null) {
        break missingId;
      }

      id = R.id.attachmentPosition;
      TextView attachmentPosition = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPosition == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.imageLayout1;
      RelativeLayout imageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout1 == null) {
        break missingId;
      }

      id = R.id.imageLayout2;
      RelativeLayout imageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout2 == null) {
        break missingId;
      }

      id = R.id.imageLayout3;
      RelativeLayout imageLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout3 == null) {
        break missingId;
      }

      // layout is the root itself, so it is cast here instead of searched for among descendants.
      // If the root is not a LinearLayout this cast throws ClassCastException before the notiCount
      // and text lookups run, so a missing view after this point is never reported in that case.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.notiCount1;
      TextView notiCount1 = ViewBindings.findChildViewById(rootView, id);
      if (notiCount1 == null) {
        break missingId;
      }

      id = R.id.notiCount2;
      TextView notiCount2 = ViewBindings.findChildViewById(rootView, id);
      if (notiCount2 == null) {
        break missingId;
      }

      id = R.id.notiCount3;
      TextView notiCount3 = ViewBindings.findChildViewById(rootView, id);
      if (notiCount3 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // layout and the first argument are the same object, passed once as the private root and
      // once as the public layout field.
      return new ObservationGridSingleBinding((LinearLayout) rootView, attachmentMode,
          attachmentPosition, cardView, image1, image2, image3, imageLayout1, imageLayout2,
          imageLayout3, layout, notiCount1, notiCount2, notiCount3, text);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
