/*
 * Holds references to five views of an image preview layout rooted at a relative layout. Inflating
 * goes through bind, which searches for each id in declaration order and throws naming the first
 * one it cannot find, so a holder exists only when every view is present.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.R;

public final class ImagepreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final GridView gallery;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlGrid;

  @NonNull
  public final TextView textNote;

  private ImagepreviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull GridView gallery, @NonNull ViewPager pager, @NonNull RelativeLayout rlGrid,
      @NonNull TextView textNote) {
    this.rootView = rootView;
    this.editText = editText;
    this.gallery = gallery;
    this.pager = pager;
    this.rlGrid = rlGrid;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step; when attachToParent is true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.imagepreview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepreviewLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gallery;
      GridView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlGrid;
      RelativeLayout rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      id = R.id.textNote;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; other root types throw ClassCastException.
      return new ImagepreviewLayoutBinding((RelativeLayout) rootView, editText, gallery, pager,
          rlGrid, textNote);
    }
    // id is still the id of the lookup that failed; for example, with pager and textNote both
    // absent, the break happens at pager and the message names pager, since editText and gallery
    // were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
