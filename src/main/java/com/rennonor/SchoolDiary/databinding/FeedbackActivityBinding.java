/*
 * Binds the feedback_activity layout's two buttons and its message text field to typed fields. An
 * inflate call inflates the layout and hands its root to bind. bind finds btnCallSupport, btnSend
 * and etMessage in that order and throws with the resource name of the first one that is absent.
 * Otherwise the private constructor stores the views, and getRoot returns the root RelativeLayout.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class FeedbackActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCallSupport;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText etMessage;

    private FeedbackActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCallSupport, @NonNull Button btnSend, @NonNull EditText etMessage) {
        this.rootView = rootView;
        this.btnCallSupport = btnCallSupport;
        this.btnSend = btnSend;
        this.etMessage = etMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root has no parent-derived layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feedback_activity, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // Labeled block: a break skips the return and falls through to the throw below, with id
        // still holding the ID that was not found.
        missingId: {
            id = R.id.btnCallSupport;
            Button btnCallSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnCallSupport == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.etMessage;
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            // The root is cast without a check and must be a RelativeLayout.
            return new FeedbackActivityBinding((RelativeLayout) rootView, btnCallSupport, btnSend,
                    etMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
