/*
 * Binds the questions_list_document_upload layout, a RelativeLayout root holding an ImageView
 * imageDocument and a com.rey.material Button uploadDocument. inflate creates the tree and calls
 * bind, which requires both children and returns them as fields together with the root.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class QuestionsListDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDocument;

  @NonNull
  public final Button uploadDocument;

  private QuestionsListDocumentUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDocument, @NonNull Button uploadDocument) {
    this.rootView = rootView;
    this.imageDocument = imageDocument;
    this.uploadDocument = uploadDocument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsListDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsListDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the layout's root rather than parent depends on passing false here; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.questions_list_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsListDocumentUploadBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // imageDocument is looked up before uploadDocument, so a layout missing both is reported by
      // imageDocument's name.
      id = R.id.imageDocument;
      ImageView imageDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageDocument == null) {
        break missingId;
      }

      id = R.id.uploadDocument;
      Button uploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocument == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException here.
      return new QuestionsListDocumentUploadBinding((RelativeLayout) rootView, imageDocument,
          uploadDocument);
    }
    // Reached only by a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
