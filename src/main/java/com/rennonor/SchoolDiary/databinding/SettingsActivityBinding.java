/*
 * Binds the views of the settings_activity layout to typed, final fields so callers can reach each
 * settings row, icon, label and divider without their own lookups. Callers either inflate the
 * layout through one of the inflate methods or hand an already-inflated tree to bind. bind looks
 * up every required child by resource id in a fixed order and casts it to the field's type. The
 * first id that yields no view stops the lookups, and the resource name of that id goes into a
 * NullPointerException. When every lookup succeeds, the private constructor stores the root and
 * all the views in one step.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Holds references to the root RelativeLayout and to every required child view of the settings
 * layout. Instances come only from bind, because the constructor is private. Each field is final
 * and set once, so a binding always points at the tree it was built from. If that tree is inflated
 * again, a new binding is needed.
 */
public final class SettingsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so the root of settings_activity has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageButton because bind casts the lookup result to that type. If the layout declares
   * a different view class under this id, the cast throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ImageButton aboutUsImg;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  /**
   * Unlike most of the other icon fields, this one is an ImageView, not an ImageButton. Changing
   * its type here means changing the matching cast in bind as well, and the layout's view class
   * must stay compatible.
   */
  @NonNull
  public final ImageView appInfoImg;

  @NonNull
  public final RelativeLayout appInfoLayout;

  @NonNull
  public final ImageButton authorizedPeopleImg;

  @NonNull
  public final RelativeLayout authorizedPeopleLayout;

  /**
   * The btn-prefixed fields are TextViews, so only the TextView API is available on them. Click
   * handling goes through the View listener methods they inherit, not through a Button type.
   */
  @NonNull
  public final TextView btnAboutUs;

  @NonNull
  public final TextView btnAppInfo;

  @NonNull
  public final TextView btnAuthorizedPeople;

  @NonNull
  public final TextView btnChangePassword;

  @NonNull
  public final TextView btnChatWallpaper;

  @NonNull
  public final TextView btnChildProfile;

  @NonNull
  public final TextView btnFAQ;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView btnLanguageChange;

  @NonNull
  public final TextView btnLinks;

  @NonNull
  public final TextView btnProfile;

  @NonNull
  public final TextView btnSchoolDiary;

  @NonNull
  public final TextView btnSync;

  @NonNull
  public final TextView btnTermsCondition;

  @NonNull
  public final RelativeLayout changeLanguageLayout;

  @NonNull
  public final ImageButton changePasswordImg;

  @NonNull
  public final RelativeLayout changePasswordLayout;

  @NonNull
  public final ImageButton chatWallpaperImg;

  @NonNull
  public final RelativeLayout chatWallpeperLayout;

  @NonNull
  public final ImageButton childProfileImg;

  @NonNull
  public final RelativeLayout childProfileLayout;

  @NonNull
  public final ImageButton faqImg;

  @NonNull
  public final RelativeLayout faqLayout;

  @NonNull
  public final ImageButton feedbackImg;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final ImageButton helpImg;

  @NonNull
  public final RelativeLayout helpLayout;

  /**
   * The second field here that is a plain ImageView rather than an ImageButton. bind casts its
   * lookup to ImageView.
   */
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageButton languageChangeImg;

  @NonNull
  public final ImageButton linkImg;

  @NonNull
  public final RelativeLayout linkLayout;

  /**
   * Bound like the other RelativeLayout fields; bind requires it to be present under the id of the
   * same name.
   */
  @NonNull
  public final RelativeLayout lymidle;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final ImageButton schoolDiaryImg;

  @NonNull
  public final RelativeLayout schoolDiaryLayout;

  /**
   * Bound as a TextView. It is separate from btnSchoolDiary and has its own id and lookup in bind.
   */
  @NonNull
  public final TextView schoolDiaryLink;

  @NonNull
  public final ImageButton syncImg;

  @NonNull
  public final RelativeLayout syncLayout;

  @NonNull
  public final ImageButton termsConditionImg;

  @NonNull
  public final RelativeLayout termsConditionLayout;

  @NonNull
  public final ImageButton userProfileImg;

  /**
   * The view1 to view15 fields are untyped View references, and bind does not cast them. Any view
   * class in the layout satisfies them, as long as the id exists.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Takes one argument per field, in the same order as the fields are declared. bind passes its
   * locals in exactly this order, so adding or removing a view means editing the parameter list,
   * the assignments and the call in bind together.
   */
  private SettingsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton aboutUsImg, @NonNull RelativeLayout aboutUsLayout,
      @NonNull ImageView appInfoImg, @NonNull RelativeLayout appInfoLayout,
      @NonNull ImageButton authorizedPeopleImg,
      @NonNull RelativeLayout authorizedPeopleLayout, @NonNull TextView btnAboutUs,
      @NonNull TextView btnAppInfo, @NonNull TextView btnAuthorizedPeople,
      @NonNull TextView btnChangePassword, @NonNull TextView btnChatWallpaper,
      @NonNull TextView btnChildProfile, @NonNull TextView btnFAQ, @NonNull TextView btnFeedback,
      @NonNull TextView btnHelp, @NonNull TextView btnLanguageChange, @NonNull TextView btnLinks,
      @NonNull TextView btnProfile, @NonNull TextView btnSchoolDiary, @NonNull TextView btnSync,
      @NonNull TextView btnTermsCondition, @NonNull RelativeLayout changeLanguageLayout,
      @NonNull ImageButton changePasswordImg, @NonNull RelativeLayout changePasswordLayout,
      @NonNull ImageButton chatWallpaperImg, @NonNull RelativeLayout chatWallpeperLayout,
      @NonNull ImageButton childProfileImg, @NonNull RelativeLayout childProfileLayout,
      @NonNull ImageButton faqImg, @NonNull RelativeLayout faqLayout,
      @NonNull ImageButton feedbackImg, @NonNull RelativeLayout feedbackLayout,
      @NonNull ImageButton helpImg, @NonNull RelativeLayout helpLayout, @NonNull ImageView imgView,
      @NonNull ImageButton languageChangeImg, @NonNull ImageButton linkImg,
      @NonNull RelativeLayout linkLayout, @NonNull RelativeLayout lymidle,
      @NonNull RelativeLayout profileLayout, @NonNull ImageButton schoolDiaryImg,
      @NonNull RelativeLayout schoolDiaryLayout, @NonNull TextView schoolDiaryLink,
      @NonNull ImageButton syncImg, @NonNull RelativeLayout syncLayout,
      @NonNull ImageButton termsConditionImg, @NonNull RelativeLayout termsConditionLayout,
      @NonNull ImageButton userProfileImg, @NonNull View view1, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view13, @NonNull View view14,
      @NonNull View view15, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull View view9) {
    // Each parameter is copied straight into its final field, with no checks. bind has already
    // rejected any null before calling, which is how the @NonNull contract is met.
    this.rootView = rootView;
    this.aboutUsImg = aboutUsImg;
    this.aboutUsLayout = aboutUsLayout;
    this.appInfoImg = appInfoImg;
    this.appInfoLayout = appInfoLayout;
    this.authorizedPeopleImg = authorizedPeopleImg;
    this.authorizedPeopleLayout = authorizedPeopleLayout;
    this.btnAboutUs = btnAboutUs;
    this.btnAppInfo = btnAppInfo;
    this.btnAuthorizedPeople = btnAuthorizedPeople;
    this.btnChangePassword = btnChangePassword;
    this.btnChatWallpaper = btnChatWallpaper;
    this.btnChildProfile = btnChildProfile;
    this.btnFAQ = btnFAQ;
    this.btnFeedback = btnFeedback;
    this.btnHelp = btnHelp;
    this.btnLanguageChange = btnLanguageChange;
    this.btnLinks = btnLinks;
    this.btnProfile = btnProfile;
    this.btnSchoolDiary = btnSchoolDiary;
    this.btnSync = btnSync;
    this.btnTermsCondition = btnTermsCondition;
    this.changeLanguageLayout = changeLanguageLayout;
    this.changePasswordImg = changePasswordImg;
    this.changePasswordLayout = changePasswordLayout;
    this.chatWallpaperImg = chatWallpaperImg;
    this.chatWallpeperLayout = chatWallpeperLayout;
    this.childProfileImg = childProfileImg;
    this.childProfileLayout = childProfileLayout;
    this.faqImg = faqImg;
    this.faqLayout = faqLayout;
    this.feedbackImg = feedbackImg;
    this.feedbackLayout = feedbackLayout;
    this.helpImg = helpImg;
    this.helpLayout = helpLayout;
    this.imgView = imgView;
    this.languageChangeImg = languageChangeImg;
    this.linkImg = linkImg;
    this.linkLayout = linkLayout;
    this.lymidle = lymidle;
    this.profileLayout = profileLayout;
    this.schoolDiaryImg = schoolDiaryImg;
    this.schoolDiaryLayout = schoolDiaryLayout;
    this.schoolDiaryLink = schoolDiaryLink;
    this.syncImg = syncImg;
    this.syncLayout = syncLayout;
    this.termsConditionImg = termsConditionImg;
    this.termsConditionLayout = termsConditionLayout;
    this.userProfileImg = userProfileImg;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type. An activity can
   * pass the result to setContentView without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a fresh inflation.
    return rootView;
  }

  /**
   * Convenience form for inflating without a parent. It gives the same result as calling the
   * three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates settings_activity and binds it. When attachToParent is true, parent must be non-null,
   * or the addView call fails with a NullPointerException.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, even when the caller wants
    // attachment. This keeps the returned view the layout's own root, and not the parent, because
    // bind casts it to RelativeLayout. When parent is non-null, its layout parameters still apply.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    // Attachment is done here by hand after inflation. The view that reaches bind is therefore
    // always the inflated root, whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here. A layout missing any required id fails with the same exception
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, such as one inflated elsewhere. Every one of the
   * listed ids must resolve to a view, or the method throws, so the binding is never partly
   * filled.
   */
  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. The code after the block reads it to build the error message.
    int id;
    // Labeled block used as a single exit for every failed lookup. Any break jumps past the return
    // to the error path, and falling through to the return happens only when all lookups succeed.
    missingId: {
      // Each step sets id first and then looks it up. This order is what lets the error path
      // report the exact id that was missing.
      id = R.id.aboutUsImg;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. The cast runs before the null check, which is fine because casting null does not
      // throw.
      ImageButton aboutUsImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsImg == null) {
        break missingId;
      }

      id = R.id.aboutUsLayout;
      RelativeLayout aboutUsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      // The lookup is cast to ImageView, matching the field type. A view of the wrong class throws
      // ClassCastException here instead of taking the break.
      id = R.id.appInfoImg;
      ImageView appInfoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appInfoImg == null) {
        break missingId;
      }

      id = R.id.appInfoLayout;
      RelativeLayout appInfoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.authorizedPeopleImg;
      ImageButton authorizedPeopleImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (authorizedPeopleImg == null) {
        break missingId;
      }

      id = R.id.authorizedPeopleLayout;
      RelativeLayout authorizedPeopleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (authorizedPeopleLayout == null) {
        break missingId;
      }

      id = R.id.btnAboutUs;
      TextView btnAboutUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnAppInfo;
      TextView btnAppInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.btnAuthorizedPeople;
      TextView btnAuthorizedPeople = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizedPeople == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      TextView btnChangePassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnChatWallpaper;
      TextView btnChatWallpaper = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnChatWallpaper == null) {
        break missingId;
      }

      id = R.id.btnChildProfile;
      TextView btnChildProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnChildProfile == null) {
        break missingId;
      }

      id = R.id.btnFAQ;
      TextView btnFAQ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      TextView btnHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLanguageChange;
      TextView btnLanguageChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageChange == null) {
        break missingId;
      }

      id = R.id.btnLinks;
      TextView btnLinks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLinks == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      TextView btnProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnSchoolDiary;
      TextView btnSchoolDiary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSchoolDiary == null) {
        break missingId;
      }

      id = R.id.btnSync;
      TextView btnSync = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btnTermsCondition;
      TextView btnTermsCondition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTermsCondition == null) {
        break missingId;
      }

      id = R.id.changeLanguageLayout;
      RelativeLayout changeLanguageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordImg;
      ImageButton changePasswordImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordImg == null) {
        break missingId;
      }

      id = R.id.changePasswordLayout;
      RelativeLayout changePasswordLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.chatWallpaperImg;
      ImageButton chatWallpaperImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chatWallpaperImg == null) {
        break missingId;
      }

      id = R.id.chatWallpeperLayout;
      RelativeLayout chatWallpeperLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatWallpeperLayout == null) {
        break missingId;
      }

      id = R.id.childProfileImg;
      ImageButton childProfileImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (childProfileImg == null) {
        break missingId;
      }

      id = R.id.childProfileLayout;
      RelativeLayout childProfileLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (childProfileLayout == null) {
        break missingId;
      }

      id = R.id.faqImg;
      ImageButton faqImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (faqImg == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      RelativeLayout faqLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.feedbackImg;
      ImageButton feedbackImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      RelativeLayout feedbackLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.helpImg;
      ImageButton helpImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (helpImg == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      // Cast to ImageView, like appInfoImg. These two are the lookups that accept any ImageView
      // subclass instead of requiring an ImageButton.
      id = R.id.imgView;
      ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.languageChangeImg;
      ImageButton languageChangeImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (languageChangeImg == null) {
        break missingId;
      }

      id = R.id.linkImg;
      ImageButton linkImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (linkImg == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      RelativeLayout linkLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      // Looked up and checked the same way as every other RelativeLayout in this method.
      id = R.id.lymidle;
      RelativeLayout lymidle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lymidle == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.schoolDiaryImg;
      ImageButton schoolDiaryImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (schoolDiaryImg == null) {
        break missingId;
      }

      id = R.id.schoolDiaryLayout;
      RelativeLayout schoolDiaryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (schoolDiaryLayout == null) {
        break missingId;
      }

      id = R.id.schoolDiaryLink;
      TextView schoolDiaryLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schoolDiaryLink == null) {
        break missingId;
      }

      id = R.id.syncImg;
      ImageButton syncImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (syncImg == null) {
        break missingId;
      }

      id = R.id.syncLayout;
      RelativeLayout syncLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.termsConditionImg;
      ImageButton termsConditionImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (termsConditionImg == null) {
        break missingId;
      }

      id = R.id.termsConditionLayout;
      RelativeLayout termsConditionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (termsConditionLayout == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      ImageButton userProfileImg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      // The divider lookups skip the cast and keep the plain View result. The only way they can
      // fail is a missing id.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Lookups run in the order the ids sort as text, so view10 to view15 come before view2. For
      // example, if both view12 and view3 were missing, the exception would name view12.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // view2 to view9 follow view15, continuing that text ordering. Inserting a new divider
      // anywhere in this sequence changes which id is reported first when several are missing.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only after every lookup is non-null. The cast of rootView to RelativeLayout throws
      // ClassCastException if the tree passed in has a different root type.
      return new SettingsActivityBinding((RelativeLayout) rootView, aboutUsImg, aboutUsLayout,
          appInfoImg, appInfoLayout, authorizedPeopleImg, authorizedPeopleLayout, btnAboutUs,
          btnAppInfo, btnAuthorizedPeople, btnChangePassword, btnChatWallpaper, btnChildProfile,
          btnFAQ, btnFeedback, btnHelp, btnLanguageChange, btnLinks, btnProfile, btnSchoolDiary,
          btnSync, btnTermsCondition, changeLanguageLayout, changePasswordImg, changePasswordLayout,
          chatWallpaperImg, chatWallpeperLayout, childProfileImg, childProfileLayout, faqImg,
          faqLayout, feedbackImg, feedbackLayout, helpImg, helpLayout, imgView, languageChangeImg,
          linkImg, linkLayout, lymidle, profileLayout, schoolDiaryImg, schoolDiaryLayout,
          schoolDiaryLink, syncImg, syncLayout, termsConditionImg, termsConditionLayout,
          userProfileImg, view1, view10, view11, view12, view13, view14, view15, view2, view3,
          view4, view5, view6, view7, view8, view9);
    }
    // Runs only after a break. id holds the failed id, and getResourceName turns it into its full
    // resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name added. Only the
    // first missing id in lookup order is named, even if others are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
