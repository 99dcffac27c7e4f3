/*
 * Binds the loan_webview layout: a RelativeLayout root containing a WebView and a com.rey.material
 * ProgressView. inflate builds the tree and hands it to bind. bind checks for the WebView and then
 * the progress view. It returns a holder with direct typed access, or throws naming the first
 * child that is absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class LoanWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView loanWebView;

  @NonNull
  public final ProgressView progressView;

  private LoanWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView loanWebView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.loanWebView = loanWebView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation time, so the returned root is the layout itself rather than
    // parent; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.loan_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanWebviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loanWebView;
      WebView loanWebView = ViewBindings.findChildViewById(rootView, id);
      if (loanWebView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // findChildViewById casts to the declared type, so if the progressView id sits on a
      // different widget class, this assignment throws ClassCastException.
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new LoanWebviewBinding((RelativeLayout) rootView, loanWebView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
