/*
 * Screen where the user types a one-time code sent to the phone number or email passed in by the
 * launching intent, and either asks for it again or submits it. Taps arrive through onClick, which
 * routes to resendOtp, an asynchronous LoginTask call whose result is shown as a toast on the UI
 * thread, or to verifyOTP, which starts UserTask.LoginWithOTPTask with loginWithOTPListener as its
 * callback. That listener either forwards the number and code to ResetPasswordActivity, or stores
 * the returned session, user id, school, modules and role and opens the next screen. init fills
 * mobile, country_code and isMobile before any click handler reads them.
 */
package com.rennonor.SchoolDiary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.v2.SettingUpActivity;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.OTPLoginResponse;
import com.rennonor.SchoolDiary.services.Result;
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse;
import com.rennonor.SchoolDiary.tasks.LoginTask;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.util.ArrayList;

public class OTPActivity extends Activity implements View.OnClickListener {

    private Context context;
    private EditText editOTP;
    /**
     * mobile holds the identifier exactly as received under "mobile_number". It goes unchanged to
     * verification and to ResetPasswordActivity; only resendOtp adds a country prefix.
     */
    private String mobile, valid_otp;
    private String country_code;
    private Boolean isMobile;

    private LoginTask loginTask;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_activity);
        // Set before init because the anonymous listeners below use this field for toasts and for
        // starting activities.
        context = this;
        init();
    }

    private String TAG = "OTP";
    private Boolean isLyceum = false;

    public void init() {

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile_number");
        country_code = intent.getStringExtra("country_code");
        // The flag is true when the caller omits the extra. It is passed through unchanged to
        // getOtpForJava on resend.
        isMobile = intent.getBooleanExtra("is_mobile", true);

        editOTP = (EditText) findViewById(R.id.editOTP);

        // Connectivity is checked only once, at creation. When offline, a non-cancelable dialog
        // offers the wireless settings or closes the screen.
        if (!IOUtils.isConnectingToInternet(getApplicationContext())) {
            checkNetworkConnection();
        }
    }

    /**
     * Settings opens the system screen and leaves this activity open to return to, while "No"
     * cancels the dialog and finishes the activity. setCancelable(false) stops back presses and
     * outside taps from dismissing it without a choice.
     */
    private void checkNetworkConnection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.network_connection_error));
        builder.setMessage(getResources().getString(R.string.please_check_network_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.settings),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                            }
                        }
                )
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        }
                );
        builder.create();
        builder.show();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnCallSupport) {
            // The first dial is skipped for the Zoment flavor or when isLyceum is set. The second
            // runs only when isLyceum is set, so at most one dial intent starts per tap.
            if (Constants.APP_FLAVOR == Constants.AppFlavor.Zoment || isLyceum) {
                //Do nothing
            } else {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100100")));
            }
            if (isLyceum) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100200")));
            }
        } else if (viewId == R.id.btnLogin) {
            String otp = editOTP.getText().toString();
            boolean temp = IOUtils.isValidOTP(otp);
            if (temp) {
                IOUtils.hideKeyBoard(editOTP.getApplicationWindowToken());
                Toast.makeText(context, R.string.msg_enter_valid_otp, Toast.LENGTH_SHORT).show();
            } else {
                verifyOTP();
            }
        } else if (viewId == R.id.btnResend) {
            resendOtp();
        }
    }

    public void resendOtp() {
        try {
            // LoginTask is fetched from the application's component on every resend. The cast
            // relies on the application context being an AppRennonor.
            loginTask = ((AppRennonor) AppRennonor.getAppContext()).getDataTasksComponent().getLoginTask();

            // Prefix the country code to plain phone numbers
            String target = !IOUtils.isEmail(mobile) && !mobile.startsWith("+") ? "+" + country_code + mobile : mobile;
            // Example: mobile "12345" with country_code "44" is sent as "+4412345"; an email, or a
            // value that already starts with "+", is sent unchanged. The future may complete off
            // the main thread, so the handler hops back with runOnUiThread before showing toasts.
            // Results other than Ok, Error or Exception show nothing.
            loginTask.getOtpForJava(target, isMobile).thenAccept(theResult -> {
                runOnUiThread(() -> {
                    if (theResult instanceof Result.Ok) {
                        Toast.makeText(OTPActivity.this, "OTP sent successfully", Toast.LENGTH_SHORT).show();
                    } else if (theResult instanceof Result.Error) {
                        Toast.makeText(OTPActivity.this, "Oops! Something went wrong. Make sure you have an active internet connection and try again later.", Toast.LENGTH_LONG).show();
                    } else if (theResult instanceof Result.Exception) {
                        Toast.makeText(OTPActivity.this, "Oops! Something went wrong. Make sure you have an active internet connection and try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }).exceptionally((Throwable throwable) -> {
                runOnUiThread(() -> {
                    Logger.exceptionLog((Exception) throwable);
                    Toast.makeText(OTPActivity.this, "Oops! Something went wrong. Make sure you have an active internet connection and try again later.", Toast.LENGTH_LONG).show();
                });

                // exceptionally must return a value of the future's type. null simply ends the
                // chain, since nothing reads it.
                return null;
            });

        } catch (Exception e) {
            // This catches failures raised while building the request, such as the cast or a null
            // mobile. It runs on the calling thread, so the toast is shown directly.
            e.printStackTrace();
            Logger.exceptionLog(e);
            Toast.makeText(OTPActivity.this, "Oops! Something went wrong. Make sure you have an active internet connection and try again later.", Toast.LENGTH_LONG).show();
        }
    }

    public void verifyOTP() {
        // The raw mobile value without a country prefix is sent along with the code as typed, and
        // 0L is passed as a fixed last argument. The outcome arrives in loginWithOTPListener.
        new UserTask.LoginWithOTPTask(context, mobile, loginWithOTPListener, editOTP.getText().toString(), 0L).execute();
    }

    /**
     * The OTPLoginResponse callback branches on status, compared case-insensitively. "failed"
     * shows a toast and stops, "success" leads to password reset, and any other status is treated
     * as a completed login whose session is saved.
     */
    CustomListener.LogInWithOTPListener loginWithOTPListener = new CustomListener.LogInWithOTPListener() {
        @Override
        public void onSuccess(OTPLoginResponse result, long forUserId) {
            if (result.getStatus().equalsIgnoreCase("failed")) {
                Toast.makeText(context, "Oops! something went wrong. Please retry after some time.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.getStatus().equalsIgnoreCase("success")) {
                Intent intent = new Intent();
                intent.putExtra("mobile_number", mobile);
                intent.putExtra("valid_otp", editOTP.getText().toString());
                // CLEAR_TOP reuses an existing ResetPasswordActivity in the task and closes the
                // activities above it. The finish call then removes this screen, so back does not
                // return to code entry.
                intent.setClass(context, ResetPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                finish();
            } else {
                try {
                    // A missing session stops here, before any preference is written.
                    Authorization sessionObj = result.getLoginResponse();
                    if (sessionObj == null) {
                        Toast.makeText(context, "Oops! something went wrong. Please retry after some time.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    // Order matters: setLoggedInUserId must run before forUser reads the id back,
                    // so the per-user preferences are stored under the new account.
                    PreferenceManagerKt.INSTANCE.setUnAuthorized(false, context);
                    PreferenceManagerKt.INSTANCE.setAuthorization(sessionObj.getSession().getId(), context);
                    PreferenceManagerKt.INSTANCE.setHasMigratedToken(true, context);
                    AppRennonor.setLoggedInUserId(sessionObj.getUserId());
                    UserPreferenceManager prefManager = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), context);

                    if (sessionObj.getSchool() != null) {
                        Gson gson = new Gson();
                        String schoolDetails = gson.toJson(sessionObj.getSchool());
                        prefManager.setSchoolDetails(schoolDetails);
                    } else {
                        // With no school in the response, an empty School is serialized. The
                        // stored details then describe an empty school rather than the "null" that
                        // Gson writes for a null object.
                        Gson gson = new Gson();
                        Authorization.School schoolobj = new Authorization.School();
                        String schoolDetails = gson.toJson(schoolobj);
                        prefManager.setSchoolDetails(schoolDetails);
                    }

                    // Modules fall back to an empty list when either the school or its module list
                    // is missing.
                    if (sessionObj.getSchool() != null && sessionObj.getSchool().getModules() != null) {
                        prefManager.setModules(sessionObj.getSchool().getModules());

                    } else {
                        prefManager.setModules(new ArrayList<>());
                    }
                    prefManager.setUserRole(sessionObj.getRole());

                    Intent intent;

                    // Exactly one linked account goes straight to SettingUpActivity. Zero or
                    // several accounts go to UsersListActivity so the user can choose.
                    if (sessionObj.getAllUsers().size() == 1) {
                        UserVariantBasicResponse user = (UserVariantBasicResponse) sessionObj.getAllUsers().get(0);

                        // A missing institute name is replaced by a single space so that a
                        // non-null string is passed. The last argument is always null here.
                        String instituteName = " ";
                        if (user.getInstituteName() != null) {
                            instituteName = user.getInstituteName();
                        }

                        intent = SettingUpActivity.Companion.getIntent(context,
                                user.getId(),
                                user.getFullName(),
                                user.getRole(),
                                instituteName,
                                null
                        );

                    } else {
                        intent = new Intent(context, UsersListActivity.class);
                    }

                    // NEW_TASK together with CLEAR_TASK empties the current task, so the next
                    // screen becomes its root and back cannot reach the login screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    // Failures here go to Crashlytics and show a toast. The screen stays
                    // open, and any preferences already written stay written.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Toast.makeText(context, "Oops! something went wrong. Please retry after some time.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onUnauthorized() {
            // The server rejected the login: the dialog is dismissed only if it exists and is
            // showing, then a login-failed message appears.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(context, R.string.msg_login_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(String msg) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // The server's message is shown when one is given; otherwise a generic OTP error
            // appears.
            if (msg != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.msg_error_otp, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(String result) {
            Logger.logger(TAG, "Response = " + result);

            // "1" means the code was accepted and leads to ResetPasswordActivity with the number
            // and code. "0" means a wrong code, and any other reply gets the generic error.
            if (result.equalsIgnoreCase("1")) {
                Intent intent = new Intent();
                intent.putExtra("mobile_number", mobile);
                intent.putExtra("valid_otp", editOTP.getText().toString());
                intent.setClass(context, ResetPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                finish();
            } else if (result.equalsIgnoreCase("0")) {
                Toast.makeText(OTPActivity.this, R.string.msg_error_otp, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(OTPActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError() {
            // This error callback has no message, so only the generic error is shown and the
            // screen stays open.
            Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * Same "1"/"0"/other handling as the string callback above, for the VerifyOTPListener
     * interface.
     */
    CustomListener.VerifyOTPListener verifyOTPListener = new CustomListener.VerifyOTPListener() {
        @Override
        public void onSuccess(String result) {
            Logger.logger(TAG, "Response = " + result);

            if (result.equalsIgnoreCase("1")) {
                Intent intent = new Intent();
                intent.putExtra("mobile_number", mobile);
                intent.putExtra("valid_otp", editOTP.getText().toString());
                intent.setClass(context, ResetPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                finish();
            } else if (result.equalsIgnoreCase("0")) {
                Toast.makeText(OTPActivity.this, R.string.msg_error_otp, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(OTPActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError() {
            Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
        }
    };
}
