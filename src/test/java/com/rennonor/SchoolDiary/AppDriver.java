package com.rennonor.SchoolDiary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.activity.compose.DashBoard;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.services.NullableResult;
import com.rennonor.SchoolDiary.tasks.LoginTask;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.viewmodels.DashboardViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app's screens under Robolectric as a person would: starts a screen with the intent its
 * caller builds, lets its work finish (the main looper and the background calls to the API
 * stand-in), reads what it shows and follows it to the screen it opens.
 */
final class AppDriver {
  private AppDriver() {}

  /** Starts the app from its launcher, as a person taps its icon, and waits for the login form. */
  static Activity launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Activity login = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    await("the login form", () -> login.findViewById(R.id.loginButton).isShown());
    return login;
  }

  /** Types the user name and password into the login form and taps the login button. */
  static void logIn(Activity login, String user, String password) {
    ((EditText) login.findViewById(R.id.usernameEditText)).setText(user);
    ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
    login.findViewById(R.id.loginButton).performClick();
  }

  /** Starts the activity that the intent names, as the system would, and lets it settle. */
  static Activity start(Intent intent) throws Exception {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    settle(() -> false, 500);
    return activity;
  }

  /** Runs the main looper until the condition holds or the time (ms) is up; true if it held. */
  static boolean settle(BooleanSupplier until, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (until.getAsBoolean()) return true;
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return until.getAsBoolean();
  }

  /** Runs the main looper until the condition holds, up to a minute for a busy machine; fails naming what it waited for. */
  static void await(String what, BooleanSupplier until) throws InterruptedException {
    if (!settle(until, 60000)) throw new AssertionError("waited a minute for " + what);
  }

  /** The next screen some activity started, waiting up to a minute; fails naming what it waited for. */
  static Intent started(String what) throws InterruptedException {
    Intent next = nextStarted(60000);
    if (next == null) throw new AssertionError("waited a minute for " + what);
    return next;
  }

  /** The next screen some activity started, waiting up to the time given; null if none. */
  static Intent nextStarted(long millis) throws InterruptedException {
    Intent[] next = new Intent[1];
    settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
    return next[0];
  }

  /** The text a person sees on the screen: views' texts and hints, and Compose content's text. */
  static String screen(Activity activity) {
    StringBuilder out = new StringBuilder();
    read(activity.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void read(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof ViewRootForTest) {
      read(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
    } else if (view instanceof EditText) {
      EditText edit = (EditText) view;
      line(out, edit.getText().length() > 0 ? edit.getText() : edit.getHint());
    } else if (view instanceof TextView) {
      line(out, ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) read(((ViewGroup) view).getChildAt(i), out);
    }
  }

  private static void read(SemanticsNode node, StringBuilder out) {
    List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (text != null) for (AnnotatedString t : text) line(out, t.getText());
    for (SemanticsNode child : node.getChildren()) read(child, out);
  }

  private static void line(StringBuilder out, CharSequence text) {
    if (text != null && text.toString().trim().length() > 0) out.append(text.toString().trim()).append('\n');
  }

  /**
   * Robolectric gives each test a new Application in one JVM, while the view-model factory that
   * ViewModelProviders.of uses keeps the first one in a static field; forgets it, as a new process
   * would, so the view models store into this test's application.
   */
  static void newProcessViewModelFactory() throws Exception {
    java.lang.reflect.Field instance = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /** Logs the user in from the launcher and follows the screens it opens up to the home screen. */
  static Activity home(String user, String password) throws Exception {
    Activity home = start(homeIntent(user, password));
    if (home instanceof DashBoard) feedShown(home);
    return home;
  }

  /** Waits until the dashboard has fetched and shown its feed; as the feed's list grows, a tap just before it may be lost. */
  static void feedShown(Activity dashboard) throws InterruptedException {
    DashboardViewModel model = new ViewModelProvider((DashBoard) dashboard).get(DashboardViewModel.class);
    await("the dashboard's feed", () -> model.getFeedList().getValue() != null);
  }

  /** As home, but gives the home screen's intent without starting it. */
  static Intent homeIntent(String user, String password) throws Exception {
    logIn(launch(), user, password);
    Intent next;
    while ((next = nextStarted(60000)) != null
        && !next.getComponent().getClassName().equals(Constants.getHomeActivity().getName())) {
      start(next);
    }
    if (next == null) throw new AssertionError("the home screen was not started");
    return next;
  }

  /**
   * Logs in through LoginTask, keeps the session as LoginActivity.loginSuccess does and stores the
   * current user; gives the user's local database.
   */
  static SqliteHelper.DatabaseHandler session(String username, String password) throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Authorization login = ((NullableResult.Ok<? extends Authorization>) login(username, password)).getValue();
    PreferenceManagerKt.INSTANCE.setUnAuthorized(false, context);
    PreferenceManagerKt.INSTANCE.setAuthorization(login.getSession().getId(), context);
    PreferenceManagerKt.INSTANCE.setHasMigratedToken(true, context);
    PreferenceManagerKt.INSTANCE.setDefaultUserId(login.getUserId(), context);
    AppRennonor.setLoggedInUserId(login.getUserId());
    UserPreferenceManager preferences = UserPreferenceManager.Companion.forUser(login.getUserId(), context);
    preferences.setSchoolDetails(new Gson().toJson(login.getSchool()));
    preferences.setModules(login.getSchool().getModules() != null ? login.getSchool().getModules() : new ArrayList<>());
    preferences.setUserRole(login.getRole());
    fetchCurrentUser(login.getUserId());
    return AppRennonor.getSqliteHelper(login.getUserId()).mOpenHelper;
  }

  /** LoginTask's answer for the user name and password. */
  static NullableResult<? extends Authorization> login(String username, String password) throws Exception {
    LoginTask task = ((AppRennonor) RuntimeEnvironment.getApplication()).getDataTasksComponent().getLoginTask();
    // Retrofit answers on the main looper, so the coroutine runs elsewhere while the looper turns.
    CompletableFuture<NullableResult<? extends Authorization>> future = FutureKt.future(GlobalScope.INSTANCE,
        Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> task.login(username, password, continuation));
    await("LoginTask's answer", future::isDone);
    return future.join();
  }

  /** Runs CurrentUserTask, which stores the user it fetches, and fails if it fetched none. */
  static void fetchCurrentUser(long userId) throws Exception {
    List<UserResponse> users = new ArrayList<>();
    new UserTask.CurrentUserTask(new CustomListener.UserListener() {
      @Override
      public void onSuccess(UserResponse user, long forUserId) {
        users.add(user);
      }

      @Override
      public void onError() {
        users.add(null);
      }
    }, userId).execute();
    await("CurrentUserTask's answer", () -> !users.isEmpty());
    if (users.isEmpty() || users.get(0) == null) throw new AssertionError("the current user was not fetched");
  }

  /** As session, and stores the user's children in the local database as setting up does. */
  static SqliteHelper.DatabaseHandler sessionWithChildren(String username, String password) throws Exception {
    SqliteHelper.DatabaseHandler db = session(username, password);
    long userId = AppRennonor.getLoggedInUserId();
    db.addChildrenFromChildResponse(userId, UserPreferenceManager.Companion.forUser(userId).getCurrentUser().getChildren());
    return db;
  }

  /** A call to the API stand-in's test-only paths (see Server.route), once it listens. */
  static String server(String method, String path) throws Exception {
    for (int tries = 0; tries < 100 && !reachable(); tries++) Thread.sleep(200);
    HttpURLConnection connection = (HttpURLConnection) new URL("https://api.backend.example/" + path).openConnection();
    connection.setRequestMethod(method);
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toString(StandardCharsets.UTF_8);
    }
  }

  /** The requests the API stand-in received since its last reset, as JSON. */
  static String requests() {
    try {
      return server("GET", "__requests");
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** The first shown view in the tree that shows the text; null if none. */
  static View withText(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The root node of the Compose content in the view's tree. */
  static SemanticsNode semantics(View view) {
    return composeRoot(view).getSemanticsOwner().getUnmergedRootSemanticsNode();
  }

  static ViewRootForTest composeRoot(View view) {
    if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The innermost clickable node that holds the text (or an icon so described), as a finger on it taps it. */
  static SemanticsNode clickable(SemanticsNode node, String text) {
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = clickable(child, text);
      if (found != null) return found;
    }
    boolean tappable = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
    return tappable && holds(node, text) ? node : null;
  }

  private static boolean holds(SemanticsNode node, String text) {
    List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (texts != null) for (AnnotatedString t : texts) if (t.getText().equals(text)) return true;
    List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
    if (described != null && described.contains(text)) return true;
    for (SemanticsNode child : node.getChildren()) if (holds(child, text)) return true;
    return false;
  }

  /** Taps the node, as a finger on it does. */
  static void click(SemanticsNode node) {
    AccessibilityAction<Function0<Boolean>> tap =
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
    tap.getAction().invoke();
  }

  private static boolean reachable() {
    try (Socket socket = new Socket("127.0.0.1", 443)) {
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
