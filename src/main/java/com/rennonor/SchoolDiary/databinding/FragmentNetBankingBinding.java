/*
 * Wraps the fragment_net_banking layout, a FrameLayout root with one required RecyclerView, so
 * callers reach the list without their own lookup. inflate builds the tree and passes it to bind,
 * which throws if the list is absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class FragmentNetBankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewNetbanking;

  private FragmentNetBankingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewNetbanking) {
    this.rootView = rootView;
    this.recyclerViewNetbanking = recyclerViewNetbanking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated root, not parent, is returned for bind. addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_net_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetBankingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single child the block has one exit: a null lookup breaks out with id still set to
    // R.id.recycler_view_netbanking for the message.
    missingId: {
      id = R.id.recycler_view_netbanking;
      RecyclerView recyclerViewNetbanking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNetbanking == null) {
        break missingId;
      }

      return new FragmentNetBankingBinding((FrameLayout) rootView, recyclerViewNetbanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
