/*
 * Binds bottom_child_list, a RelativeLayout root holding one required ListView, to the childList
 * field. inflate creates the tree and calls bind, which finds the ListView by id and throws
 * NullPointerException with the resource name when it is missing.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class BottomChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView childList;

  private BottomChildListBinding(@NonNull RelativeLayout rootView, @NonNull ListView childList) {
    this.rootView = rootView;
    this.childList = childList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, only layout params come from it, unless the flag asks for addView. A true flag
   * with a null parent throws.
   */
  @NonNull
  public static BottomChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChildListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the exception can name the missing view.
    int id;
    missingId: {
      // The resource entry is child_list, with an underscore, while the field is childList.
      id = R.id.child_list;
      ListView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new BottomChildListBinding((RelativeLayout) rootView, childList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
