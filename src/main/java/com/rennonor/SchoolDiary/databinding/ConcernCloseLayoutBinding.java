/*
 * Keeps typed references to the views of concern_close_layout, whose root must be a CardView and
 * which holds a title, yes and no text views and two plain views, viewOne and viewTwo. inflate
 * builds the tree and passes it to bind, which resolves the five children by id and creates the
 * binding only if all are present.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ConcernCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final TextView yesText;

  private ConcernCloseLayoutBinding(@NonNull CardView rootView, @NonNull TextView noText,
      @NonNull TextView txtTitle, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull TextView yesText) {
    this.rootView = rootView;
    this.noText = noText;
    this.txtTitle = txtTitle;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcernCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcernCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-based layout params and
    // returns the root; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.concern_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcernCloseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the constructor, and id still names that view; if
    // both no_text and yes_text are absent, no_text is reported because it is checked first.
    missingId: {
      id = R.id.no_text;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.yes_text;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // All five children were found; the root must be a CardView or this cast throws
      // ClassCastException.
      return new ConcernCloseLayoutBinding((CardView) rootView, noText, txtTitle, viewOne, viewTwo,
          yesText);
    }
    // Every missing view ends here as a NullPointerException whose message carries the resource
    // name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
