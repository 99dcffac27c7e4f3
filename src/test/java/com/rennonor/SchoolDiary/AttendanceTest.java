/*
 * Runs the attendance, contacts, fees, exam-report and store-link screens under Robolectric
 * against the test server, which setUp resets before every test. Most tests first call the private
 * logIn, which builds a session through AppDriver.session and runs BackgroundService once, so
 * grades and children are in the local database. Helpers such as grades, generalAttendance and
 * allPresentReview then chain the screens as the app would. Each tap's started intent is read back
 * through AppDriver.started or nextStarted. Checks look at intent extras, at the text
 * AppDriver.screen reads, and at the server's request log, which tests clear with DELETE
 * __requests just before the step whose calls they check.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.activity.ContactDetailActivity;
import com.rennonor.SchoolDiary.activity.GradesSectionActivity;
import com.rennonor.SchoolDiary.activity.HomeActivity;
import com.rennonor.SchoolDiary.activity.v2.AttandanceActivity;
import com.rennonor.SchoolDiary.activity.v2.CalendarActivity;
import com.rennonor.SchoolDiary.activity.v2.ChildActivity;
import com.rennonor.SchoolDiary.activity.v2.ExamReportListActivity;
import com.rennonor.SchoolDiary.activity.v2.FeesActivity;
import com.rennonor.SchoolDiary.activity.v2.GradeAndGroupSelectionActivity;
import com.rennonor.SchoolDiary.activity.v2.GradesActivity;
import com.rennonor.SchoolDiary.activity.v2.StaffAttendanceActivity;
import com.rennonor.SchoolDiary.activity.v3.AttendanceReviewActivity;
import com.rennonor.SchoolDiary.activity.v3.ChildrenByGradeActivity;
import com.rennonor.SchoolDiary.activity.v3.PeriodListActivity;
import com.rennonor.SchoolDiary.activity.v3.SelectCurrentLocation;
import com.rennonor.SchoolDiary.activity.v3.StoreLinkActivity;
import com.rennonor.SchoolDiary.activity.v3.StoreProductDetailsActivity;
import com.rennonor.SchoolDiary.activity.v3.VendorListActivity;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.fragments.AllChildsFragment;
import com.roomorama.caldroid.CaldroidFragment;
import com.squareup.picasso.PicassoProvider;
import com.roomorama.caldroid.DateGridFragment;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.viewmodels.ChildrenByGradeViewModel;

import kotlinx.coroutines.Job;

import hirondelle.date4j.DateTime;

import java.time.Duration;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * Attendance and academics: the grade or child router, the period list, taking attendance, its
 * review and submission, the monthly calendar, the group or grade choice, children by grade and the
 * child picker, each started with the intent its caller builds, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

  /**
   * Runs before every test, in this order: reset the server, forget the cached view-model factory,
   * then register the image provider. All three must be done before the test starts any screen.
   */
  @Before
  public void setUp() throws Exception {
    // Gives each test the server's starting data and an empty request log. Tests that submit
    // attendance change the server's state, so without this reset a later test could see an
    // earlier test's roll call.
    server("POST", "__reset");
    // Must come before the first ViewModelProvider lookup in the test; otherwise that lookup would
    // reuse the factory cached by a previous test.
    AppDriver.newProcessViewModelFactory();
    // The system creates the providers the manifest declares; under Robolectric the test does.
    Robolectric.setupContentProvider(PicassoProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
  }

  /**
   * A long press on the first grade opens its calendar; tapping yesterday and confirming starts
   * the period list with that day's time. The list then asks the server for that day's periods.
   */
  @Test
  public void aPastDayTappedOnTheGradesCalendarOpensItsPeriodListForThatDay() throws Exception {
    logIn("teacher@school.example", "teacher123");
    ListView grades = grades("attendance").findViewById(R.id.listChild);
    // Calls the long-click listener directly with a freshly built view for row 0, instead of
    // sending touch events; the id passed is 0.
    grades.getOnItemLongClickListener().onItemLongClick(grades, grades.getAdapter().getView(0, null, grades), 0, 0);
    // Item 0 of the long-press dialog opens the grade's calendar, as
    // aLongPressOnAGradeOffersItsMonthlySummaryCalendar checks.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    FragmentActivity calendar = (FragmentActivity) AppDriver.start(AppDriver.started("the grade's calendar"));
    // One day before today in the default zone, so the day is always in the past; the same zone is
    // used again for the extra checked below.
    DateTime yesterday = DateTime.today(TimeZone.getDefault()).minusDays(1);
    tapDay(calendar, yesterday);
    // Tapping the day shows a dialog, and only its positive button starts the period list.
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    Intent periods = AppDriver.started("the day's period list");
    assertEquals(PeriodListActivity.class.getName(), periods.getComponent().getClassName());
    // DateIntent carries the day's start in milliseconds. The default of 0 makes a missing extra
    // fail instead of matching.
    assertEquals(yesterday.getMilliseconds(TimeZone.getDefault()), periods.getLongExtra("DateIntent", 0));
    // Cleared after the calendar's own calls, so the match below can only come from the period
    // list.
    server("DELETE", "__requests");
    AppDriver.start(periods);
    // Grade 11 is the first attendance grade. date4j's YYYY-MM-DD pattern gives a four-digit year
    // and two-digit month and day, matching the query the list sends.
    String day = "/periods?gradeId=11&date=" + yesterday.format("YYYY-MM-DD");
    AppDriver.await("GET " + day, () -> AppDriver.requests().contains(day));
  }

  /**
   * The parent's child picker in LocationSelect mode lists both children; tapping child 1002
   * starts SelectCurrentLocation for that child.
   */
  @Test
  public void theLocationChoiceListsTheParentsChildrenAndAChildOpensItsLocationSetting() throws Exception {
    logIn("parent@school.example", "parent123");
    Activity picker = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
        .putExtra("tag_ids", "LocationSelect"));
    ListView list = picker.findViewById(R.id.listChild);
    // The adapter can be null until the children arrive, so the check tests for null before
    // counting rows.
    AppDriver.await("the parent's two children", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    // Row order is not fixed, so this picks the row that holds child 1002: row 0 if the first
    // item's id is 1002, else row 1.
    int diya = ((Child) list.getAdapter().getItem(0)).getId() == 1002L ? 0 : 1;
    Intent location = tapRow(picker, R.id.listChild, diya);
    assertEquals(SelectCurrentLocation.class.getName(), location.getComponent().getClassName());
    // child_id is read as a long; the default of 0 makes a missing extra fail.
    assertEquals(1002L, location.getLongExtra("child_id", 0));
  }

  /**
   * Installs StartsActivitiesAsUser, so screens started through
   * Instrumentation.execStartActivitiesAsUser are recorded where nextStarted can find them.
   */
  @Test
  @Config(shadows = StartsActivitiesAsUser.class)
  public void aStoreLinkForBothChildrenListsThemAndAChildOpensTheProductOverTheVendorsList() throws Exception {
    logIn("parent@school.example", "parent123");
    // A VIEW intent carrying the product link, pinned to StoreLinkActivity by setClass. The
    // productid of 84 shows up later as the storeProduct extra's id.
    AppDriver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product?productid=84"))
        .setClass(RuntimeEnvironment.getApplication(), StoreLinkActivity.class));
    // The link screen first starts a child picker, because the parent has more than one child.
    Intent link = AppDriver.started("the link's child picker");
    assertEquals(ChildActivity.class.getName(), link.getComponent().getClassName());
    Activity picker = AppDriver.start(link);
    ListView list = picker.findViewById(R.id.listChild);
    // Asserted right after start with no await, so the two children must be listed within start's
    // settling time.
    assertEquals(2, list.getAdapter().getCount());
    int diya = ((Child) list.getAdapter().getItem(0)).getId() == 1002L ? 0 : 1;
    // The started screens come back newest first: the back stack bottom up is their reverse.
    List<Intent> started = new ArrayList<>();
    // The first intent comes from tapRow, which waits up to a minute. Each later intent waits at
    // most 500 ms, and the loop ends at the first null. Inserting at index 0 reverses the order in
    // which they arrive.
    for (Intent next = tapRow(picker, R.id.listChild, diya); next != null; next = AppDriver.nextStarted(500)) started.add(0, next);
    // The back stack from bottom to top: home, child picker, vendor list, and the product details
    // on top.
    assertEquals(List.of(HomeActivity.class.getName(), ChildActivity.class.getName(), VendorListActivity.class.getName(),
        StoreProductDetailsActivity.class.getName()), started.stream().map(i -> i.getComponent().getClassName()).toList());
    // Index 3 is the top of the stack, the product details screen.
    Intent product = started.get(3);
    // The product screen is opened for the tapped child, 1002, and for product 84 from the link.
    assertEquals(1002L, (long) ((Child) product.getSerializableExtra("Child")).getId());
    assertEquals(84L, ((StoreProduct) product.getSerializableExtra("storeProduct")).getId());
  }

  /**
   * In attendance mode, tapping the teacher's first grade opens PeriodListActivity with that
   * grade.
   */
  @Test
  public void attendanceGradesListTheGradesAndAGradeOpensItsPeriods() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Intent periods = tapRow(grades("attendance"), R.id.listChild, 0);
    assertEquals(PeriodListActivity.class.getName(), periods.getComponent().getClassName());
    // The grade arrives as a serialized Grade under grade_details; 11 is the first listed grade.
    assertEquals(11L, (long) ((Grade) periods.getSerializableExtra("grade_details")).getId());
  }

  /**
   * The period list shows the grade's two periods; tapping the first one opens AttandanceActivity
   * for period 181.
   */
  @Test
  public void periodListShowsTheGradesPeriodsAndAPeriodOpensItsAttendance() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity periods = AppDriver.start(tapRow(grades("attendance"), R.id.listChild, 0));
    RecyclerView list = periods.findViewById(R.id.recyclerView);
    // The adapter is filled asynchronously, so the test waits for exactly two items.
    AppDriver.await("the grade's two periods", () -> list.getAdapter().getItemCount() == 2);
    // Measuring with 0 and 0 (unspecified) and then laying out in a 1000 by 2000 box makes the
    // RecyclerView create its rows. Without this, findViewHolderForAdapterPosition returns null.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent attendance = AppDriver.started("the period's attendance");
    assertEquals(AttandanceActivity.class.getName(), attendance.getComponent().getClassName());
    // Read through getExtras().get and Number, so the check passes whether periodId was put as an
    // int or a long.
    assertEquals(181L, ((Number) attendance.getExtras().get("periodId")).longValue());
  }

  /**
   * Builds the attendance screen step by step so the data arrives before the window is visible,
   * then marks everyone present and opens the review with both children.
   */
  @Test
  public void takingAttendanceListsTheGradesChildrenAndUpdateOpensTheReview() throws Exception {
    logIn("teacher@school.example", "teacher123");
    // The children's attendance arrives before the options menu exists, which waits for the window.
    ActivityController<AttandanceActivity> shown = Robolectric.buildActivity(AttandanceActivity.class, generalAttendance())
        .create().start().postCreate(null).resume();
    // visible() is called only after the 0/2 count shows, so the options menu is created after the
    // data has arrived.
    Activity attendance = shown.get();
    // 0/2 means 0 present out of the 2 children, with nobody marked yet.
    AppDriver.await("the children's attendance", () -> AppDriver.screen(attendance).contains("0/2"));
    shown.visible();
    AppDriver.await("the grade's children to mark", () -> AppDriver.screen(attendance).contains("Aarav"));
    // Marking all present is checked right away with no await, so the count must change from 0/2
    // to 2/2 within the click itself.
    attendance.findViewById(R.id.markAllPresentText).performClick();
    assertTrue(AppDriver.screen(attendance), AppDriver.screen(attendance).contains("2/2"));
    // The update menu item starts the review; its attendanceObject list holds one entry per child.
    shadowOf(attendance).clickMenuItem(R.id.action_update);
    Intent review = AppDriver.started("the review");
    assertEquals(AttendanceReviewActivity.class.getName(), review.getComponent().getClassName());
    assertEquals(2, ((List<?>) review.getSerializableExtra("attendanceObject")).size());
  }

  /**
   * The principal taps the mark button on the first staff row, and the screen posts it to
   * /staffattendance.
   */
  @Test
  public void aStaffMembersMarkIsPostedForToday() throws Exception {
    logIn("principal@school.example", "principal123");
    Activity staff = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), StaffAttendanceActivity.class)
        .putExtra("tag_ids", "attendance"));
    // Loading is judged finished once the progress view stops showing, not by a row count.
    AppDriver.await("today's staff marks", () -> !staff.findViewById(R.id.progressView).isShown());
    RecyclerView list = staff.findViewById(R.id.recyclerViewList);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    // Taps the button inside the first row, not the row itself.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAttendance).performClick();
    // A text match on the request log's JSON. It relies on the method being written directly
    // before the path in each logged entry.
    AppDriver.await("the mark's POST staffattendance", () -> AppDriver.requests().contains("\"POST\",\"path\":\"/staffattendance\""));
  }

  /**
   * The month-summary menu item starts the grade's calendar and finishes the attendance screen.
   * The calendar then fetches grade 11's attendance.
   */
  @Test
  public void theDaysMonthSummaryOpensTheGradesCalendarInItsPlace() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity attendance = AppDriver.start(generalAttendance());
    shadowOf(attendance).clickMenuItem(R.id.action_month_summary);
    Intent calendar = AppDriver.started("the grade's calendar");
    assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
    // The attendance screen finishes itself, so the calendar takes its place instead of stacking
    // on top of it.
    assertTrue(attendance.isFinishing());
    // Cleared only after the attendance screen's calls, so the match below comes from the
    // calendar.
    server("DELETE", "__requests");
    AppDriver.start(calendar);
    AppDriver.await("GET attendance/grade/11/", () -> AppDriver.requests().contains("attendance/grade/11/"));
  }

  /**
   * Submitting an all-present review posts the marks, shows the saved toast, and finishes with
   * RESULT_OK.
   */
  @Test
  public void reviewSubmitPostsTheMarksAndClosesWithTheSavedMessage() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity attendance = AppDriver.start(generalAttendance());
    AppDriver.await("the children's attendance", () -> AppDriver.screen(attendance).contains("0/2"));
    attendance.findViewById(R.id.markAllPresentText).performClick();
    shadowOf(attendance).clickMenuItem(R.id.action_update);
    Activity review = AppDriver.start(AppDriver.started("the review"));
    // Cleared once the review has started, so only the submit's requests remain in the log.
    server("DELETE", "__requests");
    review.findViewById(R.id.submitBtn).performClick();
    String saved = review.getString(R.string.attendance_saved);
    // Waits until the latest toast text equals the attendance_saved string; a toast with other
    // text does not count.
    AppDriver.await("the saved message", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
    String sent = server("GET", "__requests");
    // A loose check over the whole log text: a POST, the /attendance path and child 1003's id must
    // each appear somewhere in it.
    assertTrue(sent, sent.contains("\"POST\"") && sent.contains("/attendance") && sent.contains("1003"));
    assertTrue(review.isFinishing());
    // RESULT_OK tells the calling screen that the roll call was saved.
    assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
  }

  /**
   * With nobody marked, submit asks for confirmation first and sends nothing.
   */
  @Test
  public void aRollCallWithNobodyPresentAsksBeforeItIsSent() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity attendance = AppDriver.start(generalAttendance());
    AppDriver.await("the children's attendance", () -> AppDriver.screen(attendance).contains("0/2"));
    // Update is tapped without marking anyone, so the review holds every child as not present.
    shadowOf(attendance).clickMenuItem(R.id.action_update);
    Activity review = AppDriver.start(AppDriver.started("the review"));
    server("DELETE", "__requests");
    review.findViewById(R.id.submitBtn).performClick();
    // A fixed one-second wait, because the test checks that nothing happens, so there is no
    // condition to wait for.
    AppDriver.settle(() -> false, 1000);
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    // No /attendance path may appear anywhere in the log since it was cleared.
    assertFalse(server("GET", "__requests").contains("/attendance"));
  }

  /**
   * A long press on a child opens the mode dialog; lifting the finger afterwards must not also
   * mark the child.
   */
  @Test
  public void aLongPressOnAChildOpensTheModeChoiceWithoutTheLiftAlsoMarkingTheChild() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity attendance = AppDriver.start(generalAttendance());
    GridView grid = attendance.findViewById(R.id.grid);
    // Also waits for the grid to have child views, because its rows can appear after the counts
    // are shown.
    AppDriver.await("the grade's children to mark", () -> AppDriver.screen(attendance).contains("0/2") && grid.getChildCount() > 0);
    View row = grid.getChildAt(0).findViewById(R.id.container);
    // Both events share this downTime and the point (10, 10) inside the row, so the view treats
    // them as one gesture.
    long down = SystemClock.uptimeMillis();
    row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
    // Advances the looper past the long-press timeout plus 200 ms, so the view's long-press
    // callback fires before the lift.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
    // Sends the lift after the long press has fired. If it were taken as a click, the child would
    // be marked.
    row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // The row's attachmentMode still reads -1 and the count stays 0/2, which shows the lift marked
    // nobody.
    assertEquals("-1", ((TextView) row.findViewById(R.id.attachmentMode)).getText().toString());
    assertTrue(AppDriver.screen(attendance), AppDriver.screen(attendance).contains("0/2"));
  }

  /**
   * Recreates the review as a rotation would, then sorts by name and by roll number; both children
   * must still be listed as present.
   */
  @Test
  public void theReviewRecreatedByARotationStillSortsItsLists() throws Exception {
    logIn("teacher@school.example", "teacher123");
    // setup() runs the activity through create, start, resume and visible in one call.
    ActivityController<AttendanceReviewActivity> review = Robolectric.buildActivity(AttendanceReviewActivity.class, allPresentReview()).setup();
    // Destroys the review and builds a new instance from the same intent. get() now returns the
    // new instance, so every later call goes through get().
    review.recreate();
    shadowOf(review.get()).clickMenuItem(R.id.by_name);
    shadowOf(review.get()).clickMenuItem(R.id.by_roll_no);
    String screen = AppDriver.screen(review.get());
    // The present heading followed by " - 2" means both children are still in the present list
    // after sorting.
    assertTrue(screen, screen.contains(review.get().getString(R.string.present) + " - 2"));
  }

  /**
   * Submitting the same roll call a second time is refused; confirming the refusal closes the
   * review with RESULT_CANCELED.
   */
  @Test
  public void aRefusedSubmitClosesTheReviewAsCanceledSoTheRollCallIsNotTakenAsSaved() throws Exception {
    logIn("teacher@school.example", "teacher123");
    // One intent started twice, so both reviews carry identical marks for the same period.
    Intent review = allPresentReview();
    Activity first = AppDriver.start(review);
    first.findViewById(R.id.submitBtn).performClick();
    // The first review finishing shows that its submit was accepted.
    AppDriver.await("the first roll call saved", first::isFinishing);
    // The period's final attendance is recorded now, so the stand-in refuses the same roll call again.
    Activity again = AppDriver.start(review);
    again.findViewById(R.id.submitBtn).performClick();
    // The latest dialog may be null until the refusal arrives, so the check tests for null before
    // asking whether it is showing.
    AppDriver.await("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    AppDriver.await("the review closed", again::isFinishing);
    // RESULT_CANCELED tells the calling screen that nothing was saved.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
  }

  /**
   * For the parent's first child, the grade row of the group-or-grade choice opens the monthly
   * calendar, which fetches child 1001's attendance.
   */
  @Test
  public void aParentsChildOpensTheChildsMonthlyCalendar() throws Exception {
    // With group attendance on, the child's grade is the last row of the group-or-grade choice.
    Intent calendar = tapRow(parentsChoice(), R.id.listChildAttendance, 1);
    // Row 1 is the grade, per the comment above; row 0 is the group.
    assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
    server("DELETE", "__requests");
    Activity month = AppDriver.start(calendar);
    // 1001 is the parent's first child, the one parentsChoice taps.
    AppDriver.await("GET attendance/child/1001/", () -> AppDriver.requests().contains("attendance/child/1001/"));
  }

  /**
   * The choice screen hides its month header, and its first row, the child's group, opens a
   * calendar with groupId 91.
   */
  @Test
  public void groupOrGradeChoiceListsTheChildsGroupsWithoutAMonthHeaderAndAGroupOpensItsCalendar() throws Exception {
    Activity choice = parentsChoice();
    // isShown is false if the header or any of its parents is not visible.
    assertFalse(choice.findViewById(R.id.lyHeader).isShown());
    Intent group = tapRow(choice, R.id.listChildAttendance, 0);
    assertEquals(CalendarActivity.class.getName(), group.getComponent().getClassName());
    // The default of 0 makes a missing groupId fail.
    assertEquals(91L, group.getLongExtra("groupId", 0));
  }

  /** The parent's first child tapped in attendance: the choice of its groups and grade, once listed. */
  private static Activity parentsChoice() throws Exception {
    // Logs in as the parent, whose attendance list shows children rather than grades; row 0 is the
    // first child.
    logIn("parent@school.example", "parent123");
    Intent choice = tapRow(grades("attendance"), R.id.listChild, 0);
    assertEquals(GradeAndGroupSelectionActivity.class.getName(), choice.getComponent().getClassName());
    Activity selection = AppDriver.start(choice);
    ListView list = selection.findViewById(R.id.listChildAttendance);
    // Waits for exactly two rows, the group and the grade.
    AppDriver.await("the group and the grade", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    return selection;
  }

  /**
   * In Contacts mode, tapping the first grade opens ChildrenByGradeActivity, which lists only that
   * grade's children. The first screen shows both rows within the list's height.
   */
  @Test
  public void contactsGradeListsTheChildrenOfTheGrade() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Intent children = tapRow(grades("Contacts"), R.id.listChild, 0);
    assertEquals(ChildrenByGradeActivity.class.getName(), children.getComponent().getClassName());
    Activity list = AppDriver.start(children);
    AppDriver.await("the grade's children", () -> AppDriver.screen(list).contains("Aarav"));
    String screen = AppDriver.screen(list);
    // Child 1002, who is in another grade, must not be listed.
    assertTrue(screen, screen.contains("Aarav") && !screen.contains("Diya"));
    // Kabir's row is on the first screen too, within the list's bounds.
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // findViewByPosition returns null for a row that was not laid out, so a null here fails the
    // check too.
    View second = rows.getLayoutManager().findViewByPosition(1);
    assertTrue(screen, second != null && second.getBottom() <= rows.getHeight());
  }

  /**
   * Children loaded before anything observes the list must still be delivered to an observer added
   * later.
   */
  @Test
  public void aGradesChildrenLoadedBeforeTheListIsObservedStillReachIt() throws Exception {
    logIn("principal@school.example", "principal123");
    // Built directly, not through ViewModelProvider, so nothing observes it while it loads.
    ChildrenByGradeViewModel model = new ChildrenByGradeViewModel(RuntimeEnvironment.getApplication());
    model.loadContactsFromDb(AppRennonor.getLoggedInUserId(), 11);
    // The Job of the model's coroutine context. Once it has no child jobs left, the load started
    // in it has finished.
    Job load = model.getCoroutineContext().get(Job.Key);
    AppDriver.await("the load's end", () -> !load.getChildren().iterator().hasNext());
    List<List<Child>> seen = new ArrayList<>();
    // Observed only after the load has finished, so the data must be held in the LiveData and
    // delivered to a new observer, not sent only while someone is watching.
    model.getFilteredData().observeForever(seen::add);
    AppDriver.await("the grade's children", () -> !seen.isEmpty());
    // The first value delivered holds grade 11's two children.
    assertEquals(2, seen.get(0).size());
  }

  /**
   * The child picker in fees mode lists both children, and a row opens FeesActivity with
   * child_details.
   */
  @Test
  public void childPickerForFeesListsTheParentsChildrenAndOpensTheChildsFees() throws Exception {
    logIn("parent@school.example", "parent123");
    Activity picker = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
        .putExtra("tag_ids", "fees"));
    AppDriver.await("the parent's children", () -> AppDriver.screen(picker).contains("Diya"));
    String screen = AppDriver.screen(picker);
    assertTrue(screen, screen.contains("Aarav") && screen.contains("Diya"));
    // Row 0, whichever child it holds; only the presence of the extra is checked.
    Intent fees = tapRow(picker, R.id.listChild, 0);
    assertEquals(FeesActivity.class.getName(), fees.getComponent().getClassName());
    assertNotNull(fees.getSerializableExtra("child_details"));
  }

  /**
   * Uses AppDriver.session without the background sync, so no children are stored and the picker
   * has to fetch them from the server.
   */
  @Test
  public void theChildPickerListsTheChildrenItFetchesWhenNoneAreStored() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity picker = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
        .putExtra("tag_ids", "fees"));
    AppDriver.await("the fetched children", () -> AppDriver.screen(picker).contains("Diya"));
  }

  /**
   * A long press on a grade offers a calendar; item 0 starts CalendarActivity in grade mode for
   * grade 11.
   */
  @Test
  public void aLongPressOnAGradeOffersItsMonthlySummaryCalendar() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity grades = grades("attendance");
    ListView list = grades.findViewById(R.id.listChild);
    list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    Intent calendar = AppDriver.started("the grade's monthly summary");
    assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
    // The default of false makes a missing isGrade fail.
    assertTrue(calendar.getBooleanExtra("isGrade", false));
    assertEquals(11L, (long) ((Grade) calendar.getSerializableExtra("grade_details")).getId());
  }

  /**
   * The summary menu item shows, for each grade, today's present count over its total; 0/2 means
   * no attendance has been taken yet.
   */
  @Test
  public void theSummaryMenuShowsEachGradesPresentAndTotalOfToday() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity grades = grades("attendance");
    shadowOf(grades).clickMenuItem(R.id.action_summary);
    AppDriver.await("today's present and total of the grade", () -> AppDriver.screen(grades).contains("0/2"));
  }

  /**
   * Searching the grade's children narrows the list to one; tapping it opens the parent's contact.
   * The contact shows the date of birth, and a missing phone number does not appear as the word
   * null.
   */
  @Test
  public void aChildOfTheGradeFoundBySearchOpensItsParentsContactWithTheDateOfBirthAndNoMissingNumber() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(tapRow(grades("Contacts"), R.id.listChild, 0));
    RecyclerView children = list.findViewById(R.id.recyclerView);
    AppDriver.await("the grade's two children", () -> children.getAdapter() != null && children.getAdapter().getItemCount() == 2);
    ((EditText) list.findViewById(R.id.searchBar)).setText("kabir meh");
    // The lowercase two-word query must match one child only, cutting the list from two rows to
    // one.
    AppDriver.await("the search's one child", () -> children.getAdapter().getItemCount() == 1);
    // Lays out the list so the single remaining row has a view holder to click.
    children.measure(0, 0);
    children.layout(0, 0, 1000, 2000);
    children.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent contact = AppDriver.started("the parent's contact");
    assertEquals(ContactDetailActivity.class.getName(), contact.getComponent().getClassName());
    // Both ids travel as strings, so they are compared as text.
    assertEquals("1003", contact.getStringExtra("CHILD_ID"));
    assertEquals("102", contact.getStringExtra("CONTACT_ID"));
    // Neha Mehta has no phone number; Kabir was born on 30 Sep 2018.
    String screen = AppDriver.screen(AppDriver.start(contact));
    // The check for "null" catches a missing phone number printed as text.
    assertTrue(screen, screen.contains("Neha") && screen.contains("30 Sep 2018") && !screen.contains("null"));
  }

  /**
   * In ExamReport mode, the child picker opens child 1001's report list, which shows a report
   * fetched from the server.
   */
  @Test
  public void childPickerForExamReportsOpensTheChildsReports() throws Exception {
    logIn("parent@school.example", "parent123");
    Activity picker = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
        .putExtra("tag_ids", "ExamReport"));
    ListView list = picker.findViewById(R.id.listChild);
    AppDriver.await("the parent's two children", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    // Picks the row holding child 1001: row 0 if the first item has that id, else row 1.
    int aarav = ((Child) list.getAdapter().getItem(0)).getId() == 1001L ? 0 : 1;
    Intent reports = tapRow(picker, R.id.listChild, aarav);
    assertEquals(ExamReportListActivity.class.getName(), reports.getComponent().getClassName());
    Activity screen = AppDriver.start(reports);
    AppDriver.await("the child's exam reports", () -> AppDriver.screen(screen).contains("Term 1 - Unit Test 1"));
  }

  /**
   * For fees and for exam reports in turn, staff pick the first child on the children tab, and the
   * right screen opens with its extra.
   */
  @Test
  public void staffPickingAChildForFeesOrExamReportsOpensItsScreen() throws Exception {
    logIn("teacher@school.example", "teacher123");
    // Each row holds the mode tag, the class name of the screen it should open, and the extra that
    // screen must receive.
    String[][] modes = {{"fees", FeesActivity.class.getName(), "child_details"}, {"exam_report", ExamReportListActivity.class.getName(), "ExamReport"}};
    for (String[] mode : modes) {
      // A new GradesSectionActivity is built for each mode; the flags only go onto the intent the
      // activity receives.
      FragmentActivity grades = (FragmentActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GradesSectionActivity.class)
          .putExtra("tag_ids", mode[0]).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
      ((ViewPager) grades.findViewById(R.id.viewPager)).setCurrentItem(1);
      // Gives the pager time to create and show the children tab's fragment.
      AppDriver.settle(() -> false, 300);
      // Finds the children fragment by its type; get() throws if none exists yet, which fails the
      // test.
      ListView list = (ListView) grades.getSupportFragmentManager().getFragments().stream()
          .filter(f -> f instanceof AllChildsFragment).findFirst().get().getView();
      list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
      // nextStarted returns null instead of failing, so the assert below can name the mode that
      // opened nothing.
      Intent next = AppDriver.nextStarted(3000);
      assertNotNull(mode[0] + " opened nothing", next);
      assertEquals(mode[1], next.getComponent().getClassName());
      assertNotNull(next.getSerializableExtra(mode[2]));
    }
  }

  /**
   * After recreation, the grade list shows again, and the children tab's first row still opens
   * FeesActivity.
   */
  @Test
  public void theGradeAndChildTabsKeepTheirListsWhenTheScreenIsRecreated() throws Exception {
    logIn("teacher@school.example", "teacher123");
    ActivityController<GradesSectionActivity> section = Robolectric.buildActivity(GradesSectionActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), GradesSectionActivity.class).putExtra("tag_ids", "fees")).setup();
    AppDriver.await("the grades", () -> AppDriver.screen(section.get()).contains("Grade 1 A"));
    // Rebuilds the activity; section.get() now returns the new instance.
    section.recreate();
    GradesSectionActivity grades = section.get();
    AppDriver.await("the grades again", () -> AppDriver.screen(grades).contains("Grade 1 A"));
    ((ViewPager) grades.findViewById(R.id.viewPager)).setCurrentItem(1);
    AppDriver.settle(() -> false, 300);
    // Keeps only a resumed AllChildsFragment, so any other instance held by the fragment manager
    // is skipped.
    ListView list = (ListView) grades.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof AllChildsFragment && f.isResumed()).findFirst().get().getView();
    list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    // No null check here: if nothing was started, getComponent on null throws and fails the test.
    Intent fees = AppDriver.nextStarted(3000);
    assertEquals(FeesActivity.class.getName(), fees.getComponent().getClassName());
    assertNotNull(fees.getSerializableExtra("child_details"));
  }

  /** GradesActivity in the given mode, as the home screen starts it, with its list filled. */
  private static Activity grades(String mode) throws Exception {
    // Waits until at least one row is listed, so callers can tap row 0 right away.
    Activity grades = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GradesActivity.class)
        .putExtra("tag_ids", mode));
    ListView list = grades.findViewById(R.id.listChild);
    AppDriver.await("the " + mode + " grades", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    return grades;
  }

  /**
   * Records the screens a TaskStackBuilder starts, as Robolectric does for Activity.startActivities:
   * its shadow leaves Instrumentation.execStartActivitiesAsUser, the path TaskStackBuilder takes, to
   * the framework, which drops them.
   */
  @Implements(Instrumentation.class)
  public static class StartsActivitiesAsUser extends ShadowInstrumentation {
    /**
     * Replaces the framework's handling of this call for the whole test configured with this
     * shadow.
     */
    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
        Intent[] intents, Bundle options, int userId) {
      // Hands the intents to ShadowInstrumentation.execStartActivities, which records them as
      // started; the userId is dropped.
      execStartActivities(who, contextThread, token, target, intents, options);
      // Returns 0 as the start result.
      return 0;
    }
  }

  /** Taps the day in the calendar's page that is showing. */
  private static void tapDay(FragmentActivity activity, DateTime day) {
    // The Caldroid fragment the calendar screen holds under R.id.calendar1.
    CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar1);
    // Moves to the day's month; idling lets the pager and its pages update before they are read.
    calendar.moveToDateTime(day);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // The pager's position maps onto a fixed set of reused page fragments, so position p uses
    // fragment p modulo NUMBER_OF_PAGES.
    DateGridFragment page = calendar.getFragments().get(calendar.getDateViewPager().getCurrentItem() % CaldroidFragment.NUMBER_OF_PAGES);
    List<DateTime> days = page.getGridAdapter().getDatetimeList();
    // A linear search through the page's dates. If the day is not on the page, it runs past the
    // end and throws.
    int at = 0;
    while (!days.get(at).isSameDayAs(day)) at++;
    GridView grid = page.getGridView();
    // The grid position serves as both the position and the id of the click.
    grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
  }

  /** A tap on the row of the list, and the screen it starts. */
  private static Intent tapRow(Activity activity, int listId, int row) throws Exception {
    // Builds the row's view from the adapter instead of taking it from the list, so the row does
    // not have to be laid out.
    ListView list = activity.findViewById(listId);
    // Passes the adapter's own item id, so listeners that read the id get the right value.
    list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
    // Waits up to a minute for the screen the tap starts.
    return AppDriver.started("the screen row " + row + " opens");
  }

  /** The review of Grade 1 A's general attendance with every child marked present. */
  private static Intent allPresentReview() throws Exception {
    // Starts general attendance and waits for 0/2, meaning both children are listed and none is
    // marked.
    Activity attendance = AppDriver.start(generalAttendance());
    AppDriver.await("the children's attendance", () -> AppDriver.screen(attendance).contains("0/2"));
    attendance.findViewById(R.id.markAllPresentText).performClick();
    // Returns the review's intent without starting it, so callers can start it, or start it more
    // than once.
    shadowOf(attendance).clickMenuItem(R.id.action_update);
    return AppDriver.started("the review");
  }

  /** Grade 1 A's general attendance, as the period list opens it. */
  private static Intent generalAttendance() throws Exception {
    // Starts the period list of the first attendance grade, which has id 11.
    Activity periods = AppDriver.start(tapRow(grades("attendance"), R.id.listChild, 0));
    // Tapping the general attendance text, not a period, starts attendance for the whole day.
    periods.findViewById(R.id.textGeneralAttendance).performClick();
    return AppDriver.started("the general attendance");
  }

  /** The logged-in state LoginActivity.loginSuccess leaves, then the background sync's data. */
  private static void logIn(String username, String password) throws Exception {
    // Used below to build BackgroundService's intent.
    android.content.Context context = RuntimeEnvironment.getApplication();
    // Logs in, stores the session and the current user, and returns the user's local database.
    SqliteHelper.DatabaseHandler db = AppDriver.session(username, password);
    long userId = AppRennonor.getLoggedInUserId();
    // Read in the wait below, where a non-null time shows the sync has stored the children.
    UserPreferenceManager preferences = UserPreferenceManager.Companion.forUser(userId);
    // Builds the IntentService and runs its handleIntent on the test's thread, because the system
    // does not start it here.
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, userId))
        .create().handleIntent();
    // Waits until the children time is set and grades are stored, and until the first grade has
    // children. The helpers then find both lists filled.
    AppDriver.await("the background sync's grades and children", () -> preferences.getChildrenTimeNewerThan() != null && !db.getAllGrades().isEmpty()
        && !db.getChildrenByGradeId(db.getAllGrades().get(0).getId()).isEmpty());
  }
}
