/*
 * Drives the app's incident, parent-concern and bus-tracker screens under Robolectric, then checks
 * what each screen shows and which requests reached the test server. Every test logs in through
 * AppDriver.homeIntent, starts a screen, taps its views and waits with AppDriver.settle or
 * AppDriver.await. Request checks follow one order: the recorded log is cleared with
 * server("DELETE", "__requests") just before the action, and body reads back the last matching
 * request. The helpers fromPicker, fillIn, openConcern and row bring several tests to the same
 * screen state in the same way, so a change to one flow needs a change in one place only.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennonor.SchoolDiary.activity.compose.contacts.AllContactsCompose;
import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel;
import com.rennonor.SchoolDiary.activity.v2.TrackerActivity;
import com.rennonor.SchoolDiary.activity.v2.TripListActivity;
import com.rennonor.SchoolDiary.activity.v3.IncidentListActivity;
import com.rennonor.SchoolDiary.activity.v3.IncidentReportingActivity;
import com.rennonor.SchoolDiary.activity.v3.ParentCommentActivity;
import com.rennonor.SchoolDiary.activity.v3.ParentConcernActivity;
import com.rennonor.SchoolDiary.adapter.ChannelDetailAdapter;
import com.rennonor.SchoolDiary.models.GoogleMarkerContext;
import com.rennonor.SchoolDiary.pojo.Concern;
import com.rennonor.SchoolDiary.pojo.Trip;
import com.rennonor.SchoolDiary.services.models.IncidentReportResponse;
import com.rennonor.SchoolDiary.util.Constants;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.DateGridFragment;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Incident reports, parent concerns and the bus tracker: each job from its screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IncidentsTest {
  /**
   * Application context from Robolectric, used to build every intent here and to overwrite the
   * stored authorization.
   */
  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // The reset is sent before each test. The tests below count two incidents and two concerns,
    // and they delete and edit records, so data left over from an earlier test would change those
    // counts.
    server("POST", "__reset");
    // Called after the reset, so anything the screens load through the new factory comes from the
    // reset server.
    AppDriver.newProcessViewModelFactory();
  }

  @Test
  public void theIncidentListShowsTheReportsNewestFirstFiltersThemByStatusAndOpensThePickerToReport() throws Exception {
    AppDriver.homeIntent("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(home(IncidentListActivity.class));
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // settle polls the condition until it holds or the time in milliseconds runs out, and returns
    // whether it held. A count of 2 means both reports have loaded.
    assertTrue(AppDriver.settle(() -> rows.getAdapter().getItemCount() == 2, 10000));
    // Newest first: the report of 2 December, then that of 20 November.
    assertNotNull(AppDriver.withText(row(rows, 0), "Fell in the playground"));
    assertNotNull(AppDriver.withText(row(rows, 1), "Broken window in class"));

    // Only one report remains under the closed filter, so the window report is the closed one and
    // the playground report is not.
    shadowOf(list).clickMenuItem(R.id.action_closed);
    assertTrue(AppDriver.settle(() -> rows.getAdapter().getItemCount() == 1, 2000));
    assertNotNull(AppDriver.withText(row(rows, 0), "Broken window in class"));

    // isShown is checked before the tap so that a hidden report button fails here rather than by
    // opening nothing.
    assertTrue(list.findViewById(R.id.reportIncidence).isShown());
    list.findViewById(R.id.reportIncidence).performClick();
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(AllContactsCompose.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aTeacherReportsAnIncidentForTheChildChosenInThePicker() throws Exception {
    AppDriver.homeIntent("teacher@school.example", "teacher123");
    Activity form = AppDriver.start(fromPicker());
    // Type position 2 is used so that the incidentTypeId asserted below can be matched to the
    // spinner choice.
    fillIn(form, 2, "Pushed in the lunch queue");
    // The log is cleared right after filling in, so the POST read below can only come from the
    // save tap.
    server("DELETE", "__requests");
    shadowOf(form).clickMenuItem(R.id.trim);
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    assertEquals(IncidentListActivity.class.getName(), next.getComponent().getClassName());
    JsonObject sent = JsonParser.parseString(body("POST", "/incidents")).getAsJsonObject();
    assertEquals("Pushed in the lunch queue", sent.get("detailsOfIncident").getAsString());
    // "Open" comes from fillIn selecting status position 1, and childId 1001 comes from the
    // contact built in fromPicker.
    assertEquals("Open", sent.get("incidentStatus").getAsString());
    assertEquals(2, sent.getAsJsonObject("incidentType").get("incidentTypeId").getAsLong());
    assertEquals(1001, sent.getAsJsonArray("students").get(0).getAsJsonObject().get("childId").getAsLong());
    assertEquals(201, sent.get("raisedByUserId").getAsLong());
  }

  @Test
  public void aReportOpensFromTheListWithItsDetailsAndSavingAResolutionSendsTheEdit() throws Exception {
    AppDriver.homeIntent("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(home(IncidentListActivity.class));
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // A non-null holder at position 0 means the first row has been laid out and can be tapped.
    assertTrue(AppDriver.settle(() -> rows.findViewHolderForAdapterPosition(0) != null, 10000));
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
    Intent open = AppDriver.nextStarted(2000);
    assertEquals(IncidentReportingActivity.class.getName(), open.getComponent().getClassName());
    // The list opens the same form in edit mode and passes the whole report as a serializable
    // extra. Id 9001 is the newest report, shown in row 0.
    assertTrue(open.getBooleanExtra("isEdit", false));
    assertEquals(Long.valueOf(9001), ((IncidentReportResponse) open.getSerializableExtra("incident")).getId());

    Activity report = AppDriver.start(open);
    String screen = AppDriver.screen(report);
    assertTrue(screen, screen.contains("Fell in the playground") && screen.contains("Injury"));
    ((Spinner) report.findViewById(R.id.statusSpinner)).setSelection(2);
    ((EditText) report.findViewById(R.id.resolution)).setText("First aid given, parents told");
    // settle with a condition that never holds only lets queued work run for the time given. Here
    // it lets the spinner and text changes reach the form before saving.
    AppDriver.settle(() -> false, 300);
    server("DELETE", "__requests");
    shadowOf(report).clickMenuItem(R.id.trim);
    Intent back = AppDriver.nextStarted(10000);
    assertNotNull(back);
    assertEquals(IncidentListActivity.class.getName(), back.getComponent().getClassName());
    // The edit goes out as a PUT that carries the report's own id, not as a new POST.
    JsonObject sent = JsonParser.parseString(body("PUT", "/incidents")).getAsJsonObject();
    assertEquals(9001, sent.get("id").getAsLong());
    assertEquals("Closed", sent.get("incidentStatus").getAsString());
    assertEquals("First aid given, parents told", sent.get("resolution").getAsString());
  }

  @Test
  public void longPressingAReportAndConfirmingDeletesItFromTheServerAndTheList() throws Exception {
    AppDriver.homeIntent("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(home(IncidentListActivity.class));
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> rows.findViewHolderForAdapterPosition(0) != null, 10000));
    // A long press, not a tap, asks for confirmation. The dialog message must be the delete string
    // resource.
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performLongClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(list.getString(R.string.do_you_really_want_to_delete), shadowOf(dialog).getMessage().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The count drops from 2 to 1 and the older report remains, which shows that the deleted row
    // is the one pressed.
    assertTrue(AppDriver.settle(() -> rows.getAdapter().getItemCount() == 1, 10000));
    assertNotNull(AppDriver.withText(row(rows, 0), "Broken window in class"));
    assertNotNull(body("DELETE", "/incidents/9001"));
  }

  @Test
  public void anIncompleteReportIsNotSentAndOneTheServerRefusesStaysOnTheForm() throws Exception {
    AppDriver.homeIntent("teacher@school.example", "teacher123");
    Activity form = AppDriver.start(fromPicker());
    Spinner types = form.findViewById(R.id.spinnerIncidentType);
    assertTrue(AppDriver.settle(() -> types.getAdapter() != null, 10000));
    server("DELETE", "__requests");
    // Saving before any date is picked shows the date error toast, and the empty request log shows
    // that no POST was made.
    shadowOf(form).clickMenuItem(R.id.trim);
    AppDriver.settle(() -> false, 300);
    assertEquals(form.getString(R.string.error_select_incident_date), ShadowToast.getTextOfLatestToast());
    assertNull(body("POST", "/incidents"));

    fillIn(form, 1, "Hurt a knee");
    // An authorization the server does not accept makes the second save fail after validation
    // passes. The form must show the generic error, must not finish, and must start no screen
    // within 500 ms.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    shadowOf(form).clickMenuItem(R.id.trim);
    String oops = form.getString(R.string.oops_something_went_wrong_please_try_again_later);
    assertTrue(AppDriver.settle(() -> oops.equals(ShadowToast.getTextOfLatestToast()), 10000));
    assertFalse(form.isFinishing());
    assertNull(AppDriver.nextStarted(500));
  }

  @Test
  public void theConcernListShowsTheChildsConcernsAndAReplyInOnesThreadIsSent() throws Exception {
    AppDriver.homeIntent("parent@school.example", "parent123");
    Activity concerns = AppDriver.start(new Intent(context, ParentConcernActivity.class));
    RecyclerView rows = concerns.findViewById(R.id.rv_parentConcern);
    // Both concerns of the parent's child must load. The extra 500 ms lets the rows bind before
    // their texts are read.
    assertTrue(AppDriver.settle(() -> rows.getAdapter().getItemCount() == 2, 10000));
    AppDriver.settle(() -> false, 500);
    assertNotNull(row(rows, "The bus came late twice"));
    View homework = row(rows, "Too much homework this week");
    // Its sub-category, the teacher it is assigned to and the thread's last comment.
    for (String shown : new String[] {"Homework", "Rahul Verma", "We will look into it"}) assertNotNull(shown, AppDriver.withText(homework, shown));
    Intent open = openConcern(concerns, "Too much homework this week");
    // The concern travels to the thread screen as a serializable extra under the key
    // "Parent_concern". Its id, 7001, is the one the reply below must carry.
    assertEquals(Long.valueOf(7001), ((Concern) open.getSerializableExtra("Parent_concern")).getId());

    Activity thread = AppDriver.start(open);
    RecyclerView comments = thread.findViewById(R.id.rv_parentComment);
    // The screen's text is the failure message, so a timeout shows what the thread displayed
    // instead.
    assertTrue(AppDriver.screen(thread), AppDriver.settle(() -> AppDriver.withText(comments, "We will look into it") != null, 10000));
    EditText reply = thread.findViewById(R.id.edtMessage);
    reply.setText("Thank you, it is better now");
    thread.findViewById(R.id.btnSendText).performClick();
    // An emptied input is the first sign that the send went through.
    assertTrue(AppDriver.settle(() -> reply.getText().length() == 0, 10000));
    String[] sent = new String[1];
    // The request log is then polled up to 50 times, 100 ms apart, because an empty field alone
    // does not show that the POST was recorded. sent stays null if it never arrives, and parsing
    // then fails.
    for (int i = 0; i < 50 && (sent[0] = body("POST", "/parentconcern/messages")) == null; i++) AppDriver.settle(() -> false, 100);
    JsonObject message = JsonParser.parseString(sent[0]).getAsJsonObject();
    assertEquals(7001, message.get("concernId").getAsLong());
    assertEquals("Thank you, it is better now", message.get("text").getAsString());
    // The reply must appear in the thread as well as in the request body.
    assertTrue(AppDriver.screen(thread), AppDriver.settle(() -> AppDriver.withText(comments, "Thank you, it is better now") != null, 10000));
  }

  @Test
  public void theAssignedTeacherAsksToCloseTheTicketAndReturnsToTheList() throws Exception {
    AppDriver.homeIntent("teacher@school.example", "teacher123");
    Activity thread = AppDriver.start(openConcern(AppDriver.start(new Intent(context, ParentConcernActivity.class)), "Too much homework this week"));
    View[] close = new View[1];
    // The close-ticket view is looked for among visible views that have a tap listener, because a
    // layout with that id may exist but be hidden or not yet wired. The one-slot array carries the
    // match out of the lambda.
    assertTrue(AppDriver.screen(thread), AppDriver.settle(() -> (close[0] = listening(thread.getWindow().getDecorView(), R.id.ticket_layout)) != null, 10000));
    assertEquals(thread.getString(R.string.close_ticket), ((TextView) thread.findViewById(R.id.text_close)).getText().toString());
    close[0].performClick();
    // The confirm dialog's yes option sends the status change, after which the screen returns to
    // the concern list.
    ShadowDialog.getLatestDialog().findViewById(R.id.yes_text).performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    assertEquals(ParentConcernActivity.class.getName(), next.getComponent().getClassName());
    // The PUT path combines the concern id 7001 with the CLOSE_REQUESTED status value.
    assertNotNull(body("PUT", "/parentconcern/7001/status/" + Constants.ConcernStatus.CLOSE_REQUESTED.getValue()));
  }

  @Test
  public void aParentSatisfiedWithAClosingConcernClosesIt() throws Exception {
    AppDriver.homeIntent("parent@school.example", "parent123");
    Activity thread = AppDriver.start(openConcern(AppDriver.start(new Intent(context, ParentConcernActivity.class)), "The bus came late twice"));
    View satisfied = thread.findViewById(R.id.satisfied_layout);
    // The satisfied option only becomes shown for the bus concern, id 7002. Tapping it sends the
    // CLOSED status and returns to the list.
    assertTrue(AppDriver.screen(thread), AppDriver.settle(satisfied::isShown, 10000));
    satisfied.performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    assertEquals(ParentConcernActivity.class.getName(), next.getComponent().getClassName());
    assertNotNull(body("PUT", "/parentconcern/7002/status/" + Constants.ConcernStatus.CLOSED.getValue()));
  }

  @Test
  public void anEmptyReplyIsNotSentAndARefusedOneSaysSo() throws Exception {
    AppDriver.homeIntent("parent@school.example", "parent123");
    Activity thread = AppDriver.start(openConcern(AppDriver.start(new Intent(context, ParentConcernActivity.class)), "Too much homework this week"));
    // The wait lets the thread finish loading, so the request log is cleared after the thread's
    // own requests.
    AppDriver.settle(() -> false, 500);
    server("DELETE", "__requests");
    thread.findViewById(R.id.btnSendText).performClick();
    AppDriver.settle(() -> false, 300);
    // With nothing typed, the send shows this fixed text and no message POST is recorded.
    assertEquals("Please Enter Some Message", ShadowToast.getTextOfLatestToast());
    assertNull(body("POST", "/parentconcern/messages"));

    // With the session refused, a typed reply ends in the "UnAuthorized" toast.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    ((EditText) thread.findViewById(R.id.edtMessage)).setText("Any news?");
    thread.findViewById(R.id.btnSendText).performClick();
    assertTrue(AppDriver.settle(() -> ShadowToast.showedToast("UnAuthorized"), 10000));
  }

  @Test
  public void aReplyTheServerRefusesLeavesTheThreadWithoutReloadingIt() throws Exception {
    AppDriver.homeIntent("parent@school.example", "parent123");
    Activity thread = AppDriver.start(openConcern(AppDriver.start(new Intent(context, ParentConcernActivity.class)), "Too much homework this week"));
    RecyclerView comments = thread.findViewById(R.id.rv_parentComment);
    // await waits for the thread's existing comment. The description passed first names what was
    // awaited.
    AppDriver.await("the thread's comments", () -> AppDriver.withText(comments, "We will look into it") != null);
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    server("DELETE", "__requests");
    ((EditText) thread.findViewById(R.id.edtMessage)).setText("Any news?");
    thread.findViewById(R.id.btnSendText).performClick();
    AppDriver.await("the refusal", () -> ShadowToast.showedToast("UnAuthorized"));
    // After a refusal, no generic error may follow within 3 s.
    assertFalse(AppDriver.settle(() -> ShadowToast.showedToast("Something went wrong"), 3000));
    // No GET of the messages was recorded since the clear, so the refused send did not reload the
    // thread.
    assertNull(body("GET", "/parentconcern/messages"));
  }

  @Test
  public void aConcernsAttachmentOpenedFullScreenClosesWhenTheThreadIsRecreated() throws Exception {
    AppDriver.homeIntent("parent@school.example", "parent123");
    Intent open = openConcern(AppDriver.start(new Intent(context, ParentConcernActivity.class)), "The bus came late twice");
    // The activity is built through a controller, not AppDriver.start, so that recreate can be
    // called on it below.
    ActivityController<ParentCommentActivity> thread = Robolectric.buildActivity(ParentCommentActivity.class, open).setup();
    RecyclerView attachments = thread.get().findViewById(R.id.img_list);
    assertTrue(AppDriver.settle(() -> attachments.findViewHolderForAdapterPosition(0) != null, 10000));
    attachments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
    // Tapping the first attachment must add the full-screen dialog under the tag
    // "FullScreenDialog".
    assertTrue(AppDriver.settle(() -> thread.get().getSupportFragmentManager().findFragmentByTag("FullScreenDialog")
        instanceof ChannelDetailAdapter.FullScreenDialog, 5000));
    thread.recreate();
    // After recreation, the new activity's fragment manager must no longer hold a fragment under
    // that tag.
    assertTrue(AppDriver.settle(() -> thread.get().getSupportFragmentManager().findFragmentByTag("FullScreenDialog") == null, 10000));
  }

  @Test
  public void theTrackersTripListShowsTheRunningTripAndTheTrackerFollowsItFromItsLastPosition() throws Exception {
    AppDriver.homeIntent("parent@school.example", "parent123");
    // On a device FirebaseInitProvider (in the manifest) does this at start; Robolectric starts no provider.
    FirebaseApp.initializeApp(context);
    Activity tracker = AppDriver.start(home(TrackerActivity.class));
    // Tapping the toolbar title on the tracker opens the trip list.
    tracker.findViewById(R.id.tv_toolbar).performClick();
    Intent trips = AppDriver.nextStarted(2000);
    assertEquals(TripListActivity.class.getName(), trips.getComponent().getClassName());
    Activity list = AppDriver.start(trips);
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> rows.findViewHolderForAdapterPosition(0) != null, 10000));
    assertTrue(AppDriver.screen(list), AppDriver.screen(list).contains("Route 1 morning"));
    rows.findViewHolderForAdapterPosition(0).itemView.performClick();

    Intent follow = AppDriver.nextStarted(2000);
    assertEquals(TrackerActivity.class.getName(), follow.getComponent().getClassName());
    Trip trip = (Trip) follow.getSerializableExtra("tripSubsCription");
    assertEquals(501, trip.getRouteId());
    // The tolerance of 1e-9 compares the coordinates as the values given, not as rounded
    // positions.
    assertEquals(18.5167, trip.getLastKnownLocation().getLatitude(), 1e-9);
    assertEquals(73.8563, trip.getLastKnownLocation().getLongitude(), 1e-9);
    Activity following = AppDriver.start(follow);
    assertEquals("Route 1 morning", ((TextView) following.findViewById(R.id.tv_trips)).getText().toString());
    // After the tracker starts, the followed trip must be stored in the preferences for user 101
    // with the same last position.
    Trip followed = UserPreferenceManager.Companion.forUser(101L).getTrips();
    assertEquals(18.5167, followed.getLastKnownLocation().getLatitude(), 1e-9);
  }

  @Test
  public void anExpiredSessionGivesTheTripListTheUnauthorizedMessage() throws Exception {
    AppDriver.homeIntent("parent@school.example", "parent123");
    // The session is replaced before the list starts, so its very first load is refused. The list
    // must then show the toast and stay at zero rows.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    Activity list = AppDriver.start(new Intent(context, TripListActivity.class));
    assertTrue(AppDriver.settle(() -> ShadowToast.showedToast("UnAuthorized"), 10000));
    assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
  }

  @Test
  public void theCaretakersCallSheetClosesWhenTheTrackerIsRecreated() throws Exception {
    AppDriver.homeIntent("parent@school.example", "parent123");
    FirebaseApp.initializeApp(context);
    ActivityController<TrackerActivity> tracker = Robolectric.buildActivity(TrackerActivity.class, home(TrackerActivity.class)).setup();
    // The map is not driven here. The info-window callback is called directly with a marker built
    // by busMarker.
    tracker.get().onInfoWindowClick(busMarker(new GoogleMarkerContext(501L, 18.5167, 73.8563, "Route 1 morning", "Ravi", "9876543210")));
    assertTrue(AppDriver.settle(() -> tracker.get().getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment") != null, 5000));
    tracker.recreate();
    // The bottom sheet added under the tag "BottomSheet Fragment" must be gone from the recreated
    // tracker.
    assertTrue(AppDriver.settle(() -> tracker.get().getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment") == null, 10000));
  }

  /** A bus marker holding the context, as the map hands it to the tracker when its info window is tapped. */
  private static Marker busMarker(GoogleMarkerContext tag) throws Exception {
    // Marker is built through its first public constructor, whose first parameter is the delegate
    // interface the marker forwards its calls to.
    Constructor<?> marker = Marker.class.getConstructors()[0];
    Class<?> delegate = marker.getParameterTypes()[0];
    // A dynamic proxy implements that interface. Any method returning IObjectWrapper, such as the
    // one that reads the tag, gets the context wrapped. Every other method gets null, so marker
    // calls that return a primitive would throw.
    Object map = Proxy.newProxyInstance(delegate.getClassLoader(), new Class<?>[] {delegate},
        (proxy, method, args) -> method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(tag) : null);
    return (Marker) marker.newInstance(map);
  }

  /** The report form as the contact picker opens it, with Aarav chosen. */
  private Intent fromPicker() {
    // One chosen contact with id 1001, the childId the submitted report must list.
    ArrayList<ContactsModel> chosen = new ArrayList<>(List.of(new ContactsModel(1001L, "Aarav", "", "Sharma", "Aarav Sharma",
        "", "user", "Grade 1", "Grade 1", "", "AS", false)));
    // The extras are the ones the picker sets: the chosen list under "selectedContacts" and
    // "canDo" set to false.
    return new Intent(context, IncidentReportingActivity.class).putExtra("selectedContacts", chosen).putExtra("canDo", false);
  }

  /** Picks the type at the position given, today as the date, "Open" as the status, and types the details. */
  private static void fillIn(Activity form, int type, String details) throws Exception {
    Spinner types = form.findViewById(R.id.spinnerIncidentType);
    // The wait needs exactly four types loaded, so the position passed in must be 0 to 3 to be
    // selectable.
    assertTrue(AppDriver.settle(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4, 10000));
    types.setSelection(type);
    form.findViewById(R.id.dateOfIncident).performClick();
    // Tapping the date field opens a calendar dialog fragment. The 500 ms wait lets it attach
    // before tapToday looks it up by tag.
    AppDriver.settle(() -> false, 500);
    tapToday((FragmentActivity) form);
    ((Spinner) form.findViewById(R.id.statusSpinner)).setSelection(1);
    ((EditText) form.findViewById(R.id.detailsOfIncident)).setText(details);
    AppDriver.settle(() -> false, 300);
  }

  /** Taps today's day in the calendar dialog that is showing. */
  private static void tapToday(FragmentActivity activity) {
    // The calendar dialog is found by the tag "CALDROID_DIALOG_FRAGMENT". It is null if the dialog
    // has not opened yet.
    CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager().findFragmentByTag("CALDROID_DIALOG_FRAGMENT");
    // The pager's current item is taken modulo NUMBER_OF_PAGES to index the list of page
    // fragments, which gives the fragment of the page in view.
    DateGridFragment page = calendar.getFragments().get(calendar.getDateViewPager().getCurrentItem() % CaldroidFragment.NUMBER_OF_PAGES);
    List<DateTime> days = page.getGridAdapter().getDatetimeList();
    DateTime today = DateTime.today(TimeZone.getDefault());
    int day = 0;
    while (!days.get(day).isSameDayAs(today)) day++;
    GridView grid = page.getGridView();
    // The click goes through the grid's item-click path with the adapter's view for that cell, as
    // a real tap would.
    grid.performItemClick(grid.getAdapter().getView(day, null, grid), day, day);
  }

  /** Taps the concern row that shows the text and gives the screen it opens. */
  private static Intent openConcern(Activity concerns, String text) throws Exception {
    RecyclerView rows = concerns.findViewById(R.id.rv_parentConcern);
    // Waiting for both rows means the text search below scans the whole list.
    assertTrue(AppDriver.settle(() -> rows.getAdapter().getItemCount() == 2, 10000));
    row(rows, text).findViewById(R.id.card_layout).performClick();
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(ParentCommentActivity.class.getName(), next.getComponent().getClassName());
    return next;
  }

  /** The list's row at the position, scrolled to (a row fills the screen). */
  private static View row(RecyclerView rows, int position) throws Exception {
    // A row fills the screen, so a holder exists only for the position scrolled to. Each lookup
    // therefore scrolls first and then waits up to 2 s.
    rows.scrollToPosition(position);
    assertTrue(AppDriver.settle(() -> rows.findViewHolderForAdapterPosition(position) != null, 2000));
    return rows.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The list's row that shows the text, scrolled to. */
  private static View row(RecyclerView rows, String text) throws Exception {
    // Positions are scanned in order, and the first row showing the text is returned.
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      View item = row(rows, i);
      if (AppDriver.withText(item, text) != null) return item;
    }
    // A missing row fails the test with the text it looked for.
    throw new AssertionError("No row shows " + text);
  }

  /** The shown view with the id that has a tap listener. */
  private static View listening(View view, int id) {
    // A view that is not VISIBLE is skipped together with all of its children, so hidden copies of
    // the id never match.
    if (view.getVisibility() != View.VISIBLE) return null;
    // A view with the id but no tap listener does not count, and the search continues below it.
    if (view.getId() == id && view.hasOnClickListeners()) return view;
    if (view instanceof ViewGroup) {
      // The search is depth-first and returns the first match in child order, or null if none is
      // found.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = listening(((ViewGroup) view).getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The intent the home's module grid builds for a screen. */
  private Intent home(Class<? extends Activity> screen) {
    // CLEAR_TOP with SINGLE_TOP reuses an instance of the screen already on the stack instead of
    // stacking a second one.
    return new Intent(context, screen).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  /** The body of the last request the stand-in received with this method and path; null if none. */
  private static String body(String method, String path) throws Exception {
    String found = null;
    // The server's log is a JSON array of request objects, each with a method, a path and a body.
    for (JsonElement e : JsonParser.parseString(server("GET", "__requests")).getAsJsonArray()) {
      JsonObject request = e.getAsJsonObject();
      // The query string is cut off before matching. Example: "/incidents/9001?x=1" becomes
      // "/incidents/9001".
      String at = request.get("path").getAsString().split("\\?")[0];
      // The method must match exactly. The path only has to end with the given path, ignoring
      // case, so "/incidents" also matches a longer path that ends with it.
      if (request.get("method").getAsString().equals(method) && at.toLowerCase().endsWith(path.toLowerCase())) {
        // Later matches overwrite earlier ones, so the last request wins. A JSON-null body becomes
        // "", so a request without a body still reads as non-null.
        found = request.get("body").isJsonNull() ? "" : request.get("body").getAsString();
      }
    }
    return found;
  }
}
