/*
 * Shows one list of wall messages, either approved or rejected, depending on what rejected()
 * returns; overriding it to return true turns the screen into the rejected list. onCreate picks
 * the layout, title and row layout from it, binds an ArrayAdapter over messages, then starts the
 * matching WallTask. On success the listener replaces the list with the response, reversed, and
 * refreshes the adapter; on error it shows a toast.
 */
package com.rennonor.SchoolDiary.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.WallTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ChatMessage;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The wall messages the user's approvals let through (GET wall/approved/newerThan/0), newest first.
 * MessageRejectActivity shows the rejected ones the same way, each with the reason given.
 */
public class MessageApproveActivity extends BaseActivity {

    private final ArrayList<ChatMessage> messages = new ArrayList<>();
    private ArrayAdapter<ChatMessage> adapter;

    /** True for the rejected messages (MessageRejectActivity). */
    protected boolean rejected() {
        // onCreate reads this several times, so an override must give the same answer each time
        // and must not depend on state set after onCreate starts.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rejected() ? R.layout.wall_reject_list_activity : R.layout.wall_approve_list_activity);
        Common.INSTANCE.showActionBar(this, getResources().getString(rejected() ? R.string.rejected : R.string.approved), null);
        // Both layouts have a footer and a record area, and both are hidden here, leaving only the
        // list.
        findViewById(R.id.lyFooter).setVisibility(View.GONE);
        findViewById(R.id.lyRecord).setVisibility(View.GONE);
        int rowLayout = rejected() ? R.layout.my_wall_rejected_list_left_adapter : R.layout.my_wall_approve_list_left_adapter;
        adapter = new ArrayAdapter<ChatMessage>(this, rowLayout, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when the list offers one. Otherwise the row layout is
                // inflated without attaching it, because ListView attaches it itself.
                View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
                ChatMessage message = getItem(position);
                ((TextView) row.findViewById(R.id.txtMessage)).setText(message.getText());
                ((TextView) row.findViewById(R.id.date)).setText(message.getCreatedByName());
                TextView time = row.findViewById(R.id.txtTime);
                // If the creation time cannot be formatted for the wall, the raw createdOn text is
                // shown instead.
                try {
                    time.setText(DateUtils.getWallDisplayTime(getContext(), message.getCreatedOn()));
                } catch (Exception e) {
                    time.setText(message.getCreatedOn());
                }
                // Only rejected rows fill txtSeen, and they fill it with the reason for rejecting.
                if (rejected()) {
                    ((TextView) row.findViewById(R.id.txtSeen)).setText(message.getReason());
                }
                return row;
            }
        };
        ((ListView) findViewById(R.id.listMessages)).setAdapter(adapter);
        CustomListener.StringListener listener = new CustomListener.StringListener() {
            @Override
            public void onSuccess(String response, long forUserId) {
                List<ChatMessage> list = new Gson().fromJson(response, new TypeToken<List<ChatMessage>>() {
                }.getType());
                // The list is cleared before filling, so a response replaces what was shown, and a
                // null parse result leaves the list empty.
                messages.clear();
                if (list != null) {
                    messages.addAll(list);
                    // The order received is reversed, so the last message the server sent comes
                    // first.
                    Collections.reverse(messages);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(MessageApproveActivity.this, message != null ? message : getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
            }
        };
        if (rejected()) {
            // Both requests ask for messages newer than 0 for the logged-in user; the rejected one
            // also gets this activity as a context.
            TaskExecutor.execute(new WallTask.MessageRejectedListNewerThanTask(new WeakReference<>(this), listener, this, 0, loggedInUserId));
        } else {
            TaskExecutor.execute(new WallTask.MessageApproveListNewerThanTask(new WeakReference<>(this), listener, 0, loggedInUserId));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
