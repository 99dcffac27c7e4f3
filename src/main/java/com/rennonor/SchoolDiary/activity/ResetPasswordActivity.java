/*
 * Screen that takes a new password twice and submits it with the identifier and one-time code that
 * OTPActivity passes in the "mobile_number" and "valid_otp" extras. onClick checks that both
 * fields are filled, that the length is 8 to 12 and that they match, then calls resetPassword and
 * shows a progress dialog. resetPassword runs UserTask.ResetPasswordTask with logInListener as its
 * callback. On a "success" status the listener saves the session, user id, school, modules and
 * role, then opens the setup screen for a single account or the account list otherwise, clearing
 * the task.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.v2.SettingUpActivity;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

public class ResetPasswordActivity extends Activity implements View.OnClickListener {

    private Context context;
    private EditText edtPassword, edtConfirmPassword;
    /**
     * Both values are read once from the intent and passed unchanged to the reset request.
     */
    private String mobile, valid_otp;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_activity);
        context = this;
        // Reads the extras, binds the views and applies fonts. It must run after setContentView
        // because findViewById searches that layout.
        startNavigation();
    }

    private String TAG = "Reset Password";
    public int PERMISSION_CALL_PHONE = 0;
    private Button btnCallSupport;
    private Boolean isLyceum = false;

    private void startNavigation() {

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile_number");
        valid_otp = intent.getStringExtra("valid_otp");

        edtPassword = (EditText) findViewById(R.id.edtPassword);
        edtConfirmPassword = (EditText) findViewById(R.id.edtConfirmPassword);
        btnCallSupport = (Button) findViewById(R.id.btnCallSupport);

        // On the Zoment flavor only the label changes, and onClick then starts no first dial.
        if (Constants.APP_FLAVOR == Constants.AppFlavor.Zoment) {
            btnCallSupport.setText(context.getResources().getString(R.string.call_support_zoment));
        }

        FontUtils.setFont(context, edtPassword, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_LARGE);
        FontUtils.setFont(context, edtConfirmPassword, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_LARGE);

        Logger.logger(TAG, "Is connected:" + IOUtils.isConnectingToInternet(getApplicationContext()));
        if (!IOUtils.isConnectingToInternet(getApplicationContext())) {
            checkNetworkConnection();
        }
    }

    /**
     * Same dialog as in OTPActivity: Settings opens the wireless settings and keeps this screen,
     * while "No" finishes it.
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
            // The first dial runs for every flavor except Zoment; the second runs only when
            // isLyceum is set.
            if (Constants.APP_FLAVOR == Constants.AppFlavor.Zoment) {
                //Do nothing
            } else {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100100")));
            }
            if (isLyceum) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100200")));
            }
        } else if (viewId == R.id.btnLogin) {
            String newPass = edtPassword.getText().toString();
            String confirmPass = edtConfirmPassword.getText().toString();
            // Checks run in order and stop at the first failure: empty password, empty
            // confirmation, length outside 8 to 12, then mismatch. Example: "abc12345" (8
            // characters) in both fields passes, while "abc1234" (7) fails on length before any
            // comparison. Only the first field's length is checked, because the confirmation must
            // equal it.
            if (newPass.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.please_enter_a_password), Toast.LENGTH_SHORT).show();
            } else if (confirmPass.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.msg_please_enter_confirm_password), Toast.LENGTH_SHORT).show();
            } else if (newPass.length() < 8 || newPass.length() > 12) {
                Toast.makeText(this, getResources().getString(R.string.password_should_be_8_to_12), Toast.LENGTH_SHORT).show();
            } else if (newPass.equals(confirmPass)) {
                resetPassword();
                progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading_please_wait));
            } else {
                Toast.makeText(this, getResources().getString(R.string.the_entered_password_and_retype_password_do_not_match), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void resetPassword() {
        // Only edtPassword's text is sent, since the confirmation field serves just the match
        // check. 0L is passed as a fixed last argument, and the outcome arrives in logInListener.
        new UserTask.ResetPasswordTask(context, mobile, valid_otp, edtPassword.getText().toString(), logInListener, 0L).execute();
    }

    /**
     * The login callback for the reset request. Each callback path dismisses the progress dialog
     * shown in onClick before showing a message or moving on.
     */
    CustomListener.LogInListener logInListener = new CustomListener.LogInListener() {
        @Override
        public void onUnauthorized() {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(context, R.string.msg_login_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(Authorization sessionObj, long userId) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // Any status other than "success", compared case-insensitively, shows a toast and
            // leaves the screen open for another try.
            if (!sessionObj.getStatus().equalsIgnoreCase("success")) {
                Toast.makeText(context, "Oops! something went wrong. Please retry after some time.", Toast.LENGTH_SHORT).show();
                return;
            }
            PreferenceManagerKt.INSTANCE.setUnAuthorized(false, context);
            PreferenceManagerKt.INSTANCE.setAuthorization(sessionObj.getSession().getId(), context);
            PreferenceManagerKt.INSTANCE.setHasMigratedToken(true, context);
            AppRennonor.setLoggedInUserId(sessionObj.getUserId());
            // setLoggedInUserId runs first so that forUser reads back the new id and stores the
            // preferences under that account.
            UserPreferenceManager prefManager = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), context);

            Gson gson = new Gson();
            String schoolDetails = gson.toJson(sessionObj.getSchool());
            prefManager.setSchoolDetails(schoolDetails);


            prefManager.setModules(sessionObj.getSchool().getModules());

            prefManager.setUserRole(sessionObj.getRole());


            Intent intent;

            // One linked account goes straight to SettingUpActivity with that user's details. Zero
            // or several accounts go to UsersListActivity.
            if (sessionObj.getAllUsers().size() == 1) {
                UserVariantBasicResponse user = (UserVariantBasicResponse) sessionObj.getAllUsers().get(0);

                intent = SettingUpActivity.Companion.getIntent(context,
                        user.getId(),
                        user.getFullName(),
                        user.getRole(),
                        user.getInstituteName(),
                        null
                );
            } else {
                intent = new Intent(context, UsersListActivity.class);
            }


            // NEW_TASK together with CLEAR_TASK makes the next screen the task's root, so back
            // cannot return to the reset or code screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(String msg) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // The server's message is shown when one is given; otherwise the generic OTP error
            // appears.
            if (msg != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.msg_error_otp, Toast.LENGTH_SHORT).show();
            }
        }
    };

}
