/*
 * Checks the notice, wall, approval, search and broadcast-list screens against the server. Each
 * test opens a session for a seeded login, builds the intent the calling screen would, and then
 * checks the screen text, the rows stored in that user's SqliteHelper database, or the requests
 * the server logged. The tests pair each login with a database id: 101 for the parent, 201 for the
 * teacher and 301 for the principal. Tests that need contacts, children or tags first run
 * BackgroundService's intent through Robolectric and wait for the database to fill. Some tests
 * switch sessions partway through to see one action from both sides. The helpers at the end build
 * the common screens, walk view trees to find fields, fake a touch tap, or fire a refresh
 * listener.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;
import com.rennonor.SchoolDiary.activity.AddTagActivity;
import com.rennonor.SchoolDiary.activity.ChannelUniversalSearch;
import com.rennonor.SchoolDiary.activity.MessageApproveActivity;
import com.rennonor.SchoolDiary.activity.MessageRejectActivity;
import com.rennonor.SchoolDiary.activity.GradesSectionActivity;
import com.rennonor.SchoolDiary.activity.SelectContactActivity;
import com.rennonor.SchoolDiary.activity.TagsContactsListActivity;
import com.rennonor.SchoolDiary.activity.WallListActivity;
import com.rennonor.SchoolDiary.activity.v2.ChannelActivity;
import com.rennonor.SchoolDiary.activity.v2.ChannelApprovalPendingActivity;
import com.rennonor.SchoolDiary.activity.v2.ChannelApprovalRejectActivity;
import com.rennonor.SchoolDiary.activity.v2.ChannelListActivityKotlin;
import com.rennonor.SchoolDiary.activity.v2.ChannelMessageCreateActivity;
import com.rennonor.SchoolDiary.activity.v2.ExternalShareChannelMsgCreateActivity;
import com.rennonor.SchoolDiary.activity.v3.ChannelMessageViewsActivity;
import com.rennonor.SchoolDiary.activity.v3.CreateNoticeActivity;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.async.WallTask;
import com.rennonor.SchoolDiary.datalayer.TagQueries;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.util.StorageUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The messages area's screens, each started as its caller starts it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
  private Context context;

  @Before
  public void setUp() throws Exception {
    // The application context, used to build every explicit intent and to read resources and
    // preferences.
    context = RuntimeEnvironment.getApplication();
    // Sent first in every test, so each scenario reads the server request log and data from the
    // same reset.
    server("POST", "__reset");
    // The system creates the providers the manifest declares; under Robolectric the test does.
    Robolectric.setupContentProvider(PicassoProvider.class, context.getPackageName() + ".com.squareup.picasso");
  }

  @Test
  public void addTagHandsTheTypedNameToContactSelection() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity addTag = AppDriver.start(new Intent(context, AddTagActivity.class));
    ((EditText) addTag.findViewById(R.id.edittext)).setText("Choir parents");
    // The update menu item both confirms the name and starts contact selection.
    shadowOf(addTag).clickMenuItem(R.id.action_update);
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(SelectContactActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("Choir parents", next.getStringExtra("TAG_NAME"));
    // The tag screen closes once it has handed on the name.
    assertTrue(addTag.isFinishing());
  }

  @Test
  public void theNoticeboardListsTheChannelsTheServerGives() throws Exception {
    // The helper has already waited for three channel groups and opened them all, so the list's
    // text is on screen.
    Activity list = principalsNoticeboard();
    String screen = AppDriver.screen(list);
    assertTrue(screen, screen.contains("School Notices") && screen.contains("Grade 1 A") && screen.contains("All Teachers"));
  }

  @Test
  public void aGradeChannelPinnedFromTheListIsStoredPinned() throws Exception {
    Activity list = principalsNoticeboard();
    ArrayList<View> found = new ArrayList<>();
    // The search starts inside the expandable list, so the match is the channel row's text view.
    list.findViewById(R.id.listChild).findViewsWithText(found, "Grade 1 A", View.FIND_VIEWS_WITH_TEXT);
    View row = found.get(0);
    while (row.getId() != R.id.layout) row = (View) row.getParent();
    row.performLongClick();
    AppDriver.settle(() -> false, 300);
    found.clear();
    // The pin option is searched for in the whole window, since it shows outside the list after
    // the long press.
    list.getWindow().getDecorView().findViewsWithText(found, list.getString(R.string.pin), View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
    // Channel 21 is the grade channel that other tests pass as the one named in the search above.
    // It must be stored pinned in the principal's database.
    assertTrue(AppRennonor.getSqliteHelper(301L).mOpenHelper.getChannels().stream().anyMatch(c -> c.getChannelId() == 21L && c.isPinned()));
  }

  @Test
  public void pendingApprovalShowsTheMessagesAwaitingApproval() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    Activity pending = AppDriver.start(new Intent(context, ChannelApprovalPendingActivity.class));
    assertTrue(AppDriver.screen(pending),
        AppDriver.settle(() -> AppDriver.screen(pending).contains("Field trip forms are due Wednesday."), 10000));
    // A message that is only in the rejected list must not appear among the pending ones.
    assertTrue(!AppDriver.screen(pending).contains("Draft note about the picnic."));
  }

  @Test
  public void theRejectedListShowsTheRejectedMessages() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    // The flag set to false selects the screen's normal rejected list.
    Activity rejected = AppDriver.start(new Intent(context, ChannelApprovalRejectActivity.class)
        .putExtra("all_approval_reject", false));
    assertTrue(AppDriver.screen(rejected),
        AppDriver.settle(() -> AppDriver.screen(rejected).contains("Draft note about the picnic."), 10000));
  }

  @Test
  public void theWallShowsTheParentsThreadWithItsLatestReply() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity wall = AppDriver.start(new Intent(context, WallListActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    assertTrue(AppDriver.screen(wall),
        AppDriver.settle(() -> AppDriver.screen(wall).contains("Yes, please sign the register at the gate."), 10000));
  }

  @Test
  public void aTeacherStartsAWallConversationWithAParent() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(201L).mOpenHelper;
    // handleIntent runs the service's work for user 201 on the test thread, filling that user's
    // contacts, children and tags.
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, 201L)).create().handleIntent();
    AppDriver.settle(() -> !db.getAllContacts(null).isEmpty(), 20000);
    Activity wall = AppDriver.start(new Intent(context, WallListActivity.class));
    // The compose button starts the contact picker, and the test starts whatever intent that
    // produced.
    wall.findViewById(R.id.create_message).performClick();
    Activity contacts = AppDriver.start(AppDriver.nextStarted(2000));
    ((EditText) contacts.findViewById(R.id.searchBar)).setText("Priya");
    shadowOf((ListView) contacts.findViewById(R.id.listRecipients)).performItemClick(0);
    // Picking a recipient opens an AppCompat AlertDialog asking for the message. It is the latest
    // dialog shown.
    androidx.appcompat.app.AlertDialog compose = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    // The dialog's text field is found by walking its views, as no id is used for it here.
    editTextIn(compose.getWindow().getDecorView()).setText("Aarav did well in the maths test.");
    compose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(AppDriver.settle(contacts::isFinishing, 10000));
    String requests = server("GET", "__requests");
    // The request log holds each JSON body as an escaped string, so the field and its value are
    // matched with backslash-escaped quotes: toUserId\":101.
    assertTrue(requests, requests.contains("Aarav did well in the maths test.") && requests.contains("toUserId\\\":101"));
  }

  @Test
  public void aMessageToABroadcastListReachesAChildMembersParentAboutTheChild() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(201L).mOpenHelper;
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, 201L)).create().handleIntent();
    // Up to a minute for two children and at least one tag to be stored before the list is used.
    assertTrue("the children and groups stored", AppDriver.settle(() -> db.getAllChildren().size() == 2 && !db.getAllTags().isEmpty(), 60000));
    Tag tag = db.getAllTags().get(0);
    // The first member of the first stored tag gets id "1003", and the tag is saved, so the
    // broadcast list holds that child.
    tag.getMembers().get(0).setId("1003");
    db.updateTag(tag);
    Activity contacts = AppDriver.start(new Intent(context, TagsContactsListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    contacts.findViewById(R.id.btnSelectGroup).performClick();
    shadowOf((ListView) contacts.findViewById(R.id.listRecipients)).performItemClick(0);
    androidx.appcompat.app.AlertDialog compose = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    editTextIn(compose.getWindow().getDecorView()).setText("Kabir's project is due.");
    compose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue("the message posted", AppDriver.settle(contacts::isFinishing, 60000));
    String requests = server("GET", "__requests");
    // The post must go to user 102 and name child 1003, so a child member is messaged through that
    // user and the child is named in the message.
    assertTrue(requests, requests.contains("toUserId\\\":102") && requests.contains("childId\\\":1003"));
  }

  @Test
  public void aParentsRepliesToANoticeReachTheTeachersInboxAndAreAmongTheNoticesReplies() throws Exception {
    // The session helper also returns the parent's database, so the test can wait on its contacts
    // and clear its tables.
    SqliteHelper.DatabaseHandler db = AppDriver.sessionWithChildren("parent@school.example", "parent123");
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, 101L)).create().handleIntent();
    assertTrue("the contacts stored", AppDriver.settle(() -> !db.getAllContacts(null).isEmpty(), 60000));
    replyToTheCrayonsNotice("Rahul", "Aarav has no crayons.");
    // The notice fetched again (as on another device) carries the parent's thread, which the next reply goes into.
    db.getWritableDatabase().delete("channel_messages", null, null);
    replyToTheCrayonsNotice("Rahul", "Found them, thanks.");
    // The second reply goes through the reply endpoint, because it is added to an existing thread.
    assertTrue(AppDriver.requests(), AppDriver.requests().contains("/message/reply"));
    assertTrue("the thread among the parent's messages", firstTabShows(AppDriver.start(new Intent(context, WallListActivity.class)), "Found them, thanks."));
    // Switching to the teacher's session shows the same thread from the receiving side.
    AppDriver.session("teacher@school.example", "teacher123");
    assertTrue("the thread in the teacher's inbox", firstTabShows(AppDriver.start(new Intent(context, WallListActivity.class)), "Found them, thanks."));
    // A notice id with isHomeWork set opens the messages screen as the list of replies to that
    // notice.
    Activity replies = AppDriver.start(new Intent(context, WallListActivity.class).putExtra("channelMessageId", 31L).putExtra("isHomeWork", true));
    boolean shown = AppDriver.settle(() -> AppDriver.screen(replies).contains("Found them, thanks."), 60000);
    assertTrue("the thread among the notice's replies: " + AppDriver.screen(replies), shown);
  }

  @Test
  public void aParentsReplyToANoticeSentToAnotherTeacherIsAmongTheNoticesRepliesButNotInItsAuthorsInbox() throws Exception {
    SqliteHelper.DatabaseHandler db = AppDriver.sessionWithChildren("parent@school.example", "parent123");
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, 101L)).create().handleIntent();
    assertTrue("the contacts stored", AppDriver.settle(() -> !db.getAllContacts(null).isEmpty(), 60000));
    // The reply is addressed to a teacher who did not post the notice.
    replyToTheCrayonsNotice("Neha", "Can Neha help with the crayons?");
    AppDriver.session("teacher@school.example", "teacher123");
    Activity inbox = AppDriver.start(new Intent(context, WallListActivity.class));
    // The teacher's own thread must show first, so the absence check below runs on a loaded inbox
    // and not on an empty one.
    assertTrue("the teacher's own thread in the inbox", firstTabShows(inbox, "Yes, please sign the register at the gate."));
    assertFalse(AppDriver.screen(inbox), AppDriver.screen(inbox).contains("Can Neha help with the crayons?"));
    Activity replies = AppDriver.start(new Intent(context, WallListActivity.class).putExtra("channelMessageId", 31L).putExtra("isHomeWork", true));
    // The reply still appears among the notice's replies even though it is missing from its
    // author's inbox.
    AppDriver.await("the thread among the notice's replies", () -> AppDriver.screen(replies).contains("Can Neha help with the crayons?"));
  }

  @Test
  public void aThreadTappedOnTheWallOpensWithoutApprovalButtonsAndAReplyTypedInItIsPostedAndShown() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity wall = AppDriver.start(new Intent(context, WallListActivity.class));
    AppDriver.settle(() -> AppDriver.screen(wall).contains("Yes, please sign the register at the gate."), 10000);
    // A dispatched touch down and up goes through the list's own touch handling, unlike a direct
    // item-click call.
    tap(((ListView) wall.findViewById(R.id.listMyWall)).getChildAt(0));
    // The test starts the intent the tap produced and fails with this label if none was started.
    Activity thread = AppDriver.start(AppDriver.started("the thread the tap opens"));
    AppDriver.await("the parent's own message", () -> AppDriver.screen(thread).contains("Can Aarav leave early on Friday?"));
    // None of the approve, reject and edit labels may appear anywhere in the thread window, since
    // a thread opened from the wall has no approval actions.
    for (int word : new int[] {R.string.approve, R.string.reject, R.string.edit}) {
      assertEquals(null, AppDriver.withText(thread.getWindow().getDecorView(), thread.getString(word)));
    }
    EditText reply = thread.findViewById(R.id.edtMessage);
    reply.setText("Thank you, I will.");
    thread.findViewById(R.id.btnSendText).performClick();
    // A sent reply clears the field and appears in the thread; both must hold together.
    assertTrue(AppDriver.screen(thread),
        AppDriver.settle(() -> reply.length() == 0 && AppDriver.screen(thread).contains("Thank you, I will."), 10000));
    // The typed reply must also reach the server, not just appear on screen.
    assertTrue(server("GET", "__requests").contains("Thank you, I will."));
  }

  @Test
  public void aTeacherPostsANoticeToTheChannel() throws Exception {
    // The helper logs in as the teacher and opens the composer for the Grade 2 B channel (id 22),
    // which sends with no further choice.
    Activity create = gradeTwoNoticeComposer();
    ((EditText) create.findViewById(R.id.edtMessage)).setText("Bring a water bottle tomorrow.");
    create.findViewById(R.id.btnSendText).performClick();
    // If the screen never closes, the latest toast text is reported as the reason.
    assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.settle(create::isFinishing, 10000));
    // The composer reports RESULT_OK to the channel screen that started it.
    assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    String requests = server("GET", "__requests");
    assertTrue(requests, requests.contains("Bring a water bottle tomorrow."));
  }

  @Test
  public void aSessionTheServerRefusesLeavesTheApprovedListEmptyAndSaysSo() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    // The stored authorization is replaced with one the server does not accept, so the approved
    // list's load fails.
    PreferenceManagerKt.INSTANCE.setAuthorization("Basic expired", context);
    Activity approved = AppDriver.start(new Intent(context, MessageApproveActivity.class));
    assertTrue(AppDriver.settle(() -> approved.getString(R.string.message_is_failed).equals(ShadowToast.getTextOfLatestToast()), 10000));
    // On failure the list keeps no rows at all, in addition to showing the failure toast.
    assertEquals(0, ((ListView) approved.findViewById(R.id.listMessages)).getCount());
  }

  @Test
  public void aNoticeForSeveralGradesIsPostedToEachOfTheirChannels() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    // Two grade channels, ids 21 and 22, are passed as a JSON list, so one notice goes to both.
    Activity create = AppDriver.start(new Intent(context, CreateNoticeActivity.class).putExtra("channel_list",
        "[{\"channelId\":21,\"name\":\"Grade 1 A\",\"type\":\"Grade\",\"gradeId\":11},"
            + "{\"channelId\":22,\"name\":\"Grade 2 B\",\"type\":\"Grade\",\"gradeId\":12}]"));
    ((EditText) create.findViewById(R.id.edtMessage)).setText("Sports day is on Saturday.");
    create.findViewById(R.id.shareButtonView).performClick();
    assertTrue(AppDriver.settle(create::isFinishing, 10000));
    String requests = server("GET", "__requests");
    // Both channel ids travel in one request as the array [21,22], not as two separate posts.
    assertTrue(requests, requests.contains("Sports day is on Saturday.") && requests.contains("[21,22]"));
  }

  @Test
  public void picturesPickedFromTheGalleryArePostedWithTheNotice() throws Exception {
    Activity create = gradeTwoNoticeComposer();
    // The camera menu item asks where the pictures come from. Item 0 is the gallery choice that
    // starts the image picker.
    shadowOf(create).clickMenuItem(R.id.menu_camera);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    // The pick is started for a result, so it is read from the activities started for a result.
    Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
    assertEquals("com.rennonor.ACTION_MULTIPLE_PICK", pick.getAction());
    // The picture is placed in the app's images folder. Three bytes are enough, because only its
    // name is checked in the request.
    File folder = new File(StorageUtil.INSTANCE.getExternalFilesDir() + "/School Diary/Media/School Diary Images/");
    folder.mkdirs();
    File photo = new File(folder, "class-photo.jpg");
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    shadowOf(create).receiveResult(pick, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra("all_path", new ArrayList<>(List.of(photo.getPath()))).putExtra("TEXT", "Our class photo"));
    assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.settle(create::isFinishing, 10000));
    String requests = server("GET", "__requests");
    assertTrue(requests, requests.contains("Our class photo") && requests.contains("class-photo.jpg"));
  }

  @Test
  public void anEmptyNoticeIsRefusedAndNothingIsPosted() throws Exception {
    Activity create = gradeTwoNoticeComposer();
    // The log is cleared after the composer opens, so only what this send posts is checked.
    server("DELETE", "__requests");
    ((EditText) create.findViewById(R.id.edtMessage)).setText("   ");
    create.findViewById(R.id.btnSendText).performClick();
    AppDriver.settle(() -> false, 500);
    assertEquals(create.getString(R.string.please_enter_message), ShadowToast.getTextOfLatestToast());
    // The composer stays open, and no post to the multiple-channel path (which contains
    // "multiple") is logged.
    assertTrue(!create.isFinishing() && !server("GET", "__requests").contains("multiple"));
  }

  @Test
  public void messageViewsListWhoReadTheMessage() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    List<String> read = new ArrayList<>();
    // The parent's view of notice 31 is sent by running the task directly. Either callback adds an
    // entry, so the wait below ends on success or failure alike.
    new UserTask.SendViewMessageList(context, new ArrayList<>(List.of(31L)), new CustomListener.SendViewMessageListener() {
      @Override
      public void onSuccess(String response) {
        read.add(response);
      }

      @Override
      public void onError(String message) {
        read.add(null);
      }
    }, 101L).execute();
    AppDriver.settle(() -> !read.isEmpty(), 10000);
    // The teacher's session then opens the views screen for the same notice, which should list the
    // parent.
    AppDriver.session("teacher@school.example", "teacher123");
    Activity views = AppDriver.start(new Intent(context, ChannelMessageViewsActivity.class).putExtra("MESSAGEID", 31L));
    assertTrue(AppDriver.screen(views), AppDriver.settle(() -> AppDriver.screen(views).contains("Priya"), 10000));
  }

  @Test
  public void theGradePickerFetchesAndStoresTheSchoolsGrades() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    // The time_table tag makes the picker offer both the time table and children choices checked
    // below.
    Activity grades = AppDriver.start(new Intent(context, GradesSectionActivity.class)
        .putExtra("tag_ids", "time_table").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(201L).mOpenHelper;
    // Both grades from the server must be stored in the teacher's database before the screen is
    // read.
    assertTrue(AppDriver.settle(() -> db.getAllGrades().size() == 2, 10000));
    assertTrue(AppDriver.screen(grades), AppDriver.settle(() -> AppDriver.screen(grades).contains("Grade 2 B"), 5000));
    String screen = AppDriver.screen(grades);
    assertTrue(screen, screen.contains(grades.getString(R.string.time_table)) && screen.contains(grades.getString(R.string.children)));
  }

  @Test
  public void searchFindsAWallMessageAndOpensItsThread() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity wall = AppDriver.start(new Intent(context, WallListActivity.class));
    AppDriver.settle(() -> AppDriver.screen(wall).contains("Yes, please sign the register at the gate."), 10000);
    shadowOf(wall).clickMenuItem(R.id.action_search);
    Activity search = AppDriver.start(AppDriver.nextStarted(2000));
    ListView list = search.findViewById(R.id.listMyWall);
    // The first adapter is kept so the wait can tell when the search has installed a new one.
    Object recent = list.getAdapter();
    ((EditText) search.getWindow().getDecorView().findViewById(R.id.searchView)).setText("register");
    // The search shows results by replacing the adapter, so a different adapter object with rows
    // means the results are in.
    assertTrue(AppDriver.settle(() -> list.getAdapter() != recent && list.getCount() > 0, 10000));
    shadowOf(list).performItemClick(0);
    Intent thread = AppDriver.nextStarted(2000);
    assertEquals("com.rennonor.SchoolDiary.activity.v2.WallCommentListActivity", thread.getComponent().getClassName());
    // The thread opens with the search text, so the match can be found there.
    assertEquals("register", thread.getStringExtra("SEARCH_TEXT"));
  }

  @Test
  @Config(qualifiers = "h2000dp")
  public void aNewBroadcastListIsSavedWithEveryChosenRecipient() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(201L).mOpenHelper;
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, 201L)).create().handleIntent();
    AppDriver.settle(() -> db.getAllChildren().size() == 2 && !db.getAllContacts(null).isEmpty(), 20000);
    Activity select = AppDriver.start(new Intent(context, SelectContactActivity.class).putExtra("TAG_NAME", "Choir parents"));
    // Children are listed with their grade after a hyphen.
    assertTrue("each child with its grade: " + AppDriver.screen(select), AppDriver.screen(select).contains("Aarav Sharma-Grade 1 A"));
    ((CheckBox) select.findViewById(R.id.selectAll)).setChecked(true);
    shadowOf(select).clickMenuItem(R.id.action_update);
    assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppDriver.settle(select::isFinishing, 10000));
    // The new list is stored locally under its name and also posted with child 1003 among its
    // members.
    assertTrue(db.getAllTags().stream().anyMatch(tag -> "Choir parents".equals(tag.getName())));
    String requests = server("GET", "__requests");
    assertTrue(requests, requests.contains("Choir parents") && requests.contains("1003"));
  }

  @Test
  public void aBroadcastListWithFewerThanTwoRecipientsIsRefused() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity select = AppDriver.start(new Intent(context, SelectContactActivity.class).putExtra("TAG_NAME", "Choir parents"));
    // Saving with no recipient chosen must fail the two-recipient rule.
    shadowOf(select).clickMenuItem(R.id.action_update);
    AppDriver.settle(() -> false, 300);
    assertEquals(select.getString(R.string.please_select_atleast_two_recipient_to_create_group), ShadowToast.getTextOfLatestToast());
    // The screen stays open and no request with the list's name is logged.
    assertTrue(!select.isFinishing() && !server("GET", "__requests").contains("Choir parents"));
  }

  @Test
  public void theApprovedListShowsTheWallsApprovedMessages() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity approved = AppDriver.start(new Intent(context, MessageApproveActivity.class));
    assertTrue(AppDriver.screen(approved), AppDriver.settle(() -> AppDriver.screen(approved).contains("Can Aarav leave early on Friday?"), 10000));
  }

  @Test
  public void theRejectedListShowsARejectedMessageWithItsReason() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    List<String> done = new ArrayList<>();
    // Message 52 is rejected with a reason as principal 301 through TaskExecutor. Either callback
    // adds an entry, so the wait ends either way.
    TaskExecutor.execute(new WallTask.MessageRejectTask(new CustomListener.StringListener() {
      @Override
      public void onSuccess(String response, long forUserId) {
        done.add(response);
      }

      @Override
      public void onError(String message) {
        done.add(null);
      }
    }, 52L, "Please call the office instead.", 301L));
    AppDriver.settle(() -> !done.isEmpty(), 10000);
    Activity rejected = AppDriver.start(new Intent(context, MessageRejectActivity.class));
    assertTrue(AppDriver.screen(rejected), AppDriver.settle(() -> AppDriver.screen(rejected).contains("Please call the office instead."), 10000));
    // The rejected list shows the message's text as well as its reason.
    assertTrue(AppDriver.screen(rejected).contains("Yes, please sign the register at the gate."));
  }

  @Test
  public void noticeSearchFindsAStoredNoticeByItsText() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(201L).mOpenHelper;
    // Opening the channel loads its notices into the teacher's database, where the search reads
    // them.
    AppDriver.start(new Intent(context, ChannelActivity.class)
        .putExtra("CHANNEL", "{\"channelId\":21,\"name\":\"Grade 1 A\",\"type\":\"Grade\",\"gradeId\":11}").putExtra("academic_year", 2024L));
    assertTrue(AppDriver.settle(() -> !db.getChannelMessages(21L).isEmpty(), 10000));
    Activity search = AppDriver.start(new Intent(context, ChannelUniversalSearch.class).putExtra("forUserId", 201L));
    EditText field = search.findViewById(R.id.autocompleteTextview);
    field.setText("crayons");
    // Calling onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
    // does.
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppDriver.settle(() -> false, 300);
    String screen = AppDriver.screen(search);
    // Only the notice containing the word may show; a notice without it must not.
    assertTrue(screen, screen.contains("Please send crayons on Monday.") && !screen.contains("Field trip forms are due Wednesday."));
  }

  @Test
  public void aNewTagGivenToANoticeIsStoredWithIt() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity channel = AppDriver.start(new Intent(context, ChannelActivity.class)
        .putExtra("CHANNEL", "{\"channelId\":21,\"name\":\"Grade 1 A\",\"type\":\"Grade\",\"gradeId\":11}").putExtra("academic_year", 2024L));
    // The tag button appears only once the channel's notices have loaded.
    assertTrue(AppDriver.settle(() -> channel.findViewById(R.id.tagBtn) != null, 10000));
    channel.findViewById(R.id.tagBtn).performClick();
    AppDriver.settle(() -> false, 300);
    Dialog sheet = ShadowDialog.getLatestDialog();
    // The sheet's new-tag button opens an alert dialog that asks for the name.
    sheet.findViewById(R.id.newTagButton).performClick();
    AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) create.findViewById(R.id.entertagName)).setText("Art");
    create.findViewById(R.id.btnSave).performClick();
    AppDriver.settle(() -> false, 300);
    // The first row of the sheet's tag list is the tag just created.
    CheckBox tick = ((RecyclerView) sheet.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.checkBox);
    // The box is marked pressed before the click, as it is during a real tap.
    tick.setPressed(true);
    tick.performClick();
    // The new tag must be stored against at least one of the channel's notices, 31 or 33, for user
    // 201.
    assertTrue(new TagQueries().getNoticeTags(List.of(31L, 33L), 201L).stream().anyMatch(tag -> "Art".equals(tag.getTagName())));
  }

  @Test
  public void sharedFilesArePostedToTheChosenChannelAndTheScreenCloses() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    File photo = File.createTempFile("shared", ".jpg");
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    // One shared file goes to one channel on tab 1. The screen is expected to post on its own and
    // close with no further input.
    Activity share = AppDriver.start(new Intent(context, ExternalShareChannelMsgCreateActivity.class)
        .putStringArrayListExtra("multipleImages", new ArrayList<>(List.of(photo.getPath())))
        .putExtra("TAB", 1)
        .putExtra("CHANNEL", "{\"channelId\":21,\"name\":\"Grade 1 A\",\"type\":\"Grade\",\"gradeId\":11}")
        .putExtra("academic_year", 2024L));
    assertTrue(AppDriver.settle(share::isFinishing, 10000));
    assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    String requests = server("GET", "__requests");
    // The request log must show the multiple-channel post carrying the shared file's name, plus an
    // entry containing "alert".
    assertTrue(requests, requests.contains("channelMessages/multiple") && requests.contains("alert") && requests.contains(photo.getName()));
  }

  @Test
  public void pullingATabToRefreshWhileSharingToSeveralChannelsKeepsTheScreenOpen() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity share = AppDriver.start(new Intent(context, ExternalShareChannelMsgCreateActivity.class).putExtra("channel_list",
        "[{\"channelId\":21,\"name\":\"Grade 1 A\",\"type\":\"Grade\",\"gradeId\":11},{\"channelId\":22,\"name\":\"Grade 2 B\",\"type\":\"Grade\",\"gradeId\":12}]"));
    // The helper fails the test if no visible SwipeRefreshLayout is found in the window.
    assertTrue(pullToRefresh(share.getWindow().getDecorView()));
    AppDriver.settle(() -> false, 1000);
    // A second after the refresh, the share screen must still be open.
    assertFalse(share.isFinishing());
  }

  /** A parent's reply to Rahul's crayons notice of Grade 1 A, as the notice's reply button starts it: about Aarav, to the teacher named. */
  private void replyToTheCrayonsNotice(String to, String text) throws Exception {
    Activity channel = AppDriver.start(new Intent(context, ChannelActivity.class)
        .putExtra("CHANNEL", "{\"channelId\":21,\"name\":\"Grade 1 A\",\"type\":\"Grade\",\"gradeId\":11}").putExtra("academic_year", 2024L));
    // The reply button appears once the notice has loaded, which can take up to a minute after the
    // sync.
    assertTrue("the notice's reply button", AppDriver.settle(() -> channel.findViewById(R.id.replyButton) != null, 60000));
    channel.findViewById(R.id.replyButton).performClick();
    Activity children = AppDriver.start(AppDriver.nextStarted(2000));
    // The first child in the list is the one the reply is about.
    shadowOf((ListView) children.findViewById(R.id.child_list)).performItemClick(0);
    Activity contacts = AppDriver.start(AppDriver.nextStarted(2000));
    ((EditText) contacts.findViewById(R.id.searchBar)).setText(to);
    shadowOf((ListView) contacts.findViewById(R.id.listRecipients)).performItemClick(0);
    androidx.appcompat.app.AlertDialog compose = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    editTextIn(compose.getWindow().getDecorView()).setText(text);
    compose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The contact picker closes only after the reply has been posted.
    assertTrue("the reply posted", AppDriver.settle(contacts::isFinishing, 60000));
  }

  /** The principal's notice-board channel list, as the home screen opens it, with its three groups open. */
  private Activity principalsNoticeboard() throws Exception {
    AppDriver.session("principal@school.example", "principal123");
    Activity list = AppDriver.start(new Intent(context, ChannelListActivityKotlin.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    ExpandableListView groups = list.findViewById(R.id.listChild);
    // The list is ready when its adapter has three groups. Each is then expanded so its child rows
    // exist for reading and clicking.
    assertTrue(AppDriver.settle(() -> groups.getExpandableListAdapter().getGroupCount() == 3, 10000));
    for (int i = 0; i < 3; i++) groups.expandGroup(i);
    AppDriver.settle(() -> false, 300);
    return list;
  }

  /** The teacher's notice composer for the Grade 2 B channel, as the channel screen opens it. */
  private Activity gradeTwoNoticeComposer() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    // Tab 0 and the Grade 2 B channel JSON are the extras the channel screen passes to the
    // composer.
    return AppDriver.start(new Intent(context, ChannelMessageCreateActivity.class)
        .putExtra("CHANNEL", "{\"channelId\":22,\"name\":\"Grade 2 B\",\"type\":\"Grade\",\"gradeId\":12}")
        .putExtra("TAB", 0));
  }

  /** Whether the messages screen's first tab (the inbox, or a parent's one list) comes to show the text. */
  private static boolean firstTabShows(Activity wall, String text) throws InterruptedException {
    // The first page is read through the pager's adapter.
    FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) wall.findViewById(R.id.viewPager)).getAdapter();
    // The fragment's view is null until it is created, so the check waits for the view before
    // searching it for the text.
    return AppDriver.settle(() -> pages.getItem(0).getView() != null && AppDriver.withText(pages.getItem(0).getView(), text) != null, 60000);
  }

  /** A finger's tap on the view: a touch down and up at its middle, given to its window. */
  private static void tap(View view) throws InterruptedException {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // The touch point is the view's centre in window coordinates, because the events go to the
    // root view.
    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    // The up event reuses the down event's time as its down time, so the two read as one gesture.
    // The 40 ms pause between them keeps it a tap.
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    AppDriver.settle(() -> false, 40);
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
  }

  /** Pulls the first shown list down to refresh: its SwipeRefreshLayout calls its listener, as at the end of a pull. */
  private static boolean pullToRefresh(View view) throws Exception {
    // Hidden views and their subtrees are skipped, so only a refresh layout the user could pull is
    // used.
    if (!view.isShown()) return false;
    if (view instanceof SwipeRefreshLayout) {
      // SwipeRefreshLayout has no getter for its listener, so the private mListener field is read
      // by reflection.
      java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
      listener.setAccessible(true);
      ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
      return true;
    }
    // Children are searched depth first in order, and the first refresh layout found ends the
    // search.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (pullToRefresh(((ViewGroup) view).getChildAt(i))) return true;
    }
    return false;
  }

  /** The first text field inside a view, such as the one a dialog asks for a message in. */
  private static EditText editTextIn(View view) {
    if (view instanceof EditText) return (EditText) view;
    // A depth-first search in child order: the first EditText found is returned, and null if the
    // tree has none.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }
}
