package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * This class is responsible for binding the layout "country_code_item" to an object of this class.
 */
public final class CountryCodeItemBinding implements ViewBinding {

    /**
     * The root view of the layout
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The TextView for the country code
     */
    @NonNull
    public final TextView countryCode;

    /**
     * The TextView for the country name
     */
    @NonNull
    public final TextView countryName;

    /**
     * The root view of the layout
     */
    @NonNull
    public final RelativeLayout customCell;

    /**
     * Constructor for the binding object
     *
     * @param rootView The root view of the layout
     * @param countryCode The TextView for the country code
     * @param countryName The TextView for the country name
     * @param customCell The root view of the layout
     */
    private CountryCodeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView countryCode,
            @NonNull TextView countryName, @NonNull RelativeLayout customCell) {
        this.rootView = rootView;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.customCell = customCell;
    }

    /**
     * Method to get the root view of the layout
     *
     * @return The root view of the layout
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Method to inflate the layout and bind it to the object
     *
     * @param inflater The LayoutInflater object
     * @return The binding object
     */
    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    /**
     * Method to inflate the layout and bind it to the object
     *
     * @param inflater The LayoutInflater object
     * @param parent The parent view
     * @param attachToParent Flag to indicate whether to attach the layout to the parent
     * @return The binding object
     */
    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attachment is always done by the explicit addView
        // below.
        View view = inflater.inflate(R.layout.country_code_item, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Method to bind the layout to the object
     *
     * @param rootView The root view of the layout
     * @return The binding object
     */
    @NonNull
    public static CountryCodeItemBinding bind(@NonNull View rootView) {
        // id keeps the id of the lookup last tried, so the exception reports the first missing
        // view in lookup order.
        int id;
        TextView countryName;
        // If the id is not found throw a nullpointer exception
        missingId: {
            // ids to track the views in the layout
            id = R.id.countryCode;
            TextView countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.countryName;
            countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName == null) {
                break missingId;
            }

            // customCell is the root view itself, the same object as rootView, so it needs no
            // lookup and can never be the missing view. A root of another type throws
            // ClassCastException here.
            RelativeLayout customCell= (RelativeLayout) rootView;

            return new CountryCodeItemBinding((RelativeLayout) rootView, countryCode, countryName, customCell);
        }
        // Reached only through a break, so id names the view that was not found.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
