package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Binding for the create_learning_activity layout. Every field is non-null once bind returns,
 * because any missing view stops bind with an exception before the constructor runs.
 */
public final class CreateLearningActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RelativeLayout bottomSheet;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final Button next;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView selectedCount;

    @NonNull
    public final StateProgressBar stateProgress;

    @NonNull
    public final Toolbar toolbar;

/**
 * Constructs a new CreateLearningActivityBinding instance.
 *
 * @param rootView The root view of the layout
 * @param appBarLayout The AppBarLayout for the activity
 * @param bottomSheet The bottom sheet view
 * @param gridView The GridView for the activity
 * @param next The next button
 * @param progressView The ProgressView for the activity
 * @param selectedCount The TextView for selected count
 * @param stateProgress The StateProgressBar for the activity
 * @param toolbar The Toolbar for the activity
 */
private CreateLearningActivityBinding(@NonNull RelativeLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout bottomSheet,
        @NonNull GridView gridView, @NonNull Button next, @NonNull ProgressView progressView,
        @NonNull TextView selectedCount, @NonNull StateProgressBar stateProgress,
        @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.gridView = gridView;
    this.next = next;
    this.progressView = progressView;
    this.selectedCount = selectedCount;
    this.stateProgress = stateProgress;
    this.toolbar = toolbar;
}

/**
 * Returns the root view of the layout.
 *
 * @return The root view of the layout
 */
@NonNull
@Override
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * Inflates the layout for the activity.
 *
 * @param inflater The LayoutInflater for the activity
 * @return A new CreateLearningActivityBinding instance
 */
@NonNull
public static CreateLearningActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller attaches
    // the view.
    return inflate(inflater, null, false);
}

/**
 * Inflates the layout for the activity with the specified parent and attachToParent flags.
 *
 * @param inflater The LayoutInflater for the activity
 * @param parent The parent view
 * @param attachToParent Flag indicating whether to attach the layout to the parent view
 * @return A new CreateLearningActivityBinding instance
 */
@NonNull
public static CreateLearningActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachment is always done by the explicit addView
    // below.
    View view = inflater.inflate(R.layout.create_learning_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

/**
 * Binds the views in the layout to the class fields.
 *
 * @param rootView The root view of the layout
 * @return A new CreateLearningActivityBinding instance
 */
@NonNull
public static CreateLearningActivityBinding bind(@NonNull View rootView) {
// If the id is not found throw a nullpointer exception
    int id;
    // id keeps the id of the lookup last tried, so the exception names the first missing view in
    // this lookup order.
    missingId: {
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            break missingId;
        }

        id = R.id.bottomSheet;
        RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet == null) {
            break missingId;
        }

        id = R.id.gridView;
        GridView gridView = ViewBindings.findChildViewById(rootView, id);
        if (gridView == null) {
            break missingId;
        }

        id = R.id.next;
        Button next = ViewBindings.findChildViewById(rootView, id);
        if (next == null) {
            break missingId;
        }

        id = R.id.progressView;
        ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            break missingId;
        }

        id = R.id.selectedCount;
        TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
        if (selectedCount == null) {
            break missingId;
        }

        id = R.id.stateProgress;
        StateProgressBar stateProgress = ViewBindings.findChildViewById(rootView, id);
        if (stateProgress == null) {
            break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        // The root is cast, not looked up; a root other than RelativeLayout throws
        // ClassCastException after all lookups succeed. rootView and bottomSheet are both
        // RelativeLayout, so swapping them here would still compile.
        return new CreateLearningActivityBinding((RelativeLayout) rootView, appBarLayout,
                bottomSheet, gridView, next, progressView, selectedCount, stateProgress, toolbar);
    }
    // This String local is unrelated to the block label of the same name; Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
