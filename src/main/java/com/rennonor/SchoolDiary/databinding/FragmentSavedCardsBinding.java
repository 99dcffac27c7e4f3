/*
 * Wraps the views of the fragment_saved_cards layout in one object. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up the TextView and the RecyclerView by
 * id and returns a binding only if both exist. Callers reach the widgets through the public fields
 * and place getRoot() wherever the tree belongs.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class FragmentSavedCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noSavedAccTextViewId;

  @NonNull
  public final RecyclerView recyclerViewSavedOptions;

  /**
   * Private, so every instance comes from bind after both child lookups have succeeded, which
   * keeps the public fields non-null.
   */
  private FragmentSavedCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noSavedAccTextViewId, @NonNull RecyclerView recyclerViewSavedOptions) {
    this.rootView = rootView;
    this.noSavedAccTextViewId = noSavedAccTextViewId;
    this.recyclerViewSavedOptions = recyclerViewSavedOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is done separately below. Parent must therefore be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_saved_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedCardsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.noSavedAccTextViewId;
      TextView noSavedAccTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (noSavedAccTextViewId == null) {
        break missingId;
      }

      id = R.id.recycler_view_saved_options;
      RecyclerView recyclerViewSavedOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSavedOptions == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSavedCardsBinding((RelativeLayout) rootView, noSavedAccTextViewId,
          recyclerViewSavedOptions);
    }
    // Example: with both views absent, id still holds R.id.noSavedAccTextViewId, the first one
    // checked, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
