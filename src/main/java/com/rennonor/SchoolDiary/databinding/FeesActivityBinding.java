/*
 * Binds the fees_activity layout to typed fields: a grid view, a select-all check box with its
 * layout and label, text views, a button, a progress view, an image view and containers. inflate
 * inflates the layout and passes the root to bind. bind finds each required child in a fixed order
 * and throws with the resource name of the first one missing; otherwise it builds the binding. The
 * container field is not looked up: it is the root view itself, so container and getRoot() give
 * the same RelativeLayout.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Immutable once built: each field is final and is assigned once by the constructor.
 */
public final class FeesActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView applyLoanHeader;

    @NonNull
    public final RelativeLayout btnLoan;

    /**
     * Holds the root view, not a child of it; see bind.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final GridView gridview;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final Button noDuesButton;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final RelativeLayout selectAllLayout;

    @NonNull
    public final TextView textSelectAll;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Private, with bind as the only caller, so each looked-up argument has passed a null check;
     * rootView and container are the root cast directly.
     */
    private FeesActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView applyLoanHeader, @NonNull RelativeLayout btnLoan,
            @NonNull RelativeLayout container, @NonNull GridView gridview,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull Button noDuesButton, @NonNull ProgressView progressView,
            @NonNull CheckBox selectAllCheckBox, @NonNull RelativeLayout selectAllLayout,
            @NonNull TextView textSelectAll, @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.applyLoanHeader = applyLoanHeader;
        this.btnLoan = btnLoan;
        this.container = container;
        this.gridview = gridview;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.noDuesButton = noDuesButton;
        this.progressView = progressView;
        this.selectAllCheckBox = selectAllCheckBox;
        this.selectAllLayout = selectAllLayout;
        this.textSelectAll = textSelectAll;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FeesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. attachToParent is applied separately below
        // and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.fees_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeesActivityBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id is updated before each lookup, so on a break it still holds the ID just searched for;
        // e.g. if gridview is missing, id is R.id.gridview and that name is reported, whatever the
        // later children are.
        missingId: {
            id = R.id.applyLoanHeader;
            TextView applyLoanHeader = ViewBindings.findChildViewById(rootView, id);
            if (applyLoanHeader == null) {
                break missingId;
            }

            id = R.id.btnLoan;
            RelativeLayout btnLoan = ViewBindings.findChildViewById(rootView, id);
            if (btnLoan == null) {
                break missingId;
            }

            // The cast sits between lookups: a root that is not a RelativeLayout throws
            // ClassCastException here, after applyLoanHeader and btnLoan are found but before
            // gridview is checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.gridview;
            GridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.noDuesButton;
            Button noDuesButton = ViewBindings.findChildViewById(rootView, id);
            if (noDuesButton == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.selectAllCheckBox;
            CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectAllCheckBox == null) {
                break missingId;
            }

            id = R.id.selectAllLayout;
            RelativeLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectAllLayout == null) {
                break missingId;
            }

            id = R.id.textSelectAll;
            TextView textSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (textSelectAll == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; rootView and container receive the
            // same object.
            return new FeesActivityBinding((RelativeLayout) rootView, applyLoanHeader, btnLoan,
                    container, gridview, imageView, linearLayout, noDuesButton, progressView,
                    selectAllCheckBox, selectAllLayout, textSelectAll, tvTotalAmount);
        }
        // Reached only by a break; getResourceName gives the package:type/name string used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
