/*
 * Robolectric tests that drive the start, login, OTP, password reset, account list, setting up and
 * country lookup screens through AppDriver, against an HTTPS server at the API host. setUp resets
 * that server through its __reset path before each test. session() logs in over plain HTTP and
 * writes the resulting session into the preferences, so a test can begin at a later screen.
 * Assertions read the next started intent, toasts, dialogs, stored preferences and the server's
 * own __requests log.
 */
package com.rennonor.SchoolDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.activity.OTPActivity;
import com.rennonor.SchoolDiary.activity.ResetPasswordActivity;
import com.rennonor.SchoolDiary.activity.UsersListActivity;
import com.rennonor.SchoolDiary.activity.v2.CountryPickerActivity;
import com.rennonor.SchoolDiary.activity.v2.SettingUpActivity;
import com.rennonor.SchoolDiary.activity.v3.CountryConfigActivity;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.CountryCode;
import com.rennonor.SchoolDiary.util.Constants;

import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, login and account: each job from its screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
  /**
   * The login that the server accepts with the password parent123; it belongs to user 101 in every
   * test here.
   */
  private static final String PARENT = "parent@school.example";
  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // Clears requests and password changes left by earlier tests; the __requests check and the
    // new-password login both depend on this.
    server("POST", "__reset", null);
    AppDriver.newProcessViewModelFactory();
  }

  @Test
  public void aReturningUserMigratesTheTokenAndTheSplashOpensTheSettingUp() throws Exception {
    // Stores a valid session but marks its token as not migrated, so the splash has to call
    // /migrate before moving on.
    String oldToken = session(PARENT, "parent123");
    PreferenceManagerKt.INSTANCE.setHasMigratedToken(false, context);
    Activity login = AppDriver.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    Intent next = AppDriver.nextStarted(15000);
    assertEquals(SettingUpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(101L, next.getLongExtra("user-id", 0));
    // The server's request log shows that the migrate call happened, and the stored authorization
    // must now differ from the old session id.
    assertTrue(server("GET", "__requests", null).contains("/migrate"));
    assertNotEquals(oldToken, PreferenceManagerKt.INSTANCE.getAuthorization(context));
    assertTrue(PreferenceManagerKt.INSTANCE.getHasMigratedToken(context));
    // The launcher activity finishes itself once it has started the next screen.
    assertTrue(login.isFinishing());
  }

  @Test
  public void aPasswordLoginStoresTheSessionAndOpensTheSettingUpOfItsOneAccount() throws Exception {
    // Goes through the real login form, so the app itself writes the session rather than
    // session().
    AppDriver.logIn(AppDriver.launch(), PARENT, "parent123");
    Intent next = AppDriver.nextStarted(15000);
    assertEquals(SettingUpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(101L, next.getLongExtra("user-id", 0));
    assertEquals("Priya Sharma", next.getStringExtra("user-name"));
    assertEquals(101L, AppRennonor.getLoggedInUserId());
    // The role is stored per user, under the id that the login answer returned.
    assertEquals("user", UserPreferenceManager.Companion.forUser(101L, context).getUserRole());
    assertFalse(PreferenceManagerKt.INSTANCE.getAuthorization(context).isEmpty());
  }

  @Test
  public void theSettingUpLoadsTheAccountAndOpensTheHome() throws Exception {
    session(PARENT, "parent123");
    AppDriver.start(SettingUpActivity.Companion.getIntent(context, 101L, "Priya Sharma", "user", "school", null));
    // Setting up fetches the account before it moves on, so this wait is longer (30 s).
    Intent next = AppDriver.nextStarted(30000);
    assertEquals(Constants.getHomeActivity().getName(), next.getComponent().getClassName());
    assertEquals(101L, UserPreferenceManager.Companion.forUser(101L, context).getCurrentUser().getId());
  }

  @Test
  public void aSetUpAccountGoesFromTheSplashStraightToTheHomeOverTheAccountList() throws Exception {
    session(PARENT, "parent123");
    AppDriver.start(SettingUpActivity.Companion.getIntent(context, 101L, "Priya Sharma", "user", "school", null));
    assertEquals(Constants.getHomeActivity().getName(), AppDriver.nextStarted(30000).getComponent().getClassName());
    // The setup-complete flag is what sends the next launch on to the home.
    assertTrue(UserPreferenceManager.Companion.forUser(101L, context).isSetupComplete());
    AppDriver.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    // The most recent first: the home, started on top of the account list.
    Intent top = AppDriver.nextStarted(15000);
    Intent below = AppDriver.nextStarted(2000);
    assertEquals(List.of(Constants.getHomeActivity().getName(), UsersListActivity.class.getName()),
        List.of(top.getComponent().getClassName(), below.getComponent().getClassName()));
  }

  @Test
  public void theUsersListShowsTheSessionsAccountsAndATapSetsThatAccountUp() throws Exception {
    session("teacher@school.example", "teacher123");
    Activity list = AppDriver.start(new Intent(context, UsersListActivity.class));
    // Waits up to 10 s for the server's accounts to reach the screen. The next assert passes the
    // screen text as its message, so a failure shows what was actually there.
    AppDriver.settle(() -> AppDriver.screen(list).contains("Rahul Verma"), 10000);
    assertTrue(AppDriver.screen(list), AppDriver.screen(list).contains("Rahul Verma"));
    RecyclerView users = list.findViewById(R.id.usersRecyclerView);
    // Taps the first row, which must be account 201 with the teacher role.
    users.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent next = AppDriver.nextStarted(5000);
    assertEquals(SettingUpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(201L, next.getLongExtra("user-id", 0));
    assertEquals("teacher", next.getStringExtra("user-role"));
  }

  @Test
  public void anOtpRequestForARegisteredEmailOpensTheOtpScreen() throws Exception {
    Activity login = AppDriver.launch();
    // Switches the login form to its OTP mode before the username is filled in.
    login.findViewById(R.id.useOtpButton).performClick();
    ((EditText) login.findViewById(R.id.otpUsernameEditText)).setText(PARENT);
    login.findViewById(R.id.otpSubmitButton).performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(PARENT, next.getStringExtra("mobile_number"));
    // The username is an email, not a phone number, so is_mobile has to be false.
    assertFalse(next.getBooleanExtra("is_mobile", true));
  }

  @Test
  public void anOtpRequestForAnUnknownEmailSaysItIsNotRegistered() throws Exception {
    Activity login = AppDriver.launch();
    login.findViewById(R.id.useOtpButton).performClick();
    ((EditText) login.findViewById(R.id.otpUsernameEditText)).setText("nobody@school.example");
    login.findViewById(R.id.otpSubmitButton).performClick();
    String message = login.getString(R.string.this_email_id_is_not_registered);
    assertTrue(AppDriver.settle(() -> message.equals(ShadowToast.getTextOfLatestToast()), 10000));
    // A null here means no screen was started within 500 ms of the refusal.
    assertNull(AppDriver.nextStarted(500));
  }

  @Test
  public void theRightOtpLogsInAndOpensTheSettingUp() throws Exception {
    Activity otp = AppDriver.start(otpIntent());
    ((EditText) otp.findViewById(R.id.editOTP)).setText("123456");
    otp.findViewById(R.id.btnLogin).performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertEquals(SettingUpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(101L, next.getLongExtra("user-id", 0));
    assertEquals(101L, AppRennonor.getLoggedInUserId());
    // A successful OTP login leaves the unauthorized flag cleared.
    assertFalse(PreferenceManagerKt.INSTANCE.getUnAuthorized(context));
  }

  @Test
  public void aWrongOtpShowsAnErrorAndStaysOnTheOtpScreen() throws Exception {
    Activity otp = AppDriver.start(otpIntent());
    ((EditText) otp.findViewById(R.id.editOTP)).setText("654321");
    otp.findViewById(R.id.btnLogin).performClick();
    assertTrue(AppDriver.settle(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
    // The exact generic retry text from the resources, not a message from the server.
    assertEquals("Oops! something went wrong. Please retry after some time.", ShadowToast.getTextOfLatestToast());
    assertNull(AppDriver.nextStarted(500));
  }

  @Test
  public void aNewPasswordIsSetAndOpensTheSettingUp() throws Exception {
    Activity reset = AppDriver.start(resetIntent());
    ((EditText) reset.findViewById(R.id.edtPassword)).setText("newpass123");
    ((EditText) reset.findViewById(R.id.edtConfirmPassword)).setText("newpass123");
    reset.findViewById(R.id.btnLogin).performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertEquals(SettingUpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(101L, next.getLongExtra("user-id", 0));
    // Logging in with the new password only succeeds if the server stored it.
    assertTrue(server("POST", "login", "{\"username\":\"" + PARENT + "\",\"password\":\"newpass123\"}").contains("success"));
  }

  @Test
  public void aRetypedPasswordThatDiffersIsRefused() throws Exception {
    Activity reset = AppDriver.start(resetIntent());
    ((EditText) reset.findViewById(R.id.edtPassword)).setText("newpass123");
    ((EditText) reset.findViewById(R.id.edtConfirmPassword)).setText("newpass124");
    reset.findViewById(R.id.btnLogin).performClick();
    // The mismatch is caught on the device: the toast is already there right after the click, with
    // no wait, and no screen starts.
    assertEquals(reset.getString(R.string.the_entered_password_and_retype_password_do_not_match), ShadowToast.getTextOfLatestToast());
    assertNull(AppDriver.nextStarted(500));
  }

  @Test
  public void aResetCodeTheServerRefusesClosesTheLoadingDialog() throws Exception {
    // Overrides valid_otp with a reset code the server refuses.
    Activity reset = AppDriver.start(resetIntent().putExtra("valid_otp", "000000"));
    ((EditText) reset.findViewById(R.id.edtPassword)).setText("newpass123");
    ((EditText) reset.findViewById(R.id.edtConfirmPassword)).setText("newpass123");
    reset.findViewById(R.id.btnLogin).performClick();
    assertTrue(AppDriver.settle(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
    // The loading dialog has to be dismissed once the refusal arrives.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertNull(AppDriver.nextStarted(500));
  }

  @Test
  public void aCountryPickedOnTheLoginIsLookedUpForItsSignInMethods() throws Exception {
    Activity login = AppDriver.launch();
    login.findViewById(R.id.countryContainer).performClick();
    // Robolectric records the picker started for a result instead of showing it, so the test
    // starts it by hand.
    Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
    Activity picker = AppDriver.start(pick);
    List<CountryCode> countries = CountryCode.Companion.getCountryCodes(context, 0);
    // This is the index of GB in the country list, used below as the adapter position of its row.
    int gb = 0;
    while (!countries.get(gb).getCode().equals("GB")) gb++;
    RecyclerView rows = picker.findViewById(R.id.my_recycler_view);
    rows.scrollToPosition(gb);
    // A RecyclerView creates no rows until it has been measured and laid out. Without this step,
    // the view holder at gb would be null.
    rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 480, 800);
    rows.findViewHolderForAdapterPosition(gb).itemView.performClick();
    assertEquals(CountryPickerActivity.Companion.getRESULT_CODE(), shadowOf(picker).getResultCode());
    // Hands the picker's result back to the login, as the framework would after the picker
    // finishes.
    shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

    // Picking a country makes the login start CountryConfigActivity for a result, to fetch that
    // country's sign-in settings.
    Intent config = shadowOf(login).getNextStartedActivityForResult().intent;
    assertEquals(CountryConfigActivity.class.getName(), config.getComponent().getClassName());
    Activity lookup = AppDriver.start(config);
    // The lookup finishes itself once the server has answered.
    AppDriver.settle(lookup::isFinishing, 10000);
    assertEquals(CountryConfigActivity.Companion.getRESULT_CODE(), shadowOf(lookup).getResultCode());
    shadowOf(login).receiveResult(config, shadowOf(lookup).getResultCode(), shadowOf(lookup).getResultIntent());
    // The condition never holds, so this only lets queued work run for 300 ms.
    AppDriver.settle(() -> false, 300);
    // The GB settings make the username field ask for an email and turn the OTP button off.
    assertEquals("Email", ((TextInputLayout) login.findViewById(R.id.usernameTextInputLayout)).getHint().toString());
    assertFalse(login.findViewById(R.id.useOtpButton).isEnabled());
  }

  @Test
  public void aCountryTheServerDoesNotKnowOffersARetry() throws Exception {
    // France is a country for which the server has no settings.
    Intent intent = new Intent(context, CountryConfigActivity.class)
        .putExtra("country", new Gson().toJson(new CountryCode("France", "FR", 33, "+33")));
    Activity lookup = AppDriver.start(intent);
    assertTrue(AppDriver.settle(() -> lookup.findViewById(R.id.errorGroup).getVisibility() == View.VISIBLE, 10000));
    // Instead of returning a result, the lookup stays open on its error view.
    assertFalse(lookup.isFinishing());
  }

  private Intent otpIntent() {
    return new Intent(context, OTPActivity.class).putExtra("mobile_number", PARENT)
        .putExtra("country_code", "91").putExtra("is_mobile", false);
  }

  private Intent resetIntent() {
    return new Intent(context, ResetPasswordActivity.class).putExtra("mobile_number", PARENT)
        .putExtra("valid_otp", "123456").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  /** Logs in at the stand-in and stores the session as LoginActivity.loginSuccess does; the session id. */
  private String session(String user, String password) throws Exception {
    Authorization login = new Gson().fromJson(
        server("POST", "login", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}"), Authorization.class);
    // Clears any unauthorized mark and flags the token as migrated, so the splash skips /migrate.
    PreferenceManagerKt.INSTANCE.setUnAuthorized(false, context);
    PreferenceManagerKt.INSTANCE.setAuthorization(login.getSession().getId(), context);
    PreferenceManagerKt.INSTANCE.setHasMigratedToken(true, context);
    AppRennonor.setLoggedInUserId(login.getUserId());
    UserPreferenceManager preferences = UserPreferenceManager.Companion.forUser(login.getUserId(), context);
    // The school and its modules come from the login answer and are stored per user.
    preferences.setSchoolDetails(new Gson().toJson(login.getSchool()));
    preferences.setModules(login.getSchool().getModules());
    preferences.setUserRole(login.getRole());
    return login.getSession().getId();
  }

  /** A call to the stand-in (its login, or the test-only paths), with an optional JSON body. */
  private static String server(String method, String path, String body) throws Exception {
    // Waits for something to accept connections on local port 443, at most 50 tries 200 ms apart
    // (about 10 s), and then sends the request either way.
    for (int tries = 0; tries < 50; tries++) {
      try (java.net.Socket socket = new java.net.Socket("127.0.0.1", 443)) {
        break;
      } catch (java.io.IOException e) {
        Thread.sleep(200);
      }
    }
    // Paths are relative to the API root; when a body is given, it is sent as JSON.
    HttpURLConnection connection = (HttpURLConnection) new URL("https://api.backend.example/" + path).openConnection();
    connection.setRequestMethod(method);
    if (body != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // getInputStream throws an IOException on an error status, so a refused call fails the test
    // instead of returning a body.
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toString(StandardCharsets.UTF_8);
    }
  }
}
