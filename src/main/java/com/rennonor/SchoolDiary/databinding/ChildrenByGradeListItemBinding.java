/*
 * Binds the children_by_grade_list_item layout, a RelativeLayout root holding an image, a
 * container, three TextViews and a plain View. inflate builds the tree, optionally adds it to the
 * parent, and calls bind. bind looks up five ids in order and reuses the root for lyRoot. It
 * throws a NullPointerException naming the first absent id, or returns a binding whose fields are
 * all non-null.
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

public final class ChildrenByGradeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llFirst;

  /**
   * Holds the same object as the private root, exposed as a public field. The layout root carries
   * an id that bind does not search for.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView tvImgProfile;

  /**
   * Typed as plain View, so only the presence of the id is checked, not the widget class.
   */
  @NonNull
  public final View view;

  /**
   * Private; reached only from bind once every lookup has succeeded. rootView and lyRoot receive
   * the same object.
   */
  private ChildrenByGradeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProfile, @NonNull LinearLayout llFirst,
      @NonNull RelativeLayout lyRoot, @NonNull TextView textName, @NonNull TextView textRole,
      @NonNull TextView tvImgProfile, @NonNull View view) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.llFirst = llFirst;
    this.lyRoot = lyRoot;
    this.textName = textName;
    this.textRole = textRole;
    this.tvImgProfile = tvImgProfile;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenByGradeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildrenByGradeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the item view itself; attaching, when requested,
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.children_by_grade_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildrenByGradeListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Failed lookups break out of this block to the error path; success returns from inside it.
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of an id search, so this step cannot fail the
      // missing-view check. A root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      // Lookup order sets which id is reported: with both textName and view absent, the message
      // names textName.
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textRole;
      TextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.tvImgProfile;
      TextView tvImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvImgProfile == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ChildrenByGradeListItemBinding((RelativeLayout) rootView, imgProfile, llFirst,
          lyRoot, textName, textRole, tvImgProfile, view);
    }
    // Yields text such as "<package>:id/tvImgProfile" for the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
