/*
 * Wraps fragment_cartcustomizekitlistitem_list_dialog, a ConstraintLayout with two
 * MaterialButtons, a RecyclerView, a ProgressView and title views, in one binding object. inflate
 * builds the tree and passes it to bind, which resolves each child by id in field order. Only when
 * all are found does bind call the private constructor; otherwise it throws a NullPointerException
 * naming the first missing id. The binding keeps no other state, so listeners and adapters are set
 * by the caller through the public fields.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class FragmentCartcustomizekitlistitemListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton; a view of another class under R.id.cancelButton makes the assignment
   * in bind throw ClassCastException rather than take the missing-id path.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final View titleDivider;

  private FragmentCartcustomizekitlistitemListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull RecyclerView list, @NonNull ProgressView progressView, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.list = list;
    this.progressView = progressView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartcustomizekitlistitemListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartcustomizekitlistitemListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cartcustomizekitlistitem_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartcustomizekitlistitemListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // cancelButton is looked up first, so with both buttons absent the message names
      // cancelButton, not doneButton.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentCartcustomizekitlistitemListDialogBinding((ConstraintLayout) rootView,
          cancelButton, doneButton, list, progressView, title, titleContainer, titleDivider);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message ends in,
    // for example, id/doneButton rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
