/*
 * Gives typed, non-null references to the views of the library_activity layout, whose root is a
 * LinearLayout. A binding is built either by inflating the layout (inflate) or from a view tree
 * that already exists (bind), and both paths end in bind. bind looks up nineteen child ids in a
 * fixed order and constructs the object only when every one is found. Otherwise it throws a
 * NullPointerException that names the first id it could not find. Callers then use getRoot as the
 * view to display and read the public fields directly.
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

/**
 * Holds the root plus one final field per required child view; since the only constructor is
 * private and called only after bind has checked every lookup, no field is ever null on a built
 * instance.
 */
public final class LibraryActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is the imported com.rey.material Button, whereas btnSearch below is the platform Button,
   * which must be written fully qualified because the simple name Button is already taken by the
   * import.
   */
  @NonNull
  public final Button btnHistory;

  @NonNull
  public final android.widget.Button btnSearch;

  @NonNull
  public final CardView cardViewIssued;

  @NonNull
  public final CardView cardViewReserved;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final ViewPager2 issueViewpager;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout llLayout;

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
   * Only stores the references; all existence and type checks happen in bind before this is
   * reached.
   */
  private LibraryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnHistory,
      @NonNull android.widget.Button btnSearch, @NonNull CardView cardViewIssued,
      @NonNull CardView cardViewReserved, @NonNull CardView cardViewSearch,
      @NonNull ViewPager2 issueViewpager, @NonNull LinearLayout layout1,
      @NonNull LinearLayout llLayout, @NonNull ProgressView progressView,
      @NonNull RelativeLayout relative1, @NonNull RelativeLayout relative2,
      @NonNull ViewPager2 reserveViewpager, @NonNull EditText searchBooks,
      @NonNull Toolbar toolbar, @NonNull TextView txtIssuedBook, @NonNull TextView txtNoIssuedBook,
      @NonNull TextView txtNoReservedBook, @NonNull TextView txtReservedBook) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnHistory = btnHistory;
    this.btnSearch = btnSearch;
    this.cardViewIssued = cardViewIssued;
    this.cardViewReserved = cardViewReserved;
    this.cardViewSearch = cardViewSearch;
    this.issueViewpager = issueViewpager;
    this.layout1 = layout1;
    this.llLayout = llLayout;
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
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view stays detached until the caller adds it, for example as the activity content.
   */
  @NonNull
  public static LibraryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while the fixed false
    // keeps inflate returning the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.library_activity, parent, false);
    // Attaching is done by hand here; calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw below.
    missingId: {
      // Each id is assigned before its lookup, so the reported id is the first missing one in this
      // order; if both btnHistory and toolbar are absent, btnHistory is named.
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type, so a view with this id but another class fails with ClassCastException
      // rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      android.widget.Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_view_issued;
      CardView cardViewIssued = ViewBindings.findChildViewById(rootView, id);
      if (cardViewIssued == null) {
        break missingId;
      }

      id = R.id.card_view_reserved;
      CardView cardViewReserved = ViewBindings.findChildViewById(rootView, id);
      if (cardViewReserved == null) {
        break missingId;
      }

      id = R.id.card_view_search;
      CardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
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

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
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

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new LibraryActivityBinding((LinearLayout) rootView, appBarLayout, btnHistory,
          btnSearch, cardViewIssued, cardViewReserved, cardViewSearch, issueViewpager, layout1,
          llLayout, progressView, relative1, relative2, reserveViewpager, searchBooks, toolbar,
          txtIssuedBook, txtNoIssuedBook, txtNoReservedBook, txtReservedBook);
    }
    // getResourceName returns the full package:type/entry name, so a missing search_books yields a
    // message ending in id/search_books.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
