/*
 * Turns the fragment_atachment_options layout into one object that holds a typed reference to each
 * required child view, so callers read fields instead of searching the tree themselves. Control
 * runs from inflate to bind to the private constructor. inflate builds the view tree. bind then
 * looks up every child by id in a fixed order, and either passes them all to the constructor or
 * throws naming the first id it could not find. The object keeps no state beyond the root and
 * these final references.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Instances come only from inflate or bind, because the constructor is private; each reference is
 * set once, so a binding always describes the tree it was built from.
 */
public final class FragmentAtachmentOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout before storing it here, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null once an instance exists, since bind throws before reaching the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final ImageView docIcon1;

  @NonNull
  public final RelativeLayout docLayout;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final TextView docTitle1;

  @NonNull
  public final RelativeLayout galleryLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final TextView imageTextView;

  @NonNull
  public final ImageView pdfIcon;

  @NonNull
  public final RelativeLayout pdfLayout;

  @NonNull
  public final TextView pdfTitle;

  @NonNull
  public final ImageView recordAudioIcon;

  @NonNull
  public final RelativeLayout recordAudioLayout;

  @NonNull
  public final TextView recordAudioTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Stores the references as given without checking them; bind is its only caller and has already
   * rejected every null.
   */
  private FragmentAtachmentOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioIcon, @NonNull RelativeLayout audioLayout,
      @NonNull TextView audioTitle, @NonNull RelativeLayout cameraLayout,
      @NonNull TextView cancelButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView docIcon, @NonNull ImageView docIcon1, @NonNull RelativeLayout docLayout,
      @NonNull TextView docTitle, @NonNull TextView docTitle1, @NonNull RelativeLayout galleryLayout,
      @NonNull ImageView imageIcon, @NonNull ImageView imageIcon1, @NonNull TextView imageTextView,
      @NonNull ImageView pdfIcon, @NonNull RelativeLayout pdfLayout, @NonNull TextView pdfTitle,
      @NonNull ImageView recordAudioIcon, @NonNull RelativeLayout recordAudioLayout,
      @NonNull TextView recordAudioTitle, @NonNull RelativeLayout titleContainer,
      @NonNull View titleDivider, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.audioLayout = audioLayout;
    this.audioTitle = audioTitle;
    this.cameraLayout = cameraLayout;
    this.cancelButton = cancelButton;
    this.constraintLayout = constraintLayout;
    this.docIcon = docIcon;
    this.docIcon1 = docIcon1;
    this.docLayout = docLayout;
    this.docTitle = docTitle;
    this.docTitle1 = docTitle1;
    this.galleryLayout = galleryLayout;
    this.imageIcon = imageIcon;
    this.imageIcon1 = imageIcon1;
    this.imageTextView = imageTextView;
    this.pdfIcon = pdfIcon;
    this.pdfLayout = pdfLayout;
    this.pdfTitle = pdfTitle;
    this.recordAudioIcon = recordAudioIcon;
    this.recordAudioLayout = recordAudioLayout;
    this.recordAudioTitle = recordAudioTitle;
    this.titleContainer = titleContainer;
    this.titleDivider = titleDivider;
    this.videoLayout = videoLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtachmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied and the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here; parent still supplies layout parameters, and the
    // root is added by addView below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_atachment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, but every listed id must be found below rootView, and rootView itself must
   * be a RelativeLayout. ViewBindings.findChildViewById searches the root's children and their
   * subtrees, never the root's own id.
   */
  @NonNull
  public static FragmentAtachmentOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // break leaves the block for the error path after it; the only other exit is the return, so
    // the code after the block runs only when a lookup failed.
    missingId: {
      id = R.id.audioIcon;
      // The lookup result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException here instead of taking the missing-id path.
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null: with audioLayout and docIcon both
      // absent, id still holds R.id.audioLayout when the block breaks, so only that name is
      // reported.
      id = R.id.audioLayout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      RelativeLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.docIcon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.docIcon1;
      ImageView docIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (docIcon1 == null) {
        break missingId;
      }

      id = R.id.docLayout;
      RelativeLayout docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.docTitle;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = R.id.docTitle1;
      TextView docTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (docTitle1 == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      RelativeLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageIcon1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.imageTextView;
      TextView imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }

      id = R.id.pdfIcon;
      ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdfIcon == null) {
        break missingId;
      }

      id = R.id.pdfLayout;
      RelativeLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.pdfTitle;
      TextView pdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitle == null) {
        break missingId;
      }

      id = R.id.recordAudioIcon;
      ImageView recordAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioIcon == null) {
        break missingId;
      }

      id = R.id.recordAudioLayout;
      RelativeLayout recordAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioLayout == null) {
        break missingId;
      }

      id = R.id.recordAudioTitle;
      TextView recordAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioTitle == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Held as plain View, so any widget carrying this id satisfies the check.
      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout fails this
      // cast with ClassCastException, after all children were found.
      return new FragmentAtachmentOptionsBinding((RelativeLayout) rootView, audioIcon, audioLayout,
          audioTitle, cameraLayout, cancelButton, constraintLayout, docIcon, docIcon1, docLayout,
          docTitle, docTitle1, galleryLayout, imageIcon, imageIcon1, imageTextView, pdfIcon,
          pdfLayout, pdfTitle, recordAudioIcon, recordAudioLayout, recordAudioTitle, titleContainer,
          titleDivider, videoLayout);
    }
    // getResourceName turns the number in id into its full name in package:type/entry form, ending
    // in id/docTitle1 when docTitle1 was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
