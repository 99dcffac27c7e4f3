package com.rennonor.SchoolDiary;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.rennonor.SchoolDiary.util.Logger;

/**
 * Fetches this device's push (FCM) registration token and stores it with
 * PreferenceManagerKt.setRegId, where the profile update (SettingUpActivityViewModel.updateUser)
 * reads it as the device token. Stops itself when the token has come or could not be had.
 */
public class RegistrationIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    PreferenceManagerKt.INSTANCE.setRegId(task.getResult(), getApplicationContext());
                } else {
                    Logger.logger("RegistrationIntentService: no token " + task.getException());
                }
                stopSelf(startId);
            });
        } catch (IllegalStateException e) {
            // Firebase is not set up in this process.
            Logger.logger("RegistrationIntentService: " + e.getMessage());
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
