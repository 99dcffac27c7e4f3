/*
 * Wraps the profile_adapter layout so callers reach its views through typed fields instead of
 * searching for them each time. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated view straight to bind. bind
 * resolves each child once and either returns a binding with every field set or throws, and the
 * object then only holds these references.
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

public final class ProfileAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final LinearLayout lyShadeContainer;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textName;

  private ProfileAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imgDisplay,
      @NonNull LinearLayout lyShadeContainer, @NonNull TextView textDetail,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imgDisplay = imgDisplay;
    this.lyShadeContainer = lyShadeContainer;
    this.textDetail = textDetail;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to derive layout params from, and false keeps the
    // new view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. The view is added afterwards only when attachToParent is true, and a null parent
    // then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves id naming the first
    // absent view in lookup order. If textDetail and textName were both absent, the message would
    // name textDetail.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of a missing-view error.
      RelativeLayout imageLayout = (RelativeLayout) rootView;

      id = R.id.imgDisplay;
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.lyShadeContainer;
      LinearLayout lyShadeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyShadeContainer == null) {
        break missingId;
      }

      id = R.id.textDetail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ProfileAdapterBinding((RelativeLayout) rootView, imageLayout, imgDisplay,
          lyShadeContainer, textDetail, textName);
    }
    // Java keeps labels and local variables in separate namespaces, so this String and the block
    // label can share a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
