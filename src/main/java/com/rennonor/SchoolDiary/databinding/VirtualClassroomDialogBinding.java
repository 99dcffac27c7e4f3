/*
 * Gives typed access to the virtual_classroom_dialog layout. Its ConstraintLayout root holds a
 * cancelButton ImageView, a RecyclerView list, a ProgressView, a title TextView, a RelativeLayout
 * titleContainer and a titleDivider View. Both inflate overloads end in bind, which resolves the
 * six children by id in field order. bind either builds the binding or throws for the first id it
 * does not find. Every field is final and is set once in the private constructor, which only bind
 * calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * A view binding class for the layout file {@code virtual_classroom_dialog.xml}
 */
public final class VirtualClassroomDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleContainer;

    /**
     * Declared as plain View, so any view class that carries the titleDivider id passes bind.
     */
    @NonNull
    public final View titleDivider;

    private VirtualClassroomDialogBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView cancelButton, @NonNull RecyclerView list,
                                          @NonNull ProgressView progressView, @NonNull TextView title,
                                          @NonNull RelativeLayout titleContainer, @NonNull View titleDivider) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.list = list;
        this.progressView = progressView;
        this.title = title;
        this.titleContainer = titleContainer;
        this.titleDivider = titleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the narrower ConstraintLayout type, which Java's covariant returns allow against
        // ViewBinding's View return type, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static VirtualClassroomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no parent-specific layout params, and the
        // returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VirtualClassroomDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the dialog's own root instead of the
        // parent, which is the view bind expects. The optional attach is done by addView below,
        // and that call requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.virtual_classroom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VirtualClassroomDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each search, so when a lookup returns null and breaks out, id
        // still holds that view's id. For example, if list is missing, cancelButton has already
        // been found, id equals R.id.list, and the other four lookups are skipped.
        int id;
        missingId: {
            id = R.id.cancelButton;
            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.titleDivider;
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, and it throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new VirtualClassroomDialogBinding((ConstraintLayout) rootView, cancelButton, list,
                    progressView, title, titleContainer, titleDivider);
        }
        // getResourceName gives the id in package:type/entry form, so the exception points at the
        // exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
