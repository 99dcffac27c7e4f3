package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * A view binding class for the "countries_item" layout file.
 */
public final class CountriesItemBinding implements ViewBinding {
    
    // RelativeLayout view representing the root layout
    private final RelativeLayout rootView;
    
    // TextView view representing the country code
    public final TextView countryCode;
    
    // ImageView view representing the country flag
    public final ImageView countryFlag;
    
    // TextView view representing the country name
    public final TextView countryName;
    
    /**
     * Binds the views in the layout file to the class fields.
     *
     * @param rootView The root view of the layout
     * @param countryCode The TextView for the country code
     * @param countryFlag The ImageView for the country flag
     * @param countryName The TextView for the country name
     */
    private CountriesItemBinding(RelativeLayout rootView, TextView countryCode, ImageView countryFlag, TextView countryName) {
        this.rootView = rootView;
        this.countryCode = countryCode;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
    }
    
    /**
     * Returns the root view of the layout file.
     *
     * @return The root view
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates the layout file and creates a new instance of {@code CountriesItemBinding}.
     *
     * @param inflater The layout inflater
     * @return The new instance of {@code CountriesItemBinding}
     */
    @NonNull
    public static CountriesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates the layout file and creates a new instance of {@code CountriesItemBinding}.
     *
     * @param inflater The layout inflater
     * @param parent The parent view group
     * @param attachToParent Whether to attach the inflated view to the parent view group
     * @return The new instance of {@code CountriesItemBinding}
     */
    @NonNull
    public static CountriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attachment is always done by the explicit
        // addView, never by the inflater.
        View view = inflater.inflate(R.layout.countries_item, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    
    /**
     * Binds the views in the layout file to the class fields.
     *
     * @param view The root view of the layout
     * @return The new instance of {@code CountriesItemBinding}
     */
    @NonNull
    public static CountriesItemBinding bind(@NonNull View view) {
        // viewId keeps the id of the lookup last tried, so the exception names the first view
        // found missing, in the order countryCode, countryFlag, countryName.
        int viewId;
        missingId: {
            viewId = R.id.countryCode;
            TextView countryCode = ViewBindings.findChildViewById(view, viewId);
            if (countryCode == null) {
                break missingId;
            }
            
            viewId = R.id.countryFlag;
            ImageView countryFlag = ViewBindings.findChildViewById(view, viewId);
            if (countryFlag == null) {
                break missingId;
            }
            
            viewId = R.id.countryName;
            TextView countryName = ViewBindings.findChildViewById(view, viewId);
            if (countryName == null) {
                break missingId;
            }
            
            // The root is cast, not looked up; a root other than RelativeLayout throws
            // ClassCastException, but only after all three lookups succeed.
            return new CountriesItemBinding(
                    (RelativeLayout) view,
                    countryCode,
                    countryFlag,
                    countryName);
        }
        
        // The message carries the full resource name of the failed id, as Resources formats it
        // (package:type/entry).
        throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(viewId)));
    }
}
