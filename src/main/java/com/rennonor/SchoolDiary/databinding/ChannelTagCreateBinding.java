/*
 * Binds channel_tag_create, a LinearLayout holding an EditText for the tag name and a save button.
 * inflate creates the layout and passes it to bind. bind finds entertagName and then btnSave, and
 * throws NullPointerException naming whichever is missing first.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennonor.SchoolDiary.R;

/**
 * Binds channel_tag_create. Every child is required; bind throws naming the first one missing.
 */
public final class ChannelTagCreateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText entertagName;

  public final Button btnSave;

  private ChannelTagCreateBinding(LinearLayout rootView, EditText entertagName, Button btnSave) {
    this.rootView = rootView;
    this.entertagName = entertagName;
    this.btnSave = btnSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTagCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root is what bind gets. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.channel_tag_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelTagCreateBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only entertagName is named, since its lookup runs first.
    missingId: {
      id = R.id.entertagName;
      EditText entertagName = ViewBindings.findChildViewById(rootView, id);
      if (entertagName == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ChannelTagCreateBinding((LinearLayout) rootView, entertagName, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
