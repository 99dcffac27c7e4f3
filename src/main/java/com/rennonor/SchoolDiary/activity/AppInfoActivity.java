/*
 * Shows a read-only app info screen. It lists the app version name, the OS release, the device
 * model, and On/Off states for the storage, camera and phone permissions. It also shows the
 * notification setting kept in the logged-in user's preferences. All values are read once in init
 * when the screen is created.
 */
package com.rennonor.SchoolDiary.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.util.Common;

public class AppInfoActivity extends BaseActivity {

    private Context context;
    /**
     * Read when the activity instance is created; it picks whose preferences supply the
     * notification state.
     */
    protected long loggedInUserId = AppRennonor.getLoggedInUserId();
    private TextView txtAppVersionValue,
            txtVersionCodeValue,
            txtModelValue,
            cameraValue,
            phoneValue,
            storageValue,
            notificationValue;
    String packageName;
    int versionCode;
    String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_info_activity);
        context = AppInfoActivity.this;
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.app_info), null);

        init();


    }


    private void init() {
        txtAppVersionValue = (TextView) findViewById(R.id.txtAppVersionValue);
        txtVersionCodeValue = (TextView) findViewById(R.id.txtVersionCodeValue);
        txtModelValue = (TextView) findViewById(R.id.txtModelValue);
        cameraValue = (TextView) findViewById(R.id.cameraValue);
        phoneValue = (TextView) findViewById(R.id.phoneValue);
        storageValue = (TextView) findViewById(R.id.storageValue);
        notificationValue = (TextView) findViewById(R.id.notificationValue);
        PackageManager manager = getPackageManager();
        // If the package lookup fails, the exception is ignored and versionName stays null, so the
        // version field is given no text.
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
            packageName = info.packageName;
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED for this app's own process.
        int storage = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = context.checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        int phone = context.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE);

        // Any result but PERMISSION_GRANTED is shown as "Off".
        if (storage == PackageManager.PERMISSION_GRANTED) {
            storageValue.setText("On");
        } else {
            storageValue.setText("Off");
        }
        if (camera == PackageManager.PERMISSION_GRANTED) {
            cameraValue.setText("On");
        } else {
            cameraValue.setText("Off");
        }
        if (phone == PackageManager.PERMISSION_GRANTED) {
            phoneValue.setText("On");
        } else {
            phoneValue.setText("Off");
        }

        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // This is the app's stored per-user preference, not a system permission check.
        if (preferenceManager.getNotificationPermission()) {
            notificationValue.setText("On");
        } else {
            notificationValue.setText("Off");
        }

        // Only storage and notification are colored green or warning; camera and phone keep the
        // layout's text color. The color is chosen by reading back the label text, so the "On"
        // strings above and these comparisons must stay in step.
        if (storageValue.getText().toString().equalsIgnoreCase("On")) {
            storageValue.setTextColor(getResources().getColor(R.color.color_green_600));
        } else {
            storageValue.setTextColor(getResources().getColor(R.color.warning_color));
        }

        if (notificationValue.getText().toString().equalsIgnoreCase("On")) {
            notificationValue.setTextColor(getResources().getColor(R.color.color_green_600));
        } else {
            notificationValue.setTextColor(getResources().getColor(R.color.warning_color));
        }

        txtAppVersionValue.setText(versionName);
        txtVersionCodeValue.setText(release);
        txtModelValue.setText(model);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button closes the screen; every other item is consumed without
        // action.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
