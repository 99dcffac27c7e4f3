/*
 * Binds the publish_observation_activity1 layout, whose root is a ScrollView, to 22 typed fields.
 * The fields cover an app bar, a toolbar, a ViewPager, a CirclePageIndicator, progress widgets,
 * text views, layout containers and an edit button. Both inflate overloads end in bind, which
 * resolves the children once in a fixed order and either returns a binding with all fields set or
 * throws, so no partly filled binding reaches a caller. The returned object keeps no state beyond
 * these references.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class PublishObservationActivity1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is the Button class from com.rey.material.widget, not android.widget.Button, so code that
   * casts or assigns it must use that library's type.
   */
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTag;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout elLayout;

  @NonNull
  public final TextView elText;

  @NonNull
  public final RelativeLayout loLayout;

  @NonNull
  public final TextView loText;

  @NonNull
  public final RelativeLayout outerRL;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout relativeImageView;

  /**
   * root and root1 are inner LinearLayouts found by id. The binding's own root is rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout root1;

  /**
   * Same instance as rootView: bind fills it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StateProgressBar stateProgress;

  @NonNull
  public final TextView subHeading1;

  @NonNull
  public final TextView subHeading2;

  @NonNull
  public final CirclePageIndicator titles;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances only come from bind, which passes it a view for every
   * parameter only after each lookup has returned non-null.
   */
  private PublishObservationActivity1Binding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnEdit,
      @NonNull RelativeLayout buttonLayout, @NonNull RelativeLayout descriptionLayout,
      @NonNull TextView descriptionTag, @NonNull TextView descriptionText,
      @NonNull RelativeLayout elLayout, @NonNull TextView elText,
      @NonNull RelativeLayout loLayout, @NonNull TextView loText,
      @NonNull RelativeLayout outerRL, @NonNull ViewPager pager,
      @NonNull ProgressView progressView, @NonNull RelativeLayout relativeImageView,
      @NonNull LinearLayout root, @NonNull LinearLayout root1, @NonNull ScrollView scrollView,
      @NonNull StateProgressBar stateProgress, @NonNull TextView subHeading1,
      @NonNull TextView subHeading2, @NonNull CirclePageIndicator titles,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnEdit = btnEdit;
    this.buttonLayout = buttonLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTag = descriptionTag;
    this.descriptionText = descriptionText;
    this.elLayout = elLayout;
    this.elText = elText;
    this.loLayout = loLayout;
    this.loText = loText;
    this.outerRL = outerRL;
    this.pager = pager;
    this.progressView = progressView;
    this.relativeImageView = relativeImageView;
    this.root = root;
    this.root1 = root1;
    this.scrollView = scrollView;
    this.stateProgress = stateProgress;
    this.subHeading1 = subHeading1;
    this.subHeading2 = subHeading2;
    this.titles = titles;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishObservationActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishObservationActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root and not the parent.
    // Attaching is done by hand, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.publish_observation_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishObservationActivity1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so on the first null result the break leaves that
    // view's id for the error path below. Only the first absent view in this order is reported,
    // even when several are missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches. Its result is assigned to the declared widget type, so a view with the right id
      // but a different class throws ClassCastException at the assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTag;
      TextView descriptionTag = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTag == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.elLayout;
      RelativeLayout elLayout = ViewBindings.findChildViewById(rootView, id);
      if (elLayout == null) {
        break missingId;
      }

      id = R.id.elText;
      TextView elText = ViewBindings.findChildViewById(rootView, id);
      if (elText == null) {
        break missingId;
      }

      id = R.id.loLayout;
      RelativeLayout loLayout = ViewBindings.findChildViewById(rootView, id);
      if (loLayout == null) {
        break missingId;
      }

      id = R.id.loText;
      TextView loText = ViewBindings.findChildViewById(rootView, id);
      if (loText == null) {
        break missingId;
      }

      id = R.id.outerRL;
      RelativeLayout outerRL = ViewBindings.findChildViewById(rootView, id);
      if (outerRL == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.relativeImageView;
      RelativeLayout relativeImageView = ViewBindings.findChildViewById(rootView, id);
      if (relativeImageView == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ScrollView throws
      // ClassCastException only after the sixteen lookups above have succeeded. On such a root, a
      // missing appBarLayout is reported as a missing view instead.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.stateProgress;
      StateProgressBar stateProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateProgress == null) {
        break missingId;
      }

      id = R.id.subHeading1;
      TextView subHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (subHeading1 == null) {
        break missingId;
      }

      id = R.id.subHeading2;
      TextView subHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (subHeading2 == null) {
        break missingId;
      }

      id = R.id.titles;
      CirclePageIndicator titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are positional and follow the private constructor's order, with the root passed
      // twice, as rootView and as scrollView. Adding or reordering a field means changing the
      // constructor and this call together.
      return new PublishObservationActivity1Binding((ScrollView) rootView, appBarLayout, btnEdit,
          buttonLayout, descriptionLayout, descriptionTag, descriptionText, elLayout, elText,
          loLayout, loText, outerRL, pager, progressView, relativeImageView, root, root1,
          scrollView, stateProgress, subHeading1, subHeading2, titles, toolbar);
    }
    // getResourceName turns the numeric id back into its resource name so the message says which
    // view the layout lacks. The failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
