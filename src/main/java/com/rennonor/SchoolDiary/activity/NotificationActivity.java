/*
 * Shows the notifications kept in the local database, then asks the server for the current ones
 * and shows the stored list again. showStored refills a single list that the adapter holds. It
 * also asks the database to mark every notification read and toggles the empty view. showStored
 * runs once before the request and once after a reply. A failed request only hides the progress
 * view, so the stored list stays on screen.
 */
package com.rennonor.SchoolDiary.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.NotificationTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.adapter.NotificationListAdapter;
import com.rennonor.SchoolDiary.databinding.NotificationActivityBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Notifications;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's notifications: the stored ones at once, then the latest from the server (GET
 * notifications), which are stored and marked read. A tap opens what a notification is about.
 */
public class NotificationActivity extends BaseActivity {

    private NotificationActivityBinding binding;
    /**
     * The one list the adapter was given. showStored clears and refills it in place, so the
     * adapter keeps seeing it after each refill.
     */
    private final ArrayList<Notifications> notifications = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotificationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(getResources().getString(R.string.notifications));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewList.setAdapter(new NotificationListAdapter(this, notifications, loggedInUserId));
        // The stored notifications appear before the network reply, so the screen is not blank
        // while the request runs.
        showStored();
        binding.progressView.start();
        // The listener's user id argument is not used; the reply is read only for its
        // notifications array.
        TaskExecutor.execute(new NotificationTask.GetAllNotificationTask(this, new CustomListener.StringListener() {
            @Override
            public void onSuccess(String response, long forUserId) {
                stopProgress();
                JsonObject body = new Gson().fromJson(response, JsonObject.class);
                // A reply that does not parse to an object, or has no notifications member, stores
                // nothing, but the stored list is still shown again below.
                if (body != null && body.has("notifications")) {
                    List<Notifications> list = new Gson().fromJson(body.get("notifications"), new TypeToken<List<Notifications>>() {
                    }.getType());
                    db.addAndUpdateNotification(list, true);
                }
                showStored();
            }

            @Override
            public void onError(String message) {
                stopProgress();
            }
        }, false, loggedInUserId));
    }

    private void showStored() {
        notifications.clear();
        notifications.addAll(db.getAllNotification(0));
        // This runs on both refills, so notifications stored from the reply are also marked read.
        db.markAllNotificationsRead();
        binding.recyclerViewList.getAdapter().notifyDataSetChanged();
        // The empty-state layout shows only when the database returns no notifications.
        binding.layoutNotification.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void stopProgress() {
        binding.progressView.stop();
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled; only Home closes the screen.
        return true;
    }
}
