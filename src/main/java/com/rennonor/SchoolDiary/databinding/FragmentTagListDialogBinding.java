/*
 * Binds the fragment_tag_list_dialog layout, whose ConstraintLayout root must hold seven children:
 * two MaterialButtons, a RecyclerView, a TextView, a RelativeLayout and two plain View dividers.
 * inflate builds the tree from the layout and passes its root to bind, which collects the
 * children. A binding exists only when every lookup succeeded; otherwise bind throws, naming the
 * first absent id. Both inflate overloads end in bind, so a change to the checks applies to every
 * path.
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
import com.rennonor.SchoolDiary.R;

public final class FragmentTagListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton newTagButton;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final View titleDivider;

  /**
   * Argument order must match the field order. The two MaterialButtons share a type, as do the two
   * Views, so a swap here would compile and silently bind the wrong widget.
   */
  private FragmentTagListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull View footerDivider,
      @NonNull RecyclerView list, @NonNull MaterialButton newTagButton,
      @NonNull TextView noDataText, @NonNull RelativeLayout titleContainer,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.footerDivider = footerDivider;
    this.list = list;
    this.newTagButton = newTagButton;
    this.noDataText = noDataText;
    this.titleContainer = titleContainer;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout parameters. When
    // attachToParent is true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Lookups run in the order listed, so with several views absent the exception names the
      // earliest. For example, with list and titleDivider both missing, it reports list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.newTagButton;
      MaterialButton newTagButton = ViewBindings.findChildViewById(rootView, id);
      if (newTagButton == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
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

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTagListDialogBinding((ConstraintLayout) rootView, applyButton,
          footerDivider, list, newTagButton, noDataText, titleContainer, titleDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
