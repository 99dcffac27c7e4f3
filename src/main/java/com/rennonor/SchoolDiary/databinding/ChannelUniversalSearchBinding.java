/*
 * Binds channel_universal_search, giving typed access to its toolbar, the TagsCompletionView
 * search field and the channel recycler view. Both inflate overloads end in bind. bind resolves
 * the three IDs in order and constructs the binding only when all are present, throwing otherwise.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.TagsCompletionView;

/**
 * Binds channel_universal_search. Every child is required; bind throws naming the first one missing.
 */
public final class ChannelUniversalSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  /**
   * Typed as TagsCompletionView, so the view with ID autocompleteTextview must be of that type or
   * a subclass. Otherwise the assignment from findChildViewById in bind throws ClassCastException.
   */
  public final TagsCompletionView autocompleteTextview;

  public final RecyclerView channelList;

  private ChannelUniversalSearchBinding(LinearLayout rootView, Toolbar toolbar, TagsCompletionView autocompleteTextview, RecyclerView channelList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.autocompleteTextview = autocompleteTextview;
    this.channelList = channelList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelUniversalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelUniversalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned for bind. Attaching to parent
    // happens after, and only with a non-null parent.
    View root = inflater.inflate(R.layout.channel_universal_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelUniversalSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error names the first missing view. A missing
    // toolbar is reported even if the other two are also absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.autocompleteTextview;
      TagsCompletionView autocompleteTextview = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextview == null) {
        break missingId;
      }

      id = R.id.channelList;
      RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ChannelUniversalSearchBinding((LinearLayout) rootView, toolbar, autocompleteTextview, channelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
