/*
 * Wraps the language dialog layout, giving typed access to its ten language radio buttons and its
 * header text. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated view straight to bind. bind resolves all eleven
 * child views by id before building the object, so a returned binding never holds a null child
 * reference. A layout lacking any of those views fails inside bind, not on first use. The root
 * view is kept privately and exposed only through getRoot.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class LanguageDialogBinding implements ViewBinding {
  /**
   * The layout's top view, the very object bind receives, cast to RelativeLayout and handed back
   * by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnEnglish;

  @NonNull
  public final RadioButton btnFrench;

  @NonNull
  public final RadioButton btnGerman;

  @NonNull
  public final RadioButton btnGujarati;

  @NonNull
  public final RadioButton btnHindi;

  @NonNull
  public final RadioButton btnMarathi;

  @NonNull
  public final RadioButton btnPortuguese;

  @NonNull
  public final RadioButton btnRussian;

  @NonNull
  public final RadioButton btnSpanish;

  @NonNull
  public final RadioButton btnVietnamese;

  @NonNull
  public final TextView headerText;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already been checked for null.
   */
  private LanguageDialogBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton btnEnglish,
      @NonNull RadioButton btnFrench, @NonNull RadioButton btnGerman,
      @NonNull RadioButton btnGujarati, @NonNull RadioButton btnHindi,
      @NonNull RadioButton btnMarathi, @NonNull RadioButton btnPortuguese,
      @NonNull RadioButton btnRussian, @NonNull RadioButton btnSpanish,
      @NonNull RadioButton btnVietnamese, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.btnEnglish = btnEnglish;
    this.btnFrench = btnFrench;
    this.btnGerman = btnGerman;
    this.btnGujarati = btnGujarati;
    this.btnHindi = btnHindi;
    this.btnMarathi = btnMarathi;
    this.btnPortuguese = btnPortuguese;
    this.btnRussian = btnRussian;
    this.btnSpanish = btnSpanish;
    this.btnVietnamese = btnVietnamese;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the returned view is the
    // inflated layout itself rather than the parent; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.language_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error code,
    // with id still holding the id that was just looked up.
    missingId: {
      id = R.id.btnEnglish;
      // A null result means no view under the root carries this id.
      RadioButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnFrench;
      RadioButton btnFrench = ViewBindings.findChildViewById(rootView, id);
      if (btnFrench == null) {
        break missingId;
      }

      id = R.id.btnGerman;
      RadioButton btnGerman = ViewBindings.findChildViewById(rootView, id);
      if (btnGerman == null) {
        break missingId;
      }

      id = R.id.btnGujarati;
      RadioButton btnGujarati = ViewBindings.findChildViewById(rootView, id);
      if (btnGujarati == null) {
        break missingId;
      }

      id = R.id.btnHindi;
      RadioButton btnHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnHindi == null) {
        break missingId;
      }

      id = R.id.btnMarathi;
      RadioButton btnMarathi = ViewBindings.findChildViewById(rootView, id);
      if (btnMarathi == null) {
        break missingId;
      }

      id = R.id.btnPortuguese;
      RadioButton btnPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (btnPortuguese == null) {
        break missingId;
      }

      id = R.id.btnRussian;
      RadioButton btnRussian = ViewBindings.findChildViewById(rootView, id);
      if (btnRussian == null) {
        break missingId;
      }

      id = R.id.btnSpanish;
      RadioButton btnSpanish = ViewBindings.findChildViewById(rootView, id);
      if (btnSpanish == null) {
        break missingId;
      }

      id = R.id.btnVietnamese;
      RadioButton btnVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (btnVietnamese == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout,
      // even when all eleven children were found.
      return new LanguageDialogBinding((RelativeLayout) rootView, btnEnglish, btnFrench, btnGerman,
          btnGujarati, btnHindi, btnMarathi, btnPortuguese, btnRussian, btnSpanish, btnVietnamese,
          headerText);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, if
    // btnEnglish and btnFrench resolve but btnGerman does not, id still holds R.id.btnGerman and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
