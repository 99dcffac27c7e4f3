/*
 * Drives the daycare and health screens end to end under Robolectric. Each test logs in and walks
 * from the grade list to a child's day and onward by clicking views and starting, through
 * AppDriver, the intents each screen launches. It then checks screen text, activity results and
 * the request log of the test server, which is reset before every test. logIn also runs the
 * background sync, so the local database holds grades and children before any screen opens.
 * Private helpers rebuild the common paths and lay out RecyclerView rows so they can be clicked.
 * Several tests switch to a second staff account to check that entries made by one account appear
 * or vanish for another.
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
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.activity.v2.AddGrowthDetailsActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareActivitiesListActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareAddActivityActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareAddFoodActivty;
import com.rennonor.SchoolDiary.activity.v2.DayCareChildSelectActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareFilteredChildSelectorActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareFoodListActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareGradeChildActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareParentReportActivity;
import com.rennonor.SchoolDiary.activity.v2.DaycarePhotoPostActivity;
import com.rennonor.SchoolDiary.activity.v2.DaycarePhotosPreviewActivity;
import com.rennonor.SchoolDiary.activity.v2.GradesActivity;
import com.rennonor.SchoolDiary.activity.v2.GrowthListActivity;
import com.rennonor.SchoolDiary.activity.v2.VaccinationListActivity;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.pojo.Child;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Daycare and health: the daycare children of a grade and the child search, a child's day with its
 * food, activities and photos, the photo preview, and a child's growth and vaccinations, each
 * started with the intent its caller builds, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DaycareTest {

  @Before
  public void setUp() throws Exception {
    // Every test starts from the seeded server data, so entries added by one test never show in
    // the next.
    server("POST", "__reset");
  }

  @Test
  public void gradesDaycareListsTheGradesDaycareChildrenAndAChildOpensItsDay() throws Exception {
    logIn("teacher@school.example", "teacher123");
    // Tapping the first grade row launches that grade's daycare children screen; tapRow returns
    // the launched intent.
    Intent grade = tapRow(grades(), R.id.listChild, 0);
    assertEquals(DayCareGradeChildActivity.class.getName(), grade.getComponent().getClassName());
    Activity children = AppDriver.start(grade);
    RecyclerView list = daycareChildren(children);
    // Rows come in the server's order; the first two seeded daycare children are expected by name
    // in rows 0 and 1.
    assertTrue(text(row(list, 0)), text(row(list, 0)).contains("Aarav") && text(row(list, 1)).contains("Kabir"));
    row(list, 0).performClick();
    Intent day = AppDriver.nextStarted(2000);
    assertEquals(DayCareActivity.class.getName(), day.getComponent().getClassName());
    // The day screen gets the child as a JSON string under child_details, so Gson parses it back
    // to check the id.
    assertEquals(1001L, (long) new Gson().fromJson(day.getStringExtra("child_details"), Child.class).getId());
  }

  @Test
  public void daycareSearchFindsAChildByNameAndOpensItsDay() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity grades = grades();
    grades.findViewById(R.id.searchChild).performClick();
    Intent search = AppDriver.nextStarted(2000);
    assertEquals(DayCareChildSelectActivity.class.getName(), search.getComponent().getClassName());
    Activity select = AppDriver.start(search);
    RecyclerView list = select.findViewById(R.id.recyclerViewList);
    // Both children must load before typing, so the filter applies to the full list.
    AppDriver.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000);
    ((EditText) select.findViewById(R.id.searchBar)).setText("Kab");
    AppDriver.settle(() -> list.getAdapter().getItemCount() == 1, 3000);
    row(list, 0).performClick();
    Intent day = AppDriver.nextStarted(2000);
    assertEquals(DayCareActivity.class.getName(), day.getComponent().getClassName());
    assertEquals(1003L, (long) new Gson().fromJson(day.getStringExtra("child_details"), Child.class).getId());
  }

  @Test
  public void theMultipleChildSelectorTakesInputWhileItFetchesAndReturnsTheChildrenTicked() throws Exception {
    // session only sets up the login, without the background sync that logIn adds.
    AppDriver.session("teacher@school.example", "teacher123");
    // Built directly rather than through AppDriver.start, so the search field and menu are used
    // while the children are still being fetched.
    Activity select = Robolectric.buildActivity(DayCareChildSelectActivity.class, multipleChildSelector()).setup().get();
    EditText search = select.findViewById(R.id.searchBar);
    search.setText("Kab");
    // Typing and then clearing the search before the fetch ends must leave the full list once it
    // arrives.
    search.setText("");
    shadowOf(select).clickMenuItem(R.id.action_update);
    // Confirming with nothing ticked shows the please-select toast.
    assertEquals(select.getString(R.string.please_select_atleast_one_child), ShadowToast.getTextOfLatestToast());
    RecyclerView list = select.findViewById(R.id.recyclerViewList);
    AppDriver.await("the fetched children", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    assertTrue(select.findViewById(R.id.selectAllLayout).isShown());
    // Ticking the first row and confirming returns RESULT_OK with a child_list holding only id
    // 1001.
    row(list, 0).performClick();
    shadowOf(select).clickMenuItem(R.id.action_update);
    assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    assertEquals(Arrays.asList(1001L), shadowOf(select).getResultIntent().getSerializableExtra("child_list"));
  }

  @Test
  public void aParentsMultipleChildSelectorOpensTheOnlyDaycareChildsDay() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    // For a parent account the selector goes straight on to a day screen instead of listing
    // children.
    AppDriver.start(multipleChildSelector());
    Intent day = AppDriver.started("the only daycare child's day");
    assertEquals(DayCareActivity.class.getName(), day.getComponent().getClassName());
  }

  @Test
  public void mealListAddsAFoodThroughItsAddScreenAndShowsIt() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity meal = AppDriver.start(mealList("llBreakfast"));
    // The breakfast list screen names its meal.
    assertTrue(AppDriver.screen(meal), AppDriver.screen(meal).contains("Breakfast"));
    // Clearing the log isolates the add-food post from the earlier screen loads.
    server("DELETE", "__requests");
    Activity added = addFood(meal, "Oats");
    String sent = server("GET", "__requests");
    // The post must go to daycare/fieldentries and contain the food name and the string checked
    // here.
    assertTrue(sent, sent.contains("daycare/fieldentries") && sent.contains("Oats") && sent.contains("3g1wg5"));
    assertTrue(added.isFinishing());
    Intent again = AppDriver.nextStarted(2000);
    // After saving, the add screen finishes and launches the meal list again, which then shows the
    // new food.
    assertEquals(DayCareFoodListActivity.class.getName(), again.getComponent().getClassName());
    Activity list = AppDriver.start(again);
    assertTrue(AppDriver.screen(list), AppDriver.screen(list).contains("Oats"));
  }

  @Test
  public void theDaysFoodAndItsMealListShowTheFoodAnotherStaffMemberAdded() throws Exception {
    logIn("teacher@school.example", "teacher123");
    addFood(AppDriver.start(mealList("llBreakfast")), "Oats");
    // Logging in as the principal switches the session and syncs again, so the entry is read as
    // another staff member sees it.
    logIn("principal@school.example", "principal123");
    Activity food = AppDriver.start(dayTile(R.id.llfood));
    // The food screen's breakfast summary holds the food name as plain text.
    assertEquals("Oats", ((TextView) food.findViewById(R.id.tvBreakFast)).getText().toString());
    food.findViewById(R.id.llBreakfast).performClick();
    Activity meal = AppDriver.start(AppDriver.nextStarted(2000));
    assertTrue(AppDriver.screen(meal), AppDriver.screen(meal).contains("Oats"));
  }

  @Test
  public void daysFoodShowsEachMealsFoodAndAMealOpensItsList() throws Exception {
    logIn("teacher@school.example", "teacher123");
    addFood(AppDriver.start(mealList("llBreakfast")), "Oats");
    Activity food = AppDriver.start(dayTile(R.id.llfood));
    assertEquals("Oats", ((TextView) food.findViewById(R.id.tvBreakFast)).getText().toString());
    food.findViewById(R.id.llLunch).performClick();
    Intent lunch = AppDriver.nextStarted(2000);
    assertEquals(DayCareFoodListActivity.class.getName(), lunch.getComponent().getClassName());
    // The meal list intent carries the meal in lower case under tag_ids, plus the child id, 1001
    // for the first child.
    assertEquals("lunch", lunch.getStringExtra("tag_ids"));
    assertEquals(1001L, lunch.getLongExtra("child_id", 0));
  }

  @Test
  public void activitiesListShowsNoneYetAndItsButtonOpensTheAddScreenForTheChild() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Intent day = dayTile(R.id.llActivities);
    assertEquals(DayCareActivitiesListActivity.class.getName(), day.getComponent().getClassName());
    Activity list = AppDriver.start(day);
    // With no entries yet the list shows the no_recent_activity string.
    assertTrue(AppDriver.screen(list), AppDriver.screen(list).contains(list.getString(R.string.no_recent_activity)));
    list.findViewById(R.id.btnAddActivities).performClick();
    Intent add = AppDriver.nextStarted(2000);
    assertEquals(DayCareAddActivityActivity.class.getName(), add.getComponent().getClassName());
    assertEquals(1001L, add.getLongExtra("child_id", 0));
  }

  @Test
  public void addingAnActivityPostsItForTheChosenChildrenAndTheListShowsIt() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Intent listIntent = dayTile(R.id.llActivities);
    Activity list = AppDriver.start(listIntent);
    server("DELETE", "__requests");
    Activity add = addChess(list);
    assertTrue(add.isFinishing());
    String sent = server("GET", "__requests");
    // The post names the activity and lists id 1003 as well, since addChess returns both children
    // from the selector.
    assertTrue(sent, sent.contains("daycare/fieldentries") && sent.contains("Chess") && sent.contains("1003"));
    Activity again = AppDriver.start(listIntent);
    String screen = AppDriver.screen(again);
    // The reopened list shows the entry together with "+ 1", the entry having been made for two
    // children.
    assertTrue(screen, screen.contains("Chess") && screen.contains("+ 1"));
  }

  @Test
  public void anActivityEntryOfSeveralChildrenIsRemovedForTheListsChildOnly() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Intent listIntent = dayTile(R.id.llActivities);
    addChess(AppDriver.start(listIntent));
    Activity list = AppDriver.start(listIntent);
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // A long press on the row opens a dialog; choosing absent and confirming must empty this
    // child's list and send a DELETE with childId=1001.
    row(rows, 0).findViewById(R.id.container).performLongClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.absent).performClick();
    server("DELETE", "__requests");
    dialog.findViewById(R.id.okBtn).performClick();
    assertEquals(0, rows.getAdapter().getItemCount());
    // The condition never holds, so this only lets the DELETE run for a second before the log is
    // read.
    AppDriver.settle(() -> false, 1000);
    String sent = server("GET", "__requests");
    assertTrue(sent, sent.contains("\"DELETE\"") && sent.contains("childId=1001"));
  }

  @Test
  public void anEntryOfSeveralChildrenThatAnotherDeviceTookOneChildOutOfStaysOnTheDeviceForTheOthers() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Intent listIntent = dayTile(R.id.llActivities);
    addChess(AppDriver.start(listIntent));
    logIn("principal@school.example", "principal123");
    RecyclerView rows = AppDriver.start(dayTile(R.id.llActivities)).findViewById(R.id.recyclerView);
    row(rows, 0).findViewById(R.id.container).performLongClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.absent).performClick();
    server("DELETE", "__requests");
    dialog.findViewById(R.id.okBtn).performClick();
    // The principal takes the first child out of the shared entry; the wait holds until the server
    // has logged the DELETE.
    AppDriver.await("Aarav taken out of Chess on the server", () -> AppDriver.requests().contains("\"DELETE\""));
    logIn("teacher@school.example", "teacher123");
    // Opening the list once as the teacher again lets the device take in what the server now
    // holds, while the session still works.
    AppDriver.start(listIntent);
    // Kabir's day, read from the device while the school can't be reached.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", RuntimeEnvironment.getApplication());
    // The same list intent, with the child id swapped to 1003.
    Activity kabir = AppDriver.start(new Intent(listIntent).putExtra("child_id", 1003L));
    // The entry must still be listed for the second child, although the first child was taken out
    // of it on the server.
    assertTrue(AppDriver.screen(kabir), AppDriver.screen(kabir).contains("Chess"));
  }

  @Test
  public void anEntrysChildNameListsEveryChildItWasMadeFor() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Intent listIntent = dayTile(R.id.llActivities);
    addChess(AppDriver.start(listIntent));
    DayCareActivitiesListActivity list = (DayCareActivitiesListActivity) AppDriver.start(listIntent);
    // Tapping the child name on the row opens a bottom sheet fragment that lists every child of
    // the entry.
    row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.txtChildName).performClick();
    // The wait covers the fragment appearing under its tag after the tap.
    AppDriver.settle(() -> list.getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment") != null, 2000);
    ListView children = list.getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment").requireView()
        .findViewById(R.id.child_list);
    assertEquals(2, children.getAdapter().getCount());
    // With two children in the entry, the second item is the other child's full name.
    assertEquals("Kabir Mehta", children.getAdapter().getItem(1));
  }

  @Test
  public void aMealEntryIsRemovedFromItsListOnALongPress() throws Exception {
    logIn("teacher@school.example", "teacher123");
    addFood(AppDriver.start(mealList("llBreakfast")), "Oats");
    // addFood leaves the relaunched meal list as the next started intent.
    Activity meal = AppDriver.start(AppDriver.nextStarted(2000));
    RecyclerView rows = meal.findViewById(R.id.recyclerViewList);
    row(rows, 0).findViewById(R.id.llLayout).performLongClick();
    server("DELETE", "__requests");
    // android.R.id.button1 is the dialog's positive button, which confirms the delete.
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    // settle returns whether the condition held, so the list must empty within five seconds.
    assertTrue(AppDriver.settle(() -> rows.getAdapter().getItemCount() == 0, 5000));
    String sent = server("GET", "__requests");
    assertTrue(sent, sent.contains("\"DELETE\"") && sent.contains("daycare/fieldentries/"));
  }

  @Test
  public void aMealEntryDeletedOnAnotherDeviceIsGoneWhenTheListReopens() throws Exception {
    logIn("teacher@school.example", "teacher123");
    addFood(AppDriver.start(mealList("llBreakfast")), "Oats");
    // The relaunch intent is kept to reopen the teacher's list after the other account deletes the
    // entry.
    Intent listIntent = AppDriver.nextStarted(2000);
    logIn("principal@school.example", "principal123");
    Activity meal = AppDriver.start(mealList("llBreakfast"));
    RecyclerView rows = meal.findViewById(R.id.recyclerViewList);
    row(rows, 0).findViewById(R.id.llLayout).performLongClick();
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    AppDriver.await("the entry deleted", () -> rows.getAdapter().getItemCount() == 0);
    logIn("teacher@school.example", "teacher123");
    Activity again = AppDriver.start(listIntent);
    // Reopening as the teacher must drop the entry that the other account deleted.
    assertFalse(AppDriver.screen(again), AppDriver.screen(again).contains("Oats"));
  }

  @Test
  public void childSelectorListsTheDaycareChildrenOfTheAgeGroupAndReturnsTheOnesChosen() throws Exception {
    Activity selector = chessChildSelector();
    RecyclerView list = selector.findViewById(R.id.recyclerViewList);
    // Three rows between them hold the age range text and the two daycare children.
    AppDriver.settle(() -> list.getAdapter().getItemCount() == 3, 5000);
    String screen = text(row(list, 0)) + text(row(list, 1)) + text(row(list, 2));
    assertTrue(screen, screen.contains("72 - 144") && screen.contains("Aarav") && screen.contains("Kabir"));
    // Select-all followed by confirm returns both children's ids and finishes the selector.
    selector.findViewById(R.id.selectAllCheckBox).performClick();
    shadowOf(selector).clickMenuItem(R.id.action_update);
    assertTrue(selector.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
    List<?> chosen = (List<?>) shadowOf(selector).getResultIntent().getSerializableExtra("child_list");
    assertTrue(String.valueOf(chosen), chosen.containsAll(Arrays.asList(1001L, 1003L)));
  }

  @Test
  public void untickingAChildAfterSelectAllClearsTheSelectAllBox() throws Exception {
    Activity selector = chessChildSelector();
    RecyclerView list = selector.findViewById(R.id.recyclerViewList);
    AppDriver.settle(() -> list.getAdapter().getItemCount() == 3, 5000);
    CheckBox selectAll = selector.findViewById(R.id.selectAllCheckBox);
    selectAll.performClick();
    // Unticking the third row after select-all must clear the select-all box.
    row(list, 2).performClick();
    row(list, 2);
    assertFalse(selectAll.isChecked());
  }

  @Test
  public void photosPickedForTheDayArePostedAsAPhotosEntryTaggedWithAnActivity() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity post = AppDriver.start(photoPost());
    RecyclerView tags = post.findViewById(R.id.recyclerView);
    // The tag activities come from the server; the wait allows up to a minute for them.
    assertTrue("the activities to tag photos with", AppDriver.settle(() -> tags.getAdapter().getItemCount() > 0, 60000));
    // Ticks every tag row whose text mentions Chess.
    for (int i = 0; i < tags.getAdapter().getItemCount(); i++) if (text(row(tags, i)).contains("Chess")) row(tags, i).performClick();
    server("DELETE", "__requests");
    shadowOf(post).clickMenuItem(R.id.action_update);
    assertTrue(AppDriver.settle(post::isFinishing, 10000));
    String sent = server("GET", "__requests");
    // The post must reach fieldentries with the string checked here, the file name and the
    // activity written as a hash tag.
    assertTrue(sent, sent.contains("daycare/fieldentries") && sent.contains("m97ekj") && sent.contains("day.jpg") && sent.contains("#Chess"));
  }

  @Test
  public void photosGoToTheChildrenPickedOnTheMultipleChildSelector() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity post = AppDriver.start(photoPost());
    post.findViewById(R.id.btnItemSelected).performClick();
    // The selected-items button opens the child selector for a result, in multiple_child mode.
    Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
    assertEquals(DayCareChildSelectActivity.class.getName(), pick.getComponent().getClassName());
    assertEquals("multiple_child", pick.getStringExtra("tag_ids"));
    Activity select = AppDriver.start(pick);
    select.findViewById(R.id.selectAllCheckBox).performClick();
    shadowOf(select).clickMenuItem(R.id.action_update);
    assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    // A copy, as the system hands a result on: the selector's list is the fragment's own otherwise.
    List<?> chosen = (List<?>) shadowOf(select).getResultIntent().getSerializableExtra("child_list");
    // The result is handed to the post screen as if the selector had returned it.
    shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("child_list", new ArrayList<>(chosen)));
    // The expected label comes from the children_selected plural for a count of 2, so it follows
    // the resource wording.
    String two = post.getResources().getQuantityString(R.plurals.children_selected, 2, 2);
    assertTrue(AppDriver.screen(post), AppDriver.screen(post).contains(two));
    server("DELETE", "__requests");
    shadowOf(post).clickMenuItem(R.id.action_update);
    assertTrue(AppDriver.settle(post::isFinishing, 10000));
    String sent = server("GET", "__requests");
    // Both chosen children's ids appear in the post.
    assertTrue(sent, sent.contains("m97ekj") && sent.contains("1001") && sent.contains("1003"));
  }

  @Test
  public void parentsReportOpensTheDaysPhotosInThePreviewWhichKeepsThem() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity post = AppDriver.start(photoPost());
    // Posting with no tag and no child chosen still succeeds and gives the parent a photo entry to
    // open.
    shadowOf(post).clickMenuItem(R.id.action_update);
    AppDriver.settle(post::isFinishing, 10000);
    logIn("parent@school.example", "parent123");
    // The parent report takes the child id under the CHILDID key.
    Activity report = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DayCareParentReportActivity.class)
        .putExtra("CHILDID", 1001L));
    RecyclerView list = report.findViewById(R.id.recyclerViewList);
    assertTrue(AppDriver.settle(() -> list.getAdapter().getItemCount() > 0, 10000));
    // Tapping the entry's container launches the photo preview.
    row(list, 0).findViewById(R.id.container).performClick();
    Intent preview = AppDriver.nextStarted(2000);
    assertEquals(DaycarePhotosPreviewActivity.class.getName(), preview.getComponent().getClassName());
    Activity photos = AppDriver.start(preview);
    RecyclerView shown = photos.findViewById(R.id.recyclerView);
    assertEquals(1, shown.getAdapter().getItemCount());
    // Exactly one media path is stored in the parent's local database for the one posted photo.
    assertEquals(1, AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper.getDayCareMediaPath().size());
  }

  @Test
  public void aParentsDayTicksTheFoodActivitiesAndPhotosTheStaffEntered() throws Exception {
    logIn("teacher@school.example", "teacher123");
    addFood(AppDriver.start(mealList("llBreakfast")), "Oats");
    addChess(AppDriver.start(dayTile(R.id.llActivities)));
    Activity post = AppDriver.start(photoPost());
    shadowOf(post).clickMenuItem(R.id.action_update);
    AppDriver.await("the photos posted", post::isFinishing);
    while (AppDriver.nextStarted(100) != null) continue; // the photo picker's intent
    logIn("parent@school.example", "parent123");
    // Started with no extras, the grade child screen lists the parent's two children.
    Activity children = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DayCareGradeChildActivity.class));
    RecyclerView list = children.findViewById(R.id.recyclerViewList);
    AppDriver.await("the parent's two children", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    assertTrue(text(row(list, 0)), text(row(list, 0)).contains("Aarav"));
    row(list, 0).performClick();
    Activity day = AppDriver.start(AppDriver.started("Aarav's day"));
    // Each tick for food, activities and photos must be visible on the day the staff filled.
    for (int tick : new int[] {R.id.ticfood, R.id.ticActivities, R.id.ticphotos}) {
      assertEquals(View.VISIBLE, day.findViewById(tick).getVisibility());
    }
  }

  @Test
  public void growthListShowsTheChildsMeasurementsAndStaffCanAddOne() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity growth = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GrowthListActivity.class)
        .putExtra("child_details", child(1001L)));
    // The seeded measurement must appear formatted with its cm unit.
    assertTrue(AppDriver.screen(growth), AppDriver.settle(() -> AppDriver.screen(growth).contains("104.5 cm"), 10000));
    growth.findViewById(R.id.btnAddActivities).performClick();
    Intent add = AppDriver.nextStarted(2000);
    assertEquals(AddGrowthDetailsActivity.class.getName(), add.getComponent().getClassName());
    // The add screen gets the child as a Serializable here, unlike the JSON string the day screen
    // receives.
    assertEquals(1001L, (long) ((Child) add.getSerializableExtra("child_details")).getId());
  }

  @Test
  public void addingAGrowthRecordPostsTheHeightEnteredAndCloses() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity add = AppDriver.start(addGrowth(child(1001L)));
    enterHeight(add, "110");
    server("DELETE", "__requests");
    shadowOf(add).clickMenuItem(R.id.action_update);
    assertTrue(AppDriver.settle(add::isFinishing, 10000));
    String sent = server("GET", "__requests");
    // The post goes to health/growth and carries the typed height.
    assertTrue(sent, sent.contains("health/growth") && sent.contains("110"));
  }

  @Test
  public void vaccinationsShowTheChildsVaccinesOfThisMonth() throws Exception {
    logIn("parent@school.example", "parent123");
    Activity vaccines = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), VaccinationListActivity.class)
        .putExtra("child_details", child(1001L)));
    assertTrue(AppDriver.screen(vaccines), AppDriver.settle(() -> AppDriver.screen(vaccines).contains("MMR booster"), 10000));
  }

  @Test
  public void entriesAreRefusedWithAMessageWhenNothingIsChosenOrTheSchoolRefuses() throws Exception {
    logIn("teacher@school.example", "teacher123");
    server("DELETE", "__requests");
    // A growth record with neither height nor weight.
    Activity growth = AppDriver.start(addGrowth(child(1001L)));
    shadowOf(growth).clickMenuItem(R.id.action_update);
    // With no height or weight entered, saving is refused with this exact toast.
    assertEquals("Please enter height and weight", ShadowToast.getTextOfLatestToast());
    // A child the school does not know: the stand-in answers 400 and the screen stays open.
    Child unknown = child(1001L);
    // The stored child, with its id changed to 9999, which the server has no record of.
    unknown.setId(9999L);
    Activity refused = AppDriver.start(addGrowth(unknown));
    enterHeight(refused, "110");
    shadowOf(refused).clickMenuItem(R.id.action_update);
    // The error toast text is compared exactly, and the screen must stay open.
    assertTrue(AppDriver.settle(() -> "Server Error ..".equals(ShadowToast.getTextOfLatestToast()), 10000));
    assertFalse(refused.isFinishing());
    // A meal entry without its food.
    Activity meal = AppDriver.start(mealList("llBreakfast"));
    meal.findViewById(R.id.addData).performClick();
    Activity food = AppDriver.start(AppDriver.nextStarted(2000));
    shadowOf(food).clickMenuItem(R.id.action_update);
    // The message is the fill_for string followed by the meal name in lower case.
    assertEquals(food.getString(R.string.fill_for) + " breakfast", ShadowToast.getTextOfLatestToast());
    assertFalse(food.isFinishing());
    // An activity entry with no activity ticked goes no further.
    Activity list = AppDriver.start(dayTile(R.id.llActivities));
    list.findViewById(R.id.btnAddActivities).performClick();
    Activity add = AppDriver.start(AppDriver.nextStarted(2000));
    shadowOf(add).clickMenuItem(R.id.action_next_button);
    assertEquals("No activity selected", ShadowToast.getTextOfLatestToast());
    // No selector intent follows, and across all these attempts no fieldentries request is logged.
    assertNull(AppDriver.nextStarted(500));
    String sent = server("GET", "__requests");
    assertFalse(sent, sent.contains("daycare/fieldentries"));
  }

  @Test
  public void aGradeWithoutDaycareChildrenSaysSo() throws Exception {
    logIn("principal@school.example", "principal123");
    Activity grades = grades();
    Intent grade = tapRow(grades, R.id.listChild, 1);
    // The principal's second grade row carries grade id 12 under grade_details.
    assertEquals(12L, grade.getLongExtra("grade_details", 0));
    Activity children = AppDriver.start(grade);
    String none = children.getString(R.string.no_children_in_specified_grade);
    // The empty-grade message comes in a dialog, so its text is gathered from the dialog's decor
    // view.
    assertTrue(AppDriver.settle(() -> ShadowDialog.getLatestDialog() != null
        && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(none), 10000));
  }

  /** GradesActivity in daycare mode, as the home screen starts it, with its list filled. */
  private static Activity grades() throws Exception {
    // tag_ids "daycare" starts the grade list in daycare mode; the wait covers the list filling.
    Activity grades = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GradesActivity.class)
        .putExtra("tag_ids", "daycare"));
    ListView list = grades.findViewById(R.id.listChild);
    AppDriver.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000);
    return grades;
  }

  /** Aarav's day (grade 1 A, today), as the grade's daycare list opens it, and the screen its tile opens. */
  private static Intent dayTile(int tile) throws Exception {
    // Each call rebuilds the whole path from the grade list, so every use starts several screens
    // in turn.
    RecyclerView list = daycareChildren(AppDriver.start(tapRow(grades(), R.id.listChild, 0)));
    row(list, 0).performClick();
    Activity day = AppDriver.start(AppDriver.nextStarted(2000));
    // The tile view id picks which day screen opens next, and that intent is returned.
    day.findViewById(tile).performClick();
    return AppDriver.nextStarted(2000);
  }

  /** The grade's daycare list once it holds the two daycare children of grade 1 A. */
  private static RecyclerView daycareChildren(Activity children) throws Exception {
    RecyclerView list = children.findViewById(R.id.recyclerViewList);
    // The list must hold exactly two children within ten seconds, or the calling test fails here.
    assertTrue(AppDriver.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
    // Takes one started intent, if any arrives within 100 ms, so later nextStarted calls see only
    // intents launched by clicks.
    AppDriver.nextStarted(100);
    return list;
  }

  /** The list of one meal of Aarav's day, as the day's food screen opens it. */
  private static Intent mealList(String meal) throws Exception {
    Activity food = AppDriver.start(dayTile(R.id.llfood));
    // The meal view id is looked up by resource name, so callers pass names such as llBreakfast.
    food.findViewById(food.getResources().getIdentifier(meal, "id", food.getPackageName())).performClick();
    return AppDriver.nextStarted(2000);
  }

  /** Adds the food through the meal list's add screen and saves it; the add screen. */
  private static Activity addFood(Activity meal, String item) throws Exception {
    meal.findViewById(R.id.addData).performClick();
    Intent addIntent = AppDriver.nextStarted(2000);
    assertEquals(DayCareAddFoodActivty.class.getName(), addIntent.getComponent().getClassName());
    Activity add = AppDriver.start(addIntent);
    ((EditText) add.findViewById(R.id.edtItem)).setText(item);
    ((EditText) add.findViewById(R.id.edtQuantity)).setText("1");
    ((EditText) add.findViewById(R.id.edtUnit)).setText("bowl");
    shadowOf(add).clickMenuItem(R.id.action_update);
    // The save is given up to ten seconds; callers that care check isFinishing themselves.
    AppDriver.settle(add::isFinishing, 10000);
    return add;
  }

  /** From the activities list, adds "Chess" for Aarav and Kabir as the selector returns them; the add screen. */
  private static Activity addChess(Activity list) throws Exception {
    list.findViewById(R.id.btnAddActivities).performClick();
    Activity add = AppDriver.start(AppDriver.nextStarted(2000));
    Intent selector = chooseActivity(add, "Chess");
    assertEquals(DayCareFilteredChildSelectorActivity.class.getName(), selector.getComponent().getClassName());
    // The selector receives the activity's age range as filteredData, and it must mention 144, as
    // in the "72 - 144" range shown there.
    assertTrue(selector.getStringExtra("filteredData"), selector.getStringExtra("filteredData").contains("144"));
    // The selector is not run; its result goes straight to the add screen with both children's ids
    // in a mutable ArrayList.
    shadowOf(add).receiveResult(selector, Activity.RESULT_OK,
        new Intent().putExtra("child_list", new ArrayList<>(Arrays.asList(1001L, 1003L))));
    AppDriver.settle(add::isFinishing, 10000);
    return add;
  }

  /** Ticks the activity on the add screen and taps next; the selector it starts. */
  private static Intent chooseActivity(Activity add, String name) throws Exception {
    RecyclerView list = add.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View item = row(list, i);
      // The click goes to the row's relativeLayout view rather than to the row itself.
      if (text(item).contains(name)) item.findViewById(R.id.relativeLayout).performClick();
    }
    // Next is tapped only after every matching row is ticked; the returned intent is whatever the
    // add screen launches.
    shadowOf(add).clickMenuItem(R.id.action_next_button);
    return AppDriver.nextStarted(2000);
  }

  /** The photo post screen for a picture picked on Aarav's day. */
  private static Intent photoPost() throws Exception {
    RecyclerView list = daycareChildren(AppDriver.start(tapRow(grades(), R.id.listChild, 0)));
    row(list, 0).performClick();
    Activity day = AppDriver.start(AppDriver.nextStarted(2000));
    day.findViewById(R.id.llPhotos).performClick();
    // The picker is not run: a small file named day.jpg in the cache directory comes back as its
    // result, and the day screen then launches the photo post screen.
    Intent pick = shadowOf(day).getNextStartedActivityForResult().intent;
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "day.jpg");
    Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    shadowOf(day).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    Intent post = AppDriver.nextStarted(2000);
    assertEquals(DaycarePhotoPostActivity.class.getName(), post.getComponent().getClassName());
    return post;
  }

  /** The age-group child selector for Chess, as adding an activity on Aarav's day opens it. */
  private static Activity chessChildSelector() throws Exception {
    logIn("teacher@school.example", "teacher123");
    Activity activities = AppDriver.start(dayTile(R.id.llActivities));
    activities.findViewById(R.id.btnAddActivities).performClick();
    // The add screen starts from the activities list's button, and the selector it opens after
    // Chess is ticked is started and returned.
    return AppDriver.start(chooseActivity(AppDriver.start(AppDriver.nextStarted(2000)), "Chess"));
  }

  /** The selector as DayCareMultipleSelectChildFragment opens it, with nothing chosen yet. */
  private static Intent multipleChildSelector() {
    // The extras follow its caller: multiple_child mode, an empty ArrayList of ids and gradeId 0.
    return new Intent(RuntimeEnvironment.getApplication(), DayCareChildSelectActivity.class)
        .putExtra("tag_ids", "multiple_child").putExtra("child_list", new ArrayList<Long>()).putExtra("gradeId", 0L);
  }

  private static Intent addGrowth(Child child) {
    return new Intent(RuntimeEnvironment.getApplication(), AddGrowthDetailsActivity.class).putExtra("child_details", child);
  }

  /** Taps the height card, types the height in its dialog and submits it. */
  private static void enterHeight(Activity add, String height) throws Exception {
    add.findViewById(R.id.ll_Height).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.heightEnter)).setText(height);
    dialog.findViewById(R.id.submitBtnHeight).performClick();
    // Once the dialog submits, the height label on the add screen must show the typed value.
    assertEquals(height, ((TextView) add.findViewById(R.id.heightShow)).getText().toString());
  }

  /** A child as the local database holds it, as the health screens' callers pass it. */
  private static Child child(long id) {
    // The child comes from the logged-in user's local database, so a synced login must come first;
    // a missing child fails the test.
    Child child = AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper.getChildByID(id);
    assertNotNull(child);
    return child;
  }

  /** The recycler's row at the position, laid out so it exists. */
  private static View row(RecyclerView list, int position) {
    // Scrolling, then measuring and laying out at 1000 by 4000 px, makes the recycler bind the
    // row; an unbound position has no view holder.
    list.scrollToPosition(position);
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 4000);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** A tap on the row of the list, and the screen it starts. */
  private static Intent tapRow(Activity activity, int listId, int row) throws Exception {
    ListView list = activity.findViewById(listId);
    // performItemClick needs a row view, so the adapter builds one; the click fires the list's
    // item listener, and the intent it launches is returned.
    list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
    return AppDriver.nextStarted(3000);
  }

  /** The texts a view shows. */
  private static String text(View view) {
    StringBuilder out = new StringBuilder();
    // Depth first, each TextView adds its text on its own line, and groups add their children's
    // texts in order.
    if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }

  /** The logged-in state LoginActivity.loginSuccess leaves, then the background sync's data. */
  private static void logIn(String username, String password) throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    // session stores the login, and db is the new user's local database, polled below for grades.
    SqliteHelper.DatabaseHandler db = AppDriver.session(username, password);
    long userId = AppRennonor.getLoggedInUserId();
    UserPreferenceManager preferences = UserPreferenceManager.Companion.forUser(userId);
    // Runs the sync as the service would, then waits up to twenty seconds for the children
    // timestamp and the grades to be stored.
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, userId))
        .create().handleIntent();
    AppDriver.settle(() -> preferences.getChildrenTimeNewerThan() != null && !db.getAllGrades().isEmpty(), 20000);
  }
}
