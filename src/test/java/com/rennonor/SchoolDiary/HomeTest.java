/*
 * Tests the home screens end to end under Robolectric: a test logs in through AppDriver, then
 * checks the requests the screen sends, the activity a tap starts with its extras, or the text
 * shown. The compose dashboard is driven through its semantics tree, where tap waits for a
 * clickable node with the given text and clicks it, while one test invokes a node's onClick action
 * directly. Tests of the legacy HomeActivity first turn the new UI off in preferences.
 * Asynchronous work is awaited by polling with settle or await, and one test swaps the paused
 * AsyncTask executor to hold a request back.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.activity.FlutterChildPickupActivity;
import com.rennonor.SchoolDiary.activity.HomeActivity;
import com.rennonor.SchoolDiary.activity.LibraryActivity;
import com.rennonor.SchoolDiary.activity.NewHomeActivity;
import com.rennonor.SchoolDiary.activity.NotificationActivity;
import com.rennonor.SchoolDiary.activity.QuestionnaireActivity;
import com.rennonor.SchoolDiary.activity.WebViewActivity;
import com.rennonor.SchoolDiary.activity.compose.MyChild;
import com.rennonor.SchoolDiary.activity.v2.CalendarActivity;
import com.rennonor.SchoolDiary.activity.v2.ChildActivity;
import com.rennonor.SchoolDiary.activity.v2.EventsAgendaActivity;
import com.rennonor.SchoolDiary.activity.v2.GradesActivity;
import com.rennonor.SchoolDiary.fragments.RatingSheetDialogFragments;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.HomeMenu;
import com.rennonor.SchoolDiary.util.Constants;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screens (the compose dashboard, or the legacy HomeActivity when the new UI is off) reached
 * by logging in from the launcher: the legacy home's module list, the dashboard's first-open sync and
 * its pending-survey redirect, its "more" card, feed and store module, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  /**
   * Parent credentials shared by most tests; logging in with them sets the user whose id names the
   * per-user preference file written below.
   */
  private static final String PARENT = "parent@school.example";
  private static final String PARENT_PASSWORD = "parent123";

  private Context context;

  /**
   * newProcessViewModelFactory runs after the __reset post, so every test starts from the state
   * those two calls set up.
   */
  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    server("POST", "__reset");
    AppDriver.newProcessViewModelFactory();
  }

  @Test
  public void theDashboardSyncsContactsAndChildrenWhenTheyWereNotSyncedYet() throws Exception {
    AppDriver.home(PARENT, PARENT_PASSWORD);
    // Marks contacts as unsynced after login, so starting the home activity again must run the
    // sync.
    PreferenceManagerKt.INSTANCE.setContactIsUpdated(false, context);
    // Clears the log so only requests made by the restarted home screen are checked.
    server("DELETE", "__requests");
    // Constants.getHomeActivity returns the home class currently in use, which other tests switch
    // with setUseNewUI.
    AppDriver.start(new Intent(context, Constants.getHomeActivity()));
    AppDriver.settle(() -> AppDriver.requests().contains("/school/children"), 10000);
    String requests = AppDriver.requests();
    assertTrue(requests, requests.contains("/contacts"));
    assertTrue(requests, requests.contains("/school/children"));
    // The flag must be set back to true once the sync has run.
    assertEquals(Boolean.TRUE, PreferenceManagerKt.INSTANCE.getContactIsUpdated(context));
  }

  @Test
  public void aPendingSurveyOpensTheQuestionnaireInsteadOfTheDashboard() throws Exception {
    AppDriver.home(PARENT, PARENT_PASSWORD);
    // The pending survey goes straight into the per-user file named DEFAULT_PREF_NAME, an
    // underscore and the user id; question 5 and child 1001 must come back as the id and childId
    // extras.
    context.getSharedPreferences(PreferenceManagerKt.DEFAULT_PREF_NAME + "_" + AppRennonor.getLoggedInUserId(),
        Context.MODE_PRIVATE).edit().putLong("survey_question_id", 5).putLong("survey_child_id", 1001).commit();
    Activity home = AppDriver.start(new Intent(context, Constants.getHomeActivity()));
    Intent next = AppDriver.nextStarted(5000);
    assertNotNull(next);
    assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(5, next.getLongExtra("id", 0));
    assertEquals(1001, next.getLongExtra("childId", 0));
    // The home screen must finish rather than stay behind the questionnaire.
    assertTrue(home.isFinishing());
  }

  @Test
  public void theLegacyHomeListsTheModulesAndATapOpensTheEvents() throws Exception {
    PreferenceManagerKt.INSTANCE.setUseNewUI(false, context);
    Activity home = AppDriver.home(PARENT, PARENT_PASSWORD);
    assertTrue(home instanceof HomeActivity);
    ListView list = home.findViewById(R.id.grid);
    String events = context.getString(R.string.events);
    // position stays -1 when no item has the events title, and the check position > 0 also rules
    // out index 0.
    int position = -1;
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      // Items that are not HomeMenu are skipped, and the last match wins.
      if (item instanceof HomeMenu && events.equals(((HomeMenu) item).getTitle())) position = i;
    }
    assertTrue(AppDriver.screen(home), position > 0);
    // A null view is passed, with the position also given as the item id.
    list.performItemClick(null, position, position);
    Intent next = AppDriver.nextStarted(5000);
    assertNotNull(next);
    assertEquals(EventsAgendaActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aRatingThatFailsAfterItsSheetWasSkippedSaysSoWithoutCrashing() throws Exception {
    PreferenceManagerKt.INSTANCE.setUseNewUI(false, context);
    HomeActivity home = (HomeActivity) AppDriver.home(PARENT, PARENT_PASSWORD);
    RatingSheetDialogFragments sheet = new RatingSheetDialogFragments();
    sheet.show(home.getSupportFragmentManager(), "");
    assertTrue(AppDriver.settle(() -> sheet.getView() != null, 5000));
    // The expired authorization makes the rating request fail.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    // The rating request is held until the sheet is gone, as a slow answer arrives after the skip.
    List<Runnable> request = new ArrayList<>();
    // While overridden, the executor only adds each AsyncTask runnable to the list; it is reset
    // right after the submit click, so only the rating request is held.
    ShadowPausedAsyncTask.overrideExecutor(request::add);
    sheet.getView().findViewById(R.id.btn_submit).performClick();
    ShadowPausedAsyncTask.overrideExecutor(null);
    // Skipping closes the sheet before the held request has run.
    sheet.getView().findViewById(R.id.tv_skip).performClick();
    assertTrue(AppDriver.settle(() -> !sheet.isAdded(), 5000));
    // The held request now runs on the real pool after the sheet is gone, so its failure path must
    // not need the sheet; the activity's error toast is expected.
    AsyncTask.THREAD_POOL_EXECUTOR.execute(request.get(0));
    String error = home.getString(R.string.msg_error);
    assertTrue(AppDriver.settle(() -> error.equals(ShadowToast.getTextOfLatestToast()), 10000));
  }

  @Test
  public void theNotificationFeedListsTheNotificationsAndAnAttendanceOneOpensTheChildsCalendar() throws Exception {
    PreferenceManagerKt.INSTANCE.setUseNewUI(false, context);
    Activity home = AppDriver.home(PARENT, PARENT_PASSWORD);
    // The legacy home opens the feed from its notification icon.
    home.findViewById(R.id.imgNotification).performClick();
    Intent feed = AppDriver.nextStarted(5000);
    assertEquals(NotificationActivity.class.getName(), feed.getComponent().getClassName());
    // The captured intent is started here to get a live NotificationActivity.
    Activity notifications = AppDriver.start(feed);
    RecyclerView list = notifications.findViewById(R.id.recyclerViewList);
    assertTrue(AppDriver.settle(() -> list.getAdapter().getItemCount() == 4, 10000));
    // Measuring and laying out at 1000 by 2000 px makes the RecyclerView bind rows, so their text
    // reaches the screen dump and view holders exist for the click.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    String screen = AppDriver.screen(notifications);
    assertTrue(screen, screen.contains("Term 2 fee for Aarav is due.") && screen.contains("School closes at noon on Friday."));
    // Newest first: the fee reminder (43), then the attendance (42).
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent calendar = AppDriver.nextStarted(5000);
    assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
    // The attendance entry must pass its child's id as CHILDID.
    assertEquals(1001L, calendar.getLongExtra("CHILDID", 0));
  }

  @Test
  public void theDashboardsFeesCardOpensTheChildPickerForAParent() throws Exception {
    Activity dashboard = AppDriver.home(PARENT, PARENT_PASSWORD);
    String fees = context.getString(R.string.fees);
    // semantics collects the compose semantics from the window and clickable finds the clickable
    // node with the fees label; settle retries until that node exists.
    assertTrue(AppDriver.screen(dashboard), AppDriver.settle(() -> AppDriver.clickable(AppDriver.semantics(dashboard.getWindow().getDecorView()), fees) != null, 10000));
    // The node's OnClick action is read from its semantics config and invoked directly, instead of
    // going through AppDriver.click.
    AccessibilityAction<Function0<Boolean>> tap =
        SemanticsConfigurationKt.getOrNull(AppDriver.clickable(AppDriver.semantics(dashboard.getWindow().getDecorView()), fees).getConfig(), SemanticsActions.INSTANCE.getOnClick());
    tap.getAction().invoke();
    Intent next = AppDriver.nextStarted(5000);
    assertNotNull(next);
    assertEquals(ChildActivity.class.getName(), next.getComponent().getClassName());
    // tag_ids fees tells the child picker which module it was opened for.
    assertEquals("fees", next.getStringExtra("tag_ids"));
  }

  @Test
  public void theMoreCardShowsTheModulesPastTheFifthAndOneOpens() throws Exception {
    Activity dashboard = AppDriver.home(PARENT, PARENT_PASSWORD);
    // The more card is an icon found by its content description.
    tap(dashboard, "More Icon");
    tap(dashboard, context.getString(R.string.my_readings));
    assertEquals(LibraryActivity.class.getName(), AppDriver.nextStarted(5000).getComponent().getClassName());
  }

  /**
   * The 2000 dp tall screen gives the dashboard room to lay the feed out far enough for this
   * notification to be on screen and clickable.
   */
  @Test
  @Config(qualifiers = "h2000dp")
  public void aNotificationTappedInTheDashboardsFeedOpensWhatItIsAbout() throws Exception {
    // The dashboard fetches the user's notifications from the server into the feed.
    tap(AppDriver.home(PARENT, PARENT_PASSWORD), "Aarav was marked present.");
    Intent calendar = AppDriver.nextStarted(5000);
    assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
    assertEquals(1001L, calendar.getLongExtra("CHILDID", 0));
  }

  @Test
  @Config(qualifiers = "h2000dp")
  public void theVaccineCardShowsOnceTheFeedHoldsAnImmunizationReminderAndOpensTheChildren() throws Exception {
    tap(AppDriver.home(PARENT, PARENT_PASSWORD), "Immunization (Recommendations)");
    assertEquals(MyChild.class.getName(), AppDriver.nextStarted(5000).getComponent().getClassName());
  }

  @Test
  public void aChildsBirthdayReminderNamesTheChildInTheDashboardsHeader() throws Exception {
    // homeIntent yields the intent without starting it, so the profile update below happens before
    // the dashboard's first load.
    Intent home = AppDriver.homeIntent(PARENT, PARENT_PASSWORD);
    // Aarav was born on today's date seven years ago, Diya on tomorrow's; the server reminds of Aarav's birthday alone.
    LocalDate today = LocalDate.now(ZoneOffset.UTC);
    // Each LocalDate prints as yyyy-MM-dd and is joined to T00:00:00.000Z; the update is sent for
    // the logged-in user through the app's own PUT helper.
    NetworkUtils.sendHttpPut("https://api.attendance-portal.example/school/children/profile", "{\"children\": [{\"id\": 1001, \"dateOfBirth\": \""
        + today.minusYears(7) + "T00:00:00.000Z\"}, {\"id\": 1002, \"dateOfBirth\": \"" + today.plusDays(1).minusYears(8) + "T00:00:00.000Z\"}]}",
        AppRennonor.getLoggedInUserId());
    Activity dashboard = AppDriver.start(home);
    // The screen dump puts separate texts on separate lines, so Birthday on one line and the name
    // on the next is the header.
    AppDriver.await("the birthday header", () -> AppDriver.screen(dashboard).contains("Birthday\nAarav\n"));
    assertFalse(AppDriver.screen(dashboard), AppDriver.screen(dashboard).contains("Birthday\nDiya"));
  }

  @Test
  public void theStoreModuleOpensTheStoreOnceItsHelpPageWasShown() throws Exception {
    Activity dashboard = AppDriver.home(PARENT, PARENT_PASSWORD);
    tap(dashboard, "More Icon");
    // The first store tap must open the help page.
    tap(dashboard, context.getString(R.string.store));
    assertEquals(WebViewActivity.class.getName(), AppDriver.nextStarted(5000).getComponent().getClassName());
    // The same tap must now open the store itself, because the help page has been shown.
    tap(dashboard, context.getString(R.string.store));
    Intent store = AppDriver.nextStarted(5000);
    assertEquals(GradesActivity.class.getName(), store.getComponent().getClassName());
    assertEquals("Store", store.getStringExtra("tag_ids"));
  }

  @Test
  public void theNewHomesMenuButtonOpensItsDrawer() throws Exception {
    AppDriver.session(PARENT, PARENT_PASSWORD);
    Activity home = AppDriver.start(new Intent(context, NewHomeActivity.class));
    Toolbar toolbar = home.findViewById(R.id.anim_toolbar);
    // The navigation button is taken to be an ImageButton child of the toolbar; every such child
    // is clicked.
    for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
    // Each frame's drawing moves the drawer in through computeScroll; nothing is drawn here.
    assertTrue("waited for the drawer to open", AppDriver.settle(() -> {
      drawer.computeScroll();
      return drawer.isDrawerOpen(GravityCompat.START);
    }, 10000));
  }

  /** Waits (60 s at most) for the dashboard to show the text, or an icon so described, and taps it. */
  private static void tap(Activity dashboard, String text) throws Exception {
    // Each poll builds the semantics snapshot again from the decor view, since the tree changes
    // while the dashboard loads; the click then looks the node up once more.
    View root = dashboard.getWindow().getDecorView();
    assertTrue("waited for " + text + " in\n" + AppDriver.screen(dashboard),
        AppDriver.settle(() -> AppDriver.clickable(AppDriver.semantics(root), text) != null, 60000));
    AppDriver.click(AppDriver.clickable(AppDriver.semantics(root), text));
  }

  @Test
  public void theChildPickupScreenGivesTheFlutterSideTheUsersDatabase() throws Exception {
    // Builds an intent for a new Flutter engine with that initial route, then points it at the
    // app's activity; user-id 101 is the user whose database path is asked for.
    Intent intent = FlutterActivity.withNewEngine().initialRoute("/child-pickup-user").build(context)
        .setClass(context, FlutterChildPickupActivity.class).putExtra("user-id", 101L);
    FlutterChildPickupActivity pickup = (FlutterChildPickupActivity) AppDriver.start(intent);
    // A one-element array lets the callbacks store whatever reply arrives.
    Object[] answer = new Object[1];
    // answer is read right after send, so the reply must arrive before send returns; an error code
    // or notImplemented would show up as the mismatch below.
    pickup.getFlutterEngine().send("schooldiary.database", new MethodCall("getDbPathForLoggedInUserId", null), new MethodChannel.Result() {
      @Override
      public void success(Object result) {
        answer[0] = result;
      }

      @Override
      public void error(String errorCode, String errorMessage, Object errorDetails) {
        answer[0] = errorCode;
      }

      @Override
      public void notImplemented() {
        answer[0] = "notImplemented";
      }
    });
    // The expected reply is the app's database path for SchoolDiary_101.db, the file named for
    // user 101.
    assertEquals(context.getDatabasePath("SchoolDiary_101.db").getPath(), answer[0]);
  }
}
