/*
 * Binds the questions_list_item_title layout, a LinearLayout root with TextViews title and
 * totalMarks. inflate creates the tree and calls bind, which finds both children, title first. It
 * returns them with the root, or throws a NullPointerException naming the first absent id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class QuestionsListItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalMarks;

  private QuestionsListItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView totalMarks) {
    this.rootView = rootView;
    this.title = title;
    this.totalMarks = totalMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the layout root, not parent; parent must be non-null when
    // attachToParent is true, since it receives addView.
    View root = inflater.inflate(R.layout.questions_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsListItemTitleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      // title is checked first, so it is the one named when both children are missing.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalMarks;
      TextView totalMarks = ViewBindings.findChildViewById(rootView, id);
      if (totalMarks == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // appears here as ClassCastException.
      return new QuestionsListItemTitleBinding((LinearLayout) rootView, title, totalMarks);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
