/*
 * Wraps the message-creation screen's view tree. It exposes the app bar, toolbar, tabs, view
 * pager, bottom layouts, the create button, and a nested binding for an included type-and-send
 * panel. The inflate overloads turn the channel_msg_create_activity layout into views and pass the
 * tree to bind. bind resolves nine children in order and throws, naming the first missing id. For
 * the included panel it wraps the found view in that panel's own binding before the remaining
 * lookups continue.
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

public final class ChannelMsgCreateActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Platform android.widget.Button, unlike the com.rey.material buttons used by the list-row
   * bindings.
   */
  @NonNull
  public final Button createMessage;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyCompose;

  @NonNull
  public final LinearLayout lyRecord;

  /**
   * Holds a nested binding object rather than a View, so the panel's children are reached through
   * its fields.
   */
  @NonNull
  public final TypeAndSendMessagePanelBinding lyTypeAndSend;

  @NonNull
  public final TabLayout tabs;

  /**
   * The appcompat Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ChannelMsgCreateActivityBinding(@NonNull RelativeLayout rootView,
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
  public static ChannelMsgCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMsgCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to the parent, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.channel_msg_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMsgCreateActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still naming it. Example: if tabs is
    // missing, the first six lookups and the panel bind complete, and the exception names
    // R.id.tabs.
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
      // Looked up as a plain View because only the included panel's own binding knows its inner
      // types.
      View lyTypeAndSend = ViewBindings.findChildViewById(rootView, id);
      if (lyTypeAndSend == null) {
        break missingId;
      }
      // The panel is bound as soon as its view is found, before tabs, toolbar and viewPager are
      // checked, and the break path below never sees a failure from this call.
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

      // Receives the nested binding, not the raw lyTypeAndSend view, in the panel's position.
      return new ChannelMsgCreateActivityBinding((RelativeLayout) rootView, appBarLayout,
          createMessage, lyBottom, lyCompose, lyRecord, binding_lyTypeAndSend, tabs, toolbar,
          viewPager);
    }
    // Reached only after a break, so id holds the missing view's id when it is converted to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
