/*
 * Builds a read-only view of one channel message in a ListView. The sender's first name, the date
 * and the text sit in a non-selectable header, and the attachment file names form the rows. A tap
 * is mapped back past the header to its attachment, whose url opens with ACTION_VIEW. A missing
 * message extra leaves only the empty screen with its back arrow.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.databinding.ChannelMessageActivityBinding;
import com.rennonor.SchoolDiary.pojo.Attachment;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.util.ArrayList;

/**
 * One notice-board message, given as JSON in the MESSAGE extra: its channel, sender, date and
 * text over the list of its attachments; tapping an attachment opens it.
 */
public class ChannelMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChannelMessageActivityBinding binding = ChannelMessageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gson returns null for a missing extra, which is handled below.
        ChannelMessage message = new Gson().fromJson(getIntent().getStringExtra("MESSAGE"), ChannelMessage.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (message == null) {
            return;
        }
        setTitle(message.getChannelName());
        TextView header = new TextView(this);
        header.setPadding(32, 32, 32, 32);
        // Without a creator, the header starts straight with the date.
        String from = message.getCreatedBy() == null ? "" : message.getCreatedBy().getFirstName() + " · ";
        header.setText(from + DateUtils.getDate(message.getCreatedOn(), false) + "\n\n" + (message.getText() == null ? "" : message.getText()));
        // false makes the header non-selectable, so taps go to attachment rows.
        binding.listview.addHeaderView(header, null, false);
        // Copied so the click handler indexes the same list the names were built from.
        ArrayList<Attachment> attachments = message.getAttachments() == null ? new ArrayList<>() : new ArrayList<>(message.getAttachments());
        ArrayList<String> names = new ArrayList<>();
        for (Attachment attachment : attachments) {
            names.add(attachment.getFileName());
        }
        binding.listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            // Positions include the header: with one header, the first attachment is position 1,
            // which is index 0.
            Attachment attachment = attachments.get(position - binding.listview.getHeaderViewsCount());
            // Attachments without a url do nothing when tapped.
            if (attachment.getUrl() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl())));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
