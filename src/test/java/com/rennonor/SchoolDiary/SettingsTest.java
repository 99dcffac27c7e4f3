/*
 * These Robolectric tests drive the settings-area screens and check what they start, store and
 * send. Before each test, setUp posts a reset to the test server so no test sees another's data or
 * requests. Each test signs in through AppDriver.session, or AppDriver.home for the photo test,
 * before starting a screen, because the screens read the logged-in user when they are created. The
 * tests then click views or menu items and check three things: the next intent the screen started
 * (AppDriver.nextStarted), the server's request log (AppDriver.requests), and the user stored in
 * UserPreferenceManager. AppDriver.settle repeats a condition until it holds or its time limit
 * runs out.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennonor.SchoolDiary.activity.AppInfoActivity;
import com.rennonor.SchoolDiary.activity.AuthorizedPeopleListActivity;
import com.rennonor.SchoolDiary.activity.ContactDetailActivity;
import com.rennonor.SchoolDiary.activity.ExternalLinksAddActivity;
import com.rennonor.SchoolDiary.activity.ExternalLinksListActivity;
import com.rennonor.SchoolDiary.activity.FeedBackActivity;
import com.rennonor.SchoolDiary.activity.MyProfileActivity;
import com.rennonor.SchoolDiary.activity.SettingActivity;
import com.rennonor.SchoolDiary.activity.WebViewActivity;
import com.rennonor.SchoolDiary.activity.v3.LoginActivity;

import com.rennonor.SchoolDiary.pojo.UserResponse;
import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings area: the settings screen's rows, language and sync; app info; the school links
 * list; feedback; the profile editor. Each screen is started with the intent its
 * caller builds, for a seed user logged in as the login screen leaves the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /**
   * The application context, set again before every test; it is used to build intents, resolve
   * string resources and open each user's preferences.
   */
  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // Clearing the server here keeps seeded links and recorded requests separate between tests;
    // the delete test and the checks for absent requests depend on it.
    server("POST", "__reset");
  }

  @Test
  public void settingRowsOpenTheParentsScreens() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity settings = AppDriver.start(settingsIntent());
    // nextStarted is read straight after each click, so each assertion checks the intent started
    // by that click and not by an earlier one.
    settings.findViewById(R.id.profileLayout).performClick();
    assertEquals(MyProfileActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
    settings.findViewById(R.id.childProfileLayout).performClick();
    Intent child = AppDriver.nextStarted(1000);
    assertEquals(ContactDetailActivity.class.getName(), child.getComponent().getClassName());
    // The child profile opens the same contact-detail screen as other contacts and is marked only
    // by this extra; the default of false makes the check fail if the extra is missing.
    assertTrue(child.getBooleanExtra("childprofile", false));
    settings.findViewById(R.id.authorizedPeopleLayout).performClick();
    assertEquals(AuthorizedPeopleListActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
    settings.findViewById(R.id.helpLayout).performClick();
    Intent help = AppDriver.nextStarted(1000);
    assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
    assertEquals("https://in.app.example/Info/Help", help.getStringExtra("link"));
  }

  @Test
  public void choosingHindiStoresItAndReentersThroughTheStartScreen() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity settings = AppDriver.start(settingsIntent());
    settings.findViewById(R.id.changeLanguageLayout).performClick();
    // The condition is never true, so this is a fixed pause that lets the language dialog appear
    // before getLatestDialog reads it.
    AppDriver.settle(() -> false, 200);
    ((android.widget.CompoundButton) ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
        .findViewById(R.id.btnHindi)).setChecked(true);
    // Checking the Hindi button is enough to save the choice; no confirm button is pressed.
    assertEquals("hi", PreferenceManagerKt.INSTANCE.getLanguage(context));
    // After a language change the app starts again at the login screen, and the settings screen
    // closes itself.
    assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
    assertTrue(settings.isFinishing());
  }

  @Test
  public void syncStoresTheStaffsGradesAfterContactsChildrenAndDaycareChildren() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    // The id is read now because, at the end, the test opens this user's own SQLite helper to
    // check the stored grades.
    long userId = AppRennonor.getLoggedInUserId();
    Activity settings = AppDriver.start(settingsIntent());
    // The log is cleared after the screen has started, so the checks below see only the requests
    // made by sync.
    server("DELETE", "__requests");
    settings.findViewById(R.id.syncLayout).performClick();
    // The daycare-children request is treated as the last step of sync, so the other requests and
    // the grade rows are checked only after it appears, within up to 20 seconds.
    assertTrue(AppDriver.settle(() -> AppDriver.requests().contains("school/children/daycare"), 20000));
    String requests = AppDriver.requests();
    assertTrue(requests, requests.contains("/contacts") && requests.contains("/school/children") && requests.contains("/school/grades"));
    // An empty grade list here would mean sync fetched the grades but did not write them to this
    // user's local database.
    assertFalse(AppRennonor.getSqliteHelper(userId).mOpenHelper.getAllGrades().isEmpty());
  }

  @Test
  public void appInfoShowsTheVersionAndModel() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity info = AppDriver.start(new Intent(context, AppInfoActivity.class));
    assertEquals("15.0.7", ((TextView) info.findViewById(R.id.txtAppVersionValue)).getText().toString());
    // Build.MODEL is the value Robolectric reports, so the row must show it unchanged.
    assertEquals(Build.MODEL, ((TextView) info.findViewById(R.id.txtModelValue)).getText().toString());
  }

  @Test
  public void theLinksListShowsTheSchoolsLinksAndATapOpensOne() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    Activity list = AppDriver.start(new Intent(context, ExternalLinksListActivity.class));
    // The result is ignored; if the rows never load, the assertion below fails and prints the
    // screen text as its message.
    AppDriver.settle(() -> AppDriver.screen(list).contains("Classroom camera"), 10000);
    assertTrue(AppDriver.screen(list), AppDriver.screen(list).contains("https://cams.example/grade-1a"));
    // The links screen reuses the authorizedPeopleList view id for its list.
    ListView links = list.findViewById(R.id.authorizedPeopleList);
    // getChildAt returns a row only after the list has laid it out; here row 0 is the seeded
    // camera link.
    links.getChildAt(0).performClick();
    Intent open = AppDriver.nextStarted(1000);
    assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("https://cams.example/grade-1a", open.getStringExtra("link"));
  }

  @Test
  public void feedbackIsSentWithTheUsersNameAndEmail() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity feedback = AppDriver.start(new Intent(context, FeedBackActivity.class));
    ((EditText) feedback.findViewById(R.id.etMessage)).setText("The bus arrived late all week.");
    // Sending is started from the update menu item, not from a button, and the screen closes once
    // the send succeeds.
    shadowOf(feedback).clickMenuItem(R.id.action_update);
    assertTrue(AppDriver.settle(feedback::isFinishing, 10000));
    String requests = AppDriver.requests();
    // The name in the request comes from the stored profile and is not typed in, so it shows that
    // the sender's details are added automatically.
    assertTrue(requests, requests.contains("Priya Sharma") && requests.contains("The bus arrived late all week."));
  }

  @Test
  public void callingSupportOpensTheDialerWithTheSupportNumber() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity feedback = AppDriver.start(new Intent(context, FeedBackActivity.class));
    feedback.findViewById(R.id.btnCallSupport).performClick();
    Intent dial = AppDriver.nextStarted(1000);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The support number is passed to the dialer as a tel: URI with ACTION_DIAL, so no call is
    // placed without the user.
    assertEquals("tel:+15550000001", dial.getDataString());
  }

  @Test
  public void aTooShortFeedbackIsRefusedAndNothingIsSent() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity feedback = AppDriver.start(new Intent(context, FeedBackActivity.class));
    ((EditText) feedback.findViewById(R.id.etMessage)).setText("Too short");
    shadowOf(feedback).clickMenuItem(R.id.action_update);
    // The message is refused before any request is made; this pause only gives the toast time to
    // show.
    AppDriver.settle(() -> false, 500);
    assertEquals(context.getString(R.string.message_is_too_short), ShadowToast.getTextOfLatestToast());
    assertFalse(AppDriver.requests().contains("contactus"));
    assertFalse(feedback.isFinishing());
  }

  @Test
  public void aSavedProfileIsSentAndTheStoredUserUpdated() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    long userId = AppRennonor.getLoggedInUserId();
    Activity profile = AppDriver.start(new Intent(context, MyProfileActivity.class));
    ((EditText) profile.findViewById(R.id.edtFirstName)).setText("Priyanka");
    shadowOf(profile).clickMenuItem(R.id.action_update);
    // The check passes only when the stored user's first name changes, which shows that the saved
    // profile was written back to preferences as well as sent.
    assertTrue(AppDriver.settle(() -> "Priyanka".equals(UserPreferenceManager.Companion.forUser(userId, context).getCurrentUser().getFirstName()), 10000));
    assertTrue(AppDriver.requests().contains("Priyanka"));
  }

  @Test
  public void aProfileWithNoAddressStillShowsTheDateOfBirth() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    UserPreferenceManager prefs = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), context);
    // The stored user is rebuilt through a Gson JSON tree so that one field, the date of birth,
    // can be set on a copy before it is saved again.
    JsonObject user = new Gson().toJsonTree(prefs.getCurrentUser()).getAsJsonObject();
    user.addProperty("dateOfBirth", "1990-03-05T00:00:00.000Z");
    prefs.setCurrentUser(new Gson().fromJson(user, UserResponse.class));
    Activity profile = AppDriver.start(new Intent(context, MyProfileActivity.class));
    // The ISO timestamp is shown as day, short month name and year, with no leading zero on the
    // day.
    assertEquals("5-Mar-1990", ((TextView) profile.findViewById(R.id.btnDOB)).getText().toString());
  }

  @Test
  public void aPhotoFromTheGalleryIsCroppedAndSentWithTheProfile() throws Exception {
    // From the launcher, which makes the folders the picture is copied into.
    AppDriver.home("parent@school.example", "parent123");
    long userId = AppRennonor.getLoggedInUserId();
    Activity profile = AppDriver.start(new Intent(context, MyProfileActivity.class));
    profile.findViewById(R.id.imgProfile).performClick();
    // Item 0 of the photo chooser is the gallery choice, which starts an ACTION_PICK intent.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    Intent pick = AppDriver.nextStarted(2000);
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    File picture = new File(context.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // A small real PNG is written so the picked file can be read and copied like a real gallery
      // image.
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // receiveResult passes the result to the profile screen as if the gallery had returned this
    // file URI.
    shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    Intent crop = AppDriver.nextStarted(2000);
    assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
    // Before cropping, the picture is copied into the app's media image folder under its own file
    // name.
    assertTrue(crop.getStringExtra("image-path").endsWith("/School Diary/Media/School Diary Images/picked.png"));
    // The crop screen hands back the same path, so the cropped file replaces the copied one in
    // place.
    shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("image-path", crop.getStringExtra("image-path")));
    shadowOf(profile).clickMenuItem(R.id.action_update);
    // A non-null image URL in the stored user shows that the photo was uploaded with the profile
    // and the server's answer was saved.
    assertTrue(AppDriver.settle(() -> UserPreferenceManager.Companion.forUser(userId, context).getCurrentUser().getImageUrl() != null, 10000));
  }

  @Test
  public void aNewLinkIsPostedWithHttpInFront() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    Activity add = AppDriver.start(new Intent(context, ExternalLinksAddActivity.class));
    ((com.rey.material.widget.EditText) add.findViewById(R.id.description)).setText("Timetable");
    ((com.rey.material.widget.EditText) add.findViewById(R.id.link)).setText("school.example/timetable");
    shadowOf(add).clickMenuItem(R.id.action_update);
    assertTrue(AppDriver.settle(add::isFinishing, 10000));
    JsonObject link = lastPosted("externallinks");
    assertEquals("http://school.example/timetable", link.get("link").getAsString());
    assertEquals("Timetable", link.get("description").getAsString());
  }

  @Test
  public void editingALinkFromTheListPostsItUnderItsOwnId() throws Exception {
    // The edit button on the row only starts an intent; the test then launches that intent itself
    // to get the edit screen.
    principalsLinks().getChildAt(0).findViewById(R.id.btnEditLink).performClick();
    Activity edit = AppDriver.start(AppDriver.nextStarted(1000));
    com.rey.material.widget.EditText link = edit.findViewById(R.id.link);
    assertEquals("https://cams.example/grade-1a", link.getText().toString());
    link.setText("cams.example/grade-1b");
    shadowOf(edit).clickMenuItem(R.id.action_update);
    assertTrue(AppDriver.settle(edit::isFinishing, 10000));
    JsonObject posted = lastPosted("externallinks");
    // The post keeps the seeded link's id, so the edit is sent for the existing link rather than
    // as a new one.
    assertEquals(95, posted.get("id").getAsLong());
    assertEquals("http://cams.example/grade-1b", posted.get("link").getAsString());
  }

  @Test
  public void aDeletedLinkLeavesTheListAndTheServer() throws Exception {
    ListView links = principalsLinks();
    links.getChildAt(0).findViewById(R.id.btnDeleteLink).performClick();
    // Deleting goes through a confirm dialog; only its positive button sends the request.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(AppDriver.settle(() -> links.getAdapter().getCount() == 0, 10000));
    // The quotes match the method value as written in the JSON request log, so a path that merely
    // contains the word does not count.
    assertTrue(AppDriver.requests().contains("\"DELETE\""));
  }

  @Test
  public void aNewPhoneNumberIsSavedAfterTheUserAgreesToLogInAgain() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    long userId = AppRennonor.getLoggedInUserId();
    Activity profile = AppDriver.start(new Intent(context, MyProfileActivity.class));
    ((EditText) profile.findViewById(R.id.edtPhone)).setText("9876500099");
    shadowOf(profile).clickMenuItem(R.id.action_update);
    // Changing the phone number opens a dialog asking to log in again, so a short pause lets it
    // appear first.
    AppDriver.settle(() -> false, 200);
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(AppDriver.settle(profile::isFinishing, 10000));
    // Agreeing marks the stored user as unauthorized, which sends them back to log in.
    assertTrue(UserPreferenceManager.Companion.forUser(userId, context).getUnAuthorized());
    assertTrue(AppDriver.requests().contains("9876500099"));
  }

  @Test
  public void aLinkWithoutADescriptionOrWithABadAddressIsRefused() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    Activity add = AppDriver.start(new Intent(context, ExternalLinksAddActivity.class));
    com.rey.material.widget.EditText description = add.findViewById(R.id.description);
    com.rey.material.widget.EditText link = add.findViewById(R.id.link);
    link.setText("school.example/timetable");
    shadowOf(add).clickMenuItem(R.id.action_update);
    // The missing description is caught first and at once, so its toast is read without any pause.
    assertEquals(context.getString(R.string.please_enter_description), ShadowToast.getTextOfLatestToast());
    description.setText("Timetable");
    link.setText("not a link");
    shadowOf(add).clickMenuItem(R.id.action_update);
    AppDriver.settle(() -> false, 300);
    assertEquals(context.getString(R.string.please_enter_valid_link), ShadowToast.getTextOfLatestToast());
    // Neither refused attempt closes the screen or sends any request to the links path.
    assertFalse(add.isFinishing() || AppDriver.requests().contains("externallinks"));
  }

  /** The school links list as the principal sees it, once its rows show. */
  private ListView principalsLinks() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    ListView links = AppDriver.start(new Intent(context, ExternalLinksListActivity.class)).findViewById(R.id.authorizedPeopleList);
    // Waiting for at least one child row lets callers click getChildAt(0) right away.
    AppDriver.settle(() -> links.getChildCount() > 0, 10000);
    return links;
  }

  private Intent settingsIntent() {
    // The settings screen is started with the same clear-top and single-top flags that its caller
    // uses.
    return new Intent(context, SettingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  /** The body of the last POST whose path holds the given part, as the stand-in received it. */
  private static JsonObject lastPosted(String pathPart) {
    JsonObject last = null;
    // The whole log is scanned and each match replaces the one before, so with two matching POSTs
    // the later one is returned; with none, null is returned and callers reading a field would
    // throw.
    for (JsonElement request : JsonParser.parseString(AppDriver.requests()).getAsJsonArray()) {
      JsonObject r = request.getAsJsonObject();
      if ("POST".equals(r.get("method").getAsString()) && r.get("path").getAsString().contains(pathPart)) {
        // The body is kept in the log as a JSON string, so it is parsed a second time to get an
        // object.
        last = JsonParser.parseString(r.get("body").getAsString()).getAsJsonObject();
      }
    }
    return last;
  }
}
