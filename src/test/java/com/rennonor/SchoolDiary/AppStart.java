package com.rennonor.SchoolDiary;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README, "Start"): the launcher's first screen, then the login
 * with a seed account (-Dstart.user, -Dstart.password) and each screen it leads to, up to the home
 * screen, printed as a person would read them. Not part of the test run: mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void start() throws Exception {
    Activity screen = AppDriver.launch();
    print(screen);
    AppDriver.logIn(screen, System.getProperty("start.user", "parent@school.example"),
        System.getProperty("start.password", "parent123"));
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
