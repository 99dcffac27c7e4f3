package com.rennonor.SchoolDiary.activity.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.VWeetTask;
import com.rennonor.SchoolDiary.async.WallTask;
import com.rennonor.SchoolDiary.databinding.MyWallResponseCommentListItemLeftBinding;
import com.rennonor.SchoolDiary.databinding.MyWallResponseCommentListItemRightBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ChatMessage;
import com.rennonor.SchoolDiary.pojo.Wall;
import com.rennonor.SchoolDiary.pojo.WallResponse;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.util.ArrayList;

/**
 * A parent-connect thread: its first message and replies, oldest first, the user's own on the
 * right, and a box to reply. The thread comes as "wall_details" (a Wall) or by "THREAD_ID" from a
 * notification; SEARCH_TEXT, when given, is highlighted. While open, currentThreadId is its id, so
 * the wall list can tell it to reload.
 */
public class WallCommentListActivity extends BaseActivity {

    /** The thread on screen, "" when none is. */
    public static String currentThreadId = "";

    private final ArrayList<ChatMessage> messages = new ArrayList<>();
    private ArrayAdapter<ChatMessage> adapter;
    private EditText edtMessage;
    private long threadId;
    private String searchText;

    private final BroadcastReceiver refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadThread();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_comment_list_activity);
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.messages), null);
        Wall wall = (Wall) getIntent().getSerializableExtra("wall_details");
        searchText = getIntent().getStringExtra("SEARCH_TEXT");
        if (wall != null) {
            threadId = wall.getThreadId();
        } else if (getIntent().getStringExtra("THREAD_ID") != null) {
            try {
                threadId = Long.parseLong(getIntent().getStringExtra("THREAD_ID"));
            } catch (NumberFormatException e) {
                threadId = 0;
            }
        }
        if (threadId == 0) {
            finish();
            return;
        }
        currentThreadId = String.valueOf(threadId);
        ListView list = findViewById(R.id.listMessages);
        edtMessage = findViewById(R.id.edtMessage);
        adapter = new ArrayAdapter<ChatMessage>(this, R.layout.my_wall_response_comment_list_item_left, messages) {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return getItem(position).getCreatedById() == loggedInUserId ? 1 : 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ChatMessage message = getItem(position);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                CharSequence text = highlight(message.getText());
                String time = displayTime(message.getCreatedOn());
                if (getItemViewType(position) == 1) {
                    MyWallResponseCommentListItemRightBinding row = convertView != null
                            ? MyWallResponseCommentListItemRightBinding.bind(convertView)
                            : MyWallResponseCommentListItemRightBinding.inflate(inflater, parent, false);
                    row.txtMessage.setText(text);
                    row.txtTime.setText(time);
                    return row.getRoot();
                }
                MyWallResponseCommentListItemLeftBinding row = convertView != null
                        ? MyWallResponseCommentListItemLeftBinding.bind(convertView)
                        : MyWallResponseCommentListItemLeftBinding.inflate(inflater, parent, false);
                row.txtMessage.setText(text);
                row.txtTime.setText(time);
                return row.getRoot();
            }
        };
        list.setAdapter(adapter);
        findViewById(R.id.btnSendText).setOnClickListener(v -> sendReply());
        db.markWallRead(threadId);
        loadThread();
    }

    private CharSequence highlight(String text) {
        String value = text != null ? text : "";
        if (TextUtils.isEmpty(searchText)) {
            return value;
        }
        return Html.fromHtml(TextUtils.htmlEncode(value).replace(TextUtils.htmlEncode(searchText),
                "<font color='#1E90FF'>" + TextUtils.htmlEncode(searchText) + "</font>"), Html.FROM_HTML_MODE_LEGACY);
    }

    private String displayTime(String date) {
        try {
            return DateUtils.getWallDisplayTime(this, date);
        } catch (Exception e) {
            return date;
        }
    }

    /** Fetches the thread (GET thread/{id}) and shows its messages. */
    private void loadThread() {
        TaskExecutor.execute(new WallTask.WallResponseTask(this, new CustomListener.MyWallDetailsListener() {
            @Override
            public void onSuccess(ChatMessage thread) {
                messages.clear();
                if (!thread.isDeleted()) {
                    messages.add(thread);
                }
                if (thread.getReplies() != null) {
                    for (ChatMessage reply : thread.getReplies()) {
                        if (!reply.isDeleted()) {
                            messages.add(reply);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(WallCommentListActivity.this, message != null ? message : getString(R.string.message_is_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }, loggedInUserId, threadId));
    }

    /** Posts the typed reply to the thread (POST message/reply) and reloads it. */
    private void sendReply() {
        String text = edtMessage.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        WallResponse reply = new WallResponse();
        reply.setId(threadId);
        reply.setText(text);
        TaskExecutor.execute(new VWeetTask.VWeetCommentTask(this, reply, "", "", new CustomListener.ChatDetailListener() {
            @Override
            public void onSuccess(String response, String messageType, long localMsgId, int index, long forUserId) {
                edtMessage.setText("");
                loadThread();
            }

            @Override
            public void onError(long localMsgId, int index) {
                Toast.makeText(WallCommentListActivity.this, getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
            }
        }, messages.size(), loggedInUserId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentThreadId = String.valueOf(threadId);
        registerReceiver(refresh, new IntentFilter("com.rennonor.backgroundToForground"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentThreadId = "";
        unregisterReceiver(refresh);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * The intent that opens a thread from a wall item (home's notification feed); openCommentBox
     * and updateOnlyItem go along as extras of those names.
     */
    public static Intent newIntent(Context context, Wall wall, long forUserId, boolean openCommentBox, boolean updateOnlyItem) {
        return new Intent(context, WallCommentListActivity.class)
                .putExtra("wall_details", wall)
                .putExtra("openCommentBox", openCommentBox)
                .putExtra("updateOnlyItem", updateOnlyItem);
    }
}
