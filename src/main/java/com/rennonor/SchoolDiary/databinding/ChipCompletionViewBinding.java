/*
 * Wraps the chip_completion_view layout, whose root is itself a Chip, so the one exposed view and
 * the root are the same object. Callers either inflate the layout through inflate, which ends in
 * bind, or pass an already inflated view straight to bind.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.rennonor.SchoolDiary.R;

public final class ChipCompletionViewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip tokenText;

  private ChipCompletionViewBinding(@NonNull Chip rootView, @NonNull Chip tokenText) {
    this.rootView = rootView;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipCompletionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipCompletionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attaching off lets the inflater build layout params from the parent and
    // return the root itself; attaching happens below, where a null parent makes addView throw.
    View root = inflater.inflate(R.layout.chip_completion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCompletionViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tokenText is the root; a non-Chip root makes this cast throw ClassCastException.
    Chip tokenText = (Chip) rootView;

    return new ChipCompletionViewBinding((Chip) rootView, tokenText);
  }
}
