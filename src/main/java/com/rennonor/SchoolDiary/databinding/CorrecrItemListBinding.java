package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * A view binding class for the layout file "correcr_item_list".
 */
public final class CorrecrItemListBinding implements ViewBinding {
    // View this binding represents
    private final LinearLayout rootView;

    // View representing the cardView
    public final CardView cardView;

    // View representing the containerLayout
    public final RelativeLayout containerLayout;

    // View representing the productImage
    public final ImageView productImage;

    // View representing the textTitle
    public final TextView textTitle;

    /**
     * Binds the view to the layout file and sets up the view references.
     *
     * @param rootView The root view this binding represents.
     * @param cardView The cardView view.
     * @param containerLayout The containerLayout view.
     * @param productImage The productImage view.
     * @param textTitle The textTitle view.
     */
    private CorrecrItemListBinding(LinearLayout rootView, CardView cardView, RelativeLayout containerLayout, ImageView productImage, TextView textTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.productImage = productImage;
        this.textTitle = textTitle;
    }

    /**
     * Retrieves the root view this binding represents.
     *
     * @return The root view.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it to this class.
     *
     * @param inflater The LayoutInflater instance.
     * @return The binding.
     */
    @NonNull
    public static CorrecrItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no LayoutParams, so layout_ attributes on the root
        // element are dropped until the caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it to this class.
     *
     * @param inflater The LayoutInflater instance.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return The binding.
     */
    @NonNull
    public static CorrecrItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams of the parent's type; attaching
        // is always left to the explicit addView below, never done by the inflater.
        View view = inflater.inflate(R.layout.correcr_item_list, parent, false);
        // A true flag with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the view hierarchy to this class.
     *
     * @param view The root view of the view hierarchy.
     * @return The binding.
     */
    @NonNull
    public static CorrecrItemListBinding bind(@NonNull View view) {
        // viewId always holds the id of the lookup last tried, so the exception below names the
        // first missing view in lookup order, not every missing one.
        int viewId;
        // Any break leaves the block with viewId unchanged; only getting through all four lookups
        // returns a binding. The root is then cast to LinearLayout, so a layout with another root
        // type throws ClassCastException instead.
        missingId: {
            // Find the cardView view
            viewId = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(view, viewId);
            if (cardView == null) {
                break missingId;
            }

            // Find the containerLayout view
            viewId = R.id.container_layout;
            RelativeLayout containerLayout = ViewBindings.findChildViewById(view, viewId);
            if (containerLayout == null) {
                break missingId;
            }

            // Find the productImage view
            viewId = R.id.productImage;
            ImageView productImage = ViewBindings.findChildViewById(view, viewId);
            if (productImage == null) {
                break missingId;
            }

            // Find the textTitle view
            viewId = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(view, viewId);
            if (textTitle == null) {
                break missingId;
            }

            // Create a new instance of CorrecrItemListBinding
            return new CorrecrItemListBinding((LinearLayout) view, cardView, containerLayout, productImage, textTitle);
        }

        // Throw an exception if any view is missing
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
