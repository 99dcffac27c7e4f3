/*
 * Binds the wall_pending_list_activity layout: a RelativeLayout root holding a ListView of
 * messages, a RelativeLayout backgroundContainer and four LinearLayouts, lyCompose, lyFooter,
 * lyRecord and footerForEmoticons. The inflate overloads inflate the layout and pass its root to
 * bind, and bind also accepts a root that was inflated elsewhere. bind performs six id lookups in
 * field order and throws a NullPointerException naming the first absent id, so every binding it
 * returns has all seven public fields set. listParent is not looked up; it is the root view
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
 * A view binding class for the layout file {@code wall_pending_list_activity.xml}
 */
public final class WallPendingListActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backgroundContainer;

    @NonNull
    public final LinearLayout footerForEmoticons;

    @NonNull
    public final ListView listMessages;

    /**
     * The same object as rootView and getRoot, cast to RelativeLayout in bind.
     */
    @NonNull
    public final RelativeLayout listParent;

    @NonNull
    public final LinearLayout lyCompose;

    @NonNull
    public final LinearLayout lyFooter;

    @NonNull
    public final LinearLayout lyRecord;

    /**
     * Private, so bind is the only way to get an instance and the only place where the arguments
     * are checked for null.
     */
    private WallPendingListActivityBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RelativeLayout backgroundContainer,
                                           @NonNull LinearLayout footerForEmoticons,
                                           @NonNull ListView listMessages,
                                           @NonNull RelativeLayout listParent,
                                           @NonNull LinearLayout lyCompose,
                                           @NonNull LinearLayout lyFooter,
                                           @NonNull LinearLayout lyRecord) {
        this.rootView = rootView;
        this.backgroundContainer = backgroundContainer;
        this.footerForEmoticons = footerForEmoticons;
        this.listMessages = listMessages;
        this.listParent = listParent;
        this.lyCompose = lyCompose;
        this.lyFooter = lyFooter;
        this.lyRecord = lyRecord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallPendingListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent-derived layout params and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallPendingListActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns this layout's root rather than the
        // parent, and bind gets the right view. When attachToParent is true, parent must be
        // non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.wall_pending_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallPendingListActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backgroundContainer;
            RelativeLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundContainer == null) {
                break missingId;
            }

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

            // Taken from the root rather than searched for, so no null check applies. A root that
            // is not a RelativeLayout throws ClassCastException here.
            RelativeLayout listParent = (RelativeLayout) rootView;

            id = R.id.lyCompose;
            LinearLayout lyCompose = ViewBindings.findChildViewById(rootView, id);
            if (lyCompose == null) {
                break missingId;
            }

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

            return new WallPendingListActivityBinding((RelativeLayout) rootView, backgroundContainer,
                    footerForEmoticons, listMessages, listParent, lyCompose, lyFooter, lyRecord);
        }
        // Reached only by a break. At that point id holds the first id whose lookup returned null;
        // for example, if lyCompose is missing, id is R.id.lyCompose. getResourceName renders it
        // as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
