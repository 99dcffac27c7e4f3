package com.rennonor.SchoolDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import com.google.gson.JsonArray;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennonor.SchoolDiary.activity.QuestionnaireActivity;
import com.rennonor.SchoolDiary.activity.QuestionnairesActivity;
import com.rennonor.SchoolDiary.activity.v3.CreateQuestionnaireActivity;
import com.rennonor.SchoolDiary.activity.v3.QuestionDetailsActivity;
import com.rennonor.SchoolDiary.adapter.CreatingMCQsAdapter;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.Question;
import com.rennonor.SchoolDiary.services.NullableResult;
import com.rennonor.SchoolDiary.services.models.QuestionAnswerType;
import com.rennonor.SchoolDiary.tasks.LoginTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Questionnaires: a parent's lists (active, closed, submitted), answering one from the list, a
 * closed one opened; a staff questionnaire's question details and its save without questions.
 * Against the API stand-in's seed questionnaires 8001 (open survey) and 8002 (closed survey,
 * answered by child 1001).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnairesTest {
  private static final long CHILD = 1001;

  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    server("POST", "__reset");
  }

  @Test
  public void aParentSeesOpenSurveysUnderActiveAndClosedOnesUnderClosed() throws Exception {
    logIn("parent@school.example", "parent123", "user");
    Activity list = AppDriver.start(listIntent("Survey", CHILD));
    ViewPager pager = list.findViewById(R.id.viewPager);
    AppDriver.settle(() -> tab(list, 1).contains("Sports day survey"), 10000);

    assertEquals(2, pager.getAdapter().getCount());
    assertEquals("Active", pager.getAdapter().getPageTitle(0));
    assertTrue(tab(list, 0).contains("School lunch survey"));
    assertTrue(tab(list, 0).contains("Take the Survey"));
    assertFalse(tab(list, 0).contains("Sports day survey"));
    assertFalse(tab(list, 1).contains("School lunch survey"));
  }

  @Test
  public void aParentsSubmittedMenuOpensTheListOfAnsweredOnesOnly() throws Exception {
    logIn("parent@school.example", "parent123", "user");
    Activity list = AppDriver.start(listIntent("Survey", CHILD));
    shadowOf(list).clickMenuItem(R.id.submittedQuestionnaires);
    Intent next = AppDriver.nextStarted(2000);
    assertTrue(next.getBooleanExtra("submitted", false));

    Activity submitted = AppDriver.start(next);
    AppDriver.settle(() -> tab(submitted, 1).contains("Sports day survey"), 10000);
    assertTrue(AppDriver.screen(submitted).contains("Submitted Survey"));
    assertFalse(tab(submitted, 0).contains("School lunch survey") || tab(submitted, 1).contains("School lunch survey"));
  }

  @Test
  public void aClosedSurveyOpensWithoutASubmitButton() throws Exception {
    logIn("parent@school.example", "parent123", "user");
    Activity closed = AppDriver.start(new Intent(context, QuestionnaireActivity.class).putExtra("id", 8002L).putExtra("childId", CHILD));
    AppDriver.settle(() -> AppDriver.screen(closed).contains("Did you enjoy sports day?"), 10000);
    assertEquals(View.GONE, closed.findViewById(R.id.submitButton).getVisibility());
  }

  @Test
  public void aQuestionnaireWithoutQuestionsIsNotPosted() throws Exception {
    logIn("teacher@school.example", "teacher123", "teacher");
    Intent create = new Intent(context, CreateQuestionnaireActivity.class).putExtra("type", "Quiz")
        .putExtra("questionnaireTitle", "Shapes quiz").putExtra("questionnaireValidityFrom", "2026-01-01T09:00:00.000Z")
        .putExtra("questionnaireValidity", "2099-01-08T09:00:00.000Z")
        .putExtra("grade_details", (Serializable) new ArrayList<>(Arrays.asList(11L)));
    Activity screen = AppDriver.start(create);
    server("DELETE", "__requests");
    shadowOf(screen).clickMenuItem(R.id.action_update);
    AppDriver.settle(() -> false, 1000);

    assertEquals(screen.getString(R.string.enter_question), ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
    assertNull(lastBody("POST", "/questionnaires"));
  }

  @Test
  public void questionDetailsShowTheQuestionItsMarksAndOptions() throws Exception {
    logIn("teacher@school.example", "teacher123", "teacher");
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
    for (String text : new String[] {"How many sides has a square?", "(Single choice)", "Total marks : 3.0", "Four", "Five"}) {
      assertTrue(text + " in:\n" + shown, shown.contains(text));
    }
  }


  @Test
  public void aParentAnswersASurveyFromTheListAndTheServerKeepsTheAnswer() throws Exception {
    logIn("parent@school.example", "parent123", "user");
    Activity list = AppDriver.start(listIntent("Survey", CHILD));
    AppDriver.settle(() -> tab(list, 0).contains("School lunch survey"), 10000);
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
    assertEquals(8112, answers.get(0).getAsJsonObject().get("optionId").getAsLong());
    assertEquals("checked", answers.get(0).getAsJsonObject().get("value").getAsString());
  }
  // ---------------------------------------------------------------- helpers

  /** The intent HomeActivity and AllModules build for a questionnaire list (childId 0: staff). */
  private Intent listIntent(String type, long childId) {
    Intent intent = new Intent(context, QuestionnairesActivity.class).putExtra("type", type)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return childId == 0 ? intent : intent.putExtra("childId", childId);
  }

  /** The rows of a list tab. */
  private static RecyclerView rows(Activity list, int tab) {
    ViewPager pager = list.findViewById(R.id.viewPager);
    Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    View view = page.getView();
    return view instanceof RecyclerView ? (RecyclerView) view : null;
  }

  /** The text a list tab shows. */
  private static String tab(Activity list, int tab) {
    RecyclerView rows = rows(list, tab);
    StringBuilder out = new StringBuilder();
    if (rows != null) text(rows, out);
    return out.toString();
  }

  private static void text(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text(((ViewGroup) view).getChildAt(i), out);
    }
  }

  /** The answer option showing the text, scrolled into view. */
  private static View option(Activity questionnaire, String text) throws Exception {
    RecyclerView rows = questionnaire.findViewById(R.id.questionsRecyclerView);
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      rows.scrollToPosition(i);
      AppDriver.settle(() -> false, 100);
      RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
      View option = row == null ? null : row.itemView.findViewById(R.id.option);
      if (option != null && text.equals(((TextView) option).getText().toString())) return option;
    }
    throw new AssertionError("no option " + text);
  }

  /** Logs in through LoginTask and keeps the session as LoginActivity.loginSuccess does. */
  private long logIn(String user, String password, String role) throws Exception {
    LoginTask task = ((AppRennonor) context).getDataTasksComponent().getLoginTask();
    CompletableFuture<NullableResult<? extends Authorization>> future = FutureKt.future(GlobalScope.INSTANCE,
        Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> task.login(user, password, continuation));
    AppDriver.settle(future::isDone, 20000);
    Authorization authorization = ((NullableResult.Ok<? extends Authorization>) future.join()).getValue();
    PreferenceManagerKt.INSTANCE.setUnAuthorized(false, context);
    PreferenceManagerKt.INSTANCE.setAuthorization(authorization.getSession().getId(), context);
    PreferenceManagerKt.INSTANCE.setDefaultUserId(authorization.getUserId(), context);
    AppRennonor.setLoggedInUserId(authorization.getUserId());
    UserPreferenceManager.Companion.forUser(authorization.getUserId()).setUserRole(role);
    return authorization.getUserId();
  }

  /** The body of the last request of the method to a path ending so, or null. */
  private static JsonObject lastBody(String method, String pathEnd) throws Exception {
    JsonObject last = null;
    for (JsonElement e : JsonParser.parseString(server("GET", "__requests")).getAsJsonArray()) {
      JsonObject request = e.getAsJsonObject();
      String path = request.get("path").getAsString().split("\\?")[0];
      if (request.get("method").getAsString().equals(method) && path.toLowerCase().endsWith(pathEnd.toLowerCase())) {
        last = JsonParser.parseString(request.get("body").getAsString()).getAsJsonObject();
      }
    }
    return last;
  }

  /** A call to the stand-in's test-only paths (see DataLayerTest). */
  private static String server(String method, String path) throws Exception {
    for (int tries = 0; tries < 100 && !reachable(); tries++) Thread.sleep(200);
    HttpURLConnection connection = (HttpURLConnection) new URL("https://api.backend.example/" + path).openConnection();
    connection.setRequestMethod(method);
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toString(StandardCharsets.UTF_8);
    }
  }

  private static boolean reachable() {
    try (Socket socket = new Socket("127.0.0.1", 443)) {
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
