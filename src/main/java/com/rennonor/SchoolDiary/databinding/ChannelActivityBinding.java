/*
 * Binds the channel screen's layout. inflate builds channel_activity, and bind resolves nine
 * children by id; one of them is an included panel that is wrapped in its own binding object. The
 * result exposes the app bar, toolbar, tabs, view pager, three LinearLayout containers, a button
 * and the message panel as final public fields, with the RelativeLayout root available through
 * getRoot. Lookups run in a fixed order and stop at the first missing id, so a caller gets either
 * every reference or an exception naming the first absent view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rennonor.SchoolDiary.R;

public final class ChannelActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button createMessage;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyCompose;

  @NonNull
  public final LinearLayout lyRecord;

  /**
   * Holds a nested binding rather than a raw View, so the panel's own children are reached through
   * that binding's fields.
   */
  @NonNull
  public final TypeAndSendMessagePanelBinding lyTypeAndSend;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ChannelActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button createMessage,
      @NonNull LinearLayout lyBottom, @NonNull LinearLayout lyCompose,
      @NonNull LinearLayout lyRecord, @NonNull TypeAndSendMessagePanelBinding lyTypeAndSend,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.createMessage = createMessage;
    this.lyBottom = lyBottom;
    this.lyCompose = lyCompose;
    this.lyRecord = lyRecord;
    this.lyTypeAndSend = lyTypeAndSend;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root gets no parent-derived layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control and makes the call return the
    // inflated root rather than the parent. Attaching happens below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.channel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.createMessage;
      Button createMessage = ViewBindings.findChildViewById(rootView, id);
      if (createMessage == null) {
        break missingId;
      }

      id = R.id.lyBottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.lyCompose;
      LinearLayout lyCompose = ViewBindings.findChildViewById(rootView, id);
      if (lyCompose == null) {
        break missingId;
      }

      id = R.id.lyRecord;
      LinearLayout lyRecord = ViewBindings.findChildViewById(rootView, id);
      if (lyRecord == null) {
        break missingId;
      }

      id = R.id.lyTypeAndSend;
      // The included panel is first found as a plain View. The null check and the id in any error
      // therefore refer to the include's id in this layout, before the panel's contents are bound.
      View lyTypeAndSend = ViewBindings.findChildViewById(rootView, id);
      if (lyTypeAndSend == null) {
        break missingId;
      }
      // Binding the panel's children is delegated to TypeAndSendMessagePanelBinding.bind. Anything
      // that call throws propagates unchanged, bypassing this method's own missing-id handling.
      TypeAndSendMessagePanelBinding binding_lyTypeAndSend = TypeAndSendMessagePanelBinding.bind(lyTypeAndSend);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ChannelActivityBinding((RelativeLayout) rootView, appBarLayout, createMessage,
          lyBottom, lyCompose, lyRecord, binding_lyTypeAndSend, tabs, toolbar, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing toolbar is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
