/*
 * Binds the events_agenda_activity layout: a RelativeLayout root, seven children found by id, and
 * an eighth public field that is the root itself. Children include platform Buttons, a ListView, a
 * header RelativeLayout, a TextView, and com.rey.material FloatingActionButton and ProgressView
 * widgets. Both inflate overloads end in bind. bind verifies each id in order and builds the
 * binding only when all seven are present; otherwise it throws naming the first missing one.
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

import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class EventsAgendaActivityBinding implements ViewBinding {
  /**
   * The private field behind getRoot. It differs from the public rootview field only in letter
   * case, and bind gives both the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * Read from id create_event. A different widget class at that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton createEvent;

  @NonNull
  public final ListView listEvent;

  @NonNull
  public final RelativeLayout lyHeader;

  /**
   * A com.rey.material ProgressView, so the layout must declare that class at progressView for
   * bind to succeed.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot() return the
   * same instance.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvMonth;

  /**
   * rootView and rootview arrive as the same object from bind; the constructor keeps them in two
   * separate fields.
   */
  private EventsAgendaActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull FloatingActionButton createEvent,
      @NonNull ListView listEvent, @NonNull RelativeLayout lyHeader,
      @NonNull ProgressView progressView, @NonNull RelativeLayout rootview,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.createEvent = createEvent;
    this.listEvent = listEvent;
    this.lyHeader = lyHeader;
    this.progressView = progressView;
    this.rootview = rootview;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsAgendaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsAgendaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root. With attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.events_agenda_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsAgendaActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before testing for null, so id always names the view that caused a
    // break.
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

      id = R.id.create_event;
      FloatingActionButton createEvent = ViewBindings.findChildViewById(rootView, id);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.listEvent;
      ListView listEvent = ViewBindings.findChildViewById(rootView, id);
      if (listEvent == null) {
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

      // Cast from the root without a lookup. If the root is not a RelativeLayout, this throws
      // ClassCastException before tv_month is checked.
      RelativeLayout rootview = (RelativeLayout) rootView;

      // The layout id tv_month is bound to the field tvMonth.
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new EventsAgendaActivityBinding((RelativeLayout) rootView, btnNext, btnPrevious,
          createEvent, listEvent, lyHeader, progressView, rootview, tvMonth);
    }
    // Only reached after a break. The id is turned into its full resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
