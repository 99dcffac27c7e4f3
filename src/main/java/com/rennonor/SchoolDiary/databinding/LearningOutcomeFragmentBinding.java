/*
 * Binds the learning outcome fragment layout, a RelativeLayout root with a header TextView and a
 * RecyclerView. Both inflate overloads end in bind. bind looks up headerText and then
 * recyclerView, and either returns a binding with both set or throws a NullPointerException naming
 * the first id it could not find. Callers take the view tree from getRoot and reach the list
 * through recyclerView.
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

public final class LearningOutcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  private LearningOutcomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningOutcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningOutcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is always the layout's own root, never the
    // parent.
    View root = inflater.inflate(R.layout.learning_outcome_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningOutcomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the view passed to bind
      // has another type.
      return new LearningOutcomeFragmentBinding((RelativeLayout) rootView, headerText, recyclerView);
    }
    // Example: if headerText resolves but recyclerView does not, id is R.id.recyclerView here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
