/*
 * Binds the activity_fullscreen_view layout, exposing three ImageButtons, three TextViews, a
 * RelativeLayout and an SdViewPager under a RelativeLayout root. inflate builds the tree from the
 * resource and passes it to bind, which resolves all eight children by ID. The object is built
 * only when every lookup succeeds, so no field of a returned binding is null, and each reference
 * is final.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.SdViewPager;

public final class ActivityFullscreenViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final SdViewPager pager;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPicName;

  @NonNull
  public final TextView txtPicNumber;

  /**
   * Takes the children in the order bind resolves them; bind is its only caller.
   */
  private ActivityFullscreenViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnForward, @NonNull ImageButton btnShare,
      @NonNull RelativeLayout lyHeader, @NonNull SdViewPager pager, @NonNull TextView txtHeader,
      @NonNull TextView txtPicName, @NonNull TextView txtPicNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnShare = btnShare;
    this.lyHeader = lyHeader;
    this.pager = pager;
    this.txtHeader = txtHeader;
    this.txtPicName = txtPicName;
    this.txtPicNumber = txtPicNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; parent only supplies layout
    // params and must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_fullscreen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in alphabetical order of field name, so if btnShare and txtHeader are both absent,
   * the exception names btnShare.
   */
  @NonNull
  public static ActivityFullscreenViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.pager;
      // If the view with this ID is not an SdViewPager, this assignment throws ClassCastException
      // instead of reaching the missing-ID path.
      SdViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPicName;
      TextView txtPicName = ViewBindings.findChildViewById(rootView, id);
      if (txtPicName == null) {
        break missingId;
      }

      id = R.id.txtPicNumber;
      TextView txtPicNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPicNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityFullscreenViewBinding((RelativeLayout) rootView, btnBack, btnForward,
          btnShare, lyHeader, pager, txtHeader, txtPicName, txtPicNumber);
    }
    // getResourceName gives the ID's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
