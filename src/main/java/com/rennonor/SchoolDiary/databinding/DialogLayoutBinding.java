/*
 * Inflates or wraps the dialog_layout view tree and keeps typed references to its RecyclerView and
 * title TextView. A caller gets an instance from inflate, which builds the tree and hands it to
 * bind, or from bind directly on a tree that already exists. bind checks each required child and
 * throws if one is absent.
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

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mQuestionsNumRecyclerView;

  @NonNull
  public final TextView titleTxt;

  private DialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mQuestionsNumRecyclerView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.mQuestionsNumRecyclerView = mQuestionsNumRecyclerView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching, so the root
    // returned is the layout's own view and not parent. When attachToParent is true, parent must
    // be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mQuestionsNumRecyclerView;
      RecyclerView mQuestionsNumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mQuestionsNumRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new DialogLayoutBinding((RelativeLayout) rootView, mQuestionsNumRecyclerView,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
