/*
 * Binds the wall_approve_list_activity layout: a RelativeLayout root that contains a ListView of
 * messages, a RelativeLayout backgroundContainer and three LinearLayouts, lyFooter, lyRecord and
 * footerForEmoticons. Callers get an instance from an inflate overload, which inflates and then
 * calls bind, or by calling bind on a root they already have. bind finds the five looked-up
 * children in order and throws a NullPointerException naming the first id that is absent, so every
 * field of a returned binding is set. listParent is not searched for but is taken from the root
 * itself.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * A view binding class for the layout file {@code wall_approve_list_activity.xml}
 */
public final class WallApproveListActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backgroundContainer;

    @NonNull
    public final LinearLayout footerForEmoticons;

    @NonNull
    public final ListView listMessages;

    /**
     * Holds the same RelativeLayout object as rootView, so both names refer to one view.
     */
    @NonNull
    public final RelativeLayout listParent;

    @NonNull
    public final LinearLayout lyFooter;

    @NonNull
    public final LinearLayout lyRecord;

    private WallApproveListActivityBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RelativeLayout backgroundContainer,
                                           @NonNull LinearLayout footerForEmoticons,
                                           @NonNull ListView listMessages,
                                           @NonNull RelativeLayout listParent,
                                           @NonNull LinearLayout lyFooter,
                                           @NonNull LinearLayout lyRecord) {
        this.rootView = rootView;
        this.backgroundContainer = backgroundContainer;
        this.footerForEmoticons = footerForEmoticons;
        this.listMessages = listMessages;
        this.listParent = listParent;
        this.lyFooter = lyFooter;
        this.lyRecord = lyRecord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallApproveListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallApproveListActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the call returns this layout's root rather than the
        // parent. A requested attach happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.wall_approve_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallApproveListActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backgroundContainer;
            RelativeLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundContainer == null) {
                break missingId;
            }

            // The lookup uses the resource name footer_for_emoticons, not the field name, so the
            // layout's view must carry that exact id.
            id = R.id.footer_for_emoticons;
            LinearLayout footerForEmoticons = ViewBindings.findChildViewById(rootView, id);
            if (footerForEmoticons == null) {
                break missingId;
            }

            id = R.id.listMessages;
            ListView listMessages = ViewBindings.findChildViewById(rootView, id);
            if (listMessages == null) {
                break missingId;
            }

            // listParent is the root cast to RelativeLayout, so a root of any other class throws
            // ClassCastException here rather than the missing-id exception.
            RelativeLayout listParent = (RelativeLayout) rootView;

            id = R.id.lyFooter;
            LinearLayout lyFooter = ViewBindings.findChildViewById(rootView, id);
            if (lyFooter == null) {
                break missingId;
            }

            id = R.id.lyRecord;
            LinearLayout lyRecord = ViewBindings.findChildViewById(rootView, id);
            if (lyRecord == null) {
                break missingId;
            }

            return new WallApproveListActivityBinding((RelativeLayout) rootView, backgroundContainer,
                    footerForEmoticons, listMessages, listParent, lyFooter, lyRecord);
        }
        // Runs only after a break. id then holds the first id whose lookup returned null, and
        // getResourceName renders it as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
