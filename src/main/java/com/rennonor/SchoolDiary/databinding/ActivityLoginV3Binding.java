/*
 * Wraps the activity_login_v3 layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. Callers get an instance from inflate, which inflates the layout and
 * hands the tree to bind, or from bind directly on a tree they already own. bind looks up each
 * required id in a fixed order inside one labelled block and calls the private constructor only
 * when every lookup succeeds. The first null lookup exits the block, and the method then throws,
 * naming that id. After construction the fields are final, so the binding never changes which view
 * objects it refers to.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Holds the views of the activity_login_v3 layout in R.layout, found once by bind. Every field
 * is non-null because bind throws rather than build a binding with a view missing.
 */
public final class ActivityLoginV3Binding implements ViewBinding {
  /**
   * Same object as the public root field; it is kept private and returned through getRoot, which
   * is how the ViewBinding interface exposes the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appTagline;

  /**
   * Declared as a plain View, so callers need a cast to reach subclass methods of whatever widget
   * the layout places here.
   */
  @NonNull
  public final View bottomBarrier;

  @NonNull
  public final RelativeLayout cardView2;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final LinearLayout countryContainer;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  /**
   * Typed as View, as is darkOverlayAbovePolkaPattern below, so only View methods are available on
   * both without a cast.
   */
  @NonNull
  public final View darkOverlay;

  @NonNull
  public final View darkOverlayAbovePolkaPattern;

  @NonNull
  public final LinearLayout descriptionText;

  /**
   * A ConstraintLayout Guideline draws nothing; it only serves as an anchor that other views
   * constrain to, so moving it shifts every view tied to it.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView euroLoginImage;

  @NonNull
  public final TextView helpText;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * setting visibility on the group overrides those views' own settings.
   */
  @NonNull
  public final Group inputGroup;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ImageView loginImage;

  @NonNull
  public final FrameLayout loginImageLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CardView logoImageCard;

  @NonNull
  public final MaterialButton otpCancelButton;

  @NonNull
  public final CardView otpCard;

  /**
   * Progress indicator from the com.rey.material library; progressView below is a second instance
   * of the same type.
   */
  @NonNull
  public final ProgressView otpProgressView;

  @NonNull
  public final MaterialButton otpSubmitButton;

  @NonNull
  public final TextView otpTitle;

  @NonNull
  public final TextInputEditText otpUsernameEditText;

  @NonNull
  public final TextInputLayout otpUsernameTextInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final ImageView polkaPattern;

  @NonNull
  public final RelativeLayout polkaPatternLayout;

  @NonNull
  public final ImageView poweredByImage;

  @NonNull
  public final ProgressView progressView;

