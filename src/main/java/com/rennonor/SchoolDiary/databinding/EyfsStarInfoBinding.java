/*
 * Binds the views of the eyfs_star_info layout to typed fields so callers need no findViewById
 * calls or casts. The inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called on a tree that is already inflated. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is absent, throwing with that ID's resource name. If
 * every child is found, bind passes all the views to the private constructor. The root
 * RelativeLayout is held twice, in the private rootView_ that getRoot returns and in the public
 * rootView field, and both point to the same object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

/**
 * Immutable once built: every field is final and is assigned once by the constructor.
 */
public final class EyfsStarInfoBinding implements ViewBinding {
    /**
     * This is the value getRoot returns; bind supplies the cast root for it, so it is the same
     * object as the public rootView field.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layoutOne;

    @NonNull
    public final RelativeLayout layoutThree;

    @NonNull
    public final RelativeLayout layoutTwo;

    @NonNull
    public final RatingBar ratingBarOne;

    @NonNull
    public final RelativeLayout ratingBarOne1;

    @NonNull
    public final RelativeLayout ratingBarThree;

    @NonNull
    public final RelativeLayout ratingBarTwo;

    @NonNull
    public final Button remindMe;

    /**
     * Not a looked-up child: bind fills this with the root view itself, so it and getRoot() give
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewFour;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewTwo;

    /**
     * Private so instances come only from bind, which has already checked that each looked-up
     * argument is non-null.
     */
    private EyfsStarInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
            @NonNull RelativeLayout layout1, @NonNull RelativeLayout layoutOne,
            @NonNull RelativeLayout layoutThree, @NonNull RelativeLayout layoutTwo,
            @NonNull RatingBar ratingBarOne, @NonNull RelativeLayout ratingBarOne1,
            @NonNull RelativeLayout ratingBarThree, @NonNull RelativeLayout ratingBarTwo,
            @NonNull Button remindMe, @NonNull RelativeLayout rootView2, @NonNull View view1,
            @NonNull View view22, @NonNull View viewFour, @NonNull View viewOne,
            @NonNull View viewThree, @NonNull View viewTwo) {
        this.rootView_ = rootView;
        this.btnOk = btnOk;
        this.layout1 = layout1;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.ratingBarOne = ratingBarOne;
        this.ratingBarOne1 = ratingBarOne1;
        this.ratingBarThree = ratingBarThree;
        this.ratingBarTwo = ratingBarTwo;
        this.remindMe = remindMe;
        this.rootView = rootView2;
        this.view1 = view1;
        this.view2 = view22;
        this.viewFour = viewFour;
        this.viewOne = viewOne;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static EyfsStarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EyfsStarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // adding the view; adding is done by hand just below.
        View root = inflater.inflate(R.layout.eyfs_star_info, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required IDs, but the root itself must be a
     * RelativeLayout or the casts below throw ClassCastException.
     */
    @NonNull
    public static EyfsStarInfoBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id always holds the ID of the latest lookup, so after a break it names the missing
        // child; e.g. if btnOk is found but layout1 is not, id stays R.id.layout1 and that name is
        // reported.
        missingId: {
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.layout1;
            RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layoutOne;
            RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layoutThree;
            RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layoutTwo;
            RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.ratingBarOne;
            RatingBar ratingBarOne = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarOne == null) {
                break missingId;
            }

            id = R.id.ratingBarOne1;
            RelativeLayout ratingBarOne1 = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarOne1 == null) {
                break missingId;
            }

            id = R.id.ratingBarThree;
            RelativeLayout ratingBarThree = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarThree == null) {
                break missingId;
            }

            id = R.id.ratingBarTwo;
            RelativeLayout ratingBarTwo = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarTwo == null) {
                break missingId;
            }

            id = R.id.remindMe;
            Button remindMe = ViewBindings.findChildViewById(rootView, id);
            if (remindMe == null) {
                break missingId;
            }

            // The root is cast here instead of being looked up, and this happens before view1 is
            // checked, so a root that is not a RelativeLayout throws ClassCastException even if a
            // later child is also missing.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }

            id = R.id.viewFour;
            View viewFour = ViewBindings.findChildViewById(rootView, id);
            if (viewFour == null) {
                break missingId;
            }

            id = R.id.viewOne;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.viewThree;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            id = R.id.viewTwo;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast a second time for the
            // rootView_ argument.
            return new EyfsStarInfoBinding((RelativeLayout) rootView, btnOk, layout1, layoutOne,
                    layoutThree, layoutTwo, ratingBarOne, ratingBarOne1, ratingBarThree,
                    ratingBarTwo, remindMe, rootView2, view1, view22, viewFour, viewOne,
                    viewThree, viewTwo);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
