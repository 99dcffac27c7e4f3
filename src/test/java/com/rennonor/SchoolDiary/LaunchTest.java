/*
 * Drives the app from its launcher screen through the login form in two ways. A correct parent
 * login is followed screen by screen until the home activity, and a wrong password must leave the
 * user on the login screen.
 */
package com.rennonor.SchoolDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.rennonor.SchoolDiary.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app from its launcher: a seed user's login up to the home screen, and a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test
  public void aParentLogsInFromTheLauncherAndReachesTheHomeWithTheParentsModules() throws Exception {
    AppDriver.logIn(AppDriver.launch(), "parent@school.example", "parent123");
    Intent next;
    // Each started intent is started in turn until one names the home activity class, so any
    // screens between login and home are passed through. The loop also ends on null if nothing
    // starts within 30 seconds.
    while ((next = AppDriver.nextStarted(30000)) != null
        && !next.getComponent().getClassName().equals(Constants.getHomeActivity().getName())) {
      AppDriver.start(next);
    }
    Activity home = AppDriver.start(next);
    AppDriver.settle(() -> AppDriver.screen(home).contains("Noticeboard"), 10000);
    String screen = AppDriver.screen(home);
    for (String module : new String[] {"My messages", "Noticeboard", "Fees", "Events"}) {
      assertTrue(module + " in:\n" + screen, screen.contains(module));
    }
    // The parent's home must leave out a staff-only module, not just show the parent ones.
    assertFalse(screen, screen.contains("Staff attendance"));
  }

  @Test
  public void aWrongPasswordShowsTheLoginErrorAndStaysOnTheLoginScreen() throws Exception {
    Activity login = AppDriver.launch();
    AppDriver.logIn(login, "parent@school.example", "not-the-password");
    String failed = login.getString(R.string.msg_login_failed);
    assertTrue(AppDriver.settle(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000));
    // A second with no started activity shows the failed login handed off to no other screen.
    assertNull(AppDriver.nextStarted(1000));
    assertFalse(login.isFinishing());
    assertEquals(login.getString(R.string.msg_login_failed), ShadowToast.getTextOfLatestToast());
  }
}
