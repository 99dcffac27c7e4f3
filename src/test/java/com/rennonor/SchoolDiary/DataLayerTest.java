/*
 * Exercises the app's login, profile, generic request and background sync tasks under Robolectric
 * against the local test server, which each test resets first through AppDriver.server. The tasks
 * report back through listeners or stored preferences rather than return values. The tests
 * therefore collect answers in lists and call waitFor, which idles the main looper until a
 * condition holds or twenty seconds pass. startSession must run before the profile, request and
 * sync tasks, because it stores the session id and user ids those tasks read to authenticate.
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
import android.content.Context;
import android.os.Looper;

import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.Profile;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.services.NullableResult;
import com.rennonor.SchoolDiary.tasks.LoginTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data and network layer against the API stand-in (stubs/server, seeded from seed.json), through
 * the app's own tasks as its screens and services start them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
  /**
   * Seeded teacher account; logging in with it yields user id 201 in the checks below.
   */
  private static final String TEACHER = "teacher@school.example";
  private static final String TEACHER_PASSWORD = "teacher123";

  /**
   * Application context from Robolectric, taken again in setUp and handed to tasks and preference
   * calls.
   */
  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // Resetting puts the seeded data back and empties the request log, so profile edits or logged
    // requests from one test don't leak into the next.
    server("POST", "__reset");
  }

  @Test
  public void loginTaskGivesTheSessionForTheRightPasswordAndA401ForAWrongOne() throws Exception {
    // The cast assumes the login succeeds; a failed login would show up as a ClassCastException
    // rather than an assertion message.
    Authorization authorization = ((NullableResult.Ok<? extends Authorization>) AppDriver.login(TEACHER, TEACHER_PASSWORD)).getValue();
    assertEquals("success", authorization.getStatus());
    assertEquals(201, authorization.getUserId());
    assertFalse(authorization.getSession().getId().isEmpty());

    // A wrong password yields the Error variant, whose HTTP response carries the 401 status.
    assertEquals(401, ((NullableResult.Error) AppDriver.login(TEACHER, "not-the-password")).getResponse().code());
  }

  @Test
  public void legacyLogInTaskHandsTheUserOrTheErrorToItsListener() throws Exception {
    // Each callback appends one entry, so the list size counts finished tasks and the order shows
    // which call answered.
    List<Object> results = new ArrayList<>();
    CustomListener.LogInListener listener = new CustomListener.LogInListener() {
      @Override
      public void onSuccess(Authorization authorization, long userId) {
        results.add(userId);
      }

      @Override
      public void onError(String error) {
        results.add("error: " + error);
      }
    };
    new UserTask.LogInTask(context, TEACHER, TEACHER_PASSWORD, BuildConfig.VERSION_NAME, listener).execute();
    waitFor(() -> results.size() == 1);
    // The second task starts only after the first has answered, which keeps the two results in
    // call order.
    new UserTask.LogInTask(context, TEACHER, "not-the-password", BuildConfig.VERSION_NAME, listener).execute();
    waitFor(() -> results.size() == 2);
    assertEquals(201L, results.get(0));
    // The failed login reaches onError with a null message, and string concatenation renders it as
    // "null".
    assertEquals("error: null", results.get(1));
  }

  @Test
  public void currentUserIsStoredAndTheUpdatedProfileComesBack() throws Exception {
    long userId = startSession(TEACHER, TEACHER_PASSWORD);
    // fetchCurrentUser stores the user in the per-user preferences, where the seeded first name is
    // read back.
    AppDriver.fetchCurrentUser(userId);
    assertEquals("Rahul", UserPreferenceManager.Companion.forUser(userId).getCurrentUser().getFirstName());

    // A plain activity, brought through its lifecycle by setup, is the screen handed to
    // UpdateProfileTask.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Profile profile = new Profile();
    profile.setId(userId);
    profile.setFirstname("Ravi");
    List<String> updated = new ArrayList<>();
    new UserTask.UpdateProfileTask(activity, profile, new CustomListener.SignupListener() {
      @Override
      public void onSuccess(String response) {
        updated.add(response);
      }

      @Override
      public void onError(String error) {
        // Adding null on error still ends the wait, and the non-null check below then tells
        // success from failure.
        updated.add(null);
      }
    }, userId).execute();
    waitFor(() -> !updated.isEmpty());
    assertNotNull(updated.get(0));

    // Fetching again shows the new first name came back from the server, not just from the local
    // update.
    AppDriver.fetchCurrentUser(userId);
    assertEquals("Ravi", UserPreferenceManager.Companion.forUser(userId).getCurrentUser().getFirstName());
  }

  @Test
  public void getDataFromServerHandsAnswersAndErrorStatusesToItsListener() throws Exception {
    long userId = startSession(TEACHER, TEACHER_PASSWORD);
    List<String> answers = new ArrayList<>();
    IAsyncTaskCompleteListener<ResponseData> listener = new IAsyncTaskCompleteListener<ResponseData>() {
      @Override
      public void OnTaskSuccess(ResponseData result, int webServiceNumber) {
        // Each entry starts with the webServiceNumber given to the constructor, so the three
        // requests can be told apart.
        answers.add(webServiceNumber + " ok " + result.getResponse());
      }

      @Override
      public void OnTaskError(ResponseData result, int webServiceNumber) {
        answers.add(webServiceNumber + " error " + result.getResponseCode());
      }
    };
    new GetDataFromServer(listener, 7, 1).InitialiseRequest(context, BuildConfig.BASE_URL + "school/grades", null, userId);
    waitFor(() -> answers.size() == 1);
    // An absolute URL outside BASE_URL with a JSON body; the server still answers, and its request
    // log must show the body.
    new GetDataFromServer(listener, 8, 2).InitialiseRequest(context, "https://api.classbook.example/tag",
        "{\"name\":\"Choir\",\"members\":[1003]}", userId);
    waitFor(() -> answers.size() == 2);
    // The parent's id is not one of this session's users.
    new GetDataFromServer(listener, 9, 1).InitialiseRequest(context, BuildConfig.BASE_URL + "school/grades", null, 101);
    waitFor(() -> answers.size() == 3);

    assertTrue(answers.get(0), answers.get(0).startsWith("7 ok ") && answers.get(0).contains("\"grades\""));
    assertTrue(answers.get(1), answers.get(1).startsWith("8 ok ") && answers.get(1).contains("Choir"));
    assertEquals("9 error 401", answers.get(2));
    // __requests returns the server's log of received requests, so the posted tag name must appear
    // in it.
    assertTrue(server("GET", "__requests").contains("Choir"));
  }

  @Test
  public void backgroundSyncStoresContactsChildrenAndGrades() throws Exception {
    long userId = startSession(TEACHER, TEACHER_PASSWORD);
    UserPreferenceManager preferences = UserPreferenceManager.Companion.forUser(userId);
    preferences.setUserRole("teacher");
    // No contacts timestamp is stored before the first sync.
    assertNull(preferences.getContctTimeNewerThan());

    // The service handles the intent directly, but its data arrives later, so the wait polls the
    // children timestamp and the grade table.
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, userId))
        .create().handleIntent();
    SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(userId).mOpenHelper;
    waitFor(() -> preferences.getChildrenTimeNewerThan() != null && !db.getAllGrades().isEmpty());

    assertFalse(db.getAllContacts(null).isEmpty());
    assertFalse(db.getAllChildren().isEmpty());
    // The contacts timestamp the first sync stored is what the second sync must send back.
    String contactsSince = preferences.getContctTimeNewerThan();
    assertNotNull(contactsSince);

    // The next sync asks only for what changed since the stored times.
    String childrenSince = preferences.getChildrenTimeNewerThan();
    // Clearing the log leaves only the second sync's requests to inspect.
    server("DELETE", "__requests");
    Robolectric.buildIntentService(BackgroundService.class, BackgroundService.getIntent(context, userId))
        .create().handleIntent();
    // A change in the children timestamp marks the second sync as done.
    waitFor(() -> !childrenSince.equals(preferences.getChildrenTimeNewerThan()));
    String requests = server("GET", "__requests");
    // The stored timestamp strings must appear unchanged as the newerThan query values.
    assertTrue(requests, requests.contains("/contacts?newerThan=" + contactsSince));
    assertTrue(requests, requests.contains("/school/children?newerThan=" + childrenSince));
  }

  /** Logs in through LoginTask and stores the session as the login screen does. */
  private long startSession(String username, String password) throws Exception {
    Authorization authorization = ((NullableResult.Ok<? extends Authorization>) AppDriver.login(username, password)).getValue();
    // The session id and both user ids are stored before returning, so tasks built afterwards find
    // the session.
    PreferenceManagerKt.INSTANCE.setAuthorization(authorization.getSession().getId(), context);
    PreferenceManagerKt.INSTANCE.setDefaultUserId(authorization.getUserId(), context);
    AppRennonor.setLoggedInUserId(authorization.getUserId());
    return authorization.getUserId();
  }

  /** Runs the main looper until the background work has answered. */
  private static void waitFor(BooleanSupplier done) {
    // The deadline is fixed once; each round asserts it hasn't passed, idles the main looper so
    // posted callbacks run, then sleeps 20 ms to give background threads time.
    long end = System.currentTimeMillis() + 20_000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // An interrupt becomes an AssertionError, so the test fails instead of going on after an
        // unfinished wait.
        throw new AssertionError(e);
      }
    }
  }
}
