/*
 * Binds book_information_activity, a LinearLayout root with nineteen required children, mostly
 * TextViews plus an AppBarLayout, a Toolbar and a ProgressView, to typed public fields. inflate
 * turns the layout resource into a view tree and passes it to bind. bind searches for every child
 * in alphabetical order of field name, and the constructor takes them in that same order after the
 * root. If a child is missing, bind throws with that child's resource name. If all are present, it
 * returns a binding whose fields are all non-null and whose getRoot gives back the LinearLayout.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class BookInformationActivityBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots in the neighboring bindings, this root is a LinearLayout, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView authorValue;

  /**
   * dateOfPublication and placeOfPublication drop the Value suffix the other value fields carry,
   * but each still maps to a resource id of exactly that name.
   */
  @NonNull
  public final TextView dateOfPublication;

  @NonNull
  public final TextView isbnValue;

  @NonNull
  public final TextView pagesValue;

  @NonNull
  public final TextView placeOfPublication;

  /**
   * The ProgressView is required like every other child, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView publisherValue;

  @NonNull
  public final TextView titleValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtDateOfPublication;

  @NonNull
  public final TextView txtIsbn;

  @NonNull
  public final TextView txtPages;

  @NonNull
  public final TextView txtPlaceOfPublication;

  @NonNull
  public final TextView txtPublisher;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView typeValue;

  /**
   * The parameter order follows the lookup order in bind, which is alphabetical, so a new view has
   * to be added to both in the matching position.
   */
  private BookInformationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView authorValue,
      @NonNull TextView dateOfPublication, @NonNull TextView isbnValue,
      @NonNull TextView pagesValue, @NonNull TextView placeOfPublication,
      @NonNull ProgressView progressView, @NonNull TextView publisherValue,
      @NonNull TextView titleValue, @NonNull Toolbar toolbar, @NonNull TextView txtAuthor,
      @NonNull TextView txtDateOfPublication, @NonNull TextView txtIsbn,
      @NonNull TextView txtPages, @NonNull TextView txtPlaceOfPublication,
      @NonNull TextView txtPublisher, @NonNull TextView txtTitle, @NonNull TextView txtType,
      @NonNull TextView typeValue) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authorValue = authorValue;
    this.dateOfPublication = dateOfPublication;
    this.isbnValue = isbnValue;
    this.pagesValue = pagesValue;
    this.placeOfPublication = placeOfPublication;
    this.progressView = progressView;
    this.publisherValue = publisherValue;
    this.titleValue = titleValue;
    this.toolbar = toolbar;
    this.txtAuthor = txtAuthor;
    this.txtDateOfPublication = txtDateOfPublication;
    this.txtIsbn = txtIsbn;
    this.txtPages = txtPages;
    this.txtPlaceOfPublication = txtPlaceOfPublication;
    this.txtPublisher = txtPublisher;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInformationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a root that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookInformationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's LinearLayout rather
    // than the parent, whatever the flag says.
    View root = inflater.inflate(R.layout.book_information_activity, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookInformationActivityBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the exception can name the missing view.
    int id;
    // Nineteen lookups share one exit. Each null result breaks out to the throw below, and id
    // still holds that lookup's resource id.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the declared type. An id that
      // exists on a view of another class throws ClassCastException rather than returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.authorValue;
      TextView authorValue = ViewBindings.findChildViewById(rootView, id);
      if (authorValue == null) {
        break missingId;
      }

      id = R.id.dateOfPublication;
      TextView dateOfPublication = ViewBindings.findChildViewById(rootView, id);
      if (dateOfPublication == null) {
        break missingId;
      }

      id = R.id.isbnValue;
      TextView isbnValue = ViewBindings.findChildViewById(rootView, id);
      if (isbnValue == null) {
        break missingId;
      }

      id = R.id.pagesValue;
      TextView pagesValue = ViewBindings.findChildViewById(rootView, id);
      if (pagesValue == null) {
        break missingId;
      }

      id = R.id.placeOfPublication;
      TextView placeOfPublication = ViewBindings.findChildViewById(rootView, id);
      if (placeOfPublication == null) {
        break missingId;
      }

      // From here the lookups reach ids the rest of the tree needs. The check order matters only
      // for which id the message names, and the first absent one wins.
      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.publisherValue;
      TextView publisherValue = ViewBindings.findChildViewById(rootView, id);
      if (publisherValue == null) {
        break missingId;
      }

      id = R.id.titleValue;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The txt-prefixed views are looked up after all the non-prefixed ones, because capital
      // letters sort after lowercase letters in this order. If titleValue and txtTitle are both
      // absent, titleValue is the one reported.
      id = R.id.txtAuthor;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtDateOfPublication;
      TextView txtDateOfPublication = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOfPublication == null) {
        break missingId;
      }

      id = R.id.txtIsbn;
      TextView txtIsbn = ViewBindings.findChildViewById(rootView, id);
      if (txtIsbn == null) {
        break missingId;
      }

      id = R.id.txtPages;
      TextView txtPages = ViewBindings.findChildViewById(rootView, id);
      if (txtPages == null) {
        break missingId;
      }

      id = R.id.txtPlaceOfPublication;
      TextView txtPlaceOfPublication = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceOfPublication == null) {
        break missingId;
      }

      id = R.id.txtPublisher;
      TextView txtPublisher = ViewBindings.findChildViewById(rootView, id);
      if (txtPublisher == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.typeValue;
      TextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      // This line runs only when every lookup found a view. The LinearLayout cast fails with
      // ClassCastException if the layout root has another type.
      return new BookInformationActivityBinding((LinearLayout) rootView, appBarLayout, authorValue,
          dateOfPublication, isbnValue, pagesValue, placeOfPublication, progressView,
          publisherValue, titleValue, toolbar, txtAuthor, txtDateOfPublication, txtIsbn, txtPages,
          txtPlaceOfPublication, txtPublisher, txtTitle, txtType, typeValue);
    }
    // getResourceName gives the id's full resource name for the message. The exception type stays
    // NullPointerException so that it matches the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
