/*
 * Binds recipients_list_activity: a back button, a ListView of recipients, a header RelativeLayout
 * and header text, all under a RelativeLayout root. inflate creates the tree and defers to bind.
 * bind requires all four ids and throws a NullPointerException naming the first absent one, in the
 * order btnBack, listRecipients, lyHeader, txtHeader.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Instances exist only through bind, so all four view fields are non-null.
 */
public final class RecipientsListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ListView listRecipients;

  /**
   * A RelativeLayout found by id, kept apart from the root field even though both share a type.
   */
  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final TextView txtHeader;

  private RecipientsListActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull ListView listRecipients, @NonNull RelativeLayout lyHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listRecipients = listRecipients;
    this.lyHeader = lyHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent at once, so parent must then be non-null.
   */
  @NonNull
  public static RecipientsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipients_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsListActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listRecipients;
      ListView listRecipients = ViewBindings.findChildViewById(rootView, id);
      if (listRecipients == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all
      // lookups have passed.
      return new RecipientsListActivityBinding((RelativeLayout) rootView, btnBack, listRecipients,
          lyHeader, txtHeader);
    }
    // For example, a layout lacking both lyHeader and txtHeader gives a message ending in
    // id/lyHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
