/*
 * Binds the fab_buttons_layout views, four floating action buttons and three text views, to typed
 * fields. inflate builds the view tree from the layout and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind checks the seven children in declaration order
 * and throws with the resource name of the first missing one. If all seven are found, it builds
 * the binding through the private constructor.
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

import com.rey.material.widget.FloatingActionButton;
import com.rennonor.SchoolDiary.R;

public final class FabButtonsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton createQuestion;

    @NonNull
    public final FloatingActionButton fabAttachMedia;

    @NonNull
    public final FloatingActionButton fabMcq;

    @NonNull
    public final FloatingActionButton fabText;

    @NonNull
    public final TextView textViewMcq;

    @NonNull
    public final TextView textViewMedia;

    @NonNull
    public final TextView tvText;

    /**
     * Only bind calls this, after every child has been found, so no field is ever null.
     */
    private FabButtonsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton createQuestion,
            @NonNull FloatingActionButton fabAttachMedia, @NonNull FloatingActionButton fabMcq,
            @NonNull FloatingActionButton fabText, @NonNull TextView textViewMcq,
            @NonNull TextView textViewMedia, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.createQuestion = createQuestion;
        this.fabAttachMedia = fabAttachMedia;
        this.fabMcq = fabMcq;
        this.fabText = fabText;
        this.textViewMcq = textViewMcq;
        this.textViewMedia = textViewMedia;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static FabButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the parent only supplies layout params
        // here. The view is added below only on request, and a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.fab_buttons_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabButtonsLayoutBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // Each step stores the ID before its lookup, so when a break leaves the block, id holds
        // the child that was not found.
        missingId: {
            id = R.id.createQuestion;
            FloatingActionButton createQuestion = ViewBindings.findChildViewById(rootView, id);
            if (createQuestion == null) {
                break missingId;
            }

            id = R.id.fabAttachMedia;
            FloatingActionButton fabAttachMedia = ViewBindings.findChildViewById(rootView, id);
            if (fabAttachMedia == null) {
                break missingId;
            }

            id = R.id.fabMcq;
            FloatingActionButton fabMcq = ViewBindings.findChildViewById(rootView, id);
            if (fabMcq == null) {
                break missingId;
            }

            id = R.id.fabText;
            FloatingActionButton fabText = ViewBindings.findChildViewById(rootView, id);
            if (fabText == null) {
                break missingId;
            }

            id = R.id.textViewMcq;
            TextView textViewMcq = ViewBindings.findChildViewById(rootView, id);
            if (textViewMcq == null) {
                break missingId;
            }

            id = R.id.textViewMedia;
            TextView textViewMedia = ViewBindings.findChildViewById(rootView, id);
            if (textViewMedia == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a RelativeLayout throws
            // ClassCastException here, after all seven lookups have passed.
            return new FabButtonsLayoutBinding((RelativeLayout) rootView, createQuestion,
                    fabAttachMedia, fabMcq, fabText, textViewMcq, textViewMedia, tvText);
        }
        // Resolves the ID to its resource name so the exception names the missing view; e.g. a
        // tree lacking fabMcq reports fabMcq even if later IDs are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
