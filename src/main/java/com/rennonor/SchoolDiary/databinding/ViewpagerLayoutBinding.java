/*
 * Wraps the viewpager_layout tree and hands callers direct references to its views: a root
 * LinearLayout holding a ViewPager, a CirclePageIndicator, three TextViews and two LinearLayouts.
 * Each inflate overload inflates the layout and passes the root to bind, and bind can also be
 * called on a root that was inflated elsewhere. bind checks the children in a fixed order and
 * stops at the first one that is missing, so every binding it returns has all seven looked-up
 * views present. The root field is not looked up at all: it is the bound view itself, cast to
 * LinearLayout.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A view binding class for the layout file {@code viewpager_layout.xml}
 */
public final class ViewpagerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionTag;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final LinearLayout lyImages;

    @NonNull
    public final ViewPager pager;

    /**
     * Refers to the same LinearLayout object as rootView and getRoot, so both names reach one
     * view.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView time;

    @NonNull
    public final CirclePageIndicator titles;

    private ViewpagerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTag,
                                   @NonNull TextView descriptionText, @NonNull LinearLayout imageLayout,
                                   @NonNull LinearLayout lyImages, @NonNull ViewPager pager,
                                   @NonNull LinearLayout root, @NonNull TextView time,
                                   @NonNull CirclePageIndicator titles) {
        this.rootView = rootView;
        this.descriptionTag = descriptionTag;
        this.descriptionText = descriptionText;
        this.imageLayout = imageLayout;
        this.lyImages = lyImages;
        this.pager = pager;
        this.root = root;
        this.time = time;
        this.titles = titles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // suited to that parent, while inflate still returns the root itself. Attaching, when
        // requested, happens only through the addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.viewpager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpagerLayoutBinding bind(@NonNull View rootView) {
        // While the block runs, id always holds the id being searched for, so after a break it
        // names the view that was not found. For example, if pager is absent, the block is left
        // with id equal to R.id.pager, and the message carries that name.
        int id;
        missingId: {
            id = R.id.descriptionTag;
            TextView descriptionTag = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTag == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.lyImages;
            LinearLayout lyImages = ViewBindings.findChildViewById(rootView, id);
            if (lyImages == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // No search is done for root. The cast throws ClassCastException if the layout's root
            // is not a LinearLayout, and that happens before the missing-id path could run.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.titles;
            CirclePageIndicator titles = ViewBindings.findChildViewById(rootView, id);
            if (titles == null) {
                break missingId;
            }

            return new ViewpagerLayoutBinding((LinearLayout) rootView, descriptionTag,
                    descriptionText, imageLayout, lyImages, pager, root, time, titles);
        }
        // Reached only by a break out of the labeled block. getResourceName turns the int id into
        // its package:type/entry name, so the message shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
