/*
 * Tests the questionnaire screens under Robolectric against seed data served through
 * AppDriver.server, as a parent viewing child 1001 and as a teacher whose drafts are stored for
 * user 201. Each test opens a session, starts screens from intents built the way the app builds
 * them, and drives views by id. It then checks the visible text, the next started intent, activity
 * results, the draft question list in UserPreferenceManager, and the bodies of recorded requests
 * read back from "__requests". The helpers find the create sheet fragment, pick calendar cells and
 * times, fill the question screen, and bring answer options into view by scrolling. setUp resets
 * the server, so edits and deletions from one test never reach another.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import com.google.gson.JsonArray;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennonor.SchoolDiary.activity.QuestionnaireActivity;
import com.rennonor.SchoolDiary.activity.QuestionnairesActivity;
import com.rennonor.SchoolDiary.activity.v3.CreateMcqsActivity;
import com.rennonor.SchoolDiary.activity.v3.CreateQuestionnaireActivity;
import com.rennonor.SchoolDiary.activity.v3.QuestionDetailsActivity;
import com.rennonor.SchoolDiary.activity.v3.SelectGradesActivity;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.fragments.CreateQuestionnaireFragment;
import com.rennonor.SchoolDiary.adapter.CreatingMCQsAdapter;
import com.rennonor.SchoolDiary.pojo.Question;
import com.rennonor.SchoolDiary.pojo.QuestionnairePayload;
import com.rennonor.SchoolDiary.services.models.QuestionAnswerType;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import com.roomorama.caldroid.CaldroidFragment;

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

/**
 * Questionnaires: a parent's lists (active, closed, submitted), answering one from the list, a
 * closed one opened, quizzes whose time runs out (whole list, one question at a time) and a quiz
 * that takes one answer; a teacher's list with its create sheet, the grade picker, writing a
 * question, posting the questionnaire, editing and deleting one from the list, editing and
 * deleting a question, question details, and incomplete input refused.
 * Against the API stand-in's seed questionnaires 8001 (open survey), 8002 (closed survey,
 * answered by child 1001), 8003 (quiz of 5 s, answered once) and 8004 (quiz shown one question at
 * a time, 5 s each).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnairesTest {
  /**
   * The child passed as "childId" to the parent's screens; listIntent leaves the extra out when
   * the id is 0.
   */
  private static final long CHILD = 1001;

  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    server("POST", "__reset");
    AppDriver.newProcessViewModelFactory();
  }

  @Test
  public void aParentSeesOpenSurveysUnderActiveAndClosedOnesUnderClosed() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity list = AppDriver.start(listIntent("Survey", CHILD));
    ViewPager pager = list.findViewById(R.id.viewPager);
    // Waits for the closed survey in tab 1; the checks below read both tabs without waiting again.
    AppDriver.settle(() -> tab(list, 1).contains("Sports day survey"), 10000);

    // A parent's list has exactly two tabs, active and closed.
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals("Active", pager.getAdapter().getPageTitle(0));
    assertTrue(tab(list, 0).contains("School lunch survey"));
    assertTrue(tab(list, 0).contains("Take the Survey"));
    assertFalse(tab(list, 0).contains("Sports day survey"));
    assertFalse(tab(list, 1).contains("School lunch survey"));
  }

  @Test
  public void aParentsSubmittedMenuOpensTheListOfAnsweredOnesOnly() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity list = AppDriver.start(listIntent("Survey", CHILD));
    // The menu item starts the list again with "submitted" set to true.
    shadowOf(list).clickMenuItem(R.id.submittedQuestionnaires);
    Intent next = AppDriver.nextStarted(2000);
    assertTrue(next.getBooleanExtra("submitted", false));

    Activity submitted = AppDriver.start(next);
    AppDriver.settle(() -> tab(submitted, 1).contains("Sports day survey"), 10000);
    assertTrue(AppDriver.screen(submitted).contains("Submitted Survey"));
    // Neither tab of the submitted list may show the survey the child has not answered.
    assertFalse(tab(submitted, 0).contains("School lunch survey") || tab(submitted, 1).contains("School lunch survey"));
  }

  @Test
  public void aClosedSurveyOpensWithoutASubmitButton() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    // 8002 is the closed survey, so it opens without a submit button.
    Activity closed = AppDriver.start(new Intent(context, QuestionnaireActivity.class).putExtra("id", 8002L).putExtra("childId", CHILD));
    AppDriver.settle(() -> AppDriver.screen(closed).contains("Did you enjoy sports day?"), 10000);
    assertEquals(View.GONE, closed.findViewById(R.id.submitButton).getVisibility());
  }

  @Test
  public void theCreateScreensRefuseIncompleteInput() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(listIntent("Survey", 0));
    View sheet = openSheet(list);
    ((EditText) sheet.findViewById(R.id.questionnaireTitle)).setText("Shapes quiz");
    // The title is set but no dates are, so saving is refused with a toast, and nothing starts
    // within 300 ms.
    sheet.findViewById(R.id.saveButton).performClick();
    assertEquals("Please select valid from date", ShadowToast.getTextOfLatestToast());
    assertNull(AppDriver.nextStarted(300));

    Activity mcqs = AppDriver.start(new Intent(context, CreateMcqsActivity.class).putExtra("isAttachment", false));
    // A single option is refused; the draft for user 201 then stays unset, which is null, not an
    // empty list.
    writeQuestion(mcqs, "How many sides has a square?", "Four");
    shadowOf(mcqs).clickMenuItem(R.id.action_update);
    assertEquals("Options should be more than two.", ShadowToast.getTextOfLatestToast());
    assertFalse(mcqs.isFinishing());
    assertNull(UserPreferenceManager.Companion.forUser(201L).getQuestionList());

    // createIntent carries a grade, a title and dates but no questions, so the update is refused
    // for lack of a question.
    Activity screen = AppDriver.start(createIntent());
    // The log is emptied here, so a null lastBody proves that no POST was sent after the refusal.
    server("DELETE", "__requests");
    shadowOf(screen).clickMenuItem(R.id.action_update);
    // The condition never holds, so settle acts as a plain wait that runs for the full 1000 ms.
    AppDriver.settle(() -> false, 1000);
    assertEquals(screen.getString(R.string.enter_question), ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
    assertNull(lastBody("POST", "/questionnaires"));
  }

  @Test
  public void aTeachersListShowsAllOfTheTypeAndItsSheetOpensTheGradePickerWithTitleAndDates() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(listIntent("Survey", 0));
    AppDriver.settle(() -> tab(list, 0).contains("Sports day survey"), 10000);
    // A teacher's first tab is titled with the "all" string instead of Active, and it holds
    // surveys of both states.
    assertEquals(list.getString(R.string.all), ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter().getPageTitle(0));
    assertTrue(tab(list, 0).contains("School lunch survey"));

    View sheet = openSheet(list);
    ((EditText) sheet.findViewById(R.id.questionnaireTitle)).setText("Shapes quiz");
    // Cells 10 and 20 of the calendar grid are tapped; the days they stand for depend on the month
    // shown, so only their order is checked below.
    sheet.findViewById(R.id.textValidFrom).performClick();
    pickDate(list, 10);
    sheet.findViewById(R.id.textValidTill).performClick();
    pickDate(list, 20);
    sheet.findViewById(R.id.saveButton).performClick();

    Intent grades = AppDriver.nextStarted(2000);
    assertEquals(SelectGradesActivity.class.getName(), grades.getComponent().getClassName());
    // The key for the type extra is the string resource R.string.type, not the literal "type".
    assertEquals("Survey", grades.getStringExtra(list.getString(R.string.type)));
    assertEquals("Shapes quiz", grades.getStringExtra("questionnaireTitle"));
    String from = grades.getStringExtra("questionnaireValidityFrom"), till = grades.getStringExtra("questionnaireValidity");
    // Timestamps written in the same UTC ISO-8601 form sort by text in time order, so compareTo
    // below 0 means from comes before till.
    assertTrue(from + " before " + till, !from.isEmpty() && from.compareTo(till) < 0);
  }

  @Test
  public void theGradePickerListsTheSyncedGradesAndNextCarriesTheTickedOne() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    // Runs BackgroundService once, synchronously, for user 201, so the grades are synced into that
    // user's SQLite database before the picker opens.
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, 201L)).create().handleIntent();
    SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(201L).mOpenHelper;
    AppDriver.settle(() -> !db.getAllGrades().isEmpty(), 20000);
    Intent pick = new Intent(context, SelectGradesActivity.class).putExtra("isEdit", false)
        .putExtra(context.getString(R.string.type), "Quiz").putExtra("questionnaireTitle", "Shapes quiz")
        .putExtra("questionnaireValidityFrom", FROM).putExtra("questionnaireValidity", TILL);
    Activity picker = AppDriver.start(pick);
    AppDriver.settle(() -> AppDriver.screen(picker).contains("Grade 1 A"), 5000);

    RecyclerView rows = picker.findViewById(R.id.recyclerViewList);
    // Only rows that are laid out are child views, so "Grade 1 A" has to be among the visible
    // rows.
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      if (((TextView) row.findViewById(R.id.txtGradeName)).getText().toString().equals("Grade 1 A")) row.performClick();
    }
    shadowOf(picker).clickMenuItem(R.id.action_next_button);
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(CreateQuestionnaireActivity.class.getName(), next.getComponent().getClassName());
    // The ticked grade is passed on by its id 11, as a serializable list.
    assertEquals(Arrays.asList(11L), next.getSerializableExtra("grade_details"));
    assertEquals("Shapes quiz", next.getStringExtra("questionnaireTitle"));
    assertEquals(FROM, next.getStringExtra("questionnaireValidityFrom"));
  }

  @Test
  public void aQuestionWrittenIsKeptInTheDraftAndHandedBack() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity mcqs = AppDriver.start(new Intent(context, CreateMcqsActivity.class).putExtra("isAttachment", false));
    writeQuestion(mcqs, "How many sides has a square?", "Four", "Five");
    shadowOf(mcqs).clickMenuItem(R.id.action_update);
    // Update finishes the screen; settle waits up to 2 s for that.
    AppDriver.settle(mcqs::isFinishing, 2000);

    // The question comes back with result code 11 and as the "question" extra.
    assertEquals(11, shadowOf(mcqs).getResultCode());
    assertEquals("How many sides has a square?", ((Question) shadowOf(mcqs).getResultIntent().getSerializableExtra("question")).getText());
    // The question is also kept in user 201's draft: one entry, single choice, marks 2 as typed,
    // with "Four" marked correct because writeQuestion taps the first option.
    ArrayList<Question> draft = UserPreferenceManager.Companion.forUser(201L).getQuestionList();
    assertEquals(1, draft.size());
    Question saved = draft.get(0);
    assertEquals(QuestionAnswerType.SINGLECHOICE, saved.getType());
    assertEquals(2f, saved.getMarks(), 0f);
    assertEquals("Four", saved.getOptions().get(0).getText());
    assertEquals(Boolean.TRUE, saved.getOptions().get(0).isCorrectOption());
    assertEquals("Five", saved.getOptions().get(1).getText());
  }

  @Test
  public void aQuestionnaireWithAQuestionAddedFromItsButtonIsPostedWithItsAnswerTime() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    // Built through a controller so the screen can later be cycled through pause and resume like a
    // real return.
    ActivityController<CreateQuestionnaireActivity> controller = Robolectric.buildActivity(CreateQuestionnaireActivity.class, createIntent()).setup();
    Activity screen = controller.get();
    // createQuestion shows the choice of question kinds, and fabMcq starts CreateMcqsActivity.
    screen.findViewById(R.id.createQuestion).performClick();
    screen.findViewById(R.id.fabMcq).performClick();
    Intent mcq = AppDriver.nextStarted(2000);
    assertEquals(CreateMcqsActivity.class.getName(), mcq.getComponent().getClassName());
    Activity mcqs = AppDriver.start(mcq);
    writeQuestion(mcqs, "How many sides has a square?", "Four", "Five");
    shadowOf(mcqs).clickMenuItem(R.id.action_update);
    // Cycles the screen as if the user came back from the question screen, so it can show the
    // question saved in the draft.
    controller.pause().stop().restart().resume();
    AppDriver.settle(() -> AppDriver.screen(screen).contains("1. How many sides has a square?"), 2000);
    screen.findViewById(R.id.maxAnsTime).performClick();
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // 0 hours and 5 minutes, which is posted as maxAnswerTime 300, since 5 × 60 = 300 seconds.
    time.updateTime(0, 5);
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    server("DELETE", "__requests");
    shadowOf(screen).clickMenuItem(R.id.action_update);
    AppDriver.settle(screen::isFinishing, 10000);
    assertTrue(screen.isFinishing());
    JsonObject posted = lastBody("POST", "/questionnaires");
    assertEquals("Shapes quiz", posted.get("title").getAsString());
    assertEquals("Quiz", posted.get("type").getAsString());
    // Grade 11 comes from createIntent's "grade_details".
    assertEquals(11, posted.getAsJsonArray("gradeIds").get(0).getAsLong());
    assertEquals(FROM, posted.get("validFrom").getAsString());
    assertEquals(300, posted.get("maxAnswerTime").getAsInt());
    // No step in this test sets it, so it is the value the screen posts for this quiz.
    assertTrue(posted.get("canSubmitOnlyOnce").getAsBoolean());
    JsonObject question = posted.getAsJsonArray("questions").get(0).getAsJsonObject();
    assertEquals("How many sides has a square?", question.get("text").getAsString());
    assertEquals(2, question.getAsJsonArray("options").size());
  }

  @Test
  public void aTeacherEditsAQuestionnaireFromTheListAndItIsPostedUnderItsId() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(listIntent("Survey", 0));
    AppDriver.settle(() -> tab(list, 0).contains("School lunch survey"), 10000);
    RecyclerView rows = rows(list, 0);
    View lunch = null;
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
      if (title.equals("School lunch survey")) lunch = row;
      // The closed survey's row hides its edit button.
      if (title.equals("Sports day survey")) assertEquals(View.GONE, row.findViewById(R.id.editBtn).getVisibility());
    }
    lunch.findViewById(R.id.editBtn).performClick();
    View sheet = sheet(list);
    assertEquals("School lunch survey", ((EditText) sheet.findViewById(R.id.questionnaireTitle)).getText().toString());
    sheet.findViewById(R.id.textValidFrom).performClick();
    pickDate(list, 10);
    sheet.findViewById(R.id.textValidTill).performClick();
    pickDate(list, 20);
    sheet.findViewById(R.id.saveButton).performClick();

    Intent grades = AppDriver.nextStarted(2000);
    // A sheet opened for an existing questionnaire starts the picker in edit mode.
    assertTrue(grades.getBooleanExtra("isEdit", false));
    Activity picker = AppDriver.start(grades);
    // Next is pressed without ticking a grade; the posted gradeIds still hold 11.
    shadowOf(picker).clickMenuItem(R.id.action_next_button);
    Activity screen = AppDriver.start(AppDriver.nextStarted(2000));
    AppDriver.settle(() -> AppDriver.screen(screen).contains("1. Do you like the school lunch?"), 2000);
    server("DELETE", "__requests");
    shadowOf(screen).clickMenuItem(R.id.action_update);
    AppDriver.settle(screen::isFinishing, 10000);

    JsonObject posted = lastBody("POST", "/questionnaires");
    // The post carries questionnaire id 8001 and question id 8101, so it is tied to the seeded
    // records.
    assertEquals(8001, posted.get("id").getAsLong());
    assertEquals(11, posted.getAsJsonArray("gradeIds").get(0).getAsLong());
    assertEquals(8101, posted.getAsJsonArray("questions").get(0).getAsJsonObject().get("id").getAsLong());
  }

  @Test
  public void editingAQuestionnaireWithoutPickingDatesKeepsItsValidityOutsideUtc() throws Exception {
    TimeZone zone = TimeZone.getDefault();
    // Kolkata is UTC+5:30. Midnight UTC shows there as 05:30 local, and it still has to be sent
    // back as "…T00:00:00.000Z" when no date is picked.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    try {
      AppDriver.session("teacher@school.example", "teacher123");
      Activity list = AppDriver.start(listIntent("Survey", 0));
      AppDriver.await("the survey list", () -> tab(list, 0).contains("School lunch survey"));
      RecyclerView rows = rows(list, 0);
      for (int i = 0; i < rows.getChildCount(); i++) {
        View row = rows.getChildAt(i);
        if (((TextView) row.findViewById(R.id.title)).getText().toString().equals("School lunch survey")) row.findViewById(R.id.editBtn).performClick();
      }
      // Saves at once, with the dates the sheet loaded from the survey left untouched.
      sheet(list).findViewById(R.id.saveButton).performClick();
      Intent grades = AppDriver.started("the grade picker");
      assertEquals("2025-01-01T00:00:00.000Z", grades.getStringExtra("questionnaireValidityFrom"));
      assertEquals("2099-12-31T23:59:59.999Z", grades.getStringExtra("questionnaireValidity"));
    } finally {
      // Puts back the JVM-wide default zone even if an assertion fails, so later tests run in
      // their usual zone.
      TimeZone.setDefault(zone);
    }
  }

  @Test
  public void aTeacherDeletesAQuestionnaireFromTheListOnceConfirmedAndTheServerNoLongerHasIt() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(listIntent("Survey", 0));
    AppDriver.settle(() -> tab(list, 0).contains("Sports day survey"), 10000);
    RecyclerView rows = rows(list, 0);
    for (int i = 0; i < rows.getChildCount(); i++)
      if (((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Sports day survey"))
        rows.getChildAt(i).findViewById(R.id.deleteBtn).performClick();
    // Deletion happens only after the confirm dialog's positive button is pressed.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppDriver.await("the list without the deleted survey", () -> !tab(list, 0).contains("Sports day survey"));
    assertTrue(tab(list, 0).contains("School lunch survey"));

    // A freshly started list loads from the server again, which shows the deletion was made there
    // and not only in the adapter.
    Activity again = AppDriver.start(listIntent("Survey", 0));
    AppDriver.await("the list loaded again", () -> tab(again, 0).contains("School lunch survey"));
    assertFalse(tab(again, 0).contains("Sports day survey"));
  }

  @Test
  public void aQuestionEditedReplacesItsStoredCopy() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    ActivityController<CreateQuestionnaireActivity> controller = editScreen();
    Activity screen = controller.get();
    RecyclerView rows = screen.findViewById(R.id.recyclerView);
    // Waits for the question row of the payload handed to editScreen to be laid out.
    AppDriver.settle(() -> rows.getChildCount() > 0, 2000);
    rows.getChildAt(0).findViewById(R.id.editBtn).performClick();
    Intent edit = AppDriver.nextStarted(2000);
    assertEquals(CreateMcqsActivity.class.getName(), edit.getComponent().getClassName());

    Activity mcqs = AppDriver.start(edit);
    EditText text = mcqs.findViewById(R.id.qNameText);
    assertEquals("Do you like the school lunch?", text.getText().toString());
    text.setText("Do you like lunch at school?");
    shadowOf(mcqs).clickMenuItem(R.id.action_update);
    // Cycles the screen so it can pick up the edited question from the draft.
    controller.pause().stop().restart().resume();
    AppDriver.settle(() -> false, 300);

    String shown = AppDriver.screen(screen);
    // The edited text shows as item 1 and there is no item 2, so the edit replaced the question
    // instead of being added.
    assertTrue(shown, shown.contains("1. Do you like lunch at school?") && !shown.contains("2. "));
    ArrayList<Question> draft = UserPreferenceManager.Companion.forUser(201L).getQuestionList();
    assertEquals(1, draft.size());
    // The stored copy keeps id 8101, so the server will see an update to the same question.
    assertEquals(8101L, (long) draft.get(0).getId());
  }

  @Test
  public void aQuestionDeletedLeavesTheListAndTheDraft() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity screen = editScreen().get();
    RecyclerView rows = screen.findViewById(R.id.recyclerView);
    AppDriver.settle(() -> rows.getChildCount() > 0, 2000);
    rows.getChildAt(0).findViewById(R.id.deleteBtn).performClick();
    AppDriver.settle(() -> false, 300);
    // The question is removed only after its confirm dialog is accepted.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppDriver.settle(() -> false, 300);

    assertEquals(0, rows.getAdapter().getItemCount());
    // The draft ends up as an empty list, not null.
    assertTrue(UserPreferenceManager.Companion.forUser(201L).getQuestionList().isEmpty());
  }

  @Test
  public void aQuizSendsItsAnswersWhenItsTimeRunsOut() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity quiz = openQuestionnaire(8003L, "How many legs has a cat?");
    option(quiz, "Four").performClick();
    // Moves the main looper's clock 6 s, past the quiz's 5 s limit, so its timer fires without a
    // submit press.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    AppDriver.settle(quiz::isFinishing, 10000);

    // The quiz ends with result code 1, and its entry is posted with timeUp true and option 8311,
    // which is "Four".
    assertEquals(1, shadowOf(quiz).getResultCode());
    JsonObject entry = lastBody("POST", "/questionnaires/entry");
    assertEquals(8003, entry.get("questionnaireId").getAsLong());
    assertTrue(entry.get("timeUp").getAsBoolean());
    assertEquals(8311, entry.getAsJsonArray("answers").get(0).getAsJsonObject().get("optionId").getAsLong());
  }

  @Test
  public void aQuizShownOneQuestionAtATimeMovesOnAndSendsItsAnswersWhenEachTimeRunsOut() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity quiz = openQuestionnaire(8004L, "How many sides has a triangle?");
    // The "1/2" counter shows that only the first of two questions is on screen.
    assertTrue(AppDriver.screen(quiz).contains("1/2"));
    assertFalse(AppDriver.screen(quiz).contains("How many corners has a square?"));
    option(quiz, "Four").performClick();

    // 6 s passes the first question's 5 s, so the screen moves on to question 2 instead of
    // finishing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    String second = AppDriver.screen(quiz);
    assertTrue(second, second.contains("2/2") && second.contains("How many corners has a square?"));
    assertFalse(quiz.isFinishing());
    option(quiz, "Five").performClick();

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    AppDriver.settle(quiz::isFinishing, 10000);
    JsonObject entry = lastBody("POST", "/questionnaires/entry");
    assertEquals(8004, entry.get("questionnaireId").getAsLong());
    assertTrue(entry.get("timeUp").getAsBoolean());
    // The second option of each question: the first's answer is kept, the last's can be given.
    String answers = entry.getAsJsonArray("answers").toString();
    // Exactly two answers are sent, one for each question.
    assertTrue(answers, answers.contains("8412") && answers.contains("8422") && entry.getAsJsonArray("answers").size() == 2);
  }

  @Test
  public void aQuizThatTakesOneAnswerRefusesASecond() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity first = openQuestionnaire(8003L, "How many legs has a cat?");
    // Both screens are opened before either one submits, so the second still shows a submit
    // button.
    Activity second = openQuestionnaire(8003L, "How many legs has a cat?");
    first.findViewById(R.id.submitButton).performClick();
    assertTrue(AppDriver.settle(first::isFinishing, 10000));

    second.findViewById(R.id.submitButton).performClick();
    // The server refuses the second entry, and the screen shows its message in a toast while
    // staying open.
    AppDriver.settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no longer"), 10000);
    assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("This questionnaire can no longer be answered"));
    assertFalse(second.isFinishing());
  }

  @Test
  public void questionDetailsShowTheQuestionItsMarksAndOptions() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    // The question is built in memory and handed to the screen as a serializable extra, as the
    // lists pass it.
    Question question = new Question();
    question.setText("How many sides has a square?");
    question.setType(QuestionAnswerType.SINGLECHOICE);
    question.setMarks(3f);
    ArrayList<CreatingMCQsAdapter.OptionData> options = new ArrayList<>();
    for (String text : new String[] {"Four", "Five"}) {
      CreatingMCQsAdapter.OptionData option = new CreatingMCQsAdapter.OptionData();
      option.setText(text);
      option.setCorrectOption(text.equals("Four"));
      options.add(option);
    }
    question.setOptions(options);
    Activity details = AppDriver.start(new Intent(context, QuestionDetailsActivity.class)
        .putExtra("question", question).putExtra("isAttachment", false));

    String shown = AppDriver.screen(details);
    // "Total marks : 3.0" shows the float 3f as the screen formats it.
    for (String text : new String[] {"How many sides has a square?", "(Single choice)", "Total marks : 3.0", "Four", "Five"}) {
      assertTrue(text + " in:\n" + shown, shown.contains(text));
    }
  }

  @Test
  public void aParentAnswersASurveyFromTheListAndTheServerKeepsTheAnswer() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity list = AppDriver.start(listIntent("Survey", CHILD));
    AppDriver.settle(() -> tab(list, 0).contains("School lunch survey"), 10000);
    // Taps the view button of the first row, which is the open lunch survey.
    rows(list, 0).getChildAt(0).findViewById(R.id.textViewView).performClick();
    Intent open = AppDriver.nextStarted(2000);
    assertEquals(QuestionnaireActivity.class.getName(), open.getComponent().getClassName());

    Activity questionnaire = AppDriver.start(open);
    AppDriver.settle(() -> AppDriver.screen(questionnaire).contains("Do you like the school lunch?"), 10000);
    option(questionnaire, "No").performClick();
    questionnaire.findViewById(R.id.submitButton).performClick();
    AppDriver.settle(questionnaire::isFinishing, 10000);

    assertEquals(1, shadowOf(questionnaire).getResultCode());
    JsonObject entry = lastBody("POST", "/questionnaires/entry");
    assertEquals(8001, entry.get("questionnaireId").getAsLong());
    assertEquals(CHILD, entry.get("childId").getAsLong());
    JsonArray answers = entry.getAsJsonArray("answers");
    assertEquals(1, answers.size());
    // Option 8112 is "No", which is sent with the value "checked".
    assertEquals(8112, answers.get(0).getAsJsonObject().get("optionId").getAsLong());
    assertEquals("checked", answers.get(0).getAsJsonObject().get("value").getAsString());
  }
  // ---------------------------------------------------------------- helpers

  private static final String FROM = "2026-01-01T09:00:00.000Z";
  /**
   * Validity bounds handed to the create screens as the grade picker passes them, as UTC ISO-8601
   * strings with milliseconds.
   */
  private static final String TILL = "2099-01-08T09:00:00.000Z";

  /** The intent SelectGradesActivity builds for a new quiz of grade 11. */
  private Intent createIntent() {
    // The list is cast to Serializable so putExtra takes the Serializable overload, and it
    // compares equal to Arrays.asList(11L) when it is read back.
    return new Intent(context, CreateQuestionnaireActivity.class).putExtra(context.getString(R.string.type), "Quiz")
        .putExtra("questionnaireTitle", "Shapes quiz").putExtra("questionnaireValidityFrom", FROM)
        .putExtra("questionnaireValidity", TILL).putExtra("grade_details", (Serializable) new ArrayList<>(Arrays.asList(11L)));
  }

  /** The question screen as SelectGradesActivity opens it to edit survey 8001 with its one question. */
  private ActivityController<CreateQuestionnaireActivity> editScreen() {
    // Survey 8001 with question 8101, whose two options have no correct one marked, passed as
    // "questionResponse" with "isEdit" set.
    Question question = new Question();
    question.setId(8101L);
    question.setText("Do you like the school lunch?");
    question.setType(QuestionAnswerType.SINGLECHOICE);
    question.setMarks(1f);
    ArrayList<CreatingMCQsAdapter.OptionData> options = new ArrayList<>();
    for (String text : new String[] {"Yes", "No"}) {
      CreatingMCQsAdapter.OptionData option = new CreatingMCQsAdapter.OptionData();
      option.setText(text);
      options.add(option);
    }
    question.setOptions(options);
    QuestionnairePayload payload = new QuestionnairePayload();
    payload.setId(8001L);
    payload.setTitle("School lunch survey");
    payload.setQuestions(new ArrayList<>(Arrays.asList(question)));
    // setup() takes the screen through create, start and resume, so its rows can be laid out.
    return Robolectric.buildActivity(CreateQuestionnaireActivity.class,
        createIntent().putExtra("isEdit", true).putExtra("questionResponse", payload)).setup();
  }

  /** Taps the list's create button and gives the sheet it shows. */
  private static View openSheet(Activity list) throws Exception {
    // The create button shows the sheet, and sheet() then waits for it.
    list.findViewById(R.id.createButton).performClick();
    return sheet(list);
  }

  /** The questionnaire sheet the list shows. */
  private static View sheet(Activity list) throws Exception {
    // Waits 300 ms unconditionally, then looks for the sheet fragment; it fails with "no sheet"
    // when the fragment is not attached.
    AppDriver.settle(() -> false, 300);
    for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
      if (f instanceof CreateQuestionnaireFragment) return f.getView();
    }
    throw new AssertionError("no sheet");
  }

  /** Taps the day in the calendar's grid at the cell given, then OK in the time picker. */
  private static void pickDate(Activity screen, int cell) throws Exception {
    AppDriver.settle(() -> false, 300);
    // The Caldroid dialog is found by its fragment tag; its first page holds the day grid that is
    // tapped.
    CaldroidFragment calendar = (CaldroidFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("CALDROID_DIALOG_FRAGMENT");
    GridView grid = calendar.getFragments().get(0).getGridView();
    // The cell's view is built fresh from the adapter, and the cell number is used as both
    // position and id.
    grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
    AppDriver.settle(() -> false, 200);
    ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppDriver.settle(() -> false, 200);
  }

  /** Fills the question screen: single choice, the text, the options (the first correct), marks 2. */
  private static void writeQuestion(Activity mcqs, String text, String... options) throws Exception {
    mcqs.findViewById(R.id.selectQuestionTypeLayout).performClick();
    // Position 0 of the question type list is single choice, as the tests that follow expect.
    ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
    ((EditText) mcqs.findViewById(R.id.qNameText)).setText(text);
    // Each option is typed into the same field and added with addOption, in order.
    for (String option : options) {
      ((EditText) mcqs.findViewById(R.id.optionEdtText)).setText(option);
      mcqs.findViewById(R.id.addOption).performClick();
    }
    ((EditText) mcqs.findViewById(R.id.marksEditText)).setText("2");
    AppDriver.settle(() -> false, 300);
    RecyclerView rows = mcqs.findViewById(R.id.recyclerView);
    // Tapping the first option's row marks it as the correct one.
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.option).performClick();
  }

  /** A questionnaire opened as the list opens it for the child, once its first question shows. */
  private Activity openQuestionnaire(long id, String question) throws Exception {
    Activity screen = AppDriver.start(new Intent(context, QuestionnaireActivity.class).putExtra("id", id).putExtra("childId", CHILD));
    // Waits up to 10 s for the first question; if it does not show, the later checks fail instead.
    AppDriver.settle(() -> AppDriver.screen(screen).contains(question), 10000);
    return screen;
  }

  /** The intent HomeActivity and AllModules build for a questionnaire list (childId 0: staff). */
  private Intent listIntent(String type, long childId) {
    Intent intent = new Intent(context, QuestionnairesActivity.class).putExtra("type", type)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Staff lists get no childId extra; a parent's list carries the child.
    return childId == 0 ? intent : intent.putExtra("childId", childId);
  }

  /** The rows of a list tab. */
  private static RecyclerView rows(Activity list, int tab) {
    ViewPager pager = list.findViewById(R.id.viewPager);
    // instantiateItem returns the page fragment for the tab; rows is null when that page has no
    // view yet or its root is not a RecyclerView.
    Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    View view = page.getView();
    return view instanceof RecyclerView ? (RecyclerView) view : null;
  }

  /** The text a list tab shows. */
  private static String tab(Activity list, int tab) {
    RecyclerView rows = rows(list, tab);
    StringBuilder out = new StringBuilder();
    // Gives an empty string when the tab has no rows, so contains checks simply fail until it
    // loads.
    if (rows != null) text(rows, out);
    return out.toString();
  }

  private static void text(View view, StringBuilder out) {
    // Skips hidden and gone subtrees, so labels of hidden buttons never match.
    if (view.getVisibility() != View.VISIBLE) return;
    // Buttons and EditTexts are TextViews too, so their text is included, one line each.
    if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text(((ViewGroup) view).getChildAt(i), out);
    }
  }

  /** The answer option showing the text, scrolled into view. */
  private static View option(Activity questionnaire, String text) throws Exception {
    RecyclerView rows = questionnaire.findViewById(R.id.questionsRecyclerView);
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      // Scrolls to each position and waits 100 ms so its holder gets bound; holders that are off
      // screen come back null.
      rows.scrollToPosition(i);
      AppDriver.settle(() -> false, 100);
      RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
      // findViewById gives only the first option view in a row, which matches rows that hold one
      // option each.
      View option = row == null ? null : row.itemView.findViewById(R.id.option);
      if (option != null && text.equals(((TextView) option).getText().toString())) return option;
    }
    // Fails with the option's text when no row shows it.
    throw new AssertionError("no option " + text);
  }

  /** The body of the last request of the method to a path ending so, or null. */
  private static JsonObject lastBody(String method, String pathEnd) throws Exception {
    JsonObject last = null;
    for (JsonElement e : JsonParser.parseString(server("GET", "__requests")).getAsJsonArray()) {
      JsonObject request = e.getAsJsonObject();
      // The query string is stripped, and the suffix is compared without regard to case.
      String path = request.get("path").getAsString().split("\\?")[0];
      if (request.get("method").getAsString().equals(method) && path.toLowerCase().endsWith(pathEnd.toLowerCase())) {
        // Later matches overwrite earlier ones, so the most recent request wins; its body must
        // parse as a JSON object.
        last = JsonParser.parseString(request.get("body").getAsString()).getAsJsonObject();
      }
    }
    return last;
  }
}
