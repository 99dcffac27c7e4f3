package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * This class is responsible for binding the layout "country_config_change_dailog" to an object of this class.
 */
public final class CountryConfigChangeDailogBinding implements ViewBinding {

    /**
     * The root view of the layout
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The ProgressView for the dialog
     */
    @NonNull
    public final ProgressView progressView;

    /**
     * The root view of the layout
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Constructor for the binding object
     *
     * @param rootView The root view of the layout
     * @param progressView The ProgressView for the dialog
     * @param root The root view of the layout
     */
    private CountryConfigChangeDailogBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressView progressView, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.root = root;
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
    public static CountryConfigChangeDailogBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CountryConfigChangeDailogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attachment is always done by the explicit addView
        // below.
        View view = inflater.inflate(R.layout.country_config_change_dailog, parent, false);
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
    public static CountryConfigChangeDailogBinding bind(@NonNull View rootView) {
        // If the id is not found throw a nullpointer exception
        int id;
        // progressView is the only lookup, so it is the only view that can be reported missing.
        missingId: {
            // ids to track the views in the layout
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // root and rootView are one and the same RelativeLayout; a root of another type throws
            // ClassCastException here.
            RelativeLayout root = (RelativeLayout) rootView;

            return new CountryConfigChangeDailogBinding((RelativeLayout) rootView, progressView,
                    root);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
