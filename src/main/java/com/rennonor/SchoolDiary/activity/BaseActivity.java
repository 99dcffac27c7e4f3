package com.rennonor.SchoolDiary.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.async.WallTask;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Profile;
import com.rennonor.SchoolDiary.pojo.Summary;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.IOUtils;

/**
 * Base of the app's screens: the logged-in user, that user's database, the action bar's subtitle,
 * alert and permission dialogs, and the home screen's summary and device refresh.
 */
public class BaseActivity extends AppCompatActivity {

    public long loggedInUserId = AppRennonor.getLoggedInUserId();
    public SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper;
    protected AppRennonor appRennonor;
    protected String subTitle;

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subTitle);
        }
    }

    public void ShowAlertMeesage(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Tells why storage is needed and offers the app's settings, where it can be granted. */
    public void showPermissionExplanationDialog() {
        showSettingsDialog(getString(R.string.storage_permission_is_needed_to_attach_files));
    }

    /** Tells why photos and media are needed and offers the app's settings. */
    public void showPermissionExplanationAttachmentDialog() {
        showSettingsDialog(getString(R.string.photos_and_media_permission_is_needed_to_attach_images));
    }

    private void showSettingsDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.settings, (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Fetches today's summary, stores it for the user and broadcasts "com.rennonor.Summary" so
     * that a visible home screen shows it.
     */
    public void summaryAPICall() {
        TaskExecutor.execute(new WallTask.GetSummary(new CustomListener.ResponseListener() {
            @Override
            public void onSuccess(String response, long forUserId) {
                Summary summary = new Gson().fromJson(response, Summary.class);
                UserPreferenceManager.Companion.forUser(forUserId, BaseActivity.this).setSummary(summary);
                sendBroadcast(new Intent("com.rennonor.Summary").setPackage(getPackageName()));
            }

            @Override
            public void onError(String message, long forUserId) {
            }
        }, loggedInUserId));
    }

    /**
     * Sends this device's details (token, OS version, type, id) to the user's record and stores
     * the user the server answers with.
     */
    public void updateUserLocation(long forUserId) {
        Profile profile = new Profile();
        profile.setDeviceOsVersion(IOUtils.getDeviceOSVersion());
        profile.setDeviceToken(PreferenceManagerKt.INSTANCE.getRegId(this));
        profile.setDeviceType("android");
        profile.setDeviceUniqueId(IOUtils.getDeviceId(this));
        TaskExecutor.execute(new UserTask.UpdateUserLocationTask(new Gson().toJson(profile), new CustomListener.ResponseListener() {
            @Override
            public void onSuccess(String response, long userId) {
                UserResponse user = new Gson().fromJson(response, UserResponse.class);
                if (user != null) {
                    UserPreferenceManager.Companion.forUser(userId, BaseActivity.this).setCurrentUser(user);
                }
            }

            @Override
            public void onError(String message, long userId) {
            }
        }, forUserId));
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appRennonor = (AppRennonor) getApplication();
    }
}
