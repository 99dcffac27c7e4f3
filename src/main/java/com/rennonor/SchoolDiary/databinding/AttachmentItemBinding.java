/*
 * Wraps the attachment_item layout in a typed holder for nine child views: three image views,
 * three RelativeLayout sections and three name text views. A caller either calls inflate, which
 * builds the view tree and passes its root to bind, or calls bind on a view it already has. bind
 * looks up each child by id in a fixed order and builds the holder only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. Every field is final and
 * set once, so a holder always refers to the same view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RelativeLayout mp3Layout;

  @NonNull
  public final RelativeLayout pdfLayout;

  @NonNull
  public final TextView textImageName;

  @NonNull
  public final TextView textMp3Name;

  @NonNull
  public final TextView textPdfName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private AttachmentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull RelativeLayout imgLayout,
      @NonNull RelativeLayout mp3Layout, @NonNull RelativeLayout pdfLayout,
      @NonNull TextView textImageName, @NonNull TextView textMp3Name,
      @NonNull TextView textPdfName) {
    this.rootView = rootView;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.imgLayout = imgLayout;
    this.mp3Layout = mp3Layout;
    this.pdfLayout = pdfLayout;
    this.textImageName = textImageName;
    this.textMp3Name = textMp3Name;
    this.textPdfName = textPdfName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. The three-argument inflate
    // with true would return the parent rather than the new root, and bind needs the root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the id that was not
    // found. Reaching the return at the end of the block is the only way to succeed.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.mp3_layout;
      RelativeLayout mp3Layout = ViewBindings.findChildViewById(rootView, id);
      if (mp3Layout == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      RelativeLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.text_imageName;
      TextView textImageName = ViewBindings.findChildViewById(rootView, id);
      if (textImageName == null) {
        break missingId;
      }

      id = R.id.text_mp3Name;
      TextView textMp3Name = ViewBindings.findChildViewById(rootView, id);
      if (textMp3Name == null) {
        break missingId;
      }

      id = R.id.text_pdfName;
      TextView textPdfName = ViewBindings.findChildViewById(rootView, id);
      if (textPdfName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new AttachmentItemBinding((RelativeLayout) rootView, image, image1, image2, imgLayout,
          mp3Layout, pdfLayout, textImageName, textMp3Name, textPdfName);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // "package:type/entry" name, so if image1 is absent the message ends with "id/image1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
