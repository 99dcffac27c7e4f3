/*
 * Drives the dashboard's profile popup under Robolectric. Each test logs the parent in through
 * AppDriver, then opens the popup by clicking the user's first name in the Compose semantics tree.
 * It clicks an entry by its title and checks the Intent that starts next. The popup is found by
 * reflection over WindowManagerGlobal's list of window views, as a PopupLayout window that holds
 * Compose content. setUp resets the server, pauses the Choreographer so frames arrive 16 ms apart
 * with the clock, and reposts any frame Compose's dispatcher is still waiting for; tearDown
 * restores the locale and presses Back on a popup left open.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.activity.AppInfoActivity;
import com.rennonor.SchoolDiary.activity.AuthorizedPeopleListActivity;
import com.rennonor.SchoolDiary.activity.ChangePasswordActivity;
import com.rennonor.SchoolDiary.activity.ContactDetailActivity;
import com.rennonor.SchoolDiary.activity.ExternalLinksListActivity;
import com.rennonor.SchoolDiary.activity.FeedBackActivity;
import com.rennonor.SchoolDiary.activity.HomeActivity;
import com.rennonor.SchoolDiary.activity.v3.LoginActivity;
import com.rennonor.SchoolDiary.activity.MyProfileActivity;
import com.rennonor.SchoolDiary.activity.WebViewActivity;
import com.rennonor.SchoolDiary.activity.v2.SettingUpActivity;
import com.rennonor.SchoolDiary.util.Constants;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.ContinuationInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard's profile popup (its picture-and-name row opens it), reached by logging the parent
 * in from the launcher: each of its settings actions, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {
  /**
   * Credentials of the parent account that most tests log in with through AppDriver.home.
   */
  private static final String PARENT = "parent@school.example";
  private static final String PARENT_PASSWORD = "parent123";

  private Context context;
  /**
   * Default locale saved in setUp and put back in tearDown, so a change a test makes to Locale's
   * default does not reach later tests.
   */
  private Locale locale;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    locale = Locale.getDefault();
    // Resets the server before each test, so data an earlier test changed, such as a switched
    // user, does not carry over.
    server("POST", "__reset");
    AppDriver.newProcessViewModelFactory();
    // The popup follows its anchor on every frame; frames come with the clock, not all at once.
    ShadowChoreographer.setPaused(true);
    // While frames are paused, a posted frame callback runs only once the looper clock has moved
    // 16 ms past the moment it was posted.
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    // Runs after the pause is set, so a callback it reposts follows the same 16 ms frame timing as
    // every other frame.
    askAgainForADroppedFrame();
  }

  /** Some actions leave the popup open: Back closes it, so no test's popup outlives it. */
  @After
  public void tearDown() throws Exception {
    Locale.setDefault(locale);
    // popup() is null when no popup window is attached, so tests that already closed it skip the
    // key events.
    View popup = popup();
    if (popup != null) {
      // Back goes as a down and up pair sent to the popup's own view, so the popup handles it
      // instead of the activity underneath.
      popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      // Waits up to 2000 ms for the window to go; the result is not asserted here, unlike in the
      // tests.
      AppDriver.settle(() -> popup() == null, 2000);
    }
  }

  @Test
  public void changePasswordOpensItsScreenAndClosesThePopup() throws Exception {
    Activity dashboard = AppDriver.home(PARENT, PARENT_PASSWORD);
    Intent next = tap(dashboard, R.string.change_password);
    assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
    // Picking this entry must also dismiss the popup, so the test waits up to 5 s for its window
    // to be removed.
    assertTrue(AppDriver.settle(() -> popup() == null, 5000));
  }

  @Test
  public void profileOpensTheUsersProfile() throws Exception {
    Intent next = tap(AppDriver.home(PARENT, PARENT_PASSWORD), R.string.profile);
    assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void childrenProfileOpensTheChildrensContactDetails() throws Exception {
    Intent next = tap(AppDriver.home(PARENT, PARENT_PASSWORD), R.string.children_profile);
    assertEquals(ContactDetailActivity.class.getName(), next.getComponent().getClassName());
    // The same ContactDetailActivity is switched to children's mode by the "childprofile" extra
    // and is labelled with the entry's own title string.
    assertTrue(next.getBooleanExtra("childprofile", false));
    assertEquals(context.getString(R.string.children_profile), next.getStringExtra("tag_ids"));
  }

  @Test
  public void authorizedPeopleOpensTheParentsList() throws Exception {
    Intent next = tap(AppDriver.home(PARENT, PARENT_PASSWORD), R.string.authorized_person);
    assertEquals(AuthorizedPeopleListActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void theLinksOpenTheirPagesAndScreens() throws Exception {
    Activity dashboard = AppDriver.home(PARENT, PARENT_PASSWORD);
    // Each row holds the entry title's resource, the activity expected to start, and the expected
    // "link" extra, or null for screens that take none.
    Object[][] rows = {
        {R.string.help, WebViewActivity.class, "https://in.edu-portal.example/Info/Help"},
        {R.string.faq, WebViewActivity.class, "https://in.edu-portal.example/Info/faq"},
        {R.string.terms_and_condition, WebViewActivity.class, "https://in.edu-portal.example/Info/Terms"},
        {R.string.about, WebViewActivity.class, "https://edu-portal.example/"},
        {R.string.about_us, WebViewActivity.class, "https://app-home.example/"},
        {R.string.school_links, ExternalLinksListActivity.class, null},
        {R.string.feedback_text, FeedBackActivity.class, null},
        {R.string.app_info, AppInfoActivity.class, null},
    };
    for (Object[] row : rows) {
      Intent next = tap(dashboard, (Integer) row[0]);
      assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
      // getStringExtra returns null for an absent extra, so a null row passes only when the intent
      // carries no "link".
      assertEquals(row[2], next.getStringExtra("link"));
      // Gives the popup time to close between rows; the result is ignored, and the next tap opens
      // the popup again.
      AppDriver.settle(() -> popup() == null, 2000);
    }
  }

  @Test
  public void aLanguagePickedInTheDialogIsStoredAndTheAppStartsAgain() throws Exception {
    Activity dashboard = AppDriver.home(PARENT, PARENT_PASSWORD);
    open(dashboard);
    press(context.getString(R.string.change_language));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    ((CompoundButton) dialog.findViewById(R.id.btnHindi)).setChecked(true);
    Intent next = AppDriver.nextStarted(5000);
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // The picked language is stored under the code "hi" for the app's next start at LoginActivity.
    assertEquals("hi", PreferenceManagerKt.INSTANCE.getLanguage(context));
    assertFalse(dialog.isShowing());
    assertTrue(dashboard.isFinishing());
  }

  @Test
  public void syncAllDataFetchesContactsAndChildrenAgain() throws Exception {
    Activity dashboard = AppDriver.home(PARENT, PARENT_PASSWORD);
    // Waits for the dashboard's own first fetch of children, so that request is not mistaken for
    // one made by the sync.
    AppDriver.settle(() -> AppDriver.requests().contains("/school/children"), 10000);
    // Empties the request log, so the checks below see only requests made after the sync was
    // pressed.
    server("DELETE", "__requests");
    open(dashboard);
    press(context.getString(R.string.sync_all_data));
    assertTrue(AppDriver.settle(() -> AppDriver.requests().contains("/school/children"), 10000));
    // The whole request log is the failure message, which shows which paths were called.
    assertTrue(AppDriver.requests(), AppDriver.requests().contains("/contacts"));
  }

  @Test
  public void switchToOldUiStoresTheChoiceAndOpensTheLegacyHome() throws Exception {
    Activity dashboard = AppDriver.home(PARENT, PARENT_PASSWORD);
    Intent next = tap(dashboard, R.string.profile_switch_to_old_ui);
    // After the switch, the stored new-UI flag is false, and the legacy HomeActivity is the screen
    // started.
    assertFalse(PreferenceManagerKt.INSTANCE.getUseNewUI(context));
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(dashboard.isFinishing());
  }

  @Test
  public void switchUserSetsTheLinkedAccountUpInsteadOfThisOne() throws Exception {
    // Neha Mehta teaches and is a parent: her login lists both accounts, and she picks the teacher's.
    AppDriver.logIn(AppDriver.launch(), "neha@school.example", "neha123");
    // The account chooser starts after login; the test waits up to 60 s for both linked accounts
    // to be listed.
    RecyclerView accounts = AppDriver.start(AppDriver.nextStarted(15000)).findViewById(R.id.usersRecyclerView);
    assertTrue(AppDriver.settle(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() == 2, 60000));
    accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent next;
    while (!(next = AppDriver.nextStarted(30000)).getComponent().getClassName().equals(Constants.getHomeActivity().getName())) AppDriver.start(next);
    Activity dashboard = AppDriver.start(next);
    // The linked account is listed in the popup under its name, so it is matched by that literal
    // text rather than by a resource.
    Intent setUp = tap(dashboard, "Neha Mehta");
    assertEquals(SettingUpActivity.class.getName(), setUp.getComponent().getClassName());
    assertTrue(dashboard.isFinishing());
    AppDriver.start(setUp);
    assertEquals(Constants.getHomeActivity().getName(), AppDriver.nextStarted(30000).getComponent().getClassName());
    // 102 is the linked account's id: both the app-wide logged-in id and the preferences stored
    // for user 102 must now point to it.
    assertEquals(102L, AppRennonor.getLoggedInUserId());
    assertEquals(102L, UserPreferenceManager.Companion.forUser(102L, context).getCurrentUser().getId());
  }

  /**
   * Compose's main-thread dispatcher lives as long as the JVM. When a test ends while it waits for
   * a frame, Robolectric drops that frame, and the dispatcher, still waiting, never asks for another.
   */
  private static void askAgainForADroppedFrame() throws Exception {
    // The main dispatcher is read from the coroutine context under the ContinuationInterceptor
    // key.
    Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
    // Private fields are read by reflection; if either name is missing, getDeclaredField throws
    // NoSuchFieldException and setUp fails.
    Field waiting = AndroidUiDispatcher.class.getDeclaredField("scheduledFrameDispatch");
    waiting.setAccessible(true);
    // Reposts only when the flag shows a frame is still awaited.
    if (waiting.getBoolean(dispatcher)) {
      Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
      callback.setAccessible(true);
      // Posts the dispatcher's own frame callback on the current Choreographer, which is now
      // paused with a 16 ms delay, so the dispatcher's work resumes on the next frame.
      Choreographer.getInstance().postFrameCallback((Choreographer.FrameCallback) callback.get(dispatcher));
    }
  }

  /** Opens the popup, taps the entry with the title and returns the screen it started. */
  private Intent tap(Activity dashboard, int title) throws Exception {
    // Resolves the title through the app's resources, so it matches the text the popup shows in
    // the current locale.
    return tap(dashboard, context.getString(title));
  }

  private Intent tap(Activity dashboard, String title) throws Exception {
    open(dashboard);
    press(title);
    // Waits up to 5 s for a started intent; the title is the failure message when none comes.
    Intent next = AppDriver.nextStarted(5000);
    assertNotNull(title, next);
    return next;
  }

  /** Taps the user's name on the dashboard, which opens the profile popup. */
  private static void open(Activity dashboard) throws Exception {
    AppDriver.feedShown(dashboard);
    // The clickable label is the stored first name of whichever user is logged in, so this also
    // works after a user switch.
    String name = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId()).getCurrentUser().getFirstName();
    // On failure, the message is a dump of the dashboard screen, taken while the name is not yet
    // clickable within 10 s.
    assertTrue(AppDriver.screen(dashboard), AppDriver.settle(() -> AppDriver.clickable(AppDriver.semantics(dashboard.getWindow().getDecorView()), name) != null, 10000));
    AppDriver.click(AppDriver.clickable(AppDriver.semantics(dashboard.getWindow().getDecorView()), name));
    assertTrue(AppDriver.settle(() -> popup() != null, 5000));
  }

  private static void press(String title) throws Exception {
    // Waits until the popup exists and holds a clickable node with the title, since its content
    // may be laid out a frame or more after it opens.
    assertTrue(title, AppDriver.settle(() -> popup() != null && AppDriver.clickable(AppDriver.semantics(popup()), title) != null, 5000));
    AppDriver.click(AppDriver.clickable(AppDriver.semantics(popup()), title));
  }

  /** The popup's window: a window the app added beside the activities' windows, holding compose content. */
  @SuppressWarnings("unchecked")
  private static View popup() {
    try {
      // WindowManagerGlobal is a hidden platform class; its mViews list holds the root view of
      // each window the process has added.
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Object instance = global.getMethod("getInstance").invoke(null);
      java.lang.reflect.Field views = global.getDeclaredField("mViews");
      views.setAccessible(true);
      // Iterates over a copy, so windows added or removed during the loop cannot cause a
      // ConcurrentModificationException.
      for (View view : new ArrayList<>((List<View>) views.get(instance))) {
        // Returns the first window whose class name contains PopupLayout and that has a Compose
        // root.
        if (view.getClass().getName().contains("PopupLayout") && AppDriver.composeRoot(view) != null) return view;
      }
      return null;
    } catch (ReflectiveOperationException e) {
      // Reflection failures become test failures instead of being passed on as checked exceptions.
      throw new AssertionError(e);
    }
  }
}
