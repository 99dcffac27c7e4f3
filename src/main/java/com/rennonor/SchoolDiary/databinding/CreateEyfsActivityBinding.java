package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * This class is responsible for binding the layout "create_eyfs_activity" to an object of this class.
 */
public final class CreateEyfsActivityBinding implements ViewBinding {

    /**
     * The root view of the layout
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The AppBarLayout for the activity
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The EditText for the day of activity
     */
    @NonNull
    public final EditText dayOfActivity;

    /**
     * The TextInputLayout for the description input field
     */
    @NonNull
    public final TextInputLayout descriptionInputLayout;

    /**
     * The EditText for the description input field
     */
    @NonNull
    public final EditText descriptionText;

    /**
     * The LinearLayout for adding photos
     */
    @NonNull
    public final LinearLayout llAddPhoto;

    /**
     * The TextView for the next step
     */
    @NonNull
    public final TextView nextStep;

    /**
     * The TextInputLayout for the next step input field
     */
    @NonNull
    public final TextInputLayout nextStepInputLayout;

    /**
     * The EditText for the next step input field
     */
    @NonNull
    public final EditText nextStepText;

    /**
     * The ViewPager for the activity's pages
     */
    @NonNull
    public final ViewPager pager;

    /**
     * The ProgressView for the activity
     */
    @NonNull
    public final ProgressView progressView;

    /**
     * The RelativeLayout for the image view
     */
    @NonNull
    public final RelativeLayout relativeImageView;

    /**
     * The LinearLayout for the toggle button
     */
    @NonNull
    public final LinearLayout relativeToggleButton;

    /**
     * The ScrollView for the activity
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * The outer ScrollView for the activity
     */
    @NonNull
    public final ScrollView scrollViewOuter;

    /**
     * The StateProgressBar for the activity
     */
    @NonNull
    public final StateProgressBar stateProgress;

    /**
     * The CirclePageIndicator for the activity's titles
     */
    @NonNull
    public final CirclePageIndicator titles;

    /**
     * The ToggleButton for the activity
     */
    @NonNull
    public final ToggleButton toggleButton;

    /**
     * The Toolbar for the activity
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The CheckBox for tracking the next step
     */
    @NonNull
    public final CheckBox trackNextStepCheckBox;

    /**
     * The TextView for the add evidence section
     */
    @NonNull
    public final TextView tvAddEvidence;

    /**
     * Constructor for the binding object
     *
     * @param rootView The root view of the layout
     * @param appBarLayout The AppBarLayout for the activity
     * @param dayOfActivity The EditText for the day of activity
     * @param descriptionInputLayout The TextInputLayout for the description input field
     * @param descriptionText The EditText for the description input field
     * @param llAddPhoto The LinearLayout for adding photos
     * @param nextStep The TextView for the next step
     * @param nextStepInputLayout The TextInputLayout for the next step input field
     * @param nextStepText The EditText for the next step input field
     * @param pager The ViewPager for the activity's pages
     * @param progressView The ProgressView for the activity
     * @param relativeImageView The RelativeLayout for the image view
     * @param relativeToggleButton The LinearLayout for the toggle button
     * @param scrollView The ScrollView for the activity
     * @param scrollViewOuter The outer ScrollView for the activity
     * @param stateProgress The StateProgressBar for the activity
     * @param titles The CirclePageIndicator for the activity's titles
     * @param toggleButton The ToggleButton for the activity
     * @param toolbar The Toolbar for the activity
     * @param trackNextStepCheckBox The CheckBox for tracking the next step
     * @param tvAddEvidence The TextView for the add evidence section
     */
    private CreateEyfsActivityBinding(@NonNull ScrollView rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull EditText dayOfActivity,
            @NonNull TextInputLayout descriptionInputLayout, @NonNull EditText descriptionText,
            @NonNull LinearLayout llAddPhoto, @NonNull TextView nextStep,
            @NonNull TextInputLayout nextStepInputLayout, @NonNull EditText nextStepText,
            @NonNull ViewPager pager, @NonNull ProgressView progressView,
            @NonNull RelativeLayout relativeImageView, @NonNull LinearLayout relativeToggleButton,
            @NonNull ScrollView scrollView, @NonNull ScrollView scrollViewOuter,
            @NonNull StateProgressBar stateProgress, @NonNull CirclePageIndicator titles,
            @NonNull ToggleButton toggleButton, @NonNull Toolbar toolbar,
            @NonNull CheckBox trackNextStepCheckBox, @NonNull TextView tvAddEvidence) {
        // Every field is final and non-null once bind returns. rootView and scrollViewOuter refer
        // to the same ScrollView.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.dayOfActivity = dayOfActivity;
        this.descriptionInputLayout = descriptionInputLayout;
        this.descriptionText = descriptionText;
        this.llAddPhoto = llAddPhoto;
        this.nextStep = nextStep;
        this.nextStepInputLayout = nextStepInputLayout;
        this.nextStepText = nextStepText;
        this.pager = pager;
        this.progressView = progressView;
        this.relativeImageView = relativeImageView;
        this.relativeToggleButton = relativeToggleButton;
        this.scrollView = scrollView;
        this.scrollViewOuter = scrollViewOuter;
        this.stateProgress = stateProgress;
        this.titles = titles;
        this.toggleButton = toggleButton;
        this.toolbar = toolbar;
        this.trackNextStepCheckBox = trackNextStepCheckBox;
        this.tvAddEvidence = tvAddEvidence;
    }