  /**
   * Not found by id: bind fills it by casting the root view, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The other Guideline, of the same type as endGuideline.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialButton useOtpButton;

  /**
   * Like bottomBarrier, typed only as View.
   */
  @NonNull
  public final View usernameBarrier;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * Private, so bind is the only way to build a binding, and the rule that every view must be
   * present stays in force; the argument order must match the call at the end of bind.
   */
  private ActivityLoginV3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView appImage,
      @NonNull TextView appName, @NonNull TextView appTagline, @NonNull View bottomBarrier,
      @NonNull RelativeLayout cardView2, @NonNull TextView countryCode,
      @NonNull LinearLayout countryContainer, @NonNull ImageView countryFlag,
      @NonNull TextView countryName, @NonNull View darkOverlay,
      @NonNull View darkOverlayAbovePolkaPattern, @NonNull LinearLayout descriptionText,
      @NonNull Guideline endGuideline, @NonNull ImageView euroLoginImage, @NonNull TextView helpText,
      @NonNull Group inputGroup, @NonNull MaterialButton loginButton, @NonNull ImageView loginImage,
      @NonNull FrameLayout loginImageLayout, @NonNull ImageView logoImage,
      @NonNull CardView logoImageCard, @NonNull MaterialButton otpCancelButton,
      @NonNull CardView otpCard, @NonNull ProgressView otpProgressView,
      @NonNull MaterialButton otpSubmitButton, @NonNull TextView otpTitle,
      @NonNull TextInputEditText otpUsernameEditText,
      @NonNull TextInputLayout otpUsernameTextInputLayout,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull ImageView polkaPattern,
      @NonNull RelativeLayout polkaPatternLayout, @NonNull ImageView poweredByImage,
      @NonNull ProgressView progressView, @NonNull ConstraintLayout root,
      @NonNull Guideline startGuideline, @NonNull MaterialButton useOtpButton,
      @NonNull View usernameBarrier, @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.appTagline = appTagline;
    this.bottomBarrier = bottomBarrier;
    this.cardView2 = cardView2;
    this.countryCode = countryCode;
    this.countryContainer = countryContainer;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.darkOverlay = darkOverlay;
    this.darkOverlayAbovePolkaPattern = darkOverlayAbovePolkaPattern;
    this.descriptionText = descriptionText;
    this.endGuideline = endGuideline;
    this.euroLoginImage = euroLoginImage;
    this.helpText = helpText;
    this.inputGroup = inputGroup;
    this.loginButton = loginButton;
    this.loginImage = loginImage;
    this.loginImageLayout = loginImageLayout;
    this.logoImage = logoImage;
    this.logoImageCard = logoImageCard;
    this.otpCancelButton = otpCancelButton;
    this.otpCard = otpCard;
    this.otpProgressView = otpProgressView;
    this.otpSubmitButton = otpSubmitButton;
    this.otpTitle = otpTitle;
    this.otpUsernameEditText = otpUsernameEditText;
    this.otpUsernameTextInputLayout = otpUsernameTextInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.polkaPattern = polkaPattern;
    this.polkaPatternLayout = polkaPatternLayout;
    this.poweredByImage = poweredByImage;
    this.progressView = progressView;
    this.root = root;
    this.startGuideline = startGuideline;
    this.useOtpButton = useOtpButton;
    this.usernameBarrier = usernameBarrier;
    this.usernameEditText = usernameEditText;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  /**
   * Returns the ConstraintLayout passed to bind, never a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the new root gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the parent is then
   * dereferenced to add the view.
   */
  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from the
    // parent without adding it. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id is absent under rootView, and
   * ClassCastException from the casts if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityLoginV3Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id whose lookup failed;
    // the error message below is built from it.
    int id;
    // Labelled block that gives every missing view a single exit: a break skips the constructor
    // call and falls through to the throw after the block.
    missingId: {
      // The id app_image differs in form from the field appImage; each lookup uses the layout id
      // as written, as does polkaPattern_layout further down.
      id = R.id.app_image;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches, which the check turns into a break.
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      // Example: if the layout has no appName view, id becomes R.id.appName here, the lookup
      // returns null, and the break skips every later lookup, so the exception message names
      // appName.
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appTagline;
      TextView appTagline = ViewBindings.findChildViewById(rootView, id);
      if (appTagline == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      View bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.cardView2;
      RelativeLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.countryContainer;
      LinearLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.darkOverlay;
      View darkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.darkOverlayAbovePolkaPattern;
      View darkOverlayAbovePolkaPattern = ViewBindings.findChildViewById(rootView, id);
      if (darkOverlayAbovePolkaPattern == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      LinearLayout descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.euroLoginImage;
      ImageView euroLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (euroLoginImage == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.inputGroup;
      Group inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginImage;
      ImageView loginImage = ViewBindings.findChildViewById(rootView, id);
      if (loginImage == null) {
        break missingId;
      }

      id = R.id.loginImageLayout;
      FrameLayout loginImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginImageLayout == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logoImageCard;
      CardView logoImageCard = ViewBindings.findChildViewById(rootView, id);
      if (logoImageCard == null) {
        break missingId;
      }

      id = R.id.otpCancelButton;
      MaterialButton otpCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (otpCancelButton == null) {
        break missingId;
      }

      id = R.id.otpCard;
      CardView otpCard = ViewBindings.findChildViewById(rootView, id);
      if (otpCard == null) {
        break missingId;
      }

      id = R.id.otpProgressView;
      ProgressView otpProgressView = ViewBindings.findChildViewById(rootView, id);
      if (otpProgressView == null) {
        break missingId;
      }

      id = R.id.otpSubmitButton;
      MaterialButton otpSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (otpSubmitButton == null) {
        break missingId;
      }

      id = R.id.otpTitle;
      TextView otpTitle = ViewBindings.findChildViewById(rootView, id);
      if (otpTitle == null) {
        break missingId;
      }

      id = R.id.otpUsernameEditText;
      TextInputEditText otpUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpUsernameEditText == null) {
        break missingId;
      }

      id = R.id.otpUsernameTextInputLayout;
      TextInputLayout otpUsernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpUsernameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.polkaPattern;
      ImageView polkaPattern = ViewBindings.findChildViewById(rootView, id);
      if (polkaPattern == null) {
        break missingId;
      }

      id = R.id.polkaPattern_layout;
      RelativeLayout polkaPatternLayout = ViewBindings.findChildViewById(rootView, id);
      if (polkaPatternLayout == null) {
        break missingId;
      }

      id = R.id.poweredByImage;
      ImageView poweredByImage = ViewBindings.findChildViewById(rootView, id);
      if (poweredByImage == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is not searched for: it is rootView itself cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top view is of another type. Because this cast sits
      // between lookups, a wrong root type fails before startGuideline and the later views are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.useOtpButton;
      MaterialButton useOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (useOtpButton == null) {
        break missingId;
      }

      id = R.id.usernameBarrier;
      View usernameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (usernameBarrier == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.usernameTextInputLayout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView is cast a second time here for
      // the private rootView field, so rootView and root hold one object.
      return new ActivityLoginV3Binding((ConstraintLayout) rootView, appImage, appName, appTagline,
          bottomBarrier, cardView2, countryCode, countryContainer, countryFlag, countryName,
          darkOverlay, darkOverlayAbovePolkaPattern, descriptionText, endGuideline, euroLoginImage,
          helpText, inputGroup, loginButton, loginImage, loginImageLayout, logoImage, logoImageCard,
          otpCancelButton, otpCard, otpProgressView, otpSubmitButton, otpTitle, otpUsernameEditText,
          otpUsernameTextInputLayout, passwordEditText, passwordTextInputLayout, polkaPattern,
          polkaPatternLayout, poweredByImage, progressView, root, startGuideline, useOtpButton,
          usernameBarrier, usernameEditText, usernameTextInputLayout);
    }
    // getResourceName turns the numeric id back into its full resource name, of the form
    // package:type/entry, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; a layout missing
    // any of the views above fails here on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
