/*
 * Gives typed references to the three child views of the `observation_activity` layout. `inflate`
 * inflates the layout without attaching, adds it to a parent when asked, and passes it to `bind`.
 * `bind` looks up the app bar, expandable list and toolbar in that order and builds the binding
 * only if all three exist; otherwise it throws a `NullPointerException` naming the first missing
 * ID.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;

/**
 * View binding for the `observation_activity` layout, whose root view is a `RelativeLayout`.
 */
public final class ObservationActivityBinding implements ViewBinding {
    /**
     * Private and returned by `getRoot()`; the three public fields are final and set once by the
     * private constructor.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final ExpandableListView expandableListView;
    @NonNull public final Toolbar toolbar;

    private ObservationActivityBinding(@NonNull RelativeLayout rootView,
                                       @NonNull AppBarLayout appBarLayout,
                                       @NonNull ExpandableListView expandableListView,
                                       @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.expandableListView = expandableListView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ObservationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObservationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root; `parent` must be non-null when
        // `attachToParent` is true, because `addView` is called on it.
        View root = inflater.inflate(R.layout.observation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ObservationActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a `break` it still holds the ID that
        // was not found.
        int id;
        missingId: {
            // If both `expandableListView` and `toolbar` were absent, only `expandableListView`
            // would be reported, since lookups stop at the first miss.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.expandableListView;
            ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
            if (expandableListView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Requires the root to be a `RelativeLayout`; another root type throws
            // `ClassCastException` here.
            return new ObservationActivityBinding((RelativeLayout) rootView, appBarLayout,
                    expandableListView, toolbar);
        }
        // Runs only after a `break`; the resource name, such as one ending in `:id/toolbar`, makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