    /**
     * Method to get the root view of the layout
     *
     * @return The root view of the layout
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the same object as scrollViewOuter.
        return rootView;
    }

    /**
     * Method to inflate the layout and bind it to the object
     *
     * @param inflater The LayoutInflater object
     * @return The binding object
     */
    @NonNull
    public static CreateEyfsActivityBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CreateEyfsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attachment is always done by the explicit addView
        // below, never by the inflater.
        View view = inflater.inflate(R.layout.create_eyfs_activity, parent, false);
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
    public static CreateEyfsActivityBinding bind(@NonNull View rootView) {
        // If the id is not found throw a nullpointer exception
        int id;
        // id keeps the id of the lookup last tried. Lookups run in a fixed order, so when several
        // views are absent only the first in that order is named.
        missingId: {
            // ids to track the views in the layout
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.dayOfActivity;
            EditText dayOfActivity = ViewBindings.findChildViewById(rootView, id);
            if (dayOfActivity == null) {
                break missingId;
            }

            id = R.id.descriptionInputLayout;
            TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInputLayout == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            EditText descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.llAddPhoto;
            LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (llAddPhoto == null) {
                break missingId;
            }

            id = R.id.nextStep;
            TextView nextStep = ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.nextStepInputLayout;
            TextInputLayout nextStepInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextStepInputLayout == null) {
                break missingId;
            }

            id = R.id.nextStepText;
            EditText nextStepText = ViewBindings.findChildViewById(rootView, id);
            if (nextStepText == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.relativeImageView;
            RelativeLayout relativeImageView = ViewBindings.findChildViewById(rootView, id);
            if (relativeImageView == null) {
                break missingId;
            }

            id = R.id.relativeToggleButton;
            LinearLayout relativeToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (relativeToggleButton == null) {
                break missingId;
            }

            // This is a nested ScrollView found by id, distinct from the root; scrollViewOuter
            // below is the root itself.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is taken by cast, not looked up, so it can never be reported missing.
            // Because the cast comes before the remaining lookups, a root of another type throws
            // ClassCastException even when a later view is also missing.
            ScrollView scrollViewOuter = (ScrollView) rootView;

            // id is reassigned only for real lookups; the cast above leaves it at R.id.scrollView,
            // and it is overwritten here before any further break.
            id = R.id.stateProgress;
            StateProgressBar stateProgress = ViewBindings.findChildViewById(rootView, id);
            if (stateProgress == null) {
                break missingId;
            }

            id = R.id.titles;
            CirclePageIndicator titles = ViewBindings.findChildViewById(rootView, id);
            if (titles == null) {
                break missingId;
            }

            id = R.id.toggleButton;
            ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.trackNextStepCheckBox;
            CheckBox trackNextStepCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (trackNextStepCheckBox == null) {
                break missingId;
            }

            id = R.id.tvAddEvidence;
            TextView tvAddEvidence = ViewBindings.findChildViewById(rootView, id);
            if (tvAddEvidence == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several arguments share
            // a type (three EditText, two TextInputLayout, two LinearLayout, two TextView, three
            // ScrollView including the root), so swapping two of the same type still compiles but
            // binds the wrong view to a field.
            return new CreateEyfsActivityBinding((ScrollView) rootView, appBarLayout, dayOfActivity,
                    descriptionInputLayout, descriptionText, llAddPhoto, nextStep,
                    nextStepInputLayout, nextStepText, pager, progressView, relativeImageView,
                    relativeToggleButton, scrollView, scrollViewOuter, stateProgress, titles,
                    toggleButton, toolbar, trackNextStepCheckBox, tvAddEvidence);
        }
        // Reached only through a break, so id names the first view the lookup did not find.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
