/*
 * Binds the channel_intentaction_list_activity layout. It exposes previous and next buttons, a
 * month label, a header container, a search EditText, a second search view, a floating search
 * button, a search container, a progress indicator, a ListView and a text label. inflate builds
 * the tree, and bind resolves these eleven children by id in a fixed order, storing them with the
 * RelativeLayout root in final public fields. The first absent id stops binding with an exception
 * that names it.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ChannelIntentactionListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final ListView listChild;

  @NonNull
  public final RelativeLayout lyHeader;

  /**
   * ProgressView and the FloatingActionButton below come from com.rey.material.widget, not from
   * the platform or Material Components classes.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final EditText searchBar;

  /**
   * Typed as View, unlike searchBar, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View searchBar1;

  @NonNull
  public final FloatingActionButton searchChild;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * The field name follows the resource id textNoBithday exactly, so references must use that
   * spelling.
   */
  @NonNull
  public final TextView textNoBithday;

  @NonNull
  public final TextView tvMonth;

  private ChannelIntentactionListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull ListView listChild,
      @NonNull RelativeLayout lyHeader, @NonNull ProgressView progressView,
      @NonNull EditText searchBar, @NonNull View searchBar1,
      @NonNull FloatingActionButton searchChild, @NonNull LinearLayout searchContainer,
      @NonNull TextView textNoBithday, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.listChild = listChild;
    this.lyHeader = lyHeader;
    this.progressView = progressView;
    this.searchBar = searchBar;
    this.searchBar1 = searchBar1;
    this.searchChild = searchChild;
    this.searchContainer = searchContainer;
    this.textNoBithday = textNoBithday;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelIntentactionListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelIntentactionListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself, which bind
    // needs. When attachToParent is true the root is added to parent afterwards, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.channel_intentaction_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelIntentactionListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches field order. For example, if searchBar1 and tvMonth are both absent,
    // the break at searchBar1 comes first and only that id is reported.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.listChild;
      ListView listChild = ViewBindings.findChildViewById(rootView, id);
      if (listChild == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBar1;
      View searchBar1 = ViewBindings.findChildViewById(rootView, id);
      if (searchBar1 == null) {
        break missingId;
      }

      id = R.id.searchChild;
      FloatingActionButton searchChild = ViewBindings.findChildViewById(rootView, id);
      if (searchChild == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.textNoBithday;
      TextView textNoBithday = ViewBindings.findChildViewById(rootView, id);
      if (textNoBithday == null) {
        break missingId;
      }

      // The id tv_month maps to the field tvMonth, so an error for this view reports tv_month.
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // All eleven children were found by this point. The cast requires the root element to be a
      // RelativeLayout.
      return new ChannelIntentactionListActivityBinding((RelativeLayout) rootView, btnNext,
          btnPrevious, listChild, lyHeader, progressView, searchBar, searchBar1, searchChild,
          searchContainer, textNoBithday, tvMonth);
    }
    // getResourceName converts the integer id into a readable name for the message. The exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
