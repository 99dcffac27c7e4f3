/*
 * Holds the views of one incident list item rooted at a card, with the card also exposed as
 * container, and several nested layouts and text views found beneath it. Both inflate overloads
 * route through bind, which resolves the views in declaration order and throws naming the first
 * missing id, so the caller gets either a complete holder or an exception.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class IncidentListAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root; bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtYear;

  /**
   * Private; bind calls it only after every view has been found.
   */
  private IncidentListAdapterBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layout1, @NonNull TextView status,
      @NonNull TextView textDescription, @NonNull TextView txtDay, @NonNull TextView txtMonth,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.container = container;
    this.layout = layout;
    this.layout1 = layout1;
    this.status = status;
    this.textDescription = textDescription;
    this.txtDay = txtDay;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is detached and the card gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the parent only supplies layout parameters, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.incident_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentListAdapterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Taken from the root, so this one cannot be missing; a root that is not a CardView throws
      // ClassCastException before any lookup.
      CardView container = (CardView) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new IncidentListAdapterBinding((CardView) rootView, container, layout, layout1, status,
          textDescription, txtDay, txtMonth, txtYear);
    }
    // Only the first missing id is reported: if txtMonth and txtYear are both absent, the break
    // comes at txtMonth, so txtYear is never looked up and the message names txtMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
