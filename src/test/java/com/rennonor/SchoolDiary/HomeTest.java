package com.rennonor.SchoolDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.rennonor.SchoolDiary.activity.HomeActivity;
import com.rennonor.SchoolDiary.activity.QuestionnaireActivity;
import com.rennonor.SchoolDiary.activity.v2.EventsAgendaActivity;
import com.rennonor.SchoolDiary.pojo.HomeMenu;
import com.rennonor.SchoolDiary.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screens (the compose dashboard, or the legacy HomeActivity when the new UI is off) reached
 * by logging in from the launcher: the legacy home's module list, the dashboard's first-open sync and
 * its pending-survey redirect, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  private static final String PARENT = "parent@school.example";
  private static final String PARENT_PASSWORD = "parent123";

  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    server("POST", "__reset");
  }

  @Test
  public void theDashboardSyncsContactsAndChildrenWhenTheyWereNotSyncedYet() throws Exception {
    home();
    PreferenceManagerKt.INSTANCE.setContactIsUpdated(false, context);
    server("DELETE", "__requests");
    AppDriver.start(new Intent(context, Constants.getHomeActivity()));
    AppDriver.settle(() -> requests().contains("/school/children"), 10000);
    String requests = requests();
    assertTrue(requests, requests.contains("/contacts"));
    assertTrue(requests, requests.contains("/school/children"));
    assertEquals(Boolean.TRUE, PreferenceManagerKt.INSTANCE.getContactIsUpdated(context));
  }

  @Test
  public void aPendingSurveyOpensTheQuestionnaireInsteadOfTheDashboard() throws Exception {
    home();
    context.getSharedPreferences(PreferenceManagerKt.DEFAULT_PREF_NAME + "_" + AppRennonor.getLoggedInUserId(),
        Context.MODE_PRIVATE).edit().putLong("survey_question_id", 5).putLong("survey_child_id", 1001).commit();
    Activity home = AppDriver.start(new Intent(context, Constants.getHomeActivity()));
    Intent next = AppDriver.nextStarted(5000);
    assertNotNull(next);
    assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(5, next.getLongExtra("id", 0));
    assertEquals(1001, next.getLongExtra("childId", 0));
    assertTrue(home.isFinishing());
  }

  @Test
  public void theLegacyHomeListsTheModulesAndATapOpensTheEvents() throws Exception {
    PreferenceManagerKt.INSTANCE.setUseNewUI(false, context);
    Activity home = home();
    assertTrue(home instanceof HomeActivity);
    ListView list = home.findViewById(R.id.grid);
    String events = context.getString(R.string.events);
    int position = -1;
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      if (item instanceof HomeMenu && events.equals(((HomeMenu) item).getTitle())) position = i;
    }
    assertTrue(AppDriver.screen(home), position > 0);
    list.performItemClick(null, position, position);
    Intent next = AppDriver.nextStarted(5000);
    assertNotNull(next);
    assertEquals(EventsAgendaActivity.class.getName(), next.getComponent().getClassName());
  }

  /** Logs the parent in from the launcher and follows the screens it opens up to the home screen. */
  private static Activity home() throws Exception {
    AppDriver.logIn(AppDriver.launch(), PARENT, PARENT_PASSWORD);
    Intent next;
    while ((next = AppDriver.nextStarted(30000)) != null
        && !next.getComponent().getClassName().equals(Constants.getHomeActivity().getName())) {
      AppDriver.start(next);
    }
    assertNotNull(next);
    return AppDriver.start(next);
  }

  private static String requests() {
    try {
      return server("GET", "__requests");
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** A call to the stand-in's test-only paths; the build starts the stand-in as the tests start. */
  private static String server(String method, String path) throws Exception {
    for (int tries = 0; tries < 100 && !reachable(); tries++) {
      Thread.sleep(200);
    }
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
