/*
 * Drives the library, events agenda, event-creation and contact-picker screens under Robolectric
 * and checks what they show and which requests reach the server behind AppDriver.server. Each test
 * starts a screen with the intent its caller would build. Each test first calls logIn, which
 * drains the intents started on the way, so AppDriver.nextStarted then returns only what the
 * screen under test starts. Request checks clear the server's request log with a DELETE just
 * before the action and read it back with a GET, so only that action's requests are inspected.
 * Compose screens are driven through their semantics tree, which find, withAction and collectIcons
 * walk depth-first.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.rennonor.SchoolDiary.activity.BookHistoryActivity;
import com.rennonor.SchoolDiary.activity.LibraryActivity;
import com.rennonor.SchoolDiary.activity.SearchBookActivity;
import com.rennonor.SchoolDiary.activity.compose.contacts.AllContactsCompose;
import com.rennonor.SchoolDiary.activity.v2.EventsAgendaActivity;
import com.rennonor.SchoolDiary.activity.v3.BirthdayListActivity;
import com.rennonor.SchoolDiary.activity.v3.CreateEventActivity;
import com.rennonor.SchoolDiary.activity.v3.IncidentReportingActivity;
import com.rennonor.SchoolDiary.activity.v3.SelectGradeOrContactActivity;
import com.rennonor.SchoolDiary.activity.DateForEventActivity;

import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Events, contacts and library: each job from its screen, started as its caller starts it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventsContactsLibraryTest {
  /**
   * The application context, set in setUp; it builds every intent started here and gives the files
   * directory used for the unreadable attachment.
   */
  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // Posted before every test, ahead of any login, so that tests which create events or change
    // the session do not affect the data the next test reads.
    server("POST", "__reset");
    // The system creates the providers the manifest declares; under Robolectric the test does.
    Robolectric.setupContentProvider(PicassoProvider.class, context.getPackageName() + ".com.squareup.picasso");
  }

  @Test
  public void myReadingsShowTheIssuedAndReservedBooksAndSearchListsTheMatchingOnes() throws Exception {
    logIn("parent@school.example", "parent123");
    Activity library = AppDriver.start(home(LibraryActivity.class));
    // settle returns whether the condition became true within the given limit; the screen text is
    // passed as the assertion message, so a failure shows what was on screen.
    assertTrue(AppDriver.screen(library), AppDriver.settle(() -> AppDriver.screen(library).contains("The Jungle Book"), 10000));
    assertTrue(AppDriver.screen(library), AppDriver.screen(library).contains("Panchatantra Tales"));

    ((EditText) library.findViewById(R.id.search_books)).setText("jungle");
    // The click does not open the results screen here: nextStarted hands back the intent the
    // activity started, and the test checks its extras and then starts it itself.
    library.findViewById(R.id.btnSearch).performClick();
    Intent search = AppDriver.nextStarted(2000);
    assertEquals(SearchBookActivity.class.getName(), search.getComponent().getClassName());
    assertEquals("jungle", search.getStringExtra("search_word"));
    Activity results = AppDriver.start(search);
    assertTrue(AppDriver.screen(results), AppDriver.settle(() -> AppDriver.screen(results).contains("The Jungle Book"), 10000));
    // The unmatched title must be absent from the results, so the search word filters the list
    // instead of the results repeating the library.
    assertFalse(AppDriver.screen(results).contains("Panchatantra Tales"));
  }

  @Test
  public void aLibraryWhoseIssuedBooksFailToLoadStopsItsSpinner() throws Exception {
    logIn("parent@school.example", "parent123");
    // Replaces the authorization saved by the login with a token the server does not accept, so
    // the issued-books request fails; the test passes only if the spinner is hidden anyway.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    Activity library = AppDriver.start(home(LibraryActivity.class));
    assertTrue(AppDriver.settle(() -> library.findViewById(R.id.progressView).getVisibility() == View.GONE, 10000));
  }

  @Test
  public void historyListsTheBooksTheUserHasBorrowed() throws Exception {
    logIn("parent@school.example", "parent123");
    Activity library = AppDriver.start(home(LibraryActivity.class));
    library.findViewById(R.id.btnHistory).performClick();
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(BookHistoryActivity.class.getName(), next.getComponent().getClassName());
    Activity history = AppDriver.start(next);
    assertTrue(AppDriver.screen(history), AppDriver.settle(() -> AppDriver.screen(history).contains("Panchatantra Tales"), 10000));
  }

  @Test
  public void theAgendaShowsTheMonthsEventsFromTheServer() throws Exception {
    logIn("principal@school.example", "principal123");
    Activity agenda = AppDriver.start(home(EventsAgendaActivity.class));
    TextView month = agenda.findViewById(R.id.tv_month);
    // Steps back one month per click until the header shows the month of the seeded event, for at
    // most 120 clicks; if that month never appears, the loop ends and the assertion below fails
    // with the screen text.
    for (int i = 0; i < 120 && !month.getText().toString().equals("January 2025"); i++) {
      agenda.findViewById(R.id.btnPrevious).performClick();
    }
    assertTrue(AppDriver.screen(agenda), AppDriver.settle(() -> AppDriver.screen(agenda).contains("Annual sports day"), 10000));
  }

  @Test
  public void aTeacherCreatesAGradeEventFromTheAgenda() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity agenda = AppDriver.start(home(EventsAgendaActivity.class));
    agenda.findViewById(R.id.create_event).performClick();
    Intent dates = AppDriver.nextStarted(2000);
    assertEquals(DateForEventActivity.class.getName(), dates.getComponent().getClassName());
    Activity dateScreen = AppDriver.start(dates);
    // clickMenuItem calls the screen's options-item handler directly, so no toolbar has to be laid
    // out for the Next action.
    shadowOf(dateScreen).clickMenuItem(R.id.action_next_button);
    Intent audience = AppDriver.nextStarted(2000);
    assertEquals(SelectGradeOrContactActivity.class.getName(), audience.getComponent().getClassName());

    Activity picker = AppDriver.start(audience);
    // withText returns null until the grade list has loaded, so the wait doubles as a check that
    // the grades came from the server.
    assertTrue(AppDriver.screen(picker), AppDriver.settle(() -> AppDriver.withText(picker.getWindow().getDecorView(), "Grade 1 A") != null, 5000));
    // The matched view is the row's text; clickableParent climbs to the first ancestor with a
    // click listener, which is the view that selects the grade.
    clickableParent(AppDriver.withText(picker.getWindow().getDecorView(), "Grade 1 A")).performClick();
    // A condition that is never true makes settle wait out the whole period, giving the selection
    // time to register before the menu action reads it.
    AppDriver.settle(() -> false, 200);
    shadowOf(picker).clickMenuItem(R.id.action_update);
    Intent create = AppDriver.nextStarted(2000);
    assertEquals(CreateEventActivity.class.getName(), create.getComponent().getClassName());
    assertEquals("grade", create.getStringExtra("EVENT_TYPE"));
    // The chosen grade travels as the first element of the IDS long array; the seeded grade has id
    // 11, which gradeEventForm also uses.
    assertEquals(11L, create.getLongArrayExtra("IDS")[0]);

    Activity form = AppDriver.start(create);
    ((EditText) form.findViewById(R.id.edtEventDescription)).setText("Class picnic");
    // Cleared after the picker and form have loaded their own data, so the log read afterwards
    // holds only what the save sent.
    server("DELETE", "__requests");
    shadowOf(form).clickMenuItem(R.id.action_update);
    // The form finishes only after the save completes, so waiting on isFinishing orders the
    // request-log read after the post.
    assertTrue(AppDriver.settle(form::isFinishing, 10000));
    String requests = server("GET", "__requests");
    assertTrue(requests, requests.contains("/events/grade") && requests.contains("Class picnic"));
  }

  @Test
  public void aTooShortDescriptionIsNotPosted() throws Exception {
    Activity form = gradeEventForm();
    ((EditText) form.findViewById(R.id.edtEventDescription)).setText("x");
    server("DELETE", "__requests");
    shadowOf(form).clickMenuItem(R.id.action_update);
    // Waits the full period so that a post, if the form were to send one, would have time to reach
    // the server before the log is read.
    AppDriver.settle(() -> false, 500);
    assertEquals(form.getString(R.string.please_add_description), ShadowToast.getTextOfLatestToast());
    assertFalse(server("GET", "__requests").contains("/events/grade"));
    // With the description rejected, the form must stay open for the teacher to correct it.
    assertFalse(form.isFinishing());
  }

  @Test
  public void aFileThatCantBeReadIsNotPostedAsAnEmptyAttachmentAndTheTeacherIsTold() throws Exception {
    Activity form = gradeEventForm();
    form.findViewById(R.id.attachMediaText).performClick();
    // The attach action shows a chooser dialog; its first item starts the picker intent that
    // nextStarted captures.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    Intent gallery = AppDriver.nextStarted(2000);
    // Answers the picker with a file URI under the files directory that the test never creates, so
    // opening it fails and the form should show the retry toast.
    shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(context.getFilesDir(), "gone.pdf"))));
    assertEquals(form.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
    ((EditText) form.findViewById(R.id.edtEventDescription)).setText("Class picnic");
    server("DELETE", "__requests");
    shadowOf(form).clickMenuItem(R.id.action_update);
    assertTrue(AppDriver.settle(form::isFinishing, 10000));
    String requests = server("GET", "__requests");
    // The request must still carry the description but contain no attachment part, so the failed
    // file is dropped instead of being sent empty.
    assertTrue(requests, requests.contains("Class picnic") && !requests.contains("attachment"));
  }

  /** A teacher's form for an event of grade 11, as the agenda's date picker opens it. */
  private Activity gradeEventForm() throws Exception {
    logIn("teacher@school.example", "teacher123");
    // Both dates are the current time, and the extras match those the audience picker was seen to
    // send: event type grade and the single id 11.
    return AppDriver.start(new Intent(context, CreateEventActivity.class)
        .putExtra("start_date", System.currentTimeMillis()).putExtra("end_date", System.currentTimeMillis())
        .putExtra("EVENT_TYPE", "grade").putExtra("IDS", new long[] {11}));
  }

  @Test
  public void theContactPickerOpensTheIncidentReportWithTheChosenContact() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity picker = AppDriver.start(new Intent(context, AllContactsCompose.class));
    assertTrue(AppDriver.screen(picker), AppDriver.settle(() -> AppDriver.screen(picker).contains("Anita Rao"), 10000));
    // The icon buttons' node ids are recorded before a contact is chosen, so that any button
    // appearing afterwards can be told apart from those already present.
    List<Integer> before = new ArrayList<>();
    for (SemanticsNode icon : iconButtons(picker)) before.add(icon.getId());
    click(picker, "Anita Rao");
    AppDriver.settle(() -> false, 300);
    // The top bar's Next button shows once a contact is chosen.
    for (SemanticsNode icon : iconButtons(picker)) if (!before.contains(icon.getId())) AppDriver.click(icon);
    Intent next = AppDriver.nextStarted(2000);
    assertNotNull(AppDriver.screen(picker), next);
    assertEquals(IncidentReportingActivity.class.getName(), next.getComponent().getClassName());
    // The chosen contacts travel as a serializable extra; its string form must include the chosen
    // contact's first name.
    assertTrue(String.valueOf(next.getSerializableExtra("selectedContacts")).contains("Anita"));
  }

  @Test
  public void theContactPickersStudentsTabShowsEachChildsGrade() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity picker = AppDriver.start(new Intent(context, AllContactsCompose.class));
    assertTrue(AppDriver.screen(picker), AppDriver.settle(() -> AppDriver.screen(picker).contains("Anita Rao"), 60000));
    click(picker, "Students");
    // The screen text separates nodes with line breaks, so the name followed by its grade on the
    // next line shows the grade rendered directly under each student.
    boolean shown = AppDriver.settle(() -> AppDriver.screen(picker).contains("Aarav Sharma\nGrade 1\n"), 60000);
    assertTrue("each student with its grade: " + AppDriver.screen(picker), shown);
  }

  @Test
  public void theAgendasBirthdaysListTheChildrenBornThisMonth() throws Exception {
    logIn("principal@school.example", "principal123");
    Activity agenda = AppDriver.start(home(EventsAgendaActivity.class));
    shadowOf(agenda).clickMenuItem(R.id.action_birthday);
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(BirthdayListActivity.class.getName(), next.getComponent().getClassName());
    Activity birthdays = AppDriver.start(next);
    String screen = AppDriver.screen(birthdays);
    // The seed's children: Aarav born in April, Diya in February, Kabir in September.
    int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
    // Birth months use Calendar.MONTH's zero-based numbering, so 3 is April, 1 February and 8
    // September. In June, month 5, no child matches, and the empty-month message is expected
    // instead.
    String[][] born = {{"Aarav", "3"}, {"Diya", "1"}, {"Kabir", "8"}};
    boolean any = false;
    for (String[] child : born) {
      // Each child must appear exactly when its month is the current one, so children born in
      // other months are checked for absence too.
      boolean thisMonth = Integer.parseInt(child[1]) == month;
      any |= thisMonth;
      assertEquals(screen, thisMonth, screen.contains(child[0]));
    }
    assertEquals(screen, !any, screen.contains(birthdays.getString(R.string.no_birthday_on)));
    // The next-month button steps to the next April, Aarav's month.
    java.util.Calendar april = java.util.Calendar.getInstance();
    // The do-while advances at least once, so starting in April it goes a full twelve months to
    // the next April; starting in June it clicks ten times.
    do {
      april.add(java.util.Calendar.MONTH, 1);
      birthdays.findViewById(R.id.btnNext).performClick();
    } while (april.get(java.util.Calendar.MONTH) != java.util.Calendar.APRIL);
    // The header must name April of the year the calendar reached, and the April-born child must
    // be listed for it.
    AppDriver.await("April " + april.get(java.util.Calendar.YEAR) + "'s birthdays, Aarav's",
        () -> AppDriver.screen(birthdays).contains("April " + april.get(java.util.Calendar.YEAR)) && AppDriver.screen(birthdays).contains("Aarav"));
  }

  @Test
  public void theContactSearchKeepsOnlyTheContactsThatMatch() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity picker = AppDriver.start(new Intent(context, AllContactsCompose.class));
    assertTrue(AppDriver.screen(picker), AppDriver.settle(() -> AppDriver.screen(picker).contains("Anita Rao"), 10000));
    // The search icon: the top bar's rightmost icon button.
    SemanticsNode search = null;
    for (SemanticsNode icon : iconButtons(picker)) {
      // Keeps the topmost icon, and among icons at the same top the one furthest right, which in
      // the top bar is the search icon.
      if (search == null || icon.getBoundsInRoot().getTop() < search.getBoundsInRoot().getTop()
          || (icon.getBoundsInRoot().getTop() == search.getBoundsInRoot().getTop()
              && icon.getBoundsInRoot().getLeft() > search.getBoundsInRoot().getLeft())) {
        search = icon;
      }
    }
    AppDriver.click(search);
    AppDriver.settle(() -> false, 300);
    // After the search icon opens the field, the first node in the tree offering the set-text
    // action is taken as the search field.
    AccessibilityAction<Function1<AnnotatedString, Boolean>> type =
        SemanticsConfigurationKt.getOrNull(withAction(AppDriver.semantics(picker.getWindow().getDecorView())).getConfig(), SemanticsActions.INSTANCE.getSetText());
    // Invoking the set-text action replaces the field's whole text, so each call sets a query
    // instead of appending; the first query matches no contact.
    type.getAction().invoke(new AnnotatedString("zzz", new ArrayList<>(), new ArrayList<>()));
    assertTrue(AppDriver.screen(picker), AppDriver.settle(() -> !AppDriver.screen(picker).contains("Anita Rao"), 5000));
    // The lower-case query must bring the contact back, so matching ignores case and clearing the
    // non-matching query restores the list.
    type.getAction().invoke(new AnnotatedString("anita", new ArrayList<>(), new ArrayList<>()));
    assertTrue(AppDriver.screen(picker), AppDriver.settle(() -> AppDriver.screen(picker).contains("Anita Rao"), 5000));
  }

  /** Logs in from the launcher and follows the setting up to the home, which is not started. */
  private static void logIn(String user, String password) throws Exception {
    // homeIntent performs the login and setup; the screens it passes through leave started intents
    // behind.
    AppDriver.homeIntent(user, password);
    // The screens met on the way that were started before the home are not the test's next screen.
    while (AppDriver.nextStarted(100) != null) {
    }
  }

  /** The intent the home's module grid builds for a screen. */
  private Intent home(Class<? extends Activity> screen) {
    // The same flags the home's module grid uses, so each screen is started as it is in the app.
    return new Intent(context, screen).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  private static View clickableParent(View view) {
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    return view;
  }

  /** Taps the nearest clickable node around the text, as a finger on it does. */
  private static void click(Activity activity, String text) {
    SemanticsNode node = find(AppDriver.semantics(activity.getWindow().getDecorView()), text);
    // Text nodes often carry no click action themselves, so the walk climbs semantics parents to
    // the nearest node that does, as a tap on the text would reach it.
    while (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) {
      node = node.getParent();
    }
    AppDriver.click(node);
  }

  private static SemanticsNode find(SemanticsNode node, String text) {
    // A node matches when any of its text entries contains the string; the search is depth-first,
    // the first match in tree order wins, and null means no node matched.
    List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (texts != null) for (AnnotatedString t : texts) if (t.getText().contains(text)) return node;
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = find(child, text);
      if (found != null) return found;
    }
    return null;
  }

  /** The first node that takes typed text: the search field. */
  private static SemanticsNode withAction(SemanticsNode node) {
    // Same depth-first walk as find, matching the first node with the set-text action; returns
    // null when no field is on screen.
    if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) return node;
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = withAction(child);
      if (found != null) return found;
    }
    return null;
  }

  /** The clickable nodes with no text of their own or below: the top bar's icon buttons. */
  private static List<SemanticsNode> iconButtons(Activity activity) {
    List<SemanticsNode> out = new ArrayList<>();
    collectIcons(AppDriver.semantics(activity.getWindow().getDecorView()), out);
    return out;
  }

  private static void collectIcons(SemanticsNode node, List<SemanticsNode> out) {
    // A node counts as an icon button when it is clickable, has no text in itself or its subtree,
    // and has no toggleable state, which leaves out checkboxes and switches.
    if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
        && !hasText(node)
        && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) == null) {
      out.add(node);
    }
    for (SemanticsNode child : node.getChildren()) collectIcons(child, out);
  }

  private static boolean hasText(SemanticsNode node) {
    // Checks the node and then every descendant, so a button wrapping a text label counts as
    // having text and is not treated as an icon.
    if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText()) != null) return true;
    for (SemanticsNode child : node.getChildren()) if (hasText(child)) return true;
    return false;
  }
}
