/*
 * Binds the wall_reject_list_activity layout: a RelativeLayout root with a ListView of messages, a
 * RelativeLayout backgroundContainer and three LinearLayouts, lyFooter, lyRecord and
 * footerForEmoticons. Each inflate overload inflates the layout and ends in bind, and bind can
 * also wrap a root that was inflated elsewhere. bind searches for five children in a fixed order
 * and throws a NullPointerException naming the first one it does not find, so a returned binding
 * has no null field. listParent is filled from the root itself rather than by a lookup.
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
 * A view binding class for the layout file {@code wall_reject_list_activity.xml}
 */
public final class WallRejectListActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backgroundContainer;

    @NonNull
    public final LinearLayout footerForEmoticons;

    @NonNull
    public final ListView listMessages;

    /**
     * Points at the same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout listParent;

    @NonNull
    public final LinearLayout lyFooter;

    @NonNull
    public final LinearLayout lyRecord;

    private WallRejectListActivityBinding(@NonNull RelativeLayout rootView,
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
        // Returns RelativeLayout instead of the View declared by ViewBinding, which covariant
        // returns allow, so callers avoid a cast.
        return rootView;
    }

    @NonNull
    public static WallRejectListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallRejectListActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root, the view bind expects,
        // rather than the parent. Any attach is done by addView below, which needs parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.wall_reject_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallRejectListActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the missing view. For example,
        // if lyFooter is absent, id equals R.id.lyFooter, and lyRecord is never searched.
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

            return new WallRejectListActivityBinding((RelativeLayout) rootView, backgroundContainer,
                    footerForEmoticons, listMessages, listParent, lyFooter, lyRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName renders the int id in package:type/entry form, so the message names the
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
