/*
 * Wraps a view tree from the library_activity1 layout, whose root is a LinearLayout. It gives
 * typed access to the app bar, toolbar, search field and buttons, two ViewPager2 pagers, card
 * views, a progress view and several text views. The two inflate methods inflate detached and end
 * in bind, and bind can also be called on a root inflated elsewhere. bind looks up each child id
 * in a fixed order and builds the object only when all are present; otherwise it throws, naming
 * the first missing resource.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class LibraryActivity1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout, and every child
   * field's view lies beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * btnHistory and btnHistory1 use the com.rey.material Button. btnSearch below is the platform
   * android.widget.Button, written fully qualified because the imported short name Button is
   * already taken.
   */
  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnHistory1;

  @NonNull
  public final android.widget.Button btnSearch;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ViewPager2 issueViewpager;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final RelativeLayout relative2;

  @NonNull
  public final ViewPager2 reserveViewpager;

  @NonNull
  public final EditText searchBooks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtIssuedBook;

  @NonNull
  public final TextView txtNoIssuedBook;

  @NonNull
  public final TextView txtNoReservedBook;

  @NonNull
  public final TextView txtReservedBook;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private LibraryActivity1Binding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnHistory, @NonNull Button btnHistory1,
      @NonNull android.widget.Button btnSearch, @NonNull CardView cardView,
      @NonNull CardView cardView1, @NonNull CardView cardView3, @NonNull ViewPager2 issueViewpager,
      @NonNull LinearLayout layout1, @NonNull ProgressView progressView,
      @NonNull RelativeLayout relative1, @NonNull RelativeLayout relative2,
      @NonNull ViewPager2 reserveViewpager, @NonNull EditText searchBooks,
      @NonNull Toolbar toolbar, @NonNull TextView txtIssuedBook, @NonNull TextView txtNoIssuedBook,
      @NonNull TextView txtNoReservedBook, @NonNull TextView txtReservedBook) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnHistory = btnHistory;
    this.btnHistory1 = btnHistory1;
    this.btnSearch = btnSearch;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView3 = cardView3;
    this.issueViewpager = issueViewpager;
    this.layout1 = layout1;
    this.progressView = progressView;
    this.relative1 = relative1;
    this.relative2 = relative2;
    this.reserveViewpager = reserveViewpager;
    this.searchBooks = searchBooks;
    this.toolbar = toolbar;
    this.txtIssuedBook = txtIssuedBook;
    this.txtNoIssuedBook = txtNoIssuedBook;
    this.txtNoReservedBook = txtNoReservedBook;
    this.txtReservedBook = txtReservedBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root's layout_ attributes are not converted to
   * LayoutParams.
   */
  @NonNull
  public static LibraryActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always gets the layout's own root. When
    // attachToParent is true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.library_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so a break out of the labeled block leaves the
   * failing id for the message. For example, if R.id.progressView is absent, the nine lookups
   * before it succeed, the tenth returns null, and the exception names the progressView resource.
   */
  @NonNull
  public static LibraryActivity1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnHistory1;
      Button btnHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory1 == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      android.widget.Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Some ids use underscores and map to camel-case fields, for example card_view to cardView
      // and issue_viewpager to issueViewpager. Code that looks for a view by id must use the
      // underscore form.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.issue_viewpager;
      ViewPager2 issueViewpager = ViewBindings.findChildViewById(rootView, id);
      if (issueViewpager == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.relative2;
      RelativeLayout relative2 = ViewBindings.findChildViewById(rootView, id);
      if (relative2 == null) {
        break missingId;
      }

      id = R.id.reserve_viewpager;
      ViewPager2 reserveViewpager = ViewBindings.findChildViewById(rootView, id);
      if (reserveViewpager == null) {
        break missingId;
      }

      id = R.id.search_books;
      EditText searchBooks = ViewBindings.findChildViewById(rootView, id);
      if (searchBooks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtIssuedBook;
      TextView txtIssuedBook = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedBook == null) {
        break missingId;
      }

      id = R.id.txtNoIssuedBook;
      TextView txtNoIssuedBook = ViewBindings.findChildViewById(rootView, id);
      if (txtNoIssuedBook == null) {
        break missingId;
      }

      id = R.id.txtNoReservedBook;
      TextView txtNoReservedBook = ViewBindings.findChildViewById(rootView, id);
      if (txtNoReservedBook == null) {
        break missingId;
      }

      id = R.id.txtReservedBook;
      TextView txtReservedBook = ViewBindings.findChildViewById(rootView, id);
      if (txtReservedBook == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout here, so a root
      // of any other type throws ClassCastException only after all the children were found.
      return new LibraryActivity1Binding((LinearLayout) rootView, appBarLayout, btnHistory,
          btnHistory1, btnSearch, cardView, cardView1, cardView3, issueViewpager, layout1,
          progressView, relative1, relative2, reserveViewpager, searchBooks, toolbar, txtIssuedBook,
          txtNoIssuedBook, txtNoReservedBook, txtReservedBook);
    }
    // getResourceName turns the stored id into its full resource name for the message. Binding
    // ends in a NullPointerException rather than producing an object with missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
