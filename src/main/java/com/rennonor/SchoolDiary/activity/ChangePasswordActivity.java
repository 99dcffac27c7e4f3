/*
 * Checks the new password on the device and sends it to the server with a PUT. The checks run in
 * order and stop at the first failure, each with its own toast. Only when all pass is a JSON body
 * built and sent on a background thread. The result is taken back to the UI thread, which either
 * shows success and closes the screen or shows an error.
 */
package com.rennonor.SchoolDiary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.databinding.ChangepasswordActivityBinding;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;

import java.net.HttpURLConnection;

/**
 * Changes the logged-in user's password: the new password (8 to 12 characters) twice, sent with
 * the menu's update action.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    private ChangepasswordActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangepasswordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.change_password);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_loader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_update) {
            changePassword();
        }
        return true;
    }

    private void changePassword() {
        // Both fields are trimmed first, so the 8 to 12 length rule counts characters without
        // outer spaces: " abcdefg " is 7 and is refused.
        String password = binding.etPassword.getText().toString().trim();
        String confirmPassword = binding.etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.please_enter_a_password, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, R.string.msg_please_enter_confirm_password, Toast.LENGTH_SHORT).show();
        } else if (password.length() < 8 || password.length() > 12) {
            Toast.makeText(this, R.string.password_should_be_8_to_12, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(this, R.string.the_entered_password_and_retype_password_do_not_match, Toast.LENGTH_SHORT).show();
        } else {
            JsonObject body = new JsonObject();
            body.addProperty("password", password);
            long userId = AppRennonor.getLoggedInUserId();
            // The request runs off the main thread, where Android does not allow network calls.
            // The user id is read before the thread starts.
            new Thread(() -> {
                int code;
                try {
                    ResponseData response = NetworkUtils.sendHttpPut("https://api.backend.example/user/password", body.toString(), userId);
                    code = response.getResponseCode();
                } catch (Exception e) {
                    // Any failure to send the request or read the response becomes -1, which falls
                    // through to the error toast.
                    code = -1;
                }
                // Only 200 and 204 count as changed; any other status, such as 400, shows the
                // error message and keeps the screen open.
                boolean changed = code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_NO_CONTENT;
                // Toasts and finish must run on the UI thread, so the outcome is posted back to
                // it.
                runOnUiThread(() -> {
                    if (changed) {
                        Toast.makeText(this, R.string.password_changed_successfully, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, R.string.msg_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }).start();
        }
    }
}
