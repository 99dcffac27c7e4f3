package com.rennonor.SchoolDiary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (README, "Start"): the launcher's first screen, then the login
 * with a seed account (-Dstart.user, -Dstart.password) and each screen it leads to, up to the home
 * screen, printed as a person would read them. Not part of the test run: mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Activity screen = AppDriver.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    Activity login = screen;
    AppDriver.settle(() -> login.findViewById(R.id.loginButton).isShown(), 10000);
    print(screen);
    ((EditText) login.findViewById(R.id.usernameEditText)).setText(System.getProperty("start.user", "parent@school.example"));
    ((EditText) login.findViewById(R.id.passwordEditText)).setText(System.getProperty("start.password", "parent123"));
    login.findViewById(R.id.loginButton).performClick();
    Intent next;
    while ((next = AppDriver.nextStarted(30000)) != null) {
      screen = AppDriver.start(next);
      AppDriver.settle(() -> false, 3000);
      print(screen);
    }
  }

  private static void print(Activity screen) {
    System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + AppDriver.screen(screen));
  }
}
