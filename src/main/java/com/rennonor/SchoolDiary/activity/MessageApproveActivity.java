package com.rennonor.SchoolDiary.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.WallTask;
import com.rennonor.SchoolDiary.databinding.WallApproveListActivityBinding;
import com.rennonor.SchoolDiary.databinding.MyWallApproveListLeftAdapterBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ChatMessage;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The wall messages the user's approvals let through (GET wall/approved/newerThan/0), newest first. */
public class MessageApproveActivity extends BaseActivity {

    private final ArrayList<ChatMessage> messages = new ArrayList<>();
    private ArrayAdapter<ChatMessage> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallApproveListActivityBinding binding = WallApproveListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.approved), null);
        binding.lyFooter.setVisibility(View.GONE);
        binding.lyRecord.setVisibility(View.GONE);
        adapter = new ArrayAdapter<ChatMessage>(this, R.layout.my_wall_approve_list_left_adapter, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MyWallApproveListLeftAdapterBinding row = convertView != null ? MyWallApproveListLeftAdapterBinding.bind(convertView)
                        : MyWallApproveListLeftAdapterBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                ChatMessage message = getItem(position);
                row.txtMessage.setText(message.getText());
                row.date.setText(message.getCreatedByName());
                try {
                    row.txtTime.setText(DateUtils.getWallDisplayTime(getContext(), message.getCreatedOn()));
                } catch (Exception e) {
                    row.txtTime.setText(message.getCreatedOn());
                }
                return row.getRoot();
            }
        };
        binding.listMessages.setAdapter(adapter);
        CustomListener.StringListener listener = new CustomListener.StringListener() {
            @Override
            public void onSuccess(String response, long forUserId) {
                List<ChatMessage> list = new Gson().fromJson(response, new TypeToken<List<ChatMessage>>() {
                }.getType());
                messages.clear();
                if (list != null) {
                    messages.addAll(list);
                    Collections.reverse(messages);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(MessageApproveActivity.this, message != null ? message : getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
            }
        };
        TaskExecutor.execute(new WallTask.MessageApproveListNewerThanTask(new WeakReference<>(this), listener, 0, loggedInUserId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
