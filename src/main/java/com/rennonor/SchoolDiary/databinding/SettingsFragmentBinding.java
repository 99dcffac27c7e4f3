/*
 * Binds the settings layout to typed view references. The inflate methods build
 * R.layout.settings_fragment and pass the result to bind; callers can also hand bind a tree they
 * already inflated. bind looks up each required child by resource ID, stops at the first one it
 * cannot find and throws, and otherwise passes all found views to the private constructor. The
 * constructor stores them in public final fields, and getRoot returns the LinearLayout at the top
 * of the tree. The layout must exist before bind is called, and instances share no state.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances can only be made through inflate or bind.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, typed as a LinearLayout. bind casts to this type only after
   * every child lookup has passed, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a reference fixed at construction and never reassigned. Holding this
   * object keeps the whole view tree reachable, so drop it once the views are no longer used.
   */
  @NonNull
  public final ImageButton aboutUsImg;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  /**
   * Typed as ImageView, unlike most row images, which are ImageButton. Because ImageButton extends
   * ImageView, the layout may declare either class under this ID. The ImageButton fields instead
   * reject a plain ImageView with ClassCastException in bind.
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
   * TextView fields like this one share a stem with a RelativeLayout and an image field, for
   * example btnFAQ, faqLayout and faqImg. Each is still a separate lookup by its own ID, and
   * nothing in this class links them.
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
  public final TextView btnChangeUI;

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

  /**
   * Found through R.id.changeLanguageLayout. Its image partner is named languageChangeImg, so
   * fields of one row do not always share a stem, and lookup goes only by each field's own ID.
   */
  @NonNull
  public final RelativeLayout changeLanguageLayout;

  @NonNull
  public final ImageButton changePasswordImg;

  @NonNull
  public final RelativeLayout changePasswordLayout;

  @NonNull
  public final ImageButton changeUIImage;

  @NonNull
  public final RelativeLayout changeUILayout;

  @NonNull
  public final ImageButton chatWallpaperImg;

  /**
   * The name is spelled as it stands and must match the layout ID, since bind looks it up through
   * R.id.chatWallpeperLayout. Correcting the spelling here alone would no longer compile against
   * R.
   */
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
   * Another ImageView rather than ImageButton, with the same rule as appInfoImg: an ImageView or
   * any subclass of it satisfies the cast in bind.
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
   * Found through R.id.lymidle. Renaming the field or the layout ID without the other breaks the
   * lookup in bind.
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
   * A TextView without the btn prefix, looked up like the others. The prefix means nothing to
   * bind, which uses only the ID.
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
   * Bound like the other fields. This class sets no adapter on it, so its content comes from
   * whatever code uses the binding.
   */
  @NonNull
  public final ExpandableListView usersListView;

  /**
   * view1 to view15 and view123 are plain View fields, so any View subclass under those IDs
   * satisfies bind. They are still required: a layout missing any one of them makes bind throw.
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
  public final View view123;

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
   * Stores every view that bind has already checked, and does no null checks itself because bind
   * rejects missing views first. The argument order must match the call in bind exactly. Many
   * parameters share a type, so swapping two of them would compile without complaint.
   */
  private SettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton aboutUsImg,
      @NonNull RelativeLayout aboutUsLayout, @NonNull ImageView appInfoImg,
      @NonNull RelativeLayout appInfoLayout, @NonNull ImageButton authorizedPeopleImg,
      @NonNull RelativeLayout authorizedPeopleLayout, @NonNull TextView btnAboutUs,
      @NonNull TextView btnAppInfo, @NonNull TextView btnAuthorizedPeople,
      @NonNull TextView btnChangePassword, @NonNull TextView btnChangeUI,
      @NonNull TextView btnChatWallpaper, @NonNull TextView btnChildProfile,
      @NonNull TextView btnFAQ, @NonNull TextView btnFeedback, @NonNull TextView btnHelp,
      @NonNull TextView btnLanguageChange, @NonNull TextView btnLinks,
      @NonNull TextView btnProfile, @NonNull TextView btnSchoolDiary, @NonNull TextView btnSync,
      @NonNull TextView btnTermsCondition, @NonNull RelativeLayout changeLanguageLayout,
      @NonNull ImageButton changePasswordImg, @NonNull RelativeLayout changePasswordLayout,
      @NonNull ImageButton changeUIImage, @NonNull RelativeLayout changeUILayout,
      @NonNull ImageButton chatWallpaperImg, @NonNull RelativeLayout chatWallpeperLayout,
      @NonNull ImageButton childProfileImg, @NonNull RelativeLayout childProfileLayout,
      @NonNull ImageButton faqImg, @NonNull RelativeLayout faqLayout,
      @NonNull ImageButton feedbackImg, @NonNull RelativeLayout feedbackLayout,
      @NonNull ImageButton helpImg, @NonNull RelativeLayout helpLayout,
      @NonNull ImageView imgView, @NonNull ImageButton languageChangeImg,
      @NonNull ImageButton linkImg, @NonNull RelativeLayout linkLayout,
      @NonNull RelativeLayout lymidle, @NonNull RelativeLayout profileLayout,
      @NonNull ImageButton schoolDiaryImg, @NonNull RelativeLayout schoolDiaryLayout,
      @NonNull TextView schoolDiaryLink, @NonNull ImageButton syncImg,
      @NonNull RelativeLayout syncLayout, @NonNull ImageButton termsConditionImg,
      @NonNull RelativeLayout termsConditionLayout, @NonNull ImageButton userProfileImg,
      @NonNull ExpandableListView usersListView, @NonNull View view1, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view123, @NonNull View view13,
      @NonNull View view14, @NonNull View view15, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull View view9) {
    // Plain assignments in parameter order. Every field is final, so this constructor is the only
    // place their values are set, and bind is its only caller.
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
    this.btnChangeUI = btnChangeUI;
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
    this.changeUIImage = changeUIImage;
    this.changeUILayout = changeUILayout;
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
    this.usersListView = usersListView;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view123 = view123;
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
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout and returns the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout parameters from a container, so callers
   * that need them should use the three-argument form.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false keeps the overload below from calling addView on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.settings_fragment and binds it. When attachToParent is true, parent must not
   * be null, because addView is called on it directly and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The inflater still uses parent to create layout
    // parameters for the root, and attaching separately means the returned view is the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // Attaching happens before bind. If a child is missing, bind throws after the view has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so the same ID checks apply whether the views come
    // from inflate or from a caller's tree.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree inflated from this layout. Every listed ID must resolve
   * under rootView. The first one missing ends the lookups, and bind throws NullPointerException
   * naming that ID.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID of the failed lookup,
    // which the code after the block turns into a name.
    int id;
    // The labeled block replaces nested ifs. Each failed lookup breaks straight to the throw at
    // the end, and only passing every check reaches the return inside the block.
    missingId: {
      // Each step sets id first and looks up second; reversing them would report the previous ID
      // when this lookup fails. Lookups run in alphabetical order of field name, so if both btnFAQ
      // and faqImg are absent, only btnFAQ is reported.
      id = R.id.aboutUsImg;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. A view of an unrelated class under this ID throws ClassCastException here
      // rather than returning null.
      ImageButton aboutUsImg = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this ID exists under rootView, and that is what sends
      // control to the throw.
      if (aboutUsImg == null) {
        break missingId;
      }

      id = R.id.aboutUsLayout;
      RelativeLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.appInfoImg;
      ImageView appInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (appInfoImg == null) {
        break missingId;
      }

      id = R.id.appInfoLayout;
      RelativeLayout appInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.authorizedPeopleImg;
      ImageButton authorizedPeopleImg = ViewBindings.findChildViewById(rootView, id);
      if (authorizedPeopleImg == null) {
        break missingId;
      }

      id = R.id.authorizedPeopleLayout;
      RelativeLayout authorizedPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizedPeopleLayout == null) {
        break missingId;
      }

      id = R.id.btnAboutUs;
      TextView btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnAppInfo;
      TextView btnAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.btnAuthorizedPeople;
      TextView btnAuthorizedPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizedPeople == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      TextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnChangeUI;
      TextView btnChangeUI = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUI == null) {
        break missingId;
      }

      id = R.id.btnChatWallpaper;
      TextView btnChatWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWallpaper == null) {
        break missingId;
      }

      id = R.id.btnChildProfile;
      TextView btnChildProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChildProfile == null) {
        break missingId;
      }

      id = R.id.btnFAQ;
      TextView btnFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLanguageChange;
      TextView btnLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageChange == null) {
        break missingId;
      }

      id = R.id.btnLinks;
      TextView btnLinks = ViewBindings.findChildViewById(rootView, id);
      if (btnLinks == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      TextView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnSchoolDiary;
      TextView btnSchoolDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnSchoolDiary == null) {
        break missingId;
      }

      id = R.id.btnSync;
      TextView btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btnTermsCondition;
      TextView btnTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsCondition == null) {
        break missingId;
      }

      id = R.id.changeLanguageLayout;
      RelativeLayout changeLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordImg;
      ImageButton changePasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordImg == null) {
        break missingId;
      }

      id = R.id.changePasswordLayout;
      RelativeLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.changeUIImage;
      ImageButton changeUIImage = ViewBindings.findChildViewById(rootView, id);
      if (changeUIImage == null) {
        break missingId;
      }

      id = R.id.changeUILayout;
      RelativeLayout changeUILayout = ViewBindings.findChildViewById(rootView, id);
      if (changeUILayout == null) {
        break missingId;
      }

      id = R.id.chatWallpaperImg;
      ImageButton chatWallpaperImg = ViewBindings.findChildViewById(rootView, id);
      if (chatWallpaperImg == null) {
        break missingId;
      }

      id = R.id.chatWallpeperLayout;
      RelativeLayout chatWallpeperLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatWallpeperLayout == null) {
        break missingId;
      }

      id = R.id.childProfileImg;
      ImageButton childProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (childProfileImg == null) {
        break missingId;
      }

      id = R.id.childProfileLayout;
      RelativeLayout childProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (childProfileLayout == null) {
        break missingId;
      }

      id = R.id.faqImg;
      ImageButton faqImg = ViewBindings.findChildViewById(rootView, id);
      if (faqImg == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      RelativeLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.feedbackImg;
      ImageButton feedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.helpImg;
      ImageButton helpImg = ViewBindings.findChildViewById(rootView, id);
      if (helpImg == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.languageChangeImg;
      ImageButton languageChangeImg = ViewBindings.findChildViewById(rootView, id);
      if (languageChangeImg == null) {
        break missingId;
      }

      id = R.id.linkImg;
      ImageButton linkImg = ViewBindings.findChildViewById(rootView, id);
      if (linkImg == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      RelativeLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.lymidle;
      RelativeLayout lymidle = ViewBindings.findChildViewById(rootView, id);
      if (lymidle == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.schoolDiaryImg;
      ImageButton schoolDiaryImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolDiaryImg == null) {
        break missingId;
      }

      id = R.id.schoolDiaryLayout;
      RelativeLayout schoolDiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolDiaryLayout == null) {
        break missingId;
      }

      id = R.id.schoolDiaryLink;
      TextView schoolDiaryLink = ViewBindings.findChildViewById(rootView, id);
      if (schoolDiaryLink == null) {
        break missingId;
      }

      id = R.id.syncImg;
      ImageButton syncImg = ViewBindings.findChildViewById(rootView, id);
      if (syncImg == null) {
        break missingId;
      }

      id = R.id.syncLayout;
      RelativeLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.termsConditionImg;
      ImageButton termsConditionImg = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionImg == null) {
        break missingId;
      }

      id = R.id.termsConditionLayout;
      RelativeLayout termsConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionLayout == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      ImageButton userProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      id = R.id.usersListView;
      ExpandableListView usersListView = ViewBindings.findChildViewById(rootView, id);
      if (usersListView == null) {
        break missingId;
      }

      // View-typed lookups cannot fail on type, only on absence, because every view is a View.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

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

      // Order is by string, so view123 comes after view12 and before view13, and view15 comes
      // before view2. This decides which ID is named when several are missing; with view2 and
      // view123 both absent, view123 is reported.
      id = R.id.view123;
      View view123 = ViewBindings.findChildViewById(rootView, id);
      if (view123 == null) {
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

      // Last lookup. After it, the locals hold every required view and none is null, which is the
      // precondition the constructor relies on.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout is the one check not
      // covered by the missing-ID path: a tree with a different root class passes every lookup and
      // then fails here with ClassCastException.
      return new SettingsFragmentBinding((LinearLayout) rootView, aboutUsImg, aboutUsLayout,
          appInfoImg, appInfoLayout, authorizedPeopleImg, authorizedPeopleLayout, btnAboutUs,
          btnAppInfo, btnAuthorizedPeople, btnChangePassword, btnChangeUI, btnChatWallpaper,
          btnChildProfile, btnFAQ, btnFeedback, btnHelp, btnLanguageChange, btnLinks, btnProfile,
          btnSchoolDiary, btnSync, btnTermsCondition, changeLanguageLayout, changePasswordImg,
          changePasswordLayout, changeUIImage, changeUILayout, chatWallpaperImg, chatWallpeperLayout,
          childProfileImg, childProfileLayout, faqImg, faqLayout, feedbackImg, feedbackLayout,
          helpImg, helpLayout, imgView, languageChangeImg, linkImg, linkLayout, lymidle,
          profileLayout, schoolDiaryImg, schoolDiaryLayout, schoolDiaryLink, syncImg, syncLayout,
          termsConditionImg, termsConditionLayout, userProfileImg, usersListView, view1, view10,
          view11, view12, view123, view13, view14, view15, view2, view3, view4, view5, view6, view7,
          view8, view9);
    }
    // getResourceName returns the name in package:type/entry form, ending in id/faqImg when faqImg
    // is the view missing. This makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing required view with NullPointerException. No partial binding is ever
    // returned, so a caller that catches this has no binding to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
